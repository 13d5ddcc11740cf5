/*
 * Base for the game's Robolectric tests: before each test it gives every media source a 1000 ms
 * duration, clears AdmsManager's static manager and binds config to the "sister1" preferences.
 * Helpers start an activity with an optional is_new extra, tap views, run or wait on the main
 * looper, pin GameActivity's random field, and read backgrounds, started activities and
 * notifications through shadows. startServers runs GameServers on the stub app list and policy
 * with System.out redirected into serverLog, and the @After method restores it.
 */
package com.valnelin.sister1jp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.valnelin.adms.AdmsManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import servers.GameServers;

/**
 * The host's part for the tests: a Japanese device, its audio, the game's preferences, the main looper and the
 * server stand-in started with the example app list and policy, whose printed requests are kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public abstract class GameTestSupport {
	/**
	 * The static manager is cleared before each test so it does not carry over from an earlier
	 * one.
	 */
	protected final Application app = RuntimeEnvironment.getApplication();
	protected SharedPreferences config;
	/**
	 * Receives everything printed while the servers run, because System.out points here until
	 * stopServers.
	 */
	protected final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
	private HttpServer server;
	private PrintStream stdout;

	@Before
	public void setUpHost() {
		// MediaInfo(1000, 0) gives every source a 1000 ms duration and no preparation delay, so
		// players can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ReflectionHelpers.setStaticField(AdmsManager.class, "manager", null);
		config = app.getSharedPreferences("sister1", Context.MODE_PRIVATE);
	}

	@After
	public void stopServers() {
		// server is null unless startServers ran, and only then was System.out swapped, so only
		// then is it restored.
		if (server != null) {
			server.stop(0);
			System.setOut(stdout);
		}
	}

	protected void startServers() throws Exception {
		stdout = System.out;
		// autoflush is true, so each printed request reaches serverLog at once.
		System.setOut(new PrintStream(serverLog, true, "UTF-8"));
		// The stub files are read relative to the working directory.
		server = GameServers.start(new String(Files.readAllBytes(Paths.get("stubs/servers/apps.json")), "UTF-8"),
				new String(Files.readAllBytes(Paths.get("stubs/servers/policy.json")), "UTF-8"));
	}

	protected String serverLog() throws Exception {
		return serverLog.toString("UTF-8");
	}

	/** Lets this much main-looper time pass. */
	protected static void after(Duration time) {
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	protected List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	protected static void idle() {
		// Runs every task due now without moving the looper's clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until done holds, for up to ten seconds of real time (other threads' work). */
	protected static boolean waitFor(BooleanSupplier done) throws InterruptedException {
		// 200 rounds of 50 ms allow ten seconds of real time.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		// The condition is checked once more, so the result is its value after the last round.
		return done.getAsBoolean();
	}

	protected <T extends Activity> T start(Class<T> cls, Boolean isNew) {
		Intent intent = new Intent(app, cls);
		// With null the extra is absent, which the activity can tell apart from false.
		if (isNew != null) {
			intent.putExtra("is_new", isNew.booleanValue());
		}
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		// Idling runs work the activity posted during setup before the test looks at it.
		idle();
		return activity;
	}

	protected static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Every r.nextInt(bound) of the game gives value, or bound - 1 when value is past it. */
	protected static void fixRandom(GameActivity game, int value) {
		// Replaces the activity's private r with a Random whose nextInt always gives the fixed
		// value.
		ReflectionHelpers.setField(game, "r", new Random() {
			@Override
			public int nextInt(int bound) {
				// A value of 5 with bound 3 gives 2, so a large value picks the last choice.
				return Math.min(value, bound - 1);
			}
		});
	}

	protected static int drawable(View view) {
		// The resource id the background was created from, or 0 when it did not come from a
		// resource.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	protected static Intent nextStarted(Activity activity) {
		// Removes and returns the next activity the activity started, or null when it started
		// none.
		return shadowOf(activity).getNextStartedActivity();
	}
}
