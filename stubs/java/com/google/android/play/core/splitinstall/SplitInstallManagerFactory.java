// Part of the stand-in for Play Core (see tasks/Task.java): no Play store here; every feature module is already in this build.
package com.google.android.play.core.splitinstall;

import android.content.Context;

import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SplitInstallManagerFactory {

    // The feature modules the app asks for; their code is all in this build
    private static final Set<String> installedModules =
            new LinkedHashSet<>(Arrays.asList("ui_play_video", "slideshow_upload"));

    public SplitInstallManagerFactory() {
    }

    public static SplitInstallManager create(Context context) {
        return new StandInManager();
    }

    private static final class StandInManager implements SplitInstallManager {
        private final List<SplitInstallStateUpdatedListener> listeners = new ArrayList<>();

        @Override
        public Task<Integer> startInstall(SplitInstallRequest request) {
            synchronized (installedModules) {
                installedModules.addAll(request.getModuleNames());
            }
            // Nothing to download: session id 0, done at once
            for (SplitInstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                listener.onStateUpdate(new SplitInstallSessionState(0, SplitInstallSessionStatus.INSTALLED));
            }
            return Tasks.forResult(0);
        }

        @Override
        public Set<String> getInstalledModules() {
            synchronized (installedModules) {
                return Collections.unmodifiableSet(new LinkedHashSet<>(installedModules));
            }
        }

        @Override
        public void registerListener(SplitInstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(SplitInstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }
    }
}
