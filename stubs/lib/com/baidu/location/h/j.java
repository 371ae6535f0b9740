// Stand-in for an internal class of the Baidu Location SDK whose static field n the app logs;
// it holds the SDK's last request text, empty here since no request is sent.
package com.baidu.location.h;

public class j {
    public static String n = "";
}
