/* Stand-in for the mobile ads SDK, which is not rebuilt here: only the members this app calls. */
package com.google.ads.mediation.admob;

/** Only the key under which a request keeps this network's extras. */
public class AdMobAdapter {
}
