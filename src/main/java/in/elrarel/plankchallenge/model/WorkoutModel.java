package in.elrarel.plankchallenge.model;

import android.widget.TextView;

/**
 * One exercise of a day's plan: Name, Type and Value from Constant.WORKOUT_JSON, and the label that
 * Workout highlights for it.
 */
public class WorkoutModel {
    String name;
    String type;
    int value;
    TextView tv;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public TextView getTv() {
        return tv;
    }

    public void setTv(TextView tv) {
        this.tv = tv;
    }
}
