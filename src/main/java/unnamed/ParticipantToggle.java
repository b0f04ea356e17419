package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The switch of one row of the Суперзвонок allow-list (ParticipantsContent 0): the row's
 * SupercallPermission at index is replaced by a copy with the new allowed value.
 */
public final class ParticipantToggle implements Function1 {
    public final int index;
    public final SupercallPermission participant;
    public final MutableState listState;

    public ParticipantToggle(int index, SupercallPermission participant, MutableState listState) {
        this.index = index;
        this.participant = participant;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object checked) {
        List list = new ArrayList((List) this.listState.getValue());
        if (this.index >= 0 && this.index < list.size()) {
            list.set(this.index, SupercallPermission.copy(this.participant, null, (Boolean) checked, 3));
            this.listState.setValue(list);
        }
        return Unit.INSTANCE;
    }
}
