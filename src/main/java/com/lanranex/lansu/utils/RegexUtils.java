/*
 * Static check of whether text looks like a simple mobile number.
 */
package com.lanranex.lansu.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * 简单的手机号: 1 开头的 11 位数字.
     */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";

    private RegexUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isMobileSimple(CharSequence input) {
        // Pattern.matches tests the whole input, so spaces or a country prefix make it fail; null
        // gives false.
        return input != null && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }
}
