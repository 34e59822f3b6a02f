package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the shrunk permissions library: the request callback.
 */
public interface oOooo0oO {
    /** granted */
    void O0O(List<String> permissions, boolean allGranted);

    /** denied */
    void oooOoOO(List<String> permissions, boolean doNotAskAgain);
}
