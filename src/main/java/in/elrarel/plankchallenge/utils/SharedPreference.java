package in.elrarel.plankchallenge.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Int values kept in the app's default SharedPreferences, such as Constant.WORKOUT_DAY.
 */
public class SharedPreference {
    private SharedPreferences sp;

    public SharedPreference(Context con) {
        sp = PreferenceManager.getDefaultSharedPreferences(con);
    }

    /**
     * 0 when the key was never set, which is the first day for WorkoutDay.
     */
    public int getValueInt(String key) {
        return sp.getInt(key, 0);
    }

    public void setValueInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
