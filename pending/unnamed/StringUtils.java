/*
 * Static helpers with no shared state: picking the font nearest to weight 400 upright, finding a
 * tagged owner up a view tree, and packing floats into longs. It also moves a group between two
 * node scopes, maps selection cursor bounds to root coordinates, parses HTTP or ICY status lines,
 * and does lenient %s formatting. Subclasses supply createTypeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class StringUtils {

    public StringUtils() {
        new ConcurrentHashMap<>();
    }

    /**
     * Scores each spec as |weight - 400| * 2 plus 1 when italic, and keeps the lowest score. The
     * doubling lets italic only break ties between equal weight distances. For example, 400
     * upright scores 0, 400 italic scores 1, and 500 upright scores 200. The strict comparison
     * keeps the earliest spec on a tie, and an empty array returns null.
     */
    public static FontSpec selectClosestFont(FontSpec[] fontSpecs) {
        FontSpec fontSpec = null;
        int minCost = Integer.MAX_VALUE;
        for (FontSpec spec : fontSpecs) {
            int weight = Math.abs(spec.weight - 400) * 2;
            if (spec.italic) {
                weight += 1;
            }
            if (fontSpec == null || minCost > weight) {
                fontSpec = spec;
                minCost = weight;
            }
        }
        return fontSpec;
    }

    public static final BaseScope findTaggedOwner(View view) {
        // Throws NullPointerException for a null view, so the loop condition only becomes false
        // after walking past the root.
        view.getClass();
        while (view != null) {
            // Climbs through parents from AlphaMath.parentOf until a view's tag is a BaseScope.
            // The walk ends with null once a parent is not a View.
            Object tag = view.getTag(R.id.compose_view_saveable_id_tag);
            BaseScope owner = tag instanceof BaseScope ? (BaseScope) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = AlphaMath.parentOf(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static final long packDouble(double d) {
        // 4294967296L is 1L << 32, so bit 32 is set above the float bits. Converting a double to
        // float can lose precision.
        return packFloatBits((float) d, 4294967296L);
    }

    public static final long packInt(int i) {
        // Ints above 2^24 in magnitude may round when converted to float. For example, packInt(1)
        // gives 0x13F800000: the bits of 1.0f, 0x3F800000, with bit 32 set.
        return packFloatBits((float) i, 4294967296L);
    }

    /**
     * Moves the group at {@code index} of one node scope into another and returns the anchors that
     * were moved with it.
     */
    public static List moveNodes(NodeScope nodeList1, int index, NodeScope nodeList2, boolean promoteAnchors, boolean afterInsert, boolean removeNodes) {
        // Each group takes five ints in groups. The moved range is groups index to end1Index, and
        // its slots run from anchor1Start up to anchor1End.
        int group1Size = nodeList1.groupSize(index);
        int end1Index = index + group1Size;
        int anchor1Start = nodeList1.dataIndex(nodeList1.groups, nodeList1.address(index));
        int anchor1End = nodeList1.dataIndex(nodeList1.groups, nodeList1.address(end1Index));
        int group1SlotsSize = anchor1End - anchor1Start;
        // Records whether the first moved group has any bit of 0xC000000 in its second int. If so,
        // the destination parent is marked at the end.
        boolean stashSupported1 = index >= 0 && (nodeList1.groups[nodeList1.address(index) * 5 + 1] & 0xC000000) != 0;
        // Space is reserved in the destination before any copying, so currentGroup and currentSlot
        // point at the insertion site.
        nodeList2.insertGroups(group1Size);
        nodeList2.insertSlots(group1SlotsSize, nodeList2.currentGroup);
        // The source gaps are moved to end1Index and anchor1End when they start before them. The
        // raw array copies below then read the group's entries straight from index*5 and
        // anchor1Start.
        if (nodeList1.groupGapStart < end1Index) {
            nodeList1.moveGroupGapTo(end1Index);
        }
        if (nodeList1.slotsGapStart < anchor1End) {
            nodeList1.moveSlotsGapTo(anchor1End, end1Index);
        }
        int[] groups = nodeList2.groups;
        int currentGroup = nodeList2.currentGroup;
        int[] sourceGroups = nodeList1.groups;
        int groupOffset = currentGroup * 5;
        ArrayHelpers.copyInto(sourceGroups, groups, groupOffset, index * 5, end1Index * 5);
        Object[] slots = nodeList2.slots;
        int currentSlot = nodeList2.currentSlot;
        System.arraycopy(nodeList1.slots, anchor1Start, slots, currentSlot, group1SlotsSize);
        int parentGroup = nodeList2.parent;
        // The third int of each group holds its parent index. The moved root gets the destination
        // parent, and every descendant is shifted by indexChange. For example, moving index 10 to
        // currentGroup 3 gives indexChange -7, so a child whose parent was 10 gets 3.
        groups[groupOffset + 2] = parentGroup;
        int indexChange = currentGroup - index;
        int end2Index = currentGroup + group1Size;
        // anchor2Start rebases each copied group's data index onto currentSlot. Each result is
        // then converted back to an anchor with the destination gap, using a gap start of 0 for
        // groups past gapOwner.
        int anchor2Start = currentSlot - nodeList2.dataIndex(groups, currentGroup);
        int gapOwner = nodeList2.slotsGapOwner;
        int gapLength = nodeList2.slotsGapLength;
        int capacity = slots.length;
        for (int group = currentGroup; group < end2Index; group++) {
            if (group != currentGroup) {
                groups[group * 5 + 2] += indexChange;
            }
            int dataIndex = nodeList2.dataIndex(groups, group) + anchor2Start;
            int gapStart;
            if (gapOwner < group) {
                gapStart = 0;
            } else {
                gapStart = nodeList2.slotsGapStart;
            }
            groups[group * 5 + 4] = NodeScope.dataIndexToAnchor(dataIndex, gapStart, gapLength, capacity);
            // Once the loop reaches the gap owner, the owner advances one group per iteration, so
            // it ends just past the inserted range.
            if (group == gapOwner) {
                gapOwner++;
            }
        }
        nodeList2.slotsGapOwner = gapOwner;
        // The binary searches bound the source anchors whose locations fall in index up to
        // end1Index. Those anchors are shifted by indexChange and inserted at the sorted position
        // for currentGroup. They are then cleared from the source, so each anchor lives in exactly
        // one list.
        int anchor1Index = SortedListUtils.binarySearchInsert(nodeList1.anchors, index, nodeList1.size());
        int anchor2Index = SortedListUtils.binarySearchInsert(nodeList1.anchors, end1Index, nodeList1.size());
        List anchors;
        if (anchor1Index < anchor2Index) {
            ArrayList sourceAnchors = nodeList1.anchors;
            ArrayList arrayList = new ArrayList(anchor2Index - anchor1Index);
            anchors = arrayList;
            for (int anchorIndex = anchor1Index; anchorIndex < anchor2Index; anchorIndex++) {
                Anchor anchor = (Anchor) sourceAnchors.get(anchorIndex);
                anchor.location += indexChange;
                arrayList.add(anchor);
            }
            int insertIndex = SortedListUtils.binarySearchInsert(nodeList2.anchors, nodeList2.currentGroup, nodeList2.size());
            nodeList2.anchors.addAll(insertIndex, anchors);
            sourceAnchors.subList(anchor1Index, anchor2Index).clear();
        } else {
            anchors = w10.d;
        }
        if (!anchors.isEmpty()) {
            HashMap ownersMap = nodeList1.anchorInfo;
            HashMap compositionTrackingMap = nodeList2.anchorInfo;
            // Owner entries move only when both scopes have an anchorInfo map, and anchors without
            // an entry are left alone.
            if (ownersMap != null && compositionTrackingMap != null) {
                int size = anchors.size();
                for (int anchorIndex = 0; anchorIndex < size; anchorIndex++) {
                    Anchor movedAnchor = (Anchor) anchors.get(anchorIndex);
                    Owner owner = (Owner) ownersMap.get(movedAnchor);
                    if (owner != null) {
                        ownersMap.remove(movedAnchor);
                        compositionTrackingMap.put(movedAnchor, owner);
                    }
                }
            }
        }
        int currentParent = nodeList2.parent;
        nodeList2.updateContainsMark(parentGroup);
        int sourceParent = nodeList1.parentOf(nodeList1.groups, index);
        boolean removedAnchors = false;
        if (removeNodes) {
            // With promoteAnchors, the source cursor enters the source parent, when one exists,
            // before removeGroup. It then skips and ends both groups to restore the cursor.
            // Otherwise groups and slots are removed directly by range.
            if (promoteAnchors) {
                boolean keepAnchors = sourceParent >= 0;
                if (keepAnchors) {
                    nodeList1.startGroup();
                    nodeList1.advanceBy(sourceParent - nodeList1.currentGroup);
                    nodeList1.startGroup();
                }
                nodeList1.advanceBy(index - nodeList1.currentGroup);
                boolean s = nodeList1.removeGroup();
                if (keepAnchors) {
                    nodeList1.skipToGroupEnd();
                    nodeList1.endGroup();
                    nodeList1.skipToGroupEnd();
                    nodeList1.endGroup();
                }
                removedAnchors = s;
            } else {
                removedAnchors = nodeList1.removeGroups(index, group1Size);
                nodeList1.removeSlots(anchor1Start, group1SlotsSize, index - 1);
            }
        }
        // The moved anchors were already spliced out of the source list above, so a removal
        // reporting anchors means the two lists disagree.
        if (removedAnchors) {
            RuntimeChecks.fail("Unexpectedly removed anchors");
        }
        int oldO = nodeList2.nodeCount;
        int groupInfo = groups[groupOffset + 1];
        // nodeCount grows by 1 when bit 0x40000000 of the moved root's second int is set, and
        // otherwise by its low 26 bits. For example, 0x40000005 adds 1 and 0x3 adds 3.
        nodeList2.nodeCount = oldO + ((0x40000000 & groupInfo) != 0 ? 1 : groupInfo & 0x3ffffff);
        // Without afterInsert, the destination cursor stays at the start of the inserted group.
        if (afterInsert) {
            nodeList2.currentGroup = end2Index;
            nodeList2.currentSlot = currentSlot + group1SlotsSize;
        }
        if (stashSupported1) {
            nodeList2.markGroup(parentGroup);
        }
        return anchors;
    }

    public static void updateSelection(FieldValue value, TextSetup textSetup, Scale scale, NullableValue nullableValue, InputSession draggingHandle, boolean isStartOfSelection, OffsetMapper manager) {
        // Only the start handle is handled; for the end handle this method does nothing.
        if (isStartOfSelection) {
            int k = manager.toTransformed(TextRanges.max(value.selection));
            String str = TextSizes.defaultText;
            FloatBounds bounds;
            // The offset is clamped to the text: inside the text it is used as is, and at or past
            // the end of non-empty text the previous offset is used. Empty text gets bounds built
            // from 0, 0, 1 and the low 32 bits of the style's default size.
            if (k < scale.input.text.content.length()) {
                bounds = scale.cursorBounds(k);
            } else if (k != 0) {
                k--;
                bounds = scale.cursorBounds(k);
            } else {
                long defaultSize = TextSizes.defaultSize(textSetup.style, textSetup.density, textSetup.fontResolver);
                PackedSize packedSize = new PackedSize(defaultSize);
                bounds = new FloatBounds(0.0f, 0.0f, 1.0f, (int) (packedSize.packed & 0xffffffffL));
            }
            float top = bounds.top;
            float left = bounds.left;
            // Offsets are packed with x in the high 32 bits and y in the low 32 bits. mapToRoot
            // takes and returns that layout, and the width and height are packed the same way for
            // boundsOf.
            long rootOffset = nullableValue.mapToRoot((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
            float rootX = Float.intBitsToFloat((int) (rootOffset >> 32));
            float rootY = Float.intBitsToFloat((int) (rootOffset & 0xffffffffL));
            long rootXBits = Float.floatToRawIntBits(rootX);
            long packedOffset = Float.floatToRawIntBits(rootY) & 0xffffffffL | rootXBits << 32;
            float width = bounds.right - left;
            float height = bounds.bottom - top;
            FloatBounds rootBounds = ColorFactory.boundsOf(packedOffset, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
            // Only the handle currently active in its owner forwards the bounds, so an inactive
            // handle leaves the target untouched.
            if (ObjectUtils.areEqual((InputSession) draggingHandle.owner.active.get(), draggingHandle)) {
                draggingHandle.target.notifyFocusedBounds(rootBounds);
            }
        }
    }

    public static final long packFloatBits(float f, long j) {
        // Masking to 32 bits stops a negative float's sign from spreading into the high word
        // before j is ORed in.
        long packedValue = (Float.floatToRawIntBits(f) & 4294967295L) | j;
        // Reading the table makes sure the unit types are initialised.
        UnitTypeChecker[] unitTypeCheckerArr = TextUnitUtils.unitTypeCheckers;
        return packedValue;
    }

    public static GestureTracker parseStatusLine(String statusLine) throws ProtocolException {
        String message;
        HttpProtocol protocol;
        int codeStart;
        // "HTTP/1.x " needs a space at position 8 and a minor digit of 0 or 1, and the code then
        // starts at 9. "ICY " maps to HTTP_1_0 with the code at 4.
        if (StringUtilsKt.startsWith(statusLine, "HTTP/1.", false)) {
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            int httpMinorVersion = statusLine.charAt(7) - '0';
            if (httpMinorVersion == 0) {
                protocol = HttpProtocol.HTTP_1_0;
            } else if (httpMinorVersion == 1) {
                protocol = HttpProtocol.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            codeStart = 9;
        } else if (StringUtilsKt.startsWith(statusLine, "ICY ", false)) {
            protocol = HttpProtocol.HTTP_1_0;
            codeStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        // The code is exactly three characters, and a message must follow a single space. For
        // example, "HTTP/1.1 200 OK" gives 200 and "OK", "ICY 200" gives 200 and an empty message,
        // and "HTTP/1.1 2000" is rejected.
        int codeEnd = codeStart + 3;
        if (statusLine.length() < codeEnd) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        try {
            int code = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
            if (statusLine.length() <= codeEnd) {
                message = "";
            } else if (statusLine.charAt(codeEnd) == ' ') {
                message = statusLine.substring(codeStart + 4);
            } else {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            return new GestureTracker(protocol, code, message);
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
    }

    /**
     * Substitutes each {@code %s} in {@code template} with an argument. These are matched by
     * position - the first {@code %s} gets {@code args[0]}, etc. If there are more arguments than
     * placeholders, the unmatched arguments will be appended to the end of the formatted message in
     * square braces.
     */
    public static String formatMessage(String template, Object... args) {
        // Each argument is replaced in place by its string form, so an array passed directly as
        // args is modified. A null argument becomes "null".
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // toString() itself failed, so fall back to the identity form of the object
                    String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                    "Exception during lenientFormat for ".concat(objectToString), e);
                    // For example, "<java.lang.Object@1b6d3586 threw
                    // java.lang.IllegalStateException>".
                    text = "<" + objectToString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[index] = text;
        }

        // start substituting the arguments into the '%s' placeholders
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        // For example, formatMessage("a %s b %s", 1) gives "a 1 b %s", while formatMessage("x=%s",
        // 1, 2) gives "x=1 [2]".
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    public abstract Typeface createTypeface(Context context, FontSpec[] fontSpecs);
}
