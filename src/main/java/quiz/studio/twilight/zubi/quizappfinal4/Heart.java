/*
 * Runs one timed round of ten multiple-choice questions. onCreate reads the "choice" extra, calls
 * the matching DataBase method, starts a countdown and shows the first question from a shuffled
 * order; after that, questions, options and answers are read from db. Each option button's
 * listener only records the pick. onClickSubmit then toggles between grading that pick and loading
 * the next question, using the alert and check fields as a two-step state. Before each showDialog
 * call the shared ALERT_DIALOG field is set to tell onCreateDialog which dialog to build. The
 * final result dialog decides unlock messages from the gem count and saved preferences, then
 * returns to Catgrz.
 */
package quiz.studio.twilight.zubi.quizappfinal4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class Heart extends Activity {
	/**
	 * Picks the branch in onCreateDialog and is set just before each showDialog call;
	 * onCreateDialog sets it to 99 after building, so the values 0, 2, 9 and 10 only match during
	 * that one call.
	 */
	public int ALERT_DIALOG;
	public Button sbmt;
	/**
	 * Index of the question on screen, taken from questionOrder; its four options are
	 * db.options[num*4] through db.options[num*4+3].
	 */
	public int num;
	/**
	 * Position 0 to 3 of the tapped option button; set by the option listeners and read on submit
	 * to choose which button turns green or red.
	 */
	public int selectedButton;
	/**
	 * Position of the button whose text equals db.answers[num], found while the buttons are
	 * filled; if no option text matches, it keeps the value from the previous question.
	 */
	public int correctButton;
	public Button btn0;
	public Button btn1;
	public Button btn2;
	public Button btn3;
	DataBase db;
	/**
	 * Question index captured by the tapped listener; submit grades by comparing
	 * db.answers[selectedQuestion] with db.options[selectedOption].
	 */
	public int selectedQuestion;
	/**
	 * Absolute index into db.options (num*4 plus the position), not the button position.
	 */
	public int selectedOption;
	/**
	 * First option index of the current question, e.g. num 7 gives optionBase 28 and options 28 to
	 * 31.
	 */
	public int optionBase;
	MediaPlayer mp;
	/**
	 * Filled with 0..99 and shuffled by generateNumber; questionIndex is the next slot to read, so
	 * it also counts questions shown.
	 */
	ArrayList<Integer> questionOrder = new ArrayList<Integer>();
	public int questionIndex = 0;
	/**
	 * Stays 0 until an option is tapped for the current question; a submit while it is 0 shows the
	 * "select an option" dialog instead of grading.
	 */
	public int alert = 0;
	/**
	 * Gems earned in this round, starting at 0; shown as the rating bar value and saved under
	 * "gems" in "MyData".
	 */
	public int gemz = 0;
	/**
	 * 2 means the next back press only warns and 0 means it leaves; volatile because
	 * BackPressResetThread writes it from another thread.
	 */
	public volatile int backCount = 2;
	/**
	 * 0 means the submit button grades the pick; 1 means it loads the next question.
	 */
	public int check = 0;
	public int Count = 0;
	/**
	 * Correct answers since the last gem, so it is 0 or 1 between submits.
	 */
	public int correct = 0;
	/**
	 * The chosen level, 1 to 3, or 0 when the extra held any other value.
	 */
	public int level;
	/**
	 * Value written under "unlockavgnbr" in "MyData" when level 1 ends with enough gems;
	 * unlockmstrnbr does the same for level 2.
	 */
	public int unlockavgnbr;
	public int unlockmstrnbr;
	public int totalCorrect = 0;
	TextView textViewTime;
	CounterClass timer;
	private boolean timerHasStarted = false;
	RatingBar rtb;
	TextView tv;
	/**
	 * Shown, if it has finished loading, as the activity leaves for another screen.
	 */
	public InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_heart);
		//// Interstitial ////
		interstitial = new InterstitialAd(this);
		// Insert the Ad Unit ID
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		adView.loadAd(adRequest);
		interstitial.loadAd(adRequest);
		//// Interstitial ////
		mp = MediaPlayer.create(this, R.raw.btnsound1);

		// Writes the gem count, still 0 here, under "gems", so the stored value restarts at zero
		// every time a round begins.
		SharedPreferences sharedPreferences = this.getSharedPreferences(
				"MyData", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("gems", gemz);
		editor.commit();

		// Create a DB object that gives access to the database
		db = new DataBase(this);

		{// choice of levels

			// Choice 1 and 3 get 60 seconds and choice 2 gets 45. Any other value loads no
			// question set, starts no timer and leaves level at 0, which the result dialog relies
			// on to pick its message.
			int choice = getIntent().getExtras().getInt("choice");
			if (choice == 1) {
				level = choice;
				db.getJuniorMath();
				if (timer != null) {
					timer.cancel();
				}
				// 60000 ms counted down in 1000 ms steps; each tick rewrites textViewTime, and
				// onFinish raises the time-over dialog.
				timer = new CounterClass(60000, 1000);
				timer.start();

			}
			if (choice == 2) {
				level = choice;
				db.getAverageMath();

				if (timer != null) {
					timer.cancel();
				}
				// 45 seconds for this level; the same one-second tick interval.
				timer = new CounterClass(45000, 1000);
				timer.start();

			}
			if (choice == 3) {
				level = choice;
				db.getMasterMath();
				if (timer != null) {
					timer.cancel();
				}
				timer = new CounterClass(60000, 1000);
				timer.start();

			}
		}

		rtb = (RatingBar) findViewById(R.id.ratingBar);
		textViewTime = (TextView) findViewById(R.id.textView1);

		// Placeholder text only; the first tick replaces it with the real remaining time, e.g.
		// "00:00:45" for level 2.
		textViewTime.setText("00:01:00");

		// Choose a random question
		generateNumber();
		// The first shuffled slot becomes the first question, and questionIndex moves to 1.
		num = questionOrder.get(questionIndex);
		questionIndex++;

		// Set the options base, so the listener function can get the options
		optionBase = num * 4;

		// set the question text
		TextView tv = (TextView) findViewById(R.id.textView);
		// db.questions must have an entry for every index 0..99 that generateNumber can produce.
		tv.setText(db.questions[num]);

		// set the option texts and assign each one to Button objects
		for (int o = optionBase; o <= optionBase + 3; o++) {

			// set the text of each of the option buttons to the correct options

			if (o - optionBase == 0) {
				// Final copies let the listener keep this question's values after num changes;
				// finalOM0 is button position 0.
				final int finalQ0 = num;
				final int finalO0 = o;
				final int finalOM0 = o - optionBase;
				final Button btn0 = (Button) findViewById(R.id.button0);

				btn0.setText(db.options[o]);
				// Compared by string equality. If two options both equal the answer, the later
				// button wins because a later branch overwrites correctButton.
				if (db.answers[finalQ0].equals(db.options[finalO0])) {
					correctButton = finalOM0;
				}

				// set the listener for the option button

				btn0.setOnClickListener(new View.OnClickListener() {
					// A tap only highlights and records the pick; grading waits for submit. The
					// other three buttons are reset to the plain border so only one stays yellow.
					public void onClick(View v) {
						mp.start();
						btn0.setBackgroundResource(R.drawable.button_clickedyellow);
						final Button btn1 = (Button) findViewById(R.id.button1);
						btn1.setBackgroundResource(R.drawable.button_border);
						final Button btn2 = (Button) findViewById(R.id.button2);
						btn2.setBackgroundResource(R.drawable.button_border);
						final Button btn3 = (Button) findViewById(R.id.button3);
						btn3.setBackgroundResource(R.drawable.button_border);

						selectedOption = finalO0;
						selectedQuestion = finalQ0;
						selectedButton = finalOM0;
						// Opens the grading path in onClickSubmit for this question.
						alert = 1;

					}
				});

			}

			// Same pattern as position 0, bound to button1 with position 1.
			if (o - optionBase == 1) {
				final int finalQ1 = num;
				final int finalO1 = o;
				final int finalOM1 = o - optionBase;
				final Button btn1 = (Button) findViewById(R.id.button1);
				btn1.setText(db.options[o]);
				if (db.answers[finalQ1].equals(db.options[finalO1])) {
					correctButton = finalOM1;
				}

				// set the listener for the option button

				btn1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mp.start();
						btn1.setBackgroundResource(R.drawable.button_clickedyellow);
						final Button btn0 = (Button) findViewById(R.id.button0);
						btn0.setBackgroundResource(R.drawable.button_border);
						final Button btn2 = (Button) findViewById(R.id.button2);
						btn2.setBackgroundResource(R.drawable.button_border);
						final Button btn3 = (Button) findViewById(R.id.button3);
						btn3.setBackgroundResource(R.drawable.button_border);

						selectedOption = finalO1;
						selectedQuestion = finalQ1;
						selectedButton = finalOM1;
						alert = 1;
					}
				});

			}

			// Same pattern, bound to button2 with position 2.
			if (o - optionBase == 2) {
				final int finalQ2 = num;
				final int finalO2 = o;
				final int finalOM2 = o - optionBase;
				final Button btn2 = (Button) findViewById(R.id.button2);
				btn2.setText(db.options[o]);
				if (db.answers[finalQ2].equals(db.options[finalO2])) {
					correctButton = finalOM2;
				}

				// set the listener for the option button

				btn2.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mp.start();
						btn2.setBackgroundResource(R.drawable.button_clickedyellow);
						final Button btn1 = (Button) findViewById(R.id.button1);
						btn1.setBackgroundResource(R.drawable.button_border);
						final Button btn0 = (Button) findViewById(R.id.button0);
						btn0.setBackgroundResource(R.drawable.button_border);
						final Button btn3 = (Button) findViewById(R.id.button3);
						btn3.setBackgroundResource(R.drawable.button_border);

						selectedOption = finalO2;
						selectedQuestion = finalQ2;
						selectedButton = finalOM2;
						alert = 1;
					}
				});

			}

			// Same pattern, bound to button3 with position 3.
			if (o - optionBase == 3) {
				final int finalQ3 = num;
				final int finalO3 = o;
				final int finalOM3 = o - optionBase;
				final Button btn3 = (Button) findViewById(R.id.button3);

				btn3.setText(db.options[o]);
				if (db.answers[finalQ3].equals(db.options[finalO3])) {
					correctButton = finalOM3;
				}

				// set the listener for the option button

				btn3.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						mp.start();
						btn3.setBackgroundResource(R.drawable.button_clickedyellow);
						final Button btn1 = (Button) findViewById(R.id.button1);
						btn1.setBackgroundResource(R.drawable.button_border);
						final Button btn2 = (Button) findViewById(R.id.button2);
						btn2.setBackgroundResource(R.drawable.button_border);
						final Button btn0 = (Button) findViewById(R.id.button0);
						btn0.setBackgroundResource(R.drawable.button_border);

						selectedOption = finalO3;
						selectedQuestion = finalQ3;
						selectedButton = finalOM3;
						alert = 1;
					}
				});

			}
		}
	}

	/**
	 * Called once per onCreate, so the list holds exactly 100 distinct indexes in random order. A
	 * round reads at most 11 of them: the first in onCreate and one on each of ten Next presses,
	 * the last of which only ends the round.
	 */
	public void generateNumber() {
		for (int i = 0; i < 100; i++) {
			questionOrder.add(i);
		}
		Collections.shuffle(questionOrder);
	}

	/**
	 * Handles the submit/Next button in three cases: nothing picked (caution dialog), check 0
	 * (grade and switch to Next), or check 1 (load the next question or end the round).
	 */
	public void onClickSubmit(View v) {
		mp.start();

		if (alert == 0) {
			ALERT_DIALOG = 0;
			// Grading state is left unchanged, so the player can pick and press again after
			// dismissing.
			showDialog(ALERT_DIALOG);

		}

		else if (check == 0) {

			// Each of the four blocks handles one picked position. Correctness comes from
			// comparing the answer text with the picked option's text; correctButton is only used
			// to mark the right button after a miss.
			if (selectedButton == 0) {
				final Button btn0 = (Button) findViewById(R.id.button0);

				if (db.answers[selectedQuestion]
						.equals(db.options[selectedOption])) {
					// Green on the picked button marks a right answer.
					btn0.setBackgroundResource(R.drawable.button_bordergreen);
					correct = correct + 1;
					totalCorrect = totalCorrect + 1;
					// A gem is earned for every two correct answers, and the counter then
					// restarts. For example, 5 correct answers give 2 gems with 1 carried.
					// totalCorrect keeps the full total for the score line.
					if (correct == 2) {
						gemz = gemz + 1;
						// The rating bar shows the round's gem total, e.g. 3 gems after 6 correct
						// answers.
						rtb.setRating(gemz);
						correct = 0;
						// The new total is committed at once, so the stored value matches the gems
						// earned even if the round is left early.
						SharedPreferences sharedPreferences = this
								.getSharedPreferences("MyData",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences
								.edit();
						editor.putInt("gems", gemz);
						editor.commit();
					}

				}

				else {
					// A miss turns the picked button red and the button at correctButton green.
					btn0.setBackgroundResource(R.drawable.button_borderred);
					if (correctButton == 0) {
					}
					if (correctButton == 1) {
						final Button btn1 = (Button) findViewById(R.id.button1);
						btn1.setBackgroundResource(R.drawable.button_bordergreen);
					}
					if (correctButton == 2) {
						final Button btn2 = (Button) findViewById(R.id.button2);
						btn2.setBackgroundResource(R.drawable.button_bordergreen);
					}
					if (correctButton == 3) {
						final Button btn3 = (Button) findViewById(R.id.button3);
						btn3.setBackgroundResource(R.drawable.button_bordergreen);
					}
				}
			}

			// Same grading for position 1; on a miss, every other position can be marked green.
			if (selectedButton == 1) {
				if (db.answers[selectedQuestion]
						.equals(db.options[selectedOption])) {
					final Button btn1 = (Button) findViewById(R.id.button1);
					btn1.setBackgroundResource(R.drawable.button_bordergreen);
					correct = correct + 1;
					totalCorrect = totalCorrect + 1;
					if (correct == 2) {
						gemz = gemz + 1;
						rtb.setRating(gemz);
						correct = 0;
						SharedPreferences sharedPreferences = this
								.getSharedPreferences("MyData",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences
								.edit();
						editor.putInt("gems", gemz);
						editor.commit();
					}

				}

				else {
					final Button btn1 = (Button) findViewById(R.id.button1);
					btn1.setBackgroundResource(R.drawable.button_borderred);
					if (correctButton == 0) {
						final Button btn0 = (Button) findViewById(R.id.button0);
						btn0.setBackgroundResource(R.drawable.button_bordergreen);
					}
					if (correctButton == 1) {
					}
					if (correctButton == 2) {
						final Button btn2 = (Button) findViewById(R.id.button2);
						btn2.setBackgroundResource(R.drawable.button_bordergreen);
					}
					if (correctButton == 3) {
						final Button btn3 = (Button) findViewById(R.id.button3);
						btn3.setBackgroundResource(R.drawable.button_bordergreen);
					}
				}
			}

			// Same grading for position 2.
			if (selectedButton == 2) {
				if (db.answers[selectedQuestion]
						.equals(db.options[selectedOption])) {
					final Button btn2 = (Button) findViewById(R.id.button2);
					btn2.setBackgroundResource(R.drawable.button_bordergreen);
					correct = correct + 1;
					totalCorrect = totalCorrect + 1;
					if (correct == 2) {
						gemz = gemz + 1;
						rtb.setRating(gemz);
						correct = 0;
						SharedPreferences sharedPreferences = this
								.getSharedPreferences("MyData",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences
								.edit();
						editor.putInt("gems", gemz);
						editor.commit();
					}

				}

				else {
					final Button btn2 = (Button) findViewById(R.id.button2);
					btn2.setBackgroundResource(R.drawable.button_borderred);
					if (correctButton == 0) {
						final Button btn0 = (Button) findViewById(R.id.button0);
						btn0.setBackgroundResource(R.drawable.button_bordergreen);
					}
					if (correctButton == 1) {
						final Button btn1 = (Button) findViewById(R.id.button1);
						btn1.setBackgroundResource(R.drawable.button_bordergreen);
					}
					if (correctButton == 2) {
					}
					if (correctButton == 3) {
						final Button btn3 = (Button) findViewById(R.id.button3);
						btn3.setBackgroundResource(R.drawable.button_bordergreen);
					}
				}
			}

			// Same grading for position 3.
			if (selectedButton == 3) {
				if (db.answers[selectedQuestion]
						.equals(db.options[selectedOption])) {
					final Button btn3 = (Button) findViewById(R.id.button3);
					btn3.setBackgroundResource(R.drawable.button_bordergreen);
					correct = correct + 1;
					totalCorrect = totalCorrect + 1;
					if (correct == 2) {
						gemz = gemz + 1;
						rtb.setRating(gemz);
						correct = 0;
						SharedPreferences sharedPreferences = this
								.getSharedPreferences("MyData",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences
								.edit();
						editor.putInt("gems", gemz);
						editor.commit();
					}

				}

				else {
					final Button btn3 = (Button) findViewById(R.id.button3);
					btn3.setBackgroundResource(R.drawable.button_borderred);
					if (correctButton == 0) {
						final Button btn0 = (Button) findViewById(R.id.button0);
						btn0.setBackgroundResource(R.drawable.button_bordergreen);
					}
					if (correctButton == 1) {
						final Button btn1 = (Button) findViewById(R.id.button1);
						btn1.setBackgroundResource(R.drawable.button_bordergreen);
					}
					if (correctButton == 2) {
						final Button btn2 = (Button) findViewById(R.id.button2);
						btn2.setBackgroundResource(R.drawable.button_bordergreen);
					}
					if (correctButton == 3) {
					}
				}
			}

			// All four options are disabled so the pick can't change between grading and Next; the
			// advance branch enables them again.
			final Button btn0 = (Button) findViewById(R.id.button0);
			btn0.setEnabled(false);
			final Button btn1 = (Button) findViewById(R.id.button1);
			btn1.setEnabled(false);
			final Button btn2 = (Button) findViewById(R.id.button2);
			btn2.setEnabled(false);
			final Button btn3 = (Button) findViewById(R.id.button3);
			btn3.setEnabled(false);

			TextView tv1 = (TextView) findViewById(R.id.textView2);
			// The denominator matches the ten questions per round; totalCorrect never resets
			// during the round.
			tv1.setText(" Your Score " + totalCorrect + "/10");
			final Button sbmt = (Button) findViewById(R.id.sbmbtn);
			sbmt.setText("Next");

			// The next press of the same button advances instead of grading.
			check = 1;

		}

		else {
			// Clears the green, red and yellow marks and re-enables the options before the next
			// question is drawn.
			final Button btn0 = (Button) findViewById(R.id.button0);

			btn0.setEnabled(true);
			btn0.setBackgroundResource(R.drawable.button_border);
			final Button btn1 = (Button) findViewById(R.id.button1);
			btn1.setEnabled(true);
			btn1.setBackgroundResource(R.drawable.button_border);
			final Button btn2 = (Button) findViewById(R.id.button2);
			btn2.setEnabled(true);
			btn2.setBackgroundResource(R.drawable.button_border);
			final Button btn3 = (Button) findViewById(R.id.button3);
			btn3.setEnabled(true);
			btn3.setBackgroundResource(R.drawable.button_border);

			// Takes the next shuffled slot and then advances. The press after the tenth question
			// brings questionIndex to 11, stops the timer and shows the end-of-quiz dialog instead.
			num = questionOrder.get(questionIndex);
			questionIndex++;
			if (questionIndex > 10) {
				if (timer != null) {
					timer.cancel();
				}
				// Ten questions have been shown, so the attempt-all dialog opens instead of an
				// eleventh question.
				ALERT_DIALOG = 10;
				showDialog(ALERT_DIALOG);

			} else {
				// Rebuilds the options exactly as onCreate does, using the newly drawn num.
				optionBase = num * 4;

				// set the question text
				TextView tv = (TextView) findViewById(R.id.textView);
				tv.setText(db.questions[num]);

				// set the option texts and assign each one to Button objects
				for (int o = optionBase; o <= optionBase + 3; o++) {

					// set the text of each of the option buttons to the correct
					// options

					if (o - optionBase == 0) {
						final int finalQ0 = num;
						final int finalO0 = o;
						final int finalOM0 = o - optionBase;
						Button btn01 = (Button) findViewById(R.id.button0);
						btn01.setText(db.options[o]);
						if (db.answers[finalQ0].equals(db.options[finalO0])) {
							correctButton = finalOM0;
						}

						// set the listener for the option button
						// The old listeners are replaced so they capture the new num. Otherwise a
						// tap would grade against the previous question.
						btn01.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mp.start();
								btn01.setBackgroundResource(R.drawable.button_clickedyellow);
								final Button btn1 = (Button) findViewById(R.id.button1);
								btn1.setBackgroundResource(R.drawable.button_border);
								final Button btn2 = (Button) findViewById(R.id.button2);
								btn2.setBackgroundResource(R.drawable.button_border);
								final Button btn3 = (Button) findViewById(R.id.button3);
								btn3.setBackgroundResource(R.drawable.button_border);

								selectedOption = finalO0;
								selectedQuestion = finalQ0;
								selectedButton = finalOM0;
								alert = 1;

							}
						});

					}

					if (o - optionBase == 1) {
						final int finalQ1 = num;
						final int finalO1 = o;
						final int finalOM1 = o - optionBase;
						Button btn11 = (Button) findViewById(R.id.button1);
						btn11.setText(db.options[o]);
						if (db.answers[finalQ1].equals(db.options[finalO1])) {
							correctButton = finalOM1;
						}

						// set the listener for the option button
						btn11.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mp.start();
								btn11.setBackgroundResource(R.drawable.button_clickedyellow);
								final Button btn0 = (Button) findViewById(R.id.button0);
								btn0.setBackgroundResource(R.drawable.button_border);
								final Button btn2 = (Button) findViewById(R.id.button2);
								btn2.setBackgroundResource(R.drawable.button_border);
								final Button btn3 = (Button) findViewById(R.id.button3);
								btn3.setBackgroundResource(R.drawable.button_border);

								selectedOption = finalO1;
								selectedQuestion = finalQ1;
								selectedButton = finalOM1;
								alert = 1;
							}
						});

					}

					if (o - optionBase == 2) {
						final int finalQ2 = num;
						final int finalO2 = o;
						final int finalOM2 = o - optionBase;
						Button btn21 = (Button) findViewById(R.id.button2);
						btn21.setText(db.options[o]);
						if (db.answers[finalQ2].equals(db.options[finalO2])) {
							correctButton = finalOM2;
						}

						// set the listener for the option button
						btn21.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mp.start();
								btn21.setBackgroundResource(R.drawable.button_clickedyellow);
								final Button btn1 = (Button) findViewById(R.id.button1);
								btn1.setBackgroundResource(R.drawable.button_border);
								final Button btn0 = (Button) findViewById(R.id.button0);
								btn0.setBackgroundResource(R.drawable.button_border);
								final Button btn3 = (Button) findViewById(R.id.button3);
								btn3.setBackgroundResource(R.drawable.button_border);

								selectedOption = finalO2;
								selectedQuestion = finalQ2;
								selectedButton = finalOM2;
								alert = 1;
							}
						});

					}

					if (o - optionBase == 3) {
						final int finalQ3 = num;
						final int finalO3 = o;
						final int finalOM3 = o - optionBase;
						Button btn31 = (Button) findViewById(R.id.button3);
						btn31.setText(db.options[o]);
						if (db.answers[finalQ3].equals(db.options[finalO3])) {
							correctButton = finalOM3;
						}

						// set the listener for the option button
						btn31.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								mp.start();
								btn31.setBackgroundResource(R.drawable.button_clickedyellow);
								final Button btn1 = (Button) findViewById(R.id.button1);
								btn1.setBackgroundResource(R.drawable.button_border);
								final Button btn2 = (Button) findViewById(R.id.button2);
								btn2.setBackgroundResource(R.drawable.button_border);
								final Button btn0 = (Button) findViewById(R.id.button0);
								btn0.setBackgroundResource(R.drawable.button_border);

								selectedOption = finalO3;
								selectedQuestion = finalQ3;
								selectedButton = finalOM3;
								alert = 1;
							}
						});

					}
				}

				// The button label goes back to Submit, and check and alert are cleared so the new
				// question must be picked before it can be graded.
				Button sbmt = (Button) findViewById(R.id.sbmbtn);
				sbmt.setText("Submit");
				check = 0;
				alert = 0;
			}
		}

	}

	/**
	 * showDialog calls this only the first time an id is shown and reuses that dialog afterwards,
	 * so each branch's preference writes run at most once per activity instance. Callers pass the
	 * same value they stored in ALERT_DIALOG, so id and field agree.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
	// The time-over dialog, raised by CounterClass.onFinish; this test reads only the field.
	if (ALERT_DIALOG == 9) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MyTheme);
		// Set here and in the id 10 branch, so the flag is raised both when time runs out and when
		// all questions are done.
		MainCatgrz.check=true;
		builder.setMessage("Time is Over 00:00")
				.setTitle("Time").setIcon(R.drawable.lokmstr)
				.setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Opens Catgrz, shows the interstitial only if it is ready, then closes
						// this round.
						Intent categoryIntent = new Intent(Heart.this, Catgrz.class);
						startActivity(categoryIntent);
						if (interstitial.isLoaded()) {
							interstitial.show();
						}
						finish();
					}
				});
		dialog = builder.create();
		
	}

		// The caution dialog only closes itself; the question, the timer and the state fields are
		// untouched.
		if (id == ALERT_DIALOG && ALERT_DIALOG == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this,
					R.style.MyTheme);
			builder.setMessage("Please Select the Option")
					.setTitle("Caution").setIcon(R.drawable.lokmstr)
					.setCancelable(false)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			dialog = builder.create();
		}

		if (id == ALERT_DIALOG && ALERT_DIALOG == 10) {
			MainCatgrz.check=true;
			AlertDialog.Builder builder = new AlertDialog.Builder(this,
					R.style.MyTheme);
			builder.setMessage("You attempted all questions")

					.setTitle("Submit Your Quiz for Result")
					.setIcon(R.drawable.lokmstr).setCancelable(false)
					.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							// ALERT_DIALOG was reset to 99 after this dialog was built, so it is
							// set again before the result dialog is requested.
							ALERT_DIALOG = 2;
							showDialog(ALERT_DIALOG);
						}
					});

			dialog = builder.create();
		}

		if (id == ALERT_DIALOG && ALERT_DIALOG == 2) {
			// Reads "MyData1"; the unlock values this activity writes go to "MyData". A missing
			// key reads as -1, which matches neither test below.
			SharedPreferences sharedPreferences1 = this.getSharedPreferences("MyData1",Context.MODE_PRIVATE);
			// With "unlockavgmstr" at 5, only the score is shown and gems decide nothing.
			if (sharedPreferences1.getInt("unlockavgmstr", -1) == 5) {

				AlertDialog.Builder builder = new AlertDialog.Builder(this,
						R.style.MyTheme);
				builder.setMessage(" Your Score " + totalCorrect
						+ "/10").setTitle("Score")
						.setIcon(R.drawable.lokmstr).setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog, int which) {

											if (timer != null) {
												timer.cancel();
											}
											Intent categoryIntent = new Intent(Heart.this,
													Catgrz.class);
											startActivity(categoryIntent);
											if (interstitial.isLoaded()) {
												interstitial.show();
											}
											finish();
										}
								});

				dialog = builder.create();
			}

			else if (sharedPreferences1.getInt("unlockavgnbr", -1) == 4 && level != 3) {
				// At least 4 gems are needed to unlock. For example, 8 correct answers give 4 gems
				// and take the unlock path, while 7 give 3 and do not. On this path level 1 sees
				// only its score and level 2 sees the shortfall text.
				if (gemz <= 3) {
					if (level == 1) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this, R.style.MyTheme);
						builder.setMessage(" Your Score "
								+ totalCorrect + "/10")
								.setTitle("Result").setIcon(R.drawable.lokmstr)
								.setCancelable(false)
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog,int which) {

														Intent categoryIntent = new Intent(
																Heart.this,
																Catgrz.class);
														startActivity(categoryIntent);
														if (interstitial.isLoaded()) {
															interstitial.show();
														}
														finish();
													}
												});
						dialog = builder.create();
					}

					if (level == 2) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this, R.style.MyTheme);
						builder.setMessage(
								"Insufficient Gems to Unlock next Category You Require atleast 4 Gems ")
								.setTitle("Result").setIcon(R.drawable.lokmstr)
								.setCancelable(false)
								.setPositiveButton("OK", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int which) {
														Intent categoryIntent = new Intent(
																Heart.this,
																Catgrz.class);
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
					if (level == 1) {
						// Passing level 1 stores 4 under "unlockavgnbr" in "MyData" before the
						// message is shown.
						unlockavgnbr = 4;
						SharedPreferences sharedPreferencesavg = this
								.getSharedPreferences("MyData",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor editoravg = sharedPreferencesavg
								.edit();

						editoravg.putInt("unlockavgnbr", unlockavgnbr);
						editoravg.commit();

						AlertDialog.Builder builder = new AlertDialog.Builder(
								this, R.style.MyTheme);
						builder.setMessage(
								"You Secured Sufficient Gems to Unlock Average Category")
								.setTitle("Result")
								.setIcon(R.drawable.lokmstr)
								.setCancelable(false)
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

												Intent categoryIntent = new Intent(
														Heart.this,
														Catgrz.class);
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

					if (level == 2) {

						// Passing level 2 stores 5 under "unlockmstrnbr" in "MyData".
						unlockmstrnbr = 5;
						SharedPreferences sharedPreferencesmstr = this
								.getSharedPreferences("MyData",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor editormstr = sharedPreferencesmstr
								.edit();
						editormstr.putInt("unlockmstrnbr", unlockmstrnbr);
						editormstr.commit();
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this, R.style.MyTheme);
						builder.setMessage(
								"You Secured Sufficient Gems to Unlock Master Category")
								.setTitle("Result")
								.setIcon(R.drawable.lokmstr)
								.setCancelable(false)
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												Intent categoryIntent = new Intent(
														Heart.this,
														Catgrz.class);
												startActivity(categoryIntent);
												if (interstitial.isLoaded()) {
													interstitial.show();
												}
												finish();
											}
										});

						dialog = builder.create();
					}

				}

			}

			else {

				// Used for level 3 and when neither "MyData1" value matches, including when both are
				// absent. Level 3 is handled only in the sufficient-gems part of this branch.
				if (gemz <= 3) {

					AlertDialog.Builder builder = new AlertDialog.Builder(this,
							R.style.MyTheme);
					builder.setMessage(
							"You Secured Insufficient Gems to Unlock next Category You Require atleast 4 Gems ")
							.setTitle("Result").setIcon(R.drawable.lokmstr)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											Intent categoryIntent = new Intent(
													Heart.this,
													Catgrz.class);
											startActivity(categoryIntent);
											if (interstitial.isLoaded()) {
												interstitial.show();
											}
											finish();
										}
									});
					dialog = builder.create();
				} else {

					// Same writes as the branch above: level 1 stores 4 under "unlockavgnbr".
					if (level == 1) {
						unlockavgnbr = 4;
						SharedPreferences sharedPreferencesavg = this
								.getSharedPreferences("MyData",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor editoravg = sharedPreferencesavg
								.edit();

						editoravg.putInt("unlockavgnbr", unlockavgnbr);
						editoravg.commit();

						AlertDialog.Builder builder = new AlertDialog.Builder(
								this, R.style.MyTheme);
						builder.setMessage(
								"You Secured Sufficient Gems to Unlock Average Category")
								.setTitle("Result")
								.setIcon(R.drawable.lokmstr)
								.setCancelable(false)
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

												Intent categoryIntent = new Intent(
														Heart.this,
														Catgrz.class);
												startActivity(categoryIntent);
												finish();
												dialog.dismiss();
											}
										});
						dialog = builder.create();
					}

					if (level == 2) {

						// Level 2 stores 5 under "unlockmstrnbr".
						unlockmstrnbr = 5;
						SharedPreferences sharedPreferencesmstr = this
								.getSharedPreferences("MyData",
										Context.MODE_PRIVATE);
						SharedPreferences.Editor editormstr = sharedPreferencesmstr
								.edit();

						editormstr.putInt("unlockmstrnbr", unlockmstrnbr);
						editormstr.commit();

						AlertDialog.Builder builder = new AlertDialog.Builder(
								this, R.style.MyTheme);
						builder.setMessage(
								"You Secured Sufficient Gems to Unlock Master Category")
								.setTitle("Result")
								.setIcon(R.drawable.lokmstr)
								.setCancelable(false)
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {

												Intent categoryIntent = new Intent(
														Heart.this,
														Catgrz.class);
												startActivity(categoryIntent);
												if (interstitial.isLoaded()) {
													interstitial.show();
												}
												finish();
											}
										});
						dialog = builder.create();
					}

					// Level 3 with enough gems: this OK only dismisses the dialog, so the activity
					// stays open and no preference is written.
					if (level == 3) {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								this, R.style.MyTheme);
						builder.setMessage(
								"You fineshed the Mental Math Quiz You are out of crowed now ")
								.setTitle("Congratulation")
								.setIcon(R.drawable.lokmstr)
								.setCancelable(false)
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
						dialog = builder.create();
					}

				}
			}
		}

		// The base Activity implementation is used when no branch built a dialog.
		if (dialog == null) {
			dialog = super.onCreateDialog(id);
		}

		// Transparent dialog background
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// After this reset none of the branch values stays set, so every caller must set
		// ALERT_DIALOG again before its next showDialog.
		ALERT_DIALOG = 99;
		return dialog;
	}

	/**
	 * The timer is cancelled first so onFinish can't raise the time-over dialog after this
	 * activity is finished. This path goes to Catgrz without showing the interstitial.
	 */
	public void onClickBack(View v) {
		if (timer != null) {
			timer.cancel();
		}

		mp.start();
		Intent categoryIntent = new Intent(this, Catgrz.class);
		startActivity(categoryIntent);
		finish();
	}

	public void onClickBackHome(View v) {
		if (timer != null) {
			timer.cancel();
		}
		mp.start();
		Intent i = new Intent(this, MainCatgrz.class);
		// FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing MainCatgrz in the task
		// instead of stacking a new copy on top.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
		finish();

	}

	/**
	 * Leaving takes two presses within about three seconds. Example: a press at 0 s shows the
	 * toast and sets backCount to 0; a press at 2 s cancels the timer and leaves; a press at 4 s
	 * instead warns again, because the thread restored 2 at 3 s.
	 */
	@Override
	public void onBackPressed() {
		if (backCount == 2) {
			Toast.makeText(getBaseContext(), "press again to exit",
					Toast.LENGTH_SHORT).show();
			backCount = 0;
			// A new reset thread starts only on the warning press, so a second press inside the
			// window starts none.
			new BackPressResetThread().start();
		} else if (backCount == 0) {
			if (timer != null)

			{
				timer.cancel();
			}
			super.onBackPressed();
		}
	}

	/**
	 * Sleeps off the UI thread so the wait doesn't block input, then restores the warning state.
	 * If it is interrupted, backCount stays 0 until a later thread resets it.
	 */
	class BackPressResetThread extends Thread {
		public void run() {
			try {
				sleep(3000);
				backCount = 2;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public class CounterClass extends CountDownTimer {

		/**
		 * millisInFuture is the total length and countDownInterval the tick spacing, both in
		 * milliseconds.
		 */
		public CounterClass(long millisInFuture, long countDownInterval) {

			super(millisInFuture, countDownInterval);
		}

		@SuppressLint("NewApi")
		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
		@Override
		public void onTick(long millisUntilFinished) {
			// Splits the remaining time into hours, minutes and seconds, subtracting whole hours
			// from the minutes and whole minutes from the seconds. Example: 45000 ms gives 0 h, 0
			// min and 45 s, shown as "00:00:45".
			String hms = String
					.format("%02d:%02d:%02d",
							TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
							TimeUnit.MILLISECONDS
									.toMinutes(millisUntilFinished)
									- TimeUnit.HOURS
											.toMinutes(TimeUnit.MILLISECONDS
													.toHours(millisUntilFinished)),
							TimeUnit.MILLISECONDS
									.toSeconds(millisUntilFinished)
									- TimeUnit.MINUTES
											.toSeconds(TimeUnit.MILLISECONDS
													.toMinutes(millisUntilFinished)));
			// The same text also goes to standard output on every tick.
			System.out.println(hms);
			textViewTime.setText(hms);
		}

		@Override
		public void onFinish() {
			// When time runs out, the banner ad is destroyed and hidden, then the time-over dialog
			// (id 9) is requested.
			textViewTime.setText("00.00");
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.destroy();
			adView.setVisibility(View.GONE);

			ALERT_DIALOG = 9;
			showDialog(ALERT_DIALOG);

		}
	}

	/**
	 * Releases the MediaPlayer created in onCreate; after this, the sound listeners must not run.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mp.release();
	}
}
