/*
 * Robolectric tests that drive the logo editor through its buttons, dialogs and strips the way a
 * user would. Each test opens a fresh editor by launching the home screen and following its Create
 * intent. Assertions then read the editor's static fields (stickerView, logoImage,
 * fontRecyclerView), which hold the most recently created editor's views. The helpers tap strip
 * entries, fetch drawable bitmaps for identity checks, and build the same SRC_IN filters the
 * listeners set, so results can be compared directly.
 */
package com.dalrirel.fflogomakernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalrirel.fflogomakernew.utilities.MySavedLogos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import fontlist.FontItem;
import com.app.flying.sticker.TextSticker;
import com.app.flying.sticker.DrawableSticker;
import share.ShareHelper;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Drawable resource ids expected at position 0 of the background, icon and shape strips; if
     * the strip order or the resources change, these must change with them.
     */
    private static final int FIRST_BACKGROUND = 2131231422;
    private static final int FIRST_ICON = 2131231755;
    private static final int FIRST_SHAPE = 2131231481;

    /** Opens the editor as the home screen's Create button does. */
    static CreateLogo openEditor() {
        MainActivity home = StartApp.launchHome();
        // Going through the home screen's Create button means the editor receives whatever the
        // real intent carries.
        home.createButton.performClick();
        Intent create = shadowOf(home).getNextStartedActivity();
        // setup() runs the editor through create, start and resume, so its views and listeners
        // exist before any tap.
        return Robolectric.buildActivity(CreateLogo.class, create).setup().get();
    }

    private static View tapItem(ViewGroup strip, int index) {
        // Assumes each strip child is a wrapper whose first child is the tappable entry; returns
        // that entry so callers can inspect it.
        View item = ((ViewGroup) strip.getChildAt(index)).getChildAt(0);
        item.performClick();
        return item;
    }

    private static Bitmap bitmap(Activity activity, int drawable) {
        // The assertSame checks rely on both lookups of one resource yielding the same Bitmap
        // instance; the cast fails if the drawable is not a bitmap.
        return ((BitmapDrawable) ContextCompat.getDrawable(activity, drawable)).getBitmap();
    }

    private static int[] colors(Activity activity) {
        // One palette feeds both the tint swatches and the text colour swatches, so swatch n is
        // expected to apply colors[n].
        return activity.getResources().getIntArray(R.array.colors);
    }

    private static PorterDuffColorFilter tint(int color) {
        // Builds the filter the tint and shape paths set, so assertEquals can compare it with a
        // sticker's filter.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    private static TextSticker addText(CreateLogo editor, String text) {
        editor.textButton.performClick();
        // The dialog just opened by the text button is the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInput)).setText(text);
        dialog.findViewById(R.id.saveText).performClick();
        // Save must close the dialog.
        assertFalse(dialog.isShowing());
        // Assumes the new text sticker became the current one; the cast fails otherwise.
        return (TextSticker) CreateLogo.stickerView.getCurrentSticker();
    }

    @Test
    public void opensWithItsFontsFontGridAndBanner() {
        CreateLogo editor = openEditor();
        // 136 matches the length of ShareHelper.fontNames, and every name must have loaded a
        // typeface.
        assertEquals(136, editor.fonts.size());
        for (Object font : editor.fonts) {
            assertNotNull(((FontItem) font).typeface);
        }
        assertTrue(CreateLogo.fontRecyclerView.getLayoutManager() instanceof GridLayoutManager);
        // The editor's banner must have been given an ad request while opening.
        assertNotNull(editor.adView.request);
    }

    @Test
    public void aBackgroundTapSetsTheLogoBackground() {
        CreateLogo editor = openEditor();
        editor.backgroundButton.performClick();
        // The background strip holds 143 entries and shows no colour row.
        assertEquals(143, editor.itemContainer.getChildCount());
        assertEquals(View.GONE, editor.colorScroll.getVisibility());
        tapItem(editor.itemContainer, 0);
        // Tapping entry 0 puts that background on the logo image, which ItemClickListener does in
        // mode 1.
        assertSame(bitmap(editor, FIRST_BACKGROUND), ((BitmapDrawable) CreateLogo.logoImage.getDrawable()).getBitmap());
    }

    @Test
    public void iconsAndShapesBecomeStickersThatTakeATint() {
        CreateLogo editor = openEditor();
        editor.iconButton.performClick();
        // The icon strip holds 350 entries, and the colour row shows one swatch per palette
        // colour.
        assertEquals(350, editor.itemContainer.getChildCount());
        assertEquals(colors(editor).length, editor.colorContainer.getChildCount());
        tapItem(editor.itemContainer, 0);
        // The icon tap adds a new sticker, which becomes the current one.
        DrawableSticker icon = (DrawableSticker) CreateLogo.stickerView.getCurrentSticker();
        assertSame(bitmap(editor, FIRST_ICON), ((BitmapDrawable) icon.drawable).getBitmap());
        tapItem(editor.colorContainer, 3);
        // Swatch 3 tints the current icon with colors[3] using SRC_IN.
        assertEquals(tint(colors(editor)[3]), icon.drawable.getColorFilter());

        editor.shapeButton.performClick();
        // Switching to shapes refills the same container, now with 257 entries.
        assertEquals(257, editor.itemContainer.getChildCount());
        View preview = tapItem(editor.itemContainer, 0);
        // The strip's preview uses SRC_ATOP in black, while the sticker below uses SRC_IN; both
        // modes are checked on purpose.
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), ((android.widget.ImageView) preview).getColorFilter());
        DrawableSticker shape = (DrawableSticker) CreateLogo.stickerView.getCurrentSticker();
        // The icon is still there beside the new shape, so two stickers exist.
        assertEquals(2, CreateLogo.stickerView.stickers.size());
        assertEquals(tint(Color.BLACK), shape.drawable.getColorFilter());
        // The mutated drawable still holds the resource's bitmap.
        assertSame(bitmap(editor, FIRST_SHAPE), ((BitmapDrawable) shape.drawable).getBitmap());
    }

    @Test
    public void textBecomesAStickerThatTakesAFontAColourAndAPattern() {
        CreateLogo editor = openEditor();
        TextSticker text = addText(editor, "Logo");
        assertEquals("Logo", text.text);
        editor.textButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelText).performClick();
        // Cancel closes the second dialog without adding a sticker, so the count stays at 1.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, CreateLogo.stickerView.stickers.size());

        editor.fontButton.performClick();
        assertEquals(View.VISIBLE, editor.fontPanel.getVisibility());
        // Lets posted layout run so the font grid has child views to tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(136, CreateLogo.fontRecyclerView.getAdapter().getItemCount());
        // Child 2 is position 2 only because the grid has not scrolled.
        CreateLogo.fontRecyclerView.getChildAt(2).performClick();
        assertSame(((FontItem) editor.fonts.get(2)).typeface, text.paint.getTypeface());

        editor.colorTab.performClick();
        assertEquals(View.VISIBLE, editor.colorPanel.getVisibility());
        // One entry per pattern in ShareHelper.imageUrls.
        assertEquals(63, editor.patternContainer.getChildCount());
        tapItem(editor.patternContainer, 4);
        // Pattern entry 4 sets a tiled shader on the text.
        assertNotNull(text.paint.getShader());
        tapItem(editor.textColorContainer, 5);
        // A text colour swatch clears the pattern shader before it sets the colour.
        assertNull(text.paint.getShader());
        assertEquals(colors(editor)[5], text.paint.getColor());
        // Switching to the font tab hides the colour panel, and the close button then hides the
        // whole font panel.
        editor.fontTab.performClick();
        assertEquals(View.GONE, editor.colorPanel.getVisibility());
        editor.closePanelButton.performClick();
        assertEquals(View.GONE, editor.fontPanel.getVisibility());
    }

    @Test
    public void opacityBarAndLogoTapChangeTheCurrentSticker() {
        CreateLogo editor = openEditor();
        TextSticker text = addText(editor, "A");
        editor.opacitySeekBar.setProgress(90);
        // The bar's progress is used as the paint's alpha unchanged, e.g. 90 gives 90.
        assertEquals(90, text.paint.getAlpha());
        CreateLogo.logoImage.performClick();
        // Each tap on the logo image flips the sticker view's lock, so two taps restore the
        // starting state.
        assertTrue(CreateLogo.stickerView.locked);
        CreateLogo.logoImage.performClick();
        assertFalse(CreateLogo.stickerView.locked);
    }

    @Test
    public void galleryImagesBecomeAStickerOrTheBackground() {
        CreateLogo editor = openEditor();
        // A content uri returned as the picker result; Robolectric supplies whatever image the
        // editor reads from it.
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        editor.moreButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallerySticker).performClick();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // 1001 is the sticker request code from OptionsListener.
        assertEquals(1001, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // An image picked for a sticker becomes a new drawable sticker.
        assertTrue(CreateLogo.stickerView.getCurrentSticker() instanceof DrawableSticker);

        editor.moreButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.galleryBackground).performClick();
        pick = shadowOf(editor).getNextStartedActivityForResult();
        // 100 is the background request code.
        assertEquals(100, pick.requestCode);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // The asserted width is checked on the logo image's new bitmap.
        assertEquals(1024, ((BitmapDrawable) CreateLogo.logoImage.getDrawable()).getBitmap().getWidth());

        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancelled pick with no data only shows a message.
        assertEquals("No image selected", ShadowToast.getTextOfLatestToast());
    }

    private static File save(CreateLogo editor, int row, String format) {
        editor.saveButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A negative row skips choosing, leaving the dialog's starting format, which is PNG.
        if (row >= 0) {
            // Clicking a row writes its index through FormatChoiceListener.
            shadowOf(dialog).clickOnItem(row);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's click handling finish before the file is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Logo Maker");
        // Returns the first file with the extension; the folder keeps earlier files, so each
        // format should be saved only once per test.
        return folder.listFiles((dir, name) -> name.endsWith(format))[0];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesTheLogoInTheChosenFormatAndOpensTheShareScreen() throws Exception {
        CreateLogo editor = openEditor();
        editor.backgroundButton.performClick();
        tapItem(editor.itemContainer, 0);
        addText(editor, "Logo");
        // Lets pending layout run so the sticker view has a real size before saving.
        shadowOf(Looper.getMainLooper()).idle();
        File png = save(editor, -1, ".png");
        // Bytes 1 to 3 of any PNG file spell PNG.
        assertEquals("PNG", new String(Files.readAllBytes(png.toPath()), 1, 3, "US-ASCII"));
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        // The saved image has the sticker view's width.
        assertEquals(CreateLogo.stickerView.getWidth(), saved.getWidth());
        // The pixel at (2, 2) of the saved image matches the background's top-left pixel, which
        // shows the background was drawn into it.
        assertEquals(bitmap(editor, FIRST_BACKGROUND).getPixel(0, 0), saved.getPixel(2, 2));
        // The share screen receives the same image that was written.
        assertEquals(saved.getPixel(2, 2), ShareHelper.bitmap.getPixel(2, 2));
        // Saving opens the share screen.
        assertEquals(MySavedLogos.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        byte[] jpg = Files.readAllBytes(save(editor, 1, ".jpg").toPath());
        // Every JPEG file starts with the bytes FF D8; the two bytes are combined into one 16-bit
        // number to compare.
        assertEquals(0xFFD8, (jpg[0] & 0xFF) << 8 | jpg[1] & 0xFF);
        assertNotNull(shadowOf(editor).getNextStartedActivity());

        editor.saveButton.performClick();
        // The negative button closes the dialog without saving.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Cancelling starts no activity.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void clearCloseAndBack() {
        CreateLogo editor = openEditor();
        editor.backgroundButton.performClick();
        tapItem(editor.itemContainer, 0);
        addText(editor, "A");
        editor.clearButton.performClick();
        // Clear removes every sticker and the current selection.
        assertTrue(CreateLogo.stickerView.stickers.isEmpty());
        assertNull(CreateLogo.stickerView.getCurrentSticker());
        // The background is cleared too: the drawable is kept but holds no bitmap.
        assertNull(((BitmapDrawable) CreateLogo.logoImage.getDrawable()).getBitmap());

        editor.onBackPressed();
        // The first back press only closes the open strip and empties it.
        assertEquals(View.GONE, editor.itemScroll.getVisibility());
        assertEquals(0, editor.itemContainer.getChildCount());
        editor.onBackPressed();
        // The next back press asks for confirmation in a dialog titled Exit ?.
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit ?", shadowOf(exit).getTitle().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        // The negative answer closes the dialog and keeps the editor open.
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive answer finishes the editor.
        assertTrue(editor.isFinishing());

        CreateLogo other = openEditor();
        other.closeButton.performClick();
        // The close button finishes the editor at once, with no dialog.
        assertTrue(other.isFinishing());
    }
}
