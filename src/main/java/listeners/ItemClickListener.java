/*
 * Handles a tap on one entry of an editor strip; the mode decides whether the tap sets the logo's
 * background or fills text with a tiled pattern. Use the array constructor for mode 1 and the
 * activity constructor for mode 0, because each branch reads only the field its constructor sets
 * and the other field is null.
 */
package listeners;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;

import com.dalrirel.fflogomakernew.CreateLogo;

import java.io.IOException;
import java.io.InputStream;

import com.app.flying.sticker.TextSticker;
import com.app.flying.sticker.Sticker;
import share.ShareHelper;

/**
 * A tap on a strip item. Mode 1: the background drawable items[index] goes on the logo image.
 * Mode 0: pattern ShareHelper.imageUrls[index] fills the current text sticker.
 */
public class ItemClickListener implements View.OnClickListener {
    private final int[] items;
    private final CreateLogo activity;
    private final int index;
    private final int mode;

    public ItemClickListener(int[] items, int index, int mode) {
        this(items, null, index, mode);
    }

    public ItemClickListener(CreateLogo activity, int index, int mode) {
        this(null, activity, index, mode);
    }

    private ItemClickListener(int[] items, CreateLogo activity, int index, int mode) {
        this.items = items;
        this.activity = activity;
        this.index = index;
        this.mode = mode;
    }

    public void onClick(View view) {
        if (mode == 1) {
            // Needs items from the array constructor; activity is null there.
            CreateLogo.logoImage.setImageResource(items[index]);
            return;
        }
        Sticker current = CreateLogo.stickerView.getCurrentSticker();
        // Patterns apply only to text; with no current sticker, or an image sticker, the tap is
        // ignored.
        if (!(current instanceof TextSticker)) {
            return;
        }
        // Strips the asset-URL prefix to get a path AssetManager can open, e.g. index 4 gives
        // patterns/p5.png.
        String asset = ShareHelper.imageUrls[index].substring("file:///android_asset/".length());
        try (InputStream in = activity.getAssets().open(asset)) {
            // REPEAT on both axes tiles the pattern across the whole text.
            BitmapShader shader = new BitmapShader(BitmapFactory.decodeStream(in), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            ((TextSticker) current).paint.setShader(shader);
            CreateLogo.stickerView.invalidate();
        } catch (IOException e) {
            // If the asset cannot be read, the sticker stays unchanged.
            e.printStackTrace();
        }
    }
}
