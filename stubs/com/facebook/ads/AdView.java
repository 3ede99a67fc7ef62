// Stand-in for Facebook Audience Network, which no registry serves: only what the app calls.
// No ad network is reachable here, so every load fails and no ad is ever shown.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    /**
     * Placement id and size are ignored here, unlike the real view, which requests that placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad network is reachable"));
        }
    }

    public void destroy() {
        listener = null;
    }
}
