/*
 * Runs the Play in-app update check for one activity. checkForUpdate asks the AppUpdateManager for
 * update info asynchronously and, when the availability value is 2 or 3, starts the update flow
 * under request code 1100. Companion.handleUpdateResult handles the activity result for that code
 * and finishes the activity unless the flow returned RESULT_OK, so checkForUpdate and that handler
 * work as a pair.
 */
package app.dynamicfeature;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppUpdateHelper {
   @NotNull
   public static final Companion Companion = new Companion();
   public static final int UPDATE_REQUEST_CODE = 1100;
   @NotNull
   public final Activity activity;
   @NotNull
   public AppUpdateManager appUpdateManager;

   public AppUpdateHelper(@NotNull Activity activity) {
      this.activity = activity;
      AppUpdateManager manager = AppUpdateManagerFactory.create(activity);
      this.appUpdateManager = manager;
   }

   public final void checkForUpdate() {
      Task<AppUpdateInfo> appUpdateInfoTask = this.appUpdateManager.getAppUpdateInfo();
      appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
         // Start the update flow only for update states 2 and 3
         if (appUpdateInfo.updateAvailability() == 2 || appUpdateInfo.updateAvailability() == 3) {
            AppUpdateHelper.this.startUpdateFlow(AppUpdateHelper.this.activity, appUpdateInfo);
         }
      });
   }

   public final void startUpdateFlow(Activity activity, AppUpdateInfo appUpdateInfo) {
      try {
         // startUpdateFlowForResult declares a checked exception. Catching it here and rethrowing
         // it through sneakyThrow lets it leave this method unchanged, with no throws clause.
         this.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, activity, UPDATE_REQUEST_CODE);
      } catch (Throwable throwable) {
         // sneakyThrow never returns normally; the throw in front of the call only tells the
         // compiler that this path ends.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so nothing is checked and the original throwable is
      // thrown as it is.
      throw (T) thrown;
   }

   public static final class Companion {
      public Companion() {
      }

      public final void handleUpdateResult(@NotNull Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
         // A result other than RESULT_OK for this request finishes the activity, and other request
         // codes are left alone.
         if (requestCode == AppUpdateHelper.UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            activity.finish();
         }

      }
   }
}
