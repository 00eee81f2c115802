/*
 * Robolectric tests that build Dashboard and control the stored WorkoutDay. They check the marquee
 * cycle, the hand-off to Congratulations from day 30, each tile's destination, and the analytics
 * screen view and ad requests made at start.
 */
package in.elrarel.plankchallenge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import in.elrarel.plankchallenge.R;
import in.elrarel.plankchallenge.utils.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** The marquee's texts as its animations end, from the one shown first. */
    static List<String> marquee(Dashboard d, int ends) {
        // Steps the cycle by calling onAnimationEnd directly instead of running animations on the
        // clock.
        TextView tv = (TextView) d.findViewById(R.id.tvMarquee);
        List<String> shown = new ArrayList<>();
        shown.add(tv.getText().toString());
        for (int i = 0; i < ends; i++) {
            d.onAnimationEnd(null);
            // A text is recorded only when it changes, so several ends on the same text count
            // once; in the first test 7 ends give 5 entries.
            if (!shown.get(shown.size() - 1).equals(tv.getText().toString())) {
                shown.add(tv.getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void freshInstallShowsDayOneAndItsWorkouts() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        // A stored 0 shows as day 1, and the last entry shows the cycle wrapping back to the
        // start.
        assertEquals(List.of("Workout Day : 1", "Today's Workouts", "Full Plank : 10 secs",
                "Elbow Plank : 20 secs", "Workout Day : 1"), marquee(d, 7));
    }

    @Test
    public void repsDayShowsRepsAndTheMarqueeFollowsTheDayOnResume() {
        ActivityController<Dashboard> c = Robolectric.buildActivity(Dashboard.class).setup();
        Dashboard d = c.get();
        // Writing the day while paused and then resuming proves the marquee re-reads it on resume:
        // stored 3 becomes day 4, a reps day.
        c.pause();
        new SharedPreference(d).setValueInt("WorkoutDay", 3);
        c.resume();
        assertEquals(List.of("Workout Day : 4", "Today's Workouts", "Up and Down Plank : 5 reps",
                "Workout Day : 4"), marquee(d, 5));
    }

    @Test
    public void fromDayThirtyItOpensCongratulationsAndCloses() {
        // Set before building, because the check for the last day runs during setup.
        new SharedPreference(RuntimeEnvironment.getApplication()).setValueInt("WorkoutDay", 30);
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        assertEquals(Congratulations.class.getName(),
                shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertTrue(d.isFinishing());
    }

    @Test
    public void eachTileOpensItsScreen() {
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        int[] tiles = {R.id.llStartWorkout, R.id.llHistory, R.id.llSettings, R.id.llHowTo};
        // Lined up with tiles by index.
        Class<?>[] screens = {Workout.class, History.class, Setting.class, Howto.class};
        for (int i = 0; i < tiles.length; i++) {
            d.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void startSendsTheScreenThroughAppsTrackerAndRequestsAds() {
        Application app = RuntimeEnvironment.getApplication();
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        // The tracker's screen-name field holds the class name once the screen view has gone
        // through App's tracker.
        assertEquals(Dashboard.class.getName(), ((App) app).getTracker(App.TrackerName.APP_TRACKER).get("&cd"));
        assertTrue(((AdView) d.findViewById(R.id.ad_view)).isLoading());
        assertTrue(d.mInterstitialAd.isLoading());
    }
}
