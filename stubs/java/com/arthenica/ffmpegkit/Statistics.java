// Part of the FFmpegKit replacement (see FFmpegKit.java): the app names the type and reads none of its values.
package com.arthenica.ffmpegkit;

public class Statistics {
}
