package com.app.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Stand-in for the sticker library's sticker: something drawn over the logo, placed by its matrix
 * in the coordinates of the sticker view.
 */
public abstract class Sticker {
    public final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** Sets the opacity, from 0 to 255. */
    public abstract void setAlpha(int alpha);

    /** Called when the sticker is dropped; a sticker holds nothing that needs releasing. */
    public void release() {
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = {x, y};
        matrix.invert(inverse);
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
