/*
 * Captures the full argument set of a MemberListPanel call and replays it through f, using the
 * composer passed as f's first argument. The constructor copies each of its first twenty-four
 * parameters into a same-named field. f forwards those fields in the same order, then the composer
 * and the flags from AudioSettings.changedFlags(1572865). The second argument of f is never read.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ComposeLambdaLarge implements l80 {
    public final String $title;
    public final String $subtitle;
    public final List $members;
    public final Map $unreadCounts;
    public final int $selectedTab;
    public final int $memberCount;
    public final int $alertCount;
    public final w70 $onDismiss;
    public final h80 $onMemberClick;
    public final h80 $onMemberLongClick;
    public final h80 $onEdit;
    public final h80 $onDelete;
    public final h80 $onShare;
    /**
     * Unlike the other callbacks this one is an l80, whose f takes two arguments instead of one.
     */
    public final l80 $onMove;
    public final h80 $onTabSelected;
    public final h80 $onSearch;
    public final w70 $onAdd;
    public final w70 $onRefresh;
    public final w70 $onSettings;
    public final h80 $onOpen;
    public final h80 $onClose;
    public final h80 $onToggle;
    public final String $selectedDeviceUid;
    public final h80 $onSelect;

    public ComposeLambdaLarge(String title, String subtitle, List members, Map unreadCounts, int selectedTab, int memberCount, int alertCount, w70 onDismiss, h80 onMemberClick, h80 onMemberLongClick, h80 onEdit, h80 onDelete, h80 onShare, l80 onMove, h80 onTabSelected, h80 onSearch, w70 onAdd, w70 onRefresh, w70 onSettings, h80 onOpen, h80 onClose, h80 onToggle, String selectedDeviceUid, h80 onSelect, int flags) {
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
    public final Object f(Object o, Object o1) {
        pp composer = (pp) o;
        int changed = AudioSettings.changedFlags(1572865);
        // Arguments must match MemberListPanel's parameters position by position. Many neighbours
        // share the type h80, so swapping two callbacks raises no type error and quietly wires one
        // callback into another's slot.
        MapUtils.MemberListPanel(this.$title, this.$subtitle, this.$members, this.$unreadCounts, this.$selectedTab, this.$memberCount, this.$alertCount, this.$onDismiss, this.$onMemberClick, this.$onMemberLongClick, this.$onEdit, this.$onDelete, this.$onShare, this.$onMove, this.$onTabSelected, this.$onSearch, this.$onAdd, this.$onRefresh, this.$onSettings, this.$onOpen, this.$onClose, this.$onToggle, this.$selectedDeviceUid, this.$onSelect, composer, changed);
        return tf2.a;
    }
}
