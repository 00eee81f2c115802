/*
 * Holds one saved workout for the history list. It stores seconds of full and elbow plank,
 * up-and-down reps, the day and the date text, and is filled through setters.
 */
package in.elrarel.plankchallenge.model;

/**
 * One row of the workout table, as History reads it and HistoryAdapter shows it.
 */
public class HistoryWorkoutModel {
    /**
     * An exercise that was not done that day stays 0, and the list hides it.
     */
    int _id, full_plank, up_down, elbow_plank, day;
    String date;

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getFull_plank() {
        return full_plank;
    }

    public void setFull_plank(int full_plank) {
        this.full_plank = full_plank;
    }

    public int getUp_down() {
        return up_down;
    }

    public void setUp_down(int up_down) {
        this.up_down = up_down;
    }

    public int getElbow_plank() {
        return elbow_plank;
    }

    public void setElbow_plank(int elbow_plank) {
        this.elbow_plank = elbow_plank;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Zero-based, like WorkoutDay: a stored 3 is shown as Day 4.
     */
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
