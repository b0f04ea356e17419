/*
 * Supplies one of several Compose content bodies, chosen by index, for a screen with a list of
 * participants each with a permission Switch, a text field, an icon toggle and several text
 * buttons. The two MutableState fields change meaning per case: in case 0 they are a message
 * String and a List of SupercallPermission, in cases 2 and 3 two Booleans, and in the button cases
 * an enabling state plus the state wrapped by a FlagResetAction. Each body first asks the Composer
 * through shouldExecute whether to run and otherwise skips its group. Click and change handlers
 * are created once per slot through rememberedValue, except the per-row toggle, which is rebuilt
 * when its index or participant changes.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

public final class ParticipantsContent implements Function2 {
    /**
     * Cases 0 to 8 each have their own body, and any other value falls to the default body.
     */
    public final int index;
    /**
     * Read in every case. It holds a String in cases 0 and 1, a Boolean in cases 2, 3, 7, 8 and
     * default, and a state tested with MapUtils.isSet in cases 4 to 6.
     */
    public final MutableState sourceState;
    /**
     * Holds the participant List in case 0, a Boolean that disables the icon in cases 2 and 3, and
     * the state handed to FlagResetAction in the button cases.
     */
    public final MutableState listState;

    public ParticipantsContent(int i, MutableState mutableState, MutableState mutableState2) {
        this.index = i;
        this.sourceState = mutableState;
        this.listState = mutableState2;
    }

    /**
     * composer is the Composer and obj2 the Integer of change flags. Every case returns Unit,
     * whether it composes or skips.
     */
    @Override
    public final Object invoke(Object composer, Object obj2) {
        // Case 2 replaces this with the second icon when sourceState is true. Case 3 chooses
        // between the same two strings inline.
        String eyeIcon = "\ud83d\udc41";
        Modifier spacing = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // rememberedValue returns this sentinel for a slot that has nothing stored yet, which is
        // how the handlers below are created only once.
        Object empty = Composer.Companion.getEmpty();
        MutableState listState = this.listState;
        MutableState sourceState = this.sourceState;
        switch (this.index) {
            case 0: {
                Composer current = (Composer) composer;
                int iIntValue = (Integer) obj2;
                // (flags & 3) != 2 tells the composer the inputs may have changed. Flags 2 gives
                // false and lets it skip when it can, while 0 or 3 give true.
                if (current.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // The scroll state is remembered, so the scroll position survives
                    // recomposition.
                    Modifier scrollModifier = ScrollKt.verticalScroll(spacing, ScrollKt.rememberScrollState(0, current, 0, 1), true, null, false);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), current, 0);
                    // The key hash and the current locals are captured before the node is opened
                    // and are written into it by the setters below.
                    int jHashCode = Long.hashCode(current.getCompositeKeyHashCode());
                    CompositionLocalMap viewStateM = current.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(current, scrollModifier);
                    Function0 classKeyB = ComposeUiNode.Companion.getConstructor();
                    // The order here is startReusableNode(), then createNode or useNode depending on getInserting(), then the NodeUpdater setters. The
                    // matching close is the endNode() after the three branches.
                    current.startReusableNode();
                    if (current.getInserting()) {
                        current.createNode(classKeyB);
                    } else {
                        current.useNode();
                    }
                    NodeUpdater.set(current, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(current, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), viewStateM);
                    NodeUpdater.setInt(current, jHashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    NodeUpdater.set(current, ComposeUiNode.Companion.getSetModifier(), columnModifier);
                    // When the message is not blank, the message replaces the
                    // whole list, even if participants exist.
                    if (!StringsKt.isBlank((String) sourceState.getValue())) {
                        // Each branch opens its group with its own startReplaceGroup key and closes
                        // it with endReplaceGroup(). The keys differ between branches.
                        current.startReplaceGroup(1782653320);
                        ButtonComposable.Text((String) sourceState.getValue(), null, ColorKt.Color(4292423717L), TextUnitKt.getSp(13), null, 0L, null, 0L, 0, false, 0, 0, null, current, 24960, 0, 262122);
                        current.endReplaceGroup();
                    } else if (((List) listState.getValue()).isEmpty()) {
                        current.startReplaceGroup(1782933002);
                        ButtonComposable.Text("В семье пока нет других участников.", null, ColorKt.Color(4285035398L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, current, 390, 0, 262138);
                        current.endReplaceGroup();
                    } else {
                        current.startReplaceGroup(1783218977);
                        long jE2_2 = TextUnitKt.getSp(13);
                        String str2 = "Разрешите только тем участникам, от которых вы готовы получать громкий Суперзвонок.";
                        long jD_2 = ColorKt.Color(4285035398L);
                        // The explanatory text always appears above the rows, even for a single
                        // participant.
                        ButtonComposable.Text(str2, null, jD_2, jE2_2, null, 0L, null, 0L, 0, false, 0, 0, null, current, 24966, 0, 262122);
                        Iterator it = ((List) HashUtils.i(spacing, 10.0f, current, listState)).iterator();
                        int i_2 = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            // The counter is advanced before the overflow check so the next row
                            // gets its index. throwIndexOverflow throws once the index wraps
                            // negative, so the throw null after it is never reached.
                            int nextIndex = i_2 + 1;
                            if (i_2 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            SupercallPermission participant = (SupercallPermission) next;
                            Modifier modifierP = DpModifiers.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0f, 6.0f, 0.0f, 6.0f);
                            Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                            // Each row is opened like the column above and closed by the endNode()
                            // after its toggle.
                            MeasurePolicy vr1VarA2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, current, 48);
                            int jHashCode2 = Long.hashCode(current.getCompositeKeyHashCode());
                            CompositionLocalMap viewStateM2 = current.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ComposedModifierKt.materializeModifier(current, modifierP);
                            Function0 classKeyB2 = ComposeUiNode.Companion.getConstructor();
                            current.startReusableNode();
                            if (current.getInserting()) {
                                current.createNode(classKeyB2);
                            } else {
                                current.useNode();
                            }
                            NodeUpdater.set(current, ComposeUiNode.Companion.getSetMeasurePolicy(), vr1VarA2);
                            NodeUpdater.set(current, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), viewStateM2);
                            NodeUpdater.setInt(current, jHashCode2, ComposeUiNode.Companion.getSetCompositeKeyHash());
                            NodeUpdater.set(current, ComposeUiNode.Companion.getSetModifier(), rowModifier);
                            String str3 = participant.name;
                            // Weight 1 with fill true gives the name the row's remaining width,
                            // which keeps the Switch at the end.
                            Modifier ql0VarD = new LayoutWeightElement(1.0f, true);
                            long jE3 = TextUnitKt.getSp(16);
                            ButtonComposable.Text(str3, ql0VarD, ColorKt.Color(4279708230L), jE3, null, 0L, null, 0L, 0, false, 0, 0, null, current, 24960, 0, 262120);
                            boolean z_2 = participant.allowed;
                            // The non-short-circuit | makes both changed() calls run every time,
                            // keeping the composer's slot reads in order. A new ParticipantToggle
                            // is built when either changed or the slot is empty.
                            boolean z = current.changed(i_2) | current.changed(participant);
                            Object objR = current.rememberedValue();
                            if (z || objR == empty) {
                                objR = new ParticipantToggle(i_2, participant, listState);
                                current.updateRememberedValue(objR);
                            }
                            // The Switch shows participant.allowed and reports changes to the
                            // remembered ParticipantToggle, which holds the row index, the
                            // participant and listState.
                            SwitchKt.Switch(z_2, (Function1) objR, null, null, false, null, null, current, 0, 124);
                            current.endNode();
                            // Rows whose index is below ListEncoder.F of the current list get a
                            // divider. The else branch still opens a group, so the endReplaceGroup() below
                            // always has one to close.
                            if (i_2 < CollectionsKt.getLastIndex((List) listState.getValue())) {
                                current.startReplaceGroup(303617906);
                                PeopleUi.divider(null, 0.0f, ColorKt.Color(4293520883L), current, 384, 3);
                            } else {
                                current.startReplaceGroup(-1110447063);
                            }
                            current.endReplaceGroup();
                            i_2 = nextIndex;
                        }
                        // This closes the list branch's group, after every row has closed its own.
                        current.endReplaceGroup();
                    }
                    // This closes the column node, so the message, notice or rows all sit inside
                    // it.
                    current.endNode();
                } else {
                    // When skipped, the previous column and its rows stay as they were.
                    current.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer current = (Composer) composer;
                int iIntValue = (Integer) obj2;
                if (current.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    String value = (String) sourceState.getValue();
                    Object onValueChange = current.rememberedValue();
                    if (onValueChange == empty) {
                        // The handler wraps sourceState and is remembered without keys, so it
                        // keeps the state it was first built with.
                        onValueChange = new StateUpdater2(20, sourceState);
                        current.updateRememberedValue(onValueChange);
                    }
                    // The boolean passed is the negation of MapUtils.isSet(listState), read again
                    // on every run.
                    PeopleUi.textField(value, (Function1) onValueChange, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), !MapUtils.isSet(listState), current);
                } else {
                    current.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer current = (Composer) composer;
                int iIntValue = (Integer) obj2;
                if (current.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // A true sourceState selects the second icon. Otherwise the initial eyeIcon is
                    // kept.
                    if ((Boolean) sourceState.getValue()) {
                        eyeIcon = "\ud83d\ude48";
                    }
                    // Clicks are disabled while listState holds true.
                    boolean enabled = !(Boolean) listState.getValue();
                    Object onClick = current.rememberedValue();
                    if (onClick == empty) {
                        // Remembered without keys, this FlagResetAction keeps the sourceState it
                        // was first built with. Case 3 builds the same handler in its own slot.
                        onClick = new FlagResetAction(28, sourceState);
                        current.updateRememberedValue(onClick);
                    }
                    ButtonComposable.Text(eyeIcon, DpModifiers.padding(PeopleUi.clickable(spacing, (Function0) onClick, enabled), 8.0f), 0L, TextUnitKt.getSp(20), null, 0L, null, 0L, 0, false, 0, 0, null, current, 24576, 0, 262124);
                } else {
                    current.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer current = (Composer) composer;
                int iIntValue = (Integer) obj2;
                if (current.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // Produces the same choice as case 2, written as a single expression.
                    String str9 = ((Boolean) sourceState.getValue()).booleanValue() ? "\ud83d\ude48" : "\ud83d\udc41";
                    boolean enabled = !(Boolean) listState.getValue();
                    Object onClick = current.rememberedValue();
                    if (onClick == empty) {
                        onClick = new FlagResetAction(28, sourceState);
                        current.updateRememberedValue(onClick);
                    }
                    ButtonComposable.Text(str9, DpModifiers.padding(PeopleUi.clickable(spacing, (Function0) onClick, enabled), 8.0f), 0L, TextUnitKt.getSp(20), null, 0L, null, 0L, 0, false, 0, 0, null, current, 24576, 0, 262124);
                } else {
                    current.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer current = (Composer) composer;
                int iIntValue = (Integer) obj2;
                if (current.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // The button is enabled only while MapUtils.isSet(sourceState) is false. Cases
                    // 5 and 6 use the same test.
                    boolean z3 = !MapUtils.isSet(sourceState);
                    Object onClick = current.rememberedValue();
                    if (onClick == empty) {
                        // Each button case wraps listState with its own first argument: 20, 10, 8,
                        // 14, 9 and 4 for cases 4 to 8 and default.
                        onClick = new FlagResetAction(20, listState);
                        current.updateRememberedValue(onClick);
                    }
                    // All the button cases share the ActionButton(4) content and the same two
                    // trailing ints, and differ only in their handler and enabled flag.
                    ButtonKt.TextButton((Function0) onClick, null, z3, null, null, null, null, null, null, new ActionButton(4), current, 805306374, 506);
                } else {
                    current.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer current = (Composer) composer;
                int iIntValue = (Integer) obj2;
                if (current.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    boolean z4 = !MapUtils.isSet(sourceState);
                    Object onClick = current.rememberedValue();
                    if (onClick == empty) {
                        onClick = new FlagResetAction(10, listState);
                        current.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, z4, null, null, null, null, null, null, new ActionButton(4), current, 805306374, 506);
                } else {
                    current.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer current = (Composer) composer;
                int iIntValue = (Integer) obj2;
                if (current.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    boolean z5 = !MapUtils.isSet(sourceState);
                    Object onClick = current.rememberedValue();
                    if (onClick == empty) {
                        onClick = new FlagResetAction(8, listState);
                        current.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, z5, null, null, null, null, null, null, new ActionButton(4), current, 805306374, 506);
                } else {
                    current.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer current = (Composer) composer;
                int iIntValue = (Integer) obj2;
                if (current.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    // Cases 7, 8 and default read sourceState as a Boolean and enable the button
                    // only when it is false.
                    boolean z6 = !(Boolean) sourceState.getValue();
                    Object onClick = current.rememberedValue();
                    if (onClick == empty) {
                        onClick = new FlagResetAction(14, listState);
                        current.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, z6, null, null, null, null, null, null, new ActionButton(4), current, 805306374, 506);
                } else {
                    current.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer current = (Composer) composer;
                int iIntValue = (Integer) obj2;
                if (current.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    boolean z7 = !(Boolean) sourceState.getValue();
                    Object onClick = current.rememberedValue();
                    if (onClick == empty) {
                        // This handler differs from case 7 only in its first argument.
                        onClick = new FlagResetAction(9, listState);
                        current.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, z7, null, null, null, null, null, null, new ActionButton(4), current, 805306374, 506);
                } else {
                    current.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer current = (Composer) composer;
                int iIntValue = (Integer) obj2;
                if (current.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    boolean z8 = !(Boolean) sourceState.getValue();
                    Object onClick = current.rememberedValue();
                    if (onClick == empty) {
                        // The default case also serves any index above 8.
                        onClick = new FlagResetAction(4, listState);
                        current.updateRememberedValue(onClick);
                    }
                    ButtonKt.TextButton((Function0) onClick, null, z8, null, null, null, null, null, null, new ActionButton(4), current, 805306374, 506);
                } else {
                    current.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
