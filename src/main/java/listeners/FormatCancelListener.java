/*
 * Reuses CancelListener with kind 1 for the save dialog's negative button.
 */
package listeners;

/** The save dialog's Cancel button: closes the dialog without saving. */
public class FormatCancelListener extends CancelListener {

    public FormatCancelListener() {
        super(1);
    }
}
