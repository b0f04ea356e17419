/*
 * Replaces a placeable's label with the one its labelHolder maps to the first value in the measure
 * scope, and pushes the old label onto the element's labelStack first.
 */
package unnamed;

import java.util.ArrayList;

public final class PushLabelVisitor extends LayoutSpec {
    /**
     * Shared instance built with 0, 1, 1 passed to LayoutSpec.
     */
    public static final PushLabelVisitor defaultInstance = new PushLabelVisitor(0, 1, 1);

    @Override
    public final void pushLabel(
            MeasureScope measureScope,
            Constraints2 identityProvider,
            NodeScope descriptor,
            Placeable element,
            LayoutContext placedHolder) {
        Change identityTag = (Change) measureScope.get(0);
        LabelHolder replacementsMap = element.labelHolder;
        // With no labelHolder or no match, nothing changes; the stack is created only the first
        // time a label is pushed.
        LabelEntry varReplacement = replacementsMap != null ? (LabelEntry) replacementsMap.lookup(identityTag) : null;
        if (varReplacement != null) {
            ArrayList list = element.labelStack;
            if (list == null) {
                ArrayList listMap = new ArrayList();
                element.labelStack = listMap;
                list = listMap;
            }
            list.add(element.label);
            element.label = varReplacement.label;
        }
    }

    public PushLabelVisitor(int intCount, int objectCount, int variant) {
        super(intCount, objectCount, variant);
    }
}
