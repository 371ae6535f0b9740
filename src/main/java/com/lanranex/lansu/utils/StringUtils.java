/*
 * String helpers over precompiled patterns: an MD5 hex digest, an 11-digit mobile number check,
 * and extraction of a six-digit code from SMS text, each a static method.
 */
package com.lanranex.lansu.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The lookbehind and lookahead reject digits on either side, so in "order 1234567, code
     * 654321" the seven-digit run is skipped and 654321 is found.
     */
    private static final Pattern CODE6 = Pattern.compile("(?<!\\d)\\d{6}(?!\\d)");

    private StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * UTF-8 字节的 MD5, 32 位小写十六进制.
     */
    public static String Md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Masking each nibble with 0xF undoes sign extension of the byte, so 0xAB yields
                // "ab" rather than a negative digit; forDigit gives lowercase letters.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 是否为手机号码 (1 开头, 第二位 3-9, 共 11 位).
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 从短信内容中取出第一个 6 位数字的验证码, 没有时返回 "".
     */
    public static String verification_code6(String sms) {
        if (sms == null) {
            return "";
        }
        Matcher matcher = CODE6.matcher(sms);
        return matcher.find() ? matcher.group() : "";
    }
}
