/*
 * Explains the three plank exercises. Tapping a label opens a dialog with an image and
 * step-by-step text for that exercise. onClick picks the drawable and text by the clicked view's
 * id and passes them to getView, which builds the dialog's content view. The toolbar's Up button
 * acts as Back.
 */
package in.elrarel.plankchallenge.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import in.elrarel.plankchallenge.R;
import in.elrarel.plankchallenge.utils.Support;

public class Howto extends AppCompatActivity implements View.OnClickListener {

    TextView tvEplank, tvUdplank, tvFplank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.howto);
        initToolbar("How to");
        findviews();
        new Support().pushForAnalytics(this, getClass().getName(), getApplication());
        AdView mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * The toolbar must be installed with setSupportActionBar before getSupportActionBar can return
     * a bar to enable the Up arrow on.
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
                // Routing Up through onBackPressed makes it finish this screen the same way the
                // Back key does.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The three labels act as buttons, and each sends its taps to onClick.
     */
    private void findviews() {
        tvEplank = (TextView) findViewById(R.id.tvEplank);
        tvFplank = (TextView) findViewById(R.id.tvFplank);
        tvUdplank = (TextView) findViewById(R.id.tvUdplank);
        tvEplank.setOnClickListener(this);
        tvFplank.setOnClickListener(this);
        tvUdplank.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // desc and the view declared in the first case share the switch block's scope, so later
        // cases reuse those names. Each case assigns them before use, and removing or moving the
        // first case would leave view undeclared for the others.
        String desc;
        switch (v.getId()) {
            case R.id.tvEplank:
                desc = "1- Start by getting into a press up position.\n\n2- Bend your elbows and rest your weight ono your forearms and not on your hands.\n\n" +
                        "3- Your body should form a straight line from shoulders to ankles.\n\n" +
                        "4- Engage your core by sucking your belly button into your spine.\n\n" +
                        "5- Hold this position for the prescribed time.";
                View view = getView(R.drawable.elbow_plank, desc);
                new AlertDialog.Builder(this).setTitle("How to do Elbow Plank")
                        .setView(view).setPositiveButton("Close", null).show();
                break;
            case R.id.tvFplank:
                desc =
                        "1- Go down to the floor and get in a push up position with your arms straight. Put your arms slightly wider than shoulder width and place your hands directly below your shoulders or slightly further to your eye level.\n\n"
                                +
                                "2- Form a straight line with your body. Keep your legs straight but don’t lock the knees to hyperextension. Keep your pelvis neutral so your butt don’t stick out. Neutralize the spine and neck. Keep your head in a line with your back.\n\n"
                                +
                                "3- Squeeze the glutes and embrace your abs. Pretend that someone is going to hit you in a belly to really contract abdominal muscles.\n\n"
                                +
                                "4- Now hold the position for the prescribed amount of time or as long as you can without compromising your form and breathing.\n\n"
                                +
                                "If you are just beginning try to hold the position for 20-30 seconds and work your time up. Aim to hold the plank 10 seconds longer each time until you reach 2 or 3 minute mark. Then switch to more advanced modifications of the plank exercise and work your way up.";
                view = getView(R.drawable.full_plank, desc);
                new AlertDialog.Builder(this).setTitle("How to do Full Plank")
                        .setView(view).setPositiveButton("Close", null).show();
                break;
            case R.id.tvUdplank:
                desc = "Starting on your elbows and toes on your knees, engage your core before you start. Keep your hips as still as possible, push up with one hand then the other until you are propped up in a push-up position. Lower back down to your elbows one arm at a time.";
                view = getView(R.drawable.up_down_plank, desc);
                new AlertDialog.Builder(this).setTitle("How to do UpDown Plank")
                        .setView(view).setPositiveButton("Close", null).show();
                break;
            default:
                break;
        }
    }

    /**
     * Inflates a new layout on every call because a view that already sits inside one dialog
     * cannot be added to another. The text and image are then set on the child views found by id.
     */
    private View getView(int imgId, String desc) {
        // Inflating with no parent leaves the view unattached until setView places it in the
        // dialog.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_how_to, null);
        TextView tv = (TextView) v.findViewById(R.id.tv);
        ImageView iv = (ImageView) v.findViewById(R.id.iv);
        tv.setText(desc);
        iv.setImageResource(imgId);
        return v;
    }
}
