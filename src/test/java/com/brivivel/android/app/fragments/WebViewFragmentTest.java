/*
 * Robolectric tests of the web view screen opened from the drawer. One test checks the page loaded
 * from app data and a page-started download sent to the system download manager, titled with the
 * file name from the Content-Disposition header. The other checks that a refused storage
 * permission shows a toast and sends no download. The fields build a fresh activity and open the
 * screen for each test.
 */
package com.brivivel.android.app.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.adapters.delegates.GuideListsTest;
import app.listeners.WebViewDownloadPermissionListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {
    static final String URL = "https://example.org/files?id=7";
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
    WebViewFragment fragment = (WebViewFragment) GuideListsTest.openFromDrawer(activity, R.string.guide_web);

    @Test
    public void appDataPageIsShownAndAGrantedDownloadIsEnqueuedWithUrlAndFileName() {
        // The first URL the web view loaded.
        assertEquals("https://example.org/", shadowOf(fragment.mWebView).getLastLoadedUrl());
        shadowOf(fragment.mWebView).getDownloadListener()
                .onDownloadStart(URL, "", "attachment; filename=\"guide.pdf\"", "application/pdf", 10);
        assertEquals(URL, shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals("guide.pdf", shadowOf(downloads.getRequest(0)).getTitle());
    }

    @Test
    public void refusedDownloadShowsToast() {
        // Calls the listener's rejection callback directly, standing where a refused permission
        // dialog would.
        new WebViewDownloadPermissionListener(fragment, URL, "guide.pdf").onPermissionsRejected();
        assertEquals(activity.getString(R.string.application_needs_this_permission_to_save_a_file), ShadowToast.getTextOfLatestToast());
        // No request reached the download manager.
        assertEquals(0, downloads.getRequestCount());
    }
}
