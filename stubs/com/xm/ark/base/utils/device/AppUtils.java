package com.xm.ark.base.utils.device;

import android.content.Context;

/**
 * Plain stand-in for the maker's SDK device helpers.
 */
public final class AppUtils {
    public static boolean isInstallAlipay(Context context) {
        return com.blankj.utilcode.util.AppUtils.isAppInstalled("com.eg.android.AlipayGphone");
    }
}
