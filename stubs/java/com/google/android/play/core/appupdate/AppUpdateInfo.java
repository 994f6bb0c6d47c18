// Part of the stand-in for Play Core (see tasks/Task.java): no Play store here; every feature module is already in this build.
package com.google.android.play.core.appupdate;

public abstract class AppUpdateInfo {

    public AppUpdateInfo() {
    }

    /** As in UpdateAvailability: 0 unknown, 1 not available, 2 available, 3 developer-triggered update in progress. */
    public abstract int updateAvailability();
}
