/*
 * Plays each quiz stage from the menu and checks grading, option marks, gems, unlocks and the
 * countdown clock. Each STAGES row holds the category button, the stage button (0 for Junior), the
 * expected choice extra, the database table that grades the stage, and its clock seconds. The
 * helpers find the right option by querying that table for the question on screen, so the tests
 * never hard-code answers. Unlock values go into MyData before a category screen opens. Gems are
 * counted from right answers and stored in MyData under "gems".
 */
package quiz.studio.twilight.zubi.quizappfinal4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class QuizTest extends AppTest {

    /** Category, stage button (0: Junior), choice, table, seconds on the clock. */
    private static final Object[][] STAGES = {
            {"Math", 0, 1, "junior", 60},
            {"Math", R.id.imageButton5, 2, "level2", 45},
            {"Math", R.id.imageButton6, 3, "master", 60},
            {"General Knowledge", 0, 11, "gkMaster", 60},
            {"General Knowledge", R.id.imageButton5, 22, "gklevel2", 45},
            {"General Knowledge", R.id.imageButton6, 33, "gkjunior", 60}};

    /**
     * Each row holds the category button, its Junior and Average tables, and its MyData keys for
     * the Average and Master unlocks.
     */
    private static final String[][] CATEGORIES = {
            {"Math", "junior", "level2", "unlockavgnbr", "unlockmstrnbr"},
            {"General Knowledge", "gkMaster", "gklevel2", "unlockavgnbr1", "unlockmstrnbr1"}};

    /**
     * 4 under the Average keys and 5 under the Master keys open both later stages in both
     * categories.
     */
    private static void unlockAll() {
        prefs("MyData").edit().putInt("unlockavgnbr", 4).putInt("unlockmstrnbr", 5)
                .putInt("unlockavgnbr1", 4).putInt("unlockmstrnbr1", 5).commit();
    }

    /**
     * Walks from the menu to the row's stage and checks that the quiz got the row's choice extra.
     */
    private static Activity stage(Object[] stage) {
        Activity quiz = quiz((String) stage[0], (int) stage[1]);
        assertEquals(stage[2], quiz.getIntent().getIntExtra("choice", 0));
        return quiz;
    }

    /**
     * The tests read option colours from the resource id each button's background drawable was
     * created from.
     */
    private static int background(Activity quiz, int id) {
        return shadowOf(quiz.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void eachStageAsksFromItsOwnTableAndGradesByIt() {
        unlockAll();
        for (Object[] stage : STAGES) {
            Activity quiz = stage(stage);
            String table = (String) stage[3];
            // A right answer turns the picked option green and makes the score 1/10.
            int picked = answer(quiz, table, true);
            assertEquals(R.drawable.button_bordergreen, background(quiz, picked));
            assertEquals(" Your Score 1/10", text(quiz, R.id.textView2));
            // The size of Heart1's questionOrder shows how many questions the stage draws from.
            if (quiz instanceof Heart1) {
                // The first GK stage draws from 200 questions.
                assertEquals(stage[2].equals(11) ? 200 : 100, ((Heart1) quiz).questionOrder.size());
            }

            // This is the Next press; the wrong answer then marks the pick red, shows the right
            // option green and leaves the score at 1/10.
            click(quiz, R.id.sbmbtn);
            int right = option(quiz, table, true);
            picked = answer(quiz, table, false);
            assertEquals(R.drawable.button_borderred, background(quiz, picked));
            assertEquals(R.drawable.button_bordergreen, background(quiz, right));
            assertEquals(" Your Score 1/10", text(quiz, R.id.textView2));
        }
    }

    /**
     * Only the last of several taps stays marked yellow. Submit grades the answer, disables all
     * four options and turns the button into Next. Next brings back Submit, a different question
     * and plain, enabled options.
     */
    @Test
    public void aTapMarksOneOptionAndGradedOptionsWaitForNext() {
        for (String[] category : CATEGORIES) {
            Activity quiz = quiz(category[0], 0);
            click(quiz, R.id.button0);
            click(quiz, R.id.button2);
            for (int id : OPTIONS) {
                assertEquals(id == R.id.button2 ? R.drawable.button_clickedyellow
                        : R.drawable.button_border, background(quiz, id));
            }
            String question = text(quiz, R.id.textView);
            click(quiz, R.id.sbmbtn);
            assertEquals("Next", text(quiz, R.id.sbmbtn));
            for (int id : OPTIONS) {
                assertFalse(quiz.findViewById(id).isEnabled());
            }

            click(quiz, R.id.sbmbtn);
            assertEquals("Submit", text(quiz, R.id.sbmbtn));
            assertNotEquals(question, text(quiz, R.id.textView));
            for (int id : OPTIONS) {
                assertTrue(quiz.findViewById(id).isEnabled());
                assertEquals(R.drawable.button_border, background(quiz, id));
            }
        }
    }

    /**
     * Submit with nothing picked shows a Caution dialog, keeps the button on Submit and leaves the
     * score text empty.
     */
    @Test
    public void submitWithoutPickCautionsAndGradesNothing() {
        for (String[] category : CATEGORIES) {
            ShadowAlertDialog.reset();
            Activity quiz = quiz(category[0], 0);
            click(quiz, R.id.sbmbtn);
            assertEquals("Caution", shadowOf(dialog()).getTitle().toString());
            ok();
            assertEquals("Submit", text(quiz, R.id.sbmbtn));
            assertEquals("", text(quiz, R.id.textView2));

            // A new question needs a new pick.
            answer(quiz, category[1], true);
            // This press is Next, so the Submit after it has no pick and gets the Caution dialog
            // again.
            click(quiz, R.id.sbmbtn);
            ShadowAlertDialog.reset();
            click(quiz, R.id.sbmbtn);
            assertEquals("Caution", shadowOf(dialog()).getTitle().toString());
            assertEquals("Submit", text(quiz, R.id.sbmbtn));
        }
    }

    /**
     * Opening a quiz resets the stored gems to 0, even if 3 were stored before. One gem is added
     * for every two right answers: with the answers right, wrong, right, right, wrong, the right
     * count goes 1, 1, 2, 3, 3, so gems read 0, 0, 1, 1, 1. The rating bar and MyData agree after
     * each answer.
     */
    @Test
    public void aGemForEveryTwoRightAnswers() {
        for (String[] category : CATEGORIES) {
            prefs("MyData").edit().putInt("gems", 3).commit();
            Activity quiz = quiz(category[0], 0);
            assertEquals(0, prefs("MyData").getInt("gems", -1));
            RatingBar gems = quiz.findViewById(R.id.ratingBar);
            boolean[] answers = {true, false, true, true, false};
            float[] expected = {0, 0, 1, 1, 1};
            for (int i = 0; i < answers.length; i++) {
                answer(quiz, category[1], answers[i]);
                assertEquals(expected[i], gems.getRating(), 0);
                assertEquals((int) expected[i], prefs("MyData").getInt("gems", -1));
                click(quiz, R.id.sbmbtn);
            }
        }
    }

    /**
     * Seven right answers give 3 gems (7 / 2, rounded down) and leave the unlock key unset (-1).
     * Eight right answers give 4 gems and store 4 for Average, or 5 for Master. The two categories
     * capitalise the messages differently, which the patterns allow. After the result's OK, the
     * quiz starts its category screen.
     */
    @Test
    public void fourGemsUnlockTheNextStageThreeDoNot() {
        for (String[] category : CATEGORIES) {
            Activity quiz = quiz(category[0], 0);
            play(quiz, category[1], 7);
            assertTrue(message().matches("You Secured [iI]nsufficient Gems to Unlock next Category.*"));
            ok();
            assertEquals(-1, prefs("MyData").getInt(category[3], -1));
            Activity stages = next(quiz);
            click(stages, R.id.imageButton5);
            assertEquals("Sorry", shadowOf(dialog()).getTitle().toString());

            quiz = quiz(category[0], 0);
            play(quiz, category[1], 8);
            assertTrue(message().matches("You Secured [sS]ufficient Gems to Unlock Average Category"));
            ok();
            assertEquals(4, prefs("MyData").getInt(category[3], -1));
            stages = next(quiz);
            assertEquals(R.drawable.avgbtngkunlk, image(stages, R.id.imageButton5));
            click(stages, R.id.imageButton5);

            quiz = next(stages);
            play(quiz, category[2], 7);
            assertTrue(message().startsWith("Insufficient Gems to Unlock next Category"));
            ok();
            assertEquals(-1, prefs("MyData").getInt(category[4], -1));

            stages = next(quiz);
            click(stages, R.id.imageButton5);
            quiz = next(stages);
            play(quiz, category[2], 8);
            assertTrue(message().matches("You Secured [sS]ufficient Gems to Unlock Master Category"));
            ok();
            assertEquals(5, prefs("MyData").getInt(category[4], -1));
            stages = next(quiz);
            click(stages, R.id.imageButton6);
            // Master starts the same quiz class as the other stages of its category.
            assertEquals(quiz.getClass(), next(stages).getClass());
        }
    }

    /**
     * With Master already open, a full round ends with the score as the only message, and OK
     * finishes the quiz.
     */
    @Test
    public void withMasterOpenTheResultIsTheScoreOnly() {
        unlockAll();
        for (String[] category : CATEGORIES) {
            Activity quiz = quiz(category[0], 0);
            play(quiz, category[1], 10);
            assertEquals(" Your Score 10/10", message());
            ok();
            assertTrue(quiz.isFinishing());
        }
    }

    /**
     * The Master stages still end with a Congratulation dialog after the Master copy is removed
     * from MyData1. The GK Master quiz is then left to time out with no answers: after the
     * time-over OK, the next dialog reports insufficient gems.
     */
    @Test
    public void masterResultShowsWithoutTheStoredMasterUnlock() {
        unlockAll();
        for (Object[] stage : new Object[][] {STAGES[2], STAGES[5]}) {
            Activity quiz = stage(stage);
            // MyData1 keeps the Average unlock but not the Master one.
            prefs("MyData1").edit().remove("unlockavgmstr").remove("unlockavgmstr11").commit();
            play(quiz, (String) stage[3], 10);
            assertEquals("Congratulation", shadowOf(dialog()).getTitle().toString());
        }

        stage(STAGES[5]);
        prefs("MyData1").edit().remove("unlockavgmstr11").commit();
        pass(61);
        ok();
        assertTrue(message().startsWith("You Secured Insufficient Gems"));
    }

    /**
     * For each stage, with 10 seconds left the display reads 00:00:10 or 00:00:09, depending on
     * which side of the tick the clock lands. No dialog appears 2 seconds before the end, and Time
     * is Over appears at the end. For Average (45 s), that means checks at 35, 43 and 45 seconds.
     */
    @Test
    public void clockCountsDownTheStageTime() {
        unlockAll();
        for (Object[] stage : STAGES) {
            ShadowAlertDialog.reset();
            Activity quiz = stage(stage);
            int seconds = (int) stage[4];
            pass(seconds - 10);
            assertTrue(text(quiz, R.id.textView1).matches("00:00:(09|10)"));
            pass(8);
            assertNull(dialog());
            pass(2);
            assertTrue(message().startsWith("Time is Over"));
        }
    }

    @Test
    public void timeOverReturnsToTheCategory() {
        // The Math Junior quiz times out with no answers, shows the time with its message, and
        // after OK starts Catgrz.
        Activity quiz = quiz("Math", 0);
        pass(61);
        assertEquals("Time is Over 00:00", message());
        ok();
        assertEquals(Catgrz.class, next(quiz).getClass());

        quiz = quiz("General Knowledge", 0);
        // Eight right answers earn 4 gems before the clock runs out.
        for (int i = 0; i < 8; i++) {
            answer(quiz, "gkMaster", true);
            click(quiz, R.id.sbmbtn);
        }
        pass(61);
        assertEquals("Time is Over", message());
        ok();
        // The gem result comes first.
        assertEquals("You Secured sufficient Gems to Unlock Average Category", message());
        assertEquals(4, prefs("MyData").getInt("unlockavgnbr1", -1));
        ok();
        assertEquals(Catgrz1.class, next(quiz).getClass());
    }

    /**
     * Back starts the category screen. Home starts MainCatgrz with FLAG_ACTIVITY_CLEAR_TOP as its
     * only flag. Each of the two ways of leaving finishes the quiz, and no time-over dialog
     * follows 61 seconds later.
     */
    @Test
    public void leavingTheQuizStopsTheClock() {
        for (String[] category : CATEGORIES) {
            Activity quiz = quiz(category[0], 0);
            click(quiz, "Back");
            assertTrue(quiz.isFinishing());
            assertEquals(quiz instanceof Heart ? Catgrz.class : Catgrz1.class,
                    next(quiz).getClass());

            quiz = quiz(category[0], 0);
            click(quiz, "Home");
            assertTrue(quiz.isFinishing());
            Intent menu = shadowOf(quiz).getNextStartedActivity();
            assertEquals(MainCatgrz.class.getName(), menu.getComponent().getClassName());
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, menu.getFlags());

            ShadowAlertDialog.reset();
            pass(61);
            assertNull(dialog());
        }
    }
}
