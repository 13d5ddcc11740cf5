package com.valnelin.adms;

import android.os.Message;

/**
 * Receives the messages that AdmsManager's HttpThread posts through AdmsHandler.
 */
public interface AdmsHandlerMessage {
	public void handleMessageWeak(Message msg);
}
