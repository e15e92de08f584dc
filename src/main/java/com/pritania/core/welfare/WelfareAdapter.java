/*
 * Binds Product rows in a welfare list: image, name, struck-through original price, gold price, an
 * exchange or get-coins button, a hot or new badge and a collect icon. How a row looks depends on
 * AdConfig.OPEN_AD, on whether ConfigStyleHelper selects one of the two vertical styles, and on a
 * channel flag read once in the constructor. The full convert binds everything. The payload
 * overload redraws only the collect icon or the exchange button, for change notifications whose
 * first payload carries that view's id.
 */
package com.pritania.core.welfare;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.cache.config.SpConfig;
import com.pritania.entity.Product;
import com.pritania.util.ConfigStyleHelper;
import com.pritania.util.DateUtil;
import com.pritania.util.ImageUtils;
import com.pritania.util.ViewUtils;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.utils.ChannelHelper;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.util.List;

public class WelfareAdapter extends BaseQuickAdapter<Product, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed at construction from the install channel. When set, convert shows the active-point
     * count and adds icons beside the active count and the price.
     */
    private boolean isPdd = false;

    public WelfareAdapter(int layoutResId) {
        super(layoutResId);
        String channelName = ChannelHelper.getChannel(MyApplication.getAppContext());
        // A null or empty channel name leaves the flag false.
        if (!TextUtils.isEmpty(channelName) && channelName.contains("pdd")) {
            isPdd = true;
        } else {
            isPdd = false;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Product product) {
        ImageView iv_product = helper.getView(R.id.iv_product);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_current_price = helper.getView(R.id.tv_current_price);
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        TextView tv_exchange = helper.getView(R.id.tv_exchange);
        ImageView iv_collect = helper.getView(R.id.iv_collect);
        ImageView iv_hot_new = helper.getView(R.id.iv_hot_new);
        TextView tv_active = helper.getView(R.id.tv_active);

        ImageUtils.loadImgByUrl(iv_product, product.getImg());
        tv_name.setText(product.getName());
        // A zero or negative price hides the original-price view with INVISIBLE, which keeps its
        // space so the row layout does not shift.
        if (product.getPrice() > 0) {
            tv_original_price.setVisibility(View.VISIBLE);
            tv_original_price.setText("RMB " + product.getPrice());
            tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tv_original_price.setVisibility(View.INVISIBLE);
        }
        // BigDecimal.intValue drops any fraction. Without ads, 300 is added first, so an amount of
        // 120 shows as 120 with ads and as 420 without.
        if (AdConfig.OPEN_AD) {
            tv_current_price.setText(String.valueOf(new BigDecimal(product.getAmount()).intValue()));
        } else {
            tv_current_price.setText(String.valueOf(new BigDecimal(product.getAmount() + 300.0F).intValue()));
        }
        // Outside the two vertical styles only the button text changes; the vertical styles also
        // swap its background and text colour.
        if (!ConfigStyleHelper.useVerticalStyle() && !ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            // The test is strictly greater, so a score equal to the amount still gets the
            // get-coins text when ads are on. With ads off, this branch always shows the exchange
            // text.
            if (SpScore.getScore() > product.getAmount()) {
                tv_exchange.setText("立即兑换");
            } else {
                if (AdConfig.OPEN_AD) {
                    tv_exchange.setText("获取金币");
                } else {
                    tv_exchange.setText("立即兑换");
                }
            }

            // Hot takes precedence over new. A product that is not hot counts as new while
            // DateUtil.intervalDay on its creation time is below 7; otherwise the badge is removed
            // with GONE.
            if (product.isHot()) {
                iv_hot_new.setVisibility(View.VISIBLE);
                iv_hot_new.setImageResource(R.mipmap.ic_float_hot);
            } else {
                if (DateUtil.intervalDay(product.getCreateTime()) < 7) {
                    iv_hot_new.setVisibility(View.VISIBLE);
                    iv_hot_new.setImageResource(R.mipmap.ic_float_new);
                } else {
                    iv_hot_new.setVisibility(View.GONE);
                }
            }
        } else {
            if (SpScore.getScore() > product.getAmount()) {
                tv_exchange.setText("立即兑换");
                tv_exchange.setBackgroundResource(R.mipmap.bg_welfare_exchange);
                tv_exchange.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                if (AdConfig.OPEN_AD) {
                    tv_exchange.setText("获取金币");
                } else {
                    tv_exchange.setText("立即兑换");
                }
                tv_exchange.setBackgroundResource(R.mipmap.bg_welfare_get);
                tv_exchange.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
            }

            // Same badge rules as the other branch, but the vertical styles use the badge images
            // with the 0 suffix.
            if (product.isHot()) {
                iv_hot_new.setVisibility(View.VISIBLE);
                iv_hot_new.setImageResource(R.mipmap.ic_float_hot0);
            } else {
                if (DateUtil.intervalDay(product.getCreateTime()) < 7) {
                    iv_hot_new.setVisibility(View.VISIBLE);
                    iv_hot_new.setImageResource(R.mipmap.ic_float_new0);
                } else {
                    iv_hot_new.setVisibility(View.GONE);
                }
            }
        }

        // Any exception from the active count or the drawable setup is printed and swallowed, so
        // the collect icon below is still bound.
        try {
            if (isPdd) {
                tv_active.setVisibility(View.VISIBLE);
                tv_active.setText(String.valueOf(SpConfig.getNeedActive()));
                ViewUtils.setDrawLeft(getContext(), R.mipmap.ic_active_49px, tv_active);
                ViewUtils.setDrawLeft(getContext(), R.mipmap.ic_coin_36px, tv_current_price);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The icon is hidden when ads are off, but updateCollectStatus still runs so its image
        // follows the product's collect flag.
        if (!AdConfig.OPEN_AD) {
            iv_collect.setVisibility(View.GONE);
        }
        updateCollectStatus(iv_collect, product.isCollect());
    }

    /**
     * The suffix mapping is the reverse of the badges: the non-vertical styles use the 0-suffixed
     * collect icons and the vertical styles use the plain ones.
     */
    private void updateCollectStatus(ImageView iv_collect, boolean isCollect) {
        if (!ConfigStyleHelper.useVerticalStyle() && !ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
            if (isCollect) {
                iv_collect.setImageResource(R.mipmap.ic_welfare_select0);
            } else {
                iv_collect.setImageResource(R.mipmap.ic_welfare_un_select0);
            }
        } else {
            if (isCollect) {
                iv_collect.setImageResource(R.mipmap.ic_welfare_select);
            } else {
                iv_collect.setImageResource(R.mipmap.ic_welfare_un_select);
            }
        }

    }

    /**
     * Handles partial updates. Only the first payload is read: it is turned into a string and
     * parsed as a view id, so a payload that is not an integer string throws
     * NumberFormatException.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, Product product, @NotNull List<?> payloads) {
        super.convert(holder, product, payloads);
        if (payloads != null && !payloads.isEmpty()) {
            int viewId = Integer.parseInt(String.valueOf(payloads.get(0)));
            // Ids other than the collect icon and the exchange button are ignored, leaving the row
            // as it was.
            if (viewId == R.id.iv_collect) {
                ImageView iv_collect = holder.getView(R.id.iv_collect);
                updateCollectStatus(iv_collect, product.isCollect());
            } else if (viewId == R.id.tv_exchange) {
                // Repeats the full bind's button rules, so a score change can refresh the labels
                // without reloading images or badges.
                TextView tv_exchange = holder.getView(R.id.tv_exchange);
                if (!ConfigStyleHelper.useVerticalStyle() && !ConfigStyleHelper.useVerticalAndTurkeyStyle()) {
                    if (SpScore.getScore() > product.getAmount()) {
                        tv_exchange.setText("立即兑换");
                    } else {
                        if (AdConfig.OPEN_AD) {
                            tv_exchange.setText("获取金币");
                        } else {
                            tv_exchange.setText("立即兑换");
                        }
                    }
                } else {
                    if (SpScore.getScore() > product.getAmount()) {
                        tv_exchange.setText("立即兑换");
                        tv_exchange.setBackgroundResource(R.mipmap.bg_welfare_exchange);
                        tv_exchange.setTextColor(getContext().getResources().getColor(R.color.white));
                    } else {
                        if (AdConfig.OPEN_AD) {
                            tv_exchange.setText("获取金币");
                        } else {
                            tv_exchange.setText("立即兑换");
                        }
                        tv_exchange.setBackgroundResource(R.mipmap.bg_welfare_get);
                        tv_exchange.setTextColor(getContext().getResources().getColor(R.color.brown_662D02));
                    }
                }
            }
        }
    }
}
