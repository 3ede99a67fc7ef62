// Stand-in for Facebook Audience Network, which no registry serves: only what the app calls.
// No ad network is reachable here, so every load fails and no ad is ever shown.
package com.facebook.ads;

/**
 * This stub carries only a message; the library's AdError also carries an error code.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
