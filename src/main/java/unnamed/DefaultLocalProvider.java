/*
 * A factory for initial values, chosen by casePart. Cases 21 and 24 to 28 create fresh Compose
 * snapshot state holding a string, an int, an empty list or a false flag. The other listed cases
 * return Unit. Any value outside 14 to 28 falls to the default, which creates the same string
 * state as case 21.
 */
package unnamed;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DefaultLocalProvider implements Function0 {
    public final int casePart;

    public DefaultLocalProvider(int i) {
        this.casePart = i;
    }

    @Override
    public final Object invoke() {
        // Every call that creates state returns a new object, so the caller must keep the result
        // to keep its value.
        switch (this.casePart) {
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                // String, list and flag states use structural equality, so setting a value equal
                // to the current one is not seen as a change.
                return SnapshotStateKt.mutableStateOf("Карта", SnapshotStateKt.structuralEqualityPolicy());
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 25:
                // An int state starting at 0 holds its value without boxing.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 26:
                return SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
            case 27:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                return SnapshotStateKt.mutableStateOf("Я", SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf("Карта", SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
