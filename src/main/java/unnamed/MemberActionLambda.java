/*
 * Function1 whose behaviour is chosen by variant. Variants 0 to 5 take a Boolean and call
 * ApiClient.updateSettings with both states, the member id and a NotificationFlagSetter that holds
 * a flag code and that Boolean. Variant 6 fills a LazyListScope row from the list in primaryState,
 * keyed through MemberChipItem.KEY, with a null content type and a MemberChipItem as item content.
 * Any other variant, including 7, sets primaryState to true and puts a one-member list in
 * secondaryState when that list is empty. The two three-argument constructors fix variants 6 and 7
 * by argument order. The four-argument constructor accepts any variant.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.collections.CollectionsKt;
import ru.welbevio.app.ItemContentTypeLookup;
import ru.welbevio.app.ItemKeyLookup;
import ru.welbevio.app.NullContentType;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class MemberActionLambda implements Function1 {
    public final int variant;
    public final String memberId;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public MemberActionLambda(MutableState primaryState, String memberId, MutableState secondaryState) {
        this.variant = 6;
        this.primaryState = primaryState;
        this.memberId = memberId;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // The variant number is not the NotificationFlagSetter code. The mapping is 0→1, 1→5,
            // 2→3, 3→4, 4→0 and 5→2.
            case 0:
                boolean z = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new NotificationFlagSetter(1, z));
                return Unit.INSTANCE;
            case 1:
                boolean z2 = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new NotificationFlagSetter(5, z2));
                return Unit.INSTANCE;
            case 2:
                boolean z3 = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new NotificationFlagSetter(3, z3));
                return Unit.INSTANCE;
            case 3:
                boolean z4 = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new NotificationFlagSetter(4, z4));
                return Unit.INSTANCE;
            case 4:
                boolean z5 = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new NotificationFlagSetter(0, z5));
                return Unit.INSTANCE;
            case 5:
                boolean z6 = (Boolean) obj;
                ApiClient.updateSettings(this.primaryState, this.secondaryState, this.memberId, new NotificationFlagSetter(2, z6));
                return Unit.INSTANCE;
            case 6:
                LazyListScope lazyRow = (LazyListScope) obj;
                // The key lookup, the content-type lookup and MemberChipItem all capture this same
                // list. The item count is its size, so an empty list adds no items.
                List value = (List) this.primaryState.getValue();
                Function1 getterKey = MemberChipItem.KEY;
                int size = value.size();
                ItemKeyLookup spec = new ItemKeyLookup(getterKey, value);
                ItemContentTypeLookup secondaryKey = new ItemContentTypeLookup(NullContentType.INSTANCE, value);
                MemberChipItem binder = new MemberChipItem(value, this.memberId, this.secondaryState);
                // 802480018 is the key that composableLambdaInstance uses for this item content,
                // and true marks the lambda as tracked.
                Function4 update2 = ComposableLambdaKt.composableLambdaInstance(802480018, true, binder);
                // items receives the count plus both lookups built over the same list, so the keys
                // and types line up with each index.
                lazyRow.items(size, spec, secondaryKey, update2);
                return Unit.INSTANCE;
            default:
                String what = (String) obj;
                ConcurrentHashMap ttls = ApiClient.cache;
                this.primaryState.setValue(Boolean.TRUE);
                // The list is seeded only when it is empty. A non-empty list is left as it is,
                // even one without this member.
                if (((List) this.secondaryState.getValue()).isEmpty()) {
                    List members = CollectionsKt.listOf(new FamilyMemberResponse(this.memberId));
                    this.secondaryState.setValue(members);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Accepts any variant code. Values outside 0 to 6 reach the default branch.
     */
    public MemberActionLambda(MutableState primaryState, MutableState secondaryState, String memberId, int variant) {
        this.variant = variant;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.memberId = memberId;
    }

    public MemberActionLambda(String memberId, MutableState primaryState, MutableState secondaryState) {
        this.variant = 7;
        this.memberId = memberId;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

}
