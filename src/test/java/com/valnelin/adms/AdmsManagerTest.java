/*
 * Tests AdmsManager's policy handling. It covers fetching and caching the policy from the local
 * test servers, parsing it into banner and full-screen network lists with rate ranges, picking a
 * network by order, by rate or at random while avoiding an excluded id, adding default keys,
 * applying a cached policy at setApp_id, and expiring the cached policy.
 */
package com.valnelin.adms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.valnelin.sister1jp.GameActivity;
import com.valnelin.sister1jp.GameTestSupport;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class AdmsManagerTest extends GameTestSupport {

	private SharedPreferences adms;
	private String policy;

	@Before
	public void readPolicy() throws Exception {
		adms = app.getSharedPreferences("ADMS", Context.MODE_PRIVATE);
		policy = new String(Files.readAllBytes(Paths.get("stubs/servers/policy.json")), "UTF-8");
	}

	/**
	 * Builds a policy with a true result and one block of type "1", the banner type. rows are
	 * adn_id and ad_rate pairs, so they must come in twos; for example, policy("1","admob","0")
	 * gives rset [{"adn_id":"admob","ad_rate":"0"}].
	 */
	private static String policy(String admPol, String... rows) {
		StringBuilder rset = new StringBuilder();
		for (int i = 0; i < rows.length; i += 2) {
			rset.append(i > 0 ? "," : "").append("{\"adn_id\":\"").append(rows[i]).append("\",\"ad_rate\":\"").append(rows[i + 1]).append("\"}");
		}
		return "{\"result\":true,\"1\":{\"adm_pol\":\"" + admPol + "\",\"req_sec\":\"5\",\"rset\":[" + rset + "]}}";
	}

	@Test
	public void theGameFetchesAndCachesThePolicyAndReportsGoOut() throws Exception {
		startServers();
		start(GameActivity.class, true);
		// Starting the game triggers the fetch. The stored text must match the policy file
		// exactly, carry a nonzero fetch stamp, and be requested with ptype 2 and the ja locale.
		assertTrue(waitFor(() -> adms.getString(AdmsManager.ADM_POLICY, "").length() > 0));
		assertEquals(policy, adms.getString(AdmsManager.ADM_POLICY, ""));
		assertTrue(adms.getLong(AdmsManager.POLICY_DATE, 0) > 0);
		assertTrue(serverLog().contains("/adms/policy ptype=2 app_id=sister1 local_cd=ja"));

		AdmsManager manager = AdmsManager.getInstance(app);
		manager.sendRequest(AdmsManager.AD_TYPE_BAD, "admob");
		manager.sendImpression(AdmsManager.AD_TYPE_BAD, "admob");
		// A full-screen report is logged as ad_type=2 and a banner report as ad_type=1.
		manager.sendClick(AdmsManager.AD_TYPE_FAD, "adam");
		// The reports go out on separate threads, so the test waits for the click line and then
		// expects the request and impression lines to be there too.
		assertTrue(waitFor(() -> serverLog.toString().contains("/adms/click")));
		assertTrue(serverLog().contains("/adms/request ad_type=1 adn_id=admob ptype=2 app_id=sister1 local_cd=ja"));
		assertTrue(serverLog().contains("/adms/impression ad_type=1 adn_id=admob"));
		assertTrue(serverLog().contains("/adms/click ad_type=2 adn_id=adam"));
	}

	@Test
	public void parsingDropsUnregisteredNetworksGivesRateRangesAndKeepsListsOnAFalseResult() throws Exception {
		AdmsManager manager = AdmsManager.getInstance(app);
		manager.setPolicy(new JSONObject(policy));
		assertEquals(2, manager.getBads().size());
		// Per the test name, networks that are not registered are dropped; the second kept banner
		// covers the random range 70 to 100.
		assertEquals(70, manager.getBads().get(1).getRnd_fr());
		assertEquals(100, manager.getBads().get(1).getRnd_to());
		assertEquals(30000, manager.getBad_req_sec());
		assertEquals("adam", manager.selectFAdn_id("adam"));
		assertEquals("full-key-1", manager.getFAd_key("adam"));

		// A false result leaves both lists as they were, so two banners remain.
		manager.setPolicy(new JSONObject("{\"result\":false,\"1\":{\"rset\":[]}}"));
		assertEquals(2, manager.getBads().size());
		// A true result listing only "shallwe" leaves an empty banner list, and getBad_req_sec
		// still reads 30000 even though this policy's req_sec is 5.
		manager.setPolicy(new JSONObject(policy("2", "shallwe", "10")));
		assertEquals(30000, manager.getBad_req_sec());
		assertTrue(manager.getBads().isEmpty());
	}

	@Test
	public void selectionFollowsOrderRateOrRandomAndAvoidsExceptId() throws Exception {
		AdmsManager manager = AdmsManager.getInstance(app);
		// Seeding the shared static Random makes the random draws repeatable.
		AdmsManager.rnd.setSeed(1);
		// Policy "1" goes by list order: "" picks the first network, an id picks the one after it,
		// and the last id wraps around to the first.
		manager.setPolicy(new JSONObject(policy("1", "admob", "0", "cauly", "0", "tad", "0")));
		assertEquals("admob", manager.selectBAdn_id(""));
		assertEquals("tad", manager.selectBAdn_id("cauly"));
		assertEquals("admob", manager.selectBAdn_id("tad"));

		// Policy "2" goes by rate, and with rates 0 and 100 every draw lands on cauly.
		manager.setPolicy(new JSONObject(policy("2", "admob", "0", "cauly", "100")));
		for (int i = 0; i < 20; i++) {
			assertEquals("cauly", manager.selectBAdn_id(""));
		}
		// With a 50/50 split, excluding admob leaves only cauly.
		manager.setPolicy(new JSONObject(policy("2", "admob", "50", "cauly", "50")));
		for (int i = 0; i < 20; i++) {
			assertEquals("cauly", manager.selectBAdn_id("admob"));
		}
		// An empty adm_pol picks at random, but never returns the excluded id while another
		// network exists.
		manager.setPolicy(new JSONObject(policy("", "admob", "0", "cauly", "0")));
		for (int i = 0; i < 20; i++) {
			assertEquals("admob", manager.selectBAdn_id("cauly"));
		}
		// With a single network, the excluded id is returned anyway rather than nothing.
		manager.setPolicy(new JSONObject(policy("1", "tad", "0")));
		assertEquals("tad", manager.selectBAdn_id("tad"));
	}

	@Test
	public void aDefaultKeyIsAddedUnlessItsOwnTypeGoesByOrder() throws Exception {
		AdmsManager manager = AdmsManager.getInstance(app);
		// Here banners go by order and full-screen networks by rate, so only the full-screen list
		// gains the default row, two rows against one.
		manager.setPolicy(new JSONObject("{\"result\":true,\"1\":{\"adm_pol\":\"1\",\"rset\":[{\"adn_id\":\"admob\"}]},"
				+ "\"2\":{\"adm_pol\":\"2\",\"rset\":[{\"adn_id\":\"adam\",\"ad_rate\":\"100\"}]}}"));
		manager.setDefaultAdKey(AdmsManager.AD_TYPE_FAD, "admob", "k");
		manager.setDefaultAdKey(AdmsManager.AD_TYPE_BAD, "cauly", "k");
		assertEquals(2, manager.getFads().size());
		assertEquals("k", manager.getFAd_key("admob"));
		assertEquals(1, manager.getBads().size());
	}

	@Test
	public void theCachedPolicyIsAppliedAtSetAppId() {
		// The cached policy is written before setApp_id and no server is started, so the two
		// banners can only come from that cache.
		adms.edit().putString(AdmsManager.ADM_POLICY, policy("1", "admob", "0", "cauly", "0")).commit();
		AdmsManager manager = AdmsManager.getInstance(app);
		manager.setApp_id("sister1", "ja");
		assertEquals(2, manager.getBads().size());
		assertEquals("cauly", manager.selectBAdn_id("admob"));
	}

	@Test
	public void anExpiredPolicyIsFetchedAgainAndAStampFromTheFutureIsReset() throws Exception {
		AdmsManager manager = AdmsManager.getInstance(app);
		// A stamp an hour in the future makes isChange_policy return false and rewrite the stored
		// stamp to an earlier time.
		long future = Calendar.getInstance().getTimeInMillis() + 3600000;
		adms.edit().putLong(AdmsManager.POLICY_DATE, future).commit();
		assertFalse(manager.isChange_policy());
		assertTrue(adms.getLong(AdmsManager.POLICY_DATE, 0) < future);

		startServers();
		// A stamp of 0 makes the call return false while a fetch starts; once the fetched policy
		// is stored, the next call returns true.
		adms.edit().putLong(AdmsManager.POLICY_DATE, 0).commit();
		assertFalse(manager.isChange_policy());
		assertTrue(waitFor(() -> adms.getString(AdmsManager.ADM_POLICY, "").equals(policy)));
		assertTrue(manager.isChange_policy());
	}
}
