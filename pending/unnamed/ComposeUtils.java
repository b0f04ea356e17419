/*
 * Static helpers for Compose code: indicator placement, conditional composer updates, string
 * lookup through a composition local, bit packing, binary search over sorted longs and a thread
 * label.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ComposeUtils {
    /**
     * Takes a coordinate from the node at index size, mapped through scale or zero when scale is
     * null, and returns a copy of that offset with two values one gap of density.toPx(2.0f) apart.
     * Example: parent 100, coordinate 30 and gap 4 give 66 and 70 when isStart, measured from the
     * far end, and 30 and 34 otherwise.
     */
    public static final Offset placeIndicator(Density density, int size, Measurable layoutCoordinates,
                                              Scale scale, boolean isStart, int parentLengthPx) {
        Offset offset = scale != null ? scale.apply(layoutCoordinates.nodes.get(size)) : Offset.ZERO;
        int indicatorGap = density.toPx(2.0f);
        float coordinate = offset.value;
        float placed = isStart ? parentLengthPx - coordinate - indicatorGap : coordinate;
        float orthogonal = isStart ? parentLengthPx - coordinate : indicatorGap + coordinate;
        return Offset.copy(offset, placed, orthogonal, 0.0f, 10);
    }

    public static final void applyIfInserting(Composer composer, Integer stateKey, Function2 composeNode) {
        if (composer.inserting) {
            composer.apply(composeNode, stateKey);
        }
    }

    /**
     * Stores and applies only on first insertion or when the value differs from the remembered
     * one, so recomposing with an equal value does nothing.
     */
    public static final void setIfChanged(Composer composer, Function2 composeNode, Object stateKey) {
        if (!composer.inserting && ObjectUtils.equal(composer.rememberedValue(), stateKey)) {
            return;
        }
        composer.updateRememberedValue(stateKey);
        composer.apply(composeNode, stateKey);
    }

    public static final void sideEffect(Composer composer, Function1 effect) {
        composer.apply(new SwitchLambda(22, effect), Unit.INSTANCE);
    }

    public static final String stringResource(int i, Composer composer) {
        Resources resources;
        composer.consume(AndroidCompositionLocals_androidKt.a);
        resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.b)).getResources();
        return resources.getString(i);
    }

    // Packs four 15-bit values into one long with the sign bit set.
    public static long packFourValues(int a, int b, int c, int d) {
        // a fills bits 0-14, b 15-29, c 30-44 and d 45-59, each masked to 15 bits, so 32768 packs
        // as 0. Example: a=1, b=2, c=d=0 gives 65537 with bit 63 set.
        return (long) (b & 32767) << 15 | a & 32767 | (long) (c & 32767) << 30 | (long) (d & 32767) << 45
                | 0x8000000000000000L;
    }

    // Returns the index of the key, or -(insertion point + 1) when it is absent.
    public static final int binarySearch(long[] values, long key) {
        // values must be sorted ascending. Example: [10, 20, 30] with key 25 ends with low at 2
        // and returns -3; an empty array returns -1.
        int high = values.length - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = values[mid];
            if (key > midValue) {
                low = mid + 1;
                continue;
            }
            if (key >= midValue) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        return -low;
    }

    public static String threadDescription() {
        Thread currentThread = Thread.currentThread();
        return "@[name=" + currentThread.getName() + ", id=" + currentThread.getId() + "]";
    }
}
