/*
 * Abstract subtype of ListEncoder that adds no members of its own.
 */
package unnamed;

public abstract class ViewHolderBase extends ListEncoder {
}
