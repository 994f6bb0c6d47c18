/*
 * Takes a video form and an optional result receiver from the intent extras and saves the form on
 * the service's worker thread. updateVideoForm first reads the stored copy of the form, then
 * rebuilds the merged-video thumbnail, saves or clears the email data, and wipes the form's rows
 * and folders when the dealer type id has changed, before writing the form back. onHandleIntent
 * must fill the receiver and videoForm fields before updateVideoForm runs, because it reads
 * videoForm directly. The receiver gets code 1 on success, or code 0 with a text under
 * "key.result.message".
 */
package com.melrerix.data.service;

import app.estate.video.VideoThumbnailHelper;

import app.preferences.StorageHelper;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.receiver.CallbackResultReceiver;

import java.io.File;

import app.model2.DealerTypes;
import app.model2.EmailData;
import app.model2.MergedVideo;
import app.model2.VideoForm;
import app.db.RealEstateDbHelper;

public class UpdateVideoFormDataService extends IntentService {

   /**
    * Extra keys: both values are read as Parcelables, the form under videoFormKey and the receiver
    * under receiverKey.
    */
   public static final String videoFormKey = "key.video.form";
   public static final String receiverKey = "key.receiver";

   public CallbackResultReceiver receiver;
   public VideoForm videoForm;

   public UpdateVideoFormDataService() {
      super("update-video-form");
   }


   /**
    * Returns null when there is no merged video or its path is empty. Otherwise the thumbnail is
    * built from the source path into the merged-video path for the form id, and the caller stores
    * that file's absolute path.
    */
   public final File resolveVideoFile(MergedVideo mergedVideo) {

      if (mergedVideo == null) return null;

      String videoSrcFilePath = mergedVideo.getFilePath();
      if (TextUtils.isEmpty(videoSrcFilePath)) return null;

      StorageHelper storage = StorageHelper.getInstance(getApplicationContext());

      String videoDstFilePath = storage.getVehicleMergedVideoPath(mergedVideo.getVideoFormId());

      return VideoThumbnailHelper.createThumbnail(getApplicationContext(), videoSrcFilePath, videoDstFilePath);
   }

   /**
    * Removes the three kinds of rows keyed by the form id, then the temp video, voice-over and
    * merged-video folders. updateVideoForm calls this before insertPhoto, so the form row is
    * written again afterwards.
    */
   public final void deleteVideoFormFiles(RealEstateDbHelper dbHelper, StorageHelper storage, String videoFormId) {
      dbHelper.deleteForm(videoFormId);
      dbHelper.deleteVehiclesByKey(videoFormId);
      dbHelper.deleteAccount(videoFormId);
      storage.deleteRecursively(new File(storage.getTempVideosPath(videoFormId)));
      storage.deleteRecursively(new File(storage.getTempVoiceOversPath(videoFormId)));
      storage.deleteRecursively(new File(storage.getVehicleMergedVideoPath(videoFormId)));
   }


   public final boolean updateVideoForm() {
      RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(getApplicationContext());

      StorageHelper storage = StorageHelper.getInstance(getApplicationContext());

      // The stored copy is read before any write, so the dealer type comparison below sees the old
      // value.
      VideoForm bd_category = dbHelper.findPhotoByKey(videoForm.getId());


      //update merged video thumbnail path
      MergedVideo mergedVideo = videoForm.getMergedVideo();
      if (mergedVideo != null) {
         File videoFile = resolveVideoFile(mergedVideo);
         // The thumbnail path is set and the merged video saved only when a thumbnail file came
         // back.
         if (videoFile != null) {
            mergedVideo.setThumbnailPath(videoFile.getAbsolutePath());
            dbHelper.insertCategory(mergedVideo);
         }
      }

      //email info
      EmailData emailData = videoForm.getEmailData();
      if (emailData != null) {
         dbHelper.insertEmailData(emailData);
      } else {
         // A form without email data clears any email rows stored for its id.
         dbHelper.deleteByFormId(videoForm.getId());
      }

      /*
       * Delete old video files in case dealerType was changed
       * */
      DealerTypes bd_dealerType = (bd_category != null) ? bd_category.getDealerType() : null;
      DealerTypes new_dealerType = (videoForm != null) ? videoForm.getDealerType() : null;
      // The wipe needs both dealer types and differing ids. For example, stored id 1 and new id 2
      // wipe; a form with no stored copy never wipes.
      if (bd_dealerType != null && new_dealerType != null && (bd_dealerType.getId() != new_dealerType.getId())) {
         deleteVideoFormFiles(dbHelper, storage, videoForm.getId());
      }


      // The boolean from this insert is the service's only success signal.
      return dbHelper.insertPhoto(videoForm);
   }

   @Override
   public void onHandleIntent(Intent intent) {

      if (intent == null) return;

      Bundle extras = intent.getExtras();
      this.receiver = extras.getParcelable(receiverKey);

      this.videoForm = extras.getParcelable(videoFormKey);

      //check params
      if (this.videoForm == null) {
         if (receiver != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key.result.message", "Update failed: VideoForm == null");
            receiver.send(0, bundle);
         }
         return;
      }

      boolean isUpdated = updateVideoForm();

      if (receiver != null) {
         if (isUpdated) {
            receiver.send(1, null);
         } else {
            Bundle bundle = new Bundle();
            bundle.putString("key.result.message", "Update failed");
            receiver.send(0, bundle);
         }
      }
   }

}
