package com.valnelin.sister1jp.util;

import android.os.Message;

/**
 * Receives the messages that an HttpThread posts through ReferenceHandlerForHttpThread.
 */
public interface HandlerMessageForHttpThread {
	public void handleMessageHttp(Message msg);
}
