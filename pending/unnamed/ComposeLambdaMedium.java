/*
 * Renders one member row: f either skips the pass, or opens a layout node, builds the row's
 * handlers and hands them with the member to MemberListItem. Handlers that wrap a caller callback
 * are kept in composer slots. They are rebuilt only when composer.g reports that the callback, or
 * for most of them the member, changed, or when the slot still holds jp.a. Handlers that capture
 * nothing are built only when their slot holds jp.a. The open, close, edit, delete, toggle and
 * long-press handlers all share the same $expanded instance.
 */
package unnamed;

import java.util.Map;

public final class ComposeLambdaMedium implements l80 {
    public final DemoFamilyMember $person;
    /**
     * $zIndex and $zIndexText reach MemberListItem unchanged, as its second and seventh arguments.
     */
    public final int $zIndex;
    public final Map $unreadCounts;
    public final String $zIndexText;
    public final h80 $onOpen;
    public final h80 $onClose;
    public final h80 $onEdit;
    public final h80 $onDelete;
    public final h80 $onToggle;
    public final String $personId;
    public final h80 $onSelect;
    public final h80 $onLongPress;
    public final n91 $expanded;

    public ComposeLambdaMedium(DemoFamilyMember person, int zIndex, Map unreadCounts, String zIndexText, h80 onOpen, h80 onClose, h80 onEdit, h80 onDelete, h80 onToggle, String personId, h80 onSelect, h80 onLongPress, n91 expanded) {
        this.$person = person;
        this.$zIndex = zIndex;
        this.$unreadCounts = unreadCounts;
        this.$zIndexText = zIndexText;
        this.$onOpen = onOpen;
        this.$onClose = onClose;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$onToggle = onToggle;
        this.$personId = personId;
        this.$onSelect = onSelect;
        this.$onLongPress = onLongPress;
        this.$expanded = expanded;
    }

    @Override
    public final Object f(Object o, Object o1) {
        DemoFamilyMember person = this.$person;
        String deviceUid = person.deviceUid;
        pp composer = (pp) o;
        // o1 carries the change bits. Bit 1 and the low two bits together decide, through
        // composer.U, whether the body runs; when it does not, composer.X is called instead.
        int changed = (Integer) o1;
        if (composer.U(changed & 1, (changed & 3) != 2)) {
            x61 modifier = rd1.O(c02.c, 18.0f, 24.0f);
            g61 measurePolicy = sg.c(t90.j, false);
            int compositeKeyHash = Long.hashCode(composer.T);
            ni1 localMap = composer.m();
            x61 materializedModifier = nh0.K(composer, modifier);
            cq nodeFactory = fp.b;
            // The composer.g0 here and the composer.q(true) after MemberListItem bracket the row's
            // content. The S check chooses between composer.l with fp.b and composer.p0.
            composer.g0();
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            t12.h(composer, fp.e, measurePolicy);
            t12.h(composer, fp.d, localMap);
            t12.e(composer, compositeKeyHash, fp.f);
            t12.g(composer, fp.g);
            t12.h(composer, fp.c, materializedModifier);
            // A device with no entry in $unreadCounts gets 0, so a null is never unboxed. For
            // example, a map that holds only another device's count yields 0 here.
            Integer count = (Integer) this.$unreadCounts.get(deviceUid);
            int unreadCount = count != null ? count.intValue() : 0;
            Object rememberedHandler = composer.R();
            cn1 empty = jp.a;
            if (rememberedHandler == empty) {
                // It captures nothing, so only an empty slot triggers creation and every later
                // pass reuses the same instance.
                rememberedHandler = new ConstantHandlerLambda(18);
                composer.m0(rememberedHandler);
            }
            h80 defaultHandler = (h80) rememberedHandler;
            h80 onOpen = this.$onOpen;
            // A new open handler is built whenever composer.g flags onOpen or the slot is empty.
            // The close handler below follows the same rule with tag 1.
            boolean openChanged = composer.g(onOpen);
            Object rememberedOpen = composer.R();
            n91 expanded = this.$expanded;
            if (openChanged || rememberedOpen == empty) {
                rememberedOpen = new StateHandlerLambda(onOpen, expanded, 0);
                composer.m0(rememberedOpen);
            }
            h80 openHandler = (h80) rememberedOpen;
            h80 onClose = this.$onClose;
            boolean closeChanged = composer.g(onClose);
            Object rememberedClose = composer.R();
            if (closeChanged || rememberedClose == empty) {
                rememberedClose = new StateHandlerLambda(onClose, expanded, 1);
                composer.m0(rememberedClose);
            }
            h80 closeHandler = (h80) rememberedClose;
            h80 onEdit = this.$onEdit;
            // The non-short-circuit | makes both composer.g calls run every time. With || the
            // person check would be skipped whenever onEdit alone had changed.
            boolean editChanged = composer.g(onEdit) | composer.g(person);
            Object rememberedEdit = composer.R();
            if (editChanged || rememberedEdit == empty) {
                rememberedEdit = new MemberHandlerLambda(onEdit, person, expanded, 2);
                composer.m0(rememberedEdit);
            }
            w70 editAction = (w70) rememberedEdit;
            h80 onDelete = this.$onDelete;
            boolean deleteChanged = composer.g(onDelete) | composer.g(person);
            Object rememberedDelete = composer.R();
            if (deleteChanged || rememberedDelete == empty) {
                rememberedDelete = new MemberHandlerLambda(onDelete, person, expanded, 3);
                composer.m0(rememberedDelete);
            }
            w70 deleteAction = (w70) rememberedDelete;
            h80 onToggle = this.$onToggle;
            boolean toggleChanged = composer.g(onToggle) | composer.g(person);
            Object rememberedToggle = composer.R();
            if (toggleChanged || rememberedToggle == empty) {
                rememberedToggle = new MemberHandlerLambda(onToggle, person, expanded, 4);
                composer.m0(rememberedToggle);
            }
            w70 toggleAction = (w70) rememberedToggle;
            // Selection is recomputed from $personId and the member's deviceUid on every pass, not
            // kept in a slot.
            boolean isSelected = nh0.g(this.$personId, deviceUid);
            boolean active = person.active;
            Object rememberedAction7 = composer.R();
            if (rememberedAction7 == empty) {
                rememberedAction7 = new ConstantActionLambda(7);
                composer.m0(rememberedAction7);
            }
            w70 defaultAction7 = (w70) rememberedAction7;
            h80 onSelect = this.$onSelect;
            boolean selectChanged = composer.g(onSelect) | composer.g(person);
            Object rememberedSelect = composer.R();
            if (selectChanged || rememberedSelect == empty) {
                // The select handler captures only the callback and the member, not $expanded,
                // unlike the edit, delete, toggle and long-press handlers.
                rememberedSelect = new MemberCallbackLambda(onSelect, person, 8);
                composer.m0(rememberedSelect);
            }
            w70 selectAction = (w70) rememberedSelect;
            h80 onLongPress = this.$onLongPress;
            boolean longPressChanged = composer.g(onLongPress) | composer.g(person);
            Object rememberedLongPress = composer.R();
            if (longPressChanged || rememberedLongPress == empty) {
                rememberedLongPress = new MemberHandlerLambda(onLongPress, person, expanded, 5);
                composer.m0(rememberedLongPress);
            }
            w70 longPressAction = (w70) rememberedLongPress;
            // The remaining constant actions use tags 8, 5 and 6. Like tag 7, each is created only
            // when its slot is empty.
            Object rememberedAction8 = composer.R();
            if (rememberedAction8 == empty) {
                rememberedAction8 = new ConstantActionLambda(8);
                composer.m0(rememberedAction8);
            }
            w70 defaultAction8 = (w70) rememberedAction8;
            Object rememberedAction5 = composer.R();
            if (rememberedAction5 == empty) {
                rememberedAction5 = new ConstantActionLambda(5);
                composer.m0(rememberedAction5);
            }
            w70 defaultAction5 = (w70) rememberedAction5;
            Object rememberedAction6 = composer.R();
            if (rememberedAction6 == empty) {
                rememberedAction6 = new ConstantActionLambda(6);
                composer.m0(rememberedAction6);
            }
            w70 defaultAction6 = (w70) rememberedAction6;
            // Arguments are positional: the fourth to sixth are fixed at 0, the eighth and
            // twenty-second are null, and the four trailing ints are constants. Adding a parameter
            // to MemberListItem means rechecking all of them.
            MapUtils.MemberListItem(person, this.$zIndex, unreadCount, 0, 0, 0, this.$zIndexText, null, defaultHandler, openHandler, closeHandler, editAction, deleteAction, toggleAction, isSelected, active, defaultAction7, selectAction, longPressAction, defaultAction8, defaultAction5, null, defaultAction6, composer,
                    905969664, 12582912, 3126, 4194424);
            composer.q(true);
        } else {
            // Skipping path: no handler is rebuilt and MemberListItem is not called on this pass.
            composer.X();
        }
        return tf2.a;
    }
}
