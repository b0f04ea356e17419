package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Action shared by several call sites; kind picks the call site.
 * Kind 10 (GroupListContent 1, a tap on a member's avatar in the "online in all groups" list): a
 * pending menu closes and the member goes to the screen's open-member callback.
 * Kind 1 (AsyncTaskRunnable mode 0, the geozone was deleted): the error text is cleared, the zone
 * leaves the list of saved places and no zone is marked as being deleted any more.
 * Other call sites add their kind to the switch.
 */
public final class PlacesCallback implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public PlacesCallback(int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                MutableState message = (MutableState) this.first;
                MutableState places = (MutableState) this.second;
                SavedPlaceSummary zone = (SavedPlaceSummary) this.third;
                MutableIntState deletingZoneId = (MutableIntState) this.fourth;
                message.setValue("");
                places.setValue(CollectionsKt.minus((List) places.getValue(), zone));
                deletingZoneId.setIntValue(0);
                return Unit.INSTANCE;
            }
            case 10: {
                MutableState menu = (MutableState) this.first;
                Function1 onOpen = (Function1) this.second;
                menu.setValue(null);
                onOpen.invoke(this.fourth);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("PlacesCallback kind " + this.kind + " has no action");
        }
    }
}
