/*
 * Builds a toolbar screen with an up arrow and a single restart row. Tapping the row opens a
 * yes/no dialog. Yes writes WorkoutDay back to 0 through SharedPreference, empties the saved
 * workouts through Database, and shows a toast. No only closes the dialog. The activity stays open
 * either way.
 */
package in.elrarel.plankchallenge.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import in.elrarel.plankchallenge.R;
import in.elrarel.plankchallenge.db.Database;
import in.elrarel.plankchallenge.utils.Constant;
import in.elrarel.plankchallenge.utils.SharedPreference;
import in.elrarel.plankchallenge.utils.Support;

/**
 * Settings, opened from Dashboard's tile. Its one row restarts the challenge the way
 * Congratulations does.
 */
public class Setting extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept per activity and used here only for the confirmation toast.
     */
    Support support = new Support();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(mToolbar);
        // The arrow these two calls show arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle("Settings");
        // Only this row gets the listener, so onClick does not need to check which view was
        // tapped.
        findViewById(R.id.tvRestart).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(this).setTitle("Reset Workout").setMessage("Are you want to restart workout?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 0 is also SharedPreference's default for a key that was never set, so
                        // the next Dashboard or Workout starts at day 1 again.
                        new SharedPreference(Setting.this).setValueInt(Constant.WORKOUT_DAY, 0);
                        // The database is opened just for this delete and closed right after it.
                        Database db = new Database(Setting.this);
                        db.open();
                        db.deleteData();
                        db.close();
                        support.showToast(Setting.this, "Challenge Restarted");
                    }
                }).setNegativeButton("No", null).show();
    }
}
