// Stand-in for the Baidu Map SDK's Projection: map position to view pixels, with a spherical
// Mercator projection (256 px tiles) around the current MapStatus at the centre of the MapView.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        MapStatus s = map.getMapStatus();
        double world = 256 * Math.pow(2, s.zoom);
        double dx = (x(latLng) - x(s.target)) * world;
        double dy = (y(latLng) - y(s.target)) * world;
        MapView v = map.mapView;
        return new Point((int) Math.round(v.getWidth() / 2.0 + dx), (int) Math.round(v.getHeight() / 2.0 + dy));
    }

    private static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double y(LatLng p) {
        double lat = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, p.latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }
}
