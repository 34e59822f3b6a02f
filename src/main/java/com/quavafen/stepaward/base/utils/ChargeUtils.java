/*
 * Reads the charge-page mode from the default SPUtils store under KEY_CHARGE_MODE, giving 0 when
 * nothing is saved. It tells whether the device is charging from the sticky battery broadcast.
 */
package com.quavafen.stepaward.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.blankj.utilcode.util.SPUtils;

/**
 * Charge-page helpers.
 */
public final class ChargeUtils {
    public static final String KEY_CHARGE_MODE = "charge_mode";

    /** the charge-page mode that the charge service saved */
    public static int getChargeMode() {
        return SPUtils.getInstance().getInt(KEY_CHARGE_MODE, 0);
    }

    /** whether the phone is charging now */
    public static boolean isCharging(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Registering a null receiver only returns the sticky battery intent. Without one, the
        // status is -1, which matches neither state, so the result is false.
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
