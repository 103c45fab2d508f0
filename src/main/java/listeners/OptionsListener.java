/*
 * Starts a system picker for any image type, then closes the more dialog.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalrirel.fflogomakernew.CreateLogo;

/** The more dialog's buttons: pick a gallery image as a sticker (1) or as the background (0). */
public class OptionsListener implements View.OnClickListener {
    private final CreateLogo activity;
    private final Dialog dialog;
    private final int mode;

    public OptionsListener(CreateLogo activity, Dialog dialog, int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    public void onClick(View view) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // The editor's result handler tells the two uses apart by request code: 1001 for a
        // sticker, and 100, used for any mode other than 1, for the background.
        activity.startActivityForResult(pick, mode == 1 ? 1001 : 100);
        dialog.dismiss();
    }
}
