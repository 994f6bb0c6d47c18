/*
 * Downloads one file from a URL into a folder and reports progress, completion, cancellation or
 * failure through DownloadCallbacks. download checks connectivity and its arguments, derives the
 * target file from the last path segment of the URL, and hands a request to the REST client. The
 * client's success callback streams the body to disk with writeResponseBodyToDisk. The one shared
 * instance keeps the cancelled flag and the destination file in fields, so cancel() stops the copy
 * loop of the download in progress, and each new download resets both.
 */
package app.estate.video;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.melrerix.data.network.RestApiClient;
import com.melrerix.data.network.model.RestApiDownloadFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import app.preferences.StorageHelper;
import res.ResourceIds;

/**
 * Singleton class to download files
 */
public class FileDownloader {
    /**
     * Shared instance created on first use by getInstance.
     */
    public static FileDownloader instance;
    /**
     * Checked on every pass of the copy loop and again after it, to tell a cancel from a failure.
     */
    public boolean cancelled;
    /**
     * Set by download and read by writeResponseBodyToDisk and the success message, so only one
     * download's target is held at a time.
     */
    public File destinationFile;

    public FileDownloader() {

    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * Only raises the flag; the copy loop notices it before its next read, and the partial file is
     * then deleted.
     */
    public void cancel() {
        cancelled = true;
    }

    public void download(final Context context,
                         String url,
                         final String destinationFolderPath,
                         @NonNull final DownloadCallbacks callbacks) {
        // Clears any earlier cancel so it does not abort this download; a cancel() made before
        // this line has no effect on it.
        cancelled = false;

        final Resources resources = context.getResources();

        if (!RestApiClient.isDeviceOnline(context)) {
            callbacks.onFail("Download failed! " + resources.getString(ResourceIds.StringResources.noConnection));
            return;
        }

        if (TextUtils.isEmpty(url)) {
            callbacks.onFail("Download failed! " + resources.getString(ResourceIds.StringResources.emptyUrl));
            return;
        }

        if (TextUtils.isEmpty(destinationFolderPath)) {
            callbacks.onFail("Download failed! " + resources.getString(ResourceIds.StringResources.emptyDestination));
            return;
        }

        //get file name
        File file = new File(url);
        // getName keeps the text after the last separator, so a url ending in videos/tour.mp4 is
        // saved as tour.mp4 in the folder, replacing any existing file of that name.
        String fileName = file.getName();
        String destinationFilePath = destinationFolderPath + File.separator + fileName;
        destinationFile = new File(destinationFilePath);

        final RestApiDownloadFile.Request downloadFileReq = new RestApiDownloadFile.Request();
        downloadFileReq.build(url);

        final RestApiClient upDownInstance = RestApiClient.getUpDownFileInstance(context);

        upDownInstance.downloadFile(downloadFileReq, new RestApiClient.ICallBacks() {
            @Override
            public void onSuccess(int respCode, Object respBody) {
                // The client delivers the body as an OkHttp ResponseBody, which is cast here and
                // copied to destinationFile.
                boolean writtenToDisk = writeResponseBodyToDisk(context, (ResponseBody) respBody, callbacks
                );

                if (writtenToDisk) {
                    callbacks.onSuccess2("Video has been downloaded " + destinationFile.getName(), destinationFile);
                } else {
                    // A false result comes from a null body, an IO error or a cancel; the flag
                    // decides between onCancelled and onFail.
                    if (!cancelled) {
                        callbacks.onFail("Download failed! File not saved. Please try again");
                    } else {
                        callbacks.onCancelled("Download cancelled!");
                    }
                }
            }

            @Override
            public void onFail(String errMessage) {
                // An empty error text from the client is replaced with a generic retry message.
                final String resultMessage = TextUtils.isEmpty(errMessage)
                                             ? "Download failed! Something went"
                                               + " wrong. Please, try again"
                                             : errMessage;
                callbacks.onFail(resultMessage);
            }
        });
    }

    /**
     * Write binary response body to file path
     *
     * @param body response body
     * @return true if body is saved to file
     */
    public final boolean writeResponseBodyToDisk(Context context,
                                            ResponseBody body, final DownloadCallbacks callbacks) {
        boolean result = false;

        if (body == null) {
            return false;
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // Each read copies at most 4096 bytes.
            byte[] fileReader = new byte[4096];

            // OkHttp reports -1 here when the size is unknown.
            final long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            // FileOutputStream truncates any existing file at this path before writing.
            outputStream = new FileOutputStream(destinationFile.getAbsolutePath());

            long startTime = System.currentTimeMillis();
            int timeCount = 1;

            // leaving the loop through cancel() keeps result false
            while (!cancelled) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    outputStream.flush();
                    result = true;
                    break;
                }

                outputStream.write(fileReader, 0, read);

                fileSizeDownloaded += read;

                // Multiplies before dividing so the long math keeps precision, e.g. 1500 of 6000
                // bytes gives 25; with an unknown or zero size the progress stays 0.
                int progress = fileSize > 0 ? (int) (100 * fileSizeDownloaded / fileSize) : 0;
                long downloadTime = System.currentTimeMillis() - startTime;

                //send progress to UI
                if (downloadTime > 500 * timeCount) {
                    // A report goes out once elapsed time passes timeCount times 500 ms, e.g.
                    // after 520 ms and then after 1010 ms; after a stall, following reads each
                    // send one report until the count catches up.
                    timeCount++;
                    callbacks.onProgress(progress,
                            "Downloading file " + destinationFile.getName() + "..."
                    );
                }
            }

        } catch (IOException e) {
            // A read or write error ends the copy with false; the finally block then closes the
            // streams and removes the partial file.
            result = false;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }

                // Streams are closed first, then a cancelled or failed download's file is removed.
                if (cancelled || !result) {
                    // Runs only if both streams closed without an IOException; a close failure is
                    // logged and skips the deletion.
                    StorageHelper.getInstance(context).deleteFileIfMounted(destinationFile);
                }

            } catch (IOException e) {
                // Close errors are only logged, and the method still returns the result of the
                // copy.
                ErrorLogger.log(Log.ERROR, "DownloadFileHelper",
                                ".writeResponseBodyToDisk: IOException - "
                                        + e.getLocalizedMessage()
                );
            }
        }

        return result;
    }


    public interface DownloadCallbacks {
        void onProgress(int progressPercent, String message);

        void onSuccess2(String message, File file);

        void onCancelled(String message);

        void onFail(String message);
    }
}
