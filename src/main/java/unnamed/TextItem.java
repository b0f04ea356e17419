/*
 * Holds four display strings and compares, hashes and prints them field by field, so two items
 * with the same texts are interchangeable.
 */
package unnamed;

/**
 * Text of the map's history-point popup: the member's name as title, then the time, the speed and
 * the detail lines of the tapped record.
 */
public final class TextItem {
    public final String title;
    public final String primaryText;
    public final String secondaryText;
    public final String extraText;

    public TextItem(String title, String primaryText, String secondaryText, String extraText) {
        this.title = title;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.extraText = extraText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextItem)) return false;
        TextItem item = (TextItem) other;
        // Objects.equals lets any of the four texts be null: two nulls match, while a null and a
        // text do not.
        return java.util.Objects.equals(title, item.title) && java.util.Objects.equals(primaryText, item.primaryText)
                && java.util.Objects.equals(secondaryText, item.secondaryText) && java.util.Objects.equals(extraText, item.extraText);
    }

    @Override
    public int hashCode() {
        // Objects.hash combines the same four fields that equals compares, so equal items hash
        // alike, and a null field adds zero to the result.
        return java.util.Objects.hash(title, primaryText, secondaryText, extraText);
    }

    @Override
    public String toString() {
        return "TextItem(title=" + title + ", primaryText=" + primaryText + ", secondaryText=" + secondaryText + ", extraText=" + extraText + ")";
    }
}
