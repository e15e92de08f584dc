package com.sw.basiclib.utils;

import com.tencent.mmkv.MMKV;

/**
 * Stand-in for the maker's library com.sw.basiclib.
 * Hands out its one MMKV store.
 */
public class MmkvHelper {
    public static MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }
}
