/*
 * Keeps the recording timer label current: each run writes the time since the activity's start
 * time into the timer view. It then reposts itself 1000 ms later while the activity's handler is
 * non-null.
 */
package com.melrerix.videosuite.ui.videocamera.view;

import util.TimeFormatter;

import app.time.Clock;

public class ElapsedTimeUpdater implements Runnable {

    public final VideoCameraActivity videoCameraActivity;

    public ElapsedTimeUpdater(VideoCameraActivity activity){
        videoCameraActivity=activity;
    }

    @Override
    public void run() {

        // A missing timer view ends the loop without reposting.
        if (VideoCameraActivity.getTimerText(videoCameraActivity) == null) return;

        long now = Clock.now();
        VideoCameraActivity.getTimerText(videoCameraActivity).setText(TimeFormatter.formatDuration((int) (now - VideoCameraActivity.getStartTime(videoCameraActivity))));

        // Nulling the handler when recording stops breaks this chain after at most one more run.
        if (VideoCameraActivity.getHandler(videoCameraActivity) != null) VideoCameraActivity.getHandler(videoCameraActivity).postDelayed(this, 1000L);
    }

}
