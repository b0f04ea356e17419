// Stand-in for Google Play Services' com.google.android.gms.location.FusedLocationProviderClient
// (the Play Services location service cannot run here): a fused client fed from Android's own
// LocationManager. Last (and current) location is the newest last-known fix of the enabled
// providers; updates come from LocationManager listeners on every enabled provider, each fix
// handed to the callback as a LocationResult.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final Map<LocationCallback, List<LocationListener>> LISTENERS = new IdentityHashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location fix = locationManager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
            return Task.forResult(best);
        } catch (SecurityException e) {
            return Task.forException(e);
        }
    }

    /**
     * A one-shot current fix. The stand-in has no fresh-fix request of its own, so it answers with
     * the newest fix LocationManager holds (as getLastLocation), whatever the priority.
     */
    public Task<Location> getCurrentLocation(int priority, com.google.android.gms.tasks.CancellationToken cancellationToken) {
        return getLastLocation();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        List<LocationListener> listeners = new ArrayList<>();
        try {
            for (String provider : locationManager.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    continue;
                }
                LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                locationManager.requestLocationUpdates(provider, request.getIntervalMillis(), request.getMinUpdateDistanceMeters(), listener, looper);
                listeners.add(listener);
            }
        } catch (SecurityException e) {
            for (LocationListener listener : listeners) {
                locationManager.removeUpdates(listener);
            }
            return Task.forException(e);
        }
        synchronized (LISTENERS) {
            LISTENERS.put(callback, listeners);
        }
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        List<LocationListener> listeners;
        synchronized (LISTENERS) {
            listeners = LISTENERS.remove(callback);
        }
        if (listeners != null) {
            for (LocationListener listener : listeners) {
                locationManager.removeUpdates(listener);
            }
        }
        return Task.forResult(null);
    }
}
