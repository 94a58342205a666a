/*
 * Starts MainActivity under Robolectric against a local briefcase server on port 8089, then prints
 * the text of each visible TextView in the window. The server starts once before the class's tests
 * and stops after them.
 */
package com.brivivel.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.activities.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.briefcase.BriefcaseServer;

/** The README's start command (not part of `mvn test`): starts the app with the briefcase server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static BriefcaseServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BriefcaseServer.start(8089);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-looper work, so text set by posted tasks is already in the views before
        // printing.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        // Depth-first walk. A view that is not VISIBLE ends the walk for its whole subtree, so
        // text under hidden containers is never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so only filled labels appear in the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
