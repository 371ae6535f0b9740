/*
 * Static helpers: conversion between byte arrays and hex strings in both directions, a
 * Modbus-style CRC16 returned as a hex string, and the list of location permissions.
 */
package com.lanranex.lansu.utils;

import android.Manifest;

public class Utils {

    /**
     * 蓝牙扫描需要的定位权限
     */
    public static final String[] permisions_location = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 字节数组转大写十六进制字符串, 如 {0x5A, 0x01} -> "5A01"; null 或空数组返回 null.
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null || src.length <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(src.length * 2);
        for (byte b : src) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
                    .append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    /**
     * 十六进制字符串(大小写均可)转字节数组; null 或空串返回 null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.isEmpty()) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Two characters make one byte, so an odd trailing character is ignored: "5a0" gives
        // length 1 and the array {0x5A}.
        int length = hexString.length() / 2;
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            // The high nibble is shifted left four bits and ORed with the low one: "A1" gives 10
            // << 4 | 1 = 0xA1.
            d[i] = (byte) (Character.digit(hexString.charAt(2 * i), 16) << 4
                    | Character.digit(hexString.charAt(2 * i + 1), 16));
        }
        return d;
    }

    /**
     * CRC16 (Modbus: 多项式 0xA001, 初值 0xFFFF), 结果为 4 位大写十六进制, 低字节在前.
     */
    public static String getCRC(byte[] bytes) {
        int crc = 0xFFFF;
        for (byte b : bytes) {
            // Masking with 0xFF keeps a negative byte from setting the upper bits of crc.
            crc ^= (b & 0xFF);
            for (int i = 0; i < 8; i++) {
                if ((crc & 1) != 0) {
                    crc = (crc >> 1) ^ 0xA001;
                } else {
                    crc >>= 1;
                }
            }
        }
        // The low byte comes first, so a final crc of 0x1234 is returned as "3412"; an empty array
        // leaves 0xFFFF, giving "FFFF".
        return String.format("%02X%02X", crc & 0xFF, (crc >> 8) & 0xFF);
    }
}
