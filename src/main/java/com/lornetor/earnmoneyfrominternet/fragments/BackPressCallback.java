/*
 * Handles back presses for a DetailsFragment. When ads are allowed, the screen was not opened from
 * a notification and the fragment's interstitial is ready, it shows the ad instead of leaving.
 * Otherwise it disables itself and lets the activity go back.
 */
package com.lornetor.earnmoneyfrominternet.fragments;

import androidx.activity.OnBackPressedCallback;

import com.mopub.mobileads.MoPubInterstitial;

import app.ads.AdsState;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

public final class BackPressCallback extends OnBackPressedCallback {

    public final boolean comeFromNotification;
    public final DetailsFragment fragment;
    public BackPressCallback(boolean comeFromNotification, DetailsFragment fragment) {
        super(true);
        this.comeFromNotification = comeFromNotification;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (AdsState.adsAllowed && !comeFromNotification) {
            Boolean ready = Optional.ofNullable(fragment.interstitial).map(MoPubInterstitial::isReady).orElse(null);
            Intrinsics.checkNotNull(ready);
            if (ready) {
                Optional.ofNullable(fragment.interstitial).ifPresent(MoPubInterstitial::show);
                return;
            }
        }
        // Disabling first makes the re-dispatched back press skip this callback and reach the next
        // handler rather than re-entering this method.
        setEnabled(false);
        fragment.requireActivity().onBackPressed();
    }
}
