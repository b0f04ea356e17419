/*
 * Static helpers for packed int ranges, set arithmetic, polynomial fitting, two-axis filter
 * updates, task completion and node writing. packRange and clampRange share one layout: start in
 * the high 32 bits and end in the low 32 bits. minusElement, plusElement and the non-empty paths
 * of minus copy into a new LinkedHashSet that keeps the source's iteration order and leave the
 * passed set as it was. solvePolynomialFit writes into a caller-owned coefficients array, and
 * updateTrackState mutates the filter held by its FilterHolder.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class TrackUtils {
    // Clamps both packed ends of the range into [0, limit].
    public static final long clampRange(long range, int limit) {
        int marker = PackedRange.marker;
        // Example: range (−3 << 32) + 12 with limit 10 yields start 0 and end 10; when neither end
        // moves, the original long is returned as is.
        int start = (int)(range >> 32);
        int nonNegativeStart = start < 0 ? 0 : start;
        int clampedStart = nonNegativeStart > limit ? limit : nonNegativeStart;
        // The low half is read as a signed int, so an end with bit 31 set counts as negative and
        // clamps to 0.
        int end = (int)(range & 0xFFFFFFFFL);
        int nonNegativeEnd = end < 0 ? 0 : end;
        int clampedEnd = nonNegativeEnd > limit ? limit : nonNegativeEnd;
        return clampedStart == start && clampedEnd == end ? range : ((long)clampedStart << 32) + ((long)clampedEnd & 0xFFFFFFFFL);
    }

    /**
     * Iterates over the length of first; second must be at least that long, and empty arrays give
     * 0.
     */
    public static final float dot(float[] first, float[] second) {
        float sum = 0.0f;
        for (int i = 0; i < first.length; ++i) {
            sum += first[i] * second[i];
        }
        return sum;
    }

    /**
     * Drops only the first item that ObjectUtils.equal matches with element; if none match, the
     * result is a copy of set.
     */
    public static LinkedHashSet minusElement(Set set, Object element) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(FocusNodeUtils.mapCapacity(set.size()));
        boolean removed = false;
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            boolean keep = true;
            if (!removed && ObjectUtils.equal(item, element)) {
                keep = false;
                removed = true;
            }
            if (!keep) continue;
            linkedHashSet.add(item);
        }
        return linkedHashSet;
    }

    /**
     * Example: removing the List [2, 2] from {1, 2, 3} copies the set and calls removeAll, giving
     * {1, 3}; a Set argument is instead probed with contains for each source item, and a
     * non-Collection iterable is first turned into a Collection.
     */
    public static Set minus(Set set, Iterable elements) {
        Collection collection;
        if (elements instanceof Collection) {
            collection = (Collection)elements;
        } else {
            collection = CollectionUtil.toCollection(elements);
        }
        if (collection.isEmpty()) {
            return CollectionUtil.toSet(set);
        }
        if (collection instanceof Set) {
            Iterable source = set;
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            for (Object object : source) {
                if (((Set)collection).contains(object)) continue;
                linkedHashSet.add(object);
            }
            return linkedHashSet;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet((Collection<? extends Object>)set);
        linkedHashSet.removeAll(collection);
        return linkedHashSet;
    }

    /**
     * When element is already present, add changes nothing and the result has the same size as
     * set.
     */
    public static LinkedHashSet plusElement(Set set, Object element) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(FocusNodeUtils.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    /**
     * Example: start 2 and end 5 pack to 2·2^32 + 5 = 8589934597; masking end keeps its sign bits
     * out of the high half. Negative input is passed to sf0.a with both values in the message.
     */
    public static final long packRange(int start, int end) {
        if (!(start >= 0 && end >= 0)) {
            sf0.a("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        int marker = PackedRange.marker;
        return ((long)start << 32) + ((long)end & 0xFFFFFFFFL);
    }

    // Least-squares polynomial fit through a Gram-Schmidt QR decomposition.
    public static final void solvePolynomialFit(float[] xs, float[] ys, int count, float[] coefficients) {
        if (count == 0) {
            ArgChecks.check("At least one point must be provided");
        }
        // The degree is capped at 2: one point fits a constant, two a line, three or more a
        // quadratic.
        int degree = Math.min(2, count - 1);
        int size = degree + 1;
        float[][] powers = new float[size][];
        for (int i = 0; i < size; ++i) {
            powers[i] = new float[count];
        }
        // powers[j][i] holds xs[i] raised to the power j, so each powers row is one column of the
        // design matrix.
        for (int i = 0; i < count; ++i) {
            powers[0][i] = 1.0f;
            for (int j = 1; j < size; ++j) {
                float f = powers[j - 1][i] * xs[i];
                powers[j][i] = f;
            }
        }
        float[][] q = new float[size][];
        for (int i = 0; i < size; ++i) {
            q[i] = new float[count];
        }
        float[][] r = new float[size][];
        for (int i = 0; i < size; ++i) {
            r[i] = new float[size];
        }
        // Gram-Schmidt pass: each q row starts as a powers row, has its projection on every
        // earlier q row subtracted, and is scaled to unit length; r[index][k] is
        // q[index]·powers[k] for k at or above index and 0 below, so r is upper triangular.
        int index = 0;
        while (true) {
            if (index >= size) break;
            System.arraycopy(powers[index], 0, q[index], 0, count);
            for (int k = 0; k < index; ++k) {
                float[] basis = q[k];
                float projection = dot(q[index], basis);
                for (int m = 0; m < count; ++m) {
                    q[index][m] = q[index][m] - projection * basis[m];
                }
            }
            float norm = (float)Math.sqrt(dot(q[index], q[index]));
            // The 1e-6 floor keeps the division finite when a column is nearly dependent on
            // earlier ones, for instance when all xs are equal.
            if (norm < 1.0E-6f) {
                norm = 1.0E-6f;
            }
            float inverse = 1.0f / norm;
            for (int k = 0; k < count; ++k) {
                q[index][k] = q[index][k] * inverse;
            }
            float[] row = r[index];
            for (int k = 0; k < size; ++k) {
                row[k] = k < index ? 0.0f : dot(q[index], powers[k]);
            }
            ++index;
        }
        // Back substitution from the highest degree down: coefficients[i] = (q[i]·ys − sum of
        // r[i][k]·coefficients[k] for k > i) / r[i][i], so coefficients needs at least degree + 1
        // entries and index 0 is the constant term. Example: points (0, 1) and (1, 3) give
        // coefficients[1] = 2, then coefficients[0] = 1.
        for (int i = degree; -1 < i; --i) {
            float value = dot(q[i], ys);
            float[] row = r[i];
            int next = i + 1;
            if (next <= degree) {
                int k = degree;
                while (true) {
                    value -= row[k] * coefficients[k];
                    if (k == next) break;
                    --k;
                }
            }
            coefficients[i] = value / row[i];
        }
    }

    /**
     * A reset segment first empties both axis buffers and zeroes lastUpdate. An incomplete segment
     * replays each history sample and then its own point, each value scaled by offset through
     * PackedOffset.scale; a null sample list is replaced by w10.d.
     */
    public static final void updateTrackState(FilterHolder holder, Segment segment, long offset) {
        TwoAxisFilter filter = (TwoAxisFilter)holder.filter;
        AxisFilter yFilter = filter.yFilter;
        AxisFilter xFilter = filter.xFilter;
        boolean reset = ResultChecks.isReset(segment);
        long startTime = segment.startTime;
        if (reset) {
            ArrayUtils.clear(xFilter.buffer);
            xFilter.size = 0;
            ArrayUtils.clear(yFilter.buffer);
            yFilter.size = 0;
            filter.lastUpdate = 0L;
        }
        if (!ResultChecks.isComplete(segment)) {
            List samples = segment.samples;
            if (samples == null) {
                samples = w10.d;
            }
            for (int i = 0; i < samples.size(); ++i) {
                HistorySample sample = (HistorySample)samples.get(i);
                filter.update(sample.time, PackedOffset.scale(sample.value, offset));
            }
            filter.update(startTime, PackedOffset.scale(segment.endTime, offset));
        }
        // A complete segment is not fed; if more than 40 units passed since lastUpdate, both axes
        // are emptied again. Example: lastUpdate 100 and startTime 150 differ by 50, so the
        // buffers clear; after a reset, lastUpdate is already 0 here.
        if (ResultChecks.isComplete(segment) && startTime - filter.lastUpdate > 40L) {
            ArrayUtils.clear(xFilter.buffer);
            xFilter.size = 0;
            ArrayUtils.clear(yFilter.buffer);
            yFilter.size = 0;
            filter.lastUpdate = 0L;
        }
        // Runs on every path, so the next call measures its gap from this segment's startTime.
        filter.lastUpdate = startTime;
    }

    /**
     * Completes source with result when status.d is zero or less; otherwise the task fails with a
     * ResolvableStatusException when status.f is non-null, else with a plain StatusException.
     */
    public static void completeWithStatus(Status status, Object result, TaskSource source) {
        if (status.d <= 0) {
            source.complete(result);
        } else {
            StatusException exception = status.f != null ? new ResolvableStatusException(status) : new StatusException(status);
            source.task.fail(exception);
        }
    }

    /**
     * keyHash is Long.hashCode(composer.T), the two 32-bit halves XORed, so a T of 5 gives 5.
     * After g0, composer.S chooses between l(factory) and p0(); then policy, locals, side effect,
     * modifier and key hash are applied in this fixed order before q(true) ends the sequence.
     */
    public static final void writeSegmentRecord(pp composer, ModifierScope modifierScope) {
        NodePolicy policy = NodePolicy.DEFAULT;
        int keyHash = Long.hashCode(composer.T);
        ModifierScope resolvedModifier = ObjectUtils.resolveModifier(composer, modifierScope);
        ni1 locals = composer.m();
        NodeFactory factory = FieldKeys.nodeFactory;
        composer.g0();
        if (composer.S) {
            composer.l(factory);
        } else {
            composer.p0();
        }
        ComposeUtils.setIfChanged(composer, FieldKeys.setPolicy, policy);
        ComposeUtils.setIfChanged(composer, FieldKeys.setLocals, locals);
        ComposeUtils.sideEffect(composer, FieldKeys.sideEffectAction);
        ComposeUtils.setIfChanged(composer, FieldKeys.setModifier, resolvedModifier);
        ComposeUtils.applyIfInserting(composer, keyHash, FieldKeys.setKeyHash);
        composer.q(true);
    }

    /**
     * Wraps the two values, in argument order, into a new ErrorItem.
     */
    public static final ErrorItem newTuple(Object object, Serializable serializable) {
        return new ErrorItem(object, serializable);
    }

    /**
     * Empty input gives a20.d, one element gives Collections.singleton, which rejects changes, and
     * more give a LinkedHashSet where duplicates collapse: setOf(1, 2, 1) is {1, 2}.
     */
    public static Set setOf(Object ... elements) {
        if (elements.length > 0) {
            if (elements.length != 1) {
                LinkedHashSet linkedHashSet = new LinkedHashSet(FocusNodeUtils.mapCapacity(elements.length));
                for (int i = 0; i < elements.length; ++i) {
                    linkedHashSet.add(elements[i]);
                }
                return linkedHashSet;
            }
            return Collections.singleton(elements[0]);
        }
        return a20.d;
    }

    /**
     * Copies first through fourth into the Config constructor in that order.
     */
    public static final Config toConfig(ConfigSpec spec) {
        return new Config(spec.first, spec.second, spec.third, spec.fourth);
    }
}
