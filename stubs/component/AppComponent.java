package component;

/** Stand-in for the consent SDK's component factory. */
public interface AppComponent {
    AppComponentImpl create();
}
