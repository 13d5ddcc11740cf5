package com.valnelin.adms;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad library's example: an ad view's part, with the server stand-in running. Run with
 * mvn -q test -Dtest=AdmsExample [-Dlang=en]
 */
@RunWith(RobolectricTestRunner.class)
public class AdmsExample {

	@Test
	public void run() throws Exception {
		AdmsManager manager = AdmsManager.getInstance(RuntimeEnvironment.getApplication());
		manager.setApp_id("sister1", System.getProperty("lang", "ja"));
		// The policy arrives on the main looper; its fetch time is stored with it.
		for (int i = 0; i < 100 && manager.getSharedPreferencesLong(AdmsManager.POLICY_DATE, 0) == 0; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (manager.getSharedPreferencesLong(AdmsManager.POLICY_DATE, 0) == 0) {
			System.out.println("no policy from adms.example: is the server stand-in running?");
		}

		String banner = manager.selectBAdn_id("");
		System.out.println("banner network: " + banner + ", next one: " + manager.selectBAdn_id(banner));
		String full = manager.selectFAdn_id("");
		System.out.println("full-screen network: " + full + ", key: " + manager.getFAd_key(full));

		manager.sendRequest(AdmsManager.AD_TYPE_BAD, banner);
		manager.sendImpression(AdmsManager.AD_TYPE_BAD, banner);
		manager.sendClick(AdmsManager.AD_TYPE_BAD, banner);
		// The reports go out on their own threads.
		Thread.sleep(1000);
		System.out.println("sent request, impression and click for " + banner);
	}
}
