// Stand-in for Facebook Audience Network, which no registry serves: only what the app calls.
// No ad network is reachable here, so every load fails and no ad is ever shown.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
