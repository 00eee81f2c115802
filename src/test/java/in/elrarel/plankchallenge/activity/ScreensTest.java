/*
 * Robolectric tests for History, Howto, Congratulations and Setting. Rows are seeded straight
 * through Database and WorkoutDay through SharedPreference. The tests then check what each screen
 * shows, the activities it starts, and how a restart confirmed in the dialog resets the day and
 * the rows.
 */
package in.elrarel.plankchallenge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import in.elrarel.plankchallenge.R;
import in.elrarel.plankchallenge.db.Database;
import in.elrarel.plankchallenge.utils.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Arguments follow insertWorkout's order, so elbow plank comes before up-and-down. Each row
     * gets the same fixed date text.
     */
    static void save(int fullPlank, int elbowPlank, int upDown, int day) {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        db.insertWorkout(fullPlank, elbowPlank, upDown, day, "01 Dec, 2026 07:30 AM");
        db.close();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Removes the intent it returns, so a second call sees the next start.
     */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** Presses a button of the latest AlertDialog and runs the click it posts. */
    static void press(int which) {
        // The button hands its action to the main looper. Idling runs it, so checks made right
        // after see the new day and row count.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreference prefs() {
        return new SharedPreference(RuntimeEnvironment.getApplication());
    }

    /**
     * Counts every row that getAllWorkout returns.
     */
    static int rowCount() {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        return db.getAllWorkout().getCount();
    }

    @Test
    public void historyListsRowsNewestFirstWithOnlyTheirNonZeroValues() {
        // The second row has day 3, which shows as Day 4. Newest first puts it at position 0.
        save(10, 20, 0, 0);
        save(0, 0, 5, 3);
        History h = Robolectric.buildActivity(History.class).setup().get();
        ListView lv = (ListView) h.findViewById(R.id.lv);
        // The window's decor view is passed as the root because the helpers take a View.
        assertFalse(shown(h.getWindow().getDecorView(), R.id.tvWRmsg));
        assertEquals(2, lv.getAdapter().getCount());

        View newest = lv.getAdapter().getView(0, null, lv);
        assertEquals("Day 4", text(newest, R.id.tvDay));
        assertEquals("01 Dec, 2026 07:30 AM", text(newest, R.id.tvDate));
        assertEquals("5 reps", text(newest, R.id.tvPlankUpDown));
        assertTrue(shown(newest, R.id.ivPlankUpDown));
        // A zero value hides both the text and the icon of that exercise.
        assertFalse(shown(newest, R.id.tvFullPlank) || shown(newest, R.id.ivFullPlank));
        assertFalse(shown(newest, R.id.tvPlank) || shown(newest, R.id.ivPlank));

        View oldest = lv.getAdapter().getView(1, null, lv);
        assertEquals("Day 1", text(oldest, R.id.tvDay));
        assertEquals("10 secs", text(oldest, R.id.tvFullPlank));
        assertEquals("20 secs", text(oldest, R.id.tvPlank));
        assertTrue(shown(oldest, R.id.ivFullPlank) && shown(oldest, R.id.ivPlank));
        assertFalse(shown(oldest, R.id.tvPlankUpDown) || shown(oldest, R.id.ivPlankUpDown));

        // Home on the toolbar finishes the screen.
        shadowOf(h).clickMenuItem(android.R.id.home);
        assertTrue(h.isFinishing());
    }

    @Test
    public void historyWithNoRowsShowsTheMessageInsteadOfTheList() {
        // Nothing is saved in this test, so the table is empty and the message replaces the list.
        History h = Robolectric.buildActivity(History.class).setup().get();
        assertTrue(shown(h.getWindow().getDecorView(), R.id.tvWRmsg));
        assertFalse(shown(h.getWindow().getDecorView(), R.id.lv));
    }

    @Test
    public void howToTitlesOpenTheirExercisesSteps() {
        Howto h = Robolectric.buildActivity(Howto.class).setup().get();
        int[] titles = {R.id.tvEplank, R.id.tvFplank, R.id.tvUdplank};
        // Indexes line up across the three arrays: elbow, full, then up-and-down.
        int[] images = {R.drawable.elbow_plank, R.drawable.full_plank, R.drawable.up_down_plank};
        String[] names = {"How to do Elbow Plank", "How to do Full Plank", "How to do UpDown Plank"};
        for (int i = 0; i < titles.length; i++) {
            h.findViewById(titles[i]).performClick();
            ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(names[i], dialog.getTitle().toString());
            ImageView iv = (ImageView) dialog.getView().findViewById(R.id.iv);
            // Checks which drawable resource the dialog image was made from.
            assertEquals(images[i], shadowOf(iv.getDrawable()).getCreatedFromResId());
            // Only checks that the steps text was loaded, not its wording.
            assertTrue(text(dialog.getView(), R.id.tv).length() > 100);
        }
    }

    @Test
    public void congratulationsShowsTheTotalsAndItsLinks() {
        save(10, 20, 0, 0);
        save(0, 0, 5, 3);
        save(25, 20, 0, 4);
        Congratulations c = Robolectric.buildActivity(Congratulations.class).setup().get();
        // Totals over the three rows: full 10+0+25=35, elbow 20+0+20=40, reps 0+5+0=5.
        assertEquals("Full Plank : 35 secs", text(c.getWindow().getDecorView(), R.id.tvFullPlankCount));
        assertEquals("Elbow Plank : 40 secs", text(c.getWindow().getDecorView(), R.id.tvPlankCount));
        assertEquals("Up & Down Plank : 5 reps", text(c.getWindow().getDecorView(), R.id.tvPlankUpDownCount));

        c.findViewById(R.id.llStatics).performClick();
        assertEquals(History.class.getName(), started(c));
        // Other apps starts a view intent on a store page instead of an activity of this app.
        c.findViewById(R.id.tvOtherApps).performClick();
        Intent view = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", view.getDataString());
    }

    @Test
    public void congratulationsRestartAsksThenStartsTheChallengeAgain() {
        save(10, 20, 0, 0);
        prefs().setValueInt("WorkoutDay", 30);
        Congratulations c = Robolectric.buildActivity(Congratulations.class).setup().get();

        c.findViewById(R.id.llRestart).performClick();
        assertEquals("Reset Workout", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // No leaves day 30 and the single row, and keeps the screen open.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(30, prefs().getValueInt("WorkoutDay"));
        assertEquals(1, rowCount());
        assertFalse(c.isFinishing());

        c.findViewById(R.id.llRestart).performClick();
        // Yes resets to day 0, deletes the rows, starts Dashboard, finishes this screen and shows
        // the toast.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, prefs().getValueInt("WorkoutDay"));
        assertEquals(0, rowCount());
        assertTrue(c.isFinishing());
        assertEquals(Dashboard.class.getName(), started(c));
        assertEquals("Challenge Restarted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsRestartsTheChallenge() {
        save(10, 20, 0, 0);
        prefs().setValueInt("WorkoutDay", 7);
        Setting s = Robolectric.buildActivity(Setting.class).setup().get();
        // The title set in onCreate shows on the toolbar because that toolbar is the support
        // action bar.
        assertEquals("Settings", ((Toolbar) s.findViewById(R.id.my_awesome_toolbar)).getTitle().toString());

        s.findViewById(R.id.tvRestart).performClick();
        // Yes resets the day and rows just as on Congratulations, with the same toast.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, prefs().getValueInt("WorkoutDay"));
        assertEquals(0, rowCount());
        assertEquals("Challenge Restarted", ShadowToast.getTextOfLatestToast());
    }
}
