/*
 * A layout callback that stores two values under one key: the low 32 bits of the packed size go
 * into the first map, and the float held in the low 32 bits of the root position goes into the
 * second.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefMapWriter implements Function1 {
    public final SnapshotStateMap intMap;
    public final String key;
    public final SnapshotStateMap floatMap;

    public PrefMapWriter(SnapshotStateMap settingsMap, String str, SnapshotStateMap settingsMap2) {
        this.intMap = settingsMap;
        this.key = str;
        this.floatMap = settingsMap2;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutCoordinates nullableValue = (LayoutCoordinates) obj;
        // Masking with 0xffffffffL keeps the low half; for example, 0x0000006400000032 gives 50.
        Integer height = (int) (LayoutBridge.packedSize(nullableValue) & 0xffffffffL);
        this.intMap.put(this.key, height);
        // Uses the same mask, then reinterprets the bits as a float rather than converting the
        // number.
        Float position = Float.intBitsToFloat((int) (LayoutCoordinatesKt.positionInRoot(nullableValue) & 0xffffffffL));
        this.floatMap.put(this.key, position);
        return Unit.INSTANCE;
    }
}
