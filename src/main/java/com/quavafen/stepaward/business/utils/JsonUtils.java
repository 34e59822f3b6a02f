/*
 * Parses JSON into the given class, with a new Gson instance on each call.
 */
package com.quavafen.stepaward.business.utils;

import com.google.gson.Gson;

/**
 * JSON helpers.
 */
public final class JsonUtils {
    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
