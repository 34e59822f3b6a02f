package com.quavafen.stepaward.base.utils;

import android.content.Context;

/**
 * Battery helpers.
 */
public final class O0O {
    public static final O0O oooOoOO = new O0O();

    /** the battery's design capacity in mAh, from the platform's power profile; 0 when it can't be read */
    public int oooOoOO(Context context) {
        try {
            Object profile = Class.forName("com.android.internal.os.PowerProfile")
                    .getConstructor(Context.class).newInstance(context);
            return (int) (double) (Double) profile.getClass().getMethod("getBatteryCapacity").invoke(profile);
        } catch (Exception e) {
            return 0;
        }
    }
}
