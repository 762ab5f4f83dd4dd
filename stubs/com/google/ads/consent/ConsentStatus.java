/* Stand-in for the ad consent SDK, which is not rebuilt here: only the members this app calls. */
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
