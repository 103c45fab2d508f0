package com.app.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Stand-in for the sticker library's view: it draws its stickers over its child views. Unless it
 * is locked, a touch on a sticker makes it the current one and a drag moves it; other touches, and
 * all of them while locked, go to the children.
 */
public class StickerView extends FrameLayout {
    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public Sticker handlingSticker;
    public boolean locked;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Locks or unlocks the stickers. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Adds a sticker in the middle of the view, a third of its size, and makes it current. */
    public void addSticker(Sticker sticker) {
        float side = Math.min(getWidth(), getHeight()) / 3f;
        float scale = side > 0 ? side / Math.max(1, Math.max(sticker.getWidth(), sticker.getHeight())) : 1;
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2, (getHeight() - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (locked || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(event.getX(), event.getY())) {
                handlingSticker = stickers.get(i);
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
        if (locked || !dragging) {
            return false;
        }
        int action = event.getActionMasked();
        dragging = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (action == MotionEvent.ACTION_MOVE) {
            handlingSticker.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
