/*
 * Produces one street address for the device's position. init stores a context and a Geocoder.
 * Each startLocation then takes a cached fix from the enabled providers or, lacking one, requests
 * a single update on the main looper. Both paths end in geocode, which resolves the address on a
 * new thread, saves it with latitude and longitude through Global.setMyLocation and posts a
 * LocationResultEvent. init must run before startLocation, which otherwise dereferences a null
 * context. When no provider is enabled, no fix arrives or no address is found, nothing is posted,
 * so listeners see only silence.
 */
package com.normelor.frame.tool.gaode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.normelor.frame.tool.config.Global;
import com.nordetia.investigation.event.LocationResultEvent;
import com.nordetia.investigation.module.jsonbean.MyLocation;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * 定位：系统定位取得经纬度，再由 Geocoder 转成地址，保存到 Global 并发送 LocationResultEvent。
 */
public class GaoDeMap {

    /**
     * Shared instance returned by getInstance; the context and Geocoder set by init live on it.
     */
    private static final GaoDeMap INSTANCE = new GaoDeMap();
    private Context mContext;
    private Geocoder mGeocoder;

    public static GaoDeMap getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Kept for getSystemService in startLocation; each init call replaces both fields.
        mContext = context;
        mGeocoder = new Geocoder(context, Locale.getDefault());
    }

    /**
     * Uses the newest last known fix; without one, asks GPS (else network) for a single update.
     * The caller must hold ACCESS_FINE_LOCATION.
     */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        Location best = null;
        // Only enabled providers are listed. The newest fix wins by time alone, so a network fix
        // at time 2000 beats a GPS fix at time 1000 whatever their accuracy.
        for (String provider : lm.getProviders(true)) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        // A cached fix of any age is used as is, and no update is requested.
        if (best != null) {
            geocode(best);
            return;
        }
        String provider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        // With both GPS and network disabled the method returns without locating or posting
        // anything.
        if (provider == null) {
            return;
        }
        // The listener fires at most once and is then dropped, so each call without a cached fix
        // asks again. Callbacks arrive on the main looper.
        lm.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                geocode(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    /** Runs off the main thread; stores and announces the location only when an address is found. */
    private void geocode(final Location location) {
        // Every call starts its own thread, so overlapping calls can each post an event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = null;
                try {
                    // Asks for at most one result and uses its first address line.
                    List<Address> list = mGeocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && !list.isEmpty()) {
                        address = list.get(0).getAddressLine(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(address)) {
                    return;
                }
                MyLocation myLocation = new MyLocation();
                myLocation.address = address;
                myLocation.latitude = location.getLatitude();
                myLocation.longitude = location.getLongitude();
                // Storing before posting lets subscribers read the new value from Global when the
                // event arrives. The event is posted from this background thread, so main-thread
                // subscribers need a thread mode that switches threads.
                Global.setMyLocation(myLocation);
                EventBus.getDefault().post(new LocationResultEvent());
            }
        }, "GaoDeMap").start();
    }
}
