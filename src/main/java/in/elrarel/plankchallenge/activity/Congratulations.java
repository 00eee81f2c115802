/*
 * Shown when the challenge is over: it reads lifetime totals for the three plank kinds from the
 * database and shows them, then offers a restart, the history screen or a store page. onCreate
 * loads the layout, creates the preference helper, wires the views and then fills them, because
 * bindData writes into the TextViews that findviews looks up. A confirmed restart zeroes the
 * stored workout day and deletes workout data before reopening Dashboard, which reads that day to
 * decide what to show.
 */
package in.elrarel.plankchallenge.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import in.elrarel.plankchallenge.R;
import in.elrarel.plankchallenge.db.Database;
import in.elrarel.plankchallenge.utils.Constant;
import in.elrarel.plankchallenge.utils.SharedPreference;
import in.elrarel.plankchallenge.utils.Support;

public class Congratulations extends AppCompatActivity implements View.OnClickListener {
    TextView tvPlankCount, tvPlankUpDownCount, tvFullPlankCount;
    LinearLayout llRestart, llStatics;
    Support support = new Support();
    private SharedPreference sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congrats);
        sp = new SharedPreference(this);
        findviews();
        bindData();
    }

    /**
     * Reads only the first row of the totals cursor, and closes the cursor and database before any
     * view is touched.
     */
    private void bindData() {
        int elbowPlank, full_plank, updown_plank;
        Database db = new Database(this);
        db.open();
        Cursor c = db.getTotalWorkOut();
        c.moveToFirst();
        elbowPlank = c.getInt(c.getColumnIndex(Database.KEY_ELBOWPLANK));
        full_plank = c.getInt(c.getColumnIndex(Database.KEY_FULLPLANK));
        updown_plank = c.getInt(c.getColumnIndex(Database.KEY_UPDOWN));
        c.close();
        db.close();
        // Both plank kinds are timed holds shown in seconds, while up-and-down plank is counted in
        // repetitions.
        tvPlankCount.setText("Elbow Plank : " + elbowPlank + " secs");
        tvFullPlankCount.setText("Full Plank : " + full_plank + " secs");
        tvPlankUpDownCount.setText("Up & Down Plank : " + updown_plank + " reps");
        // Reports this screen by class name for analytics, then loads the banner ad; registering
        // the emulator as a test device makes emulator runs receive test ads.
        new Support().pushForAnalytics(this, getClass().getName(), getApplication());
        AdView mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);
    }

    private void findviews() {
        tvFullPlankCount = (TextView) findViewById(R.id.tvFullPlankCount);
        tvPlankCount = (TextView) findViewById(R.id.tvPlankCount);
        tvPlankUpDownCount = (TextView) findViewById(R.id.tvPlankUpDownCount);
        llRestart = (LinearLayout) findViewById(R.id.llRestart);
        llStatics = (LinearLayout) findViewById(R.id.llStatics);
        llStatics.setOnClickListener(this);
        llRestart.setOnClickListener(this);
        findViewById(R.id.tvOtherApps).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the ids of the three views registered in findviews; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.tvOtherApps:
                String url = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
                break;
            case R.id.llRestart:
                // Nothing is reset until the user confirms; the No button has no listener and only
                // closes the dialog.
                new AlertDialog.Builder(this).setTitle("Reset Workout").setMessage("Are you want to restart workout?")
                        .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Day 0 sends Dashboard back to the first day, because Dashboard
                                // shows the stored day plus one and only jumps to this screen at
                                // 30 or more.
                                sp.setValueInt(Constant.WORKOUT_DAY, 0);
                                Database db = new Database(Congratulations.this);
                                db.open();
                                db.deleteData();
                                db.close();
                                // Finishing takes this screen off the back stack, so Back from the
                                // new Dashboard does not return here.
                                finish();
                                startActivity(new Intent(Congratulations.this, Dashboard.class));
                                support.showToast(Congratulations.this, "Challenge Restarted");
                            }
                        }).setNegativeButton("No", null).show();
                break;
            case R.id.llStatics:
                startActivity(new Intent(this, History.class));
                break;
            default:
                break;
        }
    }
}
