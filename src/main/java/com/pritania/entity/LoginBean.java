package com.pritania.entity;

import com.sw.basiclib.cache.user.UserInfo;

/** The server's answer to a login: the token, the user and the user's totals. */
public class LoginBean {
    private String token;
    private UserInfo user;
    private double score;
    private int active;

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }

    public double getScore() {
        return score;
    }

    public int getActive() {
        return active;
    }
}
