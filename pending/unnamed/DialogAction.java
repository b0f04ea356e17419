/*
 * Holds a dialog and an integer kind, and performs one of two dialog actions whenever g is
 * invoked.
 */
package unnamed;

public final class DialogAction extends ak0 implements h80 {
    public final int kind;
    public final cx dialog;

    public DialogAction(cx dialog, int i) {
        super(1);
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final Object g(Object scope) {
        // Kind 0 shows the dialog, and every other kind takes the default branch.
        switch (this.kind) {
            case 0:
                this.dialog.show();
                return new n2(2, this.dialog);
            default:
                this.dialog.h.getClass();
                this.dialog.g.a();
                return tf2.a;
        }
    }
}
