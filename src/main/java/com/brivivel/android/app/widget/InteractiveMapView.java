/*
 * Zoomable map image that can centre a booth inside the part of the view above a given top edge.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.brivivel.android.app.model.features.items.Booth;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class InteractiveMapView extends SubsamplingScaleImageView {

    public InteractiveMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPanLimit(PAN_LIMIT_CENTER);
    }

    public void centerOnBooth(Booth booth, int top) {
        float scale = getScale();
        // Keeps the scale and shifts the centre so the booth lands at top/2 on screen; e.g. height
        // 1000, top 400 and scale 2 give a 150-pixel source shift and put it at y=200.
        setScaleAndCenter(scale, new PointF(booth.x(), booth.y() + (getHeight() - top) / 2f / scale));
    }
}
