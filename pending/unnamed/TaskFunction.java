package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One callback class for several uses, selected by caseId. The four captured fields are cast to
 * different types in each case, so caseId must match what the constructor received.
 */
public final class TaskFunction implements Callback1 {

    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskFunction(Object first, Object second, Object third, Object fourth, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.caseId) {
            case 0: {
                SessionHolder gameSession = (SessionHolder) this.first;
                RequestHolder ticketManager = (RequestHolder) this.second;
                Message streamInfo = (Message) this.third;
                Binding winnerCell = (Binding) this.fourth;
                DialogEvent dataBlock = (DialogEvent) p0;
                // Nothing is started for an inactive session, but DoneResult(1) is returned either
                // way.
                if (gameSession.isActive()) {
                    Scope coroutineScope = gameSession.scope;
                    Source successSignal = gameSession.successSignal;
                    Source abortSignal = gameSession.abortSignal;
                    DragState ticketRef = new DragState();
                    // The listener receives ticketRef before its value is set below. Callbacks
                    // fired during start() see its initial value, not the subscription.
                    PlacesListener ticketCallback = new PlacesListener(coroutineScope, successSignal, ticketRef, 17);
                    Channel streamingChannel = ticketManager.channel;
                    streamingChannel.start(streamInfo, winnerCell, ticketCallback, abortSignal);
                    Subscription disposableTicket = new Subscription(ticketManager, streamingChannel);
                    // The same subscription is stored on the request holder, on the ticket
                    // reference and on the session.
                    ticketManager.current.set(disposableTicket);
                    ticketRef.value = disposableTicket;
                    gameSession.subscription = disposableTicket;
                }
                return new DoneResult(1);
            }
            case 1: {
                FloatHolder lastInput = (FloatHolder) this.first;
                SmootherFilter movingAverageFilter = (SmootherFilter) this.second;
                FloatHolder valueBuffer = (FloatHolder) this.third;
                AnimationSpecHolder animationState = (AnimationSpecHolder) this.fourth;
                AnimationRunnable frameTimeSeconds = (AnimationRunnable) p0;
                float curValue = ((Number) frameTimeSeconds.value.getValue()).floatValue();
                // The delta is taken against the previous input before lastInput is overwritten
                // below.
                float inputDelta = curValue - lastInput.value;
                float smoothedDelta = movingAverageFilter.filter(inputDelta);
                lastInput.value = ((Number) frameTimeSeconds.value.getValue()).floatValue();
                valueBuffer.value = ((Number) frameTimeSeconds.spec.converter.convert(frameTimeSeconds.target)).floatValue();
                // Example: a raw delta of 2.0 against a smoothed 1.2 differs by 0.8, which exceeds
                // 0.5 and stops the animation.
                if (Math.abs(inputDelta - smoothedDelta) > 0.5f) {
                    frameTimeSeconds.running.setValue(Boolean.FALSE);
                    frameTimeSeconds.onCancel.invoke();
                }
                animationState.getClass();
                return Unit.INSTANCE;
            }
            case 2: {
                Boxed targetFrameTimeMs = (MutableState) this.first;
                TickState animationState = (TickState) this.second;
                FloatHolder valueBuffer = (FloatHolder) this.third;
                CoroutineScope currentFrameState = (CoroutineScope) this.fourth;
                long playTime = (Long) p0;
                Boxed targetTime = (Boxed) targetFrameTimeMs.getValue();
                // Without a target value, the frame time itself is used as progress.
                long targetProgress = targetTime != null ? ((Number) targetTime.getValue()).longValue() : playTime;
                // Restart all animations on the first frame or when the scale changed.
                if (animationState.startTime == Long.MIN_VALUE || valueBuffer.value != AnimationDriver.scaleOf(currentFrameState.context())) {
                    animationState.startTime = playTime;
                    MutableVector playTimeMs = animationState.animations;
                    Object[] nodes = playTimeMs.content;
                    int i = playTimeMs.size;
                    int nodeIdx = 0;
                    while (nodeIdx < i) {
                        AnimationNode node = (AnimationNode) nodes[nodeIdx];
                        node.restart = true;
                        nodeIdx++;
                    }
                    valueBuffer.value = AnimationDriver.scaleOf(currentFrameState.context());
                }
                float scaleFactor = valueBuffer.value;
                // Scale 0 jumps every node to its target value and flags it to restart once
                // scaling resumes.
                if (scaleFactor == 0.0f) {
                    MutableVector deltaTime = animationState.animations;
                    Object[] frameDelayMs = deltaTime.content;
                    int i2 = deltaTime.size;
                    for (int nodeIdx2 = 0; nodeIdx2 < i2; nodeIdx2++) {
                        AnimationNode node2 = (AnimationNode) frameDelayMs[nodeIdx2];
                        Object targetValue = node2.animation.targetValue;
                        node2.value.setValue(targetValue);
                        node2.restart = true;
                    }
                } else {
                    float leftWeight = targetProgress - animationState.startTime;
                    // Example: start 1000, progress 1600 and scale 2 give a scaled play time of
                    // 300.
                    long scaledPlayTime = (long) (leftWeight / scaleFactor);
                    MutableVector rightWeightsVisualization = animationState.animations;
                    Object[] weights = rightWeightsVisualization.content;
                    int j = rightWeightsVisualization.size;
                    boolean nodeCompleted = true;
                    for (int nodeIdx3 = 0; nodeIdx3 < j; nodeIdx3++) {
                        AnimationNode node3 = (AnimationNode) weights[nodeIdx3];
                        boolean nodeFinished = node3.finished;
                        if (!nodeFinished) {
                            node3.transition.pending.setValue(Boolean.FALSE);
                            if (node3.restart) {
                                node3.restart = false;
                                // A restarted node counts its time from this frame, so its first
                                // fraction is 0.
                                node3.startTime = scaledPlayTime;
                            }
                            long fraction = scaledPlayTime - node3.startTime;
                            Object newValue = node3.animation.valueAt(fraction);
                            node3.value.setValue(newValue);
                            nodeFinished = node3.animation.isFinishedAt(fraction);
                            node3.finished = nodeFinished;
                        }
                        if (!nodeFinished) {
                            nodeCompleted = false;
                        }
                    }
                    // Running stays true while any node is unfinished. An empty list sets it to
                    // false.
                    animationState.running.setValue(Boolean.valueOf(!nodeCompleted));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CollectorHolder collector = (CollectorHolder) this.first;
                CollectorCounter counter = (CollectorCounter) this.second;
                CollectorTiming functionStartTime = (CollectorTiming) this.third;
                CollectorErrorHandler errorHandler = (CollectorErrorHandler) this.fourth;
                DialogEvent entry = (DialogEvent) p0;
                collector.entry = new CollectorEntry(counter, functionStartTime, errorHandler);
                return new TaskResult(9, collector);
            }
            case 4: {
                SharedPreferences prefs = (SharedPreferences) this.first;
                String key = (String) this.second;
                MutableState tickers = (MutableState) this.third;
                MutableState savedToPrefs = (MutableState) this.fourth;
                Set newSet = (Set) p0;
                // A null set throws here, before any state or preference changes.
                newSet.getClass();
                tickers.setValue(newSet);
                // The state is updated before the asynchronous apply(). The saved flag is set
                // right after apply() is called, not when the write completes.
                prefs.edit().putStringSet(key, newSet).apply();
                savedToPrefs.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                SharedPreferences prefs = (SharedPreferences) this.first;
                MutableState activeChatGroup = (MutableState) this.second;
                MutableState groupName = (MutableState) this.third;
                MutableState saveActive = (MutableState) this.fourth;
                GroupInfo activeGroup = (GroupInfo) p0;
                activeGroup.getClass();
                String uid = activeGroup.groupUid;
                activeChatGroup.setValue(uid);
                String name = activeGroup.name;
                groupName.setValue(name);
                // The uid and name go to state and to preferences together. The status text is set
                // last.
                prefs.edit()
                        .putString("active_group_uid", uid)
                        .putString("active_group_name", name)
                        .apply();
                saveActive.setValue("Чат группы");
                return Unit.INSTANCE;
            }
            case 6: {
                SharedPreferences prefs = (SharedPreferences) this.first;
                Context ctx = (Context) this.second;
                MutableState reloadNeeded = (MutableState) this.third;
                MutableState colorTick = (MutableState) this.fourth;
                DialogEvent path = (DialogEvent) p0;
                path.getClass();
                Set nfcKeys = TrackUtils.setOf(
                        new String[]{
                                "history_stop_minutes",
                                "history_stop_radius_meters",
                                "track_smoothing_enabled",
                                "track_smoothing_strength_percent",
                                "track_smoothing_max_step_meters",
                                "track_spike_filter_enabled",
                                "track_spike_min_arm_meters",
                                "track_spike_return_max_meters",
                                "track_spike_min_detour_meters",
                                "location_max_accuracy_meters",
                                "location_gap_minutes",
                                "location_max_speed_kmh"
                        });
                Set setTickerCalled = TrackUtils.setOf(new String[]{
                        "location_arrow_interval_meters",
                        "location_arrow_scale_percent",
                        "track_opposite_gap_percent"});
                // The argument order matters. The three arrow and gap keys come before the twelve
                // track and location keys.
                SettingsChangeListener listener = new SettingsChangeListener(
                        setTickerCalled,
                        nfcKeys,
                        ctx,
                        prefs,
                        reloadNeeded,
                        colorTick
                );
                prefs.registerOnSharedPreferenceChangeListener(listener);
                return new DisposeCallback(prefs, 7, listener);
            }
            case 7: {
                Callback1 sendData = (Callback1) this.first;
                MutableState sentMsg = (MutableState) this.second;
                MutableState loadingData = (MutableState) this.third;
                MutableState loadingComplete = (MutableState) this.fourth;
                Message message = (Message) p0;
                message.getClass();
                Payload sentPayload = message.payload;
                // Text longer than 3000 UTF-16 chars is dropped silently, and no state changes.
                if (sentPayload.text.length() <= 3000) {
                    sentMsg.setValue(message);
                    sendData.invoke(sentPayload.text);
                    loadingData.setValue("");
                    ApiClient.setFlag(loadingComplete, false);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Iterable creators = (List) this.first;
                MutableState creatorId = (MutableState) this.second;
                MutableState loadedOutput = (MutableState) this.third;
                MutableState duplicatesDetected = (MutableState) this.fourth;
                Iterable devices = (List) p0;
                devices.getClass();
                // The output keeps one entry per input device, in the same order. Nothing is
                // removed.
                ArrayList uniqueList = new ArrayList(CollectionUtils.sizeOf(devices));

                for (DeviceEntry device : (Iterable<DeviceEntry>) devices) {
                    Iterator iterator = creators.iterator();
                    Object matchingDevice;
                    while (true) {
                        if (!iterator.hasNext()) {
                            matchingDevice = null;
                            break;
                        }
                        Object candidate = iterator.next();
                        ItemKeyProvider creatorCandidate = (ItemKeyProvider) candidate;
                        // The first creator with a non-blank uid equal to the device uid wins.
                        // Creators with blank uids never match.
                        if (TextUtils2.isBlank(creatorCandidate.deviceUid) || !AutofillKt.areEqual(creatorCandidate.deviceUid, device.uid)) {
                            continue;
                        }
                        matchingDevice = candidate;
                        break;
                    }
                    ItemKeyProvider matchingCreator = (ItemKeyProvider) matchingDevice;
                    String name = null;
                    if (matchingCreator != null) {
                        String name2 = matchingCreator.name;
                        name = name2 != null ? TextUtils2.trim(name2).toString() : null;
                    }
                    if (name == null) {
                        name = "";
                    }
                    // With no match, a null name or a blank trimmed name, the device's own name is
                    // kept.
                    if (TextUtils2.isBlank(name)) {
                        name = device.name;
                    }
                    uniqueList.add(DeviceEntry.copy(device, name, false, 5));
                }
                creatorId.setValue(uniqueList);
                loadedOutput.setValue(Boolean.FALSE);
                duplicatesDetected.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 9: {
                Context context = (Context) this.first;
                DropState resultFlag = (DropState) this.second;
                MutableState allGroups = (MutableState) this.third;
                MutableState loadedState = (MutableState) this.fourth;
                GroupsOnlineSnapshot result = (GroupsOnlineSnapshot) p0;
                ConcurrentHashMap coroutineScope = ApiClient.cache;
                // The state is published before the cache is written, so a caching failure does
                // not hold it back.
                allGroups.setValue(result);
                try {
                    JSONArray jsonGroups = new JSONArray();
                    for (AllGroupsOnlineMember member : (List<AllGroupsOnlineMember>) result.members) {
                        JSONObject jsonGroup = new JSONObject();
                        jsonGroup.put("device_uid", member.deviceUid);
                        jsonGroup.put("name", member.name);
                        jsonGroup.put("groups", new JSONArray(member.groupNames));
                        jsonGroup.put("connected", member.connected);
                        // Null coordinates and a null restriction flag are left out. org.json put
                        // with a null value also leaves a key out.
                        if (member.latitude != null) {
                            jsonGroup.put("latitude", member.latitude.doubleValue());
                        }
                        if (member.longitude != null) {
                            jsonGroup.put("longitude", member.longitude.doubleValue());
                        }
                        jsonGroup.put("battery", member.battery);
                        jsonGroup.put("speed_kmh", member.speedKmh);
                        jsonGroup.put("recorded_at", member.recordedAt);
                        jsonGroup.put("heartbeat_recorded_at", member.heartbeatRecordedAt);
                        if (member.backgroundRestricted != null) {
                            jsonGroup.put("background_restricted", member.backgroundRestricted.booleanValue());
                        }
                        jsonGroups.put(jsonGroup);
                    }
                    // Mode 0 is MODE_PRIVATE. Any exception while building or saving is swallowed,
                    // and the flags below are still set.
                    context
                            .getSharedPreferences("kto_gde", 0)
                            .edit()
                            .putString("all_groups_map_cache_v1", jsonGroups.toString())
                            .apply();
                } catch (Exception ignored) {
                }
                loadedState.setValue(Boolean.TRUE);
                resultFlag.value = true;
                return Unit.INSTANCE;
            }
            case 10: {
                GroupSession zone = (GroupSession) this.first;
                MutableState zoneId = (MutableState) this.second;
                MutableState zoneName = (MutableState) this.third;
                MutableState zoneRadiusMeters = (MutableState) this.fourth;
                GeoZone zoneResult = (GeoZone) p0;
                // A null result skips the field updates, but the flag is still set to TRUE.
                if (zoneResult != null) {
                    int id = zoneResult.id;
                    ConcurrentHashMap coroutineScope = ApiClient.cache;
                    zone.setInt(id);
                    zoneId.setValue(zoneResult.name);
                    // The radius passes through clamp with the bounds 50 and 500.
                    zoneName.setValue(PointerIdUtils.clamp(zoneResult.radiusMeters, 50, 500));
                }
                ConcurrentHashMap coroutineScope = ApiClient.cache;
                zoneRadiusMeters.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                FloatHolder consumed = (FloatHolder) this.first;
                DeltaConsumer deltaConsumer = (DeltaConsumer) this.second;
                ArrowUpdateDatasource datasource = (ArrowUpdateDatasource) this.third;
                StopCheck stopCheck = (StopCheck) this.fourth;
                AnimationRunnable animation = (AnimationRunnable) p0;
                ValueState currentValue = animation.value;
                Action onCancel = animation.onCancel;
                ValueState running = animation.running;
                // Example: value 10 with 4 already consumed gives a delta of 6. If the consumer
                // takes all 6, consumed becomes 10.
                float delta = ((Number) currentValue.getValue()).floatValue() - consumed.value;
                if (!ColorKt.isZero(delta)) {
                    // Stop when the consumer could not take the whole delta.
                    if (!ColorKt.isZero(delta - deltaConsumer.consume(datasource, delta))) {
                        running.setValue(Boolean.FALSE);
                        onCancel.invoke();
                        return Unit.INSTANCE;
                    }
                    consumed.value += delta;
                }
                // The stop check sees the running total, also after a zero delta.
                if ((Boolean) stopCheck.check(consumed.value)) {
                    running.setValue(Boolean.FALSE);
                    onCancel.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
