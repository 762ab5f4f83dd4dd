/* Stand-in for the mobile ads SDK, which is not rebuilt here: only the members this app calls. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
