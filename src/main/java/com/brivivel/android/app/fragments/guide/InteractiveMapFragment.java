/*
 * Shows an event map with tappable booths. The image comes from a raw resource named by the map
 * key. It is copied once into the cache directory as a PNG and then loaded from that file into the
 * map view. A touch listener records the last touch position, and the click listener converts it
 * to image coordinates and selects the booth containing it. A card shows the name of the selected
 * booth, or else the fixed one.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.Booth;
import com.brivivel.android.app.widget.InteractiveMapView;
import com.brivivel.android.app.widget.ProgressLayout;
import com.davemorrissey.labs.subscaleview.ImageSource;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.listeners.guide.InteractiveMapImageListener;
import butterknife.BindView;
import butterknife.ButterKnife;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class InteractiveMapFragment extends BaseAppFragment {

    @BindView(R.id.progress_layout)
    public ProgressLayout mProgressLayout;
    @BindView(R.id.map_view)
    public InteractiveMapView mMapView;
    @BindView(R.id.sliding_card)
    public TextView mSlidingCard;

    /**
     * Booth passed in through the arguments; null when the map was opened without one.
     */
    public Booth fixedBooth;
    /**
     * Lives on the fragment instance and is not written to saved state, so it survives only while
     * the instance does; while set, it takes precedence over the fixed booth.
     */
    public Booth mSelectedBooth;

    public static InteractiveMapFragment newInstance(String mapKey, ArrayList<Booth> booths, Booth fixedBooth) {
        Bundle args = new Bundle();
        args.putString("map_key", mapKey);
        args.putParcelableArrayList("booths", booths);
        args.putParcelable("fixed_booth", fixedBooth);
        InteractiveMapFragment fragment = new InteractiveMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True only when the fragment was opened focused on a booth.
     */
    public static boolean hasFixedBooth(InteractiveMapFragment fragment) {
        return fragment.fixedBooth != null;
    }

    // A copy that fails to load is deleted by the image listener.
    public static void loadMap(InteractiveMapFragment fragment, String mapKey) {
        Context context = fragment.requireContext();
        // With map key hall this is hall.png in the cache directory, copied from the raw resource
        // named hall.
        File file = new File(context.getCacheDir(), mapKey + ".png");
        fragment.mProgressLayout.switchState(ProgressLayout.State.PROGRESS, null);
        // An existing copy is reused, so the raw resource is read only the first time.
        if (!file.exists()) {
            // A raw resource named after the map key must exist; otherwise getIdentifier gives 0
            // and openRawResource throws Resources.NotFoundException, which the IOException catch
            // does not cover. Both streams are closed by the try-with-resources.
            try (Source in = Okio.source(context.getResources().openRawResource(
                    context.getResources().getIdentifier(mapKey, "raw", context.getPackageName())));
                 BufferedSink out = Okio.buffer(Okio.sink(file))) {
                out.writeAll(in);
            } catch (IOException ignored) {
            }
        }
        // The copy runs synchronously on the calling thread, so the progress state is visible only
        // for the length of that copy.
        fragment.mProgressLayout.switchState(ProgressLayout.State.CONTENT, null);
        fragment.mMapView.setOnImageEventListener(new InteractiveMapImageListener(fragment, file, mapKey));
        fragment.mMapView.setImage(ImageSource.uri(file.getAbsolutePath()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interactive_map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        removeOnDestroyView = ButterKnife.bind(this, view);
        fixedBooth = getArguments().getParcelable("fixed_booth");
        List<Booth> booths = getArguments().getParcelableArrayList("booths");
        // A selection kept from before the view was recreated wins over the fixed booth.
        showCard(mSelectedBooth != null ? mSelectedBooth : fixedBooth);
        // An array so the touch lambda can store values that the click lambda reads.
        float[] touch = new float[2];
        mMapView.setOnTouchListener((v, event) -> {
            touch[0] = event.getX();
            touch[1] = event.getY();
            // Returning false lets the event continue to the view's own handling, so a tap still
            // reaches the click listener.
            return false;
        });
        // clicked on a confirmed single tap
        mMapView.setOnClickListener(v -> {
            // Uses the coordinates of the last touch, mapped from view space into image space; the
            // result is checked for null before use.
            PointF point = mMapView.viewToSourceCoord(touch[0], touch[1]);
            // The loop does not stop at a hit, so where booths overlap, the last one in the list
            // that contains the point is selected. A tap that hits no booth leaves the card as it
            // was.
            for (Booth booth : booths) {
                if (point != null && booth.contains(point)) {
                    mSelectedBooth = booth;
                    showCard(booth);
                }
            }
        });
        loadMap(this, getArguments().getString("map_key"));
    }

    /**
     * A null booth hides the card and clears its text.
     */
    private void showCard(Booth booth) {
        mSlidingCard.setVisibility(booth == null ? View.GONE : View.VISIBLE);
        mSlidingCard.setText(booth == null ? null : booth.name());
    }
}
