/*
 * Gathers small helpers: a reused toast, a connectivity check, a formatted timestamp, a
 * screen-view analytics hit, and a parser that turns one day of the schedule JSON into
 * WorkoutModel objects. pushForAnalytics calls isNetworkOnline first and reports only when it
 * returns true. The toast is held per instance, so reuse only happens when callers keep the same
 * Support object.
 */
package in.elrarel.plankchallenge.utils;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import in.elrarel.plankchallenge.activity.App;
import in.elrarel.plankchallenge.model.WorkoutModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Support {
    Toast t;

    public void showToast(Context con, String msg) {

        // The first call fixes the toast's context, and later calls only swap its text, so rapid
        // calls update one toast instead of stacking several.
        if (t == null) {
            t = Toast.makeText(con, msg, Toast.LENGTH_SHORT);
            t.show();
        } else {
            t.setText(msg);
            t.show();
        }
    }

    public boolean isNetworkOnline(Context con) {
        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only mobile and Wi-Fi are checked, and any exception counts as offline.
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            } else {
                netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED)
                    status = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    public String getcurrentdate() {
        Calendar c = Calendar.getInstance();
        // Day, abbreviated month and year, then a 12-hour time with an AM/PM marker, in the
        // device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy hh:mm a");
        Date d = new Date(c.getTimeInMillis());

        return sdf.format(d);
    }

    public void pushForAnalytics(Context con, String activityName, Application application) {
        if (isNetworkOnline(con)) {
            // The cast requires the application object to be App; any other Application type
            // throws ClassCastException.
            Tracker t = ((App) application).getTracker(App.TrackerName.APP_TRACKER);
            t.setScreenName(activityName);
            t.send(new HitBuilders.ScreenViewBuilder().build());

        }
    }

    /**
     * Parses the whole string on every call and returns the items at the zero-based index; with
     * WORKOUT_JSON, index 3 yields one Up and Down Plank item of Type Reps with Value 5. A bad
     * index, malformed JSON or a missing key is caught and yields an empty list, never null.
     */
    public List<WorkoutModel> getData(String data, int index) {
    	List<WorkoutModel> list;
    	try {
			JSONArray arr = new JSONArray(data);
			JSONArray array = arr.getJSONObject(index).getJSONArray("Workout");
			list = new ArrayList<WorkoutModel>();
			for(int i=0; i<array.length(); i++){
				JSONObject ob = array.getJSONObject(i);
				WorkoutModel item = new WorkoutModel();
				item.setName(ob.getString("Name"));
				item.setType(ob.getString("Type"));
				item.setValue(ob.getInt("Value"));
				list.add(item);
			}
		} 
    	catch (Exception e) {
			e.printStackTrace();
			list = new ArrayList<WorkoutModel>();
		}
    	
    	return list;
    }
}
