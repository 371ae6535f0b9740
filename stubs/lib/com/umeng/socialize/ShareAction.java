// Stand-in for Umeng share's ShareAction: no share service is rebuilt; share() records the last
// share in public static fields (lastTitle, lastText, lastUrl) and opens nothing.
package com.umeng.socialize;

import android.app.Activity;

public class ShareAction {

    public static String lastTitle;
    public static String lastText;
    public static String lastUrl;

    private String title;
    private String text;
    private String url;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.url = url;
        return this;
    }

    public void share() {
        lastTitle = title;
        lastText = text;
        lastUrl = url;
    }
}
