/*
 * Robolectric tests of the interactive map. They open it from a place row that is a booth, tap a
 * booth on the map, reload the map, and recover from a corrupt cached image. drawUntil sleeps,
 * drains the main looper and draws the map into an off-screen bitmap, repeating until a condition
 * holds and failing after 500 rounds. Booths A and B fix the expected names, and their x() and y()
 * are the source coordinates the centring checks use.
 */
package com.brivivel.android.app.fragments.guide;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.graphics.*;
import android.view.*;
import android.widget.TextView;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.adapters.delegates.GuideListsTest;
import com.brivivel.android.app.model.features.items.Booth;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class InteractiveMapFragmentTest {
    static final Booth A = Booth.create("Hall A", 64, 64, 40), B = Booth.create("Hall B", 192, 192, 40);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    InteractiveMapFragment f;

    void open() {
        f = (InteractiveMapFragment) GuideListsTest.openFromDrawer(activity, R.string.guide_map);
    }

    // The map decodes in the background and reports from its drawing.
    void drawUntil(BooleanSupplier done) throws Exception {
        // At most 500 rounds of 10 ms sleep, so about five seconds of waiting plus looper time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleMainLooper(10);
            // A fresh 320×480 bitmap each round. Drawing is what lets the view report its
            // progress.
            f.mMapView.draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
        }
        assertTrue(done.getAsBoolean());
    }

    void assertReadyAndCentredAboveCard(Booth booth) throws Exception {
        drawUntil(f.mMapView::isReady);
        assertEquals(booth.name(), f.mSlidingCard.getText().toString());
        PointF center = f.mMapView.getCenter();
        assertEquals(booth.x(), center.x, 0.5);
        // The booth is centred in the space above the card, so the centre moves down by half the
        // covered height in source units. Example: with a view height of 480, a card top of 380
        // and a scale of 2, the expected centre is y + 100 / 2 / 2 = y + 25.
        assertEquals(booth.y() + (f.mMapView.getHeight() - f.mSlidingCard.getTop()) / 2f / f.mMapView.getScale(), center.y, 0.5);
    }

    @Test
    public void placeThatIsABoothOpensTheMapCentredOnItElseTheTappedBoothIsCentred() throws Exception {
        GuideListsTest.list(activity, R.string.guide_places).getChildAt(4).performClick(); // Hall B
        idleMainLooper();
        // The place click replaced the container's fragment with the map.
        f = (InteractiveMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertReadyAndCentredAboveCard(B);
        open();
        drawUntil(f.mMapView::isReady);
        PointF a = f.mMapView.sourceToViewCoord(A.x(), A.y());
        // A tap at A's view position: down, then up 50 ms later. The test then waits until A
        // becomes the selected booth.
        f.mMapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, a.x, a.y, 0));
        f.mMapView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, a.x, a.y, 0));
        drawUntil(() -> A.equals(f.mSelectedBooth));
        // Reloads through the static loadMap. The selected booth A is kept and centred again.
        InteractiveMapFragment.loadMap(f, "map_main");
        assertReadyAndCentredAboveCard(A);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding, so that a corrupt file fails
    public void corruptMapIsDeletedAndRetryLoadsItAgain() throws Exception {
        File cached = new File(activity.getCacheDir(), "map_main.png");
        // Invalid bytes are written to the cache file before the map is opened, so the load reads
        // them.
        Files.write(cached.toPath(), "not a png".getBytes());
        open();
        View error = f.mProgressLayout.findViewById(R.id.error_view);
        drawUntil(() -> error.getVisibility() == View.VISIBLE);
        // A failed decode deletes the cached file.
        assertFalse(cached.exists());
        assertEquals(activity.getString(R.string.sorry_image_processing_error),
                ((TextView) error.findViewById(R.id.error_text)).getText().toString());
        error.findViewById(R.id.retry_button).performClick();
        // Retry hides the error view at once and writes the cache file again.
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(cached.exists());
        drawUntil(() -> f.mMapView.getSWidth() == 256); // the placeholder map's size
    }
}
