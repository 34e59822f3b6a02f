/*
 * Returns the device's ANDROID_ID from secure settings, or null when the setting is absent.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Device helpers.
 */
public final class DeviceUtils {
    /** the phone's device id */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
