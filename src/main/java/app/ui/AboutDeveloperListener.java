/*
 * Click handler for the About screen that opens a fixed store developer-page URL with an
 * ACTION_VIEW intent started from the fragment. If no installed app can handle the intent, the
 * exception is caught and the click has no effect.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lornetor.earnmoneyfrominternet.fragments.AboutFragment;

public final class AboutDeveloperListener implements View.OnClickListener {

    public final AboutFragment fragment;

    @Override
    public final void onClick(View it) {
        Fragment fragment = this.fragment;
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
        }
    }

    public AboutDeveloperListener(AboutFragment fragment) {
        this.fragment = fragment;
    }
}
