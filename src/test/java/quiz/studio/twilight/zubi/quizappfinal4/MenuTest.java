/*
 * Checks the main menu that the launcher intent starts: its buttons, its sound player, the two
 * category screens, the three web screens and Exit. Every way out of the menu finishes the menu.
 * The Facebook, Twitter and Rate Us screens each load one page, and back from them starts a new
 * menu, since the old one has already finished.
 */
package quiz.studio.twilight.zubi.quizappfinal4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;

public class MenuTest extends AppTest {

    @Test
    public void launcherShowsMenuWithItsSound() {
        MainCatgrz menu = launch();
        // The menu's sound player field must be set once the menu is created.
        assertNotNull(menu.mp);
        for (String button : new String[] {"Math", "General Knowledge", "Facebook", "Twitter",
                "Rate Us", "Exit"}) {
            assertEquals(View.VISIBLE, view(menu, button).getVisibility());
        }
    }

    @Test
    public void categoriesOpenAndMenuFinishes() {
        MainCatgrz menu = launch();
        click(menu, "Math");
        assertTrue(menu.isFinishing());
        assertEquals(Catgrz.class, next(menu).getClass());

        menu = launch();
        click(menu, "General Knowledge");
        assertTrue(menu.isFinishing());
        assertEquals(Catgrz1.class, next(menu).getClass());
    }

    @Test
    public void webScreensShowTheirPageAndBackReturnsToMenu() {
        String[][] screens = {
                {"Facebook", "https://www.facebook.com/"},
                {"Twitter", "https://twitter.com/"},
                {"Rate Us", "https://play.google.com/store/apps/details?id="
                        + "quiz.studio.twilight.zubi.quizappfinal4"}};
        for (String[] screen : screens) {
            MainCatgrz menu = launch();
            click(menu, screen[0]);
            assertTrue(menu.isFinishing());
            Activity web = next(menu);
            // Social sets the WebView itself as its content view, so it is the first child of
            // android.R.id.content; the shadow reports the last URL passed to loadUrl.
            ViewGroup content = web.findViewById(android.R.id.content);
            assertEquals(screen[1], shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());

            web.onBackPressed();
            assertTrue(web.isFinishing());
            assertEquals(MainCatgrz.class, next(web).getClass());
        }
    }

    @Test
    public void exitBringsUpHomeScreen() {
        MainCatgrz menu = launch();
        click(menu, "Exit");
        // Exit starts a MAIN intent in the HOME category rather than an app screen, and finishes
        // the menu.
        Intent home = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(menu.isFinishing());
    }
}
