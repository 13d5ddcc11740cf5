package com.valnelin.adms;

import java.lang.ref.WeakReference;

import android.os.Handler;
import android.os.Message;

/**
 * Holds its receiver weakly and hands each message on to it.
 */
public class AdmsHandler extends Handler {
	private final WeakReference<AdmsHandlerMessage> mReceiver;

	public AdmsHandler(AdmsHandlerMessage receiver) {
		mReceiver = new WeakReference<AdmsHandlerMessage>(receiver);
	}

	@Override
	public void handleMessage(Message msg) {
		AdmsHandlerMessage receiver = mReceiver.get();
		if(receiver != null) {
			receiver.handleMessageWeak(msg);
		}
	}
}
