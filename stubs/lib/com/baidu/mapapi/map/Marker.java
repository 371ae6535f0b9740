// Stand-in for the Baidu Map SDK's Marker: a marker kept by BaiduMap (not drawn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker {

    private final LatLng position;

    Marker(MarkerOptions o) {
        position = o.position;
    }

    public LatLng getPosition() {
        return position;
    }
}
