package unnamed;

import android.content.Context;

import com.xm.ark.adcore.core.o0O000o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's content pages.
 */
public class ContentService {
    /** opens the SDK's content page for those values */
    public void openContentPage(Context context, String id, int index, String from) {
        try {
            JSONObject page = new JSONObject().put("id", id).put("index", index).put("from", from);
            o0O000o.oo0OoO0(context, page.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
