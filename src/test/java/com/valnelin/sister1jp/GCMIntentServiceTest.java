/*
 * Tests the push service. The registration id is saved under gcm_id and posted in encrypted form
 * to the push server. Each received message is shown five seconds after it arrives, in arrival
 * order, and a payload that is not JSON is dropped.
 */
package com.valnelin.sister1jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.valnelin.sister1jp.util.MCrypt;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class GCMIntentServiceTest extends GameTestSupport {

	private ServiceController<GCMIntentService> service;

	@Before
	public void startService() {
		// messageQueue is static, so it is cleared before each test, otherwise messages from an
		// earlier test would still be waiting.
		ReflectionHelpers.<List<?>>getStaticField(GCMIntentService.class, "messageQueue").clear();
		service = Robolectric.buildService(GCMIntentService.class).create();
	}

	private void push(String msg) {
		// Delivers one push as a receive intent with the payload in the "msg" extra.
		service.withIntent(new Intent(GCMBaseIntentService.ACTION_RECEIVE).putExtra("msg", msg)).startCommand(0, 1);
	}

	private static void after(long millis) {
		after(Duration.ofMillis(millis));
	}

	private Notification shown() {
		List<Notification> all = notifications();
		return all.isEmpty() ? null : all.get(0);
	}

	private static String message(String title) {
		return "{\"title\":\"" + title + "\",\"message\":\"m-" + title + "\",\"content\":\"c-" + title + "\",\"link_url\":\"\"}";
	}

	@Test
	public void theRegistrationIsStoredAndPostedToThePushServer() throws Exception {
		startServers();
		start(MainActivity.class, null);
		shadowOf(app).getNextStartedService();
		// The second service intent started by the main screen is taken as the registration and
		// run through the service.
		Intent registration = shadowOf(app).getNextStartedService();
		Robolectric.buildService(GCMIntentService.class, registration).create().startCommand(0, 1);
		String regId = registration.getStringExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID);
		assertEquals(regId, config.getString("gcm_id", ""));

		assertTrue(waitFor(() -> serverLog.toString().contains("set_canonical")));
		// The id is posted as hex ciphertext, which \w+ matches, and device_id is empty here.
		Matcher posted = Pattern.compile("/member/set_canonical_registration_id gcm_id=(\\w+) app_id=sister1 device_id= ptype=2 lang_cd=ja store_cd=am").matcher(serverLog());
		assertTrue(serverLog(), posted.find());
		// Decrypting the posted hex with MCrypt must give back the stored id.
		assertEquals(regId, new String(new MCrypt().decrypt(posted.group(1)), "UTF-8"));
	}

	@Test
	public void messagesShowInArrivalOrderFiveSecondsAfterEach() {
		push(message("first"));
		after(2000);
		push(message("second"));
		// The first message arrived at 0 and the second at 2000. At 4900 nothing is shown yet, and
		// at 5000 the first appears.
		after(2900);
		assertNull(shown());
		after(100);
		assertEquals("first", shadowOf(shown()).getContentTitle().toString());
		assertEquals("c-first", shadowOf(shown()).getContentText().toString());
		// The toast shows the bracketed title above the message, while the notification's text is
		// the content.
		assertEquals("[first]\nm-first", ShadowToast.getTextOfLatestToast());
		after(2000);
		// At 7000, five seconds after the second message arrived, it is the one shown.
		assertEquals("second", shadowOf(shown()).getContentTitle().toString());
	}

	@Test
	public void aBadPayloadIsDropped() {
		push("not json");
		after(1000);
		push(message("good"));
		after(4000);
		// The bad payload at 0 shows nothing, and the good one pushed at 1000 is not yet shown at
		// 5000.
		assertNull(shown());
		assertNull(ShadowToast.getTextOfLatestToast());
		after(1000);
		// The good message appears at 6000, five seconds after it arrived.
		assertEquals("good", shadowOf(shown()).getContentTitle().toString());
	}
}
