package com.valnelin.sister1jp.model;

import android.content.Context;

/**
 * One pushed message waiting to be shown, with the context it arrived in.
 */
public class GcmMessageQueue {
	private String message;
	private Context context;

	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public Context getContext() {
		return context;
	}
	public void setContext(Context context) {
		this.context = context;
	}
}
