package unnamed;

import java.util.List;

/**
 * A fall-alert recipient candidate from `/fall-detection/settings`: the member's device uid, the
 * name shown for it and the groups ({@link GroupEntry}) it shares with this device.
 */
public final class LabeledItem {
    public final String uid;
    public final String label;
    public final List groups;

    public LabeledItem(String uid, String label, List groups) {
        this.uid = uid;
        this.label = label;
        this.groups = groups;
    }

    @Override
    public String toString() {
        return "LabeledItem(uid=" + uid + ", label=" + label + ", groups=" + groups + ")";
    }
}
