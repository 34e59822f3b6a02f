package com.quavafen.stepaward.business.utils;

import com.google.gson.Gson;

/**
 * JSON helpers.
 */
public final class oooOoo0O {
    public static <T> T oooOoOO(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
