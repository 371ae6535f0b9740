/*
 * BTPMessage variant with its own header and footer constants; parsing is inherited.
 */
package com.lanranex.lansu.bean;

public class BTPMessageBonov extends BTPMessage {

    public static final String HEADER = "AF0101";

    public static final String FOOTER = "01017A77";
    public BTPMessageBonov(String m) {
        super(m);
    }

}
