package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner view: the ad network can't be reached here. loadAd answers as
 * the network would, later on the main thread, with onAdLoaded to the listener set by then.
 */
public class AdView extends FrameLayout {
    private AdListener mAdListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }
}
