/*
 * Turns a packed size, a layout direction and a density into a Value.
 */
package unnamed;

public interface SizeResolver {
    public abstract Value resolve(long packedSize, LayoutDirection layoutDir, Density2 density);

}
