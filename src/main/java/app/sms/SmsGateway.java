package app.sms;

import android.content.Intent;

import java.util.ArrayList;

import io.reactivex.Single;

import app.model2.VideoForm;

/**
 * Every lookup returns a Single that wraps its result.
 */
public interface SmsGateway {
    Single<Boolean> checkNumber(final String ct);

    Single<ArrayList<VideoForm>> loadContacts();

    Single<Intent> buildSmsIntent(final VideoForm videoForm);
}
