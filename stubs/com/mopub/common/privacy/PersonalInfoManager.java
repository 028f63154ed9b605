// Stand-in for the MoPub ad SDK (not served by any registry). By default no consent is asked
// for; only a test's own call to askForConsent(true) makes the SDK want its consent dialog.
package com.mopub.common.privacy;

import com.mopub.mobileads.MoPubErrorCode;

public final class PersonalInfoManager {
    private static boolean consentAsked;
    private boolean dialogLoaded;
    private boolean dialogShown;

    public static void askForConsent(boolean ask) {
        consentAsked = ask;
    }

    public Boolean gdprApplies() {
        return consentAsked;
    }

    public boolean shouldShowConsentDialog() {
        return consentAsked && !dialogShown;
    }

    public void loadConsentDialog(ConsentDialogListener listener) {
        dialogLoaded = shouldShowConsentDialog();
        if (dialogLoaded) {
            listener.onConsentDialogLoaded();
        } else {
            listener.onConsentDialogLoadFailed(MoPubErrorCode.NO_FILL);
        }
    }

    /** Shows the loaded dialog; false when none was loaded. */
    public boolean showConsentDialog() {
        dialogShown = dialogLoaded;
        dialogLoaded = false;
        return dialogShown;
    }

    public boolean isConsentDialogShown() {
        return dialogShown;
    }
}
