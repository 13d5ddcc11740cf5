package com.valnelin.sister1jp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gcm.GCMBaseIntentService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the host's part for the game (screen, finger, audio device, notifications, clock,
 * storage), moves activities and services through their lifecycle, and prints what each screen and
 * dialog shows. Run by the README's start command:
 * mvn -q test -Dtest=Launch [-Dactivity=GameActivity] [-Dis_new=true] [-Dlang=en] [-Dpush=JSON] [-Dtaps=btn_next,wait:8,back]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/** The device's storage of the game's preferences, kept between starts; mvn clean is a new install. */
	private static final File STORAGE = new File("target/device/shared_prefs");

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private int startId;
	private int toasts;

	@Test
	public void launch() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		RuntimeEnvironment.setQualifiers(System.getProperty("lang", "ja"));
		File prefs = app.getSharedPreferencesPath("sister1").getParentFile();
		copy(STORAGE, prefs);
		Intent intent = new Intent(app, Class.forName(getClass().getPackage().getName() + "." + System.getProperty("activity", "MainActivity")));
		if (System.getProperty("is_new") != null) {
			intent.putExtra("is_new", Boolean.getBoolean("is_new"));
		}
		System.out.println("== start " + intent.getComponent().getShortClassName());
		start(intent);
		show();
		if (System.getProperty("push") != null) {
			System.out.println("== push " + System.getProperty("push"));
			app.startService(new Intent(GCMBaseIntentService.ACTION_RECEIVE).setClassName(app, app.getPackageName() + ".GCMIntentService")
					.putExtra("msg", System.getProperty("push")));
			run();
			show();
		}
		for (String item : System.getProperty("taps", "").split(",")) {
			String tap = item.trim();
			if (tap.length() > 0) {
				System.out.println("== tap " + tap);
				if (tap.startsWith("wait:")) {
					pass(Integer.parseInt(tap.substring(5)));
				} else {
					tap(tap);
					show();
				}
			}
		}
		// The player leaves the game: the screen in front goes to the background.
		if (!stack.isEmpty()) {
			top().pause().stop();
		}
		copy(prefs, STORAGE);
	}

	/** "back", a view's id name, or "id:position" for an item of a grid or list. */
	private void tap(String tap) {
		if (stack.isEmpty()) {
			System.out.println("(nothing to tap there)");
			return;
		}
		Activity front = top().get();
		if (tap.equals("back")) {
			front.onBackPressed();
		} else {
			String[] parts = tap.split(":");
			Dialog dialog = ShadowDialog.getLatestDialog();
			int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
			if (id == 0) {
				id = app.getResources().getIdentifier(parts[0], "id", "android");
			}
			View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : front.findViewById(id);
			if (view == null || !view.isShown() || parts.length > 1 && Integer.parseInt(parts[1]) >= ((AdapterView<?>) view).getCount()) {
				System.out.println("(nothing to tap there)");
			} else if (parts.length > 1) {
				AdapterView<?> list = (AdapterView<?>) view;
				int position = Integer.parseInt(parts[1]);
				list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
			} else {
				view.performClick();
			}
		}
		run();
	}

	/**
	 * Lets S seconds pass on the main looper's clock, printing the screen at each change (or once
	 * at the end). The game's idle thread counts real seconds, so up to ten of them pass too (S and
	 * one tick more).
	 */
	private void pass(int seconds) throws InterruptedException {
		int steps = Math.min(seconds + 1, 10) * 10;
		String first = screen();
		String last = first;
		for (int i = 1; i <= steps; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L * i / steps - seconds * 1000L * (i - 1) / steps));
			String now = screen();
			if (!now.equals(last)) {
				System.out.println("(at " + seconds * i / steps + " s)");
				System.out.print(now);
				last = now;
			}
			toast();
		}
		run();
		if (last == first) {
			show();
		}
	}

	/** Lets the main looper run, then does what the host does with the services and activities asked for. */
	private void run() {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		// stopService destroys the running service; startService creates one only when none runs.
		Intent next;
		while ((next = shadowOf(app).getNextStoppedService()) != null) {
			ServiceController<? extends Service> service = services.remove(next.getComponent().getClassName());
			if (service != null) {
				service.destroy();
			}
		}
		while ((next = shadowOf(app).getNextStartedService()) != null) {
			String name = next.getComponent().getClassName();
			if (!services.containsKey(name)) {
				services.put(name, Robolectric.buildService(load(name).asSubclass(Service.class), next).create());
			}
			services.get(name).withIntent(next).startCommand(0, ++startId);
		}
		if (!stack.isEmpty() && top().get().isFinishing()) {
			ActivityController<? extends Activity> finished = stack.remove(stack.size() - 1);
			finished.pause();
			if (!stack.isEmpty()) {
				top().restart().resume();
			}
			finished.stop().destroy();
		}
		next = shadowOf(app).getNextStartedActivity();
		if (next != null && next.getComponent() != null) {
			start(next);
		} else if (next != null) {
			System.out.println("opens " + opens(next));
		}
	}

	/**
	 * The front screen is paused, the new one comes up, then the covered one stops. (The endings'
	 * CLEAR_TOP never finds a main screen below them to return to: the licence check keeps the
	 * menu from starting anything.)
	 */
	private void start(Intent intent) {
		ActivityController<? extends Activity> covered = stack.isEmpty() ? null : top();
		if (covered != null) {
			covered.pause();
		}
		stack.add(Robolectric.buildActivity(load(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
		if (covered != null) {
			covered.stop();
		}
		run();
	}

	private ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	private static Class<?> load(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void copy(File from, File to) throws IOException {
		to.mkdirs();
		File[] files = from.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			Files.copy(files[i].toPath(), new File(to, files[i].getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	private void show() {
		System.out.print(screen());
		toast();
	}

	/** A toast shown since the last look (the game shows at most one a tap or a message). */
	private void toast() {
		if (ShadowToast.shownToastCount() > toasts) {
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
		}
		toasts = ShadowToast.shownToastCount();
	}

	/** The front screen and its dialog, the music playing and the notifications. */
	private String screen() {
		StringBuilder out = new StringBuilder();
		if (stack.isEmpty()) {
			out.append("(the game has ended)\n");
		} else {
			Activity front = top().get();
			out.append("[" + front.getClass().getSimpleName() + "]\n");
			print(front.getWindow().getDecorView(), out);
			Dialog dialog = ShadowDialog.getLatestDialog();
			if (dialog != null && dialog.isShowing()) {
				out.append("[dialog]\n");
				print(dialog.getWindow().getDecorView(), out);
			}
		}
		for (MediaPlayer player : players) {
			ShadowMediaPlayer music = shadowOf(player);
			if (music.getState() != ShadowMediaPlayer.State.END && music.getSourceResId() != 0) {
				out.append("[music] " + app.getResources().getResourceEntryName(music.getSourceResId()) + (player.isPlaying() ? " playing" : " paused")
						+ ", volume " + music.getLeftVolume() + "\n");
			}
		}
		for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			out.append("[notification] " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
					+ notification.extras.getCharSequence(Notification.EXTRA_TEXT) + " (tap opens "
					+ opens(notification.contentIntent == null ? null : shadowOf(notification.contentIntent).getSavedIntent()) + ")\n");
		}
		return out.toString();
	}

	/** What the device starts for the intent: its activity, or its action and link, or nothing. */
	private static String opens(Intent intent) {
		if (intent == null || intent.getComponent() == null && intent.getAction() == null) {
			return "nothing";
		}
		return intent.getComponent() != null ? load(intent.getComponent().getClassName()).getSimpleName() : intent.getAction() + " " + intent.getData();
	}

	private void print(View view, StringBuilder out) {
		if (!view.isShown()) {
			return;
		}
		String name = view.getId() > 0 ? app.getResources().getResourceEntryName(view.getId()) + ": " : "";
		String image = image(view.getBackground()) + (view instanceof ImageView ? image(((ImageView) view).getDrawable()) : "");
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("  " + name + ((TextView) view).getText() + (view instanceof Checkable ? (((Checkable) view).isChecked() ? " [x]" : " [ ]") : "") + image + "\n");
		} else if (view.getContentDescription() != null) {
			out.append("  " + name + "(" + view.getContentDescription() + ")" + image + "\n");
		} else if (view instanceof AdapterView) {
			out.append("  " + name + ((AdapterView<?>) view).getCount() + " items" + image + "\n");
		} else if (image.length() > 0) {
			out.append("  " + name + image.trim() + "\n");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** " name" of the game's image resource the drawable was made from, else "". */
	private String image(Drawable drawable) {
		int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
		return id > 0 && app.getResources().getResourcePackageName(id).equals(app.getPackageName()) ? " " + app.getResources().getResourceEntryName(id) : "";
	}
}
