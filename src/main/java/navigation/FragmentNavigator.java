/*
 * Static helpers called on a Fragment turn a Navigation request into an actual screen change, and
 * they show its dialogs. navigate reads the request's destination and then does one of these:
 * opens an external page, moves along the navigation graph, starts an activity for a result under
 * the request's code, goes back or finishes the activity, or starts upload work. The extras,
 * request code and result values it uses come from the same Navigation. The static activeDialog is
 * shared by every caller: showProgressDialog and setActiveDialog store into it, and
 * dismissActiveDialog closes whatever it holds.
 */
package navigation;

import app.media.TextDialogBuilder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import app.dynamicfeature.DynamicFeatureUtil;

import com.melrerix.data.service.MainService;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.chooserecipient.view.ChoosePreviousCustomerActivity;
import com.melrerix.videosuite.ui.mediagallery.view.MediaGalleryActivity;
import com.melrerix.videosuite.ui.slideshow.view.SlideShowMakerActivity;
import com.melrerix.videosuite.ui.videocamera.view.VideoCameraActivity;
import com.melrerix.videosuite.ui.videomaker.view.VideoMakerActivity;
import com.melrerix.youtubeauth.AuthFlowFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavigator {
    /**
     * Shared slot for the most recent progress dialog, read and written only through the static
     * methods of this class.
     */
    @Nullable
    private static TextDialogBuilder activeDialog;

    /**
     * Used by DismissClickListener; the button index is ignored, so any button closes the dialog.
     */
    public static void dismissDialogOnClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Nullable
    public static final TextDialogBuilder getActiveDialog() {
        return activeDialog;
    }

    /**
     * Closes the stored dialog if one is set and does nothing otherwise; the fragment is only
     * null-checked, and the reference stays in activeDialog afterwards.
     */
    public static final void dismissActiveDialog(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        TextDialogBuilder textDialogBuilder = activeDialog;
        if (textDialogBuilder != null) {
            textDialogBuilder.dismissDialog();
        }
    }

    /**
     * Each branch runs one navigation action. requireActivity throws if the fragment is detached,
     * and startActivity throws ActivityNotFoundException when no app handles an implicit intent
     * such as the web, contact or photo ones.
     */
    public static final void navigate(@NotNull Fragment fragment, @NotNull Navigation navigation) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        Screen screen = navigation.getDestination();
        switch (screen) {
            // Both account branches open a fixed web page in whatever app handles ACTION_VIEW, and
            // they don't wait for a result.
            case SIGNUP:
                Uri uri = Uri.parse("http://signup.example/real-estate/");
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case FORGOT_PASSWORD:
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.members.example/member/Automobile/forgotpassword.php")));
                break;
            case SCREEN_YOUTUBE_SIGN:
                // Builds the auth flow from two string resources and shows its dialog inside this
                // fragment, passing the fixed resource ids through unchanged.
                AuthFlowFactory.create(fragment.getResources().getString(R.string.settings_video_caption), fragment.getResources().getString(R.string.settings_video_description)).showAuthDialogForFragment(fragment, 2132017195, R.string.key_video_caption, 2131230976);
                break;
            // The graph branches need the fragment to sit inside a NavHost, and each action id
            // must be reachable from the current graph destination, or the controller throws.
            case SCREEN_PROPERTY_ADD_REAL_VIDEO:
                androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.action_property_add_real_video);
                break;
            case SCREEN_PROPERTY_CONGRATULATION:
                androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.action_property_congratulation);
                break;
            case SCREEN_PROPERTY_CUSTOMER_INFO:
                androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.action_property_customer_info);
                break;
            case SCREEN_PROPERTY_DESCRIPTION:
                androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.action_property_description);
                break;
            case SCREEN_PROPERTY_INFO:
                androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.action_property_info);
                break;
            case SCREEN_PROPERTY_PHOTO_GALLERY:
                androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.action_property_photo_gallery);
                break;
            case SCREEN_PROPERTY_REAL_VIDEO_GUIDE:
                androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.action_property_real_video_guide);
                break;
            case SCREEN_PROPERTY_VIRTUAL_TOUR_GUIDE:
                androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.action_property_virtual_tour_guide);
                break;
            case SCREEN_SLIDE_SHOW_MAKER:
                // This branch and the later activity branches pass the request code so the result
                // returns to this fragment's onActivityResult; a code that was never set is 0.
                SlideShowMakerActivity.launcher.startForResult(fragment, navigation.getRequestCode());
                break;
            case SCREEN_REAL_VIDEO_MAKER:
                fragment.startActivityForResult(new Intent(fragment.requireActivity(), VideoMakerActivity.class), navigation.getRequestCode());
                break;
            case SCREEN_VIDEO_GALLERY:
                // Missing extras fall back to 0, the same value Bundle.getInt returns for a
                // missing key, so both cases launch the gallery with a selection value of 0.
                Bundle extras = navigation.getExtras();
                int singleSelection = extras != null ? extras.getInt("key.single.file.selection") : 0;
                Intent intent = new Intent(fragment.requireActivity(), MediaGalleryActivity.class);
                intent.putExtra("key.launch.fragment", 2);
                intent.putExtra("key.single.file.selection", singleSelection);
                fragment.startActivityForResult(intent, navigation.getRequestCode());
                break;
            case SCREEN_CAPTURE_VIDEO:
                Bundle extras2 = navigation.getExtras();
                String string = extras2 != null ? extras2.getString("key.captured.video.file.url") : null;
                Intent intent2 = new Intent(fragment.requireActivity(), VideoCameraActivity.class);
                // The capture path is forwarded only when non-empty: extras holding "" launch the
                // camera exactly as if the key were absent.
                if (string != null && string.length() != 0) {
                    intent2.putExtra("key.captured.video.file.url", string);
                }
                fragment.startActivityForResult(intent2, navigation.getRequestCode());
                break;
            case SCREEN_PREVIOUS_CUSTOMERS:
                fragment.startActivityForResult(new Intent(fragment.requireActivity(), ChoosePreviousCustomerActivity.class), navigation.getRequestCode());
                break;
            case SCREEN_ADDRESS_BOOK:
                fragment.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), navigation.getRequestCode());
                break;
            case SCREEN_SUBSCRIPTION_MANAGE:
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                fragment.startActivity(intent3);
                break;
            case SCREEN_PICK_PHOTOS_FROM_GALLERY:
                // Asks for images only and allows several to be picked at once.
                Intent intent4 = new Intent("android.intent.action.GET_CONTENT", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent4.setType("image/*");
                intent4.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                fragment.startActivityForResult(intent4, navigation.getRequestCode());
                break;
            case GO_BACK:
                fragment.requireActivity().onBackPressed();
                break;
            case FINISH_ACTIVITY:
                // The result is set before finish so the calling activity receives it; if the
                // Navigation never set a code, it stays 0, which Android reads as RESULT_CANCELED.
                fragment.requireActivity().setResult(navigation.getResultCode(), navigation.getResultIntent());
                fragment.requireActivity().finish();
                break;
            case SERVICE_PROPERTY_REAL_VIDEO_UPLOAD:
                // The service is started from the application context so the request doesn't
                // depend on this activity; a missing form id is still put, as null, beside the
                // fixed check-ready command.
                Context applicationContext = fragment.requireActivity().getApplication().getApplicationContext();
                Intent intent5 = new Intent(applicationContext, MainService.class);
                Bundle extras3 = navigation.getExtras();
                String string2 = extras3 != null ? extras3.getString("key.videoform.id") : null;
                intent5.putExtra("key.videoform.id", string2);
                intent5.putExtra("key.command", MainService.COMMAND_CHECK_READY);
                applicationContext.startService(intent5);
                break;
            case SERVICE_PROPERTY_SLIDESHOW_UPLOAD:
                Bundle extras4 = navigation.getExtras();
                // The command falls back to 1001 only when there are no extras at all; extras
                // without key.command give 0 from getInt. The form id may be null.
                int i2 = extras4 != null ? extras4.getInt("key.command") : 1001;
                Bundle extras5 = navigation.getExtras();
                String videoFormId = extras5 != null ? extras5.getString("key.videoform.id") : null;
                Context applicationContext2 = fragment.requireActivity().getApplication().getApplicationContext();
                DynamicFeatureUtil dynamicFeatureUtil = new DynamicFeatureUtil();
                Intrinsics.checkNotNull(applicationContext2);
                dynamicFeatureUtil.installUploadSlideshow(applicationContext2, i2, videoFormId);
                break;
        }
    }

    public static final void setActiveDialog(@Nullable TextDialogBuilder textDialogBuilder) {
        activeDialog = textDialogBuilder;
    }

    /**
     * The title is set only for a non-empty str, so null or "" gives a message-only dialog; the
     * single OK button sits in the negative slot and just dismisses the dialog.
     */
    public static final void showErrorDialog(@NotNull Fragment fragment, @Nullable String str, @NotNull String message) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), R.style.AlertDialog);
        if (str != null && str.length() != 0) {
            builder.setTitle(str);
        }
        builder.setMessage(message);
        builder.setNegativeButton(R.string.common_ok, new DismissClickListener());
        builder.create();
        builder.show();
    }

    public static final void showProgressDialog(@NotNull Fragment fragment, @Nullable String str) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // The new builder is stored before show so dismissActiveDialog can reach it; any dialog
        // stored earlier is replaced but left open.
        TextDialogBuilder textDialogBuilder = new TextDialogBuilder(fragment.requireActivity(), R.style.AlertDialog);
        activeDialog = textDialogBuilder;
        textDialogBuilder.setTitle(str);
        textDialogBuilder.show();
    }
}
