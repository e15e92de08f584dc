package com.sw.basiclib.http;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * The server's reply envelope: resultCode 1 is success, resultBody the payload.
 */
public class Result<T> {
    private int resultCode;
    private String resultMsg;
    private T resultBody;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public T getResultBody() {
        return resultBody;
    }
}
