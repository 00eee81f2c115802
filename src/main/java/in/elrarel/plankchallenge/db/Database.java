/*
 * Stores completed workouts in one SQLite table and reads them back. The helper creates the table
 * on first use and, on any version change, drops and recreates it, so saved rows do not survive an
 * upgrade. Callers must call open() before insertWorkout, getAllWorkout, deleteData or
 * getTotalWorkOut, because all four use the db field it sets and would throw a
 * NullPointerException without it. Column names come from the KEY_ constants, which the create
 * statement, the ContentValues and the queries all share.
 */
package in.elrarel.plankchallenge.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade run, which discards every saved workout.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "plank";

    //------------Table name------------
    public static final String TABLE_WORKOUT = "workout";


    //---Table workout------
    public static final String KEY_ID = "_id";
    public static final String KEY_FULLPLANK = "full_plank";
    public static final String KEY_ELBOWPLANK = "elbow_plank";
    public static final String KEY_UPDOWN = "up_down";
    public static final String KEY_DATE = "date";
    public static final String KEY_DAY = "day";

    private SQLiteDatabase db;

    //-----------Table create statement ---------------
    public static final String CREATE_TABLE_WORKOUT = "create table "
            + TABLE_WORKOUT + " ( " + KEY_ID
            + " integer primary key autoincrement, " + KEY_FULLPLANK
            + " int, " + KEY_ELBOWPLANK + " int, " + KEY_UPDOWN + " int, "
            + KEY_DATE + " text, " + KEY_DAY + " int)";

    private byte[] type;

    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_WORKOUT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("drop table if exists " + TABLE_WORKOUT);
        onCreate(db);
    }

    public void open() {
        db = getWritableDatabase();
    }

    //---------Method insert workout---------
    public void insertWorkout(int full_plank, int elbow_plank, int updown, int day, String date) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_FULLPLANK, full_plank);
        cv.put(KEY_ELBOWPLANK, elbow_plank);
        cv.put(KEY_UPDOWN, updown);
        cv.put(KEY_DAY, day);
        cv.put(KEY_DATE, date);
        db.insert(TABLE_WORKOUT, null, cv);
    }

    //-----------getall workout
    public Cursor getAllWorkout() {
        // Newest row first, since _id autoincrements; the caller owns the returned cursor and must
        // close it.
        return db.rawQuery(" select * from " + TABLE_WORKOUT + " order by " + KEY_ID + " desc", null);
    }

    public void deleteData() {
        // An empty where clause deletes every row; AUTOINCREMENT keeps its counter, so new ids
        // continue above the old ones.
        db.delete(TABLE_WORKOUT, "", null);
    }


    public Cursor getTotalWorkOut() {
        // Yields a single row of three column totals; on an empty table each sum is SQL NULL
        // rather than 0.
        return db.rawQuery(" select sum(" + KEY_FULLPLANK + ") as " + KEY_FULLPLANK + ", sum(" + KEY_ELBOWPLANK + ") as " + KEY_ELBOWPLANK + ", sum(" + KEY_UPDOWN + ") as " + KEY_UPDOWN + " from " + TABLE_WORKOUT, null);
    }
}
