/*
 * Bundles seven one-argument callbacks behind caseId, each reading its four captured objects in a
 * fixed order plus the invoke argument. They update Compose states, write SharedPreferences with
 * apply, and register a preferences listener whose removal object goes back to the effect scope.
 * They also drop over-long messages, merge devices with member names and cache a groups snapshot
 * as JSON. Any caseId outside 4 to 10 throws IllegalArgumentException, and in cases 4 to 8 the
 * getClass call makes a null argument fail before any state changes.
 */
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
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class TaskFunction implements Function1 {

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
            case 4: {
                SharedPreferences prefs = (SharedPreferences) this.first;
                String key = (String) this.second;
                MutableState tickers = (MutableState) this.third;
                MutableState savedToPrefs = (MutableState) this.fourth;
                Set newSet = (Set) p0;
                newSet.getClass();
                // The state is updated before the write, and apply writes to disk asynchronously,
                // so the saved flag is set without waiting for the file.
                tickers.setValue(newSet);
                prefs.edit().putStringSet(key, newSet).apply();
                savedToPrefs.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5: {
                SharedPreferences prefs = (SharedPreferences) this.first;
                MutableState activeChatGroup = (MutableState) this.second;
                MutableState groupName = (MutableState) this.third;
                MutableState saveActive = (MutableState) this.fourth;
                ServerFamilyGroup activeGroup = (ServerFamilyGroup) p0;
                activeGroup.getClass();
                String uid = activeGroup.groupUid;
                activeChatGroup.setValue(uid);
                String name = activeGroup.name;
                groupName.setValue(name);
                // Uid and name are stored together in one edit; the mode text is set only after
                // the group is stored.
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
                DisposableEffectScope path = (DisposableEffectScope) p0;
                path.getClass();
                // Both key sets are passed to SettingsChangeListener as separate arguments, the
                // three-key set first, together with the context, preferences and both states.
                Set nfcKeys = SetsKt.setOf(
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
                Set setTickerCalled = SetsKt.setOf(new String[]{
                        "location_arrow_interval_meters",
                        "location_arrow_scale_percent",
                        "track_opposite_gap_percent"});
                SettingsChangeListener listener = new SettingsChangeListener(
                        setTickerCalled,
                        nfcKeys,
                        ctx,
                        prefs,
                        reloadNeeded,
                        colorTick
                );
                // Registration happens each time this effect starts, and the returned
                // DisposeCallback holds the same preferences and listener object for the dispose
                // step.
                prefs.registerOnSharedPreferenceChangeListener(listener);
                return new DisposeCallback(prefs, 7, listener);
            }
            case 7: {
                Function1 sendData = (Function1) this.first;
                MutableState sentMsg = (MutableState) this.second;
                MutableState loadingData = (MutableState) this.third;
                MutableState loadingComplete = (MutableState) this.fourth;
                TextFieldValue message = (TextFieldValue) p0;
                message.getClass();
                // The length check uses the plain text of the annotated string, not the selection
                // or composition of the field value.
                AnnotatedString sentPayload = message.getAnnotatedString();
                // Text over 3000 characters is dropped with no state change, so a 3001-character
                // message stays unsent; otherwise the message is stored, sent as plain text, the
                // second state reset to an empty string and the flag cleared through
                // ApiClient.setFlag.
                if (sentPayload.getText().length() <= 3000) {
                    sentMsg.setValue(message);
                    sendData.invoke(sentPayload.getText());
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
                // The result keeps exactly one entry per device, in input order; the creator list
                // is scanned from the start for each device.
                ArrayList uniqueList = new ArrayList(CollectionsKt.collectionSizeOrDefault(devices, 10));

                for (SupercallPermission device : (Iterable<SupercallPermission>) devices) {
                    Iterator iterator = creators.iterator();
                    Object matchingDevice;
                    while (true) {
                        if (!iterator.hasNext()) {
                            matchingDevice = null;
                            break;
                        }
                        Object candidate = iterator.next();
                        FamilyMemberResponse creatorCandidate = (FamilyMemberResponse) candidate;
                        // Creators with a blank deviceUid never match, so an empty uid cannot pair
                        // with a device whose uid is also empty.
                        if (StringsKt.isBlank(creatorCandidate.deviceUid) || !Intrinsics.areEqual(creatorCandidate.deviceUid, device.uid)) {
                            continue;
                        }
                        matchingDevice = candidate;
                        break;
                    }
                    FamilyMemberResponse matchingCreator = (FamilyMemberResponse) matchingDevice;
                    String name = null;
                    if (matchingCreator != null) {
                        String name2 = matchingCreator.name;
                        // Worked case: a creator name of "  Home " becomes "Home"; a missing
                        // creator, a null name or an all-space name falls back to the device's own
                        // name.
                        name = name2 != null ? StringsKt.trim((CharSequence) name2).toString() : null;
                    }
                    if (name == null) {
                        name = "";
                    }
                    if (StringsKt.isBlank(name)) {
                        name = device.name;
                    }
                    // The copy receives the resolved name together with false and 5, which are the
                    // same for every device.
                    uniqueList.add(SupercallPermission.copy(device, name, false, 5));
                }
                // The three states are set only after the whole list is built, so readers never
                // see a partly merged list.
                creatorId.setValue(uniqueList);
                loadedOutput.setValue(Boolean.FALSE);
                duplicatesDetected.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 9: {
                Context context = (Context) this.first;
                Ref.BooleanRef resultFlag = (Ref.BooleanRef) this.second;
                MutableState allGroups = (MutableState) this.third;
                MutableState loadedState = (MutableState) this.fourth;
                GroupsOnlineSnapshot result = (GroupsOnlineSnapshot) p0;
                ConcurrentHashMap coroutineScope = ApiClient.cache;
                // The snapshot reaches the state before caching, so the screen gets it even if the
                // JSON or preferences step fails.
                allGroups.setValue(result);
                try {
                    JSONArray jsonGroups = new JSONArray();
                    // One JSON object per member, in list order, with the group names as a nested
                    // array.
                    for (AllGroupsOnlineMember member : (List<AllGroupsOnlineMember>) result.members) {
                        JSONObject jsonGroup = new JSONObject();
                        jsonGroup.put("device_uid", member.deviceUid);
                        jsonGroup.put("name", member.name);
                        jsonGroup.put("groups", new JSONArray(member.groupNames));
                        jsonGroup.put("connected", member.connected);
                        // Latitude, longitude and the background flag are written only when
                        // present, so a reader of the cache must treat those keys as optional.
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
                    // Each successful run replaces the previously cached string under the same
                    // key.
                    context
                            .getSharedPreferences("kto_gde", 0)
                            .edit()
                            .putString("all_groups_map_cache_v1", jsonGroups.toString())
                            .apply();
                } catch (Exception ignored) {
                }
                // Any exception during serialization or the write is swallowed, and both the
                // loaded flag and resultFlag are set either way.
                loadedState.setValue(Boolean.TRUE);
                resultFlag.element = true;
                return Unit.INSTANCE;
            }
            case 10: {
                MutableIntState zone = (MutableIntState) this.first;
                MutableState zoneId = (MutableState) this.second;
                MutableState zoneName = (MutableState) this.third;
                MutableState zoneRadiusMeters = (MutableState) this.fourth;
                SavedPlaceSummary zoneResult = (SavedPlaceSummary) p0;
                // A null result leaves the zone states as they were, but the fourth state is still
                // set to TRUE below.
                if (zoneResult != null) {
                    int id = zoneResult.id;
                    ConcurrentHashMap coroutineScope = ApiClient.cache;
                    zone.setIntValue(id);
                    zoneId.setValue(zoneResult.name);
                    // The second state gets the place name and the third the radius clamped to
                    // 50..500, so 20 becomes 50, 800 becomes 500 and 120 stays.
                    zoneName.setValue(RangesKt.coerceIn(zoneResult.radiusMeters, 50, 500));
                }
                ConcurrentHashMap coroutineScope = ApiClient.cache;
                zoneRadiusMeters.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default:
                // Cases 0 to 3 are not handled here and throw like any other unknown value.
                throw new IllegalArgumentException("TaskFunction case " + this.caseId);
        }
    }
}
