/*
 * Ending screen built on the hidden_ending layout that works like HappyEnding. It clears progress,
 * comment_step, save_chun, save_yan and save_bg to 0 on create, on pause, on destroy and on the
 * button press, and the button or the back key returns to MainActivity.
 */
package com.valnelin.sister1jp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class HiddenEnding extends GameActivity {

	private Button btnGotoMain;
	View.OnClickListener mClickButton = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// A false checkARM() makes the button do nothing.
			if (!checkARM()) return;
			switch(v.getId()) {
				case R.id.btn_gotomain:
					{
						setSharedPreferences(mConfig, "progress", 0);
						setSharedPreferences(mConfig, "comment_step", 0);
						setSharedPreferences(mConfig, "save_chun", 0);
						setSharedPreferences(mConfig, "save_yan", 0);
						setSharedPreferences(mConfig, "save_bg", 0);
						Intent	mainIntent = new Intent(getApplicationContext(),MainActivity.class);	
						// With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is
						// reused and everything above it, this screen included, is finished.
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(mainIntent);
					}
					break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hidden_ending);
		
		btnGotoMain = (Button) findViewById(R.id.btn_gotomain);
		btnGotoMain.setOnClickListener(mClickButton);
		setButtonSize(R.id.btn_gotomain);

		// Cleared at once, so leaving by any route other than the button still finds the save
		// already wiped.
		setSharedPreferences(mConfig, "progress", 0);
		setSharedPreferences(mConfig, "comment_step", 0);
		setSharedPreferences(mConfig, "save_chun", 0);
		setSharedPreferences(mConfig, "save_yan", 0);
		setSharedPreferences(mConfig, "save_bg", 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Runs after super.onPause(), so any value the superclass writes on pause is followed by
		// these zeros.
		setSharedPreferences(mConfig, "progress", 0);
		setSharedPreferences(mConfig, "comment_step", 0);
		setSharedPreferences(mConfig, "save_chun", 0);
		setSharedPreferences(mConfig, "save_yan", 0);
		setSharedPreferences(mConfig, "save_bg", 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		setSharedPreferences(mConfig, "progress", 0);
		setSharedPreferences(mConfig, "comment_step", 0);
		setSharedPreferences(mConfig, "save_chun", 0);
		setSharedPreferences(mConfig, "save_yan", 0);
		setSharedPreferences(mConfig, "save_bg", 0);
	}

	@Override
	public void onBackPressed() {
		// Does not call super, so this activity is not finished here unless CLEAR_TOP removes it.
		Intent	mainIntent = new Intent(getApplicationContext(),MainActivity.class);	
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(mainIntent);
	}

}
