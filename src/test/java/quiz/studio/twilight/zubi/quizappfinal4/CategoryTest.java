/*
 * Opens both category screens from the menu and checks which stage buttons start a quiz. Each
 * CATEGORIES row pairs a menu button with its quiz class, the choice extra that each of the three
 * stages sends, and the preference keys that gate Average and Master. The test writes those keys
 * into MyData before the category screen opens, because that screen reads them when it starts to
 * pick the button images and to decide whether a tap starts a quiz or shows a Sorry dialog.
 */
package quiz.studio.twilight.zubi.quizappfinal4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

public class CategoryTest extends AppTest {

    /** Category button, quiz screen, stage choices, MyData keys, MyData1 keys. */
    private static final Object[][] CATEGORIES = {
            {"Math", Heart.class, new int[] {1, 2, 3}, "unlockavgnbr", "unlockmstrnbr",
                    "unlockavgnbr", "unlockavgmstr"},
            {"General Knowledge", Heart1.class, new int[] {11, 22, 33}, "unlockavgnbr1",
                    "unlockmstrnbr1", "unlockavgnbr11", "unlockavgmstr11"}};

    /**
     * A stage tap must finish the stage screen and start the category's quiz class with the
     * stage's value in the "choice" extra. No row expects 0, so if the extra were missing, the 0
     * default from getIntExtra would fail the check.
     */
    private static void assertStarts(Activity stages, Object[] category, int choice) {
        assertTrue(stages.isFinishing());
        Activity quiz = next(stages);
        assertEquals(category[1], quiz.getClass());
        assertEquals(choice, quiz.getIntent().getIntExtra("choice", 0));
    }

    @Test
    public void juniorIsOpenAndBackReturnsToMenu() {
        for (Object[] category : CATEGORIES) {
            Activity stages = category((String) category[0]);
            click(stages, "Junior");
            // Junior needs no stored key: the Junior row is checked before any unlock value is
            // written.
            assertStarts(stages, category, ((int[]) category[2])[0]);

            stages = category((String) category[0]);
            click(stages, "Back");
            assertTrue(stages.isFinishing());
            assertEquals(MainCatgrz.class, next(stages).getClass());
        }
    }

    @Test
    public void lockedStagesSaySorryAndStartNothing() {
        // Both values are in range but sit under the wrong keys, so neither stage opens.
        for (Object[] category : CATEGORIES) {
            // Only exactly 4 opens Average and exactly 5 opens Master.
            prefs("MyData").edit().putInt((String) category[3], 5)
                    .putInt((String) category[4], 4).commit();
            Activity stages = category((String) category[0]);
            // A locked stage shows the same lock image on both buttons.
            assertEquals(R.drawable.lokmstr, image(stages, R.id.imageButton5));
            assertEquals(R.drawable.lokmstr, image(stages, R.id.imageButton6));
            for (int id : new int[] {R.id.imageButton5, R.id.imageButton6}) {
                // Each locked tap shows a Sorry dialog; OK closes it and no screen starts.
                click(stages, id);
                assertEquals("Sorry", shadowOf(dialog()).getTitle().toString());
                ok();
                assertFalse(dialog().isShowing());
                assertNull(shadowOf(stages).getNextStartedActivity());
            }
            // A locked screen writes nothing to MyData1; the copies appear only when a stage is
            // open, as the next test shows.
            assertTrue(prefs("MyData1").getAll().isEmpty());
        }
    }

    @Test
    public void openStagesShowUnlockedAndStartTheirQuiz() {
        for (Object[] category : CATEGORIES) {
            prefs("MyData").edit().putInt((String) category[3], 4)
                    .putInt((String) category[4], 5).commit();
            Activity stages = category((String) category[0]);
            // The unlocked images differ per stage, unlike the shared lock image.
            assertEquals(R.drawable.avgbtngkunlk, image(stages, R.id.imageButton5));
            assertEquals(R.drawable.mstrbtngkunlk, image(stages, R.id.imageButton6));
            // The copies that the quizzes read.
            assertEquals(4, prefs("MyData1").getInt((String) category[5], -1));
            assertEquals(5, prefs("MyData1").getInt((String) category[6], -1));

            // Starting a quiz finishes the stage screen, so the test takes a fresh path from the
            // menu before it taps Master.
            click(stages, R.id.imageButton5);
            assertStarts(stages, category, ((int[]) category[2])[1]);
            stages = category((String) category[0]);
            click(stages, R.id.imageButton6);
            assertStarts(stages, category, ((int[]) category[2])[2]);
        }
    }
}
