package quiz.studio.twilight.zubi.quizappfinal4;

/**
 * Facebook page, started by the menu's faceBookLink; back returns to the menu as in Social.
 */
public class SocialFb extends Social {

    @Override
    String pageUrl() {
        return "https://www.facebook.com/";
    }
}
