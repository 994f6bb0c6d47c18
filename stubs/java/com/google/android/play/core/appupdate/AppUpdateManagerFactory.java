// Part of the stand-in for Play Core (see tasks/Task.java): no Play store here; every feature module is already in this build.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public class AppUpdateManagerFactory {

    // UpdateAvailability.UPDATE_NOT_AVAILABLE
    private static final int UPDATE_NOT_AVAILABLE = 1;

    public AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new StandInManager();
    }

    private static final class StandInManager implements AppUpdateManager {

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            return Tasks.forResult(new AppUpdateInfo() {
                @Override
                public int updateAvailability() {
                    return UPDATE_NOT_AVAILABLE;
                }
            });
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity,
                int requestCode) {
            // No update to start
            return false;
        }
    }
}
