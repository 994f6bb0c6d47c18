/*
 * Uploads one local image for the logged-in user and reports the outcome to an optional result
 * receiver. onHandleIntent checks that the path is non-empty and that the device is online.
 * uploadImage2 then checks that the file exists and sends it through RestApiClient with the login
 * token and the "profile" tag. The callback reports code 1 with the returned link, or code 0 with
 * a message, under "key.result.message". The local file is deleted only on failure.
 */
package com.melrerix.data.service;

import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.melrerix.data.network.RestApiClient;

import app.receiver.CallbackResultReceiver;

import api.upload.PhotoUploadApi;

import java.io.File;

import app.R;

public class UploadImageService extends IntentService {

   /**
    * The receiver is read as a Parcelable, and the path as a plain string extra.
    */
   public static final String receiverKey = "key.receiver";
   public static final String imagePathKey = "key.image.file.path";

   public CallbackResultReceiver receiver;
   public String imagePath;

   public UploadImageService() {
      super("upload-image-service");
   }

   /**
    * Static helpers let the anonymous callback reach the service's receiver and cleanup.
    */
   public static CallbackResultReceiver getReceiver(UploadImageService service) {
      return service.receiver;
   }

   public static void cleanUpService(UploadImageService service) {
      service.deleteLocalFile();
   }

   /**
    * Does nothing when the path is empty or the file is already gone. The result of delete is
    * ignored.
    */
   public final void deleteLocalFile() {
      if (TextUtils.isEmpty(imagePath)) return;

      File skuFile = new File(imagePath);
      if (skuFile.exists())
         skuFile.delete();
   }

   /**
    * Runs after onHandleIntent has validated imagePath and stored the receiver. A missing file
    * ends with code 0 before any network call.
    */
   public final void uploadImage2() {
      StorageHelper storage = StorageHelper.getInstance(getApplicationContext());
      AppPreferences appPreferences = AppPreferences.getInstance(getApplicationContext());

      if (!storage.fileExists(imagePath)) {
         if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key.result.message", "Image file is not exists");
            receiver.send(0, bundle);
         }
         return;
      }

      PhotoUploadApi.Request uploadApiRequest =
            new PhotoUploadApi.Request(appPreferences.getUserLoginToken(),
                  new File(imagePath),
                  "profile");


      RestApiClient
            .getUpDownFileInstance(getApplicationContext())
            .uploadImage(uploadApiRequest, new RestApiClient.ICallBacks() {

               // The callback reuses one bundle field for whichever result it sends.
               public Bundle resultBundle;

               @Override
               public void onFail(String failMessage) {
                  // A failed upload removes the local file before the failure is reported.
                  cleanUpService(UploadImageService.this);
                  if (receiver != null) {
                     resultBundle = new Bundle();
                     resultBundle.putString("key.result.message", failMessage);
                     receiver.send(0, resultBundle);
                  }
               }

               @Override
               public void onSuccess(int code, Object data) {

                  // imageURL stays "" if the response cannot be read as a PhotoUploadApi.Response.
                  // The error is logged and the result is treated as a failure below.
                  String imageURL = "";
                  try {
                     imageURL = ((PhotoUploadApi.Response) data).fileLink;
                  } catch (Exception e) {
                     Log.e("estate_error", "UploadImageService.onSuccess: IOException - " + e.getLocalizedMessage(), e);
                  }

                  boolean isSuccess = imageURL != null && imageURL.contains("http");

                  if (!isSuccess) {
                     cleanUpService(UploadImageService.this);
                     String message = "Server error:\n" + imageURL + ".\nPlease, try again or contact support.";
                     if (receiver != null) {
                        resultBundle = new Bundle();
                        resultBundle.putString("key.result.message", message);
                        receiver.send(0, resultBundle);
                     }
                     return;
                  }

                  // On success the local file is kept and the link itself is sent as the message
                  // with code 1.
                  if (getReceiver(UploadImageService.this) != null) {
                     resultBundle = new Bundle();
                     resultBundle.putString("key.result.message", imageURL);
                     receiver.send(1, resultBundle);
                  }
               }

            });
   }

   @Override
   public void onHandleIntent(@Nullable Intent intent) {
      if (intent == null) return;

      Bundle extras = intent.getExtras();
      this.receiver = extras.getParcelable(receiverKey);

      imagePath = intent.getStringExtra(imagePathKey);

      if (TextUtils.isEmpty(imagePath)) {
         if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key.result.message", "Local file path is empty");
            receiver.send(0, bundle);
         }
         return;
      }

      // The online check runs before the file-existence check in uploadImage2, so an offline
      // device gets the no-internet message even when the file is missing.
      if (!RestApiClient.isDeviceOnline(getApplicationContext())) {
         if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key.result.message", getApplication().getResources().getString(R.string.no_internet_connection));
            receiver.send(0, bundle);
         }
         return;
      }

      uploadImage2();
   }

}
