/*
 * Handles GCM events. On registration it saves the id to the "sister1" preferences and posts it,
 * encrypted, to the push server on an HttpThread. On each push it queues the JSON payload with its
 * Context and schedules a handler message; 5 s later that message takes the oldest queued payload
 * and shows it as a notification and a toast. The static messageQueue and the handler made in
 * onCreate join the delivery path to the display path, so onCreate must run before onMessage.
 */
package com.valnelin.sister1jp;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gcm.GCMBaseIntentService;
import com.valnelin.sister1jp.model.GcmMessageQueue;
import com.valnelin.sister1jp.util.CommonUtil;
import com.valnelin.sister1jp.util.HandlerMessageForHttpThread;
import com.valnelin.sister1jp.util.MCrypt;
import com.valnelin.sister1jp.util.ReferenceHandlerForHttpThread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * The handler built in onCreate is given this object, and its messages arrive in
 * handleMessageHttp.
 */
public class GCMIntentService extends GCMBaseIntentService implements HandlerMessageForHttpThread {
	private HttpThread mHttp;
	private ReferenceHandlerForHttpThread mHandler;
	/**
	 * Codes for the handler and HttpThread: WHAT_SUCCESS leads to a notification, and WHAT_FAIL
	 * leads to nothing.
	 */
	private static final int WHAT_SUCCESS = 0;
	private static final int WHAT_FAIL = 1;

	private static final String	MESSAGE				= "message";
	private static final String	CONTENT				= "content";
	private static final String	LINK_URL			= "link_url";
	private static final String	APP_ID	 			= "app_id";
	private static final String	TITLE	 			= "title";

	private SharedPreferences spf;
	protected MCrypt mcrypt = null;

	@Override
	public void onCreate() {
		super.onCreate();

		// Must exist before onMessage runs, because onMessage posts the delayed message through
		// it.
		mHandler = new ReferenceHandlerForHttpThread(this);
		if(mcrypt == null) mcrypt = new MCrypt();
	}

    @Override
    protected void onRegistered(Context context, String reg_id) {
		spf = getSharedPreferences("sister1", Context.MODE_PRIVATE);
		CommonUtil.setSharedPreferences(spf, "gcm_id", reg_id);

		List<NameValuePair> qParams = new ArrayList<NameValuePair>();
		// The registration id is sent encrypted, while the preference written just above keeps
		// reg_id as received.
		qParams.add(new BasicNameValuePair("gcm_id", CommonUtil.getEncryptString(reg_id, false)));
		qParams.add(new BasicNameValuePair("app_id", "sister1"));

		// HttpThread appends the common fields to qParams itself, and the POST runs on that new
		// thread, not on this one.
		mHttp = new HttpThread("http://push.example/member/set_canonical_registration_id", qParams, WHAT_SUCCESS);
		mHttp.start();
    }

    @Override
    protected String[] getSenderIds(Context context) {
    	// This is the same sender id string that MainActivity.registerGcm passes to
    	// GCMRegistrar.register.
    	return new String[] { "YOUR_GCM_SENDER_ID" };
    }

    @Override
    protected void onUnregistered(Context context, String regId) {
    }

    @Override
    protected void onError(Context context, String errorId) {
    	Log.e("", "GCMIntentService::onError:" + errorId);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
    	return super.onRecoverableError(context, errorId);
    }

    /**
     * Static, so one queue is shared by every instance of the service. onMessage appends and
     * generateNotification takes from the head, so messages are shown in arrival order. They run on
     * the service's worker thread and the main thread, hence the synchronized list.
     */
    private static final List<GcmMessageQueue> messageQueue = Collections.synchronizedList(new ArrayList<GcmMessageQueue>());
	@Override
	protected void onMessage(Context context, Intent intent) {
		GcmMessageQueue msg = new GcmMessageQueue();
		spf = getSharedPreferences("sister1", Context.MODE_PRIVATE);
		// The "msg" extra is raw JSON text. If it is missing or is not JSON, parsing throws later
		// in generateNotification and the entry is dropped with a logged stack trace.
		String szMsg = intent.getStringExtra("msg");
		msg.setMessage(szMsg);
		// The Context travels with the message because generateNotification runs later, from the
		// handler, and needs it for the notification manager, the PendingIntent and the toast.
		msg.setContext(context);
		messageQueue.add(msg);
		Log.e("", "GCMIntentService::onMessage:" + msg.getMessage());
		// handleMessageHttp routes WHAT_SUCCESS to generateNotification. Each push schedules
		// exactly one dequeue 5000 ms later.
		mHandler.sendEmptyMessageDelayed(WHAT_SUCCESS, 5000);
	}

	@SuppressLint("NewApi")
	private void generateNotification() {
		Log.e("", "GCMIntentService::onMessage");
		
		try {
			// Each delayed message consumes at most one entry, oldest first. For example, three
			// pushes within 5 s post three messages, and each one shows the next payload; an empty
			// queue does nothing.
			if(messageQueue.size() > 0) {
				GcmMessageQueue msg = messageQueue.remove(0);
				JSONObject jRes = new JSONObject(msg.getMessage());
				String szTitle 		= CommonUtil.getJsonString(jRes, TITLE);
				String szMessage 	= CommonUtil.getJsonString(jRes, MESSAGE);
				String szContent 	= CommonUtil.getJsonString(jRes, CONTENT);
				String szLinkUrl 	= CommonUtil.getJsonString(jRes, LINK_URL);
				
				int icon = R.drawable.icon;
				long when = System.currentTimeMillis();

				NotificationManager notificationManager = (NotificationManager)msg.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

				PendingIntent pIntent = null;
				Intent notificationIntent = new Intent();
				// Only a non-empty link_url builds a view intent. Otherwise notificationIntent
				// stays empty, and a tap opens nothing.
				if(szLinkUrl != null && szLinkUrl.length() > 0){
					notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(szLinkUrl));
					notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				}
				pIntent = PendingIntent.getActivity(msg.getContext(), 0, notificationIntent, 0);

				Notification notification = null;
				// Below API 11, content is only the ticker text and message is the body. From API
				// 11 the body is content, and message appears only in the toast.
				if(Build.VERSION.SDK_INT < 11) {
					notification = new Notification(icon, szContent, when);
					notification.setLatestEventInfo(msg.getContext(), szTitle, szMessage, pIntent);
				} else {
					Notification.Builder builder = new Notification.Builder(msg.getContext())
							.setContentTitle(szTitle)
							.setContentText(szContent)
							.setContentIntent(pIntent)
							.setSmallIcon(icon)
							.setWhen(when);
					// Builder.build() exists only from API 16, so API 11 to 15 use
					// getNotification().
					if(Build.VERSION.SDK_INT < 16) {
						notification = builder.getNotification();
					} else {
						notification = builder.build();
					}
				}
				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				
				// The id is fixed at 0, so each new push replaces the notification shown before
				// it.
				notificationManager.notify(0, notification);
				Toast.makeText(msg.getContext(), "[" + szTitle + "]\n" + szMessage, Toast.LENGTH_LONG).show();
			}
		} catch(Exception e) {
			// The entry was already removed from the queue, so a payload that fails here is not
			// retried.
			CommonUtil.logPrintStackTrace(e);
		}
    }

	/**
	 * Its result becomes the device_id form field in setCommonParam; because it is protected, a
	 * subclass can supply another value.
	 */
	protected String getDeviceid() {
		return "";
	}
	
	/**
	 * True only for a non-null, non-empty string with at least one character other than '0': "000"
	 * gives false and "007" gives true.
	 */
	private boolean isDevice_id(String aszDevice_id) {
		boolean bRet = false;
		if (aszDevice_id != null && aszDevice_id.length() > 0) {
			for(int i = 0; i < aszDevice_id.length(); i++) {
				if(!"0".equals(aszDevice_id.substring(i, i+1))) {
					bRet = true;
					break;
				}
			}
		}
		return bRet;
	}
	
	/**
	 * Stores a value only when aszResult is "0". A failed decrypt makes decryptFor return "", and
	 * that "" is what gets stored.
	 */
	protected void setDevice_id(String aszResult, String aszDevice_id) {
		if("0".equals(aszResult)) {
			try {
				CommonUtil.setSharedPreferences(spf, "device_id", decryptFor(aszDevice_id));
			} catch(Exception e) {
				CommonUtil.logPrintStackTrace(e);
			}
		}
	}

	/**
	 * Returns "" when decryption throws; the decrypted bytes become text in the platform default
	 * charset.
	 */
	protected String decryptFor(String szData) {
		String szMessage = "";
		try {
			szMessage = new String(mcrypt.decrypt(szData));
		} catch(Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	    return szMessage;
	}

	@Override
	public void handleMessageHttp(Message _msg) {
		switch (_msg.what) {
		case WHAT_SUCCESS :
			generateNotification();
			break;
		case WHAT_FAIL :
			break;
		}
	}

	/**
	 * Inner rather than static, so setCommonParam can call the service's getDeviceid.
	 */
	class HttpThread extends Thread {
		String mAddr;
		/**
		 * Holds the response body once run finishes, and stays null if any step of the request
		 * throws.
		 */
		String mResult;
		int mWhat;
		List<NameValuePair> mPostParams;

		/**
		 * 생성자
		 * @param addr - 접속 주소
		 */
		public HttpThread(String addr, int what) {
			mAddr = addr;
			mPostParams = new ArrayList<NameValuePair>();
			mWhat = what;
			setCommonParam();
		}

		/**
		 * 생성자
		 * @param addr - 접속 주소
		 * @param qParams - Post 변수
		 */
		public HttpThread(String addr, List<NameValuePair> qParams, int what) {
			mAddr = addr;
			// The caller's list is kept rather than copied, so the additions made by
			// setCommonParam also appear in it.
			mPostParams = qParams;
			mWhat = what;
			setCommonParam();
		}

		public void setCommonParam() {
			if(mPostParams != null) {
				mPostParams.add(new BasicNameValuePair("device_id", getDeviceid()));
				mPostParams.add(new BasicNameValuePair("ptype", "2"));
				mPostParams.add(new BasicNameValuePair("lang_cd", BaseActivity.lang_cd));
				mPostParams.add(new BasicNameValuePair("store_cd", "am"));
			}
		}

		@Override
		public void run() {
			HttpClient httpclient = new DefaultHttpClient(CommonUtil.getHttpTimeout());
			try {
				// Post 형식의 응답 수신
				HttpPost httppost = new HttpPost(mAddr);
				// No charset is given, so form encoding uses this library's default, ISO-8859-1.
				UrlEncodedFormEntity ent = new UrlEncodedFormEntity(mPostParams);

				httppost.setEntity(ent);

				HttpResponse httpResult = httpclient.execute(httppost);

				mResult = EntityUtils.toString(httpResult.getEntity());
			} catch (Exception e) {
				CommonUtil.logPrintStackTrace(e);
			} finally {
				// The client's connections are closed on success and failure alike.
				httpclient.getConnectionManager().shutdown();
			}
		}
	}

}
