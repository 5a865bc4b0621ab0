// Stand-in for Google Analytics v3's tracker: records nothing.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

    /**
     * Here each call returns a new tracker, while the library returns one shared instance.
     */
    public static EasyTracker getInstance(Context context) {
        return new EasyTracker();
    }

    public void activityStart(Activity activity) {
    }

    public void activityStop(Activity activity) {
    }
}
