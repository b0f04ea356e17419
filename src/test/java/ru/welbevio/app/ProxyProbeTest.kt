package ru.welbevio.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProxyProbeTest {
    @Test
    fun reachesStub() {
        val s = StubServer().start().install()
        s.route("GET", "/ping/(\\w+)") { r -> StubServer.Response.json(200, "{\"host\":\"" + r.host + "\",\"p\":\"" + r.params[0] + "\"}") }
        for (u in listOf("http://203.0.113.10:8000/ping/a", "https://auth.example/ping/b")) {
            val c = URL(u).openConnection() as HttpURLConnection
            println(u + " -> " + c.responseCode + " " + c.inputStream.readBytes().decodeToString())
        }
        println(s.log)
        s.stop()
    }
}
