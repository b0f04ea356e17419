package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * index picks one of ten bodies for f, and the two states mean different things in each. In case 0
 * they are a message and the participant list. In case 1 they are a text value and a flag. In
 * cases 2 and 3 they are an icon flag and a disabling flag. From case 4 on they are an enabling
 * flag and the state passed to the click handler.
 */
public final class ParticipantsContent implements l80 {
    public final int index;
    public final n91 sourceState;
    public final n91 listState;

    public ParticipantsContent(int i, n91 mutableState, n91 mutableState2) {
        this.index = i;
        this.sourceState = mutableState;
        this.listState = mutableState2;
    }

    @Override
    public final Object f(Object composer, Object obj2) {
        String eyeIcon = "\ud83d\udc41";
        Spacing spacing = Spacing.a;
        tf2 unit = tf2.a;
        cn1 empty = ConstantsHolder.a;
        n91 listState = this.listState;
        n91 sourceState = this.sourceState;
        switch (this.index) {
            case 0: {
                pp current = (pp) composer;
                int iIntValue = (Integer) obj2;
                // When U returns false the body is skipped and only X is called. Every case
                // follows this pattern.
                if (current.U(iIntValue & 1, (iIntValue & 3) != 2)) {
                    x61 scrollModifier = v51.g0(spacing, v51.U(current));
                    xm columnPolicy = RememberKt.a(BaseRecord.c, TrafficTracker.q, current, 0);
                    int jHashCode = Long.hashCode(current.T);
                    ViewState viewStateM = current.m();
                    x61 columnModifier = ObjectUtils.K(current, scrollModifier);
                    ClassKey classKeyB = FieldKeys.b;
                    // The order here is g0, then l or p0 depending on S, then the t12 setters. The
                    // matching close is the q(true) after the three branches.
                    current.g0();
                    if (current.S) {
                        current.l(classKeyB);
                    } else {
                        current.p0();
                    }
                    t12.h(current, FieldKeys.e, columnPolicy);
                    t12.h(current, FieldKeys.d, viewStateM);
                    t12.e(current, jHashCode, FieldKeys.f);
                    t12.g(current, FieldKeys.g);
                    t12.h(current, FieldKeys.c, columnModifier);
                    // When StringUtils2.z returns false for the message, the message replaces the
                    // whole list, even if participants exist.
                    if (!StringUtils2.z((String) sourceState.getValue())) {
                        // Each branch opens its group with its own c0 key and closes it with
                        // q(false). The keys differ between branches.
                        current.c0(1782653320);
                        ButtonComposable.a((String) sourceState.getValue(), null, ColorFactory.d(4292423717L), StringUtils.e(13), null, 0L, null, 0L, 0, false, 0, 0, null, current, 24960, 0, 262122);
                        current.q(false);
                    } else if (((List) listState.getValue()).isEmpty()) {
                        current.c0(1782933002);
                        ButtonComposable.a("В семье пока нет других участников.", null, ColorFactory.d(4285035398L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, current, 390, 0, 262138);
                        current.q(false);
                    } else {
                        current.c0(1783218977);
                        long jE2_2 = StringUtils.e(13);
                        String str2 = "Разрешите только тем участникам, от которых вы готовы получать громкий Суперзвонок.";
                        long jD_2 = ColorFactory.d(4285035398L);
                        ButtonComposable.a(str2, null, jD_2, jE2_2, null, 0L, null, 0L, 0, false, 0, 0, null, current, 24966, 0, 262122);
                        // The hint above is shown only when the list has at least one participant.
                        Iterator it = ((List) HashUtils.i(spacing, 10.0f, current, listState)).iterator();
                        int i_2 = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            int nextIndex = i_2 + 1;
                            // The index can only go negative after int overflow, and that path
                            // throws.
                            if (i_2 < 0) {
                                ListEncoder.b0();
                                throw null;
                            }
                            Participant participant = (Participant) next;
                            x61 modifierP = BaseRecord.P(SpacingModifiers.a, 0.0f, 6.0f, 1);
                            xf rowAlignment = TrafficTracker.p;
                            // Each row is opened like the column above and closed by the q(true)
                            // after its toggle.
                            vr1 vr1VarA2 = RememberHolder.a(BaseRecord.a, rowAlignment, current, 48);
                            int jHashCode2 = Long.hashCode(current.T);
                            ViewState viewStateM2 = current.m();
                            x61 rowModifier = ObjectUtils.K(current, modifierP);
                            ClassKey classKeyB2 = FieldKeys.b;
                            current.g0();
                            if (current.S) {
                                current.l(classKeyB2);
                            } else {
                                current.p0();
                            }
                            t12.h(current, FieldKeys.e, vr1VarA2);
                            t12.h(current, FieldKeys.d, viewStateM2);
                            t12.e(current, jHashCode2, FieldKeys.f);
                            t12.g(current, FieldKeys.g);
                            t12.h(current, FieldKeys.c, rowModifier);
                            String str3 = participant.name;
                            ql0 ql0VarD = new ql0(1.0f, true);
                            long jE3 = StringUtils.e(16);
                            ButtonComposable.a(str3, ql0VarD, ColorFactory.d(4279708230L), jE3, null, 0L, null, 0L, 0, false, 0, 0, null, current, 24960, 0, 262120);
                            boolean z_2 = participant.enabled;
                            // Using | rather than || makes both e and g run on every pass. The
                            // handler is rebuilt when either reports a change, or when nothing is
                            // stored yet.
                            boolean z = current.e(i_2) | current.g(participant);
                            Object objR = current.R();
                            if (z || objR == empty) {
                                objR = new ParticipantToggle(i_2, participant, listState);
                                current.m0(objR);
                            }
                            k62.a(z_2, (h80) objR, null, false, null, current, 0, 124);
                            current.q(true);
                            // Rows whose index is below ListEncoder.F of the current list get a
                            // divider. The else branch still opens a group, so the q(false) below
                            // always has one to close.
                            if (i_2 < ListEncoder.F((List) listState.getValue())) {
                                current.c0(303617906);
                                CameraFactory.d(null, 0.0f, ColorFactory.d(4293520883L), current, 384, 3);
                            } else {
                                current.c0(-1110447063);
                            }
                            current.q(false);
                            i_2 = nextIndex;
                        }
                        current.q(false);
                    }
                    current.q(true);
                } else {
                    current.X();
                }
                return unit;
            }
            case 1: {
                pp current = (pp) composer;
                int iIntValue = (Integer) obj2;
                if (current.U(iIntValue & 1, (iIntValue & 3) != 2)) {
                    String value = (String) sourceState.getValue();
                    Object onValueChange = current.R();
                    if (onValueChange == empty) {
                        onValueChange = new StateUpdater(3, sourceState);
                        current.m0(onValueChange);
                    }
                    // The field is editable only while MapUtils.isTrue(listState) is false. The
                    // handler is created on the first pass and then reused, so it keeps the
                    // sourceState it captured at that time.
                    ColorFactory.h(value, (h80) onValueChange, SpacingModifiers.a, !MapUtils.isTrue(listState), null, null, null, null, null, null, null, null, null, false, 0, 0, null, null, current, 432, 0, 8388592);
                } else {
                    current.X();
                }
                return unit;
            }
            case 2: {
                pp current = (pp) composer;
                int iIntValue = (Integer) obj2;
                if (current.U(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The icon is replaced before use. Unboxing throws if the state holds null.
                    if ((Boolean) sourceState.getValue()) {
                        eyeIcon = "\ud83d\ude48";
                    }
                    // The button is disabled while listState is true. The click handler is stored
                    // on the first pass and reused after that.
                    boolean enabled = !(Boolean) listState.getValue();
                    Object onClick = current.R();
                    if (onClick == empty) {
                        onClick = new StateToggle(28, sourceState);
                        current.m0(onClick);
                    }
                    ButtonComposable.a(eyeIcon, BaseRecord.N(CameraFactory.l(14, (w70) onClick, spacing, null, enabled), 8.0f), 0L, StringUtils.e(20), null, 0L, null, 0L, 0, false, 0, 0, null, current, 24576, 0, 262124);
                } else {
                    current.X();
                }
                return unit;
            }
            case 3: {
                pp current = (pp) composer;
                int iIntValue = (Integer) obj2;
                if (current.U(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // This behaves like case 2 but stores a different handler.
                    String str9 = ((Boolean) sourceState.getValue()).booleanValue() ? "\ud83d\ude48" : "\ud83d\udc41";
                    boolean enabled = !(Boolean) listState.getValue();
                    Object onClick = current.R();
                    if (onClick == empty) {
                        onClick = new ToggleAction(5, sourceState);
                        current.m0(onClick);
                    }
                    ButtonComposable.a(str9, BaseRecord.N(CameraFactory.l(14, (w70) onClick, spacing, null, enabled), 8.0f), 0L, StringUtils.e(20), null, 0L, null, 0L, 0, false, 0, 0, null, current, 24576, 0, 262124);
                } else {
                    current.X();
                }
                return unit;
            }
            case 4: {
                pp current = (pp) composer;
                int iIntValue = (Integer) obj2;
                if (current.U(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The button is enabled only when MapUtils.isTrue(sourceState) is false. Cases
                    // 4 to 6 differ only in the handler and the so constant.
                    boolean z3 = !MapUtils.isTrue(sourceState);
                    Object onClick = current.R();
                    if (onClick == empty) {
                        onClick = new ClickAction(20, listState);
                        current.m0(onClick);
                    }
                    PermissionCompat.f((w70) onClick, null, z3, null, null, null, so.s1, current, 805306374, 506);
                } else {
                    current.X();
                }
                return unit;
            }
            case 5: {
                pp current = (pp) composer;
                int iIntValue = (Integer) obj2;
                if (current.U(iIntValue & 1, (iIntValue & 3) != 2)) {
                    boolean z4 = !MapUtils.isTrue(sourceState);
                    Object onClick = current.R();
                    if (onClick == empty) {
                        onClick = new ClickHandler(10, listState);
                        current.m0(onClick);
                    }
                    PermissionCompat.f((w70) onClick, null, z4, null, null, null, so.u1, current, 805306374, 506);
                } else {
                    current.X();
                }
                return unit;
            }
            case 6: {
                pp current = (pp) composer;
                int iIntValue = (Integer) obj2;
                if (current.U(iIntValue & 1, (iIntValue & 3) != 2)) {
                    boolean z5 = !MapUtils.isTrue(sourceState);
                    Object onClick = current.R();
                    if (onClick == empty) {
                        onClick = new ClickHandler(8, listState);
                        current.m0(onClick);
                    }
                    PermissionCompat.f((w70) onClick, null, z5, null, null, null, so.o1, current, 805306374, 506);
                } else {
                    current.X();
                }
                return unit;
            }
            case 7: {
                pp current = (pp) composer;
                int iIntValue = (Integer) obj2;
                if (current.U(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // From case 7 on the Boolean is unboxed directly, which throws
                    // NullPointerException if the state holds null.
                    boolean z6 = !(Boolean) sourceState.getValue();
                    Object onClick = current.R();
                    if (onClick == empty) {
                        onClick = new ClickAction(14, listState);
                        current.m0(onClick);
                    }
                    PermissionCompat.f((w70) onClick, null, z6, null, null, null, so.C1, current, 805306374, 506);
                } else {
                    current.X();
                }
                return unit;
            }
            case 8: {
                pp current = (pp) composer;
                int iIntValue = (Integer) obj2;
                if (current.U(iIntValue & 1, (iIntValue & 3) != 2)) {
                    boolean z7 = !(Boolean) sourceState.getValue();
                    Object onClick = current.R();
                    if (onClick == empty) {
                        onClick = new ClickCallback(9, listState);
                        current.m0(onClick);
                    }
                    PermissionCompat.f((w70) onClick, null, z7, null, null, null, so.C, current, 805306374, 506);
                } else {
                    current.X();
                }
                return unit;
            }
            default: {
                pp current = (pp) composer;
                int iIntValue = (Integer) obj2;
                if (current.U(iIntValue & 1, (iIntValue & 3) != 2)) {
                    boolean z8 = !(Boolean) sourceState.getValue();
                    Object onClick = current.R();
                    if (onClick == empty) {
                        onClick = new ClickHandler(4, listState);
                        current.m0(onClick);
                    }
                    PermissionCompat.f((w70) onClick, null, z8, null, null, null, so.d0, current, 805306374, 506);
                } else {
                    current.X();
                }
                return unit;
            }
        }
    }
}
