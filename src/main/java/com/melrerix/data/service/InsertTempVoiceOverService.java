/*
 * Stores a TempVoiceOver for a video form through updateContact. No files are copied; only the
 * database call is made. onHandleIntent reads the voice-over and the form id, rejects a null
 * voice-over or an empty id, then reports code 1 or code 0 with a message to the optional
 * receiver.
 */
package com.melrerix.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.db.RealEstateDbHelper;

import app.model2.TempVoiceOver;

import app.receiver.CallbackResultReceiver;

public class InsertTempVoiceOverService extends IntentService {
    public static final String KEY_RECEIVER = "key.receiver";
    public static final String KEY_VOICEOVER = "key.voiceover";
    public static final String KEY_VIDEO_FORM_ID = "key.videoform.id";

    /**
     * onHandleIntent sets these fields before insertTempVoiceOver reads them.
     */
    public TempVoiceOver voiceOver;
    public String videoFormId;

    public InsertTempVoiceOverService() {
        super("insert-temp-voiceover-service");
    }

    /**
     * Insert voice over into db
     */
    public final boolean insertTempVoiceOver() {
        //send to DB
        return RealEstateDbHelper.getInstance(getApplicationContext()).updateContact(voiceOver, videoFormId);

    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null)
            return;

        Bundle bundle = intent.getExtras();

        CallbackResultReceiver receiver = bundle.getParcelable("key.receiver");

        voiceOver = bundle.getParcelable("key.voiceover");
        videoFormId = bundle.getString("key.videoform.id");

        //Check voice over
        if (voiceOver == null) {
            //send result
            if (receiver != null) {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Insert failed: no voice over");
                receiver.send(0, result);
            }

            return;
        }

        //check video form id
        if (TextUtils.isEmpty(videoFormId)) {
            //send result
            if (receiver != null) {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Insert failed: wrong video form id");
                receiver.send(0, result);
            }
            return;
        }

        // The boolean returned by the database call alone decides whether code 1 or code 0 is
        // sent.
        boolean isResultOk = insertTempVoiceOver();

        //send result
        if (receiver != null) {
            if (isResultOk)
                receiver.send(1, null);
            else {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Voice over is not inserted");
                receiver.send(0, result);
            }
        }
    }
}
