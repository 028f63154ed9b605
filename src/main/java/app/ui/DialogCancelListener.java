/*
 * Click handler that cancels the given dialog; on an Android dialog, cancel also runs any cancel
 * listener set on it before dismissing.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {

    public final AlertDialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.cancel();
    }

    public DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }
}
