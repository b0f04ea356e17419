/*
 * Holds two shared PresetEntry instances, built with 7 and 8.
 */
package unnamed;

public final class PresetHolder {
    public static final PresetEntry first  = new PresetEntry(7);
    public static final PresetEntry second = new PresetEntry(8);
}
