// Stand-in for the Baidu Map SDK's SDKInitializer: no native engine and no key check; it only
// remembers that the app initialised the map SDK.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return sContext != null;
    }
}
