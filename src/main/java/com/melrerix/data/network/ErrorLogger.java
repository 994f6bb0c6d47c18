package com.melrerix.data.network;

import android.util.Log;

import java.io.IOException;

public final class ErrorLogger {
    // Appends the exception's message to the builder and logs the result as an error
    public static void appendAndLog(IOException exception, StringBuilder messageBuilder, String tag, IOException loggedException) {
        messageBuilder.append(exception.getLocalizedMessage());
        Log.e(tag, messageBuilder.toString(), loggedException);
    }
}
