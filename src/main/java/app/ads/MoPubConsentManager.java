/*
 * Starts the MoPub SDK with legitimate-interest processing turned off and hands completion to a
 * MoPubInitListener bound to this object. That listener later fills personalInfoManager and may
 * load and show the consent dialog. Both arguments must be non-null, or the checks throw before
 * anything runs.
 */
package app.ads;

import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPubConsentManager {
    public Context mContext;
    /**
     * Stays null until SDK initialization has finished.
     */
    public PersonalInfoManager personalInfoManager;

    public final void initialize(Context context, String adUnitId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adUnitId, "adUnit");
        mContext = context;
        SdkConfiguration.Builder sdkConfiguration = new SdkConfiguration.Builder(adUnitId).withLegitimateInterestAllowed(false);
        Context currentContext = mContext;
        if (currentContext != null) {
            MoPub.initializeSdk(currentContext, sdkConfiguration.build(), new MoPubInitListener(this));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }
}
