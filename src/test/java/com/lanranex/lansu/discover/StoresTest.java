/*
 * Checks the stores page (pager 5). With a known location, the list is filtered to that city, and
 * a store's detail shows one Baidu map marker whose info window names the store. The store map has
 * my-location turned on and no markers. With no location, the page falls back to every store. map
 * looks up the bmapView view each time it is called, so each call reads the map of whichever
 * screen is on top at that moment.
 */
package com.lanranex.lansu.discover;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.lanranex.lansu.AppTest;
import com.lanranex.lansu.view.concrete.module_personal.ComFragmentActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stores (pager 5): the stores of the city the location reports, a store's detail with its marker, the map. */
public class StoresTest extends AppTest {

    private void stores() {
        home();
        d.start(new Intent(d.app, ComFragmentActivity.class).putExtra("pager", 5));
        d.settle(1);
    }

    private BaiduMap map() {
        return ((MapView) d.find("bmapView")).getMap();
    }

    @Test
    public void storesOfTheCityOpenTheirDetailAndTheMap() {
        stores();
        assertShows("附近门店");
        assertShows("兰素深圳南山体验店");
        assertShows("兰素深圳福田体验店");
        // The other city's name must be absent; that absence is what shows the list is filtered by
        // the reported city.
        assertFalse(d.screen().contains("广州"));

        // Index 1 is the list's second row, the Futian store, and the address, phone and marker
        // checked below belong to it.
        d.item("found_address_recyclerView", 1);
        assertShows("门店详情");
        assertShows("深圳市福田区福华路 20 号");
        assertShows("0755-83000002");
        assertEquals(1, map().getMarkers().size());
        Marker marker = map().getMarkers().get(0);
        // Coordinates are compared with a tolerance of 1e-6 degrees, so they must match to about
        // six decimal places.
        assertEquals(22.5333, marker.getPosition().latitude, 1e-6);
        assertEquals(114.0550, marker.getPosition().longitude, 1e-6);
        // The location data is the device's own position, which is why its latitude differs from
        // the marker's.
        assertEquals(22.5431, map().getLocationData().latitude, 1e-6);
        // performMarkerClick must report the click as handled, and the info window it opens must
        // be a TextView carrying the store's name.
        assertTrue(map().performMarkerClick(marker));
        d.settle(0.2);
        assertEquals("兰素深圳福田体验店", ((android.widget.TextView) map().getInfoWindow().getView()).getText().toString());

        d.tap("back_toolbar");
        // The map screen is reached by its label from the list; it is centred on a given longitude
        // and carries no store markers.
        d.tap("地图");
        assertShows("门店地图");
        assertTrue(map().isMyLocationEnabled());
        assertEquals(113.9298, map().getMapStatus().target.longitude, 1e-6);
        assertTrue(map().getMarkers().isEmpty());
        d.tap("back_toolbar");
        assertShows("附近门店");
    }

    @Test
    public void withoutAFixEveryStoreIsListed() {
        // Clearing the last known GPS location before the page opens makes it show the failure
        // text and list stores of both cities.
        shadowOf((LocationManager) d.app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        stores();
        assertShows("定位失败, 显示全部门店");
        assertShows("兰素广州天河体验店");
        assertShows("兰素深圳南山体验店");
    }
}
