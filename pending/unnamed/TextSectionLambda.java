package unnamed;

/**
 * Index 0 draws only the title. Any other index draws primary, secondary and optional extra text
 * in a column.
 */
public final class TextSectionLambda implements l80 {
    public final int index;
    public final TextItem item;
    public TextSectionLambda(TextItem item, int i) {
        this.index = i;
        this.item = item;
    }

    @Override
    public final Object f(Object scope, Object changed) {
        tf2 interceptedContinuation = tf2.a;
        TextItem textItem = this.item;
        // Every index except 0 takes the default branch.
        switch (this.index) {
            case 0:
                pp composer = (pp) scope;
                int intValue = (Integer) changed;
                if (composer.U(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = textItem.title;

                    h70 fontWeight = h70.i;
                    ya2.a(stringResource, null, ColorFactory.d(4279249484L), 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1573248, 0, 262074);
                } else {
                    composer.X();
                }
                return interceptedContinuation;
            default:
                // extraText is read before the skip check but used only inside the emitting
                // branch.
                String stringResource2 = textItem.extraText;
                pp composer2 = (pp) scope;
                int intValue2 = (Integer) changed;
                if (composer2.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Alignment2 columnPolicy = TrafficTracker.a(SpacingModifiers.c, Alignments.q, composer2, 0);
                    int keyHash = Long.hashCode(composer2.T);
                    LocalValueMap locals = composer2.m();
                    Modifier3 modifier = Modifier3.a;
                    x61 materialized = nh0.K(composer2, modifier);
                    ClassKey classKey = FieldKeys.b;
                    composer2.g0();
                    if (composer2.S) {
                        composer2.l(classKey);
                    } else {
                        composer2.p0();
                    }
                    t12.h(composer2, FieldKeys.e, columnPolicy);
                    t12.h(composer2, FieldKeys.d, locals);
                    t12.e(composer2, keyHash, FieldKeys.f);
                    t12.g(composer2, FieldKeys.g);
                    t12.h(composer2, FieldKeys.c, materialized);
                    String primaryText = textItem.primaryText;

                    long primarySize = f12.e(18);
                    h70 fontWeight1 = h70.h;
                    ya2.a(primaryText, null, ColorFactory.d(4279708230L), primarySize, fontWeight1, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                    TextDefaults.a(composer2, Spacing.d(modifier, 6.0f));
                    String secondaryText = textItem.secondaryText;

                    // All three lines use size 18 and weight h70.h. The primary and extra lines
                    // share a color, and the secondary line uses another.
                    long secondarySize = f12.e(18);
                    ya2.a(secondaryText, null, ColorFactory.d(4279858898L), secondarySize, fontWeight1, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                    // The extra line is emitted only when StringUtils2.z returns false. Otherwise
                    // an empty group with key -291206537 is opened.
                    if (!StringUtils2.z(stringResource2)) {
                        AudioSettings.u(composer2, -182188341, modifier, 6.0f, composer2);
                        String extraText = stringResource2;
                        long extraSize = f12.e(18);
                        ya2.a(extraText, null, ColorFactory.d(4279708230L), extraSize, fontWeight1, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262058);
                    } else {
                        composer2.c0(-291206537);
                    }
                    // This closes the extra-text group, then the column node.
                    composer2.q(false);
                    composer2.q(true);
                } else {
                    composer2.X();
                }
                return interceptedContinuation;
        }
    }

}
