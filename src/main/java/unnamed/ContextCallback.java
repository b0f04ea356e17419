package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of the periodic group sync (CoroutineBlock kind 11, NetworkTask case 7): remembers when
 * the group was last synced and how many members came back (prefs "kto_gde").
 */
public final class ContextCallback implements Function1 {
    public final Context context;
    public final String groupUid;

    public ContextCallback(Context context, String groupUid) {
        this.context = context;
        this.groupUid = groupUid;
    }

    @Override
    public final Object invoke(Object result) {
        int count = result instanceof List ? ((List) result).size() : 0;
        this.context.getSharedPreferences("kto_gde", 0).edit()
                .putLong("group_sync_at_" + this.groupUid, System.currentTimeMillis())
                .putInt("group_sync_members_" + this.groupUid, count)
                .apply();
        Log.d("KTO_GDE", "GROUP SYNC members=" + count + " group=" + this.groupUid);
        return Unit.INSTANCE;
    }
}
