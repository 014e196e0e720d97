/*
 * Runs one timed ten-question multiple-choice quiz. The launching intent's "choice" extra picks a
 * question set in DataBase and a countdown, a shuffled index list fixes the question order, and
 * four buttons show the options of the current question. The submit button alternates between
 * grading the tapped option and loading the next question, and the fields check and alert record
 * which phase the screen is in. Correct answers are counted in pairs into gems, which appear on a
 * rating bar and are stored in shared preferences. After the tenth question, or when the countdown
 * ends, dialogs chosen through ALERT_DIALOG report the score, may store unlock values depending on
 * gems and level, and all but the level-33 congratulation open the category screen from their OK
 * button.
 */
package quiz.studio.twilight.zubi.quizappfinal4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * Activity whose fields hold all quiz state for a single run. onCreate reads nothing back from
 * savedInstanceState, so when the system recreates the activity the question order, score and gems
 * start over. Views are looked up again with findViewById wherever they are used, and the
 * listeners attached to the four option buttons are replaced each time a new question is loaded.
 */
public class Heart1 extends Activity {
    /**
     * Position (0-3) of the button tapped last for the current question; onClickSubmit runs the
     * grading block with this number.
     */
    public int selectedPosition;
    // position (0-3) of the button holding the correct answer for the current question
    public int correctPosition;
    /**
     * Absolute index into db.options of the last tapped option, that is optionBase plus the button
     * position. Grading compares db.options at this index with db.answers[selectedQuestion].
     */
    public int selectedOption;
    TextView textViewTime;
    /**
     * Countdown for the whole run, created in onCreate only for choices 11, 22 and 33 and
     * otherwise left null, which is why every cancel call first checks it against null.
     */
    CounterClass timer;
    /**
     * Question index captured by the tapped button's listener. It equals num because the listeners
     * are replaced each time a question is loaded.
     */
    public int selectedQuestion;
    /**
     * First of the four consecutive db.options entries for question num, computed as num * 4.
     */
    public int optionBase;
    /**
     * Code of the dialog to build and the id passed to showDialog: 0 asks for a selection, 10 ends
     * the questions, 2 shows the result, 9 reports that the time ran out and 55 settles gems after
     * that. onCreateDialog tests this field, so it must be set just before each showDialog call.
     */
    public int ALERT_DIALOG;
    /**
     * Button click sound, started on every option tap, submit press and back button, and released
     * in onDestroy.
     */
    MediaPlayer mp;
    /**
     * Index of the question on screen, read from questionOrder. It selects db.questions[num],
     * db.answers[num] and the four options starting at num * 4.
     */
    public int num;
    /**
     * Shuffled question indices, filled once by generateNumber; questions are taken from the front
     * in order.
     */
    ArrayList<Integer> questionOrder = new ArrayList<Integer>();
    /**
     * Next position to read from questionOrder, which also counts the questions drawn so far.
     */
    public int questionIndex = 0;
    /**
     * 1 once an option has been tapped for the current question, 0 otherwise. While it is 0, a
     * submit press shows the selection prompt instead of grading.
     */
    public int alert = 0;
    /**
     * Gems earned in this run, starting at 0. The value is mirrored to the rating bar and to
     * "gems" in the MyData preferences, and it is compared against 4 in the result dialogs.
     */
    public int gemz = 0;
    /**
     * Value written under "unlockavgnbr1" in MyData when a choice-11 run ends with at least 4
     * gems; the only value ever assigned is 4.
     */
    public int unlockavgnbr = 0;
    /**
     * Value written under "unlockmstrnbr1" in MyData when a choice-22 run ends with at least 4
     * gems; the only value ever assigned is 5.
     */
    public int unlockmstrnbr = 0;
    /**
     * 2 when the next back press should only warn, 0 during the three seconds after a warning. It
     * is volatile because ResetThread writes it from a background thread while onBackPressed reads
     * it on the main thread.
     */
    public volatile int backCount = 2;
    /**
     * Phase of the submit button: 0 means the next press grades the selection, 1 means it loads
     * the next question.
     */
    public int check = 0;
    public int Count = 0;
    /**
     * Shows gemz as its rating and is updated each time a gem is earned.
     */
    RatingBar rtb;
    /**
     * Counter toward the next gem; between answers it holds 0 or 1.
     */
    public int correct = 0;
    /**
     * Correct answers in this run, at most 10. It feeds the score line and the result dialogs.
     */
    public int totalCorrect = 0;
    /**
     * Copy of the choice extra when that is 11, 22 or 33, otherwise 0. It selects the question
     * count in generateNumber and the unlock messages in the result dialogs.
     */
    public int level;
    /**
     * Source of the parallel arrays questions, options and answers once one of the get...Gk calls
     * has run. options holds four entries per question, and answers holds the text of the right
     * option, which grading matches with String.equals.
     */
    DataBase db;
    public Button btn0;
    public Button btn1;
    public Button btn2;
    public Button btn3;
    public Button sbmt;
    TextView tv;


    /**
     * Full-screen ad loaded in onCreate. Each exit path shows it only if loading has finished and
     * otherwise skips it.
     */
    private InterstitialAd interstitial;

    /**
     * Sets up the first question. It loads the ads and the click sound, resets the stored gem
     * count, picks the question set and timer from the choice extra, shuffles the order and wires
     * the four option buttons. db's arrays must be filled by a get...Gk call before the first
     * question is read from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart1);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");


        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The same request object loads both the banner and the interstitial. The interstitial is
        // shown only later, at the exits, and only if this load has completed.
        adView.loadAd(adRequest);
        interstitial.loadAd(adRequest);

        // MediaPlayer.create returns a prepared player, so each click handler can call start()
        // directly.
        mp = MediaPlayer.create(this, R.raw.btnsound1);


        // Writes gemz, still 0 here, under "gems", so the stored count restarts at 0 each time a
        // quiz screen opens. commit writes synchronously before onCreate continues.
        SharedPreferences sharedPreferences = getSharedPreferences("MyData", MODE_PRIVATE);
        Editor editor = sharedPreferences.edit();
        editor.putInt("gems", gemz);
        editor.commit();

        db = new DataBase(this);
        // Bundle.getInt returns 0 when "choice" is absent, and 0 matches none of the branches
        // below. getExtras() must return a bundle, so the launching intent has to carry extras.
        int choice = getIntent().getExtras().getInt("choice");


        // Choices 11, 22 and 33 pick the question set and the time limit: 60, 45 and 60 seconds.
        // Any other value loads no set, starts no timer and leaves level at 0, which
        // generateNumber treats as the 100-question case.
        if (choice == 11) {
            level = choice;


            db.getJuniorGk();
            if (timer != null)
                timer.cancel();
            // 60000 ms in total with a tick every 1000 ms. onTick refreshes textViewTime and
            // onFinish opens dialog 9.
            timer = new CounterClass(60000, 1000);
            timer.start();

        }
        if (choice == 22) {
            level = choice;
            db.getAverageGk();
            if (timer != null)
                timer.cancel();
            // This set gets 45 seconds instead of 60.
            timer = new CounterClass(45000, 1000);
            timer.start();

        }
        if (choice == 33) {
            level = choice;
            db.getMasterGk();
            if (timer != null)
                timer.cancel();
            timer = new CounterClass(60000, 1000);
            timer.start();

        }

        rtb = (RatingBar) this.findViewById(R.id.ratingBar);
        textViewTime = (TextView) findViewById(R.id.textView1);
        // Placeholder text until the countdown's first onTick replaces it. It reads one minute
        // even for the 45-second set.
        textViewTime.setText("00:01:00");


        // generateNumber depends on level, which is set only in the choice branches above, so this
        // call must stay after them.
        generateNumber();
        // Takes position 0 of the shuffled order and advances questionIndex to 1, so onClickSubmit
        // continues from position 1.
        num = questionOrder.get(questionIndex);
        questionIndex++;

        // Options are stored four per question. num = 7 gives optionBase 28, and buttons 0 to 3
        // show options 28 to 31.
        optionBase = num * 4;
        final TextView tv = (TextView) findViewById(R.id.textView);

        tv.setText(db.questions[num]);
        // Each pass handles one offset, o - optionBase from 0 to 3, and fills and wires the button
        // with the same number.
        for (int o = optionBase; o <= optionBase + 3; o++) {
            if (o - optionBase == 0) {
                // Final copies let the click listener capture this question's indices: finalO is
                // the absolute option index and finalOm the button position.
                final int finalQ = num;
                final int finalO = o;
                final int finalOm = o - optionBase;

                final Button btn0 = (Button) findViewById(R.id.button0);
                btn0.setText(db.options[o]);
                // Records which button holds the option whose text equals the stored answer. If no
                // option matches, correctPosition keeps its earlier value; if several match, the
                // last one in the loop wins.
                if (db.answers[finalQ].equals(db.options[finalO])) {
                    correctPosition = finalOm;
                }
                // setOnClickListener replaces any earlier listener, so only the listener from the
                // most recently loaded question reacts on this button.
                btn0.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        mp.start();

                        // Marks this button yellow and resets the other three to the plain border,
                        // so only the last tap stays highlighted. Tapping another option simply
                        // overwrites the selection fields.
                        btn0.setBackgroundResource(R.drawable.button_clickedyellow);
                        Button btn1 = (Button) findViewById(R.id.button1);
                        btn1.setBackgroundResource(R.drawable.button_border);
                        Button btn2 = (Button) findViewById(R.id.button2);
                        btn2.setBackgroundResource(R.drawable.button_border);
                        Button btn3 = (Button) findViewById(R.id.button3);
                        btn3.setBackgroundResource(R.drawable.button_border);

                        // These three values together identify the pick that onClickSubmit grades.
                        selectedOption = finalO;
                        selectedQuestion = finalQ;
                        selectedPosition = finalOm;
                        // Lets onClickSubmit grade instead of showing the selection prompt.
                        alert = 1;

                    }
                });

            }

            // Offsets 1 to 3 repeat the wiring for buttons 1 to 3; only the button id and the
            // position stored in selectedPosition differ.
            if (o - optionBase == 1) {
                final int finalQ = num;
                final int finalO = o;
                final int finalOm = o - optionBase;


                final Button btn1 = (Button) findViewById(R.id.button1);
                btn1.setText(db.options[o]);
                if (db.answers[finalQ].equals(db.options[finalO])) {
                    correctPosition = finalOm;
                }
                btn1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        mp.start();
                        btn1.setBackgroundResource(R.drawable.button_clickedyellow);
                        Button btn0 = (Button) findViewById(R.id.button0);
                        btn0.setBackgroundResource(R.drawable.button_border);
                        Button btn2 = (Button) findViewById(R.id.button2);
                        btn2.setBackgroundResource(R.drawable.button_border);
                        Button btn3 = (Button) findViewById(R.id.button3);
                        btn3.setBackgroundResource(R.drawable.button_border);

                        selectedOption = finalO;
                        selectedQuestion = finalQ;
                        selectedPosition = finalOm;
                        alert = 1;


                    }
                });
            }
            if (o - optionBase == 2) {
                final int finalQ = num;
                final int finalO = o;
                final int finalOm = o - optionBase;


                final Button btn2 = (Button) findViewById(R.id.button2);
                btn2.setText(db.options[o]);
                if (db.answers[finalQ].equals(db.options[finalO])) {
                    correctPosition = finalOm;
                }
                btn2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        mp.start();
                        btn2.setBackgroundResource(R.drawable.button_clickedyellow);
                        Button btn1 = (Button) findViewById(R.id.button1);
                        btn1.setBackgroundResource(R.drawable.button_border);
                        Button btn0 = (Button) findViewById(R.id.button0);
                        btn0.setBackgroundResource(R.drawable.button_border);
                        Button btn3 = (Button) findViewById(R.id.button3);
                        btn3.setBackgroundResource(R.drawable.button_border);

                        selectedOption = finalO;
                        selectedQuestion = finalQ;
                        selectedPosition = finalOm;
                        alert = 1;


                    }
                });
            }
            if (o - optionBase == 3) {
                final int finalQ = num;
                final int finalO = o;
                final int finalOm = o - optionBase;


                final Button btn3 = (Button) findViewById(R.id.button3);
                btn3.setText(db.options[o]);
                if (db.answers[finalQ].equals(db.options[finalO])) {
                    correctPosition = finalOm;
                }
                btn3.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        mp.start();
                        btn3.setBackgroundResource(R.drawable.button_clickedyellow);
                        Button btn1 = (Button) findViewById(R.id.button1);
                        btn1.setBackgroundResource(R.drawable.button_border);
                        Button btn2 = (Button) findViewById(R.id.button2);
                        btn2.setBackgroundResource(R.drawable.button_border);
                        Button btn0 = (Button) findViewById(R.id.button0);
                        btn0.setBackgroundResource(R.drawable.button_border);

                        selectedOption = finalO;
                        selectedQuestion = finalQ;
                        selectedPosition = finalOm;
                        alert = 1;


                    }
                });
            }
        }

    }

    /**
     * Fills questionOrder with the indices 0..199 for choice 11, or 0..99 for any other level, in
     * random order, so no question repeats within a run. questionOrder is appended to and never
     * cleared, so this must run only once per screen. Only positions 0 through 9 are ever read.
     */
    public void generateNumber() {

        if (level == 11) {
            for (int i = 0; i < 200; i++) {
                this.questionOrder.add(i);
            }
            // Collections.shuffle uses a default source of randomness, so each run gets a new
            // order.
            Collections.shuffle(this.questionOrder);
        } else {
            for (int i = 0; i < 100; i++) {
                this.questionOrder.add(i);
            }
            Collections.shuffle(this.questionOrder);
        }
    }


    /**
     * Handler for the submit button, which alternates between two phases. With check 0 it grades
     * the tapped option, paints the result, disables the options and relabels itself "Next". With
     * check 1 it clears the colours and either shows the next question or ends the run. Example:
     * tap button 2 and press Submit, and the button turns green or red and the label reads "Next";
     * press again and the next question appears under "Submit". While no option has been tapped,
     * dialog 0 appears instead.
     */
    public void onClickSubmit(View v) {

        mp.start();
        if (alert == 0) {
            this.ALERT_DIALOG = 0;
            // showDialog builds dialog 0 once through onCreateDialog and reuses that instance on
            // later presses.
            showDialog(ALERT_DIALOG);
        } else {


            if (check == 0) {
                // Exactly one of the four position blocks runs, chosen by the button tapped last.
                if (selectedPosition == 0) {
                    // Grading compares option text with the stored answer text. correctPosition is
                    // used only to show the right button after a miss.
                    if (db.answers[selectedQuestion].equals(db.options[selectedOption])) {

                        final Button btn0 = (Button) findViewById(R.id.button0);
                        btn0.setBackgroundResource(R.drawable.button_bordergreen);

                        correct++;
                        totalCorrect++;
                        // correct is reset only when it reaches 2, never on a wrong answer. Gems
                        // therefore come from every second correct answer overall, not from
                        // consecutive ones. Example: right, wrong, right earns the first gem on
                        // the third question. totalCorrect keeps the total for the score.
                        if (correct == 2) {
                            gemz++;
                            rtb.setRating(gemz);
                            correct = 0;


                            // Persists the new gem total immediately, overwriting the 0 written in
                            // onCreate.
                            SharedPreferences sharedPreferences = getSharedPreferences("MyData", MODE_PRIVATE);
                            Editor editor = sharedPreferences.edit();
                            editor.putInt("gems", gemz);
                            editor.commit();
                        }

                    } else {

                        // After a miss, the chosen button turns red and the button at
                        // correctPosition turns green.
                        final Button btn0 = (Button) findViewById(R.id.button0);
                        btn0.setBackgroundResource(R.drawable.button_borderred);

                        if (correctPosition == 0) {
                        }
                        if (correctPosition == 1) {
                            final Button btn1 = (Button) findViewById(R.id.button1);
                            btn1.setBackgroundResource(R.drawable.button_bordergreen);

                        }
                        if (correctPosition == 2) {

                            final Button btn2 = (Button) findViewById(R.id.button2);
                            btn2.setBackgroundResource(R.drawable.button_bordergreen);
                        }
                        if (correctPosition == 3) {

                            final Button btn3 = (Button) findViewById(R.id.button3);
                            btn3.setBackgroundResource(R.drawable.button_bordergreen);
                        }

                    }
                }

                // Positions 1 to 3 repeat the grading above for their own button.
                if (selectedPosition == 1) {
                    if (db.answers[selectedQuestion].equals(db.options[selectedOption])) {

                        final Button btn1 = (Button) findViewById(R.id.button1);
                        btn1.setBackgroundResource(R.drawable.button_bordergreen);

                        correct++;
                        totalCorrect++;
                        if (correct == 2) {
                            gemz++;
                            rtb.setRating(gemz);
                            correct = 0;


                            SharedPreferences sharedPreferences = getSharedPreferences("MyData", MODE_PRIVATE);
                            Editor editor = sharedPreferences.edit();
                            editor.putInt("gems", gemz);
                            editor.commit();
                        }

                    } else {

                        final Button btn1 = (Button) findViewById(R.id.button1);
                        btn1.setBackgroundResource(R.drawable.button_borderred);

                        if (correctPosition == 0) {
                            final Button btn0 = (Button) findViewById(R.id.button0);
                            btn0.setBackgroundResource(R.drawable.button_bordergreen);
                        }
                        if (correctPosition == 1) {

                        }
                        if (correctPosition == 2) {

                            final Button btn2 = (Button) findViewById(R.id.button2);
                            btn2.setBackgroundResource(R.drawable.button_bordergreen);
                        }
                        if (correctPosition == 3) {

                            final Button btn3 = (Button) findViewById(R.id.button3);
                            btn3.setBackgroundResource(R.drawable.button_bordergreen);
                        }

                    }
                }

                if (selectedPosition == 2) {
                    if (db.answers[selectedQuestion].equals(db.options[selectedOption])) {

                        final Button btn2 = (Button) findViewById(R.id.button2);
                        btn2.setBackgroundResource(R.drawable.button_bordergreen);

                        correct++;
                        totalCorrect++;
                        if (correct == 2) {
                            gemz++;
                            rtb.setRating(gemz);
                            correct = 0;


                            SharedPreferences sharedPreferences = getSharedPreferences("MyData", MODE_PRIVATE);
                            Editor editor = sharedPreferences.edit();
                            editor.putInt("gems", gemz);
                            editor.commit();
                        }

                    } else {

                        final Button btn2 = (Button) findViewById(R.id.button2);
                        btn2.setBackgroundResource(R.drawable.button_borderred);

                        if (correctPosition == 0) {
                            final Button btn0 = (Button) findViewById(R.id.button0);
                            btn0.setBackgroundResource(R.drawable.button_bordergreen);
                        }
                        if (correctPosition == 1) {
                            final Button btn1 = (Button) findViewById(R.id.button1);
                            btn1.setBackgroundResource(R.drawable.button_bordergreen);
                        }
                        if (correctPosition == 2) {

                        }
                        if (correctPosition == 3) {

                            final Button btn3 = (Button) findViewById(R.id.button3);
                            btn3.setBackgroundResource(R.drawable.button_bordergreen);
                        }

                    }
                }

                if (selectedPosition == 3) {
                    if (db.answers[selectedQuestion].equals(db.options[selectedOption])) {

                        final Button btn3 = (Button) findViewById(R.id.button3);
                        btn3.setBackgroundResource(R.drawable.button_bordergreen);

                        correct++;
                        totalCorrect++;
                        if (correct == 2) {
                            gemz++;
                            rtb.setRating(gemz);
                            correct = 0;


                            SharedPreferences sharedPreferences = getSharedPreferences("MyData", MODE_PRIVATE);
                            Editor editor = sharedPreferences.edit();
                            editor.putInt("gems", gemz);
                            editor.commit();
                        }

                    } else {

                        final Button btn3 = (Button) findViewById(R.id.button3);
                        btn3.setBackgroundResource(R.drawable.button_borderred);

                        if (correctPosition == 0) {
                            final Button btn0 = (Button) findViewById(R.id.button0);
                            btn0.setBackgroundResource(R.drawable.button_bordergreen);
                        }
                        if (correctPosition == 1) {
                            final Button btn1 = (Button) findViewById(R.id.button1);
                            btn1.setBackgroundResource(R.drawable.button_bordergreen);
                        }
                        if (correctPosition == 2) {
                            final Button btn2 = (Button) findViewById(R.id.button2);
                            btn2.setBackgroundResource(R.drawable.button_bordergreen);
                        }
                        if (correctPosition == 3) {
                        }

                    }
                }

                // Disabling the options stops another tap from changing the selection after
                // grading. The listeners stay attached until the next question replaces them.
                final Button btn0 = (Button) findViewById(R.id.button0);
                btn0.setEnabled(false);
                Button btn1 = (Button) findViewById(R.id.button1);
                btn1.setEnabled(false);
                Button btn2 = (Button) findViewById(R.id.button2);
                btn2.setEnabled(false);
                Button btn3 = (Button) findViewById(R.id.button3);
                btn3.setEnabled(false);
                // textView2 shows the running total after each graded answer and is not cleared
                // between questions.
                TextView tv1 = (TextView) findViewById(R.id.textView2);
                // The score is the running total, totalCorrect, always shown over 10.
                tv1.setText(" Your Score " + totalCorrect + "/10");

                // The "Next" label and check = 1 make the following press run the advance branch.
                final Button sbmt = (Button) findViewById(R.id.sbmbtn);
                sbmt.setText("Next");
                check = 1;

            } else {


                // Re-enables the options and clears the green, red and yellow backgrounds left
                // from the graded question.
                final Button btn0 = (Button) findViewById(R.id.button0);
                btn0.setEnabled(true);
                btn0.setBackgroundResource(R.drawable.button_border);

                Button btn1 = (Button) findViewById(R.id.button1);
                btn1.setEnabled(true);
                btn1.setBackgroundResource(R.drawable.button_border);
                Button btn2 = (Button) findViewById(R.id.button2);
                btn2.setEnabled(true);
                btn2.setBackgroundResource(R.drawable.button_border);
                Button btn3 = (Button) findViewById(R.id.button3);
                btn3.setEnabled(true);
                btn3.setBackgroundResource(R.drawable.button_border);
                // The next index is drawn before the limit check. On the press that makes
                // questionIndex reach 11, the drawn index is not displayed and the submission
                // dialog opens instead. Displayed questions therefore come from positions 0 to 9
                // of questionOrder.
                num = questionOrder.get(questionIndex);
                questionIndex++;
                // Cancelling here stops onFinish from opening the time-over dialog while the
                // submission dialogs are on screen.
                if (questionIndex > 10) {
                    if (timer != null)
                        timer.cancel();
                    this.ALERT_DIALOG = 10;
                    showDialog(ALERT_DIALOG);
                } else {
                    // Loads the next question the same way onCreate does, replacing the text and
                    // listeners on all four buttons.
                    optionBase = num * 4;
                    TextView tv = (TextView) findViewById(R.id.textView);
                    tv.setText(db.questions[num]);
                    for (int o = optionBase; o <= optionBase + 3; o++) {

                        if (o - optionBase == 0) {
                            final int finalQ = num;
                            final int finalO = o;
                            final int finalOm = o - optionBase;


                            final Button btn01 = (Button) findViewById(R.id.button0);
                            btn01.setText(db.options[o]);
                            if (db.answers[finalQ].equals(db.options[finalO])) {
                                correctPosition = finalOm;
                            }
                            btn01.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    // These listeners match the ones in onCreate, except that they
                                    // set the highlight before playing the sound.
                                    btn01.setBackgroundResource(R.drawable.button_clickedyellow);
                                    mp.start();

                                    Button btn1 = (Button) findViewById(R.id.button1);
                                    btn1.setBackgroundResource(R.drawable.button_border);
                                    Button btn2 = (Button) findViewById(R.id.button2);
                                    btn2.setBackgroundResource(R.drawable.button_border);
                                    Button btn3 = (Button) findViewById(R.id.button3);
                                    btn3.setBackgroundResource(R.drawable.button_border);

                                    selectedOption = finalO;
                                    selectedQuestion = finalQ;
                                    selectedPosition = finalOm;
                                    alert = 1;

                                }
                            });

                        }

                        if (o - optionBase == 1) {
                            final int finalQ = num;
                            final int finalO = o;
                            final int finalOm = o - optionBase;


                            final Button btn11 = (Button) findViewById(R.id.button1);
                            btn11.setText(db.options[o]);
                            if (db.answers[finalQ].equals(db.options[finalO])) {
                                correctPosition = finalOm;
                            }
                            btn11.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    btn11.setBackgroundResource(R.drawable.button_clickedyellow);
                                    mp.start();

                                    Button btn0 = (Button) findViewById(R.id.button0);
                                    btn0.setBackgroundResource(R.drawable.button_border);
                                    Button btn2 = (Button) findViewById(R.id.button2);
                                    btn2.setBackgroundResource(R.drawable.button_border);
                                    Button btn3 = (Button) findViewById(R.id.button3);
                                    btn3.setBackgroundResource(R.drawable.button_border);

                                    selectedOption = finalO;
                                    selectedQuestion = finalQ;
                                    selectedPosition = finalOm;
                                    alert = 1;


                                }
                            });
                        }
                        if (o - optionBase == 2) {
                            final int finalQ = num;
                            final int finalO = o;
                            final int finalOm = o - optionBase;


                            final Button btn21 = (Button) findViewById(R.id.button2);
                            btn21.setText(db.options[o]);
                            if (db.answers[finalQ].equals(db.options[finalO])) {
                                correctPosition = finalOm;
                            }
                            btn21.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    btn21.setBackgroundResource(R.drawable.button_clickedyellow);
                                    mp.start();
                                    Button btn1 = (Button) findViewById(R.id.button1);
                                    btn1.setBackgroundResource(R.drawable.button_border);
                                    Button btn0 = (Button) findViewById(R.id.button0);
                                    btn0.setBackgroundResource(R.drawable.button_border);
                                    Button btn3 = (Button) findViewById(R.id.button3);
                                    btn3.setBackgroundResource(R.drawable.button_border);

                                    selectedOption = finalO;
                                    selectedQuestion = finalQ;
                                    selectedPosition = finalOm;
                                    alert = 1;


                                }
                            });
                        }
                        if (o - optionBase == 3) {
                            final int finalQ = num;
                            final int finalO = o;
                            final int finalOm = o - optionBase;


                            final Button btn31 = (Button) findViewById(R.id.button3);
                            btn31.setText(db.options[o]);
                            if (db.answers[finalQ].equals(db.options[finalO])) {
                                correctPosition = finalOm;
                            }
                            btn31.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View view) {
                                    btn31.setBackgroundResource(R.drawable.button_clickedyellow);
                                    mp.start();
                                    Button btn1 = (Button) findViewById(R.id.button1);
                                    btn1.setBackgroundResource(R.drawable.button_border);
                                    Button btn2 = (Button) findViewById(R.id.button2);
                                    btn2.setBackgroundResource(R.drawable.button_border);
                                    Button btn0 = (Button) findViewById(R.id.button0);
                                    btn0.setBackgroundResource(R.drawable.button_border);

                                    selectedOption = finalO;
                                    selectedQuestion = finalQ;
                                    selectedPosition = finalOm;
                                    alert = 1;


                                }
                            });
                        }
                    }
                    // Returns to the grading phase with no selection. With check and alert both 0,
                    // the next press shows the prompt until an option is tapped.
                    Button sbmt = (Button) findViewById(R.id.sbmbtn);
                    sbmt.setText("Submit");
                    check = 0;
                    alert = 0;
                }
            }
        }
    }

    /**
     * Called by Activity.showDialog the first time each id is shown; later calls with the same id
     * reuse the dialog built here without calling this method again. The branches test the field
     * ALERT_DIALOG, which callers set to the same value they pass as id. Text built from
     * totalCorrect is fixed when a dialog is first created. Every dialog is non-cancelable, so
     * only its button closes it.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;


        if (this.ALERT_DIALOG == 100) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
            builder.setMessage("Your Score " + totalCorrect + "/10").setTitle("Result").setIcon(R.drawable.backbutton).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                    startActivity(categoryIntent);
                    finish();

                }
            });
            dialog = builder.create();
        }
        // Time-over dialog, opened by CounterClass.onFinish.
        if (this.ALERT_DIALOG == 9) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
            builder.setMessage("Time is Over").setTitle("Time").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // MyData1 is a separate preference file from MyData. getInt returns -1 when
                    // "unlockavgmstr11" has never been written there.
                    SharedPreferences sharedPreferencesavgmstrLk = getSharedPreferences("MyData1", MODE_PRIVATE);
                    int unlockavgmstr11 = sharedPreferencesavgmstrLk.getInt("unlockavgmstr11", -1);

                    // Any value other than 5 moves on to dialog 55, which weighs the gems; 5
                    // returns straight to the category screen.
                    if (unlockavgmstr11 != 5) {
                        ALERT_DIALOG = 55;
                        // ALERT_DIALOG is reassigned before showDialog because onCreateDialog
                        // reads the field when it builds id 55.
                        showDialog(ALERT_DIALOG);
                    } else {
                        Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                        startActivity(categoryIntent);
                        if (interstitial.isLoaded()) {
                            // The interstitial is shown after the category screen has been started
                            // and before this activity finishes.
                            interstitial.show();
                        }

                        finish();
                    }

                }
            });
            dialog = builder.create();
        }
        // Gem settlement after the time runs out. It follows the same decision tree that dialog 2
        // uses after the tenth question, without dialog 2's first check on "unlockavgmstr11".
        if (this.ALERT_DIALOG == 55) {

            SharedPreferences sharedPreferencesavgLk = getSharedPreferences("MyData1", MODE_PRIVATE);
            // Reads "unlockavgnbr11" from MyData1, or -1 when it is absent.
            int unlockavgnbr11 = sharedPreferencesavgLk.getInt("unlockavgnbr11", -1);

            // A stored 4 with level 11 or 22 takes this branch. Level 33, or any other stored
            // value, goes to the else branch below.
            if (unlockavgnbr11 == 4 && level != 33) {

                // Fewer than 4 gems. A gem takes two correct answers, so 4 gems need at least 8
                // correct: 7 correct gives 3 gems and lands here.
                if (gemz <= 3) {

                    // Level 11 shows only the score here, and level 22 shows the shortfall.
                    if (level == 11) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                        builder.setMessage(" Your Score " + totalCorrect + "/10").setTitle("Rsult").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                startActivity(categoryIntent);

                                if (interstitial.isLoaded()) {
                                    interstitial.show();
                                }

                                finish();

                            }
                        });
                        dialog = builder.create();
                    }
                    if (level == 22) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                        builder.setMessage("Insufficient Gems to Unlock next Category You Require atleast 4 Gems ").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                startActivity(categoryIntent);

                                if (interstitial.isLoaded()) {
                                    interstitial.show();
                                }

                                finish();
                            }
                        });
                        dialog = builder.create();
                    }


                } else {

                    // At least 4 gems: the level decides which unlock value is stored and which
                    // message appears.
                    if (level == 11) {

                        // The unlock value is written while the dialog is being built, so it is
                        // stored before the user presses OK.
                        unlockavgnbr = 4;

                        SharedPreferences sharedPreferencesavg1 = getSharedPreferences("MyData", MODE_PRIVATE);
                        Editor editoravg = sharedPreferencesavg1.edit();
                        editoravg.putInt("unlockavgnbr1", unlockavgnbr);
                        editoravg.commit();

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                        builder.setMessage("You Secured sufficient Gems to Unlock Average Category").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                startActivity(categoryIntent);


                                if (interstitial.isLoaded()) {
                                    interstitial.show();
                                }

                                finish();
                                // Here dialog is the DialogInterface parameter of onClick, which
                                // shadows the local dialog of onCreateDialog.
                                dialog.dismiss();
                            }
                        });
                        dialog = builder.create();
                    }
                    // Level 22 stores 5 under "unlockmstrnbr1" in MyData instead.
                    if (level == 22) {
                        unlockmstrnbr = 5;

                        SharedPreferences sharedPreferencesmstr1 = getSharedPreferences("MyData", MODE_PRIVATE);
                        Editor editormstr = sharedPreferencesmstr1.edit();
                        editormstr.putInt("unlockmstrnbr1", unlockmstrnbr);
                        editormstr.commit();

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                        builder.setMessage("You Secured Sufficient Gems to Unlock Master Category").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                startActivity(categoryIntent);
                                finish();
                            }
                        });
                        dialog = builder.create();
                    }

                }


            } else {

                // Reached when "unlockavgnbr11" is not 4 or the level is 33. With 3 or fewer gems,
                // every level gets the same shortfall message and nothing is stored.
                if (gemz <= 3) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                    builder.setMessage("You Secured Insufficient Gems to Unlock next Category You Require atleast 4 Gems ").setTitle("Rsult").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                            startActivity(categoryIntent);

                            if (interstitial.isLoaded()) {
                                interstitial.show();
                            }

                            finish();
                        }
                    });
                    dialog = builder.create();


                } else {

                    // With 4 or more gems, the messages and stored values match the branch above
                    // for levels 11 and 22.
                    if (level == 11) {

                        unlockavgnbr = 4;

                        SharedPreferences sharedPreferencesavg1 = getSharedPreferences("MyData", MODE_PRIVATE);
                        Editor editoravg = sharedPreferencesavg1.edit();
                        editoravg.putInt("unlockavgnbr1", unlockavgnbr);
                        editoravg.commit();

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                        builder.setMessage("You Secured sufficient Gems to Unlock Average Category").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                startActivity(categoryIntent);
                                if (interstitial.isLoaded()) {
                                    interstitial.show();
                                }

                                finish();
                                dialog.dismiss();
                            }
                        });
                        dialog = builder.create();
                    }
                    if (level == 22) {
                        unlockmstrnbr = 5;

                        SharedPreferences sharedPreferencesmstr1 = getSharedPreferences("MyData", MODE_PRIVATE);
                        Editor editormstr = sharedPreferencesmstr1.edit();
                        editormstr.putInt("unlockmstrnbr1", unlockmstrnbr);
                        editormstr.commit();

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                        builder.setMessage("You Secured sufficient Gems to Unlock Master Category").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                startActivity(categoryIntent);
                                if (interstitial.isLoaded()) {
                                    interstitial.show();
                                }

                                finish();
                            }
                        });
                        dialog = builder.create();
                    }
                    // Reached for choice 33 only with 4 or more gems, whatever "unlockavgnbr11"
                    // holds. OK only dismisses, leaving the user on this screen.
                    if (level == 33) {

                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                        builder.setMessage("You fineshed the General Knowledge Quiz You are out of crowed now ").setTitle("Congratulation").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });
                        dialog = builder.create();
                    }
                }
            }
        }
        // Dialogs 0, 10 and 2 also require the id argument to equal the field.
        if (id == ALERT_DIALOG) {
            if (this.ALERT_DIALOG == 0) {
                // Selection prompt from onClickSubmit. OK only dismisses it and leaves the quiz
                // where it was.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                builder.setMessage("Please Select the Option").setTitle("Caution").setIcon(R.drawable.backbutton).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                });
                dialog = builder.create();
            }
            // Shown once questionIndex passes 10. "Submit" moves on to dialog 2, which holds the
            // result.
            if (this.ALERT_DIALOG == 10) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                builder.setMessage("You attempted all questions").setTitle("Submit Your Quiz for Result").setIcon(R.drawable.backbutton).setCancelable(false).setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        ALERT_DIALOG = 2;
                        showDialog(ALERT_DIALOG);

                    }
                });
                dialog = builder.create();
            }
            if (this.ALERT_DIALOG == 2) {



                    // A stored "unlockavgmstr11" of 5 in MyData1 skips all gem handling and shows
                    // only the score.
                    SharedPreferences sharedPreferencesavgmstrLk = getSharedPreferences("MyData1", MODE_PRIVATE);
                    int unlockavgmstr11 = sharedPreferencesavgmstrLk.getInt("unlockavgmstr11", -1);

                    if (unlockavgmstr11 == 5) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                        builder.setMessage(" Your Score " + totalCorrect + "/10").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancels the countdown before leaving; onClickSubmit has already
                                // cancelled it once questionIndex passed 10.
                                if (timer != null)
                                    timer.cancel();
                                Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                startActivity(categoryIntent);
                                if (interstitial.isLoaded()) {
                                    interstitial.show();
                                }

                                finish();


                            }
                        });
                        dialog = builder.create();
                    } else {

                        // Otherwise the same gem tree as dialog 55 decides the message and any
                        // unlock value written.
                        SharedPreferences sharedPreferencesavgLk = getSharedPreferences("MyData1", MODE_PRIVATE);
                        int unlockavgnbr11 = sharedPreferencesavgLk.getInt("unlockavgnbr11", -1);

                        if (unlockavgnbr11 == 4 && level != 33) {

                            // With gemz at most 3, the level picks between a plain score for 11
                            // and a shortfall message for 22, and no preference is written.
                            if (gemz <= 3) {

                                if (level == 11) {
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                                    builder.setMessage(" Your Score " + totalCorrect + "/10").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                            startActivity(categoryIntent);
                                            if (interstitial.isLoaded()) {
                                                interstitial.show();
                                            }

                                            finish();

                                        }
                                    });
                                    dialog = builder.create();
                                }
                                if (level == 22) {
                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                                    builder.setMessage("Insufficient Gems to Unlock next Category You Required atleast 4 Gems ").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                            startActivity(categoryIntent);
                                            finish();
                                        }
                                    });
                                    dialog = builder.create();
                                }


                            } else {

                                // With 4 or more gems, level 11 stores 4 under "unlockavgnbr1" and
                                // level 22 stores 5 under "unlockmstrnbr1", both in MyData, as
                                // soon as the dialog is built.
                                if (level == 11) {

                                    unlockavgnbr = 4;

                                    SharedPreferences sharedPreferencesavg1 = getSharedPreferences("MyData", MODE_PRIVATE);
                                    Editor editoravg = sharedPreferencesavg1.edit();
                                    editoravg.putInt("unlockavgnbr1", unlockavgnbr);
                                    editoravg.commit();

                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                                    builder.setMessage("You Secured Sufficient Gems to Unlock Average Category").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                            startActivity(categoryIntent);

                                            finish();
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog = builder.create();
                                }
                                if (level == 22) {
                                    unlockmstrnbr = 5;

                                    SharedPreferences sharedPreferencesmstr1 = getSharedPreferences("MyData", MODE_PRIVATE);
                                    Editor editormstr = sharedPreferencesmstr1.edit();
                                    editormstr.putInt("unlockmstrnbr1", unlockmstrnbr);
                                    editormstr.commit();

                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                                    builder.setMessage("You Secured sufficient Gems to Unlock Master Category").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                            startActivity(categoryIntent);
                                            finish();
                                        }
                                    });
                                    dialog = builder.create();
                                }

                            }


                        } else {

                            // The stored value is not 4, or the level is 33, so the gem count
                            // alone decides between the shortfall message and the per-level
                            // unlock.
                            if (gemz <= 3) {
                                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                                builder.setMessage("You Secured insufficient Gems to Unlock next Category You Require atleast 4 Gems ").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                        startActivity(categoryIntent);

                                        if (interstitial.isLoaded()) {
                                            interstitial.show();
                                        }
                                        finish();

                                    }
                                });
                                dialog = builder.create();


                            } else {

                                if (level == 11) {

                                    unlockavgnbr = 4;

                                    SharedPreferences sharedPreferencesavg1 = getSharedPreferences("MyData", MODE_PRIVATE);
                                    Editor editoravg = sharedPreferencesavg1.edit();
                                    editoravg.putInt("unlockavgnbr1", unlockavgnbr);
                                    editoravg.commit();

                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                                    builder.setMessage("You Secured sufficient Gems to Unlock Average Category").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                            startActivity(categoryIntent);

                                            if (interstitial.isLoaded()) {
                                                interstitial.show();
                                            }

                                            finish();
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog = builder.create();
                                }
                                if (level == 22) {
                                    unlockmstrnbr = 5;

                                    SharedPreferences sharedPreferencesmstr1 = getSharedPreferences("MyData", MODE_PRIVATE);
                                    Editor editormstr = sharedPreferencesmstr1.edit();
                                    editormstr.putInt("unlockmstrnbr1", unlockmstrnbr);
                                    editormstr.commit();

                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                                    builder.setMessage("You Secured Sufficient Gems to Unlock Master Category").setTitle("Result").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
                                            startActivity(categoryIntent);
                                            if (interstitial.isLoaded()) {
                                                interstitial.show();
                                            }

                                            finish();
                                        }
                                    });
                                    dialog = builder.create();
                                }
                                if (level == 33) {

                                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyTheme);
                                    builder.setMessage("You fineshed the General Knowledge Quiz You are out of crowed now ").setTitle("Congratulation").setIcon(R.drawable.lokmstr).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                        }
                                    });
                                    dialog = builder.create();
                                }
                            }
                        }


                    }



                }

        }


        // When no branch has built a dialog, the base Activity implementation is asked for one.
        if (dialog == null)
            dialog = super.onCreateDialog(id);

        // Clears the window background so the MyTheme dialog draws over a transparent frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return dialog;


    }

    /**
     * Leaves for the category screen. Cancelling the timer first keeps onFinish from opening
     * dialog 9 after the screen has gone.
     */
    public void onClickBack(View v) {
        if (timer != null)
            timer.cancel();
        mp.start();
        Intent categoryIntent = new Intent(Heart1.this, Catgrz1.class);
        startActivity(categoryIntent);

        finish();
    }

    /**
     * Returns to MainCatgrz. FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing
     * MainCatgrz in the task. The interstitial is shown only if it has loaded.
     */
    public void onClickBackHome(View v) {
        if (timer != null)
            timer.cancel();
        mp.start();
        Intent intent = new Intent(this, MainCatgrz.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (interstitial.isLoaded()) {
            interstitial.show();
        }

        finish();
    }

    // a second back press within 3 seconds leaves the quiz
    public void onBackPressed() {
        // First press: warn, arm the exit and start the three-second reset.
        if (this.backCount == 2) {
            Toast.makeText(getBaseContext(), "press again to exit", Toast.LENGTH_SHORT).show();
            this.backCount = 0;
            new ResetThread().start();
        } else if (this.backCount == 0) {
            if (timer != null)
                timer.cancel();
            super.onBackPressed();
        }
    }

    /**
     * Background thread that restores backCount to 2 after 3000 ms, which closes the double-press
     * window. Each warning press starts a new one.
     */
    class ResetThread extends Thread {
        public void run() {
            try {
                Thread.sleep(3000);
                backCount = 2;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Countdown bound to this activity: onTick shows the remaining time each second and onFinish
     * opens the time-over dialog. CountDownTimer delivers both callbacks on the thread that
     * created it, here the main thread, so they can update views directly.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public class CounterClass extends CountDownTimer {

        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void onTick(long millisUntilFinished) {

            // Splits the remaining milliseconds into hours, the minutes left after whole hours,
            // and the seconds left after whole minutes. Example: 45000 ms gives 0, 0 and 45, shown
            // as "00:00:45"; 60000 ms gives "00:01:00".
            String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            // Also writes each value to standard output, which appears in the device log.
            System.out.println(hms);

            textViewTime.setText(hms);

        }

        @Override
        public void onFinish() {
            // The final display uses a different format from the ticks.
            textViewTime.setText("00.00");

            // Dialog 9 starts the time-over path, which continues to dialog 55 unless
            // "unlockavgmstr11" holds 5.
            ALERT_DIALOG = 9;
            showDialog(ALERT_DIALOG);

        }
    }

    /**
     * Releases the sound player when the activity is destroyed; mp must not be started after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }
}
