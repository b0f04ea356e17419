/*
 * Adapts Android LocationListener callbacks to LocationTrackingService. Each new fix is forwarded
 * to onLocationFix with a source label of "SYSTEM:" plus the provider name. Provider enable,
 * disable and status events are only logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import ru.welbevio.app.LocationTrackingService;

public final class LocationListenerAdapter implements LocationListener {
    public final LocationTrackingService service;

    public LocationListenerAdapter(LocationTrackingService locationTrackingService) {
        this.service = locationTrackingService;
    }

    @Override
    public final void onLocationChanged(Location location) {
        // getClass() makes a null location fail before the provider is read.
        location.getClass();
        String provider = location.getProvider();
        // A null provider is labelled "unknown", which gives "SYSTEM:unknown".
        if (provider == null) {
            provider = "unknown";
        }
        String str = "SYSTEM:" + provider;
        int i = LocationTrackingService.serviceState;
        this.service.onLocationFix(location, str);
    }

    @Override
    public final void onProviderDisabled(String provider) {
        provider.getClass();
        Log.d("LocationTrackingService", "SYSTEM provider disabled=" + provider);
    }

    @Override
    public final void onProviderEnabled(String provider) {
        provider.getClass();
        Log.d("LocationTrackingService", "SYSTEM provider enabled=" + provider);
    }

    @Override
    public final void onStatusChanged(String provider, int i, Bundle bundle) {
        // There is no null check here, so a null provider is logged as the text "null".
        Log.d("LocationTrackingService", "SYSTEM status provider=" + provider + " status=" + i);
    }
}
