/*
 * Dialog button listener that runs the given action on every click, whatever dialog or button
 * index comes in.
 */
package app.widget.dialogs;

import android.content.DialogInterface;
import rx.functions.Action0;

public class ConfirmRemoveClickListener implements DialogInterface.OnClickListener {
    public final Action0 onConfirm;

    public ConfirmRemoveClickListener(Action0 onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onConfirm.call();
    }
}
