/*
 * Declares an abstract subclass of ListEncoder that adds no members of its own.
 */
package unnamed;

public abstract class AbstractLayoutModifier extends ListEncoder {
}
