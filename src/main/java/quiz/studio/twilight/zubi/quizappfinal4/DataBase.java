package quiz.studio.twilight.zubi.quizappfinal4;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens the prebuilt "math22" database shipped in assets through SQLiteAssetHelper. Each get
 * method replaces questions, options and answers with one table's rows.
 */
public class DataBase extends SQLiteAssetHelper {

    //Declaring Data BaseName
    private static final String DATABASE_NAME = "math22";
    /**
     * SQLiteAssetHelper compares this number with the installed copy, so it must change whenever a
     * new asset file should replace the old one.
     */
    private static final int DATABASE_VERSION = 1;

    //Declaring arrays of questions, options and answers
    public String[] questions;
    public String[] options;
    public String[] answers;

    //Constructer for Data Base
    public DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //getting data from SQLite file from assets/databases

    //==================== MATHS==================================================

    //LEVEL 1
    public void getJuniorMath() {
        // Row layout: column 0 is the question, columns 1 to 4 are the options, and column 5 is
        // the answer. Row i fills questions[i], options[4i..4i+3] and answers[i].
        int counter = 0;
        int k = 1, m = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM junior", null);
        // On an empty table nothing is assigned, so the arrays keep their earlier contents or stay
        // null.
        if (c.getCount() != 0) {
            int rows = c.getCount();
            // Sized at twice the row count. With 10 rows, questions and answers get 20 slots, only
            // indexes 0 to 9 are filled, and the rest stay null.
            questions = new String[rows * 2];//1d array for questions
            options = new String[rows * 4];// 1d array for options
            answers = new String[rows * 2];//1d array for answer
            while (c.moveToNext()) {
                //array are used to store & retrieve data from data base
                questions[counter] = c.getString(0);
                k = 1;
                m = counter * 4;
                // For row 2, m is 8, so options[8] to options[11] take columns 1 to 4.
                for (int j = m; j < m + 4; j++) {
                    options[j] = c.getString(k);
                    k++;

                }
                answers[counter] = c.getString(5);
                counter++;
            }

        }
        c.close();
    }


    /// LEVEL2
    public void getAverageMath() {
        // Same layout as getJuniorMath, from table level2.
        int i = 0;
        int j = 1, l = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM level2", null);
        if (c.getCount() != 0) {
            int n = c.getCount();   // as count of records
            questions = new String[n * 2];//1d array for questions
            options = new String[n * 4];// 1d array for options
            answers = new String[n * 2];//1d array for answer
            while (c.moveToNext()) {
                //array are used to store & retrieve data from data base
                questions[i] = c.getString(0);
                j = 1;
                l = i * 4;
                for (int k = l; k < l + 4; k++) {
                    options[k] = c.getString(j);
                    j++;
                }
                answers[i] = c.getString(5);
                i++;
            }
        }
        c.close();
    }

    //LEVEL3
    public void getMasterMath() {
        // Same layout as getJuniorMath, from table master.
        int counter = 0;
        int k = 1, m = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM master", null);
        if (c.getCount() != 0) {
            int rows = c.getCount();
            questions = new String[rows * 2];//1d array for questions
            options = new String[rows * 4];// 1d array for options
            answers = new String[rows * 2];//1d array for answer
            while (c.moveToNext()) {
                //array are used to store & retrieve data from data base
                questions[counter] = c.getString(0);
                k = 1;
                m = counter * 4;
                for (int j = m; j < m + 4; j++) {
                    options[j] = c.getString(k);
                    k++;

                }
                answers[counter] = c.getString(5);
                counter++;
            }
        }
        c.close();
    }

    //===================== GENERAL KNOWLEDGE ===========================================
    //LEVEL1
    public void getJuniorGk() {
        // Same layout as getJuniorMath, from table gkMaster.
        int i = 0;
        int m = 0, j = 1;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM gkMaster", null);
        if (c.getCount() != 0) {
            int n = c.getCount();
            questions = new String[n * 2];//1d array for questions
            options = new String[n * 4];// 1d array for options
            answers = new String[n * 2];//1d array for answer

            while (c.moveToNext()) {
                //array are used to store & retrieve data from data base
                questions[i] = c.getString(0);
                j = 1;
                m = i * 4;
                for (int k = m; k < m + 4; k++) {
                    options[k] = c.getString(j);
                    j++;
                }
                answers[i] = c.getString(5);
                i++;
            }

        }
        c.close();
    }

    //LEVEL 2
    public void getAverageGk() {
        // Same layout as getJuniorMath, from table gklevel2.
        int i = 0;
        int m = 0, j = 1;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM gklevel2", null);
        if (c.getCount() != 0) {
            int n = c.getCount();   // as count of records
            questions = new String[n * 2];//1d array for questions
            options = new String[n * 4];// 1d array for options
            answers = new String[n * 2];//1d array for answer
            while (c.moveToNext()) {
                //array are used to store & retrieve data from data base
                questions[i] = c.getString(0);
                j = 1;
                m = i * 4;
                for (int k = m; k < m + 4; k++) {
                    options[k] = c.getString(j);
                    j++;
                }
                answers[i] = c.getString(5);
                i++;
            }
        }
        c.close();
    }

    //LEVEL 3
    public void getMasterGk() {
        // Same layout as getJuniorMath, from table gkjunior.
        int i = 0;
        int j = 1, m = 0;
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM gkjunior", null);
        if (c.getCount() != 0) {
            int n = c.getCount();   // as count of records
            questions = new String[n * 2];//1d array for questions
            options = new String[n * 4];// 1d array for options
            answers = new String[n * 2];//1d array for answer
            while (c.moveToNext()) {
                //array are used to store & retrieve data from data base
                questions[i] = c.getString(0);
                j = 1;
                m = i * 4;
                for (int k = m; k < m + 4; k++) {
                    options[k] = c.getString(j);
                    j++;
                }
                answers[i] = c.getString(5);
                i++;
            }
        }
        c.close();
    }
}
