/*
 * Drives the app through its ad behaviour. The consent dialog shows only after
 * askForConsent(true), and list adapters carry three ad renderers while the details screen carries
 * a banner. A filled interstitial shown on back turns ads off until a two-minute countdown ends.
 * Each test starts from the state that AppTestBase resets.
 */
package com.lornetor.earnmoneyfrominternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lornetor.earnmoneyfrominternet.fragments.DetailsFragment;
import com.lornetor.earnmoneyfrominternet.fragments.ResultFragment;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubRecyclerAdapter;

import org.junit.Test;

import java.time.Duration;

import app.ads.AdsState;

/** J12: consent, renderers, banners and the interstitial gate, over the MoPub stand-in. */
public class AdsTest extends AppTestBase {
    /**
     * Opens the first category, checks that its result list also has three renderers, then opens
     * the first entry. rows(6) and rows(5) wait until at least that many rows exist.
     */
    private void openCategoryThenEntry() {
        row(rows(6), 0).performClick();
        waitFor(() -> screen() instanceof ResultFragment && screen().isResumed());
        assertEquals(3, ((MoPubRecyclerAdapter) rows(5).getAdapter()).adRenderers.size());
        row(rows(5), 0).performClick();
        waitFor(() -> screen() instanceof DetailsFragment && screen().isResumed());
    }

    @Test
    public void consentDialogIsShownOnlyWhenTheSdkAsks() {
        start(null);
        assertFalse(MoPub.getPersonalInformationManager().isConsentDialogShown());
        // Only the second start sees the changed flag, so the dialog appears then.
        PersonalInfoManager.askForConsent(true);
        start(null);
        assertTrue(MoPub.getPersonalInformationManager().isConsentDialogShown());
    }

    @Test
    public void listsRegisterRenderersAndDetailsLoadsABanner() {
        start(null);
        assertEquals(3, ((MoPubRecyclerAdapter) rows(6).getAdapter()).adRenderers.size());
        openCategoryThenEntry();
        MoPubView banner = screen().requireView().findViewById(R.id.detailsBannerView);
        assertEquals("YOUR_BANNER_AD_UNIT_ID", banner.getAdUnitId());
    }

    @Test
    public void backShowsAFilledInterstitialThenPausesAdsForTwoMinutes() {
        // With fill(true) the interstitial becomes ready, so back can show it.
        MoPubInterstitial.fill(true);
        start(null);
        openCategoryThenEntry();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse("the ad was shown and dismissed", AdsState.adsAllowed);
        assertNotNull(AdsState.countdownTimer);
        waitFor(() -> screen() instanceof ResultFragment && screen().isResumed());

        row(rows(5), 1).performClick();
        waitFor(() -> screen() instanceof DetailsFragment && screen().isResumed());
        // While ads are paused, the new details screen's interstitial is not ready, so back
        // navigates without an ad.
        assertFalse(((DetailsFragment) screen()).interstitial.isReady());
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> screen() instanceof ResultFragment && screen().isResumed());

        // Moving the main looper on two minutes runs the countdown out, which allows ads again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(AdsState.adsAllowed);
    }
}
