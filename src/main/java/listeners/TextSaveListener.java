/*
 * Turns the text dialog's input into a new text sticker on the static sticker view.
 */
package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dalrirel.fflogomakernew.CreateLogo;

import com.app.flying.sticker.TextSticker;

/** The text dialog's Save: adds the typed text as a sticker and closes the dialog. */
public class TextSaveListener implements View.OnClickListener {
    private final EditText input;
    private final CreateLogo activity;
    private final Dialog dialog;

    public TextSaveListener(EditText input, CreateLogo activity, Dialog dialog) {
        this.input = input;
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        String text = input.getText().toString();
        // Empty input adds nothing, but input of only spaces is not empty and does make a sticker.
        if (!text.isEmpty()) {
            CreateLogo.stickerView.addSticker(new TextSticker(text));
        }
        // The dialog closes whether or not a sticker was added.
        dialog.dismiss();
    }
}
