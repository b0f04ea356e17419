/*
 * Collects independent static helpers for text measurement, array editing and diagnostics; they
 * share no state, so each can be called on its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class TextMeasureUtils {
    public static final long packFloats(float left, float top) {
        // left fills the high 32 bits and top the low 32; the mask keeps a negative top pattern
        // from sign-extending over left.
        return (((long) Float.floatToRawIntBits(left)) << 32) | (((long) Float.floatToRawIntBits(top)) & 4294967295L);
    }

    public static final String formatDuration(long durationNs) {
        Object[] formatArgs;
        // Each branch rounds half away from zero to whole units, and the thresholds keep the
        // result from showing 1000 of a smaller unit: 999499 ns gives 999 µs, 999500 ns gives 1
        // ms, and -2500000 ns gives -3 ms.
        if (durationNs <= -999500000) {
            long secs = (durationNs - 500000000) / 1000000000;
            formatArgs = new Object[]{secs + " s "};
        } else if (durationNs <= -999500) {
            long ms = (durationNs - 500000) / 1000000;
            formatArgs = new Object[]{ms + " ms"};
        } else if (durationNs <= 0) {
            long us = (durationNs - 500) / 1000;
            formatArgs = new Object[]{us + " \u00B5s"};
        } else if (durationNs < 999500) {
            long us = (durationNs + 500) / 1000;
            formatArgs = new Object[]{us + " \u00B5s"};
        } else if (durationNs < 999500000) {
            long ms = (durationNs + 500000) / 1000000;
            formatArgs = new Object[]{ms + " ms"};
        } else {
            long secs = (durationNs + 500000000) / 1000000000;
            formatArgs = new Object[]{secs + " s "};
        }
        // %6s right-aligns the label to six characters, so "2 ms" gains two leading spaces.
        return String.format("%6s", Arrays.copyOf(formatArgs, 1));
    }

    public static final float widthAt(Scale scale, int index) {
        if (index < 0) return 0.0f;
        TextHolder holder = scale.input;
        LineLayout layout = scale.layout;
        String text = holder.content.text;
        if (text.length() == 0) return 0.0f;
        int lineIdx = layout.lineForOffset(index);
        int clampedMax = Math.min(layout.lineCount - 1, layout.maxLines - 1);
        int targetLine = Math.min(lineIdx, clampedMax);
        if (index > layout.lineEnd(targetLine, false)) return 0.0f;
        layout.checkLine(targetLine);
        ArrayList lines = layout.lines;
        int pos = NumberParser.findIndex(lines, targetLine);
        LineRecord lineRec = (LineRecord) lines.get(pos);
        LineRun lineRun = lineRec.run;
        // The run's metrics are indexed from the record's firstLine, so the target line is made
        // relative to it.
        int localIdx = targetLine - lineRec.firstLine;
        CharMetrics metrics = lineRun.metrics;
        return metrics.extentEnd(localIdx) - metrics.extentStart(localIdx);
    }

    public static final int extractFiveBits(int packed, int shift) {
        // The result is always 0 to 31; for example, 992 with shift 5 gives 31.
        return (packed >> shift) & 31;
    }

    /**
     * Returns a new array two slots longer, with elem1 at index and elem2 at index + 1; inserting
     * at index 1 in a three-element array gives five elements.
     */
    public static final Object[] insertTwo(Object[] arr, int index, Object elem1, Object elem2) {
        Object[] result = new Object[arr.length + 2];
        ArrayUtils.copyIntoDefault(arr, result, 0, index, 6);
        ArrayUtils.copyInto(arr, result, index + 2, index, arr.length);
        result[index] = elem1;
        result[index + 1] = elem2;
        return result;
    }

    public static MeasureState createState(Function2 block) {
        MeasureState state = new MeasureState();
        state.step = ColorFactory.bind(state, state, block);
        return state;
    }

    public static final void logWithTag(LogRecord record, LogLevel level, String tag) {
        // The tag is left-aligned and padded to 22 characters, so the messages line up after the
        // colon.
        TaskScheduler.logger.fine(level.label + ' ' + String.format("%-22s", Arrays.copyOf(new Object[]{tag}, 1)) + ": " + record.name);
    }

    public static final Object[] removeTwo(int index, Object[] arr) {
        // An array shorter than two makes the length negative, which throws
        // NegativeArraySizeException.
        Object[] result = new Object[arr.length - 2];
        ArrayUtils.copyIntoDefault(arr, result, 0, index, 6);
        ArrayUtils.copyInto(arr, result, index, index + 2, arr.length);
        return result;
    }

    public static final Object[] removeAt(int index, Object[] arr) {
        Object[] result = new Object[arr.length - 1];
        ArrayUtils.copyIntoDefault(arr, result, 0, index, 6);
        ArrayUtils.copyInto(arr, result, index, index + 1, arr.length);
        return result;
    }

    public static TextRange emptyTextRange(int position, String text) {
        return new TextRange(new Bounds(0, 0, 0, 0), text);
    }
}
