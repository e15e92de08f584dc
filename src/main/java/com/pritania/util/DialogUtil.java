/*
 * Builds the app's alert dialogs on AlertDialog and one DialogFragment. Image dialogs inflate a
 * shared layout and fill in its text and icon, plain ones carry a message and a button, and the
 * info-only variants pass an empty callback. Where a flag asks for it, the button first plays a
 * reward video through RewardApi and runs the caller's action only from the video's completion
 * callback. Coin amounts are cast to int for display, and the shortfall dialog rounds up against
 * the cached score.
 */
package com.pritania.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.advertisement.RewardApi;
import com.pritania.common.ScoreManager;
import com.pritania.dialog.ScoreExchangeDialog;
import com.pritania.entity.Product;
import com.pritania.plugs.CallBack;

/**
 * The app's dialogs.
 */
public class DialogUtil {

    /** With watchVideo, the callback runs once a reward video has been watched to its reward. */
    public static void showSimpleAlertDialog(Activity activity, int titleImg, String content, int iconImg, String btnText,
                                             boolean watchVideo, CallBack callBack) {
        // The shared layout gets its text here; the title and icon images are then set from
        // resource ids.
        View view = imageDialogView(activity, content);
        ((ImageView) view.findViewById(R.id.iv_title)).setImageResource(titleImg);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(iconImg);
        new AlertDialog.Builder(activity).setView(view).setPositiveButton(btnText, (dialog, which) -> {
            if (watchVideo) {
                // callBack runs only if RewardApi invokes the runnable; the dialog has already
                // closed on the click.
                RewardApi.getInstance().showRewardAd(activity, true, () -> callBack.call(null));
            } else {
                callBack.call(null);
            }
        }).show();
    }

    private static View imageDialogView(Context context, CharSequence content) {
        // Inflated with no parent, so the dialog's own container supplies the layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple_alert, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        return view;
    }

    public static void showFreeDialog(Context context, String content, String btnText, CallBack callBack) {
        new AlertDialog.Builder(context).setMessage(content).setPositiveButton(btnText, (dialog, which) -> callBack.call(null)).show();
    }

    /** Tells the coins just won. */
    public static void showLoopDialog(Context context, int score, boolean isDouble) {
        // isDouble only changes the wording; the amount shown is the score passed in.
        showFreeDialog(context, (isDouble ? "翻倍获得" : "恭喜获得") + score + "金币", "知道了", o -> {
        });
    }

    /** Tells the activity just won. */
    public static void showActiveLoopDialog(Context context, int active) {
        showFreeDialog(context, "恭喜获得" + active + "活跃度", "知道了", o -> {
        });
    }

    public static void showScoreExchangeDialog(BaseActivity activity, ScoreExchangeDialog.Listener listener) {
        new ScoreExchangeDialog(activity, listener).show();
    }

    public interface DoubleRewardCallback {
        void onClickDouble();
    }

    /** Tells the coins just won and offers to double them (after a reward video, with watchVideo). */
    public static void showDoubleKillDialog(FragmentManager manager, double reward, boolean watchVideo, DoubleRewardCallback callback) {
        // The values go into the fragment's fields before show, so onCreateDialog reads them when
        // it builds the dialog.
        DoubleKillDialog dialog = new DoubleKillDialog();
        dialog.reward = reward;
        dialog.watchVideo = watchVideo;
        dialog.callback = callback;
        dialog.show(manager, "double_kill");
    }

    /**
     * Wrapped in a DialogFragment so the fragment manager shows and dismisses it; the negative
     * button only closes it.
     */
    public static class DoubleKillDialog extends DialogFragment {
        private double reward;
        private boolean watchVideo;
        private DoubleRewardCallback callback;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Activity activity = requireActivity();
            // The reward is truncated for display: 12.9 shows as 12.
            return new AlertDialog.Builder(activity).setMessage("恭喜获得" + (int) reward + "金币")
                    .setPositiveButton("翻倍领取", (dialog, which) -> {
                        if (watchVideo) {
                            // onClickDouble is the video's completion action, so the doubling is
                            // only requested once the video reports back.
                            RewardApi.getInstance().showRewardAd(activity, true, callback::onClickDouble);
                        } else {
                            callback.onClickDouble();
                        }
                    })
                    .setNegativeButton("知道了", null).create();
        }
    }

    /** Tells how many more coins the product needs. */
    public static void showForecastDialog(BaseActivity activity, Product product) {
        // Rounds the shortfall up so a fractional gap still shows a whole coin: price 100 and
        // balance 99.5 leave 0.5, shown as 1. A balance at or above the price gives zero or a
        // negative number.
        long lack = (long) Math.ceil(product.getAmount() - ScoreManager.getInstance().getScore());
        showFreeDialog(activity, "金币不足，还差" + lack + "金币即可兑换" + product.getName(), "知道了", o -> {
        });
    }

    /** title is HTML. */
    public static void showGetActiveDialog(BaseActivity activity, String pid, String title) {
        // Html.fromHtml turns the tags in title into styled text for the message.
        new AlertDialog.Builder(activity).setMessage(Html.fromHtml(title)).setPositiveButton("知道了", null).show();
    }

    /** Shows the product to exchange; the button confirms. */
    public static void showExchangeTipDialog(Context context, int type, String img, String name, String btnText, CallBack callBack) {
        // Reuses the image layout with the product name as its text, then replaces the icon with
        // the remote image loaded by Glide.
        View view = imageDialogView(context, name);
        ImageUtils.loadImgByUrl(view.findViewById(R.id.iv_icon), img);
        new AlertDialog.Builder(context).setView(view).setPositiveButton(btnText, (dialog, which) -> callBack.call(null)).show();
    }
}
