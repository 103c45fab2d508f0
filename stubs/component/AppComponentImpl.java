package component;

/**
 * Stand-in for the consent SDK's consent information: it is ready once a consent request has
 * answered, for this process.
 */
public class AppComponentImpl implements AppComponent {
    public final Object lock = new Object();
    public boolean initialized;
    public boolean ready;
    public final DependencyContainer container;

    public AppComponentImpl(DependencyContainer container) {
        this.container = container;
    }

    public AppComponentImpl create() {
        return this;
    }

    public boolean isReady() {
        synchronized (lock) {
            return ready;
        }
    }
}
