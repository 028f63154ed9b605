package com.lornetor.earnmoneyfrominternet.fragments;

import c.a.d_2;

import com.mopub.mobileads.MoPubInterstitial;

import app.ads.AdsState;

import e.i.b.e_2;

import java.util.Optional;

public final class BackPressCallback extends d_2 {

    public final boolean comeFromNotification;
    public final DetailsFragment fragment;
    public BackPressCallback(boolean comeFromNotification, DetailsFragment fragment) {
        super(true);
        this.comeFromNotification = comeFromNotification;
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Shows the interstitial instead of going back, only when ads are allowed, the screen was
        // not opened from a notification and the ad is ready.
        if (AdsState.adsAllowed && !comeFromNotification) {
            Boolean ready = Optional.ofNullable(fragment.interstitial).map(MoPubInterstitial::isReady).orElse(null);
            e_2.c(ready);
            // Unboxing needs a non-null value; the fragment assigns the interstitial before
            // registering this callback.
            if (ready) {
                Optional.ofNullable(fragment.interstitial).ifPresent(MoPubInterstitial::show);
                return;
            }
        }
        a = false;
        fragment.u0().onBackPressed();
    }
}
