package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat

/**
 * The device's tracking status as the main screen shows it (refreshed every 5 s by CoroutineBlock
 * kind 9): location permissions, GPS and network providers, internet, the last GPS fix and the last
 * successful upload (prefs "kto_gde") and how many fixes wait in the upload queue.
 */
object AppStatus {
    @JvmStatic
    fun currentStatus(context: Context): DeviceDiagnosticsState {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val background = android.os.Build.VERSION.SDK_INT < 29 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val gps = runCatching { locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true }.getOrDefault(false)
        val network = runCatching { locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true }.getOrDefault(false)
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val internet = runCatching {
            connectivity?.getNetworkCapabilities(connectivity.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }.getOrDefault(false)
        val prefs = context.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)
        return DeviceDiagnosticsState(
            fine, background, gps, network, internet,
            prefs.getLong("last_gps_time_v1", 0L),
            prefs.getLong("last_server_success_time_v1", 0L),
            LocationQueue.size(context),
        )
    }
}
