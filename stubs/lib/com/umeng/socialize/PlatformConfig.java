// Stand-in for Umeng share's PlatformConfig: keeps the app keys given for each platform.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String[]> KEYS = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        KEYS.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        KEYS.put("QQ", new String[]{appId, appKey});
    }

    /** {appId, secret/key} given for "WEIXIN" or "QQ", or null. */
    public static String[] getKeys(String platform) {
        return KEYS.get(platform);
    }
}
