/*
 * Drives Workout by advancing Robolectric's paused main-looper clock. Each test sets the day, taps
 * the ring and lets seconds pass, then checks the texts and progress, the stored WorkoutDay and
 * the rows saved through Database. The cases cover finishing a day, pause and resume, quitting
 * through the dialog, and destruction mid-workout.
 */
package in.elrarel.plankchallenge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import in.elrarel.plankchallenge.R;
import in.elrarel.plankchallenge.db.Database;
import in.elrarel.plankchallenge.utils.SharedPreference;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /**
     * Opens Workout, as the manifest declares it, on the given zero-based day. (DashboardTest
     * checks the tile that opens it; a live Dashboard's marquee would move Robolectric's clock.)
     */
    static Workout open(int day) {
        // Written before the build, because Workout reads the day during setup.
        new SharedPreference(RuntimeEnvironment.getApplication()).setValueInt("WorkoutDay", day);
        Workout w = Robolectric.buildActivity(Workout.class).setup().get();
        // Runs tasks already due without moving the clock.
        idle(0);
        return w;
    }

    static void idle(double seconds) {
        // Whole milliseconds only: 1.5 becomes 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    static String text(Workout w, int id) {
        return ((TextView) w.findViewById(id)).getText().toString();
    }

    static Cursor rows() {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        return db.getAllWorkout();
    }

    static int total(Workout w) {
        // tvTotal shows the seconds or reps still left, as a whole number.
        return Integer.parseInt(text(w, R.id.tvTotal));
    }

    static int day() {
        return new SharedPreference(RuntimeEnvironment.getApplication()).getValueInt("WorkoutDay");
    }

    /** Clicks the MaterialDialog button that reads label. */
    static void clickDialogButton(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(clickButton(dialog.getWindow().getDecorView(), label));
    }

    /**
     * Depth-first search of the view tree. It clicks the first Button whose text matches exactly.
     * It returns false when none matches, which fails the assert in clickDialogButton.
     */
    private static boolean clickButton(View v, String label) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(label)) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickButton(((ViewGroup) v).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the ring and runs the 1 s wait and the 3-2-1 lead-in. */
    static void tapAndLeadIn(Workout w) {
        // 1.5 s lands inside the 3-2-1 countdown. A further 2.6 s (4.1 s in all) passes the 1 s
        // wait plus 3 s of lead-in, with 0.1 s to spare.
        w.findViewById(R.id.donut_progress).performClick();
        assertEquals("Starting Workout in ", text(w, R.id.tvMsg));
        idle(1.5);
        assertTrue(text(w, R.id.tvMsg).endsWith(" sec"));
        idle(2.6);
        assertEquals("Tap timer to pause workout", text(w, R.id.tvMsg));
    }

    @Test
    public void plankDayRunsBothPlanksAndSavesTheRow() {
        Workout w = open(0);
        assertEquals("Day 1", ((Toolbar) w.findViewById(R.id.my_awesome_toolbar)).getTitle().toString());
        // Day 0 starts with a 10-second full plank. The ring's progress equals the seconds, and
        // the current exercise's label is at full alpha while the next is at 0.2.
        assertEquals("Perform 10 seconds of Full Plank", text(w, R.id.tvAction));
        assertEquals("10", text(w, R.id.tvTotal));
        assertEquals(10, ((DonutProgress) w.findViewById(R.id.donut_progress)).getProgress());
        assertEquals("Tap timer to start workout", text(w, R.id.tvMsg));
        assertEquals(1f, w.findViewById(R.id.tvPlank).getAlpha(), 0f);
        assertEquals(.2f, w.findViewById(R.id.tvElbowPlank).getAlpha(), 0f);

        tapAndLeadIn(w);
        // 4.5 s into the 10-second plank: fewer seconds are left, and the ring tracks them.
        idle(4.5);
        assertTrue(total(w) < 10);
        assertEquals(total(w), ((DonutProgress) w.findViewById(R.id.donut_progress)).getProgress());
        // 10.5 s after the lead-in the full plank is over. The elbow plank is set up but waits for
        // another tap.
        idle(6);
        assertEquals("Perform 20 seconds of Elbow Plank", text(w, R.id.tvAction));
        assertEquals(1f, w.findViewById(R.id.tvElbowPlank).getAlpha(), 0f);
        assertEquals("Tap timer to start workout", text(w, R.id.tvMsg));

        // Tapping the seconds text starts the lead-in just as the ring does.
        w.findViewById(R.id.tvTotal).performClick();
        // 1 s wait, 3 s lead-in plus a half-second margin, then the 20 seconds of elbow plank.
        idle(1 + 3.5 + 20);
        assertEquals("Workout Done", ShadowToast.getTextOfLatestToast());
        // Stored 0 advances to 1 once the day is done.
        assertEquals(1, day());
        assertTrue(w.isFinishing());
        Cursor c = rows();
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(10, c.getInt(c.getColumnIndex("full_plank")));
        assertEquals(20, c.getInt(c.getColumnIndex("elbow_plank")));
        assertEquals(0, c.getInt(c.getColumnIndex("up_down")));
        assertEquals(0, c.getInt(c.getColumnIndex("day")));
        // Only the date part is compared, so the minute of the run does not matter.
        assertTrue(c.getString(c.getColumnIndex("date")).startsWith(new SimpleDateFormat("dd MMM, yyyy").format(new Date())));
    }

    @Test
    public void pauseKeepsTheSecondsAndResumeGoesOnFromThem() {
        Workout w = open(0);
        tapAndLeadIn(w);
        // Paused 3.5 s into the plank. 30 more seconds change nothing while paused.
        idle(3.5);
        w.findViewById(R.id.donut_progress).performClick();
        assertEquals("Tap timer to resume workout", text(w, R.id.tvMsg));
        int left = total(w);
        idle(30);
        assertEquals(left, total(w));
        assertEquals("Perform 10 seconds of Full Plank", text(w, R.id.tvAction));

        tapAndLeadIn(w);
        // After resuming, half a second before the seconds kept at pause run out the plank is
        // still on, and one more second moves to the elbow plank. So the timer went on from the
        // kept value rather than from 10.
        idle(left - 0.5);
        assertEquals("Perform 10 seconds of Full Plank", text(w, R.id.tvAction));
        idle(1);
        assertEquals("Perform 20 seconds of Elbow Plank", text(w, R.id.tvAction));
    }

    @Test
    public void pausingWithinTheFirstSecondKeepsTheTimersStopped() {
        Workout w = open(0);
        // The second tap lands within the 1 s wait before the lead-in. 15 s later the count is
        // still 10, so the pending start did not fire.
        w.findViewById(R.id.donut_progress).performClick();
        idle(0.5);
        w.findViewById(R.id.donut_progress).performClick();
        idle(15);
        assertEquals("Tap timer to resume workout", text(w, R.id.tvMsg));
        assertEquals(10, total(w));
    }

    @Test
    public void aDestroyedWorkoutNoLongerRunsOrSaves() {
        // Built without open(), so the day is the unset default, 0.
        ActivityController<Workout> controller = Robolectric.buildActivity(Workout.class).setup();
        Workout w = controller.get();
        // Finishes the full plank, then starts the elbow plank and destroys the screen. 25 s would
        // cover its 20 seconds, yet no row is saved and the day stays 0.
        tapAndLeadIn(w);
        idle(10);
        tapAndLeadIn(w);
        controller.pause().stop().destroy();
        idle(25);
        assertEquals(0, day());
        assertEquals(0, rows().getCount());
    }

    @Test
    public void repsDayEndsWithTheDoneAction() {
        // Day 3 is a reps day: no countdown, and finishing goes through the done action on the
        // toolbar.
        Workout w = open(3);
        assertEquals("Perform 5 Up and Down Plank", text(w, R.id.tvAction));
        assertEquals("5", text(w, R.id.tvTotal));
        Toolbar toolbar = (Toolbar) w.findViewById(R.id.my_awesome_toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_done));

        // Done saves the 5 reps with day 3 and advances the stored day to 4.
        shadowOf(w).clickMenuItem(R.id.action_done);
        assertEquals("Workout Done", ShadowToast.getTextOfLatestToast());
        assertEquals(4, day());
        assertTrue(w.isFinishing());
        Cursor c = rows();
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(5, c.getInt(c.getColumnIndex("up_down")));
        assertEquals(3, c.getInt(c.getColumnIndex("day")));
    }

    @Test
    public void quittingWithYesSavesTheSecondsDone() {
        Workout w = open(0);
        tapAndLeadIn(w);
        // The full plank runs to its end, then the elbow plank runs 5.5 s before back is pressed.
        idle(10);
        tapAndLeadIn(w);
        idle(5.5);
        w.onBackPressed();
        // Back pauses the timer before asking.
        assertEquals("Tap timer to resume workout", text(w, R.id.tvMsg));
        // Seconds of elbow plank done are the 20 planned minus those left.
        int done = 20 - total(w);
        assertTrue(done > 0);
        // Yes saves the whole full plank plus the partial elbow plank, and does not advance the
        // day.
        clickDialogButton("Yes");
        assertTrue(w.isFinishing());
        assertEquals(0, day());
        Cursor c = rows();
        c.moveToFirst();
        assertEquals(10, c.getInt(c.getColumnIndex("full_plank")));
        assertEquals(done, c.getInt(c.getColumnIndex("elbow_plank")));
    }

    @Test
    public void quittingDuringTheFirstPlankSavesOnlyItsSeconds() {
        Workout w = open(0);
        tapAndLeadIn(w);
        idle(4.5);
        w.onBackPressed();
        // Only the first plank was running, so its part done is 10 minus the seconds left, and the
        // elbow plank stays 0.
        int done = 10 - total(w);
        assertTrue(done > 0);
        clickDialogButton("Yes");
        Cursor c = rows();
        c.moveToFirst();
        assertEquals(done, c.getInt(c.getColumnIndex("full_plank")));
        assertEquals(0, c.getInt(c.getColumnIndex("elbow_plank")));
    }

    @Test
    public void noKeepsTheWorkoutAndYesBeforeAnySecondSavesNothing() {
        Workout w = open(0);
        w.onBackPressed();
        // No closes the dialog and keeps the workout open and usable.
        clickDialogButton("No");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(w.isFinishing());
        tapAndLeadIn(w);

        // Right after the lead-in no whole second has counted, so Yes finishes without a row.
        w.onBackPressed();
        clickDialogButton("Yes");
        assertTrue(w.isFinishing());
        assertEquals(0, rows().getCount());
    }

    @Test
    public void quittingARepsDaySavesNothing() {
        // On a reps day quitting saves no row.
        Workout w = open(3);
        w.onBackPressed();
        clickDialogButton("Yes");
        assertTrue(w.isFinishing());
        assertEquals(0, rows().getCount());
    }
}
