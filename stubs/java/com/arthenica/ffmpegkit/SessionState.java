// Part of the FFmpegKit replacement (see FFmpegKit.java).
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED, RUNNING, FAILED, COMPLETED
}
