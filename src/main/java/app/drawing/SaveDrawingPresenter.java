/*
 * Saves a user's drawing as a PNG file and returns its path to the calling activity. save writes
 * the bitmap on a background task, which announces the outcome through a local broadcast. The
 * receiver registered by setup dismisses the progress dialog and either finishes the activity with
 * the path or shows an error toast. setup must run before save for the result to be received, and
 * teardown unregisters the receiver.
 */
package app.drawing;

import app.media.TextDialogBuilder;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.melrerix.data.network.ErrorLogger;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.drawing.view.DrawingView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveDrawingPresenter implements DrawingContract.DrawingActions {
    /**
     * Extra that carries Activity.RESULT_OK or RESULT_CANCELED from the save task to the receiver.
     */
    public static final String RESULT_CODE_KEY = "key.result.code";
    /**
     * Broadcast action shared by the task's sender and the presenter's receiver; both sides must
     * use this same value.
     */
    public static final String resultAction = "C8.a";
    public TextDialogBuilder progressDialog;
    public BroadcastReceiver resultReceiver;
    public DrawingContract.DrawingHost host;

    public SaveDrawingPresenter(DrawingContract.DrawingHost host) {
        this.host = host;

        // Created once here and shown on each save; the receiver dismisses it when a result
        // arrives.
        progressDialog = new TextDialogBuilder(host.getActivity(), R.style.TextAlertDialog);
    }

    @Override
    public void setup() {
        fitViewToSquare();
        registerReceiver();
    }

    @Override
    public void save() {
        DrawingView drawingView = host.getDrawingView();

        // An empty or missing view is rejected with a toast before any dialog is shown, so no save
        // task starts and no broadcast is expected.
        if (drawingView == null || drawingView.isEmpty()) {
            Toast.makeText(host.getActivity(), host.getActivity().getResources().getString(R.string.txtSignatureTooSmall), Toast.LENGTH_SHORT).show();
            return;
        }

        Bitmap bitmap = drawingView.getDrawingBitmap();
        if (bitmap == null) {
            return;
        }

        // The dialog stays up until onReceive dismisses it, which only happens while the receiver
        // is registered.
        if (progressDialog != null) {
            progressDialog.show();
        }

        // The path is read from the host now, and the receiver reads it again when reporting
        // success, so the host should return the same value both times.
        SaveDrawingTask saveTask = new SaveDrawingTask(host.getActivity(), bitmap, host.getDrawingPath());
        saveTask.execute();
    }

    @Override
    public void teardown() {
        unregisterReceiver();
    }

    @Override
    public void clear() {
        DrawingView drawingView = host.getDrawingView();
        if (drawingView != null) {
            drawingView.clear();
        }
    }

    public final void registerReceiver() {
        resultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as 0, which equals RESULT_CANCELED, so it is handled as a
                // failed save.
                int resultCode = intent.getIntExtra(RESULT_CODE_KEY, 0);

                Activity activity = host.getActivity();

                if (progressDialog != null) {
                    progressDialog.dismissDialog();
                }

                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (activity == null) {
                            return;
                        }

                        // The caller gets the saved file's path under the drawing.image.path
                        // extra.
                        Intent intentResult = new Intent();
                        intentResult.putExtra("drawing.image.path", host.getDrawingPath());
                        activity.setResult(Activity.RESULT_OK, intentResult);
                        activity.finishAfterTransition();

                        break;
                    case Activity.RESULT_CANCELED:

                        Toast.makeText(activity,
                                "Signature has not been saved. Please, try again",
                                Toast.LENGTH_SHORT).show();

                        break;
                }
            }
        };

        IntentFilter filter = new IntentFilter(resultAction);
        // Local broadcasts stay within this app process; pair each registration with a teardown.
        LocalBroadcastManager.getInstance(host.getActivity()).registerReceiver(resultReceiver, filter);
    }

    public final void fitViewToSquare() {
        View drawingView = host.getDrawingView();

        if (drawingView == null) {
            return;
        }

        DisplayMetrics displaymetrics = new DisplayMetrics();
        host.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int scWidth = displaymetrics.widthPixels;
        int scHeight = displaymetrics.heightPixels;

        // The cast requires the drawing view's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) drawingView.getLayoutParams();
        // Uses the shorter screen side for both dimensions; for example, a 1080x1920 display gives
        // a 1080x1080 view.
        params.width = scWidth < scHeight ? scWidth : scHeight;
        params.height = params.width;
        drawingView.setLayoutParams(params);
    }

    public final void unregisterReceiver() {
        if (resultReceiver != null) {
            LocalBroadcastManager.getInstance(host.getActivity()).unregisterReceiver(resultReceiver);
            // Cleared so a repeated teardown does nothing.
            resultReceiver = null;
        }
    }

    /**
     * Static, so it holds no reference to the presenter; it needs only the bitmap, the target path
     * and a broadcast manager taken from the context.
     */
    public static class SaveDrawingTask extends AsyncTask<Void, Void, Boolean> {
        public String path;
        public Bitmap bitmap;
        public LocalBroadcastManager broadcastManager;

        public SaveDrawingTask(Context context, Bitmap bitmap, String path) {
            this.bitmap = bitmap;
            this.path = path;
            broadcastManager = LocalBroadcastManager.getInstance(context);
        }

        @Override
        public Boolean doInBackground(Void... params) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument does not reduce detail; the bitmap is
                // compressed into memory before the target file is touched.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, bos);
                File outputFile = new File(path);
                // Any existing file at the path is replaced.
                if (outputFile.exists()) {
                    outputFile.delete();
                }

                outputFile.createNewFile();
                FileOutputStream fos = new FileOutputStream(outputFile);
                try {
                    byte[] bitmapData = bos.toByteArray();

                    fos.write(bitmapData);
                } finally {
                    fos.close();
                }
            } catch (IOException e) {
                // Any IOException from creating or writing the file is logged and reported as a
                // failure.
                ErrorLogger.appendAndLog(e,
                        new StringBuilder("SaveDrawingAsyncTask.doInBackground: IOException - "), "dvs_error", e);
                return false;
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean isSuccess) {
            // Runs on the main thread after the background work; the result code becomes the value
            // the receiver switches on.
            Intent result = new Intent(resultAction);
            if (isSuccess) {

                result.putExtra(RESULT_CODE_KEY, Activity.RESULT_OK);
                broadcastManager.sendBroadcast(result);
            } else {
                result.putExtra(RESULT_CODE_KEY, Activity.RESULT_CANCELED);
                broadcastManager.sendBroadcast(result);
            }
        }
    }
}
