/*
 * Implements one Function2 whose invoke runs one of nine bodies, chosen by the branch field that
 * each constructor fixes. Most bodies are Compose content: they take a Composer and a change-flags
 * int, emit layout nodes, text and buttons, and remember click actions keyed on the captured
 * values. Bodies 3 and 4 act directly instead. One starts a background rename request for a group;
 * the other makes a group active, saves it to SharedPreferences and updates several states. Body 5
 * hands everything to MapUtils.ElderlyCard. The six Object fields carry each body's captured
 * values, so a constructor and the case its branch selects must agree on which field holds what.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.welbevio.app.DemoFamilyMember;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// Holds the bodies of several composable lambdas; branch selects which one f runs.
public final class GroupListContent implements Function2 {
    /**
     * Selects the switch case in invoke. Values 0 to 7 pick their own case, and every other value,
     * including the 8 set by the first constructor, runs the default case.
     */
    public final int branch;
    /**
     * The six slots hold captured values whose types differ per branch, and each case casts them
     * back without checks. A constructor's assignments must therefore match the casts of its case,
     * or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds the object for branch 8, the default case. That case reads the text state from fifth,
     * the preferences from first, the client from second, the group from third, the settings map
     * from fourth and the extra state from sixth.
     */
    public GroupListContent(DemoFamilyMember apiClient, MutableState mutableState, MutableState mutableState4, ServerFamilyGroup serverFamilyGroup, SnapshotStateMap settingsMap, SharedPreferences sharedPreferences) {
        this.branch = 8;
        this.fifth = mutableState;
        this.first = sharedPreferences;
        this.second = apiClient;
        this.third = serverFamilyGroup;
        this.fourth = settingsMap;
        this.sixth = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // modifier, empty and unit are shared by all cases. empty is the value rememberedValue
        // returns for a slot that holds nothing yet, and every case returns unit.
        Modifier modifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        switch (this.branch) {
            case 0: {
                FamilyChatMessage message = (FamilyChatMessage) first;
                MutableState mutableState = (MutableState) fifth;
                MutableState mutableState2 = (MutableState) sixth;
                MutableState mutableState3 = (MutableState) second;
                MutableState mutableState4 = (MutableState) third;
                MutableState mutableState5 = (MutableState) fourth;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The first argument is false only when the low two bits of changed are exactly 2;
                // for example changed = 6 gives 6 & 3 = 2. The composer may then skip the body,
                // and skipToGroupEnd in the else branch jumps past this group's content. Every
                // composable case below uses the same test.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    // The long composite key hash is narrowed to an int with Long.hashCode before
                    // it is set on the node, the same way for every node in this file.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // materializeModifier resolves composed modifiers against this composer, and
                    // the node receives the result rather than the raw fillModifier.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // Every startReusableNode() in this file is closed by a later endNode() on the
                    // same path. getInserting() decides between createNode with the node factory
                    // and useNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // These five NodeUpdater calls use the same ComposeUiNode setters, in the same order, for every node
                    // built in this file.
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    NodeUpdater.setInt(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                    // The first button is enabled unless MapUtils.isSet reports the fifth state as
                    // set.
                    boolean firstEnabled = !MapUtils.isSet(mutableState);
                    // Each rememberedValue call reads the next remembered slot in order, so these
                    // remember blocks must run in the same sequence on every execution. Reordering
                    // them, or making one conditional, would hand a block the other block's stored
                    // action.
                    boolean firstChanged = composer.changed(message);
                    Object firstAction = composer.rememberedValue();
                    // A new StateInitializer is built and passed to m0 only when g(message) is
                    // true or R yields Composer.Companion.getEmpty(). Otherwise the instance from R is reused.
                    if (firstChanged || firstAction == empty) {
                        StateInitializer initializer = new StateInitializer(message, mutableState2, mutableState3, mutableState4, 0);
                        composer.updateRememberedValue(initializer);
                        firstAction = initializer;
                    }
                    // fillModifier also serves as the column's own modifier, so the column and
                    // both buttons span the full width. The button content is a new ActionButton
                    // on each execution and is not remembered.
                    ButtonKt.Button((Function0) firstAction, fillModifier, firstEnabled, null, null, null, null, null, null, new ActionButton(24), composer, 805306416, 504);
                    // The second button is enabled only while the Boolean in the fifth state is
                    // false. Unboxing throws if that state holds null.
                    boolean secondEnabled = !((Boolean) mutableState.getValue());
                    boolean secondChanged = composer.changed(message);
                    Object secondAction = composer.rememberedValue();
                    // Rebuilt only when message compares unequal to its previous value or the slot
                    // is empty. changed compares by equality, unlike the changedInstance calls in
                    // case 1.
                    if (secondChanged || secondAction == empty) {
                        secondAction = new ChatMessagePick(message, mutableState5, mutableState4, 1);
                        composer.updateRememberedValue(secondAction);
                    }
                    ButtonKt.Button((Function0) secondAction, fillModifier, secondEnabled, null, null, null, null, null, null, new ActionButton(2), composer, 805306416, 504);
                    // Closes the column node opened before the two buttons.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Member list: a column with one clickable row per AllGroupsOnlineMember in first, or
            // a single gray note when first is empty.
            case 1: {
                List list = (List) first;
                Context context = (Context) second;
                List list2 = (List) third;
                MutableState mutableState6 = (MutableState) fifth;
                MutableState mutableState7 = (MutableState) sixth;
                Function1 function1 = (Function1) fourth;
                Composer composer2 = (Composer) obj;
                int changed = (Integer) obj2;
                // Hoisted so that the outer column and each row's text column share one top
                // arrangement and start alignment.
                Alignment.Horizontal alignStart = Alignment.Companion.getStart();
                Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignStart, composer2, 0);
                    int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    NodeUpdater.setInt(composer2, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), materialized);
                    if (list.isEmpty()) {
                        // Each branch of this if opens with startReplaceGroup under its own key and ends with
                        // endReplaceGroup().
                        composer2.startReplaceGroup(1197625274);
                        // The note says, in Russian, that the group has no other members yet; it
                        // is shown at 14 sp.
                        long emptyTextSize = TextUnitKt.getSp(14);
                        ButtonComposable.show("В этой группе пока нет других участников.", null, ColorKt.Color(4285035398L), emptyTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24966, 0, 262122);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1198448448);
                        // The manual index i serves only the overflow check and the decision
                        // whether a divider follows the row.
                        Iterator it = list.iterator();
                        int i = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            int i2 = i + 1;
                            // i becomes negative only after the index wraps past
                            // Integer.MAX_VALUE. throwIndexOverflow throws at that point, so the
                            // throw null after it is never reached.
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            AllGroupsOnlineMember allGroupsOnlineMember = (AllGroupsOnlineMember) next;
                            // deviceUid and name feed MapUtils.loadBitmap. connected (z) chooses
                            // the row's colors and whether the status line appears.
                            String uid = allGroupsOnlineMember.deviceUid;
                            String str = allGroupsOnlineMember.name;
                            boolean z = allGroupsOnlineMember.connected;
                            // A null bitmap falls back to the initial-letter avatar further down.
                            Bitmap bitmapLoadBitmap = MapUtils.loadBitmap(context, uid, str);
                            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                            // changedInstance compares by identity, so a new list2 or member
                            // object rebuilds the action even when its contents are equal. These
                            // slots sit inside the loop's single replace group with no key per
                            // member, so they match rows by position.
                            boolean rowChanged = composer2.changedInstance(list2) | composer2.changedInstance(allGroupsOnlineMember);
                            Object rowAction = composer2.rememberedValue();
                            if (rowChanged || rowAction == empty) {
                                rowAction = new GroupRowAction(list2, allGroupsOnlineMember, mutableState6, mutableState7, 0);
                                composer2.updateRememberedValue(rowAction);
                            }
                            // The whole row is clickable, padded 8 dp above and below, with no
                            // horizontal padding.
                            Modifier rowModifier = DpModifiers.padding(PeopleUi.clickable(fillModifier, (Function0) rowAction, true), 0.0F, 8.0F, 0.0F, 8.0F);
                            Alignment.Vertical alignCenterVertically = Alignment.Companion.getCenterVertically();
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignCenterVertically, composer2, 48);
                            int rowKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocalMap = composer2.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                            // The same ComposeUiNode constructor is reused for the avatar box, the text column
                            // and the arrow box nested in this row.
                            Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(rowNodeFactory);
                            } else {
                                composer2.useNode();
                            }
                            // The four setters are fetched once and reused for the avatar, text
                            // column and arrow nodes nested in this row.
                            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            NodeUpdater.set(composer2, setPolicy, rowPolicy);
                            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            NodeUpdater.set(composer2, setLocalMap, rowLocalMap);
                            Integer rowKey = rowKeyHash;
                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            NodeUpdater.setInt(composer2, rowKey, setKeyHash);
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            NodeUpdater.set(composer2, setModifier, rowMaterialized);
                            // The avatar box is 38 dp square. The picture or letter inside is 34
                            // dp, which leaves 2 dp on each side for the 1.5 dp border.
                            Modifier avatarSize = DpModifiers.size(modifier, 38.0F);
                            // This action also depends on function1, compared with changed
                            // (equality), while list2 and the member are compared by identity.
                            boolean clickChanged = composer2.changed(function1) | composer2.changedInstance(list2) | composer2.changedInstance(allGroupsOnlineMember);
                            Object clickAction = composer2.rememberedValue();
                            if (clickChanged || clickAction == empty) {
                                clickAction = new PlacesCallback(10, mutableState7, function1, list2, allGroupsOnlineMember);
                                composer2.updateRememberedValue(clickAction);
                            }
                            Function0 onAvatarClick = (Function0) clickAction;
                            boolean secondClickChanged = composer2.changedInstance(list2) | composer2.changedInstance(allGroupsOnlineMember);
                            Object secondClickAction = composer2.rememberedValue();
                            if (secondClickChanged || secondClickAction == empty) {
                                secondClickAction = new GroupRowAction(list2, allGroupsOnlineMember, mutableState6, mutableState7, 1);
                                composer2.updateRememberedValue(secondClickAction);
                            }
                            // The avatar has its own click handling from PlacesCallback and the
                            // second GroupRowAction, separate from the row's click action.
                            Modifier avatarClickable = PeopleUi.combinedClickable(avatarSize, onAvatarClick, (Function0) secondClickAction);
                            long avatarBackground;
                            // The background is the status color at 10% alpha: one color when
                            // connected and another when not. The border below uses the same color
                            // at full alpha.
                            if (z) {
                                avatarBackground = PeopleUi.withAlpha(0.1F, ColorKt.Color(4279858943L));
                            } else {
                                avatarBackground = PeopleUi.withAlpha(0.1F, ColorKt.Color(4288324527L));
                            }
                            Shape circle = RoundedCornerShapeKt.getCircleShape();
                            Modifier avatarModifier = PeopleUi.border(PeopleUi.background(avatarClickable, avatarBackground, circle), 1.5F, z ? ColorKt.Color(4279858943L) : ColorKt.Color(4288324527L), circle);
                            Alignment alignCenter = Alignment.Companion.getCenter();
                            // Centers the picture or the letter inside the avatar box.
                            MeasurePolicy avatarPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignCenter, false);
                            int avatarKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap avatarLocalMap = composer2.getCurrentCompositionLocalMap();
                            Modifier avatarMaterialized = ComposedModifierKt.materializeModifier(composer2, avatarModifier);
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(rowNodeFactory);
                            } else {
                                composer2.useNode();
                            }
                            NodeUpdater.set(composer2, setPolicy, avatarPolicy);
                            NodeUpdater.set(composer2, setLocalMap, avatarLocalMap);
                            NodeUpdater.setInt(composer2, avatarKeyHash, setKeyHash);
                            NodeUpdater.set(composer2, setModifier, avatarMaterialized);
                            if (bitmapLoadBitmap != null) {
                                composer2.startReplaceGroup(883224883);
                                Modifier imageModifier = ClipKt.clip(DpModifiers.size(modifier, 34.0F), circle);
                                // The view factory and the update callback are both keyed on the
                                // bitmap's identity. A new Bitmap object therefore replaces both
                                // on the next execution.
                                boolean factoryChanged = composer2.changedInstance(bitmapLoadBitmap);
                                Object factory = composer2.rememberedValue();
                                if (factoryChanged || factory == empty) {
                                    factory = new BitmapAction(bitmapLoadBitmap, 10);
                                    composer2.updateRememberedValue(factory);
                                }
                                Function1 viewFactory = (Function1) factory;
                                boolean updateChanged = composer2.changedInstance(bitmapLoadBitmap);
                                Object update = composer2.rememberedValue();
                                if (updateChanged || update == empty) {
                                    update = new BitmapAction(bitmapLoadBitmap, 11);
                                    composer2.updateRememberedValue(update);
                                }
                                // AndroidView hosts a platform view built by viewFactory and
                                // refreshed by update. The modifier sizes it to 34 dp and clips it
                                // to the circle.
                                AndroidView_androidKt.AndroidView(viewFactory, imageModifier, (Function1) update, composer2, 0, 0);
                                composer2.endReplaceGroup();
                            } else {
                                // No avatar: show the first letter of the name
                                composer2.startReplaceGroup(884558503);
                                // take returns at most one character, so an empty name gives an
                                // empty string rather than an exception. Locale.ROOT keeps the
                                // upper-casing independent of the device locale.
                                String upperCase = StringsKt.take(str, 1).toUpperCase(Locale.ROOT);
                                long initialSize = TextUnitKt.getSp(15);
                                FontWeight initialWeight = FontWeight.Companion.getBold();
                                ButtonComposable.show(upperCase, null, z ? ColorKt.Color(4279858943L) : ColorKt.Color(4288324527L), initialSize, initialWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262058);
                                composer2.endReplaceGroup();
                            }
                            // Closes the avatar box. The 10 dp spacer then separates it from the
                            // text column.
                            composer2.endNode();
                            SpacerKt.Spacer(DpModifiers.width(modifier, 10.0F), composer2, 0);
                            // Weight 1 with fill true gives the text column all the width left
                            // over after the avatar, the spacer and the arrow box.
                            Modifier weight = new LayoutWeightElement(1.0F, true);
                            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangementTop, alignStart, composer2, 0);
                            int textKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap textLocalMap = composer2.getCurrentCompositionLocalMap();
                            Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer2, weight);
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(rowNodeFactory);
                            } else {
                                composer2.useNode();
                            }
                            NodeUpdater.set(composer2, setPolicy, textColumnPolicy);
                            NodeUpdater.set(composer2, setLocalMap, textLocalMap);
                            NodeUpdater.setInt(composer2, textKeyHash, setKeyHash);
                            NodeUpdater.set(composer2, setModifier, textMaterialized);
                            String displayName = allGroupsOnlineMember.name;
                            long nameSize = TextUnitKt.getSp(15);
                            FontWeight nameWeight = FontWeight.Companion.getSemiBold();
                            // The name color depends on z. The disconnected color is the same
                            // value used across the row for the avatar, the group line, the status
                            // and the arrow.
                            ButtonComposable.show(displayName, null, z ? ColorKt.Color(4279708230L) : ColorKt.Color(4288324527L), nameSize, nameWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597440, 0, 262058);
                            // Group names are joined with " • " and no prefix, suffix or limit;
                            // limit -1 means the "..." marker never applies. For example, Home and
                            // Work become "Home • Work". An empty list shows the fallback word
                            // Группа ("Group").
                            String strJoin = !allGroupsOnlineMember.groupNames.isEmpty() ? CollectionsKt.joinToString(allGroupsOnlineMember.groupNames, " • ", "", "", -1, "...", null) : "Группа";
                            long groupsSize = TextUnitKt.getSp(12);
                            ButtonComposable.show(strJoin, null, z ? ColorKt.Color(4285035398L) : ColorKt.Color(4288324527L), groupsSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 262122);
                            // Online members get no status line. The else branch still calls startReplaceGroup,
                            // so the endReplaceGroup() below has a group to close on either path.
                            if (!z) {
                                // Offline members show how long ago they were last seen
                                composer2.startReplaceGroup(-949807364);
                                String status;
                                // backgroundRestricted is compared with Boolean.TRUE, so both null
                                // and false fall through to the last-seen computation. Only TRUE
                                // shows Ограничено ("Restricted").
                                if (Intrinsics.areEqual(allGroupsOnlineMember.backgroundRestricted, Boolean.TRUE)) {
                                    status = "Ограничено";
                                } else {
                                    // Last seen is the later of the two parsed timestamps. If both
                                    // parse to 0 or less, the status is the plain offline text
                                    // with no duration.
                                    long lastSeen = Math.max(MapUtils.parseMillis(allGroupsOnlineMember.heartbeatRecordedAt), MapUtils.parseMillis(allGroupsOnlineMember.recordedAt));
                                    long elapsed = 0L;
                                    if (lastSeen <= 0L) {
                                        status = "Не в сети";
                                    } else {
                                        long diff = System.currentTimeMillis() - lastSeen;
                                        // A last-seen time in the future gives a negative diff.
                                        // elapsed then stays 0, and the status reads as under a
                                        // minute.
                                        if (diff >= 0L) {
                                            elapsed = diff;
                                        }
                                        // Whole seconds are bucketed with integer division. 45 s
                                        // gives the under-a-minute text, 125 s gives 2 мин (125 /
                                        // 60), 5000 s gives 1 ч (5000 / 3600), and 200000 s gives
                                        // 2 дн (200000 / 86400).
                                        long seconds = elapsed / 1000L;
                                        status = seconds < 60L
                                                ? "Не в сети менее минуты"
                                                : seconds < 3600L
                                                ? "Не в сети " + seconds / 60L + " мин"
                                                : seconds < 86400L
                                                ? "Не в сети " + seconds / 3600L + " ч"
                                                : "Не в сети " + seconds / 86400L + " дн";
                                    }
                                }
                                long statusSize = TextUnitKt.getSp(12);
                                ButtonComposable.show(status, null, ColorKt.Color(4288324527L), statusSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24960, 0, 262122);
                            } else {
                                composer2.startReplaceGroup(-1674414322);
                            }
                            // Closes the replace group of the status branch. The next endNode() closes
                            // the text column.
                            composer2.endReplaceGroup();
                            composer2.endNode();
                            // The arrow box is a 34 dp circle whose fill color depends on z. It
                            // uses the same center alignment as the avatar.
                            Modifier arrowModifier = PeopleUi.background(DpModifiers.size(modifier, 34.0F), z ? ColorKt.Color(4293587711L) : ColorKt.Color(4294046709L), circle);
                            MeasurePolicy arrowPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignCenter, false);
                            int arrowKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                            CompositionLocalMap arrowLocalMap = composer2.getCurrentCompositionLocalMap();
                            Modifier arrowMaterialized = ComposedModifierKt.materializeModifier(composer2, arrowModifier);
                            composer2.startReusableNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(rowNodeFactory);
                            } else {
                                composer2.useNode();
                            }
                            NodeUpdater.set(composer2, setPolicy, arrowPolicy);
                            NodeUpdater.set(composer2, setLocalMap, arrowLocalMap);
                            NodeUpdater.setInt(composer2, arrowKeyHash, setKeyHash);
                            NodeUpdater.set(composer2, setModifier, arrowMaterialized);
                            long arrowSize = TextUnitKt.getSp(18);
                            FontWeight arrowWeight = FontWeight.Companion.getBold();
                            ButtonComposable.show("➤", null, z ? ColorKt.Color(4279858898L) : ColorKt.Color(4288324527L), arrowSize, arrowWeight, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597446, 0, 262058);
                            // This endNode closes the arrow box, and the next one closes the row
                            // opened for this member.
                            composer2.endNode();
                            composer2.endNode();
                            // A divider follows every row except the last. With three members,
                            // rows i = 0 and 1 get one and row i = 2 does not. The else branch
                            // opens an empty group so that endReplaceGroup always has a group to
                            // close.
                            if (i < list.size() - 1) {
                                composer2.startReplaceGroup(65408765);
                                PeopleUi.divider(null, 0.0F, ColorKt.Color(4293520883L), composer2, 384, 3);
                            } else {
                                composer2.startReplaceGroup(-661879724);
                            }
                            composer2.endReplaceGroup();
                            i = i2;
                        }
                        // Closes the group opened before the loop. The endNode after it closes the
                        // outer column.
                        composer2.endReplaceGroup();
                    }
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            // Two buttons, each running a ServerFamilyAction built for the group in first. Variant
            // 0 gets the fifth, sixth and second states; variant 1 gets the third, fourth and
            // second.
            case 2: {
                ServerFamilyGroup group = (ServerFamilyGroup) first;
                MutableState mutableState8 = (MutableState) fifth;
                MutableState mutableState9 = (MutableState) sixth;
                MutableState mutableState10 = (MutableState) second;
                MutableState mutableState11 = (MutableState) third;
                MutableState mutableState12 = (MutableState) fourth;
                Composer composer3 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer3.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
                    int keyHash = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    // Here the column itself uses the bare Modifier, and only the buttons receive
                    // fillModifier.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer3, modifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    NodeUpdater.setInt(composer3, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetModifier(), materialized);
                    Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    // Each action has its own remembered slot and is rebuilt when group compares
                    // unequal to its previous value. The captured states are not part of the key.
                    boolean firstChanged = composer3.changed(group);
                    Object firstAction = composer3.rememberedValue();
                    if (firstChanged || firstAction == empty) {
                        ServerFamilyAction action = new ServerFamilyAction(group, mutableState8, mutableState9, mutableState10, 0);
                        composer3.updateRememberedValue(action);
                        firstAction = action;
                    }
                    ButtonKt.Button((Function0) firstAction, fillModifier, false, null, null, null, null, null, null, new ActionButton(6), composer3, 805306416, 508);
                    boolean secondChanged = composer3.changed(group);
                    Object secondAction = composer3.rememberedValue();
                    if (secondChanged || secondAction == empty) {
                        ServerFamilyAction action = new ServerFamilyAction(group, mutableState11, mutableState12, mutableState10, 1);
                        composer3.updateRememberedValue(action);
                        secondAction = action;
                    }
                    ButtonKt.Button((Function0) secondAction, fillModifier, false, null, null, null, null, null, null, new ActionButton(7), composer3, 805306416, 508);
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            // Not composable: obj is the group to rename and obj2 is the requested name.
            case 3: {
                String str2 = (String) first;
                SharedPreferences sharedPreferences = (SharedPreferences) third;
                Context context2 = (Context) fourth;
                MutableState mutableState13 = (MutableState) fifth;
                MutableState mutableState14 = (MutableState) sixth;
                MutableState mutableState15 = (MutableState) second;
                ServerFamilyGroup serverFamilyGroup = (ServerFamilyGroup) obj;
                String it2 = (String) obj2;
                // Trimming comes before the 40-character cut, so leading spaces never use up the
                // limit. "  Family  " becomes "Family", and a 50-character name keeps its first
                // 40. A blank result sends no request.
                String strLimit = StringsKt.take(StringsKt.trim(it2).toString(), 40);
                if (!StringsKt.isBlank(strLimit)) {
                    String groupUid = serverFamilyGroup.groupUid;
                    // onSuccess receives the group, the preferences, the context, the new name and
                    // three states. onError receives only the context.
                    GroupRenamedCallback onSuccess = new GroupRenamedCallback(serverFamilyGroup, sharedPreferences, context2, strLimit, mutableState13, mutableState14, mutableState15);
                    ContextAction onError = new ContextAction(context2, 5);
                    // Each call starts its own Thread running NetworkTask with the string from
                    // first, the group uid and the shortened name. invoke returns without waiting
                    // for it.
                    new Thread(new NetworkTask(str2, groupUid, strLimit, onSuccess, onError, 8)).start();
                }
                return unit;
            }
            // Not composable: obj is the group to make active and obj2 is a SavedPlaceSummary
            // stored in the second state.
            case 4: {
                SharedPreferences sharedPreferences2 = (SharedPreferences) first;
                MutableState mutableState16 = (MutableState) fifth;
                MutableState mutableState17 = (MutableState) sixth;
                MutableState mutableState18 = (MutableState) second;
                MutableState mutableState19 = (MutableState) third;
                MutableState mutableState20 = (MutableState) fourth;
                ServerFamilyGroup serverFamilyGroup2 = (ServerFamilyGroup) obj;
                SavedPlaceSummary place = (SavedPlaceSummary) obj2;
                String str3 = serverFamilyGroup2.groupUid;
                mutableState16.setValue(str3);
                String str4 = serverFamilyGroup2.name;
                mutableState17.setValue(str4);
                // Persists the uid and name under two fixed keys. apply() writes asynchronously,
                // after the in-memory states above have already changed.
                sharedPreferences2.edit().putString("active_group_uid", str3).putString("active_group_name", str4).apply();
                mutableState18.setValue(place);
                // Reads the counter as a Number and stores one more, so 3 becomes 4. A null value
                // in that state throws here.
                mutableState19.setValue(((Number) mutableState19.getValue()).intValue() + 1);
                // The last state receives the fixed string Карта ("Map").
                mutableState20.setValue("Карта");
                return unit;
            }
            case 5: {
                String currentUid = (String) first;
                DemoFamilyMember api2 = (DemoFamilyMember) fifth;
                String str5 = (String) sixth;
                String str6 = (String) second;
                Function0 onManageMembers = (Function0) third;
                Function0 onViewNotes = (Function0) fourth;
                Composer composer6 = (Composer) obj;
                // Delegates the whole body to MapUtils.ElderlyCard. obj2 is not read; the flags
                // passed are those from updateChangedFlags(1).
                MapUtils.ElderlyCard(currentUid, api2, str5, str6, onManageMembers, onViewNotes, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 6: {
                Function2 function2 = (Function2) first;
                ServerFamilyGroup serverFamilyGroup3 = (ServerFamilyGroup) third;
                Function1 function15 = (Function1) fourth;
                MutableState mutableState21 = (MutableState) fifth;
                MutableState mutableState22 = (MutableState) sixth;
                MutableState mutableState23 = (MutableState) second;
                Composer composer7 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer7.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The button is disabled while the Boolean in the fifth state is true.
                    boolean enabled = !((Boolean) mutableState21.getValue());
                    // The keys are function2, the group and function15, compared by equality. The
                    // three states are captured but not compared, so replacing only a state object
                    // keeps the old task.
                    boolean actionChanged = composer7.changed(function2) | composer7.changed(serverFamilyGroup3) | composer7.changed(function15);
                    Object action = composer7.rememberedValue();
                    if (actionChanged || action == empty) {
                        PreferenceActionTask task = new PreferenceActionTask(function2, serverFamilyGroup3, mutableState21, mutableState22, function15, mutableState23);
                        composer7.updateRememberedValue(task);
                        action = task;
                    }
                    // The content is a remembered composable lambda under a fixed key, built from
                    // ActionButtonContent variant 11 over the fifth state.
                    ButtonKt.Button((Function0) action, null, enabled, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(24515112, true, new ActionButtonContent(11, mutableState21), composer7, 0), composer7, 805306368, 506);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                DemoFamilyMember apiClient = (DemoFamilyMember) first;
                SharedPreferences sharedPreferences3 = (SharedPreferences) second;
                String str7 = (String) third;
                SnapshotStateMap settingsMap = (SnapshotStateMap) fourth;
                MutableState mutableState24 = (MutableState) fifth;
                MutableState mutableState25 = (MutableState) sixth;
                Composer composer8 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer8.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The task is rebuilt when apiClient or str7 compares unequal, or when the
                    // preferences object is a different instance.
                    boolean actionChanged = composer8.changed(apiClient) | composer8.changedInstance(sharedPreferences3) | composer8.changed(str7);
                    Object action = composer8.rememberedValue();
                    if (actionChanged || action == empty) {
                        PreferenceActionTask task = new PreferenceActionTask(apiClient, mutableState24, mutableState25, settingsMap, sharedPreferences3, str7);
                        composer8.updateRememberedValue(task);
                        action = task;
                    }
                    ButtonKt.Button((Function0) action, null, false, null, null, null, null, null, null, new ActionButton(13), composer8, 805306368, 510);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                MutableState mutableState27 = (MutableState) fifth;
                SharedPreferences sharedPreferences4 = (SharedPreferences) first;
                DemoFamilyMember apiClient2 = (DemoFamilyMember) second;
                ServerFamilyGroup serverFamilyGroup4 = (ServerFamilyGroup) third;
                SnapshotStateMap settingsMap2 = (SnapshotStateMap) fourth;
                MutableState mutableState26 = (MutableState) sixth;
                Composer composer9 = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer9.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Enabled only when the text in the fifth state is not blank after trimming. "
                    // " disables the button and " a " enables it.
                    boolean z3 = !StringsKt.isBlank(StringsKt.trim((String) mutableState27.getValue()).toString());
                    // The key holds the state object itself rather than its current text, so
                    // editing the text alone keeps the remembered task.
                    boolean actionChanged = composer9.changed(mutableState27) | composer9.changedInstance(sharedPreferences4) | composer9.changed(apiClient2) | composer9.changed(serverFamilyGroup4);
                    Object action = composer9.rememberedValue();
                    if (actionChanged || action == empty) {
                        PreferenceActionTask task = new PreferenceActionTask(apiClient2, mutableState27, mutableState26, serverFamilyGroup4, settingsMap2, sharedPreferences4);
                        composer9.updateRememberedValue(task);
                        action = task;
                    }
                    ButtonKt.Button((Function0) action, null, z3, null, null, null, null, null, null, new ActionButton(16), composer9, 805306368, 506);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Branch 7: first holds the client, second the preferences, third the string, fourth the
     * settings map, and fifth and sixth the two states.
     */
    public GroupListContent(DemoFamilyMember apiClient, MutableState mutableState, MutableState mutableState2, SnapshotStateMap settingsMap, SharedPreferences sharedPreferences, String str) {
        this.branch = 7;
        this.first = apiClient;
        this.second = sharedPreferences;
        this.third = str;
        this.fourth = settingsMap;
        this.fifth = mutableState;
        this.sixth = mutableState2;
    }

    /**
     * Generic form for the cases that read first plus five states. Cases 0, 2 and 4 read the
     * states from fifth, sixth, second, third and fourth, in this parameter order.
     */
    public GroupListContent(Object obj, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, int i) {
        this.branch = i;
        this.first = obj;
        this.fifth = mutableState;
        this.sixth = mutableState2;
        this.second = mutableState3;
        this.third = mutableState4;
        this.fourth = mutableState5;
    }

    /**
     * For cases 3 and 6: the three captured objects go to first, third and fourth, and the three
     * states go to fifth, sixth and second.
     */
    public GroupListContent(Object obj, Object obj2, Object obj3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.branch = i;
        this.first = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.fifth = mutableState;
        this.sixth = mutableState2;
        this.second = mutableState3;
    }

    /**
     * Always branch 5. Case 5 passes first, fifth, sixth, second, third and fourth to ElderlyCard
     * in that order.
     */
    public GroupListContent(String str, DemoFamilyMember demoFamilyMember, String str2, String str3, Function0 function0, Function0 function02, int i) {
        this.branch = 5;
        this.first = str;
        this.fifth = demoFamilyMember;
        this.sixth = str2;
        this.second = str3;
        this.third = function0;
        this.fourth = function02;
    }

    /**
     * Branch 1: first is the member list, second the context, third list2, and fourth the callback
     * used by the avatar action. fifth and sixth are the states given to the row actions.
     */
    public GroupListContent(List list, Context context, List list2, MutableState mutableState, MutableState mutableState2, Function1 function1) {
        this.branch = 1;
        this.first = list;
        this.second = context;
        this.third = list2;
        this.fifth = mutableState;
        this.sixth = mutableState2;
        this.fourth = function1;
    }
}
