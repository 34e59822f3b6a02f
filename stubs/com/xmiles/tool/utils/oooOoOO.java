package com.xmiles.tool.utils;

import android.text.TextUtils;

/**
 * Stand-in for the maker's tool library: the device id helper.
 */
public final class oooOoOO {
    private static final oooOoOO INSTANCE = new oooOoOO();

    public static oooOoOO oooO00() {
        return INSTANCE;
    }

    /** the id, or the fallback when it is empty */
    public String O0O(String id, String fallback) {
        return TextUtils.isEmpty(id) ? fallback : id;
    }
}
