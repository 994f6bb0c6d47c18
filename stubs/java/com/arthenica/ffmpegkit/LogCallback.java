// Part of the FFmpegKit replacement (see FFmpegKit.java).
package com.arthenica.ffmpegkit;

@FunctionalInterface
public interface LogCallback {
    void apply(Log log);
}
