/*
 * Tests the main menu and the settings screen under the Japanese qualifier. On start the menu
 * stops and restarts TakeNoticeService and starts GCMIntentService with the stored registration
 * id. Each menu button is refused by the licence check with a toast. Back opens an exit dialog
 * whose app grid is filled from the served list or keeps its placeholders, and a checked week box
 * stores a time a week ahead that gives a plain confirm dialog instead. The settings switch flips
 * bgm_sound, and back closes settings without a dialog.
 */
package com.valnelin.sister1jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends GameTestSupport {

	/**
	 * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, one week.
	 */
	private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

	/**
	 * Back is posted through the looper, so idle() runs before the latest dialog is read.
	 */
	private static AlertDialog exitDialog(MainActivity main) {
		main.onBackPressed();
		idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void startShowsTheMenuRestartsTheReminderAndRegistersForPush() {
		MainActivity main = start(MainActivity.class, null);
		// The label is compared with the button text under the Japanese qualifier.
		assertEquals("\u306f\u3058\u3081\u304b\u3089", ((TextView) main.findViewById(R.id.btn_new_play)).getText().toString());
		assertTrue(main.findViewById(R.id.btn_settings).isShown());

		// The queues are read in order: TakeNoticeService is stopped, then started again, then the
		// push registration is started.
		assertEquals(TakeNoticeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(TakeNoticeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Intent registration = shadowOf(app).getNextStartedService();
		assertEquals(GCMIntentService.class.getName(), registration.getComponent().getClassName());
		// The registration intent carries the same id the registrar stores, and that id is not
		// empty.
		assertEquals(GCMRegistrar.getRegistrationId(app), registration.getStringExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID));
		assertFalse(GCMRegistrar.getRegistrationId(app).isEmpty());
	}

	@Test
	public void everyMenuButtonStopsAtTheLicenceCheck() {
		MainActivity main = start(MainActivity.class, null);
		for (int id : new int[] {R.id.btn_new_play, R.id.btn_play, R.id.btn_recommend, R.id.btn_settings}) {
			// Reset so the latest toast can only come from this tap.
			ShadowToast.reset();
			tap(main, id);
			assertNull(nextStarted(main));
			assertEquals(main.getString(R.string.arm_refused), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void backOpensTheExitDialogWithTheRecommendedApps() throws Exception {
		// The server is started before the menu, so the dialog's request for the app list reaches
		// it.
		startServers();
		AlertDialog dialog = exitDialog(start(MainActivity.class, null));
		GridView grid = dialog.findViewById(R.id.grd_apps);
		// The served list holds two apps, which replace the placeholders; the request runs off the
		// main thread, so waitFor is needed.
		assertTrue(waitFor(() -> grid.getCount() == 2));
		assertEquals("Example Puzzle", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
		assertTrue(dialog.findViewById(R.id.chk_week).isShown());
	}

	@Test
	public void withoutTheServerTheExitDialogKeepsItsPlaceholders() throws Exception {
		// With no server, half a second passes in real time and the request changes nothing.
		AlertDialog dialog = exitDialog(start(MainActivity.class, null));
		Thread.sleep(500);
		idle();
		// The grid keeps its 8 placeholder entries.
		assertEquals(8, ((GridView) dialog.findViewById(R.id.grd_apps)).getCount());
	}

	@Test
	public void theWeekBoxStoresAWeekFromNowAndThePlainDialogRunsThen() {
		MainActivity main = start(MainActivity.class, null);
		AlertDialog dialog = exitDialog(main);
		((CheckBox) dialog.findViewById(R.id.chk_week)).setChecked(true);
		// Confirming with the week box checked stores now plus WEEK and finishes the menu.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		long stored = config.getLong("never_again_apps", 0) - Calendar.getInstance().getTimeInMillis();
		// The stored time must fall within one minute below a week from now.
		assertTrue(stored > WEEK - 60000 && stored <= WEEK);
		assertTrue(main.isFinishing());

		// Started again within that week, the exit dialog has no app grid and a confirm button.
		dialog = exitDialog(start(MainActivity.class, null));
		assertNull(dialog.findViewById(R.id.grd_apps));
		assertEquals(main.getString(R.string.button_confirm), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void theBgmSwitchStoresBgmSound() {
		OptionActivity options = start(OptionActivity.class, null);
		// Each tap flips the switch and writes bgm_sound.
		tap(options, R.id.bgm_switch);
		assertFalse(config.getBoolean("bgm_sound", true));
		tap(options, R.id.bgm_switch);
		assertTrue(config.getBoolean("bgm_sound", false));
		options.onBackPressed();
		assertTrue(options.isFinishing());
		// No dialog was ever shown in this test, so back on settings finished it without an exit
		// dialog.
		assertNull(ShadowDialog.getLatestDialog()); // back closes settings, with no exit dialog
	}
}
