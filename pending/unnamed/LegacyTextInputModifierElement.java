/*
 * Describes a text input modifier by three parts: a service adapter, a text field state and a
 * selection manager. create builds a LegacyTextInputNode from them, and update moves an existing
 * node onto new values. When the node is attached, update unregisters it from its old adapter and
 * installs it as the new adapter's inputNode, so each adapter's inputNode follows the node it
 * serves. equals and hashCode are both built from the same three fields.
 */
package unnamed;

final class LegacyTextInputModifierElement extends ModifierElement {
    public final ServiceAdapter serviceAdapter;
    public final ao0 legacyTextFieldState;
    public final ga2 textFieldSelectionManager;

    public LegacyTextInputModifierElement(ServiceAdapter serviceAdapter, ao0 legacyTextFieldState, ga2 textFieldSelectionManager) {
        this.serviceAdapter = serviceAdapter;
        this.legacyTextFieldState = legacyTextFieldState;
        this.textFieldSelectionManager = textFieldSelectionManager;
    }

    @Override
    public final LayoutNode2 create() {
        ao0 legacyTextFieldState = this.legacyTextFieldState;
        ga2 textFieldSelectionManager = this.textFieldSelectionManager;
        ServiceAdapter serviceAdapter = this.serviceAdapter;
        return new LegacyTextInputNode(serviceAdapter, legacyTextFieldState, textFieldSelectionManager);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyTextInputModifierElement)) {
            return false;
        }
        LegacyTextInputModifierElement legacyTextInputModifierElement = (LegacyTextInputModifierElement) obj;
        // The adapter is compared with AutofillKt.g, but the state and the selection manager are
        // compared by identity; hashCode still uses their hashCode() values.
        return AutofillKt.g(this.serviceAdapter, legacyTextInputModifierElement.serviceAdapter) && this.legacyTextFieldState == legacyTextInputModifierElement.legacyTextFieldState && this.textFieldSelectionManager == legacyTextInputModifierElement.textFieldSelectionManager;
    }

    @Override
    public final void update(LayoutNode2 layoutNode2) {
        LegacyTextInputNode legacyTextInputNode = (LegacyTextInputNode) layoutNode2;
        // An attached node is detached from its current adapter (g, then k) before the field is
        // replaced, so the old adapter no longer refers to it.
        if (legacyTextInputNode.isAttached) {
            legacyTextInputNode.serviceAdapter.g();
            ServiceAdapter serviceAdapter = legacyTextInputNode.serviceAdapter;
            serviceAdapter.k(legacyTextInputNode);
        }
        ServiceAdapter serviceAdapter2 = this.serviceAdapter;
        legacyTextInputNode.serviceAdapter = serviceAdapter2;
        // The new adapter should have no node yet. If it already has one, Logger2.c logs the
        // problem and this node replaces the old one anyway.
        if (legacyTextInputNode.isAttached) {
            if (serviceAdapter2.inputNode != null) {
                Logger2.c("Expected textInputModifierNode to be null");
            }
            serviceAdapter2.inputNode = legacyTextInputNode;
        }
        legacyTextInputNode.legacyTextFieldState = this.legacyTextFieldState;
        legacyTextInputNode.textFieldSelectionManager = this.textFieldSelectionManager;
    }

    @Override
    public final int hashCode() {
        // Hashes with multiplier 31 in the order adapter, state, manager: ((adapterHash * 31 +
        // stateHash) * 31) + managerHash.
        return this.textFieldSelectionManager.hashCode() + ((this.legacyTextFieldState.hashCode() + (this.serviceAdapter.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=" + this.serviceAdapter + ", legacyTextFieldState=" + this.legacyTextFieldState + ", textFieldSelectionManager=" + this.textFieldSelectionManager + ')';
    }
}
