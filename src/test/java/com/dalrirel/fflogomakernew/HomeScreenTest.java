/*
 * Robolectric tests for the home screen: startup with consent, ads and the storage-permission
 * request; its link buttons; the confirmation on back; and the share screen that sends a saved
 * logo. Started activities are taken from Robolectric's queue in the order they were launched, so
 * each check consumes one intent. The share test runs the gallery write twice, the second time
 * with a stream that fails on close.
 */
package com.dalrirel.fflogomakernew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.dalrirel.fflogomakernew.utilities.MySavedLogos;
import com.karumi.dexter.DexterActivity;

import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import share.ShareHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Prefix of the store page link; the tests append a package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private static void assertOpens(MainActivity home, String url) {
        // Consumes the next started activity, so calls must follow the order the taps were made.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse(url), next.getData());
    }

    @Test
    public void opensWithConsentAdsAndThePermissionRequest() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dexter starts its permission screen through the application, so the intent is taken from
        // there rather than from the home screen.
        Intent permissions = shadowOf(home.getApplication()).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, permissions).setup().get();
        PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // Two grant results, one per requested permission; 0 is PERMISSION_GRANTED, so every
        // permission counts as granted.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0, 0});
        // PermissionListener logs whether all permissions were granted.
        assertEquals("Storage permissions granted: true", ShadowLog.getLogsForTag("PermissionListener").get(0).msg);
        // A successful consent update started the ads through StartupHelper.
        assertTrue(home.controller.started.get());
        assertNotNull(home.adView.request);
        View main = home.findViewById(R.id.main);
        ViewCompat.dispatchApplyWindowInsets(main, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build());
        // The root view is padded by the dispatched bar sizes, 24 top and 48 bottom.
        assertEquals(24, main.getPaddingTop());
        assertEquals(48, main.getPaddingBottom());
        // Startup loaded a full-screen ad and stored it here.
        assertNotNull(MainActivity.interstitialAd);
        // consent is ready now, so a later home screen starts its ads while it is created
        StartApp.grantStorage();
        // create() alone is enough, because start runs during creation once consent is ready.
        assertTrue(Robolectric.buildActivity(MainActivity.class).create().get().controller.started.get());
    }

    @Test
    public void aFailedConsentRequestIsLoggedAndStartsNoAds() {
        StartApp.grantStorage();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The activity is finished before onCreate; the test expects the consent request to fail
        // under this condition.
        controller.get().finish();
        controller.create();
        // Idling delivers the failure callback, which logs under the ConsentCallback tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowLog.getLogsForTag("ConsentCallback").isEmpty());
    }

    @Test
    public void buttonsOpenTheEditorTheTutorialAndStorePages() {
        MainActivity home = StartApp.launchHome();
        home.createButton.performClick();
        // Create opens the editor.
        assertEquals(CreateLogo.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.tutorialButton.performClick();
        // Tutorial opens a video link, rate opens this app's store page, and pro opens another
        // package's store page.
        assertOpens(home, "https://youtu.be/jDuJhoc-4sg");
        home.rateButton.performClick();
        assertOpens(home, STORE + "com.dalrirel.fflogomakernew");
        home.proButton.performClick();
        assertOpens(home, STORE + "com.dalrirel.fflogomakerpro");
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity home = StartApp.launchHome();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The rate button opens the store page but leaves the home screen open.
        dialog.findViewById(R.id.rate_exit_dialog).performClick();
        assertOpens(home, STORE + "com.dalrirel.fflogomakernew");
        assertFalse(home.isFinishing());
        dialog.findViewById(R.id.yes_exit_dialog).performClick();
        // The yes button leaves the app.
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareSendsTheSavedLogoAsAStream() {
        // Stands in for a save; the share screen sends whatever ShareHelper.bitmap holds.
        ShareHelper.bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        MySavedLogos share = Robolectric.buildActivity(MySavedLogos.class).setup().get();
        share.shareButton.performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The image is sent as JPEG through a content uri, not as a file path.
        assertEquals("image/jpeg", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());

        // the gallery cannot store the next copy: a message, and nothing is sent
        Uri next = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(stream) + 1);
        // A stream that accepts every byte but throws when closed, so the second share fails at
        // the end of the write.
        shadowOf(share.getContentResolver()).registerOutputStream(next, new OutputStream() {
            @Override
            public void write(int b) {
            }

            @Override
            public void close() throws IOException {
                throw new IOException("No space left on device");
            }
        });
        share.shareButton.performClick();
        // When the write fails, no share intent is sent and a message is shown instead.
        assertNull(shadowOf(share).getNextStartedActivity());
        assertEquals("Could not share the logo", ShadowToast.getTextOfLatestToast());
    }
}
