package com.valnelin.sister1jp;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import arm.ArmManager;

/**
 * Base of every screen: the language code, the "sister1" preferences and the helpers that the
 * screens share.
 */
public class BaseActivity extends Activity {

	/**
	 * "en", "zh" or "ja", from R.string.lang_cd of the device's language.
	 */
	public static String lang_cd;

	protected SharedPreferences mConfig;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lang_cd = getString(R.string.lang_cd);
		mConfig = getSharedPreferences("sister1", Context.MODE_PRIVATE);
	}

	public void setSharedPreferences(SharedPreferences spf, String key, int value) {
		SharedPreferences.Editor sEdit = spf.edit();
		sEdit.putInt(key, value);
		sEdit.commit();
	}

	public void setSharedPreferences(SharedPreferences spf, String key, long value) {
		SharedPreferences.Editor sEdit = spf.edit();
		sEdit.putLong(key, value);
		sEdit.commit();
	}

	public void setSharedPreferences(SharedPreferences spf, String key, boolean value) {
		SharedPreferences.Editor sEdit = spf.edit();
		sEdit.putBoolean(key, value);
		sEdit.commit();
	}

	/**
	 * The music volume: full while "bgm_sound" is on (the default), silent otherwise.
	 */
	public float setBgmSound() {
		return mConfig.getBoolean("bgm_sound", true) ? 1.0f : 0f;
	}

	/**
	 * Sizes the button to half the screen's width.
	 */
	public void setButtonSize(int id) {
		View btn = findViewById(id);
		btn.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / 2;
		btn.requestLayout();
	}

	/**
	 * Asks the store's rights management whether this copy is licensed, and says so when not.
	 */
	public boolean checkARM() {
		boolean bRet = ArmManager.checkLicense(this);
		if(!bRet) {
			Toast.makeText(this, getString(R.string.arm_refused), Toast.LENGTH_LONG).show();
		}
		return bRet;
	}
}
