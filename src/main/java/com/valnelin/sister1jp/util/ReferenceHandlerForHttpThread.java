package com.valnelin.sister1jp.util;

import java.lang.ref.WeakReference;

import android.os.Handler;
import android.os.Message;

/**
 * Holds its receiver weakly, so a pending message does not keep a finished screen or service alive.
 */
public class ReferenceHandlerForHttpThread extends Handler {
	private final WeakReference<HandlerMessageForHttpThread> mReceiver;

	public ReferenceHandlerForHttpThread(HandlerMessageForHttpThread receiver) {
		mReceiver = new WeakReference<HandlerMessageForHttpThread>(receiver);
	}

	@Override
	public void handleMessage(Message msg) {
		HandlerMessageForHttpThread receiver = mReceiver.get();
		if(receiver != null) {
			receiver.handleMessageHttp(msg);
		}
	}
}
