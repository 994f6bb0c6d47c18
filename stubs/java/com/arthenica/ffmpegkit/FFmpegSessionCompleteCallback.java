// Part of the FFmpegKit replacement (see FFmpegKit.java).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession fFmpegSession);
}
