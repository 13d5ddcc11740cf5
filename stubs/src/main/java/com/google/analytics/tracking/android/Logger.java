package com.google.analytics.tracking.android;

/**
 * Stand-in for Google Analytics' logger type, which no registry serves: only what the app names.
 */
public interface Logger {
	enum LogLevel { INFO }
}
