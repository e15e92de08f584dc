package com.sw.basiclib.enums;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * How the user signed in.
 */
public enum LoginPlatform {
    Tourist, QQ, Wechat
}
