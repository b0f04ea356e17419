/*
 * Drives audio calls end to end between the app under test, signed in as Anna, and a second
 * endpoint built in the test from a WebRTC PeerConnection that talks to the stub server's
 * /audio-call/ routes. The Peer class does that endpoint's signalling by hand: it creates an SDP
 * offer or answer, posts it and posts its gathered ICE candidates. It then polls the call status
 * and the remote candidates until its own ICE state reports CONNECTED. The tests follow
 * CallManager's state flow through RINGING, CALLING, CONNECTED and ENDED. The @Before and @After
 * hooks reset that singleton so no call carries over from one test to the next.
 */
package ru.welbevio.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import unnamed.CallManager
import unnamed.CallState
import unnamed.CallStateEnum
import stubserver.Accounts

/**
 * Audio calls between Anna's app (MainActivity) and Boris's device. Boris's side is the same
 * signalling done by hand over the WebRTC stand-in: his offer or answer, his ICE candidates, the
 * call's status.
 */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    @get:Rule(order = 0)
    val signedIn = SignedIn(login = null)
    private val server = signedIn.server
    /**
     * The accounts are registered while the test instance is constructed, before any test method
     * runs, on the server created by the SignedIn rule.
     */
    private val anna = server.register("anna", "Анна")
    private val boris = server.register("boris", "Борис")
    private val vera = server.register("vera", "Вера")
    /**
     * All three devices share one group, so each one appears on the others' maps and cards.
     */
    private val group = server.group(anna, boris, vera)

    @get:Rule
    val rule = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>

    /** Boris's (or [from]'s) end of a call: one stand-in PeerConnection and the server requests. */
    private inner class Peer(val from: Accounts.Device = boris) {
        // The observer fills this list as the connection gathers candidates; sendCandidates posts
        // whatever has been collected when it is called.
        val candidates = mutableListOf<IceCandidate>()
        // Updated by the observer callback; connect polls it to learn when the link is up.
        var ice = PeerConnection.IceConnectionState.NEW
        val connection: PeerConnection
        // Stays 0 until call() receives an id from the server or answer() finds one in the
        // background events; every later request path is built from it.
        var callId = 0

        init {
            // The factory must be initialised before builder().createPeerConnectionFactory() can
            // be used, so each Peer does this first.
            PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions
                .builder(ApplicationProvider.getApplicationContext()).createInitializationOptions())
            val factory = PeerConnectionFactory.builder().createPeerConnectionFactory()
            connection = factory.createPeerConnection(PeerConnection.RTCConfiguration(emptyList()), object : PeerConnection.Observer {
                override fun onIceCandidate(candidate: IceCandidate) {
                    candidates.add(candidate)
                }

                override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
                    ice = state
                }
            })
            // The audio track gives the offer or answer an audio section to negotiate.
            connection.addTrack(factory.createAudioTrack("boris", factory.createAudioSource(MediaConstraints())), listOf("boris"))
        }

        // Expects the create callback to fire before create returns, because made is read
        // immediately afterwards and dereferenced with !!. The result is also set as the local
        // description, which lets candidate gathering begin.
        private fun describe(create: (SdpObserver) -> Unit): SessionDescription {
            var made: SessionDescription? = null
            create(object : SdpObserver {
                override fun onCreateSuccess(description: SessionDescription) {
                    made = description
                }

                override fun onSetSuccess() {}
                override fun onCreateFailure(error: String) {}
                override fun onSetFailure(error: String) {}
            })
            connection.setLocalDescription(ignore, made!!)
            return made!!
        }

        // A no-op observer for set calls whose outcome the test does not check.
        private val ignore = object : SdpObserver {
            override fun onCreateSuccess(description: SessionDescription) {}
            override fun onSetSuccess() {}
            override fun onCreateFailure(error: String) {}
            override fun onSetFailure(error: String) {}
        }

        private fun sendCandidates() {
            for (c in candidates) {
                api("POST", "/audio-call/$callId/ice", JSONObject().put("candidate", c.sdp).put("sdp_mid", c.sdpMid)
                    .put("sdp_mline_index", c.sdpMLineIndex), from.deviceToken)
            }
        }

        // Caller side: the offer goes with the create request, candidates follow once the id is
        // known, and only then does ring make the call ring on the target.
        fun call(who: Accounts.Device) {
            val offer = describe { connection.createOffer(it, MediaConstraints()) }
            callId = JSONObject(api("POST", "/audio-call/", JSONObject().put("target_device_uid", who.deviceUid).put("sdp", offer.description), from.deviceToken)).getInt("id")
            sendCandidates()
            api("POST", "/audio-call/$callId/ring", JSONObject(), from.deviceToken)
        }

        /** Waits, as Boris's waiting device does, for the call that rings him, and accepts it. */
        fun answer() {
            waitFor("the server's answer") {
                // Reads the background event feed from its start and keeps the most recent
                // audio_call event, so the newest call is picked even if older ones are listed.
                val events = JSONArray(api("GET", "/background-events/?after_id=0&limit=100", null, from.deviceToken))
                (0 until events.length()).map { events.getJSONObject(it) }.lastOrNull { it.getString("event_type") == "audio_call" }
                    ?.let { callId = it.getInt("call_id") } != null
            }
            // The offer comes from the call's status and becomes the remote description before the
            // answer is created.
            val offer = status().getString("offer_sdp")
            connection.setRemoteDescription(ignore, SessionDescription(SessionDescription.Type.OFFER, offer))
            val answer = describe { connection.createAnswer(it, MediaConstraints()) }
            api("POST", "/audio-call/$callId/accept", JSONObject().put("sdp", answer.description), from.deviceToken)
            sendCandidates()
        }

        fun status() = JSONObject(api("GET", "/audio-call/$callId", null, from.deviceToken))

        /** Takes the other side's answer (when calling) and candidates until the stand-in connects. */
        fun connect() {
            waitFor("the server's answer") {
                val answer = status().getString("answer_sdp")
                // The answer is applied only once, while no remote description is set and the
                // server holds a non-empty answer_sdp. On the answering side the offer is already
                // the remote description, so this branch is skipped.
                if (connection.remoteDescription == null && answer.isNotEmpty()) {
                    connection.setRemoteDescription(ignore, SessionDescription(SessionDescription.Type.ANSWER, answer))
                }
                // after_id=0 returns every remote candidate on each poll, so the same candidates
                // can be added again on every pass.
                val remote = JSONArray(api("GET", "/audio-call/$callId/ice?after_id=0", null, from.deviceToken))
                for (i in 0 until remote.length()) {
                    val c = remote.getJSONObject(i)
                    connection.addIceCandidate(IceCandidate(c.optString("sdp_mid"), c.getInt("sdp_mline_index"), c.getString("candidate")))
                }
                ice == PeerConnection.IceConnectionState.CONNECTED
            }
        }

        fun end() = api("POST", "/audio-call/$callId/end", JSONObject().put("reason", "hangup"), from.deviceToken)
    }

    @Before
    fun noCallYet() {
        // CallManager is a singleton that outlives each test, so its context and call state are
        // cleared before the test begins.
        CallManager.appContext = null
        CallManager.resetCall(CallState(null, 0, null, null, null, 127))
    }

    @After
    fun stop() {
        // The activity is closed first, and then the call state is cleared again so that an
        // unfinished call does not reach the next test.
        scenario.close()
        CallManager.resetCall(CallState(null, 0, null, null, null, 127))
    }

    private fun start() {
        signIn(anna, group)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
    }

    private fun state() = (CallManager.stateFlow.value as CallState).state

    @Test
    fun anIncomingCallRingsAndAcceptingConnectsBothUntilOneEnds() {
        start()
        val peer = Peer()
        peer.call(anna)
        rule.waitIdling { state() == CallStateEnum.RINGING }
        rule.waitForIdle()
        // An incoming call opens the «Позвонить» screen, which shows the caller's name.
        assertEquals("Позвонить", rule.title())
        rule.onNodeWithText("Борис").assertExists()

        rule.onNodeWithText("Ответить").performClick()
        peer.connect()
        rule.waitIdling { state() == CallStateEnum.CONNECTED }
        // Once both sides connect, the server also reports the call as active.
        assertEquals("active", peer.status().getString("status"))

        // speaker and microphone switches
        rule.waitShown("Динамик")
        rule.onNodeWithText("Динамик").performClick()
        rule.waitShown("Динамик ✓")
        rule.onNodeWithText("Микрофон").performClick()
        rule.waitShown("Включить микрофон")
        // Both toggles are read from a single snapshot of the state flow, taken after the UI has
        // shown both changes.
        val during = CallManager.stateFlow.value as CallState
        assertEquals(true, during.speakerOn && during.micMuted)

        rule.onNodeWithText("Завершить").performClick()
        rule.waitIdling { state() == CallStateEnum.ENDED && peer.status().getString("status") == "ended" }
        rule.waitShown("Звонок завершён")
        // Ending the call turns the speaker off again.
        assertEquals(false, (CallManager.stateFlow.value as CallState).speakerOn)
    }

    @Test
    fun anOutgoingCallConnectsAndEndsWhenTheOtherSideHangsUp() {
        start()
        // Вера's call, given up before it is answered, is over when Борис's card is opened
        Peer(vera).apply { call(anna) }.let { rule.waitIdling { state() == CallStateEnum.RINGING }; it.end() }
        rule.waitIdling { state() == CallStateEnum.ENDED }
        // Combining hasText with isSelectable picks the «Карта» tab rather than other text with
        // the same word.
        rule.onNode(hasText("Карта") and isSelectable()).performClick()
        // the card's «Позвонить» opens the call screen for Борис, whose «Позвонить» dials him
        rule.openCard("Борис", "Позвонить")
        rule.waitShown("Борис")
        assertFalse(rule.shown("Вера") || rule.shown("Звонок завершён"))
        rule.tap("Позвонить")
        rule.waitIdling { state() == CallStateEnum.CALLING }
        rule.waitShown("Отменить вызов")

        val peer = Peer()
        // answer finds the call that Anna's app placed, through Boris's background events, and
        // accepts it with his own SDP.
        peer.answer()
        peer.connect()
        rule.waitIdling { state() == CallStateEnum.CONNECTED }

        peer.end()
        rule.waitIdling { state() == CallStateEnum.ENDED }
        rule.waitShown("Звонок завершён")
    }

    @Test
    fun aCallTheCallerGivesUpIsMissedAndARejectedOneIsNot() {
        start()
        Peer().apply { call(anna) }.let { first ->
            rule.waitIdling { state() == CallStateEnum.RINGING }
            first.end()
        }
        rule.waitIdling { state() == CallStateEnum.ENDED }
        // Moves the compose clock forward one second before looking for the missed-call count.
        rule.mainClock.advanceTimeBy(1_000)
        rule.waitShown("Пропущенные звонки: 1")
        // Борис's card counts it on «Позвонить»
        rule.onNode(hasText("Карта") and isSelectable()).performClick()
        // The card's button carries the count «(1)»; opening the call screen from it resets the
        // stored missed count for Boris's device to 0.
        rule.openCard("Борис", "Позвонить (1)")
        assertEquals(0, prefs.getInt("missed_audio_call_from_${boris.deviceUid}", 0))

        val second = Peer().apply { call(anna) }
        rule.waitIdling { state() == CallStateEnum.RINGING }
        rule.onNodeWithText("Отклонить").performClick()
        rule.waitIdling { second.status().getString("status") == "rejected" }
        rule.mainClock.advanceTimeBy(1_000)
        rule.waitForIdle()
        // A call Anna rejects does not raise the missed count, which stays at 1.
        rule.onNodeWithText("Пропущенные звонки: 1").assertExists()
        assertEquals(CallStateEnum.ENDED, state())
    }
}
