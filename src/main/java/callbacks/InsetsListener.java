/*
 * Applies the system-bar insets as padding on the view it is attached to, so content sits clear of
 * the status and navigation bars.
 */
package callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a screen's root view by the system bars. The number tells the screens apart. */
public class InsetsListener implements OnApplyWindowInsetsListener {
    public final int screen;

    public InsetsListener(int screen) {
        this.screen = screen;
    }

    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Replaces any padding from the layout with the bar sizes, e.g. insets of 24 top and 48
        // bottom give padding 0, 24, 0, 48.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returns the insets unconsumed so child views still receive them.
        return insets;
    }
}
