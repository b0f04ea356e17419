/*
 * Contract for combinable values: pairwise combine, folding, and per-key results.
 */
package unnamed;

public interface Combinable {
    Combinable combine(Combinable other);

    Element createCallback(Key2 key);

    Object apply(l80 operation, Object initial);

    Combinable transform(Key2 key);
}
