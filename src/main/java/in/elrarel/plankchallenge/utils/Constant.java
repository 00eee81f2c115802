/*
 * Holds fixed strings shared across the app: two key strings, the three exercise names, the two
 * measurement types and the whole 30-day schedule as one JSON string. The exercise names and types
 * are the exact values that appear in the schedule. Code that parses the schedule, such as
 * Support.getData, can therefore compare parsed items against these constants.
 */
package in.elrarel.plankchallenge.utils;

public class Constant {

    public static final String WORKOUT_DAY = "WorkoutDay";
    public static final String COUNT = "count";
    /**
     * These three names match the Name values in WORKOUT_JSON character for character, so a parsed
     * item's name can be compared with equals.
     */
    public static final String FULL_PLANK = "Full Plank";
    public static final String ELBOW_PLANK = "Elbow Plank";
    public static final String UPDOWN_PLANK = "Up and Down Plank";
    /**
     * These match the Type values in WORKOUT_JSON: Time marks the two hold exercises and Reps
     * marks the up and down exercise.
     */
    public static final String TIME="Time";
    public static final String REPS="Reps";

    /**
     * A JSON array of 30 objects, one per day in order, so array index i holds Day i+1.
     * Support.getData relies on that position and never reads the Day field, which is a string,
     * not a number. Every fourth day (4, 8, ..., 28) has a single Up and Down Plank item of Type
     * Reps, and every other day has a Full Plank item followed by an Elbow Plank item of Type
     * Time. Value is always an integer, read with getInt. For example, index 9 gives Day "10" with
     * Full Plank 60 and Elbow Plank 30.
     */
    public static String WORKOUT_JSON ="[" +
    		"{\"Day\":\"1\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":10},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":20}]}," +
    		"{\"Day\":\"2\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":20},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":20}]}," +
    		"{\"Day\":\"3\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":25},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":20}]}," +
    		"{\"Day\":\"4\",\"Workout\":[{\"Name\":\"Up and Down Plank\",\"Type\":\"Reps\",\"Value\":5}]}," +
    		"{\"Day\":\"5\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":30},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":20}]}," +
    		"{\"Day\":\"6\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":30},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":30}]}," +
    		"{\"Day\":\"7\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":40},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":30}]}," +
    		"{\"Day\":\"8\",\"Workout\":[{\"Name\":\"Up and Down Plank\",\"Type\":\"Reps\",\"Value\":10}]}," +
    		"{\"Day\":\"9\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":50},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":30}]}," +
    		"{\"Day\":\"10\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":60},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":30}]}," +
    		"{\"Day\":\"11\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":70},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":40}]}," +
    		"{\"Day\":\"12\",\"Workout\":[{\"Name\":\"Up and Down Plank\",\"Type\":\"Reps\",\"Value\":20}]}," +
    		"{\"Day\":\"13\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":80},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":40}]}," +
    		"{\"Day\":\"14\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":90},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":40}]}," +
    		"{\"Day\":\"15\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":100},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":40}]}," +
    		"{\"Day\":\"16\",\"Workout\":[{\"Name\":\"Up and Down Plank\",\"Type\":\"Reps\",\"Value\":25}]}," +
    		"{\"Day\":\"17\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":110},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":45}]}," +
    		"{\"Day\":\"18\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":120},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":45}]}," +
    		"{\"Day\":\"19\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":130},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":45}]}," +
    		"{\"Day\":\"20\",\"Workout\":[{\"Name\":\"Up and Down Plank\",\"Type\":\"Reps\",\"Value\":30}]}," +
    		"{\"Day\":\"21\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":150},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":50}]}," +
    		"{\"Day\":\"22\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":160},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":50}]}," +
    		"{\"Day\":\"23\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":170},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":50}]}," +
    		"{\"Day\":\"24\",\"Workout\":[{\"Name\":\"Up and Down Plank\",\"Type\":\"Reps\",\"Value\":35}]}," +
    		"{\"Day\":\"25\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":180},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":50}]}," +
    		"{\"Day\":\"26\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":190},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":60}]}," +
    		"{\"Day\":\"27\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":200},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":60}]}," +
    		"{\"Day\":\"28\",\"Workout\":[{\"Name\":\"Up and Down Plank\",\"Type\":\"Reps\",\"Value\":40}]}," +
    		"{\"Day\":\"29\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":205},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":60}]}," +
    		"{\"Day\":\"30\",\"Workout\":[{\"Name\":\"Full Plank\",\"Type\":\"Time\",\"Value\":210},{\"Name\":\"Elbow Plank\",\"Type\":\"Time\",\"Value\":60}]}" +
    		"]";
}
