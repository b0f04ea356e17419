/*
 * Declares three orientation constants; entries lists them in declaration order from values().
 */
package unnamed;

public enum Orientation2 {
	Vertical,
	Horizontal,
	Both;

	private static final EnumEntries entries = new EnumEntriesList(values());
}
