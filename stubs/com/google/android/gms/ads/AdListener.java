package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener of ad events.
 */
public class AdListener {
    public void onAdLoaded() {
    }
}
