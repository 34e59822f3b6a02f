package com.xm.ark.support.functions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Plain stand-in for the maker's SDK pages (not rebuilt): each page is an intent that names it.
 */
public final class FunctionEntrance {
    public static final String ACTION_PAGE = "com.xm.ark.PAGE";

    public static void launchPage(Context context, String page, String data) {
        context.startActivity(new Intent(ACTION_PAGE).putExtra("page", page).putExtra("data", data)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void launchPolicyPage(Context context) {
        launchPage(context, "policy", null);
    }

    public static void launchAgreementPage(Context context) {
        launchPage(context, "agreement", null);
    }

    public static void launchSettingActivity(Context context, Bundle extras) {
        launchPage(context, "setting", null);
    }

    public static void launchUserFeedBackActivity(Context context) {
        launchPage(context, "feedback", null);
    }
}
