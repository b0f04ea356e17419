/*
 * Supplies a CachedElement for a key and value pair during composition. A shared placeholder is
 * returned for the default pair; otherwise one instance is cached in the composer slot and rebuilt
 * only when an input changes.
 */
package unnamed;

public abstract class RememberHolder {
    public static final CachedElement PLACEHOLDER = new CachedElement(CompositionLocals.a, LocalStrings.o);

    /**
     * Every path opens a group with c0 and closes it with q(false) before returning, so the
     * composer's groups stay balanced.
     */
    public static final CachedElement rememberCachedElement(CompositionKey compositionKey, LocalValue localValue, pp composer, int i) {
        if (compositionKey.equals(CompositionLocals.a) && AutofillKt.g(localValue, LocalStrings.o)) {
            composer.c0(-1073830487);
            composer.q(false);
            return PLACEHOLDER;
        }
        composer.c0(-1073779616);
        // z is set when the flag bits in i, or composer.g where the flags don't settle the
        // question, show that the key or the value changed since the last composition.
        boolean z = (((i & 14) ^ 6) > 4 && composer.g(compositionKey) || (i & 6) == 4)
                | !((((i & 112) ^ 48) <= 32 || !composer.g(localValue)) && (i & 48) != 32);
        Object R = composer.R();
        // The stored element is reused only when nothing changed and the slot holds a real value
        // rather than the empty marker ConstantsHolder.pool.
        if (!z && R != ConstantsHolder.pool) {
            CachedElement cachedElement = (CachedElement) R;
            composer.q(false);
            return cachedElement;
        }
        CachedElement cachedElement2 = new CachedElement(compositionKey, localValue);
        // The new element is written to the slot so the next composition can reuse it.
        composer.m0(cachedElement2);
        composer.q(false);
        return cachedElement2;
    }
}
