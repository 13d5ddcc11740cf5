/*
 * Posts one reminder notification a day after the service is created, unless the service is
 * destroyed first. The line is drawn at random from the wait-time tables in the language held in
 * BaseActivity.lang_cd. Tapping the notification opens MainActivity.
 */
package com.valnelin.sister1jp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.Random;

/**
 * Reminds the player a day after the main screen last (re)started it, with one of the wait lines
 * in the game's language. MainActivity stops and starts it, so each visit pushes the reminder back.
 */
public class TakeNoticeService extends Service {

	/**
	 * One day in milliseconds is 86,400,000, which stays within int range before the product is
	 * widened to long.
	 */
	private static final long DAY_MILLIS = 1000 * 60 * 60 * 24;

	/**
	 * Handler() binds to the looper of the thread that builds the service, so the reminder runs on
	 * that thread.
	 */
	private Handler mHandler = new Handler();
	private Runnable mNotice = new Runnable() {
		@Override
		public void run() {
			generateNotification();
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Each creation schedules exactly one reminder, and onDestroy removes it, so a stop
		// followed by a start restarts the full day.
		mHandler.postDelayed(mNotice, DAY_MILLIS);
	}

	@Override
	public void onDestroy() {
		mHandler.removeCallbacks(mNotice);
		super.onDestroy();
	}

	private void generateNotification() {
		// The index is drawn against the Japanese table's length, so the English and Chinese
		// tables must be at least as long.
		int num = new Random().nextInt(Comment.wait_time_comment.length);
		String szText;
		if("en".equals(BaseActivity.lang_cd)) {
			szText = EnglishComment.wait_time_comment[num];
		} else if("zh".equals(BaseActivity.lang_cd)) {
			szText = ChinaComment.wait_time_comment[num];
		} else {
			szText = Comment.wait_time_comment[num];
		}

		PendingIntent pIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
		Notification notification = new Notification.Builder(this)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(szText)
				.setContentIntent(pIntent)
				.setSmallIcon(R.drawable.icon)
				.setAutoCancel(true)
				.build();
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 1 makes each reminder replace one that is still showing instead of adding
		// another.
		notificationManager.notify(1, notification);
	}
}
