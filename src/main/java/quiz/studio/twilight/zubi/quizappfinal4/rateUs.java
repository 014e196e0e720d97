package quiz.studio.twilight.zubi.quizappfinal4;

/**
 * The app's store listing, started by the menu's RateUs; back returns to the menu as in Social.
 */
public class rateUs extends Social {

    @Override
    String pageUrl() {
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }
}
