/* Stand-in for the mobile ads SDK, which is not rebuilt here: only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;

/** Keeps the last request it was asked to load; never shows anything. */
public class InterstitialAd {
    private AdRequest lastRequest;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    /** The last request given to loadAd, or null before any. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
