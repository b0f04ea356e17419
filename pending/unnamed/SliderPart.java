/*
 * Names the two slider parts, thumb and track, and keeps them in an entry list.
 */
package unnamed;

public enum SliderPart {
    THUMB,
    TRACK;

    private static final EntryList $ENTRIES = new ArrayEntryList(values());
}
