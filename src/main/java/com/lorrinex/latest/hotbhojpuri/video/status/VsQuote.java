package com.lorrinex.latest.hotbhojpuri.video.status;

/**
 * A status and the name shown under it by WidgetVsProvider.
 */
public class VsQuote {
    private String quote;
    private String name;

    public VsQuote(String quote, String name) {
        this.quote = quote;
        this.name = name;
    }

    public String getQuote() {
        return quote;
    }

    public String getName() {
        return name;
    }
}
