package tasks;

import android.app.Activity;

import component.AppComponentImpl;
import component.DependencyContainer;
import consentinfo.Consent;

/**
 * Stand-in for the consent SDK's request task. No consent server is reached: the request answers
 * that no consent form is needed, unless the activity that asked has gone.
 */
public class LoadTask implements Runnable {
    /** Called when the consent information is up to date. */
    public interface Success {
        void onConsentInfoUpdateSuccess();
    }

    /** Called with the reason when the consent information could not be updated. */
    public interface Failure {
        void onConsentInfoUpdateFailure(String message);
    }

    private final DependencyContainer container;
    private final Activity activity;
    private final Success success;
    private final Failure failure;

    public LoadTask(DependencyContainer container, Activity activity, Consent consent, Success success,
                    Failure failure, int kind, boolean debug) {
        this.container = container;
        this.activity = activity;
        this.success = success;
        this.failure = failure;
    }

    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            failure.onConsentInfoUpdateFailure("The activity that asked for consent is gone");
            return;
        }
        AppComponentImpl component = container.component;
        synchronized (component.lock) {
            component.ready = true;
        }
        success.onConsentInfoUpdateSuccess();
    }
}
