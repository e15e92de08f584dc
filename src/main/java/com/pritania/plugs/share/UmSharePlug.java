package com.pritania.plugs.share;

import android.content.Context;

import com.sw.basiclib.utils.ChannelHelper;
import com.umeng.commonsdk.UMConfigure;

/**
 * Sets up the Umeng SDK: preInit may run before consent, init only after it.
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
}
