/*
 * Handles the result of a permission request made before downloading a file from the web view. On
 * grant it passes the stored URL and file name to Utils.downloadFileUrl, and on rejection it shows
 * a long toast saying the permission is needed to save a file.
 */
package app.listeners;

import android.widget.Toast;

import com.brivivel.android.app.fragments.WebViewFragment;
import com.brivivel.android.app.utils.PermissionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confsbya4w.R;

public class WebViewDownloadPermissionListener implements PermissionsHelper.PermissionListener {
    public final WebViewFragment webViewFragment;
    public final String url;
    public final String fileName;

    public WebViewDownloadPermissionListener(WebViewFragment webViewFragment, String url, String fileName) {
        this.webViewFragment = webViewFragment;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onPermissionsGranted() {
        // The fragment is only read when the callback fires, so getBaseActivity() gives the
        // activity at that moment, not at construction.
        Utils.downloadFileUrl(url, fileName, webViewFragment.getBaseActivity());
    }

    @Override
    public void onPermissionsRejected() {
        Toast.makeText(webViewFragment.getBaseActivity(), R.string.application_needs_this_permission_to_save_a_file, Toast.LENGTH_LONG).show();
    }

}
