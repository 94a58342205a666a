/*
 * Base for detail screens. It holds a KeenHelper and renders a list of files as text rows; a click
 * on a row asks for storage permission and hands the file to a FileDownloadPermissionListener.
 */
package com.brivivel.android.app.fragments.guide;

import android.view.ViewGroup;
import android.widget.TextView;
import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.FileItem;
import com.brivivel.android.app.utils.PermissionsHelper;
import app.listeners.guide.FileDownloadPermissionListener;
import java.util.List;

public abstract class BaseDetailsFragment extends BaseAppFragment {
    public KeenHelper mKeenHelper;

    public void showFiles(ViewGroup container, List<FileItem> files) {
        // Cleared first so repeated calls replace the rows instead of appending to them; an empty
        // list leaves the container empty.
        container.removeAllViews();
        for (FileItem fileItem : files) {
            TextView row = new TextView(getContext());
            row.setText(fileItem.name());
            // Each row's listener captures its own fileItem, so a click downloads the file shown
            // on that row.
            row.setOnClickListener(v -> PermissionsHelper.askStoragePermission(getActivity(),
                    new FileDownloadPermissionListener(this, fileItem)));
            container.addView(row);
        }
    }
}
