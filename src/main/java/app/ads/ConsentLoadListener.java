/*
 * Handles the result of loading the consent dialog. On success it shows the dialog through the
 * owner's PersonalInfoManager, which MoPubInitListener must already have stored. On failure it
 * only logs the error code.
 */
package app.ads;

import android.util.Log;

import com.mopub.common.privacy.ConsentDialogListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;

public final class ConsentLoadListener implements ConsentDialogListener {
    public final MoPubConsentManager owner;
    public ConsentLoadListener(MoPubConsentManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConsentDialogLoaded() {
        PersonalInfoManager infoManager = owner.personalInfoManager;
        if (infoManager != null) {
            infoManager.showConsentDialog();
        } else {
            // Reached when the owner's manager was never set, so it throws instead of showing
            // anything.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPersonalInfoManager");
            throw null;
        }
    }

    @Override
    public void onConsentDialogLoadFailed(MoPubErrorCode moPubErrorCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moPubErrorCode, "moPubErrorCode");
        Log.d("MoPub", "Consent dialog failed to load. " + moPubErrorCode);
    }
}
