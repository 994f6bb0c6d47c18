// Part of the stand-in for Play Core (see tasks/Task.java): told of each install session's state.
package com.google.android.play.core.splitinstall;

public interface SplitInstallStateUpdatedListener {
    void onStateUpdate(SplitInstallSessionState state);
}
