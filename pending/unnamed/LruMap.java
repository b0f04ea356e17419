package unnamed;

import java.util.LinkedHashMap;

public final class LruMap {
    public final LinkedHashMap cache;

    // Mode 1 keeps insertion order; any other mode keeps access order.
    public LruMap(int i) {
        switch (i) {
            case 1:
                this.cache = new LinkedHashMap();
                return;
            default:
                // Access order makes each get move its entry to the end, so iteration starts with
                // the least recently used.
                this.cache = new LinkedHashMap(0, 0.75f, true);
                return;
        }
    }
}
