/*
 * Holds one day of the schedule, a day label as text and its workout list, matching the Day and
 * Workout keys of WORKOUT_JSON.
 */
package in.elrarel.plankchallenge.model;

import java.util.List;

public class WorkoutScheduleModel {
    String Day;
    List<WorkoutModel> Workout;

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public List<WorkoutModel> getWorkout() {
        return Workout;
    }

    public void setWorkout(List<WorkoutModel> workout) {
        Workout = workout;
    }
}
