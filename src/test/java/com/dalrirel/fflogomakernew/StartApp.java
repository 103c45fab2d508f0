/*
 * Renders the app's first screen and saves it as a PNG. launchHome grants storage permissions
 * before the activity exists, builds MainActivity from a launcher intent and runs it to the
 * resumed state. start then draws the activity's decor view into a bitmap and writes it out.
 */
package com.dalrirel.fflogomakernew;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does and writes what its first screen shows to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        write(launchHome().getWindow().getDecorView(), "target/home.png");
    }

    /** Launches the home screen as the launcher does, for a user who granted storage access before. */
    static MainActivity launchHome() {
        // Must come before the activity is built so the grant already holds at its first lifecycle
        // call.
        grantStorage();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start, post-create, resume and visible, so the views are laid out
        // before they are drawn.
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE);
    }

    static void write(View view, String path) throws Exception {
        // A view of zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target folder must already exist, and PNG ignores the quality of 100.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
