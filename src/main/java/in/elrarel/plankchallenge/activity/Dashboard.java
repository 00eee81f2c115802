/*
 * Home screen of the challenge. Each time it resumes, it reads the stored workout day and hands
 * over to Congratulations once 30 days are done. Otherwise it builds a list of marquee lines for
 * that day's workouts and cycles them through one TextView with slide animations. The four menu
 * rows open the workout, history, settings and how-to screens. An interstitial ad is requested
 * only when the device is online and is shown on Back; closing it finishes the activity, so Back
 * ends the screen either way.
 */
package in.elrarel.plankchallenge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import in.elrarel.plankchallenge.R;
import in.elrarel.plankchallenge.model.WorkoutModel;
import in.elrarel.plankchallenge.utils.Constant;
import in.elrarel.plankchallenge.utils.SharedPreference;
import in.elrarel.plankchallenge.utils.Support;

import java.util.ArrayList;
import java.util.List;

public class Dashboard extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener {
    InterstitialAd mInterstitialAd;
    private Animation animRightIn, animLeftOut;
    private SharedPreference sp;
    private TextView tvMarquee;
    List<String> textMarquee = new ArrayList<>();
    /**
     * marqueeIndex points into textMarquee, and animCounter records the animation phase: 1 after a
     * text has slid in, 2 once it starts sliding out, 0 before the first slide-in ends.
     */
    private int marqueeIndex, animCounter, day;
    private Support support = new Support();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        sp = new SharedPreference(this);
        findViews();
        new Support().pushForAnalytics(this, getClass().getName(), getApplication());
        AdView mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Closing the ad ends the activity, which completes the Back press that showed it.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
        // When offline no ad is requested, so isLoaded stays false and Back behaves normally.
        if (new Support().isNetworkOnline(this)) {
            requestNewInterstitial();
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    private void findViews() {
        findViewById(R.id.llStartWorkout).setOnClickListener(this);
        findViewById(R.id.llHistory).setOnClickListener(this);
        findViewById(R.id.llSettings).setOnClickListener(this);
        findViewById(R.id.llHowTo).setOnClickListener(this);
        tvMarquee = (TextView) findViewById(R.id.tvMarquee);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both animations wait 1500 ms before playing and report to this activity. animCounter 0 marks
     * the first slide-in, and onAnimationEnd treats its end like the end of a slide-out.
     */
    private void setAnimation() {
        animRightIn = AnimationUtils.loadAnimation(this, R.anim.right_in);
        animRightIn.setStartOffset(1500);
        animLeftOut = AnimationUtils.loadAnimation(this, R.anim.left_out);
        animLeftOut.setStartOffset(1500);
        animRightIn.setAnimationListener(this);
        animLeftOut.setAnimationListener(this);
        animCounter = 0;
        tvMarquee.setAnimation(animRightIn);
    }

    /**
     * Called from onResume, so the day and marquee lines are rebuilt every time the user returns,
     * for example after a workout.
     */
    private void setData() {
        day = sp.getValueInt(Constant.WORKOUT_DAY);
        // Finishing after starting Congratulations keeps this screen off the back stack.
        if (day >= 30) {
            startActivity(new Intent(this, Congratulations.class));
            finish();
        } else {
            // Clearing first keeps repeated resumes from appending the same lines again.
            textMarquee.clear();
            // The stored day counts from 0, so a stored 0 is shown as Workout Day : 1.
            String marqueeTitle = "Workout Day : " + (day + 1);
            textMarquee.add(marqueeTitle);
            textMarquee.add("Today's Workouts");
            // Loads the workouts for this day index; a name that matches none of the three
            // constants adds no line.
            List<WorkoutModel> workout = support.getData(Constant.WORKOUT_JSON, day);
            for (int i = 0; i < workout.size(); i++) {
                int val = workout.get(i).getValue();
                if (workout.get(i).getName().equals(Constant.FULL_PLANK)) {
                    textMarquee.add("Full Plank : " + val + " secs");
                } else if (workout.get(i).getName().equals(Constant.ELBOW_PLANK)) {
                    textMarquee.add("Elbow Plank : " + val + " secs");
                } else if (workout.get(i).getName().equals(Constant.UPDOWN_PLANK)) {
                    textMarquee.add("Up and Down Plank : " + val + " reps");
                }
            }
            // The first slide-in shows the title, which is index 0, so the index starts there.
            tvMarquee.setText(marqueeTitle);
            marqueeIndex = 0;
            setAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llStartWorkout:
                startActivity(new Intent(this, Workout.class));
                break;
            case R.id.llHistory:
                startActivity(new Intent(this, History.class));
                break;
            case R.id.llSettings:
                startActivity(new Intent(this, Setting.class));
                break;
            case R.id.llHowTo:
                startActivity(new Intent(this, Howto.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Phase 1 means a text has just slid in, so it now slides out. Any other phase advances to
        // the next text and slides it in. With the title, the heading and three workouts (5
        // lines), the index runs 1, 2, 3, 4, then (4+1) % 5 = 0, back to the title.
        if (animCounter == 1) {
            animCounter = 2;
            tvMarquee.startAnimation(animLeftOut);
        } else {
            marqueeIndex++;
            // Animations start only after setData has filled the list with at least the two
            // heading lines, so the modulo never divides by zero.
            marqueeIndex = marqueeIndex % textMarquee.size();
            tvMarquee.setText(textMarquee.get(marqueeIndex));
            animCounter = 1;
            tvMarquee.startAnimation(animRightIn);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
