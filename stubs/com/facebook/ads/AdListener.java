// Stand-in for Facebook Audience Network, which no registry serves: only what the app calls.
// No ad network is reachable here, so every load fails and no ad is ever shown.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
