/*
 * Runs after SDK start-up. It stores the SDK's PersonalInfoManager on the owning
 * MoPubConsentManager and logs whether GDPR applies. Only when the SDK reports that consent is
 * needed does it load the consent dialog, with a ConsentLoadListener that shows the dialog once it
 * has loaded.
 */
package app.ads;

import android.util.Log;

import com.mopub.common.MoPub;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPubInitListener implements SdkInitializationListener {
    public final MoPubConsentManager owner;
    public MoPubInitListener(MoPubConsentManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onInitializationFinished() {
        Log.d("MoPub", "MoPub SDK Initialized");
        PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
        // Throws if the SDK returns no manager, so the owner never receives null here.
        kotlin.jvm.internal.Intrinsics.checkNotNull(personalInformationManager);
        owner.personalInfoManager = personalInformationManager;
        Log.d("MoPub", "This country covered by GDPR? " + personalInformationManager.gdprApplies());
        PersonalInfoManager infoManager = owner.personalInfoManager;
        if (infoManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPersonalInfoManager");
            throw null;
        }
        // When no consent dialog is needed, nothing more happens and the owner just keeps the
        // manager.
        if (infoManager.shouldShowConsentDialog()) {
            if (owner.personalInfoManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mPersonalInfoManager");
                throw null;
            }
            owner.personalInfoManager.loadConsentDialog(new ConsentLoadListener(owner));
        }
    }
}
