/*
 * Handles the home screen's exit-dialog buttons; the action code given at construction picks what
 * a tap does.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The exit dialog's buttons: 0 leaves the app, 1 opens this app's store page. */
public class DialogClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int action;

    public DialogClickListener(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    public void onClick(View view) {
        if (action == 0) {
            // Finishes this activity and every activity below it in the task, which leaves the
            // app.
            activity.finishAffinity();
        } else {
            // Any action other than 0 lands here; the page is built from the running package's
            // name.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
