/*
 * Static, process-wide controller for one audio call at a time. It keeps the peer, call id, token
 * and ICE cursor in static fields and publishes CallState values to a StateFlow, always on the
 * main thread. Around AudioCallSession it drives the dial tone, ringtone and wake locks. Calls are
 * started only from suitable states, and endCall, rejectCall and failCall all end in resetCall,
 * which tears down audio and per-call data before publishing the final state. initFactory must run
 * before any WebRTC use, and fetchJson and postJson perform the HTTP exchanges with a device-token
 * header.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.webrtc.BuiltinAudioDecoderFactoryFactory;
import org.webrtc.BuiltinAudioEncoderFactoryFactory;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.audio.JavaAudioDeviceModule;

public abstract class CallManager {
    /**
     * Holds the current call state for observers. It starts as the same empty CallState that
     * resetIfIdle publishes again.
     */
    public static final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new CallState(null, 0, null, null, null, 127));

    /**
     * Built once by initFactory and null until then.
     */
    public static PeerConnectionFactory factory;

    /**
     * Also acts as the run-once guard for initFactory. A null value means WebRTC has not been
     * initialised and that ringtone playback and missed-call recording do nothing.
     */
    public static Context appContext;
    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    public static final AtomicBoolean busy = new AtomicBoolean(false);

    public static MediaPlayer ringtonePlayer;

    public static ToneGenerator toneGenerator;

    public static PowerManager.WakeLock incomingWakeLock;

    public static PowerManager.WakeLock callWakeLock;
    /**
     * Call id that pingCallSession has already acted on, so each id sends at most one request.
     * Zero means none, and resetCall and resetIfIdle set it back to zero.
     */
    public static volatile int lastDialedCallId = 0;

    public static String peerId = "";
    /**
     * Zero means the server has not yet assigned an id. endCall, rejectCall and pingCallSession
     * contact the server only when this is positive.
     */
    public static int callId;
    public static String peerName = "";
    public static String peerNumber = "";
    public static String callToken = "";
    /**
     * Highest ICE event id fetched so far. It is sent as after_id so that each poll returns only
     * newer candidates.
     */
    public static int lastIceEventId;

    /**
     * resetCall and resetIfIdle lock each of these lists on itself while clearing it.
     */
    public static final ArrayList pendingSignals = new ArrayList<>();
    /**
     * Remote ICE candidates that fetchRemoteCandidates gathers for the current call.
     */
    public static final ArrayList iceCandidates = new ArrayList<>();

    public static void startOutgoingCall(final Context context, final String peerId, final String peerNumber, final String peerName) {
        initFactory(context);
        // A new call starts only from IDLE, ENDED or ERROR, so a call in progress is never
        // replaced.
        final Set<CallStateEnum> callStateEnums = SetsKt.setOf(new CallStateEnum[]{CallStateEnum.IDLE, CallStateEnum.ENDED, CallStateEnum.ERROR});
        if (!(callStateEnums.contains(((CallState) stateFlow.getValue()).state)))
            return;
        // Per-call fields are reset before validation, so even a rejected start leaves nothing
        // from an earlier call.
        CallManager.peerId = peerId;
        CallManager.callId = 0;
        CallManager.peerName = peerName;
        CallManager.peerNumber = peerNumber;
        CallManager.callToken = "";
        CallManager.lastIceEventId = 0;
        CallManager.pendingSignals.clear();
        CallManager.iceCandidates.clear();
        // Both the peer id and the peer number must be non-blank. Otherwise the call moves to
        // ERROR before any tone or audio starts.
        if (!(!StringsKt.isBlank(CallManager.peerId)) || !(!StringsKt.isBlank(peerNumber))) {
            failCall("Не удалось определить участника звонка");
            return;
        }
        CallManager.publishState(new CallState(CallStateEnum.CALLING, 0, peerName, peerNumber, "Вызов...", 98));
        // Releases any generator left from an earlier call before a new one is created.
        CallManager.stopDialTone();
        try {
            CallManager.toneGenerator = new ToneGenerator(0, 80);
            final ToneGenerator toneGenerator = CallManager.toneGenerator;
            if (toneGenerator != null) {
                toneGenerator.startTone(23);
            }
        } catch (final Exception exception) {
            // A tone failure only removes the tone. The call itself goes ahead without it.
            CallManager.stopDialTone();
        }
        // If the audio session cannot start, failCall tears everything down and publishes ERROR.
        if (!AudioCallSession.startOutgoing(context)) {
            failCall("Не удалось создать аудиосоединение");
        }
    }

    public static void acceptIncomingCall(final Context context, final String peerId) {
        initFactory(context);
        // Accepting works only while RINGING with an assigned call id and a non-blank token. Any
        // other call is ignored without a state change.
        if (((CallState) CallManager.stateFlow.getValue()).state == CallStateEnum.RINGING
                && CallManager.callId > 0 && !StringsKt.isBlank(CallManager.callToken)) {
            CallManager.peerId = peerId;
            // The ringtone and the incoming wake lock exist only for the ringing phase, so both
            // are released before connecting.
            CallManager.stopRingtone();
            try {
                final PowerManager.WakeLock incomingWakeLock = CallManager.incomingWakeLock;
                if (incomingWakeLock != null && incomingWakeLock.isHeld()) {
                    final PowerManager.WakeLock incomingWakeLock2 = CallManager.incomingWakeLock;
                    if (incomingWakeLock2 != null) {
                        incomingWakeLock2.release();
                    }
                }
            } catch (final Exception ex) {
            }
            CallManager.incomingWakeLock = null;
            // Builds the new state from the current one with CONNECTING, keeping the peer details
            // already shown.
            CallManager.publishState(CallState.copy((CallState) CallManager.stateFlow.getValue(), CallStateEnum.CONNECTING, false, false, 110));
            if (!AudioCallSession.answerIncoming(context)) {
                failCall("Не удалось создать аудиосоединение");
            }
        }
    }

    public static void initFactory(Context context) {
        // A non-null appContext means initialisation has already run, so later calls return at
        // once.
        if (CallManager.appContext != null)
            return;
        CallManager.appContext = context.getApplicationContext();
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context.getApplicationContext()).createInitializationOptions());
        final PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        final JavaAudioDeviceModule module = JavaAudioDeviceModule.builder(context.getApplicationContext()).createAudioDeviceModule();
        CallManager.factory = PeerConnectionFactory.builder().setOptions(options).setAudioDeviceModule(module)
                .setAudioEncoderFactoryFactory(new BuiltinAudioEncoderFactoryFactory()).setAudioDecoderFactoryFactory(new BuiltinAudioDecoderFactoryFactory())
                .createPeerConnectionFactory();
        // The factory holds its own reference to the audio module
        module.release();
    }

    public static void publishState(final CallState newState) {
        // StateFlow writes happen on the main thread. The value is set directly when already there
        // and posted to the main handler otherwise.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            stateFlow.setValue(newState);
            return;
        }
        CallManager.mainHandler.post(new MainThreadTask(3, newState));
    }

    public static void stopDialTone() {
        // The field is cleared first, so a second call does nothing. Stop and release failures are
        // ignored so that teardown always completes.
        final ToneGenerator toneGenerator = CallManager.toneGenerator;
        CallManager.toneGenerator = null;
        if (toneGenerator == null)
            return;
        try {
            toneGenerator.stopTone();
        } catch (final Exception exception) {
        }
        try {
            toneGenerator.release();
        } catch (final Exception exception) {
        }
    }

    public static void failCall(final String value) {
        // Turns any failure into an ERROR state carrying the given message, while keeping the peer
        // name and number for display.
        CallManager.resetCall(new CallState(CallStateEnum.ERROR, 0, CallManager.peerName, CallManager.peerNumber, value, 98));
    }

    public static void resetCall(final CallState state) {
        // Teardown runs in this order: audio session, tones, incoming wake lock, audio routing,
        // then per-call fields. The new state is published last, so observers see it only after
        // cleanup.
        AudioCallSession.close();
        CallManager.stopDialTone();
        CallManager.stopRingtone();
        try {
            final PowerManager.WakeLock incomingWakeLock = CallManager.incomingWakeLock;
            if (incomingWakeLock != null && incomingWakeLock.isHeld()) {
                final PowerManager.WakeLock incomingWakeLock2 = CallManager.incomingWakeLock;
                if (incomingWakeLock2 != null) {
                    incomingWakeLock2.release();
                }
            }
        } catch (final Exception ex) {
        }
        CallManager.incomingWakeLock = null;
        CallManager.lastDialedCallId = 0;
        final Context appContext = CallManager.appContext;
        if (appContext != null) {
            try {
                final Object systemService = appContext.getSystemService("audio");
                // getClass throws if the service is null, and the surrounding catch absorbs that.
                systemService.getClass();
                final AudioManager audioManager = (AudioManager) systemService;
                // From API 31 the communication device is cleared; older releases turn the
                // speakerphone off instead. Mode 0 then returns audio to normal.
                if (Build.VERSION.SDK_INT >= 31) {
                    try {
                        audioManager.clearCommunicationDevice();
                    } catch (final Exception exception) {
                    }
                }
                else {
                    audioManager.setSpeakerphoneOn(false);
                }
                audioManager.setMode(0);
            }
            catch (final Exception exception2) {
            }
        }
        CallManager.callId = 0;
        CallManager.callToken = "";
        CallManager.lastIceEventId = 0;
        synchronized (CallManager.pendingSignals) {
            CallManager.pendingSignals.clear();
        }
        synchronized (CallManager.iceCandidates) {
            CallManager.iceCandidates.clear();
        }
        CallManager.publishState(state);
    }

    public static void endCall(final String value) {
        // The id and peer are read before resetCall clears them. The server is notified on a
        // background thread only when an id exists, while local teardown always happens.
        final int callId = CallManager.callId;
        final String peerId = CallManager.peerId;
        if (callId > 0 && !StringsKt.isBlank(peerId)) {
            new Thread(new CallEndRequest(callId, peerId, value)).start();
        }
        CallManager.resetCall(new CallState(CallStateEnum.ENDED, 0, CallManager.peerName, CallManager.peerNumber, "Звонок завершён", 98));
    }

    public static void rejectCall() {
        final int callId = CallManager.callId;
        final String peerId = CallManager.peerId;
        if (callId > 0 && !StringsKt.isBlank(peerId)) {
            // Follows the same pattern as endCall but sends a CallActionRequest with 1 instead of
            // an end request.
            new Thread(new CallActionRequest(callId, 1, peerId)).start();
        }
        CallManager.resetCall(new CallState(CallStateEnum.ENDED, 0, CallManager.peerName, CallManager.peerNumber, "Звонок отклонён", 98));
    }

    public static void startRingtone() {
        final Context appContext = CallManager.appContext;
        // Does nothing before initFactory has stored the application context.
        if (appContext == null) {
            return;
        }
        CallManager.stopRingtone();
        try {
            // Uses the user's ringtone and falls back to the system default when none is set.
            Uri actualDefaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(appContext, 1);
            if (actualDefaultRingtoneUri == null)
                actualDefaultRingtoneUri = RingtoneManager.getDefaultUri(1);
            final MediaPlayer player = new MediaPlayer();
            // Tags playback as a notification ringtone (usage 6) with sonification content (type
            // 4), so the system routes and mixes it as a ringer.
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(6).setContentType(4).build());
            player.setDataSource(appContext, actualDefaultRingtoneUri);
            player.setLooping(true);
            player.setOnPreparedListener(new RingtonePreparedListener());
            player.setOnErrorListener(new RingtoneErrorListener());
            // The player is stored before prepareAsync, so stopRingtone can release it even while
            // it is still preparing.
            CallManager.ringtonePlayer = player;
            player.prepareAsync();
        } catch (final Exception exception) {
            // Any setup failure releases the partly built player.
            CallManager.stopRingtone();
        }
    }

    public static void stopRingtone() {
        // Same take-and-clear pattern as stopDialTone. Stop, reset and release each have their own
        // try, so one failure never skips the later steps.
        final MediaPlayer ringtonePlayer = CallManager.ringtonePlayer;
        CallManager.ringtonePlayer = null;
        if (ringtonePlayer == null)
            return;
        try {
            if (ringtonePlayer.isPlaying()) {
                ringtonePlayer.stop();
            }
        } catch (final Exception ex) {
        }
        try {
            ringtonePlayer.reset();
        } catch (final Exception ex2) {
        }
        try {
            ringtonePlayer.release();
        } catch (final Exception ex3) {
        }
    }

    public static void acquireIncomingWakeLock(final Context context) {
        try {
            // Any lock still held is released and replaced, so at most one incoming lock exists at
            // a time.
            final PowerManager.WakeLock incomingWakeLock = CallManager.incomingWakeLock;
            if (incomingWakeLock != null && incomingWakeLock.isHeld()) {
                incomingWakeLock.release();
            }
        } catch (final Exception ex) {
        }
        CallManager.incomingWakeLock = null;
        try {
            final Object systemService = context.getSystemService("power");
            systemService.getClass();
            // Bright screen lock that wakes the device, held for at most 30 seconds
            final PowerManager.WakeLock incomingWakeLock3 = ((PowerManager)systemService).newWakeLock(805306378, "WelbeVio:IncomingAudioCall");
            // Not reference counted, so a single release frees it no matter how many acquires came
            // before.
            incomingWakeLock3.setReferenceCounted(false);
            incomingWakeLock3.acquire(30000L);
            CallManager.incomingWakeLock = incomingWakeLock3;
        } catch (final Exception ex2) {
            CallManager.incomingWakeLock = null;
        }
    }

    public static void releaseCallWakeLock() {
        try {
            // Releases only when held. The field is cleared even if release throws.
            final PowerManager.WakeLock callWakeLock = CallManager.callWakeLock;
            if (callWakeLock != null && callWakeLock.isHeld()) {
                final PowerManager.WakeLock callWakeLock2 = CallManager.callWakeLock;
                if (callWakeLock2 != null) {
                    callWakeLock2.release();
                }
            }
        } catch (final Exception ex) {
        }
        CallManager.callWakeLock = null;
    }

    public static void recordMissedCall() {
        final Context appContext = CallManager.appContext;
        // Does nothing until initFactory has stored the application context.
        if (appContext == null)
            return;
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("kto_gde", 0);
        final int missedCount = sharedPreferences.getInt("missed_audio_call_count_v1", 0);
        final String number = StringsKt.trim((CharSequence) CallManager.peerNumber).toString();
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        // Counters are capped at 9999
        final int newCount = missedCount + 1;
        // Each counter stops at 9999. For example, a stored 41 becomes 42, while a stored 9999
        // stays at 9999.
        final SharedPreferences.Editor editor = edit.putInt("missed_audio_call_count_v1", newCount > 9999 ? 9999 : newCount);
        // The trimmed number keys a per-caller counter. A blank number updates only the total.
        if (!StringsKt.isBlank(number)) {
            final String key = "missed_audio_call_from_".concat(number);
            final int fromCount = sharedPreferences.getInt(key, 0) + 1;
            editor.putInt(key, fromCount <= 9999 ? fromCount : 9999);
        }
        // apply saves both counters in one asynchronous write.
        editor.apply();
    }

    public static void fetchRemoteCandidates(final int id, final String token) throws Exception {
        // Ignores stale requests: the id must be positive and still be the current call.
        if (id <= 0 || CallManager.callId != id)
            return;
        final JSONArray jsonArray = new JSONArray(fetchJson("http://203.0.113.10:8000/audio-call/" + id + "/ice?after_id=" + CallManager.lastIceEventId, token));
        for (int length = jsonArray.length(), i = 0; i < length; ++i) {
            final JSONObject json = jsonArray.getJSONObject(i);
            final int eventId = json.optInt("id", 0);
            final String candidate = json.optString("candidate", "");
            candidate.getClass();
            if (!StringsKt.isBlank(candidate)) {
                String sdpMid;
                int sdpMLineIndex;
                // A missing or JSON-null sdp_mid becomes null, and a missing or null line index
                // becomes 0.
                if (json.has("sdp_mid") && !json.isNull("sdp_mid")) {
                    sdpMid = json.optString("sdp_mid", null);
                }
                else {
                    sdpMid = null;
                }
                if (json.has("sdp_mline_index") && !json.isNull("sdp_mline_index")) {
                    sdpMLineIndex = json.optInt("sdp_mline_index", 0);
                }
                else {
                    sdpMLineIndex = 0;
                }
                // The id is checked again before each add, so candidates for a call that ended
                // during the loop are dropped.
                if (CallManager.callId != id) {
                    return;
                }
                final IceCandidate iceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, candidate);
                synchronized (CallManager.iceCandidates) {
                    CallManager.iceCandidates.add(iceCandidate);
                }
            }
            // The cursor only moves forward, including for entries with a blank candidate. For
            // example, cursor 7 with events 8 and 9 ends at 9, while an event with id 5 leaves it
            // at 7.
            if (eventId > CallManager.lastIceEventId) {
                CallManager.lastIceEventId = eventId;
            }
        }
    }

    public static void pingCallSession() {
        final int callId = CallManager.callId;
        final String peerId = CallManager.peerId;
        // Skips when there is no id, no peer, or the id has already been handled, so each call id
        // sends at most one request.
        if (callId <= 0 || StringsKt.isBlank(peerId) || CallManager.lastDialedCallId == callId)
            return;
        // The id is recorded before the state check, so the cancel path also counts as handled.
        CallManager.lastDialedCallId = callId;
        // the caller gave up before the server named the call: end it there instead of ringing the callee
        if (((CallState) CallManager.stateFlow.getValue()).state != CallStateEnum.CALLING) {
            new Thread(new CallEndRequest(callId, peerId, "cancelled")).start();
            return;
        }
        // Still CALLING, so a CallActionRequest with 0 is sent on a background thread.
        new Thread(new CallActionRequest(callId, 0, peerId)).start();
    }

    public static void resetIfIdle() {
        // Clears leftovers only after a call has finished. An active call is left untouched.
        if (((CallState) CallManager.stateFlow.getValue()).state != CallStateEnum.IDLE
                && ((CallState) CallManager.stateFlow.getValue()).state != CallStateEnum.ENDED
                && ((CallState) CallManager.stateFlow.getValue()).state != CallStateEnum.ERROR)
            return;
        CallManager.lastDialedCallId = 0;
        CallManager.stopDialTone();
        CallManager.callId = 0;
        CallManager.peerName = "";
        CallManager.peerNumber = "";
        CallManager.callToken = "";
        CallManager.lastIceEventId = 0;
        synchronized (CallManager.pendingSignals) {
            CallManager.pendingSignals.clear();
        }
        // Publishes the same empty state used as the initial value.
        CallManager.publishState(new CallState(null, 0, null, null, null, 127));
    }

    public static String fetchJson(final String url, final String token) throws Exception {
        final URLConnection openConnection = new URL(url).openConnection();
        openConnection.getClass();
        final HttpURLConnection connection = (HttpURLConnection) openConnection;
        try {
            connection.setRequestMethod("GET");
            // Connect and read each time out after 8 seconds.
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("x-device-token", token);
            final int responseCode = connection.getResponseCode();
            InputStream inputStream;
            // For non-2xx responses the error stream is read instead, so the server's text can go
            // into the exception message.
            if (200 <= responseCode && responseCode < 300) {
                inputStream = connection.getInputStream();
            } else {
                inputStream = connection.getErrorStream();
            }
            // getClass throws when no stream is available, and that error reaches the caller.
            inputStream.getClass();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
            final String all;
            try {
                all = TextStreamsKt.readText(reader);
            } catch (final Throwable t) {
                // Closes the reader while keeping the read error as the one rethrown.
                CloseableKt.closeFinally(reader, t);
                throw t;
            }
            reader.close();
            final Context appContext = CallManager.appContext;
            if (appContext != null) {
                // Traffic is recorded for both outcomes before the status check. Token bytes count
                // as sent and body bytes as received.
                TrafficTracker.KIND_2.recordTraffic(appContext, url, token.getBytes(Charsets.UTF_8).length, all.getBytes(Charsets.UTF_8).length);
            }
            final boolean b = 200 <= responseCode && responseCode < 300;
            if (!b) {
                // For example, a 404 response with body {} throws "HTTP 404: {}".
                throw new Exception("HTTP " + responseCode + ": " + all);
            }
            return all;
        }
        finally {
            // Disconnect runs on every path, including thrown exceptions.
            connection.disconnect();
        }
    }

    public static void postJson(final String url, final JSONObject body, final String token) throws Exception {
        final URLConnection openConnection = new URL(url).openConnection();
        openConnection.getClass();
        final HttpURLConnection connection = (HttpURLConnection)openConnection;
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            // Enables the request body, which is sent as UTF-8 JSON bytes.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("x-device-token", token);
            final byte[] bytes = body.toString().getBytes(Charsets.UTF_8);
            bytes.getClass();
            final OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write(bytes);
            } catch (final Throwable t) {
                // Closes the stream while keeping the write error as the one rethrown.
                CloseableKt.closeFinally(outputStream, t);
                throw t;
            }
            outputStream.close();
            final int responseCode = connection.getResponseCode();
            InputStream inputStream;
            if (200 <= responseCode && responseCode < 300) {
                inputStream = connection.getInputStream();
            }
            else {
                inputStream = connection.getErrorStream();
            }
            inputStream.getClass();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192);
            final String all;
            try {
                all = TextStreamsKt.readText(reader);
            } catch (final Throwable t) {
                CloseableKt.closeFinally(reader, t);
                throw t;
            }
            reader.close();
            final Context appContext = CallManager.appContext;
            if (appContext != null) {
                // Records the size of the request body as sent, unlike fetchJson, which counts the
                // token.
                TrafficTracker.KIND_2.recordTraffic(appContext, url, bytes.length, all.getBytes(Charsets.UTF_8).length);
            }
            if (200 <= responseCode && responseCode < 300) {
                // The response body is only checked to be valid JSON
                if (StringsKt.isBlank(all)) {
                    new JSONObject();
                    return;
                }
                new JSONObject(all);
                return;
            }
            else {
                // Non-2xx responses throw with the status code and the body text, after the
                // traffic has been recorded.
                throw new Exception("HTTP " + responseCode + ": " + all);
            }
        }
        finally {
            connection.disconnect();
        }
    }

    public CallManager() {
    }
}
