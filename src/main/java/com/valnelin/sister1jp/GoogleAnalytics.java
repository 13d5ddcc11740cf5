package com.valnelin.sister1jp;

import android.app.Application;

import com.google.analytics.tracking.android.Logger;
import com.google.analytics.tracking.android.Tracker;

/**
 * Application subclass holding Google Analytics settings. The constants and static fields are only
 * declared here.
 */
public class GoogleAnalytics extends Application {

    // Google Analytics Web Tracking Property ID.
    private static final String GA_PROPERTY_ID = "UA-XXXXXXXX-X";

    // Dispatch period in seconds.
    private static final int GA_DISPATCH_PERIOD = 30;

    // Prevent hits from being sent to reports,
    // i.e. during testing.
    private static final boolean GA_IS_DRY_RUN = false;

    // GA Logger verbosity.
    private static final Logger.LogLevel GA_LOG_VERBOSITY = Logger.LogLevel.INFO;

    // Key used to store a user's tracking permissions.
    private static final String TRACKING_PREF_KEY = "trackingPreference";

    private static GoogleAnalytics mGa;
    private static Tracker mTracker;

}
