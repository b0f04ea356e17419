package unnamed;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Variants 0 to 5 send one boolean setting for memberId. Variant 6 fills a lazy row from the list
 * in primaryState. Variant 7 raises a flag and seeds an empty member list.
 */
public final class MemberActionLambda implements h80 {
    public final int variant;
    public final String memberId;
    public final n91 primaryState;
    public final n91 secondaryState;

    /**
     * This argument order always selects variant 6. The String-first constructor selects 7, and
     * the four-argument constructor takes the variant as given.
     */
    public MemberActionLambda(n91 primaryState, String memberId, n91 secondaryState) {
        this.variant = 6;
        this.primaryState = primaryState;
        this.memberId = memberId;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.variant) {
            // The variant number is not the uz0 code. The mapping is 0→1, 1→5, 2→3, 3→4, 4→0 and
            // 5→2.
            case 0:
                boolean z = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new uz0(1, z));
                return tf2.a;
            case 1:
                boolean z2 = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new uz0(5, z2));
                return tf2.a;
            case 2:
                boolean z3 = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new uz0(3, z3));
                return tf2.a;
            case 3:
                boolean z4 = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new uz0(4, z4));
                return tf2.a;
            case 4:
                boolean z5 = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new uz0(0, z5));
                return tf2.a;
            case 5:
                boolean z6 = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new uz0(2, z6));
                return tf2.a;
            case 6:
                ClientBinding lazyRow = (ClientBinding) obj;
                List value = (List) this.primaryState.getValue();
                ItemKeyLambda getterKey = new ItemKeyLambda(0);
                // The item count is taken from this snapshot of the list, and the same list backs
                // the keys and the binder.
                int size = value.size();
                Combinator spec = new Combinator(getterKey, 3, value);
                Mapper secondaryKey = new Mapper(1, value);
                x11 binder = new x11(value, this.memberId, this.secondaryState);
                go update2 = new go(802480018, binder, true);
                lazyRow.a.a(size, new Cancellable(spec, secondaryKey, update2));
                return tf2.a;
            default:
                String what = (String) obj;
                ConcurrentHashMap ttls = ApiClient.cache;
                // The flag is set to true even when the list already has entries.
                this.primaryState.setValue(Boolean.TRUE);
                // The list is seeded only when empty, and then holds just this member's response.
                // Existing entries are kept.
                if (((List) this.secondaryState.getValue()).isEmpty()) {
                    List members = fq0.K(new FamilyMemberResponse(this.memberId));
                    this.secondaryState.setValue(members);
                }
                return tf2.a;
        }
    }

    public MemberActionLambda(n91 primaryState, n91 secondaryState, String memberId, int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.memberId = memberId;
    }

    public MemberActionLambda(String memberId, n91 primaryState, n91 secondaryState) {
        this.variant = 7;
        this.memberId = memberId;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

}
