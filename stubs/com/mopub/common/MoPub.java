// Stand-in for the MoPub ad SDK (not served by any registry): no ad network is reached.
// Initialisation hands out a personal info manager and calls the listener straight back.
package com.mopub.common;

import android.content.Context;

import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPub {
    private static PersonalInfoManager personalInfoManager;

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        personalInfoManager = new PersonalInfoManager();
        if (listener != null) {
            listener.onInitializationFinished();
        }
    }

    /** Null until initializeSdk has run. */
    public static PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }
}
