package com.xm.ark.base.utils.thread;

/**
 * Plain stand-in for the maker's SDK thread helpers.
 */
public final class ThreadUtils {
    public static void runInUIThread(Runnable runnable) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(runnable);
    }
}
