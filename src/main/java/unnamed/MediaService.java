package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * The phone's images and videos.
 */
public class MediaService {
    /** answers how many images and videos the phone holds */
    public void countMedia(JSONObject jsonObject, CompletionHandler<String> complete) {
        try {
            JSONObject object = new JSONObject();
            object.put("imageCount", count(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
            object.put("videoCount", count(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
            complete.complete(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static int count(Uri uri) {
        try (Cursor cursor = Utils.getApp().getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns._ID}, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /** opens the system picker for the MIME type that the JSON names and answers the picked Uri ("" for none) */
    public void pickFile(JSONObject jsonObject, CompletionHandler<String> complete) {
        Picker.mimeType = jsonObject.optString("mimeType", "*/*");
        Picker.complete = complete;
        UtilsTransActivity.start(new Picker());
    }

    /** the delegate travels in the intent: it keeps the request in static fields */
    private static final class Picker extends UtilsTransActivity.TransActivityDelegate {
        static String mimeType;
        static CompletionHandler<String> complete;

        @Override
        public void onCreated(UtilsTransActivity activity, Bundle savedInstanceState) {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE), 1);
        }

        @Override
        public void onActivityResult(UtilsTransActivity activity, int requestCode, int resultCode, Intent data) {
            activity.finish();
            Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            complete.complete(uri == null ? "" : uri.toString());
        }
    }
}
