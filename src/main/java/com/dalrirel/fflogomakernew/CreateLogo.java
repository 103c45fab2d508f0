/*
 * Runs the logo editor screen. onCreate binds the layout's views, registers this activity as the
 * single click and seek-bar listener, builds the font list and requests a banner ad. Each toolbar
 * click in onClick changes which panel or horizontal strip is visible and rebuilds its thumbnails.
 * Each thumbnail is wired to a listener object that receives the activity or the resource array,
 * the tapped index and a small code. Image Uris returned to onActivityResult under request codes
 * 1001 and 100 become either a sticker on the shared StickerView or the stretched bitmap of
 * logoImage. The seek bar sets the alpha of the current sticker, and the itemsShown flag lets the
 * back key close an open strip before it asks to leave.
 */
package com.dalrirel.fflogomakernew;

import callbacks.InsetsListener;

import listeners.CancelListener;
import listeners.DismissListener;
import listeners.ExitListener;
import listeners.FormatCancelListener;
import listeners.FormatChoiceListener;
import listeners.FormatSaveListener;
import listeners.ItemClickListener;
import listeners.OptionClickListener;
import listeners.OptionsListener;
import listeners.TextSaveListener;

import fontlist.FontAdapter;
import fontlist.FontItem;

import share.ShareHelper;

import androidx.core.view.ViewCompat;

import com.app.flying.sticker.DrawableSticker;
import com.app.flying.sticker.Sticker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.flying.sticker.StickerView;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import interstitial.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Acts as the listener for every toolbar view and for the opacity seek bar, so onClick tells click
 * sources apart only by comparing the clicked view against the stored fields.
 */
public class CreateLogo extends AppCompatActivity
implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
{
    /**
     * Static, so every instance shares these three references, and each onCreate overwrites them
     * with the views of the activity being created.
     */
    public static StickerView stickerView;
    public static ImageView logoImage;
    public static RecyclerView fontRecyclerView;
    /**
     * Set to true when the background, icon or shape strip is filled. onBackPressed reads it to
     * close that strip instead of showing the exit dialog, and it is the only place that resets
     * it.
     */
    public boolean itemsShown = false;
    /**
     * Raw list of FontItem objects, filled once in onCreate with 136 typefaces. Each new
     * FontAdapter is handed this same list by reference.
     */
    public final ArrayList fonts = new ArrayList();
    public LinearLayout fontButton;
    public LinearLayout backgroundButton;
    public LinearLayout iconButton;
    public LinearLayout shapeButton;
    public LinearLayout clearButton;
    public LinearLayout textButton;
    public LinearLayout moreButton;
    public TextView saveButton;
    public RelativeLayout fontPanel;
    public RelativeLayout colorPanel;
    public HorizontalScrollView itemScroll;
    public HorizontalScrollView colorScroll;
    public LinearLayout itemContainer;
    public LinearLayout colorContainer;
    public LinearLayout patternContainer;
    public LinearLayout textColorContainer;
    public TextView fontTab;
    public TextView colorTab;
    public ImageView closePanelButton;
    public ImageView closeButton;
    /**
     * Its range is set to 0 to 255 in onCreate, and its progress is passed unchanged to the
     * current sticker's setAlpha.
     */
    public SeekBar opacitySeekBar;
    public AdView adView;

    /**
     * Rebuilds the colour strip from scratch. Clearing first keeps repeated icon or shape clicks
     * from appending a second set of swatches. Each colour of the int-array resource gets a 110 by
     * 110 pixel centred frame holding an 80 by 80 swatch. The swatch's OptionClickListener
     * receives the activity, the whole colour array, the swatch's index and the code 1.
     */
    public final void showColorStrip() {
        this.colorContainer.removeAllViews();
        this.colorScroll.setVisibility(0);
        // onClick reads the same int-array resource for the text colour row, so both strips list
        // the same colours in the same order and index i means the same colour in each.
        int[] colors = getResources().getIntArray(2130903040);
        for (int i = 0; i < colors.length; i++) {
            ImageView swatch = new ImageView(this);
            LinearLayout layout = new LinearLayout(this);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(110, 110));
            layout.setGravity(17);
            swatch.setLayoutParams(new RelativeLayout.LayoutParams(80, 80));
            layout.setBackgroundResource(2131230894);
            swatch.setBackgroundColor(colors[i]);
            swatch.setOnClickListener(new OptionClickListener(this, colors, i, 1));
            LinearLayout container = this.colorContainer;
            layout.addView(swatch);
            container.addView(layout);
        }
    }

    /**
     * Handles two request codes behind one result check, with RESULT_OK being -1. For 1001 the
     * returned image becomes a new DrawableSticker. For 100 with a non-null Uri it replaces
     * logoImage. Every other combination falls to the toast, except a successful 1001, which the
     * else-if condition excludes.
     */
    @Override  // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap = null;
        if(resultCode == -1 && requestCode == 1001) {
            Uri uri = data.getData();
            Bitmap picked = null;
            try {
                // Decodes the whole image at its stored size through the content resolver. An
                // IOException is printed and leaves picked null.
                picked = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            }
            catch(IOException e) {
                e.printStackTrace();
            }
            // When getBitmap threw, picked is still null and no sticker is added.
            if(picked != null) {
                DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(this.getResources(), picked));
                CreateLogo.stickerView.addSticker(sticker);
            }
        }
        if(requestCode == 100 && resultCode == -1 && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            }
            catch(IOException e) {
                e.printStackTrace();
            }
            if(bitmap != null) {
                // Clearing the resource first drops any drawable set earlier before the new bitmap
                // is applied.
                CreateLogo.logoImage.setImageResource(0);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Both axes are scaled independently to 1024 pixels, so the aspect ratio is not
                // kept. For example, a 2048 by 512 image gets factors 0.5 and 2.0 and comes out
                // 1024 by 1024. A decoded bitmap has a positive width and height, so the divisions
                // are defined.
                int size = 1024;
                Matrix matrix = new Matrix();
                matrix.postScale(((float)size) / ((float)width), ((float)size) / ((float)height));
                // With filter set to false, source pixels are sampled without smoothing while they
                // are stretched or shrunk.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                CreateLogo.logoImage.setImageBitmap(bitmap);
            }
        }
        else if(requestCode != 1001 || resultCode != -1) {
            Toast.makeText(this, "No image selected", 0).show();
        }
        // Runs last on every path, so the base class still receives the result after this activity
        // has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back first closes an open item strip and returns. Only when no strip is shown does it build
     * the confirmation dialog, whose Yes button is handled by ExitListener and No by
     * CancelListener.
     */
    @Override
    public final void onBackPressed() {
        if(this.itemsShown) {
            // The strip's views are removed, not only hidden, so the next toolbar click builds
            // them afresh. The colour strip is left as it is.
            this.itemScroll.setVisibility(8);
            this.itemContainer.removeAllViews();
            this.itemsShown = false;
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit ?").setMessage("Have you saved your work ?").setPositiveButton("Yes", new ExitListener(0, this)).setNegativeButton("No", new CancelListener(0)).setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    /**
     * Compares the clicked view with each stored field. The logoImage test is a separate if, so
     * after it toggles the lock the else-if chain still runs. At most one branch of that chain
     * matches any one view.
     */
    @Override
    public void onClick(View v) {
        // Each tap on the background image flips the StickerView's locked flag, which is read
        // directly from its public field.
        if(v.equals(CreateLogo.logoImage)) {
            StickerView stickers = CreateLogo.stickerView;
            if(stickers.locked) {
                stickers.setLocked(false);
            }
            else {
                stickers.setLocked(true);
            }
        }
        // Each tap creates a fresh FontAdapter over the shared fonts list and sets its fields
        // directly before attaching it. The colour strip is hidden while the font panel is shown.
        if(v.equals(this.fontButton)) {
            this.colorScroll.setVisibility(8);
            this.fontPanel.setVisibility(0);
            CreateLogo.fontRecyclerView.setVisibility(0);
            ArrayList fontList = this.fonts;
            FontAdapter adapter = new FontAdapter();
            adapter.items = fontList;
            adapter.context = this;
            CreateLogo.fontRecyclerView.setAdapter(adapter);
        }
        else if(v.equals(this.fontTab)) {
            CreateLogo.fontRecyclerView.setVisibility(0);
            this.colorPanel.setVisibility(8);
        }
        else if(v.equals(this.colorTab)) {
            this.colorPanel.setVisibility(0);
            CreateLogo.fontRecyclerView.setVisibility(8);
            LinearLayout colorRow = this.textColorContainer;
            colorRow.removeAllViews();
            int[] colors = this.getResources().getIntArray(2130903040);
            for(int i = 0; i < colors.length; ++i) {
                RelativeLayout cell = new RelativeLayout(this);
                cell.setLayoutParams(new RelativeLayout.LayoutParams(90, 90));
                cell.setGravity(17);
                cell.setBackgroundResource(2131231206);
                cell.setPadding(5, 5, 5, 5);
                ImageView swatch = new ImageView(this);
                swatch.setLayoutParams(new RelativeLayout.LayoutParams(90, 90));
                swatch.setBackgroundColor(colors[i]);
                // This constructor takes the array and index before the activity, unlike the call
                // in showColorStrip, so the two colour strips build their listeners through
                // different OptionClickListener constructors.
                swatch.setOnClickListener(new OptionClickListener(colors, i, this));
                cell.addView(swatch);
                colorRow.addView(cell);
            }
            LinearLayout patternRow = this.patternContainer;
            patternRow.removeAllViews();
            // The literal bound 63 must not exceed ShareHelper.imageUrls.length, or the lookup
            // throws ArrayIndexOutOfBoundsException.
            for(int i = 0; i < 63; ++i) {
                RelativeLayout cell = new RelativeLayout(this);
                cell.setLayoutParams(new RelativeLayout.LayoutParams(90, 90));
                cell.setGravity(17);
                cell.setBackgroundResource(2131231206);
                cell.setPadding(5, 5, 5, 5);
                ImageView pattern = new ImageView(this);
                pattern.setLayoutParams(new RelativeLayout.LayoutParams(90, 90));
                // Glide loads each image asynchronously into its view and ties the request to this
                // activity's lifecycle.
                com.bumptech.glide.Glide.with(this).load(ShareHelper.imageUrls[i]).into(pattern);
                // Patterns pass the activity, the index and 0, whereas background thumbnails pass
                // the resource array, the index and 1.
                pattern.setOnClickListener(new ItemClickListener(this, i, 0));
                cell.addView(pattern);
                patternRow.addView(cell);
            }
        }
        else if(v.equals(this.textButton)) {
            // Builds a new text-entry dialog on each tap. TextSaveListener gets the EditText, the
            // activity and the dialog, while the other button's DismissListener gets only 0 and
            // the dialog.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(2131492894);
            dialog.setTitle(null);
            EditText input = (EditText)dialog.findViewById(2131296518);
            ((TextView)dialog.findViewById(2131296329)).setOnClickListener(new TextSaveListener(input, this, dialog));
            ((TextView)dialog.findViewById(2131296378)).setOnClickListener(new DismissListener(0, dialog));
            dialog.show();
        }
        else if(v.equals(this.closePanelButton)) {
            // Hides fontPanel only. The item strip and the colour strip keep their current state.
            this.fontPanel.setVisibility(8);
        }
        else if(v.equals(this.backgroundButton)) {
            // The interstitial is shown only when one has been loaded. The next one is loaded in
            // either case.
            InterstitialAd interstitial = MainActivity.interstitialAd;
            if(interstitial != null) {
                interstitial.show(this);
            }
            ShareHelper.init(this);
            // The colour strip is hidden here, whereas the icon and shape branches rebuild it
            // through showColorStrip.
            this.colorScroll.setVisibility(8);
            LinearLayout container = this.itemContainer;
            container.removeAllViews();
            this.itemScroll.setVisibility(0);
            // Drawable resource IDs in display order, so thumbnail i in the strip corresponds to
            // backgrounds[i], and that same array and index are what its listener receives.
            int[] backgrounds = {2131231422, 2131231433, 2131231444, 2131231455, 2131231457, 2131231458, 2131231459, 2131231460,
                    2131231461, 2131231423, 2131231424, 2131231425, 2131231426, 2131231427, 2131231428, 2131231429,
                    2131231430, 2131231431, 2131231432, 2131231434, 2131231435, 2131231436, 2131231437, 2131231438,
                    2131231439, 2131231440, 2131231441, 2131231442, 2131231443, 2131231445, 2131231446, 2131231447,
                    2131231448, 2131231449, 2131231450, 2131231451, 2131231452, 2131231453, 2131231454, 2131231456,
                    2131231101, 2131231112, 2131231114, 2131231115, 2131231116, 2131231117, 2131231118, 2131231119,
                    2131231120, 2131231102, 2131231103, 2131231104, 2131231105, 2131231106, 2131231107, 2131231108,
                    2131231109, 2131231110, 2131231111, 2131231113, 2131231377, 2131231388, 2131231399, 2131231401,
                    2131231402, 2131231403, 2131231404, 2131231405, 2131231406, 2131231378, 2131231379, 2131231380,
                    2131231381, 2131231382, 2131231383, 2131231384, 2131231385, 2131231386, 2131231387, 2131231389,
                    2131231390, 2131231391, 2131231392, 2131231393, 2131231394, 2131231395, 2131231396, 2131231397,
                    2131231398, 2131231400, 2131230849, 2131230860, 2131230862, 2131230863, 2131230864, 2131230865,
                    2131230866, 2131230867, 2131230868, 2131230850, 2131230851, 2131230852, 2131230853, 2131230854,
                    2131230855, 2131230856, 2131230857, 2131230858, 2131230859, 2131230861, 2131231146, 2131231157,
                    2131231168, 2131231173, 2131231174, 2131231175, 2131231176, 2131231177, 2131231178, 2131231147,
                    2131231148, 2131231149, 2131231150, 2131231151, 2131231152, 2131231153, 2131231154, 2131231155,
                    2131231156, 2131231158, 2131231159, 2131231160, 2131231161, 2131231162, 2131231163, 2131231164,
                    2131231165, 2131231166, 2131231167, 2131231169, 2131231170, 2131231171, 2131231172};
            // The loop bound is a literal rather than backgrounds.length, so it must stay within
            // the array's size whenever entries are removed.
            for(int i = 0; i < 143; ++i) {
                ImageView item = new ImageView(this);
                LinearLayout frame = new LinearLayout(this);
                frame.setLayoutParams(new RelativeLayout.LayoutParams(130, 130));
                frame.setGravity(17);
                item.setLayoutParams(new RelativeLayout.LayoutParams(90, 90));
                frame.setBackgroundResource(2131231206);
                // Glide decodes each drawable asynchronously, so building 143 thumbnails in a row
                // does not wait for every image to decode.
                com.bumptech.glide.Glide.with(this).load(backgrounds[i]).into(item);
                item.setOnClickListener(new ItemClickListener(backgrounds, i, 1));
                frame.addView(item);
                container.addView(frame);
            }
            // Marks the strip as shown so that the next back press closes it. fontPanel is hidden
            // in case it was open.
            this.itemsShown = true;
            this.fontPanel.setVisibility(8);
        }
        else if(v.equals(this.iconButton)) {
            // Follows the same steps as the background branch, except that it shows the colour
            // strip beside the items. Each icon's OptionClickListener gets the activity, the
            // array, the index and the code 3.
            InterstitialAd interstitial = MainActivity.interstitialAd;
            if(interstitial != null) {
                interstitial.show(this);
            }
            ShareHelper.init(this);
            this.showColorStrip();
            LinearLayout container = this.itemContainer;
            container.removeAllViews();
            this.itemScroll.setVisibility(0);
            int[] icons = {2131231755, 2131231756, 2131231757, 2131231758, 2131231759, 2131231760, 2131231761, 2131231762,
                    2131231763, 2131231764, 2131231765, 2131231766, 2131231767, 2131231768, 2131231769, 2131231770,
                    2131231771, 2131231772, 2131231773, 2131231774, 2131231775, 2131231776, 2131231777, 2131231778,
                    2131231779, 2131231780, 2131231781, 2131231782, 2131231783, 2131231784, 2131231785, 2131231786,
                    2131231787, 2131231788, 2131231789, 2131231790, 2131231791, 2131231792, 2131231793, 2131231794,
                    2131231237, 2131231248, 2131231259, 2131231270, 2131231281, 2131231283, 2131231284, 2131231285,
                    2131231238, 2131231239, 2131231240, 2131231241, 2131231242, 2131231243, 2131231244, 2131231245,
                    2131231246, 2131231247, 2131231249, 2131231250, 2131231251, 2131231252, 2131231253, 2131231254,
                    2131231255, 2131231256, 2131231257, 2131231258, 2131231260, 2131231261, 2131231262, 2131231263,
                    2131231264, 2131231265, 2131231266, 2131231267, 2131231268, 2131231269, 2131231271, 2131231272,
                    2131231273, 2131231274, 2131231275, 2131231276, 2131231277, 2131231278, 2131231279, 2131231280,
                    2131231282, 2131230951, 2131230963, 2131230974, 2131230985, 2131230996, 2131231007, 2131231018,
                    2131231029, 2131231040, 2131230952, 2131230954, 2131230955, 2131230956, 2131230957, 2131230958,
                    2131230959, 2131230960, 2131230961, 2131230962, 2131230964, 2131230965, 2131230966, 2131230967,
                    2131230968, 2131230969, 2131230970, 2131230971, 2131230972, 2131230973, 2131230975, 2131230976,
                    2131230977, 2131230978, 2131230979, 2131230980, 2131230981, 2131230982, 2131230983, 2131230984,
                    2131230986, 2131230987, 2131230988, 2131230989, 2131230990, 2131230991, 2131230992, 2131230993,
                    2131230994, 2131230995, 2131230997, 2131230998, 2131230999, 2131231000, 2131231001, 2131231002,
                    2131231003, 2131231004, 2131231005, 2131231006, 2131231008, 2131231009, 2131231010, 2131231011,
                    2131231012, 2131231013, 2131231014, 2131231015, 2131231016, 2131231017, 2131231019, 2131231020,
                    2131231021, 2131231022, 2131231023, 2131231024, 2131231025, 2131231026, 2131231027, 2131231028,
                    2131231030, 2131231031, 2131231032, 2131231033, 2131231034, 2131231035, 2131231036, 2131231037,
                    2131231038, 2131231039, 2131231041, 2131231042, 2131231043, 2131231044, 2131231045, 2131231046,
                    2131231047, 2131231048, 2131231049, 2131231050, 2131230953, 2131231051, 2131231062, 2131231073,
                    2131231084, 2131231095, 2131231097, 2131231098, 2131231099, 2131231100, 2131231052, 2131231053,
                    2131231054, 2131231055, 2131231056, 2131231057, 2131231058, 2131231059, 2131231060, 2131231061,
                    2131231063, 2131231064, 2131231065, 2131231066, 2131231067, 2131231068, 2131231069, 2131231070,
                    2131231071, 2131231072, 2131231074, 2131231075, 2131231076, 2131231077, 2131231078, 2131231079,
                    2131231080, 2131231081, 2131231082, 2131231083, 2131231085, 2131231086, 2131231087, 2131231088,
                    2131231089, 2131231090, 2131231091, 2131231092, 2131231093, 2131231094, 2131231096, 2131231682,
                    2131231693, 2131231695, 2131231696, 2131231697, 2131231698, 2131231699, 2131231700, 2131231701,
                    2131231683, 2131231684, 2131231685, 2131231686, 2131231687, 2131231688, 2131231689, 2131231690,
                    2131231691, 2131231692, 2131231694, 2131231334, 2131231335, 2131231336, 2131231337, 2131231338,
                    2131231339, 2131231340, 2131231341, 2131231342, 2131231343, 2131231344, 2131231345, 2131231346,
                    2131231347, 2131231122, 2131231133, 2131231137, 2131231138, 2131231139, 2131231140, 2131231141,
                    2131231142, 2131231143, 2131231123, 2131231124, 2131231125, 2131231126, 2131231127, 2131231128,
                    2131231129, 2131231130, 2131231131, 2131231132, 2131231134, 2131231135, 2131231136, 2131230870,
                    2131230874, 2131230875, 2131230876, 2131230877, 2131230878, 2131230879, 2131230880, 2131230881,
                    2131230871, 2131230872, 2131230873, 2131231349, 2131231360, 2131231370, 2131231371, 2131231372,
                    2131231373, 2131231374, 2131231375, 2131231376, 2131231350, 2131231351, 2131231352, 2131231353,
                    2131231354, 2131231355, 2131231356, 2131231357, 2131231358, 2131231359, 2131231361, 2131231362,
                    2131231363, 2131231364, 2131231365, 2131231366, 2131231367, 2131231368, 2131231369, 2131231211,
                    2131231218, 2131231219, 2131231220, 2131231221, 2131231222, 2131231223, 2131231224, 2131231225,
                    2131231212, 2131231213, 2131231214, 2131231215, 2131231216, 2131231217};
            // The literal bound 350 must stay within icons.length, or indexing throws
            // ArrayIndexOutOfBoundsException.
            for(int i = 0; i < 350; ++i) {
                ImageView item = new ImageView(this);
                LinearLayout frame = new LinearLayout(this);
                frame.setLayoutParams(new RelativeLayout.LayoutParams(130, 130));
                frame.setGravity(17);
                item.setLayoutParams(new RelativeLayout.LayoutParams(100, 100));
                frame.setBackgroundResource(2131231206);
                com.bumptech.glide.Glide.with(this).load(icons[i]).into(item);
                item.setOnClickListener(new OptionClickListener(this, icons, i, 3));
                frame.addView(item);
                container.addView(frame);
            }
            this.itemsShown = true;
            this.fontPanel.setVisibility(8);
        }
        else if(v.equals(this.shapeButton)) {
            // Unlike the icon and background branches, this one shows no interstitial and skips
            // ShareHelper.init. Each thumbnail's listener gets the code 2.
            this.showColorStrip();
            LinearLayout container = this.itemContainer;
            container.removeAllViews();
            this.itemScroll.setVisibility(0);
            int[] shapes = {2131231481, 2131231592, 2131231604, 2131231615, 2131231626, 2131231637, 2131231648, 2131231659,
                    2131231670, 2131231482, 2131231493, 2131231504, 2131231515, 2131231526, 2131231537, 2131231548,
                    2131231559, 2131231570, 2131231581, 2131231593, 2131231595, 2131231596, 2131231597, 2131231598,
                    2131231599, 2131231600, 2131231601, 2131231602, 2131231603, 2131231605, 2131231606, 2131231607,
                    2131231608, 2131231609, 2131231610, 2131231611, 2131231612, 2131231613, 2131231614, 2131231616,
                    2131231617, 2131231618, 2131231619, 2131231620, 2131231621, 2131231622, 2131231623, 2131231624,
                    2131231625, 2131231627, 2131231628, 2131231629, 2131231630, 2131231631, 2131231632, 2131231633,
                    2131231634, 2131231635, 2131231636, 2131231638, 2131231639, 2131231640, 2131231641, 2131231642,
                    2131231643, 2131231644, 2131231645, 2131231646, 2131231647, 2131231649, 2131231650, 2131231651,
                    2131231652, 2131231653, 2131231654, 2131231655, 2131231656, 2131231657, 2131231658, 2131231660,
                    2131231661, 2131231662, 2131231663, 2131231664, 2131231665, 2131231666, 2131231667, 2131231668,
                    2131231669, 2131231671, 2131231672, 2131231673, 2131231674, 2131231675, 2131231676, 2131231677,
                    2131231678, 2131231679, 2131231680, 2131231483, 2131231484, 2131231485, 2131231486, 2131231487,
                    2131231488, 2131231489, 2131231490, 2131231491, 2131231492, 2131231494, 2131231495, 2131231496,
                    2131231497, 2131231498, 2131231499, 2131231500, 2131231501, 2131231502, 2131231503, 2131231505,
                    2131231506, 2131231507, 2131231508, 2131231509, 2131231510, 2131231511, 2131231512, 2131231513,
                    2131231514, 2131231516, 2131231517, 2131231518, 2131231519, 2131231520, 2131231521, 2131231522,
                    2131231523, 2131231524, 2131231525, 2131231527, 2131231528, 2131231529, 2131231530, 2131231531,
                    2131231532, 2131231533, 2131231534, 2131231535, 2131231536, 2131231538, 2131231539, 2131231540,
                    2131231541, 2131231542, 2131231543, 2131231544, 2131231545, 2131231546, 2131231547, 2131231549,
                    2131231550, 2131231551, 2131231552, 2131231553, 2131231554, 2131231555, 2131231556, 2131231557,
                    2131231558, 2131231560, 2131231561, 2131231562, 2131231563, 2131231564, 2131231565, 2131231566,
                    2131231567, 2131231568, 2131231569, 2131231571, 2131231572, 2131231573, 2131231574, 2131231575,
                    2131231576, 2131231577, 2131231578, 2131231579, 2131231580, 2131231582, 2131231583, 2131231584,
                    2131231585, 2131231586, 2131231587, 2131231588, 2131231589, 2131231590, 2131231591, 2131231594,
                    2131231464, 2131231472, 2131231473, 2131231474, 2131231475, 2131231476, 2131231477, 2131231478,
                    2131231479, 2131231465, 2131231466, 2131231467, 2131231468, 2131231469, 2131231470, 2131231712,
                    2131231723, 2131231734, 2131231745, 2131231749, 2131231750, 2131231751, 2131231752, 2131231753,
                    2131231713, 2131231714, 2131231715, 2131231716, 2131231717, 2131231718, 2131231719, 2131231720,
                    2131231721, 2131231722, 2131231724, 2131231725, 2131231726, 2131231727, 2131231728, 2131231729,
                    2131231730, 2131231731, 2131231732, 2131231733, 2131231735, 2131231736, 2131231737, 2131231738,
                    2131231739, 2131231740, 2131231741, 2131231742, 2131231743, 2131231744, 2131231746, 2131231747,
                    2131231748};
            // The literal bound 257 must not exceed shapes.length.
            for(int i = 0; i < 257; ++i) {
                ImageView item = new ImageView(this);
                LinearLayout frame = new LinearLayout(this);
                frame.setLayoutParams(new RelativeLayout.LayoutParams(130, 130));
                frame.setGravity(17);
                item.setLayoutParams(new RelativeLayout.LayoutParams(100, 100));
                frame.setBackgroundResource(2131231206);
                // The opaque black tint, 0xFF000000 as a colour int, is set before loading.
                // ImageView.setColorFilter(int) blends with SRC_ATOP mode, so every
                // non-transparent pixel of each shape thumbnail shows black, whatever its own
                // colours.
                item.setColorFilter(-16777216);
                com.bumptech.glide.Glide.with(this).load(shapes[i]).into(item);
                item.setOnClickListener(new OptionClickListener(this, shapes, i, 2));
                frame.addView(item);
                container.addView(frame);
            }
            this.itemsShown = true;
            this.fontPanel.setVisibility(8);
        }
        else if(v.equals(this.saveButton)) {
            // The AtomicInteger is a mutable holder shared by both listeners. FormatChoiceListener
            // receives it for the choice list, and FormatSaveListener receives it for the Save
            // button. It starts at 0, and checkedItem -1 opens the list with nothing selected. So
            // pressing Save without choosing anything leaves the holder at 0.
            String[] formats = {"PNG", "JPG"};
            AtomicInteger selectedFormat = new AtomicInteger();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Select Format").setPositiveButton("Save", new FormatSaveListener(this, selectedFormat)).setNegativeButton("Cancel", new FormatCancelListener()).setSingleChoiceItems(formats, -1, new FormatChoiceListener(selectedFormat));
            builder.create().show();
        }
        else if(v.equals(this.moreButton)) {
            // Both buttons' OptionsListener gets the same activity and dialog. Only the last
            // argument, 1 or 0, differs between them.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(2131492915);
            dialog.setCancelable(true);
            ((Button)dialog.findViewById(2131296537)).setOnClickListener(new OptionsListener(this, dialog, 1));
            ((Button)dialog.findViewById(2131296355)).setOnClickListener(new OptionsListener(this, dialog, 0));
            dialog.show();
        }
        else if(v.equals(this.clearButton)) {
            // Clears the background image and every sticker. The fonts, the strips and itemsShown
            // are left as they are.
            InterstitialAd interstitial = MainActivity.interstitialAd;
            if(interstitial != null) {
                interstitial.show(this);
            }
            ShareHelper.init(this);
            // setImageResource(0) drops a resource drawable and setImageBitmap(null) drops a
            // bitmap, so whichever kind the image currently holds is removed.
            CreateLogo.logoImage.setImageResource(0);
            CreateLogo.logoImage.setImageBitmap(null);
            CreateLogo.logoImage.invalidate();
            // drop every sticker and release the one currently being handled
            StickerView stickers = CreateLogo.stickerView;
            stickers.stickers.clear();
            Sticker handled = stickers.handlingSticker;
            if(handled != null) {
                handled.release();
                stickers.handlingSticker = null;
            }
            stickers.invalidate();
            CreateLogo.stickerView.invalidate();
            this.fontPanel.setVisibility(8);
        }
        else if(v.equals(this.closeButton)) {
            // Finishes the activity directly, without the save prompt that the back key shows.
            InterstitialAd interstitial = MainActivity.interstitialAd;
            if(interstitial != null) {
                interstitial.show(this);
            }
            ShareHelper.init(this);
            this.finish();
        }
    }

    /**
     * Order matters. setContentView must run before any findViewById, and each button's field is
     * assigned before this activity is registered as its click listener, so onClick's comparisons
     * find a stored view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492898);
        // 0x30 is the adjust-nothing soft input mode, so the keyboard overlays the layout instead
        // of resizing or panning it.
        this.getWindow().setSoftInputMode(0x30);
        // The insets listener goes on the root layout, the same view that also gets this activity
        // as its click listener further down.
        ViewCompat.setOnApplyWindowInsetsListener(this.findViewById(2131296541), new InsetsListener(1));
        CreateLogo.stickerView = (StickerView)this.findViewById(2131296737);
        CreateLogo.logoImage = (ImageView)this.findViewById(2131296736);
        CreateLogo.logoImage.setOnClickListener(this);
        this.fontButton = (LinearLayout)this.findViewById(2131296331);
        this.fontButton.setOnClickListener(this);
        this.backgroundButton = (LinearLayout)this.findViewById(2131296354);
        this.backgroundButton.setOnClickListener(this);
        this.iconButton = (LinearLayout)this.findViewById(2131296536);
        this.iconButton.setOnClickListener(this);
        this.shapeButton = (LinearLayout)this.findViewById(2131296699);
        this.shapeButton.setOnClickListener(this);
        this.saveButton = (TextView)this.findViewById(2131296672);
        this.saveButton.setOnClickListener(this);
        this.moreButton = (LinearLayout)this.findViewById(2131296804);
        this.moreButton.setOnClickListener(this);
        this.clearButton = (LinearLayout)this.findViewById(2131296392);
        this.clearButton.setOnClickListener(this);
        this.itemScroll = (HorizontalScrollView)this.findViewById(2131296340);
        this.itemContainer = (LinearLayout)this.findViewById(2131296517);
        HorizontalScrollView patternScroll = (HorizontalScrollView)this.findViewById(2131296513);
        HorizontalScrollView textColorScroll = (HorizontalScrollView)this.findViewById(2131296769);
        this.patternContainer = (LinearLayout)this.findViewById(2131296512);
        this.textColorContainer = (LinearLayout)this.findViewById(2131296768);
        ((RelativeLayout)this.findViewById(2131296541)).setOnClickListener(this);
        this.colorContainer = (LinearLayout)this.findViewById(2131296400);
        this.colorScroll = (HorizontalScrollView)this.findViewById(2131296401);
        this.fontPanel = (RelativeLayout)this.findViewById(2131296707);
        this.colorPanel = (RelativeLayout)this.findViewById(2131296698);
        CreateLogo.fontRecyclerView = (RecyclerView)this.findViewById(2131296483);
        // Three columns, so the font grid lays out three typefaces per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        CreateLogo.fontRecyclerView.setLayoutManager(layoutManager);
        this.textButton = (LinearLayout)this.findViewById(2131296335);
        this.textButton.setOnClickListener(this);
        this.fontTab = (TextView)this.findViewById(2131296330);
        this.fontTab.setOnClickListener(this);
        this.colorTab = (TextView)this.findViewById(2131296697);
        this.colorTab.setOnClickListener(this);
        this.closePanelButton = (ImageView)this.findViewById(2131296440);
        this.closePanelButton.setOnClickListener(this);
        this.closeButton = (ImageView)this.findViewById(2131296397);
        this.closeButton.setOnClickListener(this);
        this.opacitySeekBar = (SeekBar)this.findViewById(2131296778);
        this.opacitySeekBar.setOnSeekBarChangeListener(this);
        // The maximum of 255 matches the 0 to 255 alpha range that onProgressChanged passes to
        // setAlpha, so no scaling is needed.
        this.opacitySeekBar.setMax(0xFF);
        // Creates 136 typefaces up front, one per ShareHelper.fontNames entry under the fonts2d
        // asset folder. The literal bound must stay within fontNames. A missing asset makes
        // createFromAsset throw, which ends onCreate at this step.
        for(int i = 0; i < 136; ++i) {
            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts2d/" + ShareHelper.fontNames[i]);
            FontItem fontItem = new FontItem();
            fontItem.typeface = typeface;
            this.fonts.add(fontItem);
        }
        this.adView = (AdView)this.findViewById(2131296328);
        // The banner request is built and loaded as soon as the ad view is bound.
        banner.BannerRequest adRequest = new banner.BannerRequest(new adrequest.AdRequestBuilder(29));
        this.adView.loadAd(adRequest);
        // As in the toolbar branches, a loaded interstitial is shown and ShareHelper.init runs,
        // here on every creation of this screen.
        InterstitialAd interstitial = MainActivity.interstitialAd;
        if(interstitial != null) {
            interstitial.show(this);
        }
        ShareHelper.init(this);
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(seekBar == this.opacitySeekBar) {
            try {
                CreateLogo.stickerView.getCurrentSticker().setAlpha(progress);
                CreateLogo.stickerView.invalidate();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Touch start and touch stop need no work, because each progress step already updates the
     * sticker.
     */
    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override  // android.widget.SeekBar$OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
