/*
 * Shows the bitmap held in ShareHelper.bitmap and shares it as a JPEG through the system share
 * sheet, so that bitmap must be set before this screen opens. Sharing first writes the image into
 * the shared MediaStore and then sends its content URI. Like the home screen, it loads a banner ad
 * and shows MainActivity's static interstitial when one is present.
 */
package com.dalrirel.fflogomakernew.utilities;

import adrequest.AdRequestBuilder;

import callbacks.InsetsListener;

import share.ShareHelper;

import androidx.core.view.ViewCompat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.dalrirel.fflogomakernew.MainActivity;
import com.dalrirel.fflogomakernew.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;

import banner.BannerRequest;

public class MySavedLogos extends AppCompatActivity implements View.OnClickListener {

    public AdView bannerAd;
    public static final int DEFAULT_OPTION = 0;
    public Button shareButton;

    public void onClick(View view) {
        if (view.equals(shareButton)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ShareHelper.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            // insertImage copies the bitmap into the device's image collection under the title
            // "Title" and returns its URI as a string, or null on failure; on null a toast is
            // shown and nothing is sent.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), ShareHelper.bitmap, "Title", null);
            if (path == null) {
                Toast.makeText(this, "Could not share the logo", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri uri = Uri.parse(path);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setType("image/jpeg");
            startActivity(share);

        }
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shared_logos);
        View viewById = findViewById(R.id.shared_logos);
        InsetsListener cb = new InsetsListener(3);
        ViewCompat.setOnApplyWindowInsetsListener(viewById, cb);
        ImageView logoImage = findViewById(R.id.logoImage);
        try {
            logoImage.setImageBitmap(ShareHelper.bitmap);
        } catch (Exception e) {
        }
        shareButton = findViewById(R.id.shareLogoImage);
        shareButton.setOnClickListener(this);

        bannerAd = findViewById(R.id.bannerAd);
        AdRequestBuilder builder = new AdRequestBuilder(29);
        BannerRequest adRequest = new BannerRequest(builder);
        bannerAd.loadAd(adRequest);


        if (MainActivity.interstitialAd != null) {
            MainActivity.interstitialAd.show(this);
        }
        // ShareHelper.init runs only at the end of onCreate, after the image view has already
        // taken ShareHelper.bitmap.
        ShareHelper.init(this);
    }
}
