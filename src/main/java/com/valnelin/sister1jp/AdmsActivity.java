package com.valnelin.sister1jp;

import com.valnelin.adms.AdmsManager;

/**
 * A screen that starts the ad library.
 */
public class AdmsActivity extends BaseActivity {

	protected void setControl() {
		AdmsManager.getInstance(this).setApp_id("sister1", lang_cd);
	}
}
