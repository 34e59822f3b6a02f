/*
 * Tests requestHomePermission in each state: already granted, a first request that shows the
 * explanation dialog, a repeated request, and no activity on top. Between requests, the boolean
 * read through ooO0O0O.O0O decides whether the dialog shows. answers must hold one JSON answer per
 * request.
 */
package com.quavafen.stepaward.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.quavafen.stepaward.R;
import com.xm.ark.adcore.core.o0O000o;
import com.xmiles.tool.utils.ooO0O0O;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HomePermissionTest extends BridgeTestBase {
    /**
     * Makes a request, which must show the dialog, then clicks the given button in it.
     */
    private void clickInDialog(int button) {
        bridge.requestHomePermission(new JSONObject(), handler);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void grantedAnswersTrueAtOnce() {
        // With the permission granted, the bridge must answer true at once without showing any
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        bridge.requestHomePermission(new JSONObject(), handler);
        assertEquals("[{\"\":true}]", answers.toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancelInTheDialogIsRemembered() {
        clickInDialog(R.id.cancel);
        // After cancel, the boolean read through ooO0O0O.O0O must be true and the answer must be
        // false.
        assertTrue(ooO0O0O.O0O("", false));
        assertEquals("[{\"\":false}]", answers.toString());
    }

    @Test
    public void confirmInTheDialogAsksTheSystem() {
        int yes = PackageManager.PERMISSION_GRANTED;
        int no = PackageManager.PERMISSION_DENIED;
        // Three system results: both granted gives true, while all denied or only one granted
        // gives false, which matches the expected list below.
        for (int[] results : new int[][]{{yes, yes}, {no, no}, {yes, no}}) {
            // Clearing the store each round keeps the boolean a confirm click set from stopping
            // the dialog in the next round.
            SPUtils.getInstance().clear();
            clickInDialog(R.id.confirm);
            assertTrue(ooO0O0O.O0O("", false));
            // Builds the utilcode permission activity from the intent that the confirm click
            // started, then feeds it this round's results.
            Activity asking = Robolectric.buildActivity(UtilsTransActivity.class, started()).setup().get();
            asking.onRequestPermissionsResult(1, new String[]{"", ""}, results);
        }
        assertEquals("[{\"\":true}, {\"\":false}, {\"\":false}]", answers.toString());
        assertEquals("", o0O000o.lastEvent);
    }

    @Test
    public void secondRequestOnlyToasts() {
        // Sets the boolean first, as an earlier request would, so this request must toast and
        // answer false with no dialog.
        ooO0O0O.ooO0O0O("", true);
        bridge.requestHomePermission(new JSONObject(), handler);
        assertEquals("toast nothing", toast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("[{\"\":false}]", answers.toString());
    }

    @Test
    public void noActivityOnTopAnswersFalse() {
        // Destroying the page leaves no activity on top, so the request must answer false.
        page.pause().stop().destroy();
        bridge.requestHomePermission(new JSONObject(), handler);
        assertEquals("[{\"\":false}]", answers.toString());
    }
}
