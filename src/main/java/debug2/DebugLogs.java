package debug2;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The app's debug and error log lines (those written under DebugTags.DEBUG_TAG and
 * DebugTags.ERROR_TAG), copied from the device log into a file in the context's cache folder.
 */
public final class DebugLogs {

    public static final String FILE_NAME = "debug_logs.txt";

    private DebugLogs() {
    }

    /**
     * Writes the current debug and error log lines of this app to FILE_NAME in the cache folder
     * of the given context, replacing an older copy, and returns that file. When the device log
     * cannot be read the file holds what was read so far (possibly nothing).
     */
    public static File forContext(Context context) {
        File file = new File(context.getCacheDir(), FILE_NAME);
        Process process = null;
        try (FileWriter writer = new FileWriter(file, false)) {
            process = Runtime.getRuntime().exec(new String[]{
                    "logcat", "-d", "-v", "time", "-s",
                    DebugTags.DEBUG_TAG + ":V", DebugTags.ERROR_TAG + ":V"});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    writer.write(line);
                    writer.write('\n');
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.e(DebugTags.ERROR_TAG, "DebugLogs.forContext: " + e.getLocalizedMessage(), e);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return file;
    }
}
