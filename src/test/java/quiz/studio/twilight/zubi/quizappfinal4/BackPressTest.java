/*
 * Checks the back rule on the menu, both category screens and both Junior quizzes. The first press
 * shows a "press again to exit" toast and keeps the screen open, and a second press right after
 * finishes it. A press after the three-second window only warns again. The test also checks that a
 * quiz left this way raises no timeout dialog later.
 */
package quiz.studio.twilight.zubi.quizappfinal4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BackPressTest extends AppTest {

    @Test
    public void secondPressWithinThreeSecondsLeaves() {
        Activity[] screens = {launch(), category("Math"), category("General Knowledge"),
                quiz("Math", 0), quiz("General Knowledge", 0)};
        for (Activity screen : screens) {
            ShadowToast.reset();
            screen.onBackPressed();
            assertEquals("press again to exit", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());

            screen.onBackPressed();
            assertTrue(screen.getClass().getName(), screen.isFinishing());
        }
        // Leaving a quiz stops its clock: no timeout follows.
        ShadowAlertDialog.reset();
        pass(61);
        assertNull(dialog());
    }

    @Test
    public void warningComesBackAfterThreeSeconds() throws InterruptedException {
        MainCatgrz menu = launch();
        menu.onBackPressed();
        // The test waits in real time rather than on the looper clock. At 3.3 s the window has
        // just closed, so the second press shows a second toast instead of leaving.
        Thread.sleep(3300);
        menu.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(menu.isFinishing());
    }
}
