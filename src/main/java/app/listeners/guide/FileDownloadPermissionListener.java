/*
 * Handles the result of a permission request made before saving a guide file item. On grant it
 * first reports a file view for the item's id through the fragment's mKeenHelper and then
 * downloads the item with the fragment's base activity. On rejection it shows a long toast saying
 * the permission is needed to save a file.
 */
package app.listeners.guide;

import android.widget.Toast;

import com.brivivel.android.app.fragments.guide.BaseDetailsFragment;
import com.brivivel.android.app.model.features.items.FileItem;
import com.brivivel.android.app.utils.PermissionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.confsbya4w.R;

public class FileDownloadPermissionListener implements PermissionsHelper.PermissionListener {
    public final BaseDetailsFragment fragment;
    public final FileItem fileItem;

    public FileDownloadPermissionListener(BaseDetailsFragment fragment, FileItem fileItem) {
        this.fragment = fragment;
        this.fileItem = fileItem;
    }

    @Override
    public void onPermissionsGranted() {
        fragment.mKeenHelper.reportFileView(fileItem.id());
        Utils.downloadFileItem(fileItem, fragment.getBaseActivity());
    }

    @Override
    public void onPermissionsRejected() {
        Toast.makeText(fragment.getBaseActivity(), R.string.application_needs_this_permission_to_save_a_file, Toast.LENGTH_LONG).show();
    }


}
