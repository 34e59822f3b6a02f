/*
 * Signs in through the Umeng share SDK's WeChat platform and reports the outcome through two
 * Kotlin callbacks. On success, done receives the returned user-info map serialised as a JSON
 * object. On error or cancel, failed is invoked instead, and nothing is reported on start.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import org.json.JSONObject;

/**
 * WeChat sign-in.
 */
public class LoginService {
    /** signs in with WeChat: the user info as JSON to done, else failed */
    public void wechatLogin(Context context, Function1<String, Unit> done, Function0<Unit> failed) {
        // The context is cast to Activity, so callers must pass an activity; any other context
        // throws ClassCastException before sign-in begins.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                done.invoke(new JSONObject(data).toString());
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable throwable) {
                failed.invoke();
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                failed.invoke();
            }
        });
    }
}
