package com.xmiles.tool.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Stand-in for the maker's tool library: the app's preferences.
 */
public final class ooO0O0O {
    public static boolean O0O(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }

    public static void ooO0O0O(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }
}
