/*
 * Home screen of the game. Its four buttons open GameActivity as a new game (is_new true) or to
 * continue (is_new false), AppsActivity, or OptionActivity. On create it restarts
 * TakeNoticeService and starts GCM registration when no id is stored. The back key opens an exit
 * dialog: a plain confirm while the "never_again_apps" deadline in mConfig lies in the future,
 * otherwise a grid of recommended apps with a checkbox that sets that deadline a week ahead.
 */
package com.valnelin.sister1jp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gcm.GCMRegistrar;
import com.valnelin.sister1jp.model.AppsDTO;

import java.util.Calendar;

public class MainActivity extends BaseAppsActivity {
	private Button btnNewPlay, btnPlay, btnRecommend, btnSettings;

	private AlertDialog.Builder dlgSimpleFinish;
	private AlertDialog dlgAppListFinish;
	private LinearLayout layApps;
	private CheckBox chkWeekApps;

	/**
	 * The product is 604,800,000 ms, below the int maximum of 2,147,483,647, so computing it in
	 * int before widening to long does not overflow.
	 */
	private static final long WEEK_MILLIS = 1000 * 60 * 60 * 24 * 7;

	View.OnClickListener mClickButton = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!checkARM())
				return;
			Intent intent = null;
			switch (v.getId()) {
			case R.id.btn_new_play:
				intent = new Intent(MainActivity.this, GameActivity.class);
				intent.putExtra("is_new", true);
				break;
			case R.id.btn_play:
				intent = new Intent(MainActivity.this, GameActivity.class);
				intent.putExtra("is_new", false);
				break;
			case R.id.btn_recommend:
				intent = new Intent(MainActivity.this, AppsActivity.class);
				break;
			case R.id.btn_settings:
				intent = new Intent(MainActivity.this, OptionActivity.class);
				break;
			}
			// An id not handled above leaves intent null, and nothing starts.
			if (intent != null) {
				MainActivity.this.startActivity(intent);
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		btnNewPlay = (Button) findViewById(R.id.btn_new_play);
		btnPlay = (Button) findViewById(R.id.btn_play);
		btnRecommend = (Button) findViewById(R.id.btn_recommend);
		btnSettings = (Button) findViewById(R.id.btn_settings);

		btnNewPlay.setOnClickListener(mClickButton);
		btnPlay.setOnClickListener(mClickButton);
		btnRecommend.setOnClickListener(mClickButton);
		btnSettings.setOnClickListener(mClickButton);
		
		// Called after the buttons are looked up because the override dereferences them; passing
		// true makes all four VISIBLE.
		showActivityIndicatorView(true);
		
		setButtonSize(R.id.btn_new_play);
		setButtonSize(R.id.btn_play);
		setButtonSize(R.id.btn_recommend);
		setButtonSize(R.id.btn_settings);
		
		runNotificationService();
		
		registerGcm();
	}

	private void runNotificationService() {
		Intent serviceIntent= new Intent(this, TakeNoticeService.class); 
		// Stopping first means an instance that is already running is destroyed and a fresh one is
		// created.
		stopService(serviceIntent); 
		startService(serviceIntent); 
	}
	
	public void registerGcm() {
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		final String regId = GCMRegistrar.getRegistrationId(this);
		// An empty id means none is stored yet; the id arrives later in
		// GCMIntentService.onRegistered.
		if (regId.equals("")) {
			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		}
	}
	
	public static int booleanToIntVisible(boolean bShow) {
		return (bShow ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void showActivityIndicatorView(boolean bShow) {
		btnNewPlay.setVisibility(booleanToIntVisible(bShow));
		btnPlay.setVisibility(booleanToIntVisible(bShow));
		btnRecommend.setVisibility(booleanToIntVisible(bShow));
		btnSettings.setVisibility(booleanToIntVisible(bShow));
	}

	@Override
	public void onBackPressed() {
		appFinish();
	}

	private void appFinish() {
		// This holds a deadline, not a past time. If the box is ticked at time T, it holds T +
		// 604,800,000, and until then back shows the simple dialog; the default 0 selects the
		// app-list dialog.
		long last_time = mConfig.getLong("never_again_apps", 0);
		long now = Calendar.getInstance().getTimeInMillis();
		if(last_time > now) {
			appSimpleFinish();
		} else {
			appListFinish();
		}
	}

	private void appSimpleFinish() {
		// The builder is kept between calls, and each show() builds a new dialog from it.
		if (dlgSimpleFinish == null) {
			dlgSimpleFinish = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.title_dialog_finish))
					.setPositiveButton(getString(R.string.button_confirm),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Calls the superclass's back handling directly, skipping this
									// class's override, which would open the dialog again.
									MainActivity.super.onBackPressed();
								}
							})
					.setNegativeButton(getString(R.string.button_cancel), null);
		}
		dlgSimpleFinish.show();
	}

	private void appListFinish() {
		// Built once per activity instance, so the grid and the recommended-apps request are set
		// up only on the first back press.
		if (dlgAppListFinish == null) {
			layApps = (LinearLayout) View.inflate(MainActivity.this, R.layout.dialog_apps,
					null);
			grdApps 	= (GridView) layApps.findViewById(R.id.grd_apps);
			chkWeekApps	= (CheckBox) layApps.findViewById(R.id.chk_week);
			grdApps.setOnItemClickListener(mItemClickListener);
			// Eight blank entries give the grid cells before httpRecommendedApps is called with
			// "am" and the lang_cd string resource.
			for(int i = 0; i < 8; i++) {
				AppsDTO apps = new AppsDTO();
				apps.setApp_id("");
				apps.setApp_icon("");
				apps.setTitle("");
				apps.setContent("");
				apps.setStore_link("");
				apps.setDp_order("");			
				arrApps.add(apps);
			}
			adtApps	= new AppsListAdapter(MainActivity.this, R.layout.item_apps, arrApps);
			grdApps.setAdapter(adtApps);		
			httpRecommendedApps("am", getString(R.string.lang_cd));
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
			.setTitle(getString(R.string.title_dialog_finish))
			.setView(layApps)
			.setPositiveButton(getString(R.string.button_finish),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// The checkbox is read only when Finish is pressed; Cancel stores
							// nothing.
							if(chkWeekApps.isChecked()) {
								setSharedPreferences(mConfig, "never_again_apps", Calendar.getInstance().getTimeInMillis() + WEEK_MILLIS);
							}
							MainActivity.super.onBackPressed();
						}
					})
					.setNegativeButton(getString(R.string.button_cancel), null);
		dlgAppListFinish = builder.create();
		}
		dlgAppListFinish.show();
	}
}
