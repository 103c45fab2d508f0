/*
 * Guards ad startup so it happens only once per helper.
 */
package startup;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;

import share.ShareHelper;

/** Starts the ads for the home screen once consent allows it. */
public class StartupHelper {
    public final Activity activity;
    /**
     * Stays true for the rest of this helper's life; the tests read it to check that startup ran.
     */
    public final AtomicBoolean started = new AtomicBoolean();

    public StartupHelper(Activity activity) {
        this.activity = activity;
    }

    /** Starts the ads, once: loads the first full-screen ad. */
    public void start() {
        // compareAndSet lets only the first caller through, even when consent success and screen
        // creation both call start.
        if (started.compareAndSet(false, true)) {
            ShareHelper.init(activity);
        }
    }
}
