/*
 * Confirm handler for an exit dialog on the categories screen. It closes the dialog, marks the app
 * as closed in the shared ads state, cancels any running ad countdown timer and finishes the
 * hosting activity.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.AdsState;

import com.lornetor.earnmoneyfrominternet.fragments.CategoriesFragment;

public final class ExitConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final CategoriesFragment fragment;

    @Override
    public final void onClick(View v) {
        AlertDialog dialog = this.dialog;
        Fragment fragment = this.fragment;
        dialog.dismiss();
        AdsState.appClosed = true;
        CountDownTimer timer = AdsState.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        // getActivity returns null once the fragment is detached. The dialog and ad state are
        // still updated, but no activity is finished.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public ExitConfirmListener(AlertDialog dialog, CategoriesFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }
}
