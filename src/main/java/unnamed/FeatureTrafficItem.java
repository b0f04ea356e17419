/*
 * Immutable value holding a name with a byte count and an operation count, compared, hashed and
 * printed using all three fields.
 */
package unnamed;

public final class FeatureTrafficItem {
    public final String name;
    public final long bytes;
    public final long operationCount;

    public FeatureTrafficItem(String name, long bytes, long operationCount) {
        this.name = name;
        this.bytes = bytes;
        this.operationCount = operationCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeatureTrafficItem)) {
            return false;
        }
        FeatureTrafficItem featureTrafficItem = (FeatureTrafficItem) o;
        // name is dereferenced directly, so a null name throws NullPointerException here and in
        // hashCode.
        if (name.equals(featureTrafficItem.name) && bytes == featureTrafficItem.bytes && operationCount == featureTrafficItem.operationCount) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (name.hashCode() * 31 + Long.hashCode(bytes)) * 31 +
        // Long.hashCode(operationCount), the 31-based combination taken in field order.
        return Long.hashCode(operationCount) + (name.hashCode() * 31 + Long.hashCode(bytes)) * 31;
    }

    @Override
    public final String toString() {
        return "FeatureTrafficItem(name=" + name + ", bytes=" + bytes + ", operationCount=" + operationCount + ")";
    }
}
