/*
 * Presenter for the email screen that fills the view from the email data stored on a session video
 * form, checks the user's input and saves it back through session storage. The form is loaded once
 * in the constructor and shared by every later call. onAttach fills the fields, and onSend
 * validates and then saves. onCancel and both outcomes of the save close the activity, returning
 * the video form id as a result extra.
 */
package app.email;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.melrerix.videosuite.App;

import model.EmailDataModel;
import app.video.form.VideoForm;
import app.video.form.VideoFormMergeInfo;
import app.video.form.VideoLocation;
import app.promo.PromoVideoItem;

import sessionstore.SessionStorage;
import sessionstore.SessionStorageImpl;

import java.util.ArrayList;

public class EmailPresenter implements EmailContract.Presenter {

    private EmailContract.View2 view;

    private SessionStorage emailSender;

    private VideoForm form;

    private String videoFormId;

    /**
     * The stored entry for videoFormId is removed before the session form is read, and
     * populateView and sendEmail both handle a null form.
     */
    public EmailPresenter(EmailContract.View2 view, String videoFormId) {
        this.view = view;
        this.videoFormId = videoFormId;

        emailSender = new SessionStorageImpl(App.getContext());
        emailSender.remove(videoFormId);

        form = emailSender.getSession();
    }

    @Override
    public void onAttach() {
        populateView();
    }

    @Override
    public void onSend() {
        if (!validateFields())
            return;

        sendEmail();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public String getRecipient() {
        // Picks a default recipient by priority. When the photo list is non-empty, the first
        // photo's email is returned as is, even if it is empty, and the video location is never
        // consulted. With no merge info email, no photos and no video location email, the result
        // is an empty string.
        VideoFormMergeInfo mergeInfo = form.getMergeInfo();
        ArrayList<PromoVideoItem> photos = form.getPhotos();
        VideoLocation videoLocation = form.getVideoLocation();

        //1st priority - MergeInfo email
        //Return MergeInfo email if it assigned
        if ((mergeInfo != null) && !TextUtils.isEmpty(mergeInfo.getEmail()))
            return mergeInfo.getEmail();

        //2nd priority - other configuration
        //Return first photo location email
        if ((photos != null) && (photos.size() > 0))
            return photos.get(0).getEmail();
        //or video location email
        else if ((videoLocation != null) && !TextUtils.isEmpty(videoLocation.getEmail()))
            return videoLocation.getEmail();

        return "";
    }

    /**
     * Checks recipient, then subject, then body, and stops at the first empty one with a toast.
     * Reply-To and CC may stay empty.
     */
    private boolean validateFields() {
        if (TextUtils.isEmpty(view.getRecipient())) {
            Toast.makeText(view.getActivity(), "Please, enter customers's email", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(view.getSubject())) {
            Toast.makeText(view.getActivity(), "Please, enter email subject", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(view.getBody())) {
            Toast.makeText(view.getActivity(), "Please, enter email body", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void populateView() {
        String recipient = "";
        // Defaults keep every field blank and Reply-To and CC read-only when there is no form or
        // no stored email data.
        boolean enableReplyToCc = false;
        String replyTo = "";
        String cc = "";
        String subject = "";
        String body = "";

        if (form != null) {
            EmailDataModel dataModel = form.getEmailData();
            if (dataModel != null) {
                recipient = dataModel.getRecipient();
                subject = dataModel.getSubject();
                body = dataModel.getBody();
                replyTo = dataModel.getReplyTo();
                cc = dataModel.getCc();
            }

            //Reply-To and CC are editable only for video types 8 and 11
            enableReplyToCc =
                    ((form.getVideoType().getId() == 8)
                            || (form.getVideoType().getId() == 11));
        }

        // Recipient, subject and body are always shown read-only. For example, a form of video
        // type 8 leaves only Reply-To and CC editable.
        view.setRecipient(recipient, false);
        view.setSubject(subject, false);
        view.setBody(body, false);
        view.setReplyTo(replyTo, enableReplyToCc);
        view.setCc(cc, enableReplyToCc);

    }

    private void sendEmail() {

        if (form == null)
            return;

        // Values are read back from the view, so any edits the user made to Reply-To and CC are
        // captured.
        EmailDataModel emailDataModel = new EmailDataModel(
                view.getReplyTo(),
                view.getRecipient(),
                view.getCc(),
                view.getSubject(),
                view.getBody());

        // The form is updated before the save is started, so it holds the new data whatever the
        // save outcome.
        form.setEmailData(emailDataModel);

        view.showProgress();

        // Both outcomes hide the progress shown above and close the screen, with RESULT_OK on
        // success and RESULT_CANCELED on failure.
        SessionStorage.Callback2 emailSendCallback = new SessionStorage.Callback2() {

            @Override
            public void onSuccess() {
                view.hideProgress();
                setResultAndFinish(Activity.RESULT_OK);
            }

            @Override
            public void onFail(String message) {
                Toast.makeText(view.getActivity(), "Save email failed", Toast.LENGTH_SHORT).show();
                view.hideProgress();
                setResultAndFinish(Activity.RESULT_CANCELED);
            }
        };

        // Saved under the form's own id, while the result intent carries the videoFormId passed to
        // the constructor.
        emailSender.save(form.getId(), emailDataModel, emailSendCallback);
    }

    /**
     * Every exit path goes through here, so the caller always receives the video form id under the
     * same extra key.
     */
    private void setResultAndFinish(int resultCode) {
        Activity activity = view.getActivity();
        Intent intent = new Intent();
        intent.putExtra("key.videoform.id", videoFormId);
        activity.setResult(resultCode, intent);
        activity.finish();
    }

    @Override
    public void onCancel() {
        setResultAndFinish(Activity.RESULT_CANCELED);
    }
}
