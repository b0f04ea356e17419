/*
 * Produces a modifier from the fixed indication, selected, enabled, role and onClick values
 * captured at construction. It first takes an o81 instance from composer.R() and creates and
 * stores a new one through composer.m0 only when the stored value equals jp.a. It then combines
 * ne0.a and an iv1 element around that same instance.
 */
package unnamed;

public final class ComposeContentLambda implements m80 {
    public final qe0 indication;
    public final boolean selected;
    public final boolean enabled;
    public final er1 role;
    public final w70 onClick;

    public ComposeContentLambda(qe0 indication, boolean selected, boolean enabled, er1 role, w70 onClick) {
        this.indication = indication;
        this.selected = selected;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        x61 modifier = (x61) obj;
        pp composer = (pp) obj2;
        ((Number) obj3).intValue();
        // This call is paired with composer.q(false) just before the return, and both must stay in
        // place around the remembered-value logic.
        composer.c0(-1525724089);
        Object rememberedValue = composer.R();
        if (rememberedValue == jp.a) {
            rememberedValue = new o81();
            composer.m0(rememberedValue);
        }
        // The same instance is passed to both ne0.a and iv1, which keeps the indication and the
        // clickable element tied to one shared object.
        o81 interactionSource = (o81) rememberedValue;
        x61 indicationModifier = ne0.a(u61.a, interactionSource, this.indication);
        x61 result = indicationModifier.c(new iv1(this.selected, interactionSource, null, this.enabled, this.role, this.onClick));
        composer.q(false);
        return result;
    }
}
