/*
 * A Function1 that writes its argument, or something derived from it, into one Compose
 * MutableState, with the kind choosing the conversion. Most kinds store a cast value directly.
 * Others limit text length, keep the newer of two timestamped values, build a device-to-name map
 * or merge and de-duplicate chat messages. Kinds 21 and above treat the state as a function and
 * call it instead of replacing it. Every kind except 21 returns Unit, and kind 21 returns a float.
 */
package unnamed;

import android.location.Location;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import java.util.Collection;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.foundation.text.selection.Selection;

public final class StateUpdater2 implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdater2(int i, MutableState mutableState) {
        kind = i;
        state = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState battery = state;
        switch(kind) {
            case 0: {
                Float value = (Float)obj;
                // floatValue is called only to unbox; a null argument throws a
                // NullPointerException here, before the state is set.
                value.floatValue();
                battery.setValue(value);
                return unit;
            }
            case 1: {
                Float value = (Float)obj;
                value.floatValue();
                battery.setValue(value);
                return unit;
            }
            case 2: {
                Float value = (Float)obj;
                value.floatValue();
                battery.setValue(value);
                return unit;
            }
            case 3: {
                String s = (String)obj;
                s.getClass();
                // Text longer than 2000 characters is dropped and the previous state value stays
                // in place; it is not truncated.
                if(s.length() <= 2000) {
                    battery.setValue(s);
                }
    
                return unit;
            }
            case 4: {
                String s13 = (String)obj;
                // getClass throws a NullPointerException on a null string, so null is never
                // stored.
                s13.getClass();
                battery.setValue(s13);
                return unit;
            }
            case 5: {
                String s8 = (String)obj;
                s8.getClass();
                // A 41-character string is ignored entirely, while one of 40 characters or fewer
                // replaces the state.
                if(s8.length() <= 40) {
                    battery.setValue(s8);
                }
    
                return unit;
            }
            case 6: {
                ((String)obj).getClass();
                // The incoming text is used only for its null check; the state always receives the
                // same fixed message.
                battery.setValue("Не удалось получить обновление");
                return unit;
            }
            case 7: {
                String s7 = (String)obj;
                s7.getClass();
                if(s7.length() <= 40) {
                    battery.setValue(s7);
                }
    
                return unit;
            }
            case 8: {
                String s6 = (String)obj;
                s6.getClass();
                // Unlike kinds 5 and 7, over-long text is cut rather than rejected, so a
                // 50-character string stores its first 40 characters.
                battery.setValue(StringsKt.take(s6, 40));
                return unit;
            }
            case 9: {
                GroupsOnlineSnapshot snapshot = (GroupsOnlineSnapshot)obj;
                snapshot.getClass();
                Iterable iterable = snapshot.members;
                // The size estimate falls back to 10 when members is not a Collection, and the
                // resulting capacity is raised to at least 16.
                int count = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                int capacity = MapsKt.mapCapacity(count);
                int initialCapacity = capacity >= 16 ? capacity : 16;
                Map linkedHashMap = new LinkedHashMap(initialCapacity);
                for (AllGroupsOnlineMember member : (Iterable<AllGroupsOnlineMember>) iterable) {
                    // If a deviceUid appears twice, the map keeps the later member's name at the
                    // key's first insertion position.
                    linkedHashMap.put(member.deviceUid, member.name);
                }
    
                battery.setValue(linkedHashMap);
                return unit;
            }
            case 10: {
                String s5 = (String)obj;
                s5.getClass();
                battery.setValue(StringsKt.take(s5, 40));
                return unit;
            }
            case 11: {
                TimedValue incoming = (TimedValue)obj;
                long incomingMillis = MapUtils.toMillis(incoming.time);
                TimedValue current = (TimedValue)battery.getValue();
                String currentTime;
                if(current != null) {
                    String time = current.time;
                    currentTime = time;
                }
                else {
                    currentTime = null;
                }
    
                // A missing current value is converted as an empty time string.
                if(currentTime == null) {
                    currentTime = "";
                }
    
                long currentMillis = MapUtils.toMillis(currentTime);
                // Replace unless both times are known and the incoming one is older
                boolean replace;
                // With incoming 1000 and current 2000 the state is kept, while equal times of 2000
                // and 2000 still replace it.
                if(incomingMillis <= 0 || currentMillis <= 0) {
                    replace = true;
                }
                else {
                    replace = incomingMillis >= currentMillis;
                }
    
                if(replace) {
                    battery.setValue(incoming);
                }
    
                return unit;
            }
            case 12: {
                Set set = (Set)obj;
                ConcurrentHashMap concurrentHashMap = MapUtils.accessMap;
                battery.setValue(set);
                // The log line records only the set's size, not its entries.
                Log.d("KTO_GDE", "TRACK ACCESS PRELOAD denied=" + set.size());
                return unit;
            }
            case 13: {
                Location location = (Location)obj;
                Float accuracy;
                // A null location and a location without accuracy both store null.
                if(location != null && location.hasAccuracy()) {
                    accuracy = Float.valueOf(location.getAccuracy());
                }
                else {
                    accuracy = null;
                }
    
                ConcurrentHashMap concurrentHashMap0 = MapUtils.accessMap;
                battery.setValue(accuracy);
                return unit;
            }
            case 14: {
                String s4 = (String)obj;
                ConcurrentHashMap concurrentHashMap1 = MapUtils.accessMap;
                battery.setValue(s4);
                return unit;
            }
            case 15: {
                List list1 = (List)obj;
                // An empty batch leaves the state and its list instance unchanged.
                if(!list1.isEmpty()) {
                    ConcurrentHashMap concurrentHashMap2 = MapUtils.accessMap;
                    // Messages already in the state come before new ones in the merged list, so
                    // for a repeated id the stored copy wins over the incoming one.
                    List merged = CollectionsKt.plus((Collection)battery.getValue(), (Iterable)list1);
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList = new ArrayList();
                    int size = merged.size();
                    int index = 0;
                    // Keep only the first message for each id
                    while(index < size) {
                        Object message = merged.get(index);
                        index++;
                        if(hashSet.add(((FamilyChatMessage)message).id)) {
                            arrayList.add(message);
                        }
                    }
    
                    // The de-duplicated list is re-sorted with SortComparator(16) before it
                    // replaces the state.
                    List sortedList = CollectionsKt.sortedWith(arrayList, new SortComparator(16));
                    battery.setValue(sortedList);
                }
    
                return unit;
            }
            case 16: {
                String s3 = (String)obj;
                ConcurrentHashMap concurrentHashMap3 = MapUtils.accessMap;
                battery.setValue(s3);
                return unit;
            }
            case 17: {
                String s2 = (String)obj;
                ConcurrentHashMap concurrentHashMap4 = MapUtils.accessMap;
                Boolean flag = Boolean.TRUE;
                // The string is never used; any call, even with null, sets the state to true.
                battery.setValue(flag);
                return unit;
            }
            case 18: {
                LicenseState placeInfo = (LicenseState)obj;
                ConcurrentHashMap concurrentHashMap5 = MapUtils.accessMap;
                battery.setValue(placeInfo);
                return unit;
            }
            case 19: {
                String s = (String)obj;
                ConcurrentHashMap concurrentHashMap6 = MapUtils.accessMap;
                battery.setValue(s);
                return unit;
            }
            case 20: {
                // Stores the argument without a cast, so a value of any type, including null, is
                // accepted.
                battery.setValue(obj);
                return unit;
            }
            case 21: {
                Float value = (Float)obj;
                value.getClass();
                // The state holds a function, which is applied to the argument; its numeric result
                // is returned as a float, and the state itself is left unchanged.
                return ((Number)((Function1)battery.getValue()).invoke(value)).floatValue();
            }
            case 22: {
                battery.setValue(((Selection)obj));
                return unit;
            }
            default: {
                ((Function1)battery.getValue()).invoke(((Offset)obj));
                return unit;
            }
        }
    }
}
