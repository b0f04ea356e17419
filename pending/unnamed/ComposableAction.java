/*
 * Captures a gateway, a label and seven no-argument callbacks, and on each call passes all of
 * them, with the composer, to MapUtils.renderScreen. The incoming changed argument is not
 * forwarded; renderScreen always receives AudioSettings.updateChangedFlags(1) instead. Every field
 * is final, so rendering with other callbacks needs a new instance.
 */
package unnamed;

public final class ComposableAction implements Function2 {
    public final DemoFamilyMember gateway;
    public final String label;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onDelete;

    public ComposableAction(DemoFamilyMember gateway, String label, Function0 onConfirm, Function0 onCancel,
                            Function0 onDismiss, Function0 onRetry, Function0 onOpen, Function0 onClose,
                            Function0 onDelete, int unusedFlags) {
        this.gateway = gateway;
        this.label = label;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument must be a Composer, or this cast throws ClassCastException.
        Composer c = (Composer) composer;
        MapUtils.renderScreen(gateway, label, onConfirm, onCancel, onDismiss, onRetry, onOpen, onClose, onDelete, c,
                AudioSettings.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
