package app.ads;

import android.util.Log;

import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;

/**
 * Shows the consent dialog as soon as it finishes loading. Failures are only logged.
 */
public final class ConsentLoadListener implements ConsentDialogListener {
    public final MoPubConsentManager owner;
    public ConsentLoadListener(MoPubConsentManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConsentDialogLoaded() {
        // This field is set by MoPubInitListener before the load starts, so it is expected to be
        // non-null here.
        PersonalInfoManager infoManager = owner.personalInfoManager;
        if (infoManager != null) {
            infoManager.showConsentDialog();
        } else {
            e.i.b.e_2.k("mPersonalInfoManager");
            throw null;
        }
    }

    @Override
    public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
        e.i.b.e_2.e(moPubErrorCode, "moPubErrorCode");
        // There is no retry, so a failed load means no consent dialog this session.
        Log.d("MoPub", e.i.b.e_2.j("Consent dialog failed to load. ", moPubErrorCode));
    }
}
