/*
 * Holds one font's typeface, read by FontAdapter when a cell is bound.
 */
package fontlist;

import android.graphics.Typeface;

/** One font of the editor's font list. */
public class FontItem {
    public Typeface typeface;
}
