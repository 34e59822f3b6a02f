/*
 * Tests the bridge methods for media counts, the file picker, wallpapers, content pages, the
 * charge mode and WeChat sign-in. The media store is replaced by a provider and WallpaperManager
 * by a shadow so that results are known. Each test checks the handler's answer, the started intent
 * or saved state.
 */
package com.quavafen.stepaward.business.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.quavafen.stepaward.base.utils.ChargeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

public class ModuleServicesTest extends BridgeTestBase {
    /** the phone's media store with two images and a video */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // URIs whose path contains images get two rows and every other URI gets one, so images
            // count 2 and videos 1; each row fills the single projected column with a descending
            // number.
            for (int i = uri.getPath().contains("images") ? 2 : 1; i > 0; i--) {
                cursor.addRow(new Object[]{i});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void getMultimediaNumberCountsImagesAndVideos() {
        // Registers the provider under the media authority, so MediaStore content URIs reach it.
        Robolectric.setupContentProvider(Media.class, "media");
        bridge.getMultimediaNumber(new JSONObject(), handler);
        assertEquals("{\"imageCount\":2,\"videoCount\":1}", answers.get(0));
    }

    @Test
    public void launchMimeTypeActivityAnswersThePickedUri() throws Exception {
        // The bridge starts utilcode's transparent activity; building that activity runs the
        // picker delegate, which starts the system picker for a result.
        bridge.launchMimeTypeActivity(new JSONObject("{'mimeType':'image/*'}"), handler);
        Activity trans = Robolectric.buildActivity(UtilsTransActivity.class, started()).setup().get();
        Intent picker = shadowOf(trans).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        // Delivers a picked Uri as RESULT_OK; the delegate finishes its activity and answers the
        // Uri as text.
        shadowOf(trans).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals("content://media/1", answers.get(0));
    }

    /** the phone's wallpaper (Robolectric's own shadow of it doesn't load on SDK 35) */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * Static so the test can read the bitmap that the code under test set.
         */
        static Bitmap shown;

        @Implementation
        protected static WallpaperManager getInstance(Context context) {
            // Returns a bare WallpaperManager so that setBitmap calls land in the shadow below.
            return Shadow.newInstanceOf(WallpaperManager.class);
        }

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            shown = bitmap;
        }
    }

    @Test
    @Config(shadows = Wallpapers.class)
    public void wallpaperJobs() throws Exception {
        // The expected permission is the one WallpaperService.requestPermission picks on TIRAMISU
        // and later.
        bridge.judgePermission(new JSONObject(), handler);
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(page.get()).getLastRequestedPermission().requestedPermissions[0]);
        File image = File.createTempFile("wallpaper", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes the shared image to a temp file for setLocalWallpaper to decode; a shown
            // width of 1 proves it was decoded and set.
            out.write(Base64.getDecoder().decode(BridgeTest.PNG));
        }
        bridge.setLocalWallpaper(new JSONObject().put("", image.getPath()), handler);
        assertEquals(1, Wallpapers.shown.getWidth());
        // A null argument must answer once with the failure JSON, while the earlier successful
        // call answered nothing, so it sits at index 0.
        bridge.setLocalWallpaper(null, handler);
        assertEquals("{\"\":0}", answers.get(0));
    }

    @Test
    public void jumpContentPageOpensTheSdksContentPage() {
        bridge.jumpContentPage(new JSONObject(), handler);
        // Even an empty argument must open the page, and the started intent's data extra must hold
        // the JSON that ContentService builds, with id, index and from in that order.
        assertEquals("{\"id\":\"\",\"index\":0,\"from\":\"\"}", started().getStringExtra("data"));
    }

    @Test
    public void setChargeModeSavesAndAnswersTheMode() throws Exception {
        // The mode must come back in the answer and be saved where ChargeUtils.getChargeMode reads
        // it.
        bridge.setChargeMode(new JSONObject("{'':2}"), handler);
        assertEquals("{\"\":2}", answers.get(0));
        assertEquals(2, ChargeUtils.getChargeMode());
    }

    @Test
    public void wechatLoginAnswersFalseWhenSignInFails() throws Exception {
        // Sign-in is expected to fail in tests, and the failure must reach the page as a false
        // answer.
        bridge.wechatLogin(new JSONObject(), handler);
        assertEquals("{\"\":false}", answers.get(0));
    }
}
