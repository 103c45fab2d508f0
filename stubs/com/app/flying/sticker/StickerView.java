package com.app.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

import K0.d_2;

/**
 * Stand-in for the sticker library's view: it draws its stickers over its child views. Unless it
 * is locked, a touch on a sticker makes it the current one and a drag moves it; other touches, and
 * all of them while locked, go to the children.
 */
public class StickerView extends FrameLayout {
    public final ArrayList<d_2> p = new ArrayList<>();
    public d_2 I;
    public boolean J_3;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Locks or unlocks the stickers. */
    public void l(boolean locked) {
        J_3 = locked;
        invalidate();
    }

    /** Adds a sticker in the middle of the view, a third of its size, and makes it current. */
    public void a(d_2 sticker) {
        float side = Math.min(getWidth(), getHeight()) / 3f;
        float scale = side > 0 ? side / Math.max(1, Math.max(sticker.getWidth(), sticker.getHeight())) : 1;
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        p.add(sticker);
        I = sticker;
        invalidate();
    }

    public d_2 getCurrentSticker() {
        return I;
    }

    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (d_2 sticker : p) {
            sticker.draw(canvas);
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (J_3 || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        for (int i = p.size() - 1; i >= 0; i--) {
            if (p.get(i).contains(event.getX(), event.getY())) {
                I = p.get(i);
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            }
        }
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (J_3 || !dragging) {
            return false;
        }
        int action = event.getActionMasked();
        dragging = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (action == MotionEvent.ACTION_MOVE) {
            I.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
