/*
 * Fragment that only carries a JSON mapper and a KeenHelper in public fields.
 */
package com.brivivel.android.app.fragments;

import androidx.fragment.app.Fragment;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

public class AdsGalleryFragment extends Fragment {
    public ObjectMapper objectMapper;
    public KeenHelper mKeenHelper;
}
