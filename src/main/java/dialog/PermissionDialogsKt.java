/*
 * Shows two dialogs from a Fragment. One hands off to PermissionHelper's rationale dialog. The
 * other is a non-cancelable alert whose positive and negative buttons run the caller's accept or
 * deny callback and then dismiss the dialog. The button lambdas call acceptAndDismiss and
 * denyAndDismiss, and onAcceptClick and onDenyClick forward to the same two helpers, so every path
 * runs the callback before dismissing.
 */
package dialog;

import kotlin.Unit;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import app.permission2.PermissionHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogsKt {

   public static void onDenyClick(Function0 onDenied, DialogInterface dialog, int which) {
      denyAndDismiss(onDenied, dialog, which);
   }

   public static void onAcceptClick(Function0 onAccepted, DialogInterface dialog, int which) {
      acceptAndDismiss(onAccepted, dialog, which);
   }

   public static final void showSettingsDialog(@NotNull Fragment $this$showSettingsDialog) {
      // Throws at once, naming the receiver "<this>", if the fragment is null.
      Intrinsics.checkNotNullParameter($this$showSettingsDialog, "<this>");
      // requireActivity throws IllegalStateException when the fragment is not attached to an
      // activity.
      PermissionHelper.showRationaleDialog(
              $this$showSettingsDialog.requireActivity(),
              2131952110,
              2132017163
      );
   }

   public static final void showPermissionDialog(
           @NotNull Fragment $this$showPermissionDialog,
           @NotNull Function0<Unit> onAccepted,
           @NotNull Function0<Unit> onDenied
   ) {
      Intrinsics.checkNotNullParameter($this$showPermissionDialog, "<this>");
      Intrinsics.checkNotNullParameter(onAccepted, "onAccepted");
      Intrinsics.checkNotNullParameter(onDenied, "onDenied");
      Context context = $this$showPermissionDialog.requireContext();
      // requireContext above also throws when the fragment is detached; this style id is the same
      // one passed to the rationale dialog.
      AlertDialog.Builder builder = new AlertDialog.Builder(context, 2132017163);

      // not cancelable
      builder.setCancelable(false);
      builder.setMessage(2131952109);

      builder.setPositiveButton(2131951794, (dialog, which) -> acceptAndDismiss(onAccepted, dialog, which));

      builder.setNegativeButton(2131951795, (dialog, which) -> denyAndDismiss(onDenied, dialog, which));

      builder.show();
   }

   /**
    * Runs the callback before dismissing, so a callback that throws leaves the dialog open; which
    * is ignored.
    */
   public static final void acceptAndDismiss(Function0 $onAccepted, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter($onAccepted, "$onAccepted");
      $onAccepted.invoke();
      dialog.dismiss();
   }

   public static final void denyAndDismiss(Function0 $onDenied, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter($onDenied, "$onDenied");
      $onDenied.invoke();
      dialog.dismiss();
   }
}
