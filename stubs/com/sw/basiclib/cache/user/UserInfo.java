package com.sw.basiclib.cache.user;

import com.sw.basiclib.enums.LoginPlatform;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * The signed-in user as the server describes it.
 */
public class UserInfo {
    private String userId;
    private String name;
    private String iconUrl;
    private LoginPlatform loginPlatform;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public LoginPlatform getLoginPlatform() {
        return loginPlatform;
    }
}
