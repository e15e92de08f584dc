/*
 * A one-argument callback; callers in DialogUtil pass null when there is nothing to hand over.
 */
package com.pritania.plugs;

public interface CallBack {
    void call(Object obj);
}
