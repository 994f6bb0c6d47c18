package app.merge;

/**
 * Listener of one ffmpeg merge run, as MergeVideoHelper reports it: start, progress lines, the
 * outcome, then finish.
 */
public interface ResponseHandler {
    void onStart();

    void onProgress(String message);

    void onSuccess(String message);

    void onFailure(String message);

    void onFinish();
}
