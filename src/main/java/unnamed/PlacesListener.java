package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result callback shared by several call sites; kind picks the call site.
 * Kind 6 (BitmapSaveTask through GroupSyncTask case 1, posted by PostedCallback): the group photo
 * was uploaded; the value is the new photo_version. The busy status is cleared and the photo
 * revision counter goes up, so the group's picture is read again.
 */
public final class PlacesListener implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PlacesListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public final void onValue(Object value) {
        invoke(value);
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 6: {
                MutableIntState photoRevision = (MutableIntState) this.second;
                MutableState status = (MutableState) this.third;
                status.setValue(null);
                photoRevision.setIntValue(photoRevision.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            case 7: {
                // AsyncTaskRunnable mode 0, the geozone could not be deleted: no zone is
                // marked as being deleted any more, and the error text is shown.
                MutableIntState deletingZoneId = (MutableIntState) this.first;
                MutableState status = (MutableState) this.third;
                deletingZoneId.setIntValue(0);
                status.setValue(value);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("PlacesListener kind " + this.kind + " has no handler");
        }
    }
}
