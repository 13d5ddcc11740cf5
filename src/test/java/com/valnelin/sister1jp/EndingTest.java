/*
 * Tests all three ending screens. Each one resets the five saved progress keys to 0, and Back
 * starts the main screen with the clear-top and single-top flags. The "to main" button stops at
 * the licence check, which refuses in this test setup.
 */
package com.valnelin.sister1jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EndingTest extends GameTestSupport {

	private static final String[] KEYS = {"progress", "comment_step", "save_chun", "save_yan", "save_bg"};

	@SuppressWarnings("unchecked")
	private static final Class<? extends GameActivity>[] ENDINGS = new Class[] {HappyEnding.class, SadEnding.class, HiddenEnding.class};

	@Test
	public void endingsResetTheSavedProgress() {
		for (Class<? extends GameActivity> ending : ENDINGS) {
			// The keys are seeded with nonzero values and read back with a default of -1, so only
			// an explicitly written 0 passes.
			config.edit().putInt("progress", 100).putInt("comment_step", 4).putInt("save_chun", 13)
					.putInt("save_yan", 1).putInt("save_bg", 7).commit();
			start(ending, null);
			for (String key : KEYS) {
				assertEquals(ending.getSimpleName() + " " + key, 0, config.getInt(key, -1));
			}
		}
	}

	@Test
	public void backReturnsToTheMainScreen() {
		for (Class<? extends GameActivity> ending : ENDINGS) {
			GameActivity screen = start(ending, null);
			screen.onBackPressed();
			Intent main = nextStarted(screen);
			assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, main.getFlags());
		}
	}

	@Test
	public void toMainStopsAtTheLicenceCheck() {
		for (Class<? extends GameActivity> ending : ENDINGS) {
			GameActivity screen = start(ending, null);
			ShadowToast.reset();
			tap(screen, R.id.btn_gotomain);
			// Under the refused licence, no activity starts and the refusal toast is the latest
			// one.
			assertNull(nextStarted(screen));
			assertEquals(screen.getString(R.string.arm_refused), ShadowToast.getTextOfLatestToast());
		}
	}
}
