/*
 * Routes taps on the editor's icon, shape and colour strips, all acting on the static
 * CreateLogo.stickerView. Modes 2 and 3 add a new drawable sticker, mode 1 tints the current one,
 * and the three-argument form, which is mode 0, colours text.
 */
package listeners;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.flying.sticker.StickerView;
import com.dalrirel.fflogomakernew.CreateLogo;

import com.app.flying.sticker.TextSticker;
import com.app.flying.sticker.DrawableSticker;
import com.app.flying.sticker.Sticker;

/**
 * A tap on an icon (mode 3) or shape (mode 2) adds it as a sticker, shapes in black as their
 * previews show; a tint swatch (mode 1) colours the current sticker; a text colour swatch (the
 * three-argument form) colours the current text sticker.
 */
public class OptionClickListener implements View.OnClickListener {
    private final CreateLogo activity;
    private final int[] items;
    private final int index;
    private final int mode;

    public OptionClickListener(CreateLogo activity, int[] items, int index, int mode) {
        this.activity = activity;
        this.items = items;
        this.index = index;
        this.mode = mode;
    }

    public OptionClickListener(int[] colors, int index, CreateLogo activity) {
        // Mode 0 only ever reaches the text branch.
        this(activity, colors, index, 0);
    }

    public void onClick(View view) {
        StickerView stickers = CreateLogo.stickerView;
        Sticker current = stickers.getCurrentSticker();
        if (mode >= 2) {
            // mutate() gives this sticker its own drawable state, so a colour filter does not
            // carry over to other uses of the same resource.
            Drawable drawable = ContextCompat.getDrawable(activity, items[index]).mutate();
            if (mode == 2) {
                // SRC_IN with black keeps the shape's outline and replaces its colours with solid
                // black.
                drawable.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
            }
            stickers.addSticker(new DrawableSticker(drawable));
        } else if (mode == 1 && current instanceof DrawableSticker) {
            ((DrawableSticker) current).drawable.setColorFilter(new PorterDuffColorFilter(items[index], PorterDuff.Mode.SRC_IN));
        } else if (current instanceof TextSticker) {
            // Reached for mode 0, and also for mode 1 when the current sticker is text, so a tint
            // swatch colours text as well; a null current sticker matches no branch.
            Paint paint = ((TextSticker) current).paint;
            // setColor also overwrites alpha, so the opacity set by the bar is saved and put back,
            // e.g. alpha 90 stays 90.
            int alpha = paint.getAlpha();
            // Clears any pattern shader, which would otherwise hide the solid colour.
            paint.setShader(null);
            paint.setColor(items[index]);
            paint.setAlpha(alpha);
        }
        // Redraws in every case, even when no branch changed anything.
        stickers.invalidate();
    }
}
