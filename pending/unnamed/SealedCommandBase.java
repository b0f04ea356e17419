/*
 * Abstract base with no members that implements BundleProvider for subclasses.
 */
package unnamed;

public abstract class SealedCommandBase implements BundleProvider {
}
