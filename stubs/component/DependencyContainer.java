package component;

import android.app.Activity;

/** Stand-in for the consent SDK's single holder of its component and executor. */
public class DependencyContainer {
    private static DependencyContainer instance;
    public final AppComponentImpl component = new AppComponentImpl(this);
    public final Object executor = new Executor();

    public static synchronized DependencyContainer of(Activity activity) {
        if (instance == null) {
            instance = new DependencyContainer();
        }
        return instance;
    }
}
