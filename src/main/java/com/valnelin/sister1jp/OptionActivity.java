/*
 * Settings screen. The BGM switch starts from "bgm_sound" in mConfig and writes each change back,
 * and the popup_end button closes the screen.
 */
package com.valnelin.sister1jp;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * Switch needs API 14, so the lint check for newer APIs is silenced for this class.
 */
@SuppressLint("NewApi")
public class OptionActivity extends BaseActivity {

	Button btn_popup_end;
	private Switch bgm_sw ,btn_sound_sw;
	
	private String BGM_SOUND = "bgm_sound";
	private String BUTTON_SOUND = "button_sound";	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
		
		btn_popup_end = (Button)findViewById(R.id.popup_end);
		btn_popup_end.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		bgm_sw = (Switch)findViewById(R.id.bgm_switch);
		// A missing key reads as true, so the switch starts on.
		bgm_sw.setChecked(mConfig.getBoolean(BGM_SOUND, true));
		bgm_sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	        @Override
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	            // Both branches store isChecked, so the preference always equals the switch state.
	            if (isChecked) {
	            	setSharedPreferences(mConfig, BGM_SOUND, isChecked);
	            } else {
					setSharedPreferences(mConfig, BGM_SOUND, isChecked);
	            }
	        }
	    });
	}

	@Override
	public void onBackPressed() {
		// super is Activity's onBackPressed, which closes this screen; no exit dialog opens here.
		super.onBackPressed();
		finish();
	}
	
}
