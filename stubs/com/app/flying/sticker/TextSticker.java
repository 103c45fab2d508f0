/*
 * Draws its text as one black line of size 96 through the sticker matrix.
 */
package com.app.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Stand-in for the sticker library's text sticker: one line of text drawn with its paint. */
public class TextSticker extends Sticker {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final String text;

    public TextSticker(String text) {
        this.text = text;
        paint.setTextSize(96);
        paint.setColor(Color.BLACK);
    }

    public int getWidth() {
        return (int) Math.ceil(paint.measureText(text));
    }

    public int getHeight() {
        return (int) Math.ceil(paint.getFontSpacing());
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.drawText(text, 0, -paint.ascent(), paint);
        canvas.restore();
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }
}
