/*
 * Wraps database, preference and formatter calls in Single.create, so each runs when subscribed,
 * on whatever thread subscribes, since no scheduler is set here. Each lambda first checks
 * isDisposed and, if already disposed, does no work and emits nothing. An exception thrown inside
 * a lambda is delivered through onError.
 */
package app.videoform4;

import app.estate.video.EmailFormatter;
import app.model2.PendingSms;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.db.RealEstateDbHelper;
import app.preferences.AppPreferences;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import io.reactivex.Single;

public class VideoFormRepositoryImpl implements VideoFormRepository {

    public Context context;

    public VideoFormRepositoryImpl(Context context) {
        this.context = context;
    }

    /**
     * This does more than check for the form. A found form has its status rewritten and saved, and
     * then the result of deleteInspections for the uid is emitted. Only a missing form emits
     * false.
     */
    @Override
    public Single<Boolean> hasVideoForm(String uid) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
                VideoForm form = dbHelper.findPhotoByKey(uid);
                if (form == null) {
                    emitter.onSuccess(false);
                    return;
                }
                // A form without a status counts as -1; status 8 maps to 11, everything else to 10.
                int statusCode = form.getStatus() != null ? form.getStatus().getCode() : -1;
                if (statusCode == 8) {
                    statusCode = 11;
                } else {
                    statusCode = 10;
                }
                VideoFormStatus status = new VideoFormStatus(statusCode);
                form.setStatus(status);
                // The rewritten status is saved before inspections are deleted, so it stays stored
                // even if deletion throws.
                dbHelper.insertPhoto(form);
                emitter.onSuccess(dbHelper.deleteInspections(uid));
            }
        });
    }

    @Override
    public Single<ArrayList<VideoForm>> loadVideoForms(ArrayList<String> uids) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
                ArrayList<VideoForm> forms = new ArrayList<>();
                // Empty or null uids are skipped, and the rest are looked up in order, so whatever
                // findPhotoByKey returns is added, null included. Example: ["a", "", "b"] gives a
                // two-element list.
                for (String uid : uids) {
                    if (!TextUtils.isEmpty(uid)) {
                        VideoForm form = dbHelper.findPhotoByKey(uid);
                        forms.add(form);
                    }
                }
                emitter.onSuccess(forms);
            }
        });
    }

    @Override
    public Single<String> getVideoFormPath(VideoForm form) {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                emitter.onSuccess(EmailFormatter.getInstance().getSignature(context, form));
            }
        });
    }

    @Override
    public Single<ArrayList<PendingSms>> getAllVideoForms() {
        return Single.create(emitter -> {
            if (!emitter.isDisposed()) {
                RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
                // The current dealer is read from AppPreferences at subscription time, so each
                // subscription reflects the dealer set at that moment.
                ArrayList<PendingSms> result = dbHelper.getInspections(AppPreferences.getInstance(context).getCurrentDealer());
                emitter.onSuccess(result);
            }
        });
    }
}
