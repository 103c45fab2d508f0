/*
 * Records which row is picked in the save dialog.
 */
package listeners;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

/** The save dialog's format rows: keeps the picked row, 0 for PNG and 1 for JPG. */
public class FormatChoiceListener implements DialogInterface.OnClickListener {
    private final AtomicInteger selected;

    public FormatChoiceListener(AtomicInteger selected) {
        this.selected = selected;
    }

    public void onClick(DialogInterface dialog, int which) {
        // This AtomicInteger is shared with FormatSaveListener, which reads it when Save is
        // pressed; which is the tapped row's index.
        selected.set(which);
    }
}
