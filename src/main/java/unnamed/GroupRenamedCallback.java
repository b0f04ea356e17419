package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The server renamed a group (GroupListContent 3 through NetworkTask 8); invoke gets the name the
 * server kept. The screen's states follow: a list of groups gets the renamed group, a state still
 * holding the group (the open rename dialog) is cleared, and the active group's name, in its state
 * and in prefs, becomes the new one when this group is the active one.
 */
public final class GroupRenamedCallback implements Function1 {
    public final ServerFamilyGroup group;
    public final SharedPreferences prefs;
    public final Context context;
    public final String requestedName;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;

    public GroupRenamedCallback(ServerFamilyGroup group, SharedPreferences prefs, Context context, String requestedName, MutableState first, MutableState second, MutableState third) {
        this.group = group;
        this.prefs = prefs;
        this.context = context;
        this.requestedName = requestedName;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object serverName) {
        String name = serverName != null ? serverName.toString() : this.requestedName;
        ServerFamilyGroup renamed = new ServerFamilyGroup(this.group.groupUid, name, this.group.photoVersion);
        boolean active = this.group.groupUid.equalsIgnoreCase(this.prefs.getString("active_group_uid", ""));
        if (active) {
            this.prefs.edit().putString("active_group_name", name).apply();
        }
        for (MutableState state : new MutableState[]{this.first, this.second, this.third}) {
            Object value = state.getValue();
            if (value instanceof List) {
                List copy = new ArrayList();
                for (Object item : (List) value) {
                    boolean same = item instanceof ServerFamilyGroup && ((ServerFamilyGroup) item).groupUid.equalsIgnoreCase(this.group.groupUid);
                    copy.add(same ? renamed : item);
                }
                state.setValue(copy);
            } else if (value instanceof ServerFamilyGroup && ((ServerFamilyGroup) value).groupUid.equalsIgnoreCase(this.group.groupUid)) {
                state.setValue(null);
            } else if (active && this.group.name.equals(value)) {
                state.setValue(name);
            }
        }
        return Unit.INSTANCE;
    }
}
