package com.valnelin.sister1jp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the host's part for the game (screen, finger, audio device) and prints what
 * each screen and dialog shows. Run by the README's start command:
 * mvn -q test -Dtest=Launch [-Dactivity=GameActivity] [-Dis_new=true] [-Dlang=en] [-Dtaps=btn_next,back]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<Activity> stack = new ArrayList<Activity>();
	private String toast;

	@Test
	public void run() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		RuntimeEnvironment.setQualifiers(System.getProperty("lang", "ja"));
		Intent intent = new Intent(app, Class.forName(getClass().getPackage().getName() + "." + System.getProperty("activity", "MainActivity")));
		if (System.getProperty("is_new") != null) {
			intent.putExtra("is_new", Boolean.getBoolean("is_new"));
		}
		System.out.println("== start " + intent.getComponent().getShortClassName());
		start(intent);
		show();
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.length() > 0) {
				System.out.println("== tap " + tap);
				tap(tap.trim());
				show();
			}
		}
	}

	/** "back", a view's id name, or "id:position" for an item of a grid or list. */
	private void tap(String tap) {
		Activity front = stack.get(stack.size() - 1);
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
		run(front);
	}

	/** Lets the main looper run, then does what the host does with the activities and services asked for. */
	private void run(Activity front) {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		Intent next;
		while ((next = shadowOf(app).getNextStartedService()) != null) {
			try {
				Robolectric.buildService(Class.forName(next.getComponent().getClassName()).asSubclass(Service.class), next).create().startCommand(0, 1);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		if (front.isFinishing()) {
			stack.remove(front);
			front = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		}
		next = front == null ? null : shadowOf(front).getNextStartedActivity();
		if (next != null && next.getComponent() != null) {
			start(next);
		} else if (next != null) {
			System.out.println("opens " + next.getAction() + " " + next.getData());
		}
	}

	private void start(Intent intent) {
		try {
			Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			stack.add(activity);
			run(activity);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private void show() {
		if (stack.isEmpty()) {
			System.out.println("(the game has ended)");
			return;
		}
		Activity front = stack.get(stack.size() - 1);
		System.out.println("[" + front.getClass().getSimpleName() + "]");
		print(front.getWindow().getDecorView());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("[dialog]");
			print(dialog.getWindow().getDecorView());
		}
		String text = ShadowToast.getTextOfLatestToast();
		if (text != null && !text.equals(toast)) {
			System.out.println("[toast] " + text);
		}
		toast = text;
	}

	private void print(View view) {
		if (!view.isShown()) {
			return;
		}
		String name = view.getId() > 0 ? app.getResources().getResourceEntryName(view.getId()) + ": " : "";
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + name + ((TextView) view).getText() + (view instanceof Checkable ? (((Checkable) view).isChecked() ? " [x]" : " [ ]") : ""));
		} else if (view.getContentDescription() != null) {
			System.out.println("  " + name + "(" + view.getContentDescription() + ")");
		} else if (view instanceof AdapterView) {
			System.out.println("  " + name + ((AdapterView<?>) view).getCount() + " items");
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
