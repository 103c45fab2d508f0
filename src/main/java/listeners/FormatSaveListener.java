/*
 * Renders the sticker view into a bitmap, writes it to a subfolder of the public pictures
 * directory, registers the file with the media scanner and hands the bitmap to the share screen.
 * The format comes from the AtomicInteger that FormatChoiceListener writes, read only at the
 * moment Save is tapped.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import com.app.flying.sticker.StickerView;
import com.dalrirel.fflogomakernew.CreateLogo;
import com.dalrirel.fflogomakernew.utilities.MySavedLogos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import share.ShareHelper;

/**
 * The save dialog's Save button: draws the logo, background and stickers, writes it to the
 * pictures folder as PNG (row 0) or JPG (row 1), keeps it in ShareHelper.bitmap and opens the
 * share screen.
 */
public class FormatSaveListener implements DialogInterface.OnClickListener {
    private final CreateLogo activity;
    private final AtomicInteger selected;

    public FormatSaveListener(CreateLogo activity, AtomicInteger selected) {
        this.activity = activity;
        this.selected = selected;
    }

    public void onClick(DialogInterface dialog, int which) {
        StickerView logo = CreateLogo.stickerView;
        // createBitmap rejects a zero width or height, so an unmeasured view still yields a 1x1
        // image instead of throwing.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, logo.getWidth()), Math.max(1, logo.getHeight()), Bitmap.Config.ARGB_8888);
        logo.draw(new Canvas(bitmap));
        // Only 1 means JPG; the starting value, or any other row, gives PNG.
        boolean jpg = selected.get() == 1;
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Logo Maker");
        // A millisecond timestamp keeps file names apart, e.g. logo_123456.png.
        File file = new File(folder, "logo_" + System.currentTimeMillis() + (jpg ? ".jpg" : ".png"));
        // The folder must exist before the output stream opens.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 applies to JPEG; PNG is lossless and ignores it.
            bitmap.compress(jpg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, "Could not save the logo", Toast.LENGTH_SHORT).show();
            // On a write error nothing is scanned or shared, and the share screen does not open.
            return;
        }
        // Makes the new file visible to gallery apps.
        MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, null, null);
        // Must be set before the share screen starts, because that screen sends this bitmap.
        ShareHelper.bitmap = bitmap;
        activity.startActivity(new Intent(activity, MySavedLogos.class));
    }
}
