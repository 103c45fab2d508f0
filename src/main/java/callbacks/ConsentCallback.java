/*
 * Implements the consent loader's failure callback for the home screen.
 */
package callbacks;

import android.util.Log;

import startup.StartupHelper;
import tasks.LoadTask;

/** Answers a consent request that failed: the error is logged and the ads stay off. */
public class ConsentCallback implements LoadTask.Failure {
    public final StartupHelper startupHelper;

    public ConsentCallback(StartupHelper startupHelper) {
        this.startupHelper = startupHelper;
    }

    public void onConsentInfoUpdateFailure(String message) {
        // Logged as a warning under the tag ConsentCallback; the home-screen test checks for any
        // entry with that tag to confirm the failure path ran.
        Log.w("ConsentCallback", "Consent request failed: " + message);
    }
}
