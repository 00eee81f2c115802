package in.elrarel.plankchallenge.activity;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import in.elrarel.plankchallenge.R;

import java.util.HashMap;

/**
 * The Application. It holds the Google Analytics trackers that Support.pushForAnalytics sends
 * screen views through.
 */
public class App extends Application {

    public enum TrackerName {
        APP_TRACKER
    }

    private HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();

    /**
     * Made once per name, then reused.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            Tracker t = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
            mTrackers.put(trackerId, t);
        }
        return mTrackers.get(trackerId);
    }
}
