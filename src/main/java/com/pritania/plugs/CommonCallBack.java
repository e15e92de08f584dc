/*
 * A result callback with a separate, argument-free failure path.
 */
package com.pritania.plugs;

public interface CommonCallBack<T> {
    void onCallBack(T t);

    void onError();
}
