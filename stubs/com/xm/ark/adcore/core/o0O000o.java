package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.support.functions.FunctionEntrance;

import java.util.function.Consumer;

/**
 * Plain stand-in for the maker's SDK core (ad and billing, not rebuilt): every order answers unpaid
 * unless a test's own call makes it pay; its pages are intents that name them; events are kept.
 */
public final class o0O000o {
    private static final o0O000o INSTANCE = new o0O000o();
    private static boolean paysForTest;
    public static String lastEvent;

    public static o0O000o oo0O0000() {
        return INSTANCE;
    }

    /** only tests call this */
    public static void setPaysForTest(boolean pays) {
        paysForTest = pays;
    }

    public void orderWithCommodity(Activity activity, int payType, FunctionInnerBuy.OrderConfig config,
                                   Consumer<FunctionInnerBuy.OrderConfig> success, Consumer<Exception> fail) {
        if (paysForTest) {
            success.accept(config);
        } else {
            fail.accept(new Exception("order not paid"));
        }
    }

    /** account deactivation page */
    public static void o0Ooo0Oo(Activity activity) {
        FunctionEntrance.launchPage(activity, "deactivate", null);
    }

    /** SDK page described by the JSON */
    public static void oo0OoO0(Context context, String json) {
        FunctionEntrance.launchPage(context, "scene", json);
    }

    /** event */
    public static void o00O00O(String event) {
        lastEvent = event;
    }
}
