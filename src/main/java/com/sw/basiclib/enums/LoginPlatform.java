package com.sw.basiclib.enums;

/** How the user signed in. */
public enum LoginPlatform {
    Tourist, QQ, Wechat
}
