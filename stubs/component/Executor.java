package component;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the consent SDK's executor: runs its tasks on the main thread, in turn. */
public class Executor implements java.util.concurrent.Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void execute(Runnable task) {
        handler.post(task);
    }
}
