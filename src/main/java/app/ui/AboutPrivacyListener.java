/*
 * Click handler for the About screen that reads the privacy policy link from a string resource and
 * opens it with an ACTION_VIEW intent.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lornetor.earnmoneyfrominternet.R;
import com.lornetor.earnmoneyfrominternet.fragments.AboutFragment;

public final class AboutPrivacyListener implements View.OnClickListener {

    public final AboutFragment fragment;

    @Override
    public final void onClick(View it) {
        Fragment fragment = this.fragment;
        // Fragment.getString needs the fragment attached to a context. If no app can open the
        // link, the exception is caught below and the tap does nothing.
        Uri uri = Uri.parse(fragment.getString(R.string.privacy_policy_link));
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
        }
    }

    public AboutPrivacyListener(AboutFragment fragment) {
        this.fragment = fragment;
    }
}
