package com.pritania.plugs.share;

import android.app.Activity;
import android.content.Context;

import com.pritania.plugs.meta.MetaDataPlug;

import com.sw.basiclib.utils.ChannelHelper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sets up the Umeng SDK (preInit may run before consent, init only after it) and shares the app.
 */
public class UmSharePlug {
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final UmSharePlug INSTANCE = new UmSharePlug();

    public static UmSharePlug getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
        UMConfigure.preInit(context, UMENG_APP_KEY, ChannelHelper.getChannel(context));
    }

    public void init(Context context) {
        UMConfigure.init(context, UMENG_APP_KEY, ChannelHelper.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /** Shares the app to WeChat. */
    public void share(Activity activity, UmShareListener listener) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .withText("快来" + MetaDataPlug.getAppName(activity) + "免费领皮肤吧！")
                .setCallback(listener).share();
    }
}
