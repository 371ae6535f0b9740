/*
 * Collects the text, title and link of a share in a builder and passes them to the Umeng
 * ShareAction for the given activity when build is called.
 */
package com.lanranex.lansu.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;

/**
 * 分享入口, 通过友盟分享.
 */
public class ShareCenter {

    public static class ShareBuilder {

        private final Activity mActivity;
        private String mContent;
        private String mTitle;
        private String mUrl;

        public ShareBuilder(Activity activity) {
            this.mActivity = activity;
        }

        public ShareBuilder setContent(String content) {
            this.mContent = content;
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public ShareBuilder setUrl(String url) {
            this.mUrl = url;
            return this;
        }

        /**
         * Nothing is checked: fields never set are passed on as null, and each call starts a new
         * share with the values set so far.
         */
        public void build() {
            new ShareAction(mActivity)
                    .withText(mContent)
                    .withTitle(mTitle)
                    .withTargetUrl(mUrl)
                    .share();
        }
    }
}
