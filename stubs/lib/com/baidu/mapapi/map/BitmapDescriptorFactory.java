// Stand-in for the Baidu Map SDK's BitmapDescriptorFactory: icons by resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
