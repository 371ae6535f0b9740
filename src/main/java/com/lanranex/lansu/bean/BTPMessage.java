/*
 * Parses and rebuilds hex-text packets made of a 2-char stx, a 4-char type, a 2-char data length
 * in bytes, the data, a 4-char crc16 and a 4-char lf. autoParseData splits a packet into these
 * fields and accepts either this class's or BTPMessageBonov's header. make joins the fields back
 * in the same order, and toBytes or buildBytes turn that text into bytes through Utils. Both
 * non-default constructors parse at once; the int/String one first wraps the data in HEADER and
 * FOOTER.
 */
package com.lanranex.lansu.bean;

import android.text.TextUtils;

import com.lanranex.lansu.model.other.TopBean;
import com.lanranex.lansu.utils.Utils;

public class BTPMessage implements TopBean, Maker<String> {

    /**
     * Equals 6 header + 2 length + 2 for one data byte + 8 footer hex characters.
     */
    public static final int PACKET_MIN_LENGTH = 18;

    /**
     * First data byte as two hex characters; set in autoParseData after the length check, before
     * the footer check.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static final String HEADER = "5A0101";

    public static final String FOOTER = "0101584D";

    private int id;

    private String stx;

    private String type;

    private String len;

    private String data;

    private String crc16;

    private String lf;


    public BTPMessage() {
    }

    /**
     * The boolean from autoParseData is discarded, so a rejected packet leaves the fields set
     * before the failing check and null for the rest.
     */
    public BTPMessage(String packet) {

        autoParseData(packet);
    }

    /**
     * @param len  数据的长度
     * @param data 数据内容
     */
    public BTPMessage(int len, String data) {

        // Example: data "A1B2" gives length "02" and packet HEADER + "02A1B2" + FOOTER; the length
        // holds two hex digits only up to 255 bytes (510 chars) of data.
        String packet = HEADER + String.format("%02X", data.length() / 2) + data + FOOTER;

        autoParseData(packet);
    }

    /**
     * @param dataPacket 蓝牙数据包
     * @return true 解析成功, false解析失败
     */
    public boolean autoParseData(String dataPacket) {

        if (TextUtils.isEmpty(dataPacket) || dataPacket.length() < PACKET_MIN_LENGTH) {
            return false;
        }

        // Fields are assigned as each check passes, so a false return can leave this object partly
        // updated.
        this.id = 0;
        this.stx = dataPacket.substring(0, 2);
        this.type = dataPacket.substring(2, 6);
        // getHeader reads the stx and type just set, so the first 6 characters are compared with
        // both known headers.
        if (!getHeader().equals(HEADER) && !getHeader().equals(BTPMessageBonov.HEADER)) {
            return false;
        }
        this.len = dataPacket.substring(6, 8);
        // Byte count doubled to hex characters, e.g. "02" gives 4; a non-hex value throws
        // NumberFormatException instead of returning false.
        int tempLen = Integer.valueOf(this.len, 16) * 2;
        // Returns false if the packet declares no data or is shorter than its declared
        // length.
        if (tempLen == 0 || dataPacket.length() < 8 + tempLen) {
            return false;
        }
        this.data = dataPacket.substring(8, 8 + tempLen);


        // The first data byte. The length is at least 1 here.
        this.code = data.substring(0,2);

        // Only the count of characters after the data is checked: exactly 8 are accepted (both
        // FOOTER constants have 8) and their content is not compared.
        String footer = dataPacket.substring(8 + tempLen, dataPacket.length());
        if (footer.length() == FOOTER.length() || footer.length() == BTPMessageBonov.FOOTER.length()) {
            // Example: 5A0101 02 A1B2 0101584D yields data A1B2, code A1, crc16 0101, lf 584D.
            this.crc16 = dataPacket.substring(8 + tempLen, (8 + tempLen) + 4);
            this.lf = dataPacket.substring((8 + tempLen + 4), (8 + tempLen + 4) + 4);
            return true;
        }
        return false;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStx() {
        return stx;
    }

    public void setStx(String stx) {
        this.stx = stx;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {

        this.type = type;

    }

    /**
     * Concatenates stx and type; gives "nullnull" before any parse.
     */
    public String getHeader() {
        return this.stx + this.type;
    }

    public String getLen() {
        return len;
    }

    public void setLen(String len) {
        this.len = len;
    }


    public String getFooter() {
        return this.crc16 + this.lf;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCrc16() {
        return crc16;
    }

    public void setCrc16(String crc16) {
        this.crc16 = crc16;
    }

    public String getLf() {
        return lf;
    }

    public void setLf(String lf) {
        this.lf = lf;
    }

    /**
     * Same result as buildBytes.
     */
    public byte[] toBytes() {

        return Utils.hexStringToBytes(make());
    }

    @Override
    public String make() {
        // Fields joined in packet order; any unset field appears as the text null.
        return stx + type + len + data + crc16 + lf;
    }


    @Override
    public String toString() {
        return "BTPMessage{" +
                "stx='" + stx + '\'' +
                ", type='" + type + '\'' +
                ", len=" + len +
                ", data='" + data + '\'' +
                ", crc16='" + crc16 + '\'' +
                ", lf='" + lf + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    public byte[] buildBytes() {

        return Utils.hexStringToBytes(this.make());
    }
}
