// Stand-in for the Baidu Map SDK's BitmapDescriptor: an icon, which markers here don't draw.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
