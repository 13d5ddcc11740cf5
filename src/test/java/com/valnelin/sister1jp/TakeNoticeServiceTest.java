package com.valnelin.sister1jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class TakeNoticeServiceTest extends GameTestSupport {

	private static void after(int hours) {
		after(Duration.ofHours(hours));
	}

	@Test
	public void aDayAwayBringsAReminderInTheGamesLanguage() {
		RuntimeEnvironment.setQualifiers("en");
		start(MainActivity.class, null);
		Robolectric.buildService(TakeNoticeService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		after(23);
		assertTrue(notifications().isEmpty());
		after(1);
		Notification notice = notifications().get(0);
		assertEquals("Sister", shadowOf(notice).getContentTitle().toString());
		assertTrue(Arrays.asList(EnglishComment.wait_time_comment).contains(shadowOf(notice).getContentText().toString()));
		assertEquals(MainActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void aRestartPutsTheReminderOff() {
		ServiceController<TakeNoticeService> first = Robolectric.buildService(TakeNoticeService.class).create();
		after(12);
		first.destroy();
		Robolectric.buildService(TakeNoticeService.class).create();
		after(12);
		assertTrue(notifications().isEmpty());
		after(12);
		assertEquals(1, notifications().size());
	}
}
