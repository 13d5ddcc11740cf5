package com.google.analytics.tracking.android;

/**
 * Stand-in for Google Analytics' tracker type, which no registry serves: the app only declares a
 * field of it.
 */
public class Tracker {
}
