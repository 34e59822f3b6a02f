package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Plain stand-in for UMeng's share API, a sign-in service that is not rebuilt: it tells whether a
 * platform's app is installed, and every sign-in reports an error.
 */
public final class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return AppUtils.isAppInstalled(media.getPackageName());
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        listener.onError(media, 2, new IllegalStateException("no sign-in service here"));
    }
}
