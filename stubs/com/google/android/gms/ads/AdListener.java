/* Stand-in for the mobile ads SDK, which is not rebuilt here: only the members this app calls. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
