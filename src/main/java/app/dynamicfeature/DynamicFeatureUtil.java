/*
 * Installs on-demand feature modules through Play's SplitInstallManager and then starts a screen
 * or the upload service from them. Each public install method checks the installed module set and
 * starts its target at once when the module is present. Otherwise it requests the install, and the
 * success callback passes the returned session id to runWhenInstalled, which waits for that
 * session to reach INSTALLED before starting the target. A failed install becomes a long toast
 * plus an error log entry, and the completion callbacks do nothing. Targets are named by
 * class-name strings, so this class needs no compile-time reference to the module code.
 */
package app.dynamicfeature;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.melrerix.videosuite.App;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playvideo.PlayVideoContract.VideoType;

public final class DynamicFeatureUtil {
   @NotNull
   public final SplitInstallManager installManager;

   public DynamicFeatureUtil() {
      // Each instance builds its own manager from the application instance, not from the caller's
      // activity or context.
      SplitInstallManager manager = SplitInstallManagerFactory.create(App.Companion.getInstance());
      this.installManager = manager;
   }

   public final void installPlayVideo(@NotNull final Activity activity, @NotNull final String videoKey) {
      // When the module is already installed, no install is requested and the player opens
      // directly.
      if (this.isModuleInstalled("ui_play_video")) {
         this.startPlayVideo(activity, videoKey);
      } else {
         // The success listener receives the install session id, which does not mean the module is
         // ready yet; onPlayVideoInstalled waits for that.
         this.requestModuleInstall("ui_play_video", new PlayVideoCompleteListener(),
               result -> onPlayVideoInstalled(activity, this, videoKey, result),
               e -> onPlayVideoInstallFailed(activity, e));
      }

   }

   public final void installUploadSlideshow(@NotNull final Context appContext, final int command, @Nullable final String videoFormId) {
      if (this.isModuleInstalled("slideshow_upload")) {
         this.startUploadServiceWithForm(appContext, command, videoFormId);
      } else {
         this.requestModuleInstall("slideshow_upload", new UploadCompleteListener(),
               result -> onUploadSlideshowInstalled(appContext, this, command, videoFormId, result),
               e -> onUploadInstallFailed(appContext, e));
      }

   }

   /**
    * This method and installUploadSlideshow depend on the same slideshow_upload module; this one
    * starts the service without a form id.
    */
   public final void installFixSlideshow(@NotNull final Context appContext, final int command) {
      if (this.isModuleInstalled("slideshow_upload")) {
         this.startUploadService(appContext, command);
      } else {
         this.requestModuleInstall("slideshow_upload", new FixSlideshowCompleteListener(),
               result -> onFixSlideshowInstalled(appContext, this, command, result),
               e -> onFixSlideshowInstallFailed(appContext, e));
      }

   }

   public final boolean isModuleInstalled(String moduleName) {
      // Only modules that have finished installing count. A module still downloading returns
      // false, so a new install request follows.
      return this.installManager.getInstalledModules().contains(moduleName);
   }

   public final void requestModuleInstall(String moduleName, OnCompleteListener<Integer> onCompleteListener, OnSuccessListener<Integer> onSuccessListener, OnFailureListener onFailureListener) {
      SplitInstallRequest request = SplitInstallRequest.newBuilder().addModule(moduleName).build();
      // On success the task returned by startInstall yields the session id that the callers pass
      // on.
      this.installManager.startInstall(request).addOnCompleteListener(onCompleteListener).addOnSuccessListener(onSuccessListener).addOnFailureListener(onFailureListener);
   }

   private void runWhenInstalled(final String moduleName, final int sessionId, final Runnable action) {
      SplitInstallStateUpdatedListener listener = new SplitInstallStateUpdatedListener() {
         @Override
         public void onStateUpdate(SplitInstallSessionState state) {
            // A manager listener hears every session, so updates from other sessions are ignored.
            if (state.sessionId() != sessionId) return;
            int status = state.status();
            if (status == SplitInstallSessionStatus.INSTALLED) {
               // The listener is unregistered before the action runs, so later updates from this
               // session cannot run it again.
               installManager.unregisterListener(this);
               action.run();
            } else if (status == SplitInstallSessionStatus.FAILED || status == SplitInstallSessionStatus.CANCELED) {
               // A failed or canceled session drops the listener without running the action.
               // Intermediate states such as downloading keep it waiting.
               installManager.unregisterListener(this);
            }
         }
      };
      this.installManager.registerListener(listener);
      // The listener is registered before this check so that a session finishing in between is not
      // missed. If the module is already present, the action runs now and the listener is removed.
      if (this.isModuleInstalled(moduleName)) {
         this.installManager.unregisterListener(listener);
         action.run();
      }
   }

   public final void startPlayVideo(Activity activity, String videoKey) {
      Intent it = new Intent();
      it.setClassName(activity.getPackageName(), "com.melrerix.ui.play.video.view.PlayVideoActivity");
      it.putExtra("extra.key.virtual.tour.video.key", videoKey);
      it.putExtra("extra.key.play.video.type", VideoType.VIRTUAL_TOUR);
      activity.startActivity(it);
   }

   public final void startUploadServiceWithForm(Context context, int command, String videoFormId) {
      Intent it = new Intent();
      it.setClassName(context.getPackageName(), "com.melrerix.slideshow.upload.service.UploadPropertyVideoService");
      it.putExtra("key.command", command);
      // A null form id leaves the extra out entirely, so the service finds no such key instead of
      // a null value.
      if (videoFormId != null) {
         it.putExtra("key.videoform.id", videoFormId);
      }

      context.startService(it);
   }

   public final void startUploadService(Context context, int command) {
      Intent it = new Intent();
      it.setClassName(context.getPackageName(), "com.melrerix.slideshow.upload.service.UploadPropertyVideoService");
      it.putExtra("key.command", command);
      context.startService(it);
   }

   public static void onPlayVideoInstallFailed(Activity activity, Exception e) {
      String msg = "Failed to install Play Video feature : " + e.getLocalizedMessage();
      Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
      Log.e("dvs_error", "DymanicFeatureUtil.featurePlayUploadedVeltaVo: " + e.getLocalizedMessage(), e);
   }

   /**
    * result is the session id from startInstall and is unboxed into the int sessionId of
    * runWhenInstalled. The toast appears as soon as the request is accepted, before the module is
    * ready.
    */
   public static void onPlayVideoInstalled(Activity activity, DynamicFeatureUtil util, String videoKey, Integer result) {
      String msg = "Play Video feature installed " + result;
      Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
      util.runWhenInstalled("ui_play_video", result, () -> util.startPlayVideo(activity, videoKey));
   }

   /**
    * Empty completion hook; the outcome is handled by the success and failure listeners.
    */
   public static void ignorePlayVideoTask(Task it) {
      // Nothing to do on completion
   }

   public static void onUploadInstallFailed(Context appContext, Exception e) {
      String msg = "Failed to install Upload Slideshow feature : " + e.getLocalizedMessage();
      Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
      Log.e("dvs_error", "DymanicFeatureUtil.featureUploadPropertySlideshow: " + e.getLocalizedMessage(), e);
   }

   /**
    * Same pattern as the play-video handler, but once the session installs it starts the upload
    * service with the command and the form id.
    */
   public static void onUploadSlideshowInstalled(Context appContext, DynamicFeatureUtil util, int command, String videoFormId, Integer result) {
      String msg = "Upload Slideshow feature installed " + result;
      Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
      util.runWhenInstalled("slideshow_upload", result, () -> util.startUploadServiceWithForm(appContext, command, videoFormId));
   }

   public static void ignoreUploadTask(Task it) {
      // Nothing to do on completion
   }

   public static void onFixSlideshowInstallFailed(Context appContext, Exception e) {
      String msg = "Failed to install Fix slideshow status feature : " + e.getLocalizedMessage();
      Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
      Log.e("dvs_error", "DymanicFeatureUtil.featureFixSlideshowVideoStatus: " + e.getLocalizedMessage(), e);
   }

   public static void onFixSlideshowInstalled(Context appContext, DynamicFeatureUtil util, int command, Integer result) {
      String msg = "Fix slideshow video status installed " + result;
      Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
      util.runWhenInstalled("slideshow_upload", result, () -> util.startUploadService(appContext, command));
   }

   public static void ignoreFixSlideshowTask(Task it) {
      // Nothing to do on completion
   }
}
