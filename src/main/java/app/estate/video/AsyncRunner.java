package app.estate.video;

import android.os.AsyncTask;

/**
 * Starts AsyncTasks on the shared thread pool, so tasks run in parallel instead of one after
 * another on the serial executor.
 */
public final class AsyncRunner {
    private AsyncRunner() {
    }

    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
