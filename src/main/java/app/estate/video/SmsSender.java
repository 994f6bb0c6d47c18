/*
 * Sends a video form's signature text as an SMS to the form's contact, either by queuing a
 * PendingSms for sending from the device or by posting a request through RestApiClient. Outcomes
 * reach the caller through SmsCallbacks, and a successful remote send also updates the form's
 * stored status.
 */
package app.estate.video;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melrerix.data.network.RestApiClient;
import com.melrerix.data.network.model.RestApiSendSMS;

import app.db.RealEstateDbHelper;
import app.model2.PendingSms;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;
import app.common2.ResourceIds;

public class SmsSender {

  public interface SmsCallbacks {
    void showMessage(String message);

    void onSkipped();

    void onSentViaDevice();

    void onFail(String failMessage);
  }

  public static final String SMS_SENDER_KEY = "dvs.sms.sender";
  public RealEstateDbHelper repository;
  public Context context;

  public SmsSender() {}

  public SmsSender(Context context) {
    this.context = context;
    this.repository = RealEstateDbHelper.getInstance(context);
  }

  /**
   * Reports onFail for an unknown form and onSkipped when SMS is disabled. With the native-SMS
   * preference on and telephony available, a PendingSms is stored and onSentViaDevice is called.
   * An empty contact phone ends the method without any callback.
   */
  public void sendSms(String formId, @NonNull final SmsCallbacks callbacks) {
    VideoForm videoForm = repository.findPhotoByKey(formId);
    if (videoForm == null) {
      callbacks.onFail("SMS send failed: Video form is null");
      return;
    }

    if (!videoForm.isSmsEnabled()) {
      callbacks.onSkipped();
      return;
    }

    if (AppPreferences.getInstance(context).getUseNativeSms() && hasTelephony()) {
      PendingSms pendingSms = new PendingSms(videoForm.getId(), videoForm.getDealerId());
      repository.insertInspection(pendingSms);
      callbacks.onSentViaDevice();
      return;
    }

    String phone = videoForm.getContact() != null
            ? videoForm.getContact().getPhone()
            : "";

    if (TextUtils.isEmpty(phone)) {
      return;
    }

    // The message body is the form's signature from EmailFormatter.
    String message = EmailFormatter.getInstance().getSignature(context, videoForm);

    final String contactName = videoForm.getContact().getName();
    String country = videoForm.getAgent().getCountry();
    String agentPhone = videoForm.getAgent().getPhone();

    //Add country codes
    if (country.toLowerCase().equals("australia")) {
      // Australian numbers longer than 9 characters lose a leading 0 before the code is added, so
      // "0412345678" becomes "+61412345678".
      if (phone.length() > 9 && phone.startsWith("0")) {
        // remove leading 0
        phone = phone.substring(1);
      }
    }
    String countryCode = getCountryCode(country);

    // The code is added only when the number does not already contain it; the agent phone, if
    // present, gets the same treatment.
    if (!phone.contains(countryCode)) {
      phone = countryCode + phone;
    }

    if (!TextUtils.isEmpty(agentPhone) && !agentPhone.contains(countryCode)) {
      agentPhone = countryCode + agentPhone;
    }

    final String userLoginToken = AppPreferences.getInstance(context).getUserLoginToken();

    RestApiSendSMS.Request request = new RestApiSendSMS.Request();
    request.build(userLoginToken, phone, agentPhone, message);

    RestApiClient.getSMSSendingInstance(context).sendTwillioSMS(request, new RestApiClient.ICallBacks() {
      @Override
      public void onSuccess(int responseCode, Object response) {
        reportVideoSent(callbacks, videoForm);
      }

      @Override
      public void onFail(String errorMessage) {
        // On failure the endpoint, the request and the error are recorded before the caller is
        // told.
        ErrorLogger.recordMessage("URL: " + "https://sms.example/api//texting/textMessage.php");
        ErrorLogger.recordMessage("Request params: " + request.toString());
        ErrorLogger.recordError(new Throwable("Txt.message sending failed. Error: " + errorMessage));

        reportFailure(callbacks, contactName, errorMessage);
      }
    });
  }

  public final boolean hasTelephony() {

    PackageManager pm = context.getPackageManager();

    return pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
  }

  /**
   * Matching is case-insensitive; any other country yields "+" alone.
   */
  public static String getCountryCode(String country) {
    if (country.equalsIgnoreCase("united states")) {
      return "+1";
    } else if (country.equalsIgnoreCase("australia")) {
      return "+61";
    } else if (country.equalsIgnoreCase("ukraine")) {
      return "+38";
    }
    return "+";
  }

  /**
   * The reason suffix is left off when the error message is empty.
   */
  public final void reportFailure(@NonNull SmsCallbacks callbacks, String contactName, String errorMessage) {
    callbacks.onFail(String.format(context.getString(ResourceIds.StringResources.sms_send_failed),
            contactName,
            TextUtils.isEmpty(errorMessage)
                    ? ""
                    : ". \nReason: " + errorMessage));
  }

  /**
   * A current status code of 8 becomes 11 and any other, including a missing status read as -1,
   * becomes 10; the form is then saved with that status and the contact's name is shown in the
   * sent message.
   */
  public final void reportVideoSent(@NonNull SmsCallbacks callbacks, VideoForm videoForm) {

    String contactName = (videoForm != null
            && videoForm.getContact() != null)
            ? videoForm.getContact().getName()
            : "";

    int code = (videoForm != null
            && videoForm.getStatus() != null)
            ? videoForm.getStatus().getCode()
            : -1;

    int statusCode = (code == 8)
            ? 11
            : 10;

    if(videoForm != null) {
      updateFormStatus(videoForm.getId(), statusCode);
    }

    callbacks.showMessage(String.format(context.getString(ResourceIds.StringResources.sms_sent),
            contactName));
  }

  /**
   * Reloads the form by id rather than using the caller's object, then saves it with a new
   * VideoFormStatus.
   */
  public final void updateFormStatus(final String formId, int statusCode) {
    VideoForm videoForm = repository.findPhotoByKey(formId);
    VideoFormStatus videoFormStatus = new VideoFormStatus(statusCode);
    videoForm.setStatus(videoFormStatus);
    repository.insertPhoto(videoForm);
  }
}
