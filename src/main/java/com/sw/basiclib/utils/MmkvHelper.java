package com.sw.basiclib.utils;

import com.tencent.mmkv.MMKV;

public class MmkvHelper {
    public static MMKV getMmkv() {
        return MMKV.defaultMMKV();
    }
}
