package unnamed;

/**
 * One row of a list with a check box (ActionHandler kind 0 toggles it): its key, its label and
 * whether it is checked.
 */
public final class CheckableItem {
    public final String key;
    public final String label;
    public final boolean checked;

    public CheckableItem(String key, String label, boolean checked) {
        this.key = key;
        this.label = label;
        this.checked = checked;
    }

    /** Data-class copy: a set mask bit keeps the item's own value (bit 1 label, bit 2 checked). */
    public static CheckableItem copy(CheckableItem item, String label, boolean checked, int mask) {
        return new CheckableItem(item.key, (mask & 2) != 0 ? item.label : label, (mask & 4) != 0 ? item.checked : checked);
    }
}
