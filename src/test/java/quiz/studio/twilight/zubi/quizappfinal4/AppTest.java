package quiz.studio.twilight.zubi.quizappfinal4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

/** Starts screens the way the app does, from the launcher and the intents that screens send. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void tellHostAboutButtonSound() {
        // Robolectric plays no sound: its media player is told the sound exists.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return (T) Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static MainCatgrz launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    /** The screen that {@code from} started, started in its turn. */
    static <T extends Activity> T next(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        return start(started);
    }

    static View view(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(text, 1, found.size());
        return found.get(0);
    }

    static void click(Activity a, String text) {
        view(a, text).performClick();
        idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** From the menu to the category behind its button. */
    static Activity category(String button) {
        MainCatgrz menu = launch();
        click(menu, button);
        return next(menu);
    }

    /** From the menu through a category to the quiz behind a stage button (0: Junior). */
    static <T extends Activity> T quiz(String category, int stageButton) {
        Activity stages = category(category);
        if (stageButton == 0) {
            click(stages, "Junior");
        } else {
            click(stages, stageButton);
        }
        return next(stages);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    static void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static int image(Activity a, int id) {
        return shadowOf(((ImageButton) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The answer that the stage's table gives for the question on screen. */
    static String answerOf(Activity quiz, String table) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(quiz.getDatabasePath("math22").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT answer FROM " + table + " WHERE question = ?",
                new String[] {text(quiz, R.id.textView)})) {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            db.close();
        }
    }

    static final int[] OPTIONS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3};

    /** The id of the right option on screen, or of a wrong one. */
    static int option(Activity quiz, String table, boolean right) {
        String answer = answerOf(quiz, table);
        for (int id : OPTIONS) {
            if (text(quiz, id).equals(answer) == right) {
                return id;
            }
        }
        throw new AssertionError("no such option");
    }

    /** Taps the right option, or a wrong one, and submits; returns the tapped option's id. */
    static int answer(Activity quiz, String table, boolean right) {
        int id = option(quiz, table, right);
        click(quiz, id);
        click(quiz, R.id.sbmbtn);
        return id;
    }

    /** Answers all ten questions, {@code right} of them rightly, and submits the quiz. */
    static void play(Activity quiz, String table, int right) {
        for (int i = 0; i < 10; i++) {
            answer(quiz, table, i < right);
            click(quiz, R.id.sbmbtn);
        }
        assertEquals("You attempted all questions", message());
        ok();
    }
}
