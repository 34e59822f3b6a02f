package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng's share platforms (a sign-in service), with each one's app package.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm");

    final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
