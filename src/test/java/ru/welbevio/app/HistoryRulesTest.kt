package ru.welbevio.app

import android.location.Location
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LocationHistoryFetcher
import unnamed.MapScreenUtils
import unnamed.TrackData

/**
 * The rules of a history load (LocationHistoryFetcher, run on its own thread as
 * MapUtils.loadHistory starts it): the range sent, the track split at gaps, the 5-minute average
 * speed handed to the listener, and the error text.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryRulesTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server

    private class Result {
        var track: TrackData? = null
        var error: String? = null
        val latest = mutableListOf<Any?>()
    }

    private fun load(token: String, uid: String, from: Long, to: Long): Result {
        val result = Result()
        val thread = Thread(LocationHistoryFetcher(24L, { t: Any? -> result.track = t as TrackData; Unit }, { e: Any? -> result.error = e.toString(); Unit },
            { lat: Any?, lon: Any?, speed: Any?, at: Any? -> result.latest.addAll(listOf(lat, lon, speed, at)); Unit }, to, from, uid, token))
        thread.start()
        thread.join(10_000)
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    private fun metres(aLat: Double, aLon: Double, bLat: Double, bLon: Double): Double {
        val out = FloatArray(1)
        Location.distanceBetween(aLat, aLon, bLat, bLon, out)
        return out[0].toDouble()
    }

    @Test
    fun theRangeTheSplitAndTheFiveMinuteSpeed() {
        val world = MapWorld()
        val me = server.register("Анна")
        val vera = server.register("Вера")
        server.group(me, vera)
        val base = MapScreenUtils.startOfDay(System.currentTimeMillis()) - 24 * 3600_000L + 10 * 3600_000L
        // 10:00 and 10:01, then a gap of 9 minutes, then 10:10, 10:12 and 10:14 (the last five minutes)
        val points = listOf(0 to (59.9000 to 30.2000), 1 to (59.9010 to 30.2000), 10 to (59.9100 to 30.2000), 12 to (59.9110 to 30.2000), 14 to (59.9130 to 30.2000))
        for ((minute, at) in points) world.post(vera, at.first, at.second, base + minute * 60_000L)
        world.post(vera, 59.0, 30.0, base + 3 * 3600_000L)

        val result = load(me.deviceToken, vera.deviceUid, base - 60_000L, base + 3600_000L)
        // the range covers the morning only, oldest first, without the later point
        val track = result.track!!
        assertEquals(5, track.records.size)
        assertEquals(59.9000, track.records.first().point.latitude(), 1e-9)
        // more than three minutes apart starts a new segment
        assertEquals(listOf(2, 3), track.segments.map { it.size })
        // the listener gets the latest point and the distance of the last five minutes in km/h
        val lastFive = metres(59.9100, 30.2, 59.9110, 30.2) + metres(59.9110, 30.2, 59.9130, 30.2)
        assertEquals(59.9130, result.latest[0] as Double, 1e-9)
        assertEquals(30.2, result.latest[1] as Double, 1e-9)
        assertEquals(Math.rint(lastFive / 1000.0 * 12.0 * 10.0) / 10.0, result.latest[2] as Double, 1e-9)
        assertEquals(MapWorld.iso(base + 14 * 60_000L), result.latest[3])

        // a member who shares no group with the viewer: the server's refusal reaches onError
        val stranger = server.register("Олег")
        world.post(stranger, 59.0, 30.0, base)
        val refused = load(me.deviceToken, stranger.deviceUid, base - 60_000L, base + 3600_000L)
        assertTrue(refused.error!!.contains("HTTP 403"))
        assertEquals(null, refused.track)
    }
}
