/*
 * Drives DouYinWebInterface methods as the web page would, against the activity and recording
 * handler that BridgeTestBase sets up. Each test calls one or more bridge methods and checks the
 * answers list, the next started activity, the latest toast, the files written or the shared
 * ModuleServices state.
 */
package com.quavafen.stepaward.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ModuleServices;

public class BridgeTest extends BridgeTestBase {
    /**
     * Base64 image data, shared with ModuleServicesTest, which decodes it to a file and expects a
     * bitmap one pixel wide.
     */
    static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    @Test
    public void checkFunctionLooksUpTheBridgesMethods() throws Exception {
        // checkFunction returns its answer directly: true for staticEnergy, which the bridge
        // declares, and false for an unknown name.
        assertTrue(bridge.checkFunction(new JSONObject("{'':'staticEnergy'}"), handler));
        assertFalse(bridge.checkFunction(new JSONObject("{'':'noSuchJob'}"), handler));
    }

    @Test
    public void arouterJumpHandsThePathToARouter() throws Exception {
        // The last assertion expects ARouter to show a toast that names the unrouted path, so
        // ARouter runs in debug mode.
        ARouter.openDebug();
        bridge.arouterJump(new JSONObject("{}"), handler);
        bridge.arouterJump(null, handler);
        idle();
        // An empty object and a null argument must produce no toast, so no navigation happens for
        // them.
        assertNull(ShadowToast.getTextOfLatestToast());
        bridge.arouterJump(new JSONObject("{'path':'/test/page'}"), handler);
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/test/page"));
    }

    @Test
    public void getMarkIdAnswersTheDeviceIdWhileAnActivityIsOnTop() throws Exception {
        // Sets ANDROID_ID in Robolectric's secure settings so the answer can be compared.
        Settings.Secure.putString(page.get().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        bridge.getMarkId(new JSONObject(), handler);
        assertEquals("{\"\":\"a1b2\"}", answers.get(0));
        // Once the activity is destroyed, no activity is on top and getMarkId must not answer, so
        // the list still holds one entry.
        page.pause().stop().destroy();
        bridge.getMarkId(new JSONObject(), handler);
        assertEquals(1, answers.size());
    }

    @Test
    public void judgeHuaweiDeviceAnswers() throws Exception {
        bridge.judgeHuaweiDevice(new JSONObject(), handler);
        assertEquals("", answers.get(0));
    }

    @Test
    public void jumpDouYinStartsTheUrlOrItsFallback() throws Exception {
        // The view intent for the deep link; the package manager resolves it only after the
        // ResolveInfo below is added.
        Intent view = new Intent("").setData(Uri.parse("snssdk1128://user/1"));
        bridge.jumpDouYin(new JSONObject("{'':'snssdk1128://user/1'}"), handler);
        // With nothing able to handle the deep link, the bridge is expected to start its fallback
        // instead.
        assertEquals(Uri.parse(""), started().getData());
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "app";
        info.activityInfo.name = "app.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, info);
        bridge.jumpDouYin(new JSONObject("{'':'snssdk1128://user/1'}"), handler);
        // Now that it resolves, the deep link itself is started.
        assertEquals(view.getData(), started().getData());
        bridge.jumpDouYin(new JSONObject("{}"), handler);
        bridge.jumpDouYin(new JSONObject("{'':''}"), handler);
        // The object without the key and the one with an empty value each answer once with the
        // same JSON; the two launching calls answered nothing, so the list holds exactly two
        // entries.
        assertEquals("[{\"\":0}, {\"\":0}]", answers.toString());
    }

    @Test
    public void staticEnergyAnswersFromTheStickyBatteryBroadcast() {
        // A sticky broadcast stays available to registerReceiver(null, ...), and the level 57 sent
        // here must come back in the answer.
        page.get().sendStickyBroadcast(new Intent("").putExtra("", 57));
        bridge.staticEnergy(new JSONObject(), handler);
        assertEquals("{\"\":57}", answers.get(0));
    }

    @Test
    public void saveBase64ImageKeepsToThePicturesFolder() throws Exception {
        // saveBase64Image returns the written file's path, which must lie under utilcode's
        // external pictures path.
        String path = bridge.saveBase64Image(new JSONObject().put("", PNG));
        assertTrue(path.startsWith(PathUtils.getExternalPicturesPath()) && new File(path).isFile());
        // A value prefixed with ../../ must be rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> bridge.saveBase64Image(new JSONObject().put("", "../../" + PNG)));
    }

    @Test
    public void saveLocalWallpaperAsksForThePermissionThenSaves() throws Exception {
        // the manifest of the real app declares the hidden permission
        shadowOf(page.get().getPackageManager()).getInternalMutablePackageInfo(page.get().getPackageName())
                .requestedPermissions = new String[]{""};
        // The permission is not granted yet, so the bridge must start a permission activity and
        // not answer yet.
        bridge.saveLocalWallpaper(new JSONObject().put("", PNG), handler);
        Intent asking = started();
        assertTrue(answers.isEmpty() && asking != null);
        // Builds utilcode's permission activity from the captured intent and feeds it a denial,
        // which must make the bridge answer.
        Robolectric.buildActivity(UtilsTransActivity.class, asking).setup().get()
                .onRequestPermissionsResult(1, new String[]{""}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("", answers.get(0));
        // With the permission granted, the next call saves at once and answers the saved file's
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        bridge.saveLocalWallpaper(new JSONObject().put("", PNG), handler);
        assertTrue(new File(answers.get(1)).isFile());
    }

    @Test
    public void routesFromHiddenNamesStopAtARouter() throws Exception {
        // One object feeds every call: its 7 ends up as the wallpaper id and, as text, as fromKey.
        JSONObject wallpaper = new JSONObject("{'':7}");
        bridge.adVideo(wallpaper, handler);
        // Each navigation is expected to reach ARouter and throw HandlerException there, with no
        // answer sent to the page.
        assertThrows(HandlerException.class, () -> bridge.jumpDouYinPage(wallpaper, handler));
        assertThrows(HandlerException.class, () -> bridge.openAboutUs(wallpaper, handler));
        // jumpWallPaperDetail must store the detail in the shared WallpaperService before
        // navigating, as the assertions after the throw show.
        assertThrows(HandlerException.class, () -> bridge.jumpWallPaperDetail(wallpaper, handler));
        assertEquals(7, ModuleServices.getInstance().wallpaper().id);
        assertEquals("7", ModuleServices.getInstance().wallpaper().fromKey);
        assertTrue(answers.isEmpty());
    }

    @Test
    public void customerServicePageLoadsItsUrl() {
        // Opens the page through the companion, then builds the activity from the captured intent
        // so that onCreate loads its extra.
        OnlineCustomerServiceWebViewActivity.Companion.start(page.get(), "https://help.example/chat");
        OnlineCustomerServiceWebViewActivity shown =
                Robolectric.buildActivity(OnlineCustomerServiceWebViewActivity.class, started()).setup().get();
        // The WebView is the only child of the content frame, since setContentView put it there.
        assertEquals("https://help.example/chat",
                shadowOf((WebView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0))
                        .getLastLoadedUrl());
    }
}
