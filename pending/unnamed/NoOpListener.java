/*
 * Final class implementing d1 that declares no members.
 */
package unnamed;

public final class NoOpListener implements d1 {
}
