package com.pritania.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pritania.R;
import com.pritania.advertisement.RewardApi;
import com.pritania.plugs.CallBack;

/**
 * The app's dialogs.
 */
public class DialogUtil {

    /** With watchVideo, the callback runs once a reward video has been watched to its reward. */
    public static void showSimpleAlertDialog(Activity activity, int titleImg, String content, int iconImg, String btnText,
                                             boolean watchVideo, CallBack callBack) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_simple_alert, null);
        ((ImageView) view.findViewById(R.id.iv_title)).setImageResource(titleImg);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(iconImg);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        new AlertDialog.Builder(activity).setView(view).setPositiveButton(btnText, (dialog, which) -> {
            if (watchVideo) {
                RewardApi.getInstance().showRewardAd(activity, true, () -> callBack.call(null));
            } else {
                callBack.call(null);
            }
        }).show();
    }
}
