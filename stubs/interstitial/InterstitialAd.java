package interstitial;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

import banner.BannerRequest;

/**
 * Stand-in for Google Mobile Ads' full-screen ad: there is no ad network here, so a load hands
 * on an ad at once and showing it displays nothing.
 */
public class InterstitialAd {

    public static void load(Context context, BannerRequest request, Consumer<InterstitialAd> onLoaded) {
        // Calls back at once, whereas the real load completes later.
        onLoaded.accept(new InterstitialAd());
    }

    public void show(Activity activity) {
    }
}
