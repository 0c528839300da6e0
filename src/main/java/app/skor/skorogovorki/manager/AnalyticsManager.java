package app.skor.skorogovorki.manager;

import android.util.Log;

/**
 * Sends the app's analytics events. No analytics service is reachable here, so each event is
 * written to the log.
 */
public class AnalyticsManager {
    private static final String TAG = "AnalyticsManager";

    private static AnalyticsManager ourInstance = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return ourInstance;
    }

    private AnalyticsManager() {
    }

    public void sendEvent(String category, String action, String label, String value) {
        Log.i(TAG, category + " / " + action + " / " + label + " / " + value);
    }

    public void sendScreenEvent(String screenName) {
        Log.i(TAG, "Screen / " + screenName);
    }
}
