/*
 * Implements the temp video repository for the form found for the current dealer when the object
 * is built. Inserting, reordering, removing and merge preparation are handed to Android services
 * by intent. Each service gets a CallbackResultReceiver that maps its result code back onto the
 * caller's callback. Listing reads the database helper directly, and the promo video is rendered
 * in-process with FFmpegKit inside a Single, then flagged in the database by savePromoVideo.
 */
package app.tempvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.melrerix.data.service.InsertTempVideoService;
import com.melrerix.data.service.PrepareFilesToMergeService;
import com.melrerix.data.service.RemoveTempVideosService;
import com.melrerix.data.service.UpdateTempVideoPositionService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import io.reactivex.Single;

import app.model2.TempVideo;
import app.model2.VideoForm;
import app.receiver.CallbackResultReceiver;
import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.estate.video.ErrorLogger;

public class TempVideoRepositoryImpl implements TempVideoRepository {

    public Context context;
    public RealEstateDbHelper dbHelper;
    /**
     * Fixed at construction, so a later dealer change is not seen by this instance. It stays null
     * when the dealer has no form; insertTempVideos and prepareFilesToMerge check for that and
     * fail early, while the other methods pass the null on.
     */
    public String videoFormId;

    public TempVideoRepositoryImpl(Context context) {
        this.context = context;
        this.dbHelper = RealEstateDbHelper.getInstance(context);
        VideoForm videoForm = dbHelper.findPhoto(AppPreferences.getInstance(this.context).getCurrentDealer());
        if (videoForm != null) {
            this.videoFormId = videoForm.getId();
        }
    }

    @Override
    public void insertTempVideos(ArrayList<String> videoPathsList, boolean addToBeginning, @NonNull InsertCallback callbacks) {
        // Fails before any service starts, so no receiver or intent is created when there is no
        // form.
        if (TextUtils.isEmpty(videoFormId)) {
            callbacks.onFail("Video form is empty");
            return;
        }

        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, and the callbacks then run on that thread. Code 1 maps to
        // onComplete. Code 0 maps to onFail with the message found under key.result.message, or an
        // empty string when no data came back. Any other code is ignored, and neither callback
        // runs.
        CallbackResultReceiver resultReceiver = new CallbackResultReceiver(new Handler(),
                (resultCode, resultData) -> {
                    switch (resultCode) {
                        case 1:
                            callbacks.onComplete();
                            break;
                        case 0:
                            String errorMessage = resultData != null ? resultData.getString("key.result.message") : "";
                            callbacks.onFail(errorMessage);

                    }
                });

        // Each path becomes a TempVideo in input order, and the whole list travels in the intent
        // extras.
        ArrayList<TempVideo> videoList = new ArrayList<>();

        for (String item : videoPathsList) {
            videoList.add(new TempVideo(item));
        }

        Intent service = new Intent(context, InsertTempVideoService.class);
        service.putExtra("key.receiver", resultReceiver);
        service.putExtra("key.videoform.id", videoFormId);
        service.putExtra("key.videos.list", videoList);
        service.putExtra("key.add.videos.to.beginning", addToBeginning);
        context.startService(service);
    }

    @Override
    public ArrayList<TempVideo> getTempVideos() {
        return dbHelper.getVehiclesFor(videoFormId);
    }

    @Override
    public ArrayList<TempVideo> getPreparedVideos() {
        return dbHelper.getVehicles(videoFormId);
    }

    @Override
    public long getAvailableSpace() {
        return StorageHelper.getInstance(context).getAvailableStorageMb(context);
    }

    @Override
    public ArrayList<TempVideo> getPendingVideos() {
        return dbHelper.getVehiclesByKey(videoFormId);
    }

    @Override
    public Single<TempVideo> createPromoVideo() {
        // All the work runs when the Single is subscribed, and FFmpegKit.execute blocks until
        // rendering ends, so the subscription holds its thread for the whole render. Any exception
        // thrown inside, such as the missing-form one or one from writing a text file, reaches the
        // subscriber as onError through Single.create.
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            context.getResources();
            StorageHelper storageHelper = StorageHelper.getInstance(context);
            RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);

            File outputFile = storageHelper.createTempVideoFile(videoFormId);
            File fontSourceFile = new File(storageHelper.getTempVideosPath(videoFormId));
            File fontFile = storageHelper.copyPromoFont(context, fontSourceFile);
            VideoForm videoForm = dbHelper.findPhotoByKey(videoFormId);

            if (videoForm == null) {
                throw new RuntimeException("Something went wrong. Please, try to create Promo video again.");
            }

            // Splits on both \n and \r\n line ends, so each line becomes one drawtext filter; an
            // empty description still yields one empty line.
            String[] videoFormDescription = videoForm.getDescription().split("\\r?\\n");
            int rowsCount = videoFormDescription.length;
            int fontSize = Integer.parseInt("53");
            StringBuilder textFilter = new StringBuilder();
            ArrayList<String> command = new ArrayList<>();
            ArrayList<File> textFiles = new ArrayList<>();

            // Black clip with every description line drawn centered on it
            command.add("-f");
            command.add("lavfi");
            command.add("-i");
            // The lavfi color source makes a black 1280x720 clip lasting 4.0 seconds, which the
            // text filters are drawn onto.
            command.add(String.format("color=c=black:s=1280x720:d=%s", Double.parseDouble("4.0")));
            command.add("-vf");

            for (int i = 0; i < rowsCount; i++) {
                CharSequence text = videoFormDescription[i];
                // Each line goes into its own file, which drawtext reads through its textfile
                // option. This keeps the line's characters out of the filter string, so they need
                // no filter escaping.
                File textFile = writeDrawTextFile(context.getCacheDir(), text);
                textFiles.add(textFile);
                // Centers the block of lines vertically when each line is text_h tall, then moves
                // line i down by i times the font size. For example, with 3 rows and i=1 this
                // gives h/2 - 1.5*text_h + 53.
                String y = String.format("((h/2)-((text_h*%s)/2))+(%s*%s)", rowsCount, fontSize, i);

                if (textFilter.length() != 0) {
                    textFilter.append(",");
                }

                textFilter
                        .append("drawtext=")
                        .append("fontfile=").append(fontFile.getAbsolutePath())
                        .append(":")
                        .append("fontsize=").append(fontSize)
                        .append(":")
                        .append("fontcolor=white")
                        .append(":")
                        .append("x=(w-text_w)/2")
                        .append(":")
                        .append("y=").append(y)
                        .append(":")
                        .append("textfile=").append(textFile.getAbsolutePath());
            }

            command.add(textFilter.toString());
            command.add("-y");
            command.add(outputFile.getAbsolutePath());

            // The arguments are joined with single spaces and trimmed, and FFmpegKit.execute
            // splits that string back into arguments.
            StringBuilder commandStr = new StringBuilder();
            for (String arg : command) {
                commandStr.append(arg).append(" ");
            }

            FFmpegSession session;
            try {
                // The finally block deletes the text files whether execute returns or throws, so
                // no temp text is left in the cache directory.
                session = FFmpegKit.execute(commandStr.toString().trim());
            } finally {
                for (File textFile : textFiles) {
                    textFile.delete();
                }
            }

            // On failure, the state, return code and full session log go into one message. That
            // message is logged and recorded, and the same Throwable is emitted as the error.
            if (ReturnCode.isSuccess(session.getReturnCode())) {
                TempVideo resultVideo = new TempVideo(outputFile.getAbsolutePath());
                emitter.onSuccess(resultVideo);
            } else {
                String errorMsg = String.format("Create Promo video failed with state %s and rc %s.%s", session.getState(), session.getReturnCode(), session.getLogs());
                Log.e("estate_error", "CreatePromo.onFailure: " + errorMsg);
                Throwable throwable = new Throwable(errorMsg);
                ErrorLogger.recordError(throwable);
                emitter.onError(throwable);
            }
        });
    }

    /**
     * Creates a uniquely named .txt file in directory and writes text to it as UTF-8. An
     * IOException from creating or writing is rethrown unchecked, which inside createPromoVideo
     * surfaces as the Single's error. The caller must delete the file.
     */
    private static File writeDrawTextFile(File directory, CharSequence text) {
        try {
            File textFile = File.createTempFile("promo_text", ".txt", directory);
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(textFile), StandardCharsets.UTF_8)) {
                writer.write(text.toString());
            }
            return textFile;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void updateTempVideoPositions(ArrayList<TempVideo> videoList, @NonNull TaskCallback callbacks) {
        // Uses the same result mapping and Looper rule as insertTempVideos, but makes no form id
        // check and sends only the list.
        CallbackResultReceiver resultReceiver = new CallbackResultReceiver(new Handler(),
                (resultCode, resultData) -> {
                    switch (resultCode) {
                        case 1:
                            callbacks.onComplete();
                            break;
                        case 0:
                            String errorMessage = resultData != null ? resultData.getString("key.result.message") : "";
                            callbacks.onFail(errorMessage);

                    }
                });

        Intent service = new Intent(context, UpdateTempVideoPositionService.class);
        service.putExtra("key.receiver", resultReceiver);
        service.putExtra("key.videos.list", videoList);
        context.startService(service);
    }

    @Override
    public Single<Boolean> savePromoVideo(TempVideo promoVideo) {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            // An exception thrown here reaches the subscriber as onError, so no database write and
            // no success occur when the path is null or empty.
            if (promoVideo == null || TextUtils.isEmpty(promoVideo.getPath())) {
                throw new RuntimeException("Promo video is not created. Please, try again.");
            }

            File promoFile = new File(promoVideo.getPath());
            // A zero-length file is treated like a missing one, so an empty output is never
            // flagged as saved.
            if (!promoFile.exists() || promoFile.length() == 0) {
                throw new RuntimeException("Promo video is not saved. Please, try again.");
            }

            // The video is flagged for the form only after both checks pass. The Single then emits
            // true, and it never emits false.
            RealEstateDbHelper.getInstance(context).updateVehicleFlag(promoVideo, true, videoFormId);

            emitter.onSuccess(true);
        });
    }

    @Override
    public void removeTempVideos(ArrayList<TempVideo> videoList, @NonNull RemoveCallback callbacks) {
        // Uses the same result mapping as the other service calls; the list is sent as given, with
        // no form id.
        CallbackResultReceiver resultReceiver = new CallbackResultReceiver(new Handler(),
                (resultCode, resultData) -> {
                    switch (resultCode) {
                        case 1:
                            callbacks.onComplete();
                            break;
                        case 0:
                            String errorMessage = resultData != null ? resultData.getString("key.result.message") : "";
                            callbacks.onFail(errorMessage);

                    }
                });

        Intent service = new Intent(context, RemoveTempVideosService.class);
        service.putExtra("key.receiver", resultReceiver);
        service.putExtra("key.videos.list", videoList);
        context.startService(service);
    }

    @Override
    public void prepareFilesToMerge(@NonNull TaskCallback callbacks) {
        if (TextUtils.isEmpty(videoFormId)) {
            callbacks.onFail("Video form is empty");
            return;
        }

        CallbackResultReceiver resultReceiver = new CallbackResultReceiver(new Handler(),
                (resultCode, resultData) -> {
                    switch (resultCode) {
                        case 1:
                            callbacks.onComplete();
                            break;
                        case 0:
                            String errorMessage = resultData != null ? resultData.getString("key.result.message") : "";
                            callbacks.onFail(errorMessage);

                    }
                });

        // The service receives only the form id and the receiver, so it decides which files to
        // prepare.
        Intent service = new Intent(context, PrepareFilesToMergeService.class);
        service.putExtra("key.receiver", resultReceiver);
        service.putExtra("key.vdeoform.id", videoFormId);
        context.startService(service);
    }
}
