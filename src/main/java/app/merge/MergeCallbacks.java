package app.merge;

/**
 * The merge listener VideoMerger hands to MergeVideoHelper and MergeVideoHelper2. Every callback
 * does nothing unless overridden; onError (MergeVideoHelper2's failure report) counts as a
 * failure.
 */
public abstract class MergeCallbacks implements ResponseHandler {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String message) {
    }

    @Override
    public void onSuccess(String message) {
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onFinish() {
    }

    public void onCancel() {
    }

    public void onError(String message) {
        onFailure(message);
    }
}
