/*
 * A share callback that shows a toast for success, failure or cancellation and does nothing when
 * the share starts; subclasses reach the activity through the protected field.
 */
package com.pritania.plugs.share;

import android.app.Activity;

import com.silas.toast.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Tells the user how a share went. */
public class UmShareListener implements UMShareListener {
    protected final Activity activity;

    public UmShareListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.show("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.show("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.show("分享已取消");
    }
}
