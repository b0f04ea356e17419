/*
 * Adds a public boolean flag to a clickable layer and reports it under PropertyKeys.FLAG each time
 * the layer's style is applied.
 */
package unnamed;

public final class FlagLayer extends ClickableLayer {

    public boolean flag;

    public FlagLayer(InteractionTracker interactionTracker, IndicationSource indication, boolean enabled, boolean active, String label, SemanticRole role, Action onAction) {
        // Every constructor argument passes unchanged to ClickableLayer; flag starts false until a
        // caller sets it.
        super(interactionTracker, indication, enabled, active, label, role, onAction);
    }

    @Override
    public final void applyStyle(ResultCallback visibility) {
        visibility.accept(PropertyKeys.FLAG, this.flag);
    }
}
