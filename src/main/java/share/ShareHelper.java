/*
 * Static state shared by all screens; the name arrays are filled once, when the class loads.
 */
package share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dalrirel.fflogomakernew.MainActivity;

import adrequest.AdRequestBuilder;
import banner.BannerRequest;
import interstitial.InterstitialAd;

/**
 * What the screens share: the last saved logo, the editor's font files under assets/fonts2d/ and
 * its pattern images, and the loading of the next full-screen ad.
 */
public class ShareHelper {
    /**
     * Null until the first save; each save replaces it.
     */
    public static Bitmap bitmap;
    public static final String[] fontNames = new String[136];
    public static final String[] imageUrls = new String[63];

    static {
        for (int i = 0; i < fontNames.length; i++) {
            // Index i maps to font(i+1).ttf, e.g. 0 gives font1.ttf and 135 gives font136.ttf.
            fontNames[i] = "font" + (i + 1) + ".ttf";
        }
        for (int i = 0; i < imageUrls.length; i++) {
            // Index i maps to patterns/p(i+1).png behind the asset-URL prefix, which
            // ItemClickListener strips before opening the file.
            imageUrls[i] = "file:///android_asset/patterns/p" + (i + 1) + ".png";
        }
    }

    /** Loads the next full-screen ad into MainActivity.interstitialAd. */
    public static void init(Activity activity) {
        // Each loaded ad replaces the one stored before it.
        InterstitialAd.load(activity, new BannerRequest(new AdRequestBuilder(29)), ad -> MainActivity.interstitialAd = ad);
    }
}
