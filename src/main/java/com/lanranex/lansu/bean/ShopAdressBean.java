/*
 * Declares no members of its own; everything comes from StoreListBean.
 */
package com.lanranex.lansu.bean;

public class ShopAdressBean extends StoreListBean{
}
