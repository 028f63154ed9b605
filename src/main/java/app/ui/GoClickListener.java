/*
 * Handler for the details screen's go button that opens the entry's buttonLink in whatever app
 * accepts an ACTION_VIEW intent for it.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.model.Information;

import com.lornetor.earnmoneyfrominternet.fragments.DetailsFragment;

public final class GoClickListener implements View.OnClickListener {

    public final Information information;

    public final DetailsFragment fragment;

    @Override
    public final void onClick(View it) {
        Information information = this.information;
        Fragment fragment = this.fragment;
        // Uri.parse accepts any string; if no app handles the link, startActivity throws
        // ActivityNotFoundException, and then the click does nothing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(information.buttonLink));
        // getContext returns null when the fragment is detached, so a late tap is ignored instead
        // of throwing. The link itself is read from the shared Information object at click time,
        // so later changes to buttonLink are picked up.
        Context context = fragment.getContext();
        if (context != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    public GoClickListener(Information information, DetailsFragment fragment) {
        this.information = information;
        this.fragment = fragment;
    }
}
