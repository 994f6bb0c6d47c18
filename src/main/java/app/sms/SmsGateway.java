package app.sms;

import android.content.Intent;

import java.util.ArrayList;

import ka.K_2;

import app.model2.VideoForm;

/**
 * Every lookup returns a K_2 that wraps its result.
 */
public interface SmsGateway {
    K_2<Boolean> checkNumber(final String ct);

    K_2<ArrayList<VideoForm>> loadContacts();

    K_2<Intent> buildSmsIntent(final VideoForm videoForm);
}
