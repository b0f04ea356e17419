/*
 * At class load, builds a table from each AnnotationKind ordinal to a case number from 1 to 7,
 * used when switching on the kind.
 */
package unnamed;

public abstract class TextSpanTypeMap {
    public static final int[] $SwitchMap$unnamed$AnnotationKind;

    static {
        // Sized by values() so every ordinal has a slot; kinds not listed below stay 0. Each entry
        // sits in its own try, so a constant absent at run time throws NoSuchFieldError and skips
        // only that entry.
        int[] map = new int[AnnotationKind.values().length];
        try {
            map[AnnotationKind.Paragraph.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationKind.Span.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationKind.VerbatimTts.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationKind.Url.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationKind.Link.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationKind.Clickable.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[AnnotationKind.String.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$AnnotationKind = map;
    }
}
