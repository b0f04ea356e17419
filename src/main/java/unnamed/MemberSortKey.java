package unnamed;

import java.util.Comparator;
import java.util.Locale;

/**
 * Order of a group's member list (GroupSyncTask): this device ("Я") first, then the others by name,
 * ignoring case, then by device uid. kind names the call site.
 */
public final class MemberSortKey implements Comparator {
    public final int kind;
    public final String ownDeviceUid;

    public MemberSortKey(int kind, String ownDeviceUid) {
        this.kind = kind;
        this.ownDeviceUid = ownDeviceUid;
    }

    @Override
    public final int compare(Object first, Object second) {
        FamilyMemberResponse a = (FamilyMemberResponse) first;
        FamilyMemberResponse b = (FamilyMemberResponse) second;
        boolean aOwn = a.deviceUid.equalsIgnoreCase(this.ownDeviceUid);
        boolean bOwn = b.deviceUid.equalsIgnoreCase(this.ownDeviceUid);
        if (aOwn != bOwn) {
            return aOwn ? -1 : 1;
        }
        int byName = a.name.toLowerCase(Locale.ROOT).compareTo(b.name.toLowerCase(Locale.ROOT));
        return byName != 0 ? byName : a.deviceUid.compareTo(b.deviceUid);
    }
}
