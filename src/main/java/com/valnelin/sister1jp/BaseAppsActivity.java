package com.valnelin.sister1jp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.valnelin.sister1jp.model.AppsDTO;
import com.valnelin.sister1jp.util.CommonUtil;
import com.valnelin.sister1jp.util.HandlerMessageForHttpThread;
import com.valnelin.sister1jp.util.ReferenceHandlerForHttpThread;
import com.valnelin.adms.AdmsManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A screen with the recommended-apps grid. The list comes from the game's server; until it
 * answers, and when it fails, the grid keeps what arrApps held.
 */
public class BaseAppsActivity extends BaseActivity implements HandlerMessageForHttpThread {
	private static final int WHAT_SUCCESS = 0;

	protected GridView grdApps;
	protected ArrayList<AppsDTO> arrApps = new ArrayList<AppsDTO>();
	protected AppsListAdapter adtApps;
	private ReferenceHandlerForHttpThread mHandler;

	/**
	 * Opens the app's store page; an app without a link does nothing.
	 */
	protected AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String szLink = arrApps.get(position).getStore_link();
			if(szLink != null && szLink.length() > 0) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(szLink)));
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHandler = new ReferenceHandlerForHttpThread(this);
	}

	/**
	 * Screens that show a loading state override this.
	 */
	protected void showActivityIndicatorView(boolean bShow) {
	}

	protected void httpRecommendedApps(String store_cd, String lang_cd) {
		List<NameValuePair> qParams = new ArrayList<NameValuePair>();
		qParams.add(new BasicNameValuePair("store_cd", store_cd));
		qParams.add(new BasicNameValuePair("lang_cd", lang_cd));
		new HttpThread("http://push.example/apps/get_recommended_apps", qParams).start();
	}

	/**
	 * Replaces the grid's entries with the server's list when its result is true.
	 */
	@Override
	public void handleMessageHttp(Message msg) {
		try {
			JSONObject jRes = new JSONObject((String) msg.obj);
			if(AdmsManager.getJSONBoolean(jRes, "result")) {
				JSONArray rset = AdmsManager.getJsonArray(jRes, "rset");
				arrApps.clear();
				for(int i = 0; i < rset.length(); i++) {
					JSONObject row = rset.getJSONObject(i);
					AppsDTO apps = new AppsDTO();
					apps.setApp_id(CommonUtil.getJsonString(row, "app_id"));
					apps.setApp_icon(CommonUtil.getJsonString(row, "app_icon"));
					apps.setTitle(CommonUtil.getJsonString(row, "title"));
					apps.setContent(CommonUtil.getJsonString(row, "content"));
					apps.setStore_link(CommonUtil.getJsonString(row, "store_link"));
					apps.setDp_order(CommonUtil.getJsonString(row, "dp_order"));
					arrApps.add(apps);
				}
				adtApps.notifyDataSetChanged();
			}
		} catch(Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}

	/**
	 * Posts on its own thread and hands the body to handleMessageHttp on the UI thread. A
	 * failure is only logged.
	 */
	class HttpThread extends Thread {
		String mAddr;
		List<NameValuePair> mPostParams;

		public HttpThread(String addr, List<NameValuePair> qParams) {
			mAddr = addr;
			mPostParams = qParams;
		}

		@Override
		public void run() {
			HttpClient httpclient = new DefaultHttpClient(CommonUtil.getHttpTimeout());
			try {
				HttpPost httppost = new HttpPost(mAddr);
				httppost.setEntity(new UrlEncodedFormEntity(mPostParams));
				HttpResponse httpResult = httpclient.execute(httppost);
				mHandler.sendMessage(Message.obtain(mHandler, WHAT_SUCCESS, EntityUtils.toString(httpResult.getEntity())));
			} catch (Exception e) {
				CommonUtil.logPrintStackTrace(e);
			} finally {
				// The client's connections are closed on success and failure alike.
				httpclient.getConnectionManager().shutdown();
			}
		}
	}
}
