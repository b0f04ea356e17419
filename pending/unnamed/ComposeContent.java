/*
 * Emits one layout node per call, and variant picks one of four layouts. Variants 0 and 1 wrap the
 * delegate's content in a modifier aligned with CONTENT_ALIGNMENT: variant 0 starts from
 * Spacing.EMPTY with PRIMARY, variant 1 from a weight of 1 with SECONDARY. Variant 2 uses a
 * "Container"-tagged modifier. Any other value builds a width-constrained, labelled container
 * around a PointerAdapter's modifier and content. Every branch runs the same sequence on the
 * composer: the U check, g0, l or p0, four setters, the child content, then q(true). Each branch
 * returns the same tf2.a value.
 */
package unnamed;

public final class ComposeContent implements l80 {
    /**
     * Selects the branch in f. Values 0, 1 and 2 have their own layouts, and every other value
     * takes the default branch.
     */
    public final int variant;
    /**
     * Cast to l80 for variants 0 to 2 and to PointerAdapter for any other variant, so its runtime
     * type must match the variant or f throws ClassCastException.
     */
    public final Object delegate;

    public ComposeContent(int i, Object obj) {
        this.variant = i;
        this.delegate = obj;
    }

    /**
     * composer is cast to pp, and intFlag must be a Number. Only the two lowest bits of intFlag
     * are read.
     */
    @Override
    public final Object f(Object composer, Object intFlag) {
        Spacing horizontal = Spacing.EMPTY;
        tf2 unit = tf2.a;
        switch (this.variant) {
            case 0:
                pp c = (pp) composer;
                int flag = ((Number) intFlag).intValue();
                // U receives bit 0 of the flag and whether the two low bits differ from 2. Flag 2
                // gives (0, false) and flag 3 gives (1, true). When U returns false, the branch
                // only calls X and returns the unit.
                if (c.U(flag & 1, (flag & 3) != 2)) {
                    ModifierScope modifier = ModifierKt.decorate(horizontal, ConstantsHolder.PRIMARY);
                    wf companion = TrafficTracker.CONTENT_ALIGNMENT;
                    // The alignment modifier is chained after the decorated spacing, so it applies
                    // on top of the PRIMARY decoration.
                    ModifierScope consumeDrawableResourceIds = modifier.then(new AlignedModifier(companion));
                    l80 content = (l80) this.delegate;
                    LayoutPolicy policy = ButtonRenderer.policyFor(TrafficTracker.BOX_ALIGNMENT, false);
                    int key = PointerIdUtils.compositeKey(c);
                    ViewState parentContext = c.m();
                    ModifierScope modifierKt = ObjectUtils.materialize(c, consumeDrawableResourceIds);
                    // getClass() has no effect here beyond throwing NullPointerException when
                    // shared is null.
                    ProcessKt.shared.getClass();
                    cq function01 = FieldKeys.NODE_FACTORY;
                    // g0 runs before, and q(true) after, the setters and the child content, so the
                    // content is called between them. When S is set, NODE_FACTORY is passed to l;
                    // otherwise p0 is called.
                    c.g0();
                    if (c.S) {
                        c.l(function01);
                    } else {
                        c.p0();
                    }
                    // The setters run in a fixed order: the policy, the ViewState captured from
                    // m(), the composite key, and finally the materialized modifier.
                    ComposeUtils.setIfChanged(c, FieldKeys.SET_POLICY, policy);
                    ComposeUtils.setIfChanged(c, FieldKeys.SET_STATE, parentContext);
                    FactoryHolder factory3 = FieldKeys.SET_KEY;
                    // updateKey is skipped only when S is false and R() already equals the key. An
                    // unchanged key therefore causes no update.
                    if (c.S || !ObjectUtils.areEqual(c.R(), key)) {
                        AutoScrollHelper.updateKey(key, c, key, factory3);
                    }
                    ComposeUtils.setIfChanged(c, FieldKeys.SET_MODIFIER, modifierKt);
                    // The child content is always invoked with 0 as its flag value.
                    content.f(c, 0);
                    c.q(true);
                } else {
                    c.X();
                }
                return unit;
            case 1:
                pp c2 = (pp) composer;
                int flag2 = ((Number) intFlag).intValue();
                if (c2.U(flag2 & 1, (flag2 & 3) != 2)) {
                    // Same steps as variant 0, except the base is a weight of 1.0 with false,
                    // decorated with SECONDARY instead of Spacing.EMPTY with PRIMARY.
                    WeightSpec weightId = new WeightSpec(1.0f, false);
                    ModifierScope modifier2 = ModifierKt.decorate(weightId, ConstantsHolder.SECONDARY);
                    wf companion2 = TrafficTracker.CONTENT_ALIGNMENT;
                    ModifierScope consumeDrawableResourceIds2 = modifier2.then(new AlignedModifier(companion2));
                    l80 content2 = (l80) this.delegate;
                    LayoutPolicy policy2 = ButtonRenderer.policyFor(TrafficTracker.BOX_ALIGNMENT, false);
                    int key2 = PointerIdUtils.compositeKey(c2);
                    ViewState parentContext2 = c2.m();
                    ModifierScope modifierKt2 = ObjectUtils.materialize(c2, consumeDrawableResourceIds2);
                    ProcessKt.shared.getClass();
                    cq function02 = FieldKeys.NODE_FACTORY;
                    c2.g0();
                    if (c2.S) {
                        c2.l(function02);
                    } else {
                        c2.p0();
                    }
                    ComposeUtils.setIfChanged(c2, FieldKeys.SET_POLICY, policy2);
                    ComposeUtils.setIfChanged(c2, FieldKeys.SET_STATE, parentContext2);
                    FactoryHolder factory6 = FieldKeys.SET_KEY;
                    if (c2.S || !ObjectUtils.areEqual(c2.R(), key2)) {
                        AutoScrollHelper.updateKey(key2, c2, key2, factory6);
                    }
                    ComposeUtils.setIfChanged(c2, FieldKeys.SET_MODIFIER, modifierKt2);
                    content2.f(c2, 0);
                    c2.q(true);
                } else {
                    c2.X();
                }
                return unit;
            case 2:
                pp c3 = (pp) composer;
                int flag3 = ((Number) intFlag).intValue();
                if (c3.U(flag3 & 1, (flag3 & 3) != 2)) {
                    // No alignment modifier is chained here, and the policy below is built with
                    // true instead of false.
                    ModifierScope colorModifier = ColorFactory.withTag(horizontal, "Container");
                    l80 content3 = (l80) this.delegate;
                    LayoutPolicy policy3 = ButtonRenderer.policyFor(TrafficTracker.BOX_ALIGNMENT, true);
                    int key3 = PointerIdUtils.compositeKey(c3);
                    ViewState parentContext3 = c3.m();
                    ModifierScope modifierKt3 = ObjectUtils.materialize(c3, colorModifier);
                    ProcessKt.shared.getClass();
                    cq function03 = FieldKeys.NODE_FACTORY;
                    c3.g0();
                    if (c3.S) {
                        c3.l(function03);
                    } else {
                        c3.p0();
                    }
                    ComposeUtils.setIfChanged(c3, FieldKeys.SET_POLICY, policy3);
                    ComposeUtils.setIfChanged(c3, FieldKeys.SET_STATE, parentContext3);
                    FactoryHolder factory9 = FieldKeys.SET_KEY;
                    if (c3.S || !ObjectUtils.areEqual(c3.R(), key3)) {
                        AutoScrollHelper.updateKey(key3, c3, key3, factory9);
                    }
                    ComposeUtils.setIfChanged(c3, FieldKeys.SET_MODIFIER, modifierKt3);
                    content3.f(c3, 0);
                    c3.q(true);
                } else {
                    c3.X();
                }
                return unit;
            default:
                pp c4 = (pp) composer;
                int flag4 = ((Number) intFlag).intValue();
                // The cast runs before the U check, so even a call that ends in X needs a
                // PointerAdapter delegate.
                PointerAdapter host = (PointerAdapter) this.delegate;
                if (!c4.U(flag4 & 1, (flag4 & 3) != 2)) {
                    c4.X();
                    return unit;
                }
                String label = ComposeUtils.stringResource(R.string.track_bottom_sheet_drag_handle, c4);
                ModifierScope sourceModifier = (ModifierScope) host.modifier;
                LayoutAnchor defaultAnchor = ConstantsHolder.DEFAULT;
                // The host's modifier is constrained with 280 and 560, and the other two bounds
                // are passed as NaN.
                ModifierScope width = SizeModifiers.constrain(sourceModifier, 280.0f, Float.NaN, 560.0f, Float.NaN);
                // The ParticleEffectAction is rebuilt and stored with m0 only when g reports a
                // changed label or R() returns Sentinels.EMPTY. Otherwise the instance stored
                // earlier is reused for the same label.
                boolean hasChanged = c4.g(label);
                Object valueObj = c4.R();
                if (hasChanged || valueObj == Sentinels.EMPTY) {
                    valueObj = new ParticleEffectAction(0, label);
                    c4.m0(valueObj);
                }
                // The semantics properties are chained after the width constraint and use the
                // remembered callback for the drag-handle label.
                ModifierScope modifier5 = width.then(SemanticsHelper.withProperties(horizontal, false, (Callback1) valueObj));
                LayoutPolicy policy4 = ButtonRenderer.policyFor(TrafficTracker.BOX_ALIGNMENT, true);
                int key5 = PointerIdUtils.compositeKey(c4);
                ViewState parentContext5 = c4.m();
                ModifierScope modifierKt5 = ObjectUtils.materialize(c4, modifier5);
                ProcessKt.shared.getClass();
                cq function05 = FieldKeys.NODE_FACTORY;
                c4.g0();
                if (c4.S) {
                    c4.l(function05);
                } else {
                    c4.p0();
                }
                ComposeUtils.setIfChanged(c4, FieldKeys.SET_POLICY, policy4);
                ComposeUtils.setIfChanged(c4, FieldKeys.SET_STATE, parentContext5);
                FactoryHolder factory12 = FieldKeys.SET_KEY;
                if (c4.S || !ObjectUtils.areEqual(c4.R(), key5)) {
                    AutoScrollHelper.updateKey(key5, c4, key5, factory12);
                }
                ComposeUtils.setIfChanged(c4, FieldKeys.SET_MODIFIER, modifierKt5);
                ((go) host.content).f(c4, 0);
                c4.q(true);
                return unit;
        }
    }
}
