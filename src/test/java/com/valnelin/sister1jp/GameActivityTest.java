/*
 * Tests GameActivity under Robolectric by starting it new or continued from values written into
 * config, pinning its random rolls with fixRandom, then tapping views and running the main looper.
 * Results are read from views, from private fields through ReflectionHelpers and from the
 * preferences the activity saves. The lines helper taps btn_next through a whole dialog sequence,
 * so a test can compare the lines shown with a row of the comment tables. Together the tests
 * follow a save from the prologue through the milestone questions and answers, the tendency
 * counters and music, to the ending screens.
 */
package com.valnelin.sister1jp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Inherits the Japanese qualifier, the fresh config and the looper and tap helpers from
 * GameTestSupport.
 */
public class GameActivityTest extends GameTestSupport {

	/** A saved game continued (is_new=false) at this progress, step and counters; every roll gives roll. */
	private GameActivity game(int progress, int step, int chun, int yan, int roll) {
		// commit writes synchronously, so the keys are in place when the activity reads them
		// during its creation below.
		config.edit().putInt("progress", progress).putInt("comment_step", step)
				.putInt("save_chun", chun).putInt("save_yan", yan).commit();
		GameActivity game = start(GameActivity.class, false);
		// The roll is fixed only after start returns, so any roll taken while the activity is
		// created still comes from its own Random.
		fixRandom(game, roll);
		return game;
	}

	/**
	 * Unboxes a private Integer field by name, so a wrong name or a non-int field throws instead
	 * of giving a default.
	 */
	private static int field(GameActivity game, String name) {
		return ReflectionHelpers.<Integer>getField(game, name);
	}

	private static boolean horror(GameActivity game) {
		return ReflectionHelpers.<Boolean>getField(game, "horrorBGM");
	}

	/** Taps btn_next until the sequence on screen closes; returns the lines it showed. */
	private static String lines(GameActivity game) {
		StringBuilder sb = new StringBuilder(game.dialog.getText());
		// Capped at 20 taps so a sequence that never hides btn_next ends the loop. A line is
		// appended only while the dialog stays visible, so the tap that closes the sequence adds
		// nothing: three lines a, b, c give "a|b|c".
		for (int i = 0; i < 20 && game.btn_next.getVisibility() == View.VISIBLE; i++) {
			tap(game, R.id.btn_next);
			if (game.dialog.getVisibility() == View.VISIBLE) {
				sb.append('|').append(game.dialog.getText());
			}
		}
		return sb.toString();
	}

	@Test
	public void newGamePlaysThePrologueLineByLineThenTheIdleGame() {
		// A new game opens on the prologue; roll 0 makes the later idle line index 0.
		GameActivity game = start(GameActivity.class, true);
		fixRandom(game, 0);
		assertEquals(String.join("|", game.prologue_comment), lines(game));
		assertEquals(View.INVISIBLE, game.dialog.getVisibility());
		assertEquals(View.VISIBLE, game.character.getVisibility());

		// With roll 0, the first tap after the prologue shows the first entry of the first
		// normal_comment row.
		tap(game, R.id.character);
		assertEquals(View.VISIBLE, game.dialog.getVisibility());
		assertEquals(Comment.normal_comment[0][0], game.dialog.getText().toString());
	}

	@Test
	public void everyLanguageShowsItsOwnPrologueAndLines() {
		// Each case holds the qualifier, the expected first prologue line and the expected first
		// idle line from that language's comment table.
		String[][] cases = {
				{"ja", "\u30d4\u30d3\u30d3\u30d3\u30d3", Comment.normal_comment[0][0]},
				{"en", "Ding-dong", EnglishComment.normal_comment[0][0]},
				{"zh", "\u53ee\u549a", ChinaComment.normal_comment[0][0]}};
		for (String[] c : cases) {
			// The qualifier applies to activities built after this call, so every language gets
			// its own fresh game.
			RuntimeEnvironment.setQualifiers(c[0]);
			GameActivity game = start(GameActivity.class, true);
			fixRandom(game, 0);
			assertEquals(c[1], game.dialog.getText().toString());
			lines(game);
			tap(game, R.id.character);
			assertEquals(c[0], c[2], game.dialog.getText().toString());
		}
	}

	@Test
	public void continueRestoresProgressStepCountersMusicFaceAndBackground() {
		// A saved horror-music flag and background index are restored along with the values
		// written by game().
		config.edit().putBoolean("save_bgm", true).putInt("save_bg", 6).commit();
		GameActivity game = game(47, 3, 0, 3, 0);
		assertEquals(47, game.progress);
		// Progress 47 is shown as two digit images, num4 then num7.
		assertEquals(R.drawable.num4, drawable(game.percent1));
		assertEquals(R.drawable.num7, drawable(game.percent2));
		assertEquals(R.drawable.background_little_yan, drawable(game.bg));
		assertEquals(R.drawable.y1, drawable(game.character));
		assertTrue(horror(game));
		// Step 3 with yan above zero gives tendency 6 here, as {3, 2, 1} does in the tendency
		// table below.
		assertEquals(6, game.getTendency());
		// A continued game skips the prologue, so no line is on screen.
		assertEquals(View.INVISIBLE, game.dialog.getVisibility());
	}

	@Test
	public void tappingTheCharacterAtAMilestoneAsksItsQuestion() {
		// Progress 20 is the first milestone, and the tap there asks the first question.
		GameActivity game = game(20, 0, 0, 0, 0);
		tap(game, R.id.character);
		assertEquals(View.VISIBLE, game.question.getVisibility());
		assertEquals(View.VISIBLE, game.lay_answer.getVisibility());
		assertEquals(game.Question_Str[0], game.question.getText().toString());
		assertEquals(game.Answer_Str[0][2], game.answer3.getText().toString());

		// next on an idle line shown before the question leaves progress at the milestone
		game = game(20, 0, 0, 0, 0);
		// Message 1 is handled on the main looper, so idle() must run before the tap can see the
		// line it shows.
		game.mHandler.sendEmptyMessage(1);
		idle();
		tap(game, R.id.btn_next);
		assertEquals(20, game.progress);
		tap(game, R.id.character);
		assertEquals(View.VISIBLE, game.question.getVisibility());
	}

	@Test
	public void anIdleLineAppearsAfterTheQuietSeconds() throws Exception {
		// waitFor sleeps in real time between looper runs, so the quiet period passes as
		// wall-clock seconds, up to ten.
		GameActivity game = game(30, 1, 1, 0, 0);
		assertTrue(waitFor(() -> game.dialog.getVisibility() == View.VISIBLE));
		// The line must come from wait_time_comment rather than from a normal or after-answer
		// table.
		assertTrue(Arrays.asList(Comment.wait_time_comment).contains(game.dialog.getText().toString()));
	}

	@Test
	public void settingsSwitchSetsTheMusicVolume() {
		// bgm_sound false gives the player volume 0, and true gives 1.
		config.edit().putBoolean("bgm_sound", false).commit();
		MediaPlayer player = ReflectionHelpers.getField(game(30, 1, 1, 0, 0), "BGM_Player");
		assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
		config.edit().putBoolean("bgm_sound", true).commit();
		player = ReflectionHelpers.getField(game(30, 1, 1, 0, 0), "BGM_Player");
		assertEquals(1f, shadowOf(player).getRightVolume(), 0f);
	}

	@Test
	public void pauseSavesProgressStepAndMusic() {
		// Built here with its own controller so the test can pause it directly.
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class,
				new Intent(app, GameActivity.class).putExtra("is_new", true)).setup();
		GameActivity game = controller.get();
		game.progress = 33;
		// COMMENT_STEP is private, so it is set by reflection.
		ReflectionHelpers.setField(game, "COMMENT_STEP", 2);
		// Switching the music from the new game's track makes save_bgm true once the pause saves.
		game.changeBGM();
		controller.pause();
		assertEquals(33, config.getInt("progress", 0));
		assertEquals(2, config.getInt("comment_step", 0));
		assertTrue(config.getBoolean("save_bgm", false));

		// left during the lines after the answer at 40: saved past it, so a continued game asks no question twice
		config.edit().putInt("progress", 40).putInt("comment_step", 1).putInt("save_chun", 1).commit();
		// No is_new extra, so this run picks up the config written above, as the answer at 40
		// shows.
		controller = Robolectric.buildActivity(GameActivity.class, new Intent(app, GameActivity.class)).setup();
		tap(controller.get(), R.id.character);
		tap(controller.get(), R.id.btn_answer1);
		// Full teardown, so the saved 41 and step 2 are what a later continue would read.
		controller.pause().stop().destroy();
		assertEquals(41, config.getInt("progress", 0));
		assertEquals(2, config.getInt("comment_step", 0));
	}

	@Test
	public void getTendencyMapsStepAndCountersToADialogSet() {
		GameActivity game = game(30, 0, 0, 0, 0);
		// Worked rows: step 4 with chun 13 gives 7, but chun 10 gives 0. Step 4 with yan 102 gives
		// 8, yan 100 gives 0. Any row with step 5 gives 0.
		int[][] cases = { // step, chun, yan, tendency
				{0, 0, 0, 1}, {1, 1, 0, 2}, {1, 0, 1, 11}, {2, 2, 0, 3}, {2, 1, 1, 5}, {3, 3, 0, 4}, {3, 2, 1, 6},
				{4, 4, 0, 10}, {4, 13, 0, 7}, {4, 2, 51, 9}, {4, 1, 102, 8},
				{4, 10, 0, 0}, {4, 0, 100, 0}, {4, 0, 20, 0}, {5, 0, 0, 0}};
		for (int[] c : cases) {
			// The fields are set directly, so each mapping is checked without playing any answers.
			ReflectionHelpers.setField(game, "COMMENT_STEP", c[0]);
			ReflectionHelpers.setField(game, "tendency_chun", c[1]);
			ReflectionHelpers.setField(game, "tendency_yan", c[2]);
			assertEquals(Arrays.toString(c), c[3], game.getTendency());
		}
	}

	@Test
	public void setTendencyCodesAddToTheCountersAndSaveThem() {
		// Code 0 adds 1 to chun, 10 adds 10 and 1 adds 1 to yan. Code 50 adds 50 and 100 adds 101
		// to yan, and 7 adds nothing.
		int[][] cases = { // code, chun added, yan added
				{0, 1, 0}, {10, 10, 0}, {1, 0, 1}, {50, 0, 50}, {100, 0, 101}, {7, 0, 0}};
		for (int[] c : cases) {
			GameActivity game = game(30, 1, 2, 3, 0);
			// With the saved keys removed and -1 used as the default, the asserts read only what
			// setTendency writes.
			config.edit().remove("save_chun").remove("save_yan").commit();
			// The counters start at chun 2 and yan 3, so code 100 must save yan 3 + 101 = 104.
			ReflectionHelpers.callInstanceMethod(game, "setTendency", ClassParameter.from(int.class, c[0]));
			assertEquals(2 + c[1], config.getInt("save_chun", -1));
			assertEquals(3 + c[2], config.getInt("save_yan", -1));
		}
	}

	@Test
	public void answersMoveStepCountersLinesAndMusic() {
		// Trace: at progress 80 with step 3 and chun 3, answer 1 moves to step 4 with chun 3 and
		// yan 50. It shows after_answer_comment row 15, turns on the horror music and sets the
		// little_yan background.
		int[][] cases = { // progress, step, chun, yan, answer; then step, chun, yan, after-answer row, horror (1)
				{20, 0, 0, 0, 1, 1, 1, 0, 0, 0}, {20, 0, 0, 0, 3, 1, 0, 1, 2, 0},
				{40, 1, 1, 0, 1, 2, 2, 0, 3, 0}, {40, 1, 1, 0, 2, 2, 1, 1, 7, 0}, {40, 1, 0, 1, 3, 2, 0, 2, 8, 0},
				{60, 2, 2, 0, 1, 3, 3, 0, 9, 0}, {60, 2, 1, 1, 1, 3, 2, 1, 12, 1}, {60, 2, 2, 0, 3, 3, 2, 1, 14, 1},
				{80, 3, 3, 0, 3, 4, 13, 0, 20, 0}, {80, 3, 3, 0, 2, 4, 4, 0, 19, 0},
				{80, 3, 3, 0, 1, 4, 3, 50, 15, 1}, {80, 3, 2, 1, 2, 4, 2, 102, 16, 0}, {80, 3, 2, 1, 3, 4, 2, 51, 17, 0}};
		// Index 0 is a placeholder, so answer numbers 1 to 3 index their buttons directly.
		int[] answers = {0, R.id.btn_answer1, R.id.btn_answer2, R.id.btn_answer3};
		for (int[] c : cases) {
			GameActivity game = game(c[0], c[1], c[2], c[3], 0);
			tap(game, R.id.character);
			tap(game, answers[c[4]]);
			String label = Arrays.toString(c);
			assertArrayEquals(label, new int[] {c[5], c[6], c[7]},
					new int[] {field(game, "COMMENT_STEP"), field(game, "tendency_chun"), field(game, "tendency_yan")});
			// Only the first line of the expected after-answer row is compared.
			assertEquals(label, Comment.after_answer_comment[c[8]][0], game.dialog.getText().toString());
			assertEquals(label, c[9] == 1, horror(game));
			if (c[9] == 1) {
				assertEquals(R.drawable.background_little_yan, drawable(game.bg));
			}
		}
	}

	@Test
	public void aMilestoneSequenceStepsProgressByOne() {
		// Roll 1 is passed as the fixed roll for this game.
		GameActivity game = game(40, 1, 1, 0, 1);
		tap(game, R.id.character);
		tap(game, R.id.btn_answer1);
		// The whole after-answer row 3 plays, and once it closes progress has moved from 40 to 41.
		assertEquals(String.join("|", Comment.after_answer_comment[3]), lines(game));
		assertEquals(41, game.progress);

		// At 41 there is no milestone, so the lines shown after this tap leave progress at 41.
		tap(game, R.id.character);
		lines(game);
		assertEquals(41, game.progress);
	}

	@Test
	public void badAndNormalEndingsJumpFrom99To100AndShowInfinity() {
		// Each pair is chun and yan, the bad and normal cases listed in goEnding's table.
		for (int[] c : new int[][] {{0, 50}, {3, 0}}) {
			GameActivity game = game(99, 4, c[0], c[1], 1);
			tap(game, R.id.character);
			lines(game);
			assertEquals(100, game.progress);
			assertEquals(View.VISIBLE, game.lay_infinity.getVisibility());
			assertEquals(View.INVISIBLE, game.lay_percent.getVisibility());
		}
	}

	@Test
	public void dummyAndHiddenQuestionsCloseWithoutTouchingTheStep() {
		// Roll 5 at progress 30 gives a dummy question, and answering it changes neither progress
		// nor the counters.
		GameActivity game = game(30, 1, 1, 0, 5);
		tap(game, R.id.character);
		assertTrue(Arrays.asList(game.Dummy_Question_Str).contains(game.question.getText().toString()));
		tap(game, R.id.btn_answer1);
		assertEquals(View.INVISIBLE, game.lay_answer.getVisibility());
		assertEquals(30, game.progress);
		assertEquals(1, field(game, "COMMENT_STEP"));
		assertEquals(1, field(game, "tendency_chun"));

		// Progress 95 with step 4 and chun 13 asks the first hidden question. Answer 2 only closes
		// it and moves progress to 96.
		game = game(95, 4, 13, 0, 0);
		tap(game, R.id.character);
		assertEquals(game.Hidden_Question_Str[0], game.question.getText().toString());
		tap(game, R.id.btn_answer2);
		assertEquals(View.INVISIBLE, game.lay_answer.getVisibility());
		assertEquals(96, game.progress);
		assertEquals(4, field(game, "COMMENT_STEP"));
		assertEquals(13, field(game, "tendency_chun"));
		assertNull(nextStarted(game));
	}

	@Test
	public void goEndingChoosesTheEndingScreen() {
		// Bad and normal endings start no screen; they show a dialog line instead.
		int[][] cases = {{13, 0}, {1, 102}, {0, 50}, {3, 0}}; // chun, yan: happy, sad, bad, normal
		Class<?>[] screens = {HappyEnding.class, SadEnding.class, null, null};
		for (int i = 0; i < cases.length; i++) {
			GameActivity game = game(100, 4, cases[i][0], cases[i][1], 0);
			tap(game, R.id.character);
			Intent next = nextStarted(game);
			if (screens[i] == null) {
				assertNull(next);
				assertEquals(View.VISIBLE, game.dialog.getVisibility());
			} else {
				assertEquals(screens[i].getName(), next.getComponent().getClassName());
			}
		}
		// Answer 3 to the hidden question starts HiddenEnding, after which isHiddenEnding reads
		// false.
		GameActivity game = game(95, 4, 13, 0, 0);
		tap(game, R.id.character);
		tap(game, R.id.btn_answer3);
		assertEquals(HiddenEnding.class.getName(), nextStarted(game).getComponent().getClassName());
		assertFalse(ReflectionHelpers.<Boolean>getField(game, "isHiddenEnding"));
	}
}
