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
import com.pritania.model.bean.LastDrawRecordBean;
import com.pritania.util.ThreadHelper;

import java.util.concurrent.ExecutionException;

/**
 * Shows the last draw record's items. The item type picks the icon, the asset and a fixed count
 * string.
 */
public class LastDrawLotteryResultAdapter extends BaseQuickAdapter<LastDrawRecordBean.Item, BaseViewHolder> {


    public LastDrawLotteryResultAdapter() {
        super(R.layout.item_draw_result);
    }

    boolean isAnimation = true;

    @Override
    protected void convert(BaseViewHolder holder, LastDrawRecordBean.Item msg) {
        SVGAImageView svgaImg = holder.getView(R.id.svga_img);
        // The view is tagged with its item, so a load begun for an earlier item of a reused row
        // leaves it alone.
        svgaImg.setTag(msg);
        // Types 1–7 map to a local icon and a hard-coded count, so type 3 shows the coin icon with
        // "128". Any other type makes no call and leaves the view untouched.
        switch (msg.getType()) {
            case 1:
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_coin_71px, "66");
                break;
            case 2:
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_active_73px, "2");
                break;
            case 3:
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_coin_71px, "128");
                break;
            case 4:
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_active_73px, "5");
                break;
            case 5:
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_active_73px, "20");
                break;
            case 6:
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_coin_71px, "488");
                break;
            case 7:
                initItem(svgaImg, "gold_get.svga", R.mipmap.ic_my_rank_rush_card, "1");
                break;
            case 8:
                // getProductImg() selects the String overload, so Glide loads the skin image from
                // a string model and plays skin_get.svga.
                initItem(svgaImg, "skin_get.svga", msg.getProductImg(), "1");
                break;
        }
    }


    /**
     * Resource-id overload. imgRes is a drawable id. The bitmap is loaded on a new thread and the
     * animation is built on the UI thread.
     */
    private void initItem(SVGAImageView svgaImg, String svgaAsset, int imgRes, String count) {
        Object bound = svgaImg.getTag();
        new Thread(() -> {
            try {
                //使用Glide加载
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                FutureTarget<Bitmap> futureTarget = Glide.with(getContext()).asBitmap().load(imgRes).apply(options).submit();
                // get() blocks this worker thread until Glide has the bitmap, so this must not run
                // on the UI thread.
                Bitmap mineBitmap = futureTarget.get();
                // SVGA parsing and the view updates must happen on the UI thread.
                ThreadHelper.runOnUiThread(() -> {
                    SVGAParser parser = new SVGAParser(getContext());
                    parser.decodeFromAssets(svgaAsset, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            if (svgaImg.getTag() != bound) return;
                            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                            //设置位图
                            dynamicEntity.setDynamicImage(mineBitmap, "first");

                            // An empty count skips the text replacement. Every call in this class
                            // passes a non-empty count.
                            if (!TextUtils.isEmpty(count)) {
                                //设置文字
                                TextPaint paint = new TextPaint();
                                paint.setAntiAlias(true);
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

                        // A parse failure is ignored and the view keeps its previous content.
                        @Override
                        public void onError() {

                        }
                    }, list -> {
                    });
                });
            } catch (ExecutionException | InterruptedException e) {
                // A failed or interrupted load leaves the row without an animation.
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * This is the same flow as the overload above, but the Glide model is a string. A load failure
     * surfaces from get() as ExecutionException and is caught below.
     */
    private void initItem(SVGAImageView svgaImg, String svgaAsset, String imgUrl, String count) {
        Object bound = svgaImg.getTag();
        new Thread(() -> {
            try {
                //使用Glide加载
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                FutureTarget<Bitmap> futureTarget = Glide.with(getContext()).asBitmap().load(imgUrl).apply(options).submit();
                Bitmap mineBitmap = futureTarget.get();
                // View work is posted back to the UI thread.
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

                        @Override
                        public void onError() {

                        }
                    }, list -> {
                    });
                });
            } catch (ExecutionException | InterruptedException e) {
                // The row stays empty when the image cannot be loaded.
                e.printStackTrace();
            }
        }).start();
    }

    public void noAnimation() {
        isAnimation = false;
    }
}
