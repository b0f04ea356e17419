/*
 * A DialogFragment that returns a dialog assigned to its public field if there is one, and
 * otherwise builds and keeps one AlertDialog from the host activity; cancellation is passed on to
 * an optional listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog alertDialog;

    public AlertDialogFragment() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Cancel events reach the listener only when one has been set; otherwise they are dropped.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // This path runs only when no dialog was preset. Here the fragment stops showing the
        // dialog itself.
        setShowsDialog(false);
        // The AlertDialog is built once and then reused, so later calls return the same instance.
        if (this.alertDialog == null) {
            Activity activity = getActivity();
            GestureHelpers.requireNonNull(activity);
            this.alertDialog = new AlertDialog.Builder(activity).create();
        }
        return this.alertDialog;
    }

    public AlertDialogFragment(int unused) {
    }
}
