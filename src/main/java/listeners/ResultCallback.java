/*
 * Handles a successful consent update by starting the ads, but only when the component reports
 * consent as ready.
 */
package listeners;

import component.AppComponentImpl;
import startup.StartupHelper;
import tasks.LoadTask;

/** Answers a consent request that succeeded: once consent is ready, the ads start. */
public class ResultCallback implements LoadTask.Success {
    private final StartupHelper startupHelper;
    private final AppComponentImpl component;

    public ResultCallback(StartupHelper startupHelper, AppComponentImpl component) {
        this.startupHelper = startupHelper;
        this.component = component;
    }

    public void onConsentInfoUpdateSuccess() {
        // When consent is not ready nothing happens here; start() runs only once per helper, so
        // repeated successes do no harm.
        if (component.isReady()) {
            startupHelper.start();
        }
    }
}
