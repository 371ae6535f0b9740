/*
 * Serializable store record with name, address, contact phone and coordinates, all kept as text.
 * Only latitude and longitude have setters, so just those two can be replaced after parsing.
 */
package com.lanranex.lansu.bean;

import java.io.Serializable;

/**
 * A store of getStoresByPage.jhtml. Latitude and longitude are numeric text. Passed in a Bundle
 * as Serializable.
 */
public class StoreListBean implements Serializable {

    private String storeName;
    private String storeAddress;
    private String storeConTel;
    /**
     * Text; converting it with Double.parseDouble throws on null or on non-numeric text.
     */
    private String latitude;
    private String longitude;

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreConTel() {
        return storeConTel;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
