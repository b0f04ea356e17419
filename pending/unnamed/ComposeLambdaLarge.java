package unnamed;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds all MemberListPanel arguments so the panel can be recomposed with the same inputs. The
 * flags parameter is not stored.
 */
public final class ComposeLambdaLarge implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final List $members;
    public final Map $unreadCounts;
    public final int $selectedTab;
    public final int $memberCount;
    public final int $alertCount;
    public final Function0 $onDismiss;
    public final Function1 $onMemberClick;
    public final Function1 $onMemberLongClick;
    public final Function1 $onEdit;
    public final Function1 $onDelete;
    public final Function1 $onShare;
    public final Function2 $onMove;
    public final Function1 $onTabSelected;
    public final Function1 $onSearch;
    public final Function0 $onAdd;
    public final Function0 $onRefresh;
    public final Function0 $onSettings;
    public final Function1 $onOpen;
    public final Function1 $onClose;
    public final Function1 $onToggle;
    public final String $selectedDeviceUid;
    public final Function1 $onSelect;

    public ComposeLambdaLarge(String title, String subtitle, List members, Map unreadCounts, int selectedTab, int memberCount, int alertCount, Function0 onDismiss, Function1 onMemberClick, Function1 onMemberLongClick, Function1 onEdit, Function1 onDelete, Function1 onShare, Function2 onMove, Function1 onTabSelected, Function1 onSearch, Function0 onAdd, Function0 onRefresh, Function0 onSettings, Function1 onOpen, Function1 onClose, Function1 onToggle, String selectedDeviceUid, Function1 onSelect, int flags) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$members = members;
        this.$unreadCounts = unreadCounts;
        this.$selectedTab = selectedTab;
        this.$memberCount = memberCount;
        this.$alertCount = alertCount;
        this.$onDismiss = onDismiss;
        this.$onMemberClick = onMemberClick;
        this.$onMemberLongClick = onMemberLongClick;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$onShare = onShare;
        this.$onMove = onMove;
        this.$onTabSelected = onTabSelected;
        this.$onSearch = onSearch;
        this.$onAdd = onAdd;
        this.$onRefresh = onRefresh;
        this.$onSettings = onSettings;
        this.$onOpen = onOpen;
        this.$onClose = onClose;
        this.$onToggle = onToggle;
        this.$selectedDeviceUid = selectedDeviceUid;
        this.$onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The changed mask always comes from the fixed value 1572865. o1 is never read, and the
        // composer is the only per-call input.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1572865);
        // The arguments must follow MemberListPanel's parameter order exactly. Many of them share
        // the type h80, so swapping two callbacks still compiles but wires the wrong handler to
        // the wrong action.
        MapUtils.MemberListPanel(this.$title, this.$subtitle, this.$members, this.$unreadCounts, this.$selectedTab, this.$memberCount, this.$alertCount, this.$onDismiss, this.$onMemberClick, this.$onMemberLongClick, this.$onEdit, this.$onDelete, this.$onShare, this.$onMove, this.$onTabSelected, this.$onSearch, this.$onAdd, this.$onRefresh, this.$onSettings, this.$onOpen, this.$onClose, this.$onToggle, this.$selectedDeviceUid, this.$onSelect, composer, changed);
        return Unit.INSTANCE;
    }
}
