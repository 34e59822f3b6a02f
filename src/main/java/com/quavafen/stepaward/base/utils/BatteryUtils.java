package com.quavafen.stepaward.base.utils;

import android.content.Context;

/**
 * Battery helpers.
 */
public final class BatteryUtils {
    public static final BatteryUtils INSTANCE = new BatteryUtils();

    /** the battery's design capacity in mAh, from the platform's power profile; 0 when it can't be read */
    public int getDesignCapacity(Context context) {
        try {
            Object profile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(context);
            return (int) (double) (Double) profile.getClass().getMethod("getBatteryCapacity").invoke(profile);
        } catch (Exception e) {
            return 0;
        }
    }
}
