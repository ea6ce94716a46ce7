// Stand-in for Audience Network's AdError: why a load failed. The stand-ins only ever report
// NO_FILL.
package com.facebook.ads;

public class AdError {

    /** What every stand-in load reports: there is no ad service here. */
    static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
