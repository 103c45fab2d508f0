/*
 * Receives Dexter's callbacks for the storage permission request.
 */
package listeners;

import android.util.Log;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/** Receives the storage permission request's answer; after a rationale the request goes on. */
public class PermissionListener implements MultiplePermissionsListener {

    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // Only logs; a denial changes nothing else. The home-screen test matches this exact
        // message.
        Log.i("PermissionListener", "Storage permissions granted: " + report.areAllPermissionsGranted());
    }

    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continuing skips any rationale screen and lets the system prompt appear.
        token.continuePermissionRequest();
    }
}
