/*
 * Builds the recommended-apps screen by wiring the grid to an adapter over the inherited arrApps
 * list, then requests the "am" store's list in the device's language.
 */
package com.valnelin.sister1jp;

import android.os.Bundle;
import android.widget.GridView;

/**
 * The recommended-apps screen.
 */
public class AppsActivity extends BaseAppsActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apps);

		grdApps = (GridView) findViewById(R.id.grd_apps);
		grdApps.setOnItemClickListener(mItemClickListener);
		// The adapter wraps arrApps itself, so when handleMessageHttp refills that list and calls
		// notifyDataSetChanged, the grid shows the new entries.
		adtApps = new AppsListAdapter(this, R.layout.item_apps, arrApps);
		grdApps.setAdapter(adtApps);
		httpRecommendedApps("am", lang_cd);
	}
}
