package com.valnelin.sister1jp.util;

import android.content.SharedPreferences;
import android.util.Base64;

import org.apache.http.params.HttpParams;
import org.json.JSONObject;

import com.valnelin.adms.AdmsManager;

/**
 * Helpers shared by the game's HTTP and push code. Where the ad library already has the logic,
 * it is called.
 */
public class CommonUtil {

	public static void setSharedPreferences(SharedPreferences spf, String key, String value) {
		SharedPreferences.Editor sEdit = spf.edit();
		sEdit.putString(key, value);
		sEdit.commit();
	}

	/**
	 * The text encrypted with MCrypt, as hex, or as Base64 when bBase64 is set. "" when
	 * encryption fails.
	 */
	public static String getEncryptString(String text, boolean bBase64) {
		try {
			byte[] bt = new MCrypt().encrypt(text);
			return bBase64 ? Base64.encodeToString(bt, Base64.NO_WRAP) : MCrypt.bytesToHex(bt);
		} catch(Exception e) {
			logPrintStackTrace(e);
			return "";
		}
	}

	public static String getJsonString(JSONObject record, String name) throws Exception {
		return AdmsManager.getJsonString(record, name);
	}

	public static void logPrintStackTrace(Exception e) {
		AdmsManager.logPrintStackTrace(e);
	}

	public static HttpParams getHttpTimeout() {
		return AdmsManager.getTimeoutHttpParams();
	}
}
