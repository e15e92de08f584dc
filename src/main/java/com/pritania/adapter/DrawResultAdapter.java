package com.pritania.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.pritania.R;
import com.pritania.entity.RewardItemBean;
import com.pritania.util.ThreadHelper;

import java.util.concurrent.ExecutionException;

/**
 * Shows each drawn reward as the gold_get.svga animation, with the reward icon and a count drawn
 * into it. Every row uses item_draw_result and its svga_img view.
 */
public class DrawResultAdapter extends BaseQuickAdapter<RewardItemBean, BaseViewHolder> {


    public DrawResultAdapter() {
        super(R.layout.item_draw_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, RewardItemBean msg) {
        SVGAImageView svgaImg = holder.getView(R.id.svga_img);
        // The view is tagged with its item, so a load begun for an earlier item of a reused row
        // leaves it alone.
        svgaImg.setTag(msg);
        // Rows are matched on the display name. A name not listed here makes no call, so the view
        // is left as it was.
        switch (msg.getName()) {
            case "金币":
                // Coins and activity show the bean's count, so 50 becomes "50". Every other reward
                // always shows "1".
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_coin_71px, msg.getCount() + "");
                break;
            case "活跃度":
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_active_73px, msg.getCount() + "");
                break;
            case "冲刺卡":
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_my_rank_rush_card, "1");
                break;
            case "拼图碎片1":
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_1, "1");
                break;
            case "拼图碎片2":
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_2, "1");
                break;
            case "拼图碎片3":
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_3, "1");
                break;
            case "拼图碎片4":
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_4, "1");
                break;
            case "拼图碎片5":
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_5, "1");
                break;
            case "拼图碎片6":
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_6, "1");
                break;
            case "拼图碎片7":
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_7, "1");
                break;
            case "拼图碎片8":
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_8, "1");
                break;
            case "拼图碎片9":
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_draw_fragment_patch_9, "1");
                break;
        }
    }


    /**
     * imgRes is a drawable resource id. The icon is decoded on a new thread and the asset is
     * parsed on the UI thread. An empty count skips the text layer.
     */
    private void initItem(SVGAImageView svgaImg, String svgaAsset, int imgRes, String count) {
        Object bound = svgaImg.getTag();
        new Thread(() -> {
            try {
                //使用Glide加载
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                FutureTarget<Bitmap> futureTarget = Glide.with(getContext()).asBitmap().load(imgRes).apply(options).submit();
                // get() blocks until Glide has decoded the bitmap, which is why this runs on a
                // separate thread and not the UI thread.
                Bitmap mineBitmap = futureTarget.get();
                // Parsing and every view change are posted to the UI thread, because views may
                // only be touched there.
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromAssets(svgaAsset, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            if (svgaImg.getTag() != bound) return;
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            //设置位图
                            dynamicEntity.setDynamicImage(mineBitmap, "first");

                            if (!TextUtils.isEmpty(count)) {
                                //设置文字
                                TextPaint paint = new TextPaint();
                                paint.setAntiAlias(true);
                                // Text size is 40 px, in white and bold.
                                paint.setTextSize(40f);
                                paint.setColor(Color.WHITE);
                                paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                dynamicEntity.setDynamicText(count, paint, "text");
                            }
                            // 将动画设置到SVGAImageView中
                            svgaImg.setImageDrawable(new SVGADrawable(videoItem, dynamicEntity));
                            // 开始动画
                            svgaImg.startAnimation();
                        }

                        // A parse failure is ignored and the view keeps its current content.
                        @Override
                        public void onError() {

                        }
                    }, list -> {
                    });
                });
            } catch (ExecutionException | InterruptedException e) {
                // A failed or interrupted load posts nothing, so no animation is shown for this
                // row.
                e.printStackTrace();
            }
        }).start();
    }
}
