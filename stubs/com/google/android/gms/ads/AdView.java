/* Stand-in for the mobile ads SDK, which is not rebuilt here: only the members this app calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty banner view that keeps the last request it was asked to load. */
public class AdView extends View {
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    /** The last request given to loadAd, or null before any. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
