/*
 * A dialog button handler shared by several dialogs.
 */
package listeners;

import android.content.DialogInterface;

/** A dialog button that closes its dialog and does nothing else. */
public class CancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    public void onClick(DialogInterface dialog, int which) {
        // cancel() also fires the dialog's cancel listener, if one is set, before dismissing it.
        dialog.cancel();
    }
}
