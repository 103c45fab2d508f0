/*
 * Feeds a RecyclerView one sample cell per font. Binding a cell applies that font to its sample
 * and wires a tap that restyles the editor's current sticker through the static
 * CreateLogo.stickerView, so the adapter and the editor share that view.
 */
package fontlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrirel.fflogomakernew.CreateLogo;

import java.util.ArrayList;

import com.app.flying.sticker.TextSticker;
import com.app.flying.sticker.Sticker;

/** Lists the fonts as samples; a tap sets the current text sticker's typeface. */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.Holder> {
    /**
     * Holds FontItem objects; items and context are assigned from outside and must be set before
     * the list asks for a count or a cell.
     */
    public ArrayList items;
    public Context context;

    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView sample = new TextView(context);
        sample.setText("Abc");
        // The size is in scaled pixels, while the padding below is in raw pixels.
        sample.setTextSize(22);
        sample.setTextColor(Color.WHITE);
        sample.setGravity(Gravity.CENTER);
        sample.setPadding(8, 16, 8, 16);
        return new Holder(sample);
    }

    public void onBindViewHolder(Holder holder, int position) {
        Typeface typeface = ((FontItem) items.get(position)).typeface;
        holder.sample.setTypeface(typeface);
        // The listener is set again on every bind because holders are recycled; it captures this
        // position's typeface, not the holder.
        holder.sample.setOnClickListener(view -> {
            Sticker current = CreateLogo.stickerView.getCurrentSticker();
            // Only text stickers take a font; with no current sticker, or an image sticker,
            // nothing changes.
            if (current instanceof TextSticker) {
                ((TextSticker) current).paint.setTypeface(typeface);
                // Redraws so the new font shows at once.
                CreateLogo.stickerView.invalidate();
            }
        });
    }

    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView sample;

        Holder(TextView sample) {
            super(sample);
            this.sample = sample;
        }
    }
}
