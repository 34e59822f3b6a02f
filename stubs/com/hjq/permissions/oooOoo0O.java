package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the shrunk permissions library: the callback's default denied handling, which does nothing.
 */
public final class oooOoo0O {
    public static void oooOoOO(oOooo0oO callback, List<String> permissions, boolean doNotAskAgain) {
    }
}
