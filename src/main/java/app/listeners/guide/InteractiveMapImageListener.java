/*
 * Listens for image events from the SubsamplingScaleImageView that draws an interactive map. A
 * failed load deletes the map file, puts the fragment's progress layout into an error state with a
 * restart icon, and sets a retry that reloads the map by its key. When the image is ready, the map
 * centers on the fixed booth if the fragment has one, or else on the selected booth if one is set.
 */
package app.listeners.guide;

import android.view.View;

import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.confsbya4w.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

public class InteractiveMapImageListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    public final InteractiveMapFragment fragment;
    public final File file;
    public final String mapKey;

    public InteractiveMapImageListener(InteractiveMapFragment fragment, File file, String mapKey) {
        this.fragment = fragment;
        this.file = file;
        this.mapKey = mapKey;
    }

    @Override
    public void onImageLoadError(Exception e) {
        // delete corrupted
        file.delete();

        fragment.mProgressLayout.setEmptyDrawable(fragment.getResources()
                .getDrawable(R.drawable.ic_restart));

        fragment.mProgressLayout.switchState(ProgressLayout.State.ERROR,
                fragment.getString(R.string.sorry_image_processing_error));

        fragment.mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses the key captured at construction, so it reloads the same map whose
                // file was just deleted above.
                InteractiveMapFragment.loadMap(fragment, mapKey);

            }
        });
    }

    @Override
    public void onReady() {
        if (InteractiveMapFragment.hasFixedBooth(fragment)) {
            fragment.mMapView.centerOnBooth(fragment.fixedBooth, fragment.mSlidingCard.getTop());
        } else if(fragment.mSelectedBooth != null){
            fragment.mMapView.centerOnBooth(fragment.mSelectedBooth, fragment.mSlidingCard.getTop());
        }
    }

}
