/*
 * Empty serializable type that represents a user query result.
 */
package com.lanranex.lansu.model.other;

public class HttpUserResultBean implements TopBean {

}
