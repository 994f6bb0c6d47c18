// Part of the FFmpegKit replacement (see FFmpegKit.java): one run of the machine's ffmpeg.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;

public class FFmpegSession {
    private final String command;
    private final StringBuilder output = new StringBuilder();
    private final List<Log> logs = new ArrayList<>();
    private volatile SessionState state = SessionState.CREATED;
    private volatile ReturnCode returnCode;

    FFmpegSession(String command) {
        this.command = command;
    }

    void run(LogCallback logCallback) {
        state = SessionState.RUNNING;
        try {
            returnCode = new ReturnCode(FFmpegKit.runProcess(FFmpegKit.parseArguments(command), output, log -> {
                logs.add(log);
                if (logCallback != null) {
                    logCallback.apply(log);
                }
            }));
            state = SessionState.COMPLETED;
        } catch (Exception e) {
            output.append(e).append('\n');
            state = SessionState.FAILED;
        }
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public List<Log> getLogs() {
        return logs;
    }

    public String getOutput() {
        return output.toString();
    }
}
