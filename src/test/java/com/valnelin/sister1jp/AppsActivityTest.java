/*
 * Tests the recommended-apps screen. The grid fills from the server's list, a tap opens the app's
 * store link, and an app without a link opens nothing.
 */
package com.valnelin.sister1jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

public class AppsActivityTest extends GameTestSupport {

	@Test
	public void showsTheServersListAndATapOpensTheStoreLink() throws Exception {
		startServers();
		AppsActivity apps = start(AppsActivity.class, null);
		GridView grid = apps.findViewById(R.id.grd_apps);
		// The fetch runs asynchronously, so the test waits until the grid holds the server's two
		// apps.
		assertTrue(waitFor(() -> grid.getCount() == 2));
		assertEquals("Example Quiz", ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());
		assertTrue(serverLog().contains("/apps/get_recommended_apps store_cd=am lang_cd=ja"));

		grid.performItemClick(null, 1, 1);
		Intent store = nextStarted(apps);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.quiz1", store.getDataString());
	}

	@Test
	public void anAppWithoutALinkOpensNothing() {
		AppsActivity apps = start(AppsActivity.class, null);
		// Passing the response straight to the handler skips the network; the single row has a
		// title but no store_link.
		apps.handleMessageHttp(android.os.Message.obtain(null, 0, "{\"result\":true,\"rset\":[{\"title\":\"No link\"}]}"));
		GridView grid = apps.findViewById(R.id.grd_apps);
		assertEquals(1, grid.getCount());
		grid.performItemClick(null, 0, 0);
		assertNull(nextStarted(apps));
	}
}
