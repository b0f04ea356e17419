package ru.welbevio.app

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubserver.Accounts
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

internal val app: Application get() = ApplicationProvider.getApplicationContext()

internal val prefs get() = app.getSharedPreferences("kto_gde", Context.MODE_PRIVATE)

/**
 * Registers a device on the replacement server (tests begin behind the sign-in and the licence
 * check); with [signedIn] its session is stored where the app reads it.
 */
internal fun register(server: StubServer, name: String, signedIn: Boolean): Accounts.Device {
    val connection = URL("http://203.0.113.10:8000/auth/register").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use {
        it.write(JSONObject().put("login", name).put("password", "secret-$name").put("name", name).toString().toByteArray())
    }
    val session = JSONObject(connection.inputStream.bufferedReader().readText())
    if (signedIn) {
        prefs.edit().putString("token", session.getString("token")).putString("device_uid", session.getString("device_uid")).commit()
    }
    return server.accounts.deviceByUid(session.getString("device_uid"))
}

/** Waits (bounded, real time) for the app's background threads, running the main looper meanwhile. */
internal fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.nanoTime() + 10_000_000_000L
    while (!condition()) {
        check(System.nanoTime() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The system's part: runs the service the app asked to start (Robolectric only records the request). */
internal fun runStartedService(): ServiceController<LocationTrackingService> {
    val intent = shadowOf(app).nextStartedService
    checkNotNull(intent) { "the app started no service" }
    check(intent.component?.className == LocationTrackingService::class.java.name) { "started $intent" }
    return Robolectric.buildService(LocationTrackingService::class.java, intent).create().startCommand(0, 1)
}

internal val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

/** A GPS fix as the LocationManager shadow reports it. */
internal fun fix(lat: Double, lon: Double, time: Long, altitude: Double? = null) = Location(LocationManager.GPS_PROVIDER).apply {
    latitude = lat
    longitude = lon
    this.time = time
    accuracy = 5f
    if (altitude != null) this.altitude = altitude
}

internal fun report(location: Location) {
    shadowOf(locationManager).simulateLocation(location)
    shadowOf(Looper.getMainLooper()).idle()
}
