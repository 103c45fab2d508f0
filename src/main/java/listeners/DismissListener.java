/*
 * Closes a custom dialog from one of its own buttons; the dialog is fixed at construction.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/** A button that dismisses the dialog it sits in. */
public class DismissListener implements View.OnClickListener {
    public final int kind;
    private final Dialog dialog;

    public DismissListener(int kind, Dialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // Dismissing does not fire a cancel listener.
        dialog.dismiss();
    }
}
