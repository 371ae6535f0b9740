/*
 * Empty TopBean implementation with no fields or methods of its own.
 */
package com.lanranex.lansu.bean;

import com.lanranex.lansu.model.other.TopBean;

public class DataItemBean implements TopBean {
}
