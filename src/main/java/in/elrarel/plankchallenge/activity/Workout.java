/*
 * Runs one day's plank workout screen: it reads the stored day index from SharedPreference, parses
 * that day's exercise list from Constant.WORKOUT_JSON, and steps through the list with
 * workoutIndex. A timed exercise starts when the timer is tapped, which runs a short lead-in
 * CountDownTimer and then a per-second countdown whose onFinish moves to the next exercise; a rep
 * exercise shows a done action in the menu instead. When the list runs out or the done action is
 * chosen, the stored day is incremented, the recorded amounts are written to the Database and the
 * activity finishes. Going back pauses the timers and asks whether to end early, saving partial
 * seconds on timed days.
 */
package in.elrarel.plankchallenge.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import in.elrarel.plankchallenge.R;
import in.elrarel.plankchallenge.db.Database;
import in.elrarel.plankchallenge.model.WorkoutModel;
import in.elrarel.plankchallenge.model.WorkoutScheduleModel;
import in.elrarel.plankchallenge.utils.Constant;
import in.elrarel.plankchallenge.utils.SharedPreference;
import in.elrarel.plankchallenge.utils.Support;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONArray;
import org.json.JSONObject;

public class Workout extends AppCompatActivity implements View.OnClickListener {
    private DonutProgress donut_progress;
    private TextView tvAction, tvTotal, tvMsg, tvPlank, tvElbowPlank, tvUpDownPlank;
    /**
     * Tick length in milliseconds for the exercise countdown; each tick rewrites the seconds label
     * and the donut progress.
     */
    private long interval = 1000;

    /**
     * Exercises for the current day in JSON order; init attaches to each entry the label it
     * highlights.
     */
    private List<WorkoutModel> workout;
    private CountDownTimer ct, resCT;
    private Handler handler = new Handler();
    /**
     * Position in workout of the exercise on screen; it is advanced only when an exercise
     * countdown finishes.
     */
    private int workoutIndex = 0;
    private int totalDuration = 0;

    /**
     * workoutType can have time or reps
     */
    private String workoutType;

    /**
     * True while the lead-in or exercise timer is pending or running; invokeTouch reads it to
     * choose between starting and pausing.
     */
    private boolean isWorkoutStarted;

    private Support support;

    List<WorkoutScheduleModel> schedule;

    SharedPreference sp;

    int day;

    public Workout() {
        support = new Support();
    }

    Database db;
    /**
     * Amounts passed to insertWorkoutDuration, where zero means the exercise was not done; up_down
     * being zero also marks the day as timed, which enables tap-to-start and partial saving.
     */
    int full_plank, elbow_plank, up_down;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        findViews();
        init();
        db = new Database(Workout.this);
    }

    private void findViews() {
        tvMsg = (TextView) findViewById(R.id.tvMsg);
        tvAction = (TextView) findViewById(R.id.tvAction);
        tvTotal = (TextView) findViewById(R.id.tvTotal);
        donut_progress = (DonutProgress) findViewById(R.id.donut_progress);
        tvPlank = (TextView) findViewById(R.id.tvPlank);
        tvElbowPlank = (TextView) findViewById(R.id.tvElbowPlank);
        tvUpDownPlank = (TextView) findViewById(R.id.tvUpDownPlank);
        // Everything starts hidden; init reveals only the labels named in the day's list, and
        // startWorkout reveals the donut.
        tvPlank.setVisibility(View.GONE);
        tvUpDownPlank.setVisibility(View.GONE);
        tvElbowPlank.setVisibility(View.GONE);
        donut_progress.setVisibility(View.GONE);
        tvMsg.setVisibility(View.GONE);

        new Support().pushForAnalytics(this, getClass().getName(), getApplication());
    }

    private void initToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle(title);
    }

    private void init() {
        sp = new SharedPreference(this);
        // The stored day is zero-based, so day 0 is titled "Day 1".
        day = sp.getValueInt(Constant.WORKOUT_DAY);
        initToolbar("Day " + (day + 1));

        // A parse failure or an out-of-range day gives an empty list, which makes startWorkout end
        // the day at once.
        workout = getData(Constant.WORKOUT_JSON, day);

        // Matches each exercise by name to its label and remembers its planned value; a name
        // matching none of the three constants keeps no label.
        for (int i = 0; i < workout.size(); i++) {
            if (workout.get(i).getName().equals(Constant.FULL_PLANK)) {
                full_plank = workout.get(i).getValue();
                tvPlank.setVisibility(View.VISIBLE);
                workout.get(i).setTv(tvPlank);
            } else if (workout.get(i).getName().equals(Constant.ELBOW_PLANK)) {
                elbow_plank = workout.get(i).getValue();
                tvElbowPlank.setVisibility(View.VISIBLE);
                workout.get(i).setTv(tvElbowPlank);
            } else if (workout.get(i).getName().equals(Constant.UPDOWN_PLANK)) {
                tvUpDownPlank.setVisibility(View.VISIBLE);
                up_down = workout.get(i).getValue();
                workout.get(i).setTv(tvUpDownPlank);
            }
        }
        // Only timed workouts are started by tapping the timer
        if (up_down == 0) {
            tvTotal.setOnClickListener(this);
            donut_progress.setOnClickListener(this);
        }

        // Only sets up the first exercise; no timer runs until the user taps.
        startWorkout(workoutIndex);
    }

    /**
     * Prepares the screen for the exercise at index, or completes the day when index is past the
     * end. For a TIME entry with value 30, the donut max and progress are both 30 and the label
     * reads 30, which countDownTimer later counts down; for REPS the donut is shown full at 1 of
     * 1.
     */
    void startWorkout(int index) {
        if (index < workout.size()) {
            isWorkoutStarted = false;
            WorkoutModel wm = workout.get(index);

            if (wm.getType().equals(Constant.TIME)) {
                donut_progress.setVisibility(View.VISIBLE);
                totalDuration = wm.getValue();
                tvAction.setText("Perform " + totalDuration + " seconds of " + wm.getName());
                tvMsg.setVisibility(View.VISIBLE);
                // Dims both timed labels, then brightens the current one so only the active plank
                // stands out.
                tvElbowPlank.setAlpha(.2f);
                tvPlank.setAlpha(.2f);
                wm.getTv().setAlpha(1f);
                donut_progress.setMax(totalDuration);
                donut_progress.setProgress(totalDuration);
                tvMsg.setText("Tap timer to start workout");

                workoutType = Constant.TIME;
                if (menu != null) {
                    // Removes any done action left from a rep exercise, because timed exercises
                    // advance on their own.
                    menu.clear();
                }
            } else {
                donut_progress.setOnTouchListener(null);
                donut_progress.setVisibility(View.VISIBLE);
                donut_progress.setMax(1);
                donut_progress.setProgress(1);
                tvAction.setText("Perform " + wm.getValue() + " " + wm.getName());
                tvMsg.setVisibility(View.GONE);
                workoutType = Constant.REPS;
                // menu stays null until onCreateOptionsMenu runs, and that method inflates the
                // same action itself when workoutType is REPS.
                if (menu != null)
                    getMenuInflater().inflate(R.menu.workout, menu);
            }
            // The label doubles as the starting seconds that startTimerWorkout parses back to an
            // int.
            tvTotal.setText("" + wm.getValue());
        } else {
            support.showToast(this, "Workout Done");
            // Advances the stored day so the next launch loads the following day's list.
            sp.setValueInt(Constant.WORKOUT_DAY, (sp.getValueInt(Constant.WORKOUT_DAY) + 1));
            insertWorkoutDuration();
            finish();
        }
    }

    /**
     * Toggles between start and pause. Starting waits one second, then runs a 3005 ms lead-in with
     * 1000 ms ticks showing whole seconds left before the exercise countdown begins. Pausing drops
     * the pending post and cancels both timers; the label keeps the remaining seconds, so the next
     * start resumes from that value.
     */
    public void invokeTouch(View v) {
        if (!isWorkoutStarted) {
            tvMsg.setText("Starting Workout in ");
            isWorkoutStarted = true;
            handler.postDelayed(new Runnable() {
                public void run() {
                    resCT = new CountDownTimer(3005, 1000) {
                        @Override
                        public void onTick(long millisec) {
                            tvMsg.setText((millisec / 1000) + " sec");
                        }

                        @Override
                        public void onFinish() {
                            tvMsg.setText("Tap timer to pause workout");
                            startTimerWorkout();
                        }
                    };
                    resCT.start();
                }
            }, 1000);
        } else {
            // Removes the delayed lead-in start if it has not fired yet.
            handler.removeCallbacksAndMessages(null);
            if (resCT != null) {
                resCT.cancel();
            }
            if (ct != null) {
                ct.cancel();
            }
            tvMsg.setText("Tap timer to resume workout");
            isWorkoutStarted = false;
        }
    }

    private Menu menu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // Relies on workoutType having been set by startWorkout during onCreate.
        if (workoutType.equals(Constant.REPS))
            getMenuInflater().inflate(R.menu.workout, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal;
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                returnVal = true;
                break;
            }
            // Manual completion for rep exercises, taking the same steps as reaching the end of
            // the list in startWorkout.
            case R.id.action_done: {
                support.showToast(this, "Workout Done");
                sp.setValueInt(Constant.WORKOUT_DAY, (sp.getValueInt(Constant.WORKOUT_DAY) + 1));
                insertWorkoutDuration();
                finish();
                returnVal = true;
                break;
            }
            default:
                returnVal = super.onOptionsItemSelected(item);
                break;
        }
        return returnVal;
    }

    @Override
    public void onBackPressed() {
        // Forcing the flag to true makes invokeTouch take its pause branch, so no timer runs while
        // the dialog is open.
        isWorkoutStarted = true;
        invokeTouch(null);
        openAlertBox();
    }

    @Override
    protected void onDestroy() {
        // Stops the timers so that a destroyed screen no longer advances or saves the workout.
        isWorkoutStarted = true;
        invokeTouch(null);
        super.onDestroy();
    }

    private void openAlertBox() {
        final MaterialDialog md = new MaterialDialog(this);
        md.setTitle("Alert");
        md.setMessage("Would you like to end workout, its not completed");
        // The positive button is labelled No and only closes the dialog, leaving the workout
        // paused.
        md.setPositiveButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                md.dismiss();
            }
        });
        md.setNegativeButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                md.dismiss();
                // Partial progress is saved only on timed days; elapsed seconds are max minus
                // current progress, for example 30 - 12 = 18.
                if (up_down == 0) {
                    // Record the seconds done so far for the current plank
                    if (workoutIndex == 0) {
                        elbow_plank = 0;
                        full_plank = donut_progress.getMax() - donut_progress.getProgress();
                    } else {
                        elbow_plank = donut_progress.getMax() - donut_progress.getProgress();
                    }
                    insertWorkoutDuration();
                }
                finish();
            }
        });
        md.show();
    }

    void startTimerWorkout() {
        // Resumes from the seconds shown in the label, which startWorkout and every tick write as
        // plain digits.
        countDownTimer(Integer.parseInt(tvTotal.getText().toString()));
    }

    @Override
    public void onClick(View view) {
        invokeTouch(view);
    }

    /**
     * Expects a JSON array of days, each holding a "Workout" array of objects with Name, Type and
     * Value. Any exception, including a bad index, is printed and replaced by an empty list, so
     * callers never receive null.
     */
    List<WorkoutModel> getData(String data, int index) {
        List<WorkoutModel> list = null;
        try {
            JSONArray arr = new JSONArray(data);
            JSONObject ob = arr.getJSONObject(index);
            JSONArray array = ob.getJSONArray("Workout");
            list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                ob = array.getJSONObject(i);
                WorkoutModel item = new WorkoutModel();
                item.setName(ob.getString("Name"));
                item.setType(ob.getString("Type"));
                item.setValue(ob.getInt("Value"));
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<WorkoutModel>();
        }
        return list;
    }

    /**
     * Counts down time seconds; each tick shows the remaining seconds, truncated toward zero, and
     * sets the donut to match, and onFinish moves on to the next exercise.
     */
    private void countDownTimer(int time) {
        ct = new CountDownTimer(time * 1000, interval) {
            @Override
            public void onTick(long millisec) {
                long sec = millisec / 1000;
                tvTotal.setText(sec + "");
                donut_progress.setProgress((int) sec);
            }

            @Override
            public void onFinish() {
                tvTotal.setText("0");
                workoutIndex += 1;
                startWorkout(workoutIndex);
            }
        };

        ct.start();
    }

    private void insertWorkoutDuration() {
        // Skips the write when all three amounts are zero; otherwise stores them with the
        // zero-based day and the current date.
        if (full_plank != 0 || elbow_plank != 0 || up_down != 0) {
            Log.d("VALUES", "full:" + full_plank + ",elbo:" + elbow_plank + ",up:" + up_down);
            db.open();
            db.insertWorkout(full_plank, elbow_plank, up_down, day, support.getcurrentdate());
            db.close();
        }
    }

    private void openWorkOutDone() {

    }
}
