/*
 * Implements the SMS gateway on top of a video form repository built from the given context. Each
 * public method starts a repository query, subscribes on the io scheduler and delivers its result
 * on the Android main thread. Loading contacts fetches all pending SMS entries, collects their
 * numbers and loads the matching video forms. Building an intent resolves a form's path and puts
 * it into an SMS send intent addressed to the form's contact phone.
 */
package app.sms;

import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.videoform4.VideoFormRepository;
import app.videoform4.VideoFormRepositoryImpl;

import java.util.ArrayList;

import app.model2.PendingSms;
import app.model2.VideoForm;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SmsGatewayImpl implements SmsGateway {
    public VideoFormRepository videoFormRepository;

    public SmsGatewayImpl(Context context) {
        videoFormRepository = new VideoFormRepositoryImpl(context);
    }


    @Override
    public Single<Boolean> checkNumber(final String number) {
        return videoFormRepository.hasVideoForm(number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ArrayList<VideoForm>> loadContacts() {
        return videoFormRepository.getAllVideoForms()
                .flatMap(this::resolveNumbers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Single<Intent> buildSmsIntent(final VideoForm videoForm) {
        return videoFormRepository.getVideoFormPath(videoForm).flatMap(path -> createSmsIntent(videoForm, path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null or empty list returns an empty result without a second repository query; otherwise
     * numbers keep input order and duplicates, so two entries with one number give two items.
     */
    private SingleSource<ArrayList<VideoForm>> resolveNumbers(ArrayList<PendingSms> pendingSMS) {
        if (pendingSMS == null || pendingSMS.isEmpty()) {
            return Single.just(new ArrayList<>());
        }
        final ArrayList<String> phoneNumbers = new ArrayList<>();
        for (PendingSms pending : pendingSMS) {
            phoneNumbers.add(pending.getNumber());
        }
        return videoFormRepository.loadVideoForms(phoneNumbers);
    }

    /**
     * The path goes into the sms_body extra, so the messaging app opens with it as the message
     * text.
     */
    private static SingleSource<Intent> createSmsIntent(VideoForm videoForm, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("sms:" + videoForm.getContact().getPhone()));
        intent.putExtra("sms_body", path);
        return Single.just(intent);
    }
}
