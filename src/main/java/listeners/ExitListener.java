/*
 * Handles the positive button of the editor's exit dialog.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;

/** The "Exit ?" dialog's Yes: closes the screen. */
public class ExitListener implements DialogInterface.OnClickListener {
    public final int kind;
    private final Activity activity;

    public ExitListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is not checked, so this must only be attached to the button
        // that should close the screen.
        activity.finish();
    }
}
