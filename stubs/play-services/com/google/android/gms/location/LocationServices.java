// Stand-in for Google Play Services' com.google.android.gms.location.LocationServices (the
// Play Services location service cannot run here).
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
