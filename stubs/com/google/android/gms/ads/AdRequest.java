package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request: it carries nothing, as no ad network is reached here.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
