package dialog;

import Va.t0_2;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import sb.a_2;

import app.permission2.PermissionHelper;

import tb.L_2;

public final class PermissionDialogsKt {

   public static void onDenyClick(a_2 onDenied, DialogInterface dialog, int which) {
      denyAndDismiss(onDenied, dialog, which);
   }

   public static void onAcceptClick(a_2 onAccepted, DialogInterface dialog, int which) {
      acceptAndDismiss(onAccepted, dialog, which);
   }

   public static final void showSettingsDialog(@NotNull Fragment $this$showSettingsDialog) {
      L_2.p($this$showSettingsDialog, "<this>");
      // Uses the same theme resource as showPermissionDialog. requireActivity throws
      // IllegalStateException if the fragment has no activity.
      PermissionHelper.showRationaleDialog(
              $this$showSettingsDialog.requireActivity(),
              2131952110,
              2132017163
      );
   }

   public static final void showPermissionDialog(
           @NotNull Fragment $this$showPermissionDialog,
           @NotNull a_2<t0_2> onAccepted,
           @NotNull a_2<t0_2> onDenied
   ) {
      L_2.p($this$showPermissionDialog, "<this>");
      L_2.p(onAccepted, "onAccepted");
      L_2.p(onDenied, "onDenied");
      // requireContext throws IllegalStateException when the fragment is not attached, so call
      // this only while it is.
      Context context = $this$showPermissionDialog.requireContext();
      AlertDialog.Builder builder = new AlertDialog.Builder(context, 2132017163);

      // not cancelable
      builder.a.r = false;
      builder.k(2131952109);

      builder.setPositiveButton(2131951794, (dialog, which) -> acceptAndDismiss(onAccepted, dialog, which));

      builder.setNegativeButton(2131951795, (dialog, which) -> denyAndDismiss(onDenied, dialog, which));

      builder.I();
   }

   /**
    * The callback runs before dismiss, so it still sees the dialog showing. If it throws, the
    * dialog is not dismissed. which is ignored.
    */
   public static final void acceptAndDismiss(a_2 $onAccepted, DialogInterface dialog, int which) {
      L_2.p($onAccepted, "$onAccepted");
      $onAccepted.invoke();
      dialog.dismiss();
   }

   public static final void denyAndDismiss(a_2 $onDenied, DialogInterface dialog, int which) {
      L_2.p($onDenied, "$onDenied");
      $onDenied.invoke();
      dialog.dismiss();
   }
}
