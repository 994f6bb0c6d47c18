// Part of the Google Analytics stand-in (see GoogleAnalytics.java).
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    Tracker() {
    }

    public void send(Map<String, String> hit) {
    }
}
