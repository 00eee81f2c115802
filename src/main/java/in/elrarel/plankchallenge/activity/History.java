/*
 * Lists every stored workout. init reads all rows from the database into HistoryWorkoutModel items
 * and gives them to HistoryAdapter for the ListView; when there are no rows, it hides the list and
 * shows the message view instead. onCreate must call findviews and create the Database before
 * init, because init uses both the views and db. The toolbar's Up button behaves like Back.
 */
package in.elrarel.plankchallenge.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import in.elrarel.plankchallenge.R;
import in.elrarel.plankchallenge.adapter.HistoryAdapter;
import in.elrarel.plankchallenge.db.Database;
import in.elrarel.plankchallenge.model.HistoryWorkoutModel;
import in.elrarel.plankchallenge.utils.Support;

import java.util.ArrayList;
import java.util.List;

public class History extends AppCompatActivity {
    ListView lv;
    Database db;
    TextView wrmsg;
    List<HistoryWorkoutModel> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history);
        findviews();
        db = new Database(this);
        initToolbar("History");
        init();
        new Support().pushForAnalytics(this, getClass().getName(), getApplication());
        AdView mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * getSupportActionBar is called only after setSupportActionBar, so it returns the bar backed
     * by this toolbar.
     */
    private void initToolbar(String title) {
        final Toolbar mToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                // Returning true marks the Up press as handled; every other item falls through to
                // the default handling.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens the database for this one read, and closes the cursor and database after either
     * branch.
     */
    private void init() {
        db.open();
        Cursor c = db.getAllWorkout();
        // moveToFirst returns false on an empty result, which selects the empty-state branch;
        // otherwise the do-while handles the first row before it moves on.
        if (c.moveToFirst()) {
            do {
                // Each column index is looked up by name on every row, so the query's column order
                // does not matter.
                int _id = c.getInt(c.getColumnIndex(Database.KEY_ID));
                int elbow_plank = c.getInt(c.getColumnIndex(Database.KEY_ELBOWPLANK));
                int up_down = c.getInt(c.getColumnIndex(Database.KEY_UPDOWN));
                int full_plank = c.getInt(c.getColumnIndex(Database.KEY_FULLPLANK));
                String date = c.getString(c.getColumnIndex(Database.KEY_DATE));
                int day = c.getInt(c.getColumnIndex(Database.KEY_DAY));
                HistoryWorkoutModel item = new HistoryWorkoutModel();
                item.set_id(_id);
                item.setFull_plank(full_plank);
                item.setUp_down(up_down);
                item.setElbow_plank(elbow_plank);
                item.setDate(date);
                item.setDay(day);
                items.add(item);
                Log.d("VALUES","Date"+date);
            } while (c.moveToNext());
            // The adapter is created only after all rows have been read, over the list that was
            // just filled.
            HistoryAdapter adapter = new HistoryAdapter(this, items);
            lv.setAdapter(adapter);

        } else {
            // The list is hidden so that only the message shows when nothing is stored.
            wrmsg.setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
        }
        c.close();
        db.close();
    }

    private void findviews() {
        lv = (ListView) findViewById(R.id.lv);
        wrmsg = (TextView) findViewById(R.id.tvWRmsg);
    }
}
