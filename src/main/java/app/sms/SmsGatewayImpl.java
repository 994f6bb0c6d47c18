package app.sms;

import Pa.b_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.videoform4.VideoFormRepository;
import app.videoform4.VideoFormRepositoryImpl;

import java.util.ArrayList;

import app.model2.PendingSms;
import app.model2.VideoForm;

import ka.K_2;
import ka.Q_2;

import na.a_2;

public class SmsGatewayImpl implements SmsGateway {
    public VideoFormRepository videoFormRepository;

    public SmsGatewayImpl(Context context) {
        videoFormRepository = new VideoFormRepositoryImpl(context);
    }


    @Override
    public K_2<Boolean> checkNumber(final String number) {
        return videoFormRepository.hasVideoForm(number)
                .c1(b_2.d())
                .H0(a_2.c());
    }

    @Override
    public K_2<ArrayList<VideoForm>> loadContacts() {
        return videoFormRepository.getAllVideoForms()
                .a0(this::resolveNumbers)
                .c1(b_2.d())
                .H0(a_2.c());
    }


    @Override
    public K_2<Intent> buildSmsIntent(final VideoForm videoForm) {
        // The stored path is resolved first, then passed into the intent as its body.
        return videoFormRepository.getVideoFormPath(videoForm).a0(path -> createSmsIntent(videoForm, path))
                .c1(b_2.d())
                .H0(a_2.c());
    }

    /**
     * Null or empty input gives an empty list and skips the repository query.
     */
    private Q_2<ArrayList<VideoForm>> resolveNumbers(ArrayList<PendingSms> pendingSMS) {
        if (pendingSMS == null || pendingSMS.isEmpty()) {
            return K_2.q0(new ArrayList<>());
        }
        final ArrayList<String> phoneNumbers = new ArrayList<>();
        // One number per pending entry, in list order; duplicates are kept.
        for (PendingSms pending : pendingSMS) {
            phoneNumbers.add(pending.getNumber());
        }
        return videoFormRepository.loadVideoForms(phoneNumbers);
    }

    private static Q_2<Intent> createSmsIntent(VideoForm videoForm, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with an "sms:" URI targets the contact's phone; the "sms_body" extra
        // pre-fills the message with the path.
        intent.setData(Uri.parse("sms:" + videoForm.getContact().getPhone()));
        intent.putExtra("sms_body", path);
        return K_2.q0(intent);
    }
}
