package app.navigation;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.media.FacebookShareDialog;
import app.settings.SocialSettingsFragment;
import app.audiosettings.AudioSettingsFragment;
import app.dialog.AlertDialogConfig;
import app.dialog.ConfirmDialogFragment;
import drawing.DrawingFragment;
import qualazo.QualaZoFragment;
import com.melrerix.videosuite.ui.customercontact.view.fragment.CustomerDetailsFragment;
import com.melrerix.videosuite.ui.emailcomposer.view.EmailComposerFragment;
import com.melrerix.videosuite.ui.guide.view.GuideContactInfoFragment;
import com.melrerix.videosuite.ui.guide.view.GuideWelcomeFragment;
import com.melrerix.videosuite.ui.guide.view.GuideYoutubeSignInFragment;
import com.melrerix.videosuite.ui.mediagallery.view.PhotoGalleryFragment;
import com.melrerix.videosuite.ui.mediagallery.view.VideoGalleryFragment;
import com.melrerix.videosuite.ui.messagetemplateeditor.view.MessageTemplateEditorFragment;
import com.melrerix.videosuite.ui.messagetemplateeditor.view.MessageTemplateSourceListFragment;
import com.melrerix.videosuite.ui.messagetemplateeditor.view.MessageTemplateTypeListFragment;
import com.melrerix.videosuite.ui.messagetemplatetags.view.MessageTemplateTagListFragment;
import com.melrerix.videosuite.ui.pendingsms.view.PendingSmsFragment;
import com.melrerix.videosuite.ui.sellercontact.view.AddSellerDetailsFragment;
import com.melrerix.videosuite.ui.sellercontact.view.SellerDetailsFragment;
import com.melrerix.videosuite.ui.videoform.view.dialog.EnterValueDialog;
import com.melrerix.videosuite.ui.videoform.view.dialog.VehicleConditionPickerDialog;
import com.melrerix.videosuite.ui.videoform.view.dialog.VideoFormTypePickerDialog;
import com.melrerix.videosuite.ui.videoform.view.dialog.YearPickerDialog;
import com.melrerix.videosuite.ui.videoform.view.fragment.AgreementDocumentFragment;
import com.melrerix.videosuite.ui.videoform.view.fragment.AgreementEmailFragment;
import com.melrerix.videosuite.ui.videoform.view.fragment.CustomersListFragment;
import com.melrerix.videosuite.ui.videoform.view.fragment.EnterEmailDialog;
import com.melrerix.videosuite.ui.videoform.view.fragment.SellersListFragment;
import com.melrerix.videosuite.ui.videoform.view.fragment.VideoFormPreferenceFragment;
import com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerPipControlsFragment;
import com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerPlaylistFragment;
import com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerVideoControlsFragment;
import com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerVoiceRecorderControlsFragment;

/**
 * The central class for all Fragment Navigation.
 * <p></p>
 * Use its static methods when you need switch from one fragment to the other.
 * <p></p>
 */
public class FragmentNavigator {


    /*Animation*/
    protected final static int PUSH_LEFT_IN = 2130771986;
    /**
     * These four are passed to setCustomAnimations in the order enter, exit, pop enter, pop exit.
     * Every animated screen below uses that exact order, and 0 in a slot means no animation for
     * that slot.
     */
    protected final static int PUSH_LEFT_OUT = 2130771987;
    protected final static int PUSH_RIGHT_IN = 2130771988;
    protected final static int PUSH_RIGHT_OUT = 2130771989;


    /*Container Fragment Tags */

    //Guide
    public static final String TAG_GUIDE_WELCOME = "fragment.guide.welcome";
    /**
     * Each tag string is also the back-stack entry name for the screens that are back-stacked, and
     * the dialog methods check findFragmentByTag with the same tag before showing. Every tag here must therefore
     * stay distinct, and a renamed tag no longer matches fragments that already hold the old one.
     */
    public static final String TAG_GUIDE_CONTACT_INFO = "fragment.guide.contact.info";
    public static final String TAG_GUIDE_YOUTUBE_SIGNIN = "fragment.guide.youtube.signin";
    public static final String TAG_MESSAGE_TEMPLATE_TYPE_LIST = "fragment.message.template.type.list";
    public static final String TAG_MESSAGE_TEMPLATE_SOURCE_LIST = "fragment.message.template.source.list";
    public static final String TAG_MESSAGE_TEMPLATE_TAG_LIST = "fragment.message.template.tag.list";
    public static final String TAG_MESSAGE_TEMPLATE_EDITOR = "fragment.message.template.editor";

    //Settings
    public static final String TAG_NETWORK_SETTINGS = "fragment.network.settings";
    public static final String TAG_BACKGROUND_MUSIC_SETTINGS = "fragment.background.music.settings";
    public static final String TAG_PIP_SETTINGS = "fragment.pip.settings";


    //Agreement
    public static final String TAG_AGREEMENT_DOC = "fragment.agreement.doc";
    public static final String TAG_DRAWING = "fragment.drawing";
    public static final String TAG_AGREEMENT_EMAIL = "fragment.agreement.email";

    //Video Form
    public static final String TAG_VEHICLE_INFORMATION = "fragment.vehicle.information";

    //Pending SMS
    public static final String TAG_PENDING_SMS = "fragment.pending.sms";

    /*Pickers*/
    public static final String TAG_ALERT_DIALOG = "fragment.alert.dialog";
    public static final String TAG_PICKER_FORMTYPE = "fragment.picker.formtype";
    public static final String TAG_PICKER_YEAR = "fragment.picker.year";
    public static final String TAG_PICKER_VEHICLE_CONDITION = "fragment.picker.vehicle.condition";

    public static final String TAG_ENTER_VALUE = "fragment.enter.value";
    public static final String TAG_ENTER_EMAIL = "fragment.enter.email";
    public static final String TAG_FACEBOOK_SHARE = "fragment.facebook.share";

    /*Video Form*/
    public static final String TAG_VIDEOFORM = "fragment.videoform";

    /*Customers*/
    public static final String TAG_CUSTOMERS_LIST = "fragment.customers.list";
    public static final String TAG_SELLERS_LIST = "fragment.sellers.list";
    public static final String TAG_CUSTOMER_DETAILS = "fragment.customer.details";
    public static final String TAG_SELLER_DETAILS = "fragment.seller.details";
    public static final String TAG_ADD_SELLER_DETAILS = "fragment.add.seller.details";

    /*Video Maker*/
    public static final String TAG_VIDEOMAKER_PLAYLIST = "fragment.videomaker.playlist";
    public static final String TAG_VIDEOMAKER_VIDEO_CONTROLS = "fragment.videomaker.videocontrols";
    public static final String TAG_VIDEOMAKER_AUDIO_CONTROLS = "fragment.videomaker.audiocontrols";
    public static final String TAG_VIDEOMAKER_PIP_CONTROLS = "fragment.videomaker.pipcontrols";

    /*Media Gallery*/
    public static final String TAG_GALLERY_PHOTO = "fragment.gallery.photo";
    public static final String TAG_GALLERY_VIDEO = "fragment.gallery.video";

    /*Email Composer*/
    public static final String TAG_EMAIL_COMPOSER = "fragment.email.composer";


    /**
     * All navigation methods are static, and neither constructor keeps any state.
     */
    public FragmentNavigator() {
    }

    /**
     * The int argument is ignored. PropertyFragmentNavigator calls this form with 0.
     */
    public FragmentNavigator(int i) {
    }


    /**
     * Open Settings screen with networks list
     *
     * @param containerId ID of fragment's container
     */
    public static void showNetworkSettings(@NonNull FragmentManager fm,
                                           @IdRes int containerId) {

        // No animations and no back-stack entry, so Back does not undo this transaction. Most
        // plain screens below follow the same pattern.
        FragmentTransaction ft = fm.beginTransaction();

        ft.setAllowOptimization(false);

        ft.replace(containerId, SocialSettingsFragment.newInstance(), TAG_NETWORK_SETTINGS)
                .commit();
    }


    /**
     * Open Settings screen with options of background music
     *
     * @param containerId ID of fragment's container
     */
    public static void showBackgroundMusicSettings(
            @NonNull FragmentManager fm, @IdRes int containerId) {

        FragmentTransaction ft = fm.beginTransaction();

        ft.setAllowOptimization(false);

        ft.replace(containerId, AudioSettingsFragment.newInstance(), TAG_BACKGROUND_MUSIC_SETTINGS)
                .commit();
    }


    /**
     * Open Settings screen with picture in picture options
     *
     * @param containerId ID of fragment's container
     */
    public static void showQualaZo(
            @NonNull FragmentManager fm,
            @IdRes int containerId) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        ft.replace(containerId, QualaZoFragment.newInstance(), TAG_PIP_SETTINGS)
                .commit();
    }


    /**
     * Open Settings screen with options of background music
     * with slide animation
     *
     * @param containerId ID of fragment's container
     */
    public static void showBackgroundMusicSettingsWithTransition(
            @NonNull FragmentManager fm,
            @IdRes int containerId) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        // This is called before replace so the animations apply to the operation added after it. The
        // back-stack name equals the fragment tag, so the entry can be popped by that same string.
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);

        ft.addToBackStack(TAG_BACKGROUND_MUSIC_SETTINGS);

        ft.replace(containerId, AudioSettingsFragment.newInstance(), TAG_BACKGROUND_MUSIC_SETTINGS)
                .commit();
    }


    /**
     * Show Agreement Fragment
     *
     * @param containerId ID of fragment's container
     */
    public static void showAgreementDocument(@NonNull FragmentManager fm,
                                             @IdRes int containerId,
                                             boolean showSlideAnimations) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        // Only the animated path is back-stacked. The other path has no enter animation and no
        // pop-exit animation (0 in those slots), and Back does not undo it.
        if (showSlideAnimations) {
            ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
            ft.addToBackStack(TAG_AGREEMENT_DOC);
        } else {
            ft.setCustomAnimations(0, PUSH_LEFT_OUT, PUSH_RIGHT_IN, 0);
        }

        ft.replace(containerId, AgreementDocumentFragment.newInstance(), TAG_AGREEMENT_DOC)
                .commit();
    }

    /**
     * Show Agreement Email Fragment
     *
     * @param containerId ID of fragment's container
     */
    public static void showAgreementEmail(@NonNull FragmentManager fm,
                                          @IdRes int containerId,
                                          boolean showSlideAnimations) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        // Same split as showAgreementDocument: the animated path gets a back-stack entry, and the
        // other path gets no enter animation and no entry.
        if (showSlideAnimations) {
            ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
            ft.addToBackStack(TAG_AGREEMENT_EMAIL);
        } else {
            ft.setCustomAnimations(0, PUSH_LEFT_OUT, PUSH_RIGHT_IN, 0);
        }

        ft.replace(containerId, AgreementEmailFragment.newInstance(), TAG_AGREEMENT_EMAIL)
                .commit();
    }

    /**
     * Show Drawing Fragment
     *
     * @param containerId ID of fragment's container
     */
    public static void showDrawing(
            @NonNull FragmentManager fm,
            @IdRes int containerId, String agreementPath) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        // agreementPath is handed to the fragment as given, and null is not checked here.
        ft.replace(containerId, DrawingFragment.newInstance(agreementPath), TAG_DRAWING)
                .commit();
    }


    /**
     * Show pending SMS screen
     *
     * @param containerId ID of fragment's container
     */
    public static void showPendingSms(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        ft.replace(containerId, PendingSmsFragment.newInstance(), TAG_PENDING_SMS)
                .commit();
    }


    /**
     * Show Intro Guide welcome step (The 1-st guide step)
     *
     * @param containerId ID of fragment's container
     */
    public static void showGuideWelcome(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        // This is the first guide step, with no enter animation and no back-stack entry. The later
        // guide steps are back-stacked on top of it, but this one is not.
        ft.setCustomAnimations(0, PUSH_LEFT_OUT, PUSH_RIGHT_IN, 0);
        ft.replace(containerId, GuideWelcomeFragment.newInstance(), TAG_GUIDE_WELCOME)
                .commit();
    }


    /**
     * Show Intro Guide step "Contact Info" (The 2-nd guide step)
     *
     * @param containerId ID of fragment's container
     */
    public static void showGuideContactInfo(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        // Back-stacked under its own tag, so Back undoes this step and plays the pop animations.
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_GUIDE_CONTACT_INFO);
        ft.replace(containerId, GuideContactInfoFragment.newInstance(), TAG_GUIDE_CONTACT_INFO)
                .commit();
    }


    /**
     * Show Intro Guide step "YouTube Sign In" (The 3-rd guide step)
     *
     * @param containerId ID of fragment's container
     */
    public static void showGuideYoutubeSignIn(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_GUIDE_YOUTUBE_SIGNIN);
        ft.replace(containerId, GuideYoutubeSignInFragment.newInstance(), TAG_GUIDE_YOUTUBE_SIGNIN)
                .commit();
    }

    /**
     * Show Form Type Picker
     */
    public static void showFormTypePicker(FragmentManager fm, String currentType, VideoFormTypePickerDialog.Listener listener) {
        FragmentTransaction ft = fm.beginTransaction();

        // If findFragmentByTag returns a fragment for this tag, it goes to remove in the same transaction that show()
        // below commits. The step for the earlier dialog and the new dialog are therefore applied
        // together.
        Fragment f = fm.findFragmentByTag(TAG_PICKER_FORMTYPE);
        if (f != null) {
            ft.remove(f);
        }

        VideoFormTypePickerDialog dialog = VideoFormTypePickerDialog.newInstance(currentType, listener);
        // show(ft, tag) adds the dialog and commits ft, so ft must not be committed again
        // afterwards.
        dialog.show(ft, TAG_PICKER_FORMTYPE);

    }


    /**
     * Show Customers List
     *
     * @param containerId ID of fragment's container
     */
    public static void showCustomersList(FragmentManager fm, @IdRes int containerId, boolean animate) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        // Same split as showAgreementDocument: animated means back-stacked, otherwise there is no
        // enter animation and no entry.
        if (animate) {
            ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
            ft.addToBackStack(TAG_CUSTOMERS_LIST);
        } else {
            ft.setCustomAnimations(0, PUSH_LEFT_OUT, PUSH_RIGHT_IN, 0);
        }

        ft.replace(containerId, CustomersListFragment.newInstance(), TAG_CUSTOMERS_LIST)
                .commit();
    }


    /**
     * Show Sellers List
     *
     * @param containerId ID of fragment's container
     */
    public static void showSellersList(@NonNull FragmentManager fm, @IdRes int containerId, boolean animate) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        if (animate) {
            ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
            ft.addToBackStack(TAG_SELLERS_LIST);
        } else {
            ft.setCustomAnimations(0, PUSH_LEFT_OUT, PUSH_RIGHT_IN, 0);
        }

        ft.replace(containerId, SellersListFragment.newInstance(), TAG_SELLERS_LIST)
                .commit();
    }


    /**
     * Show Customer Details List
     *
     * @param containerId  ID of fragment's container
     * @param customerMode Customer mode
     */
    public static void showCustomerDetails(FragmentManager fm, @IdRes int containerId, int customerMode) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        // Always animated and back-stacked. customerMode is passed to the fragment unchanged.
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_CUSTOMER_DETAILS);
        ft.replace(containerId, CustomerDetailsFragment.newInstance(customerMode), TAG_CUSTOMER_DETAILS)
                .commit();
    }


    /**
     * Show Seller Details List
     *
     * @param containerId ID of fragment's container
     * @param sellerMode  Seller mode
     */
    public static void showSellerDetails(FragmentManager fm, @IdRes int containerId, int sellerMode) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_SELLER_DETAILS);
        ft.replace(containerId, SellerDetailsFragment.newInstance(sellerMode), TAG_SELLER_DETAILS)
                .commit();
    }


    /**
     * Show Add Seller Details List
     *
     * @param containerId ID of fragment's container
     * @param sellerMode  Seller mode
     */
    public static void showAddSellerDetails(FragmentManager fm, @IdRes int containerId, int sellerMode) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_ADD_SELLER_DETAILS);
        ft.replace(containerId, AddSellerDetailsFragment.newInstance(sellerMode), TAG_ADD_SELLER_DETAILS)
                .commit();
    }


    /**
     * Show Enter Value Dialog
     */
    public static void showEnterValueDialog(FragmentManager fm,
                                            @NonNull EnterValueDialog.EnterValueOptions options,
                                            @NonNull EnterValueDialog.EnterValueCallback callback) {
        FragmentTransaction ft = fm.beginTransaction();

        // Same pattern as showFormTypePicker: findFragmentByTag is checked with this tag, and show() commits the
        // shared transaction.
        Fragment f = fm.findFragmentByTag(TAG_ENTER_VALUE);
        if (f != null) {
            ft.remove(f);
        }

        EnterValueDialog dialog = EnterValueDialog.newInstance(options, callback);
        dialog.show(ft, TAG_ENTER_VALUE);
    }


    /**
     * Show Enter Email Dialog
     */
    public static void showEnterEmailDialog(FragmentManager fm, String email,
                                            @NonNull EnterEmailDialog.EnterEmailListener listener) {
        FragmentTransaction ft = fm.beginTransaction();

        // Same pattern as showFormTypePicker. The email value may be null here, since it is passed
        // through unchecked.
        Fragment f = fm.findFragmentByTag(TAG_ENTER_EMAIL);
        if (f != null) {
            ft.remove(f);
        }

        EnterEmailDialog dialog = EnterEmailDialog.newInstance(email, listener);
        dialog.show(ft, TAG_ENTER_EMAIL);
    }


    /***
     * Show Alert Dialog.
     * Use Alert Dialog Config object to create proper alert dialog.
     */
    public static void showAlertDialog(FragmentManager fm, AlertDialogConfig config) {

        // A null manager returns silently. config has no such check and must be non-null.
        if (fm == null) return;

        // fall back to the default message when none is set
        if (config.getMessageResId() == 0)
            config.setMessageResId(2132017163);

        // The default message id is written into the caller's config object, so the caller sees
        // the changed id afterwards.
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        // Unlike the other dialogs, this transaction is committed on its own and only when findFragmentByTag
        // returns a fragment. When findFragmentByTag returns null, ft is never committed.
        Fragment prev = fm.findFragmentByTag(TAG_ALERT_DIALOG);
        if (prev != null) {
            ft.remove(prev);
            ft.commit();
        }

        DialogFragment dialog = ConfirmDialogFragment.newInstance(config);
        // Back presses and touches outside the dialog do not dismiss it.
        dialog.setCancelable(false);
        // show(fm, tag) opens and commits a separate transaction. The step for the earlier dialog
        // and the new dialog are therefore two commits, in that order.
        dialog.show(fm, TAG_ALERT_DIALOG);
    }


    /**
     * Show Facebook Share Dialog
     */
    public static void showFacebookShareDialog(FragmentManager fm,
                                               String title,
                                               String description,
                                               @NonNull FacebookShareDialog.FacebookShareListener listener) {
        FragmentTransaction ft = fm.beginTransaction();

        // Same pattern as showFormTypePicker: one transaction, committed by show().
        Fragment f = fm.findFragmentByTag(TAG_FACEBOOK_SHARE);
        if (f != null) {
            ft.remove(f);
        }

        FacebookShareDialog dialog = FacebookShareDialog.newInstance(title,
                description,
                listener);

        dialog.show(ft, TAG_FACEBOOK_SHARE);
    }


    /**
     * Show Video Form Screen
     */
    public static void showVideoForm(FragmentManager fm,
                                     @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        ft.replace(containerId, VideoFormPreferenceFragment.newInstance(), TAG_VIDEOFORM)
                .commit();
    }

    /**
     * Show Vehicle Condition Picker
     *
     * @param condition    - Current vehicle condition
     * @param pickerResult - Result
     */
    public static void showVehicleConditionPicker(FragmentManager fm,
                                                  String condition,
                                                  VehicleConditionPickerDialog.Listener pickerResult) {

        FragmentTransaction ft = fm.beginTransaction();
        // Same pattern as showFormTypePicker. The current condition is passed to the dialog
        // unchanged.
        Fragment fragment = fm.findFragmentByTag(TAG_PICKER_VEHICLE_CONDITION);

        if (fragment != null) {
            ft.remove(fragment);
        }

        VehicleConditionPickerDialog dialog = VehicleConditionPickerDialog.newInstance(condition, pickerResult);
        dialog.show(ft, TAG_PICKER_VEHICLE_CONDITION);
    }


    /**
     * Show Year Picker
     *
     * @param currentYear        - Current year value
     * @param listenerYearResult - Result
     */
    public static void showYearPicker(FragmentManager fm,
                                      int currentYear,
                                      YearPickerDialog.Listener listenerYearResult) {

        FragmentTransaction ft = fm.beginTransaction();
        // Same pattern as showFormTypePicker. currentYear is passed as given, with no range check
        // here.
        Fragment fragment = fm.findFragmentByTag(TAG_PICKER_YEAR);

        if (fragment != null) {
            ft.remove(fragment);
        }

        YearPickerDialog dialog = YearPickerDialog.newInstance(currentYear, listenerYearResult);
        dialog.show(ft, TAG_PICKER_YEAR);
    }


    /**
     * Show Video Maker "Playlist" Screen
     *
     * @param containerId Container Fragment ID
     */
    public static void showVideoMakerPlaylist(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        // No back-stack entry. Switching between the playlist and video controls is not recorded
        // for Back, unlike the audio and pip controls below.
        ft.replace(containerId, VideoMakerPlaylistFragment.newInstance(), TAG_VIDEOMAKER_PLAYLIST)
                .commit();
    }


    /**
     * Show Video Maker "Video Controls" Screen
     *
     * @param containerId Container Fragment ID
     */
    public static void showVideoMakerVideoControls(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        ft.replace(containerId, VideoMakerVideoControlsFragment.newInstance(), TAG_VIDEOMAKER_VIDEO_CONTROLS)
                .commit();
    }


    /**
     * Show Video Maker "Audio Controls" Screen
     *
     * @param containerId Container Fragment ID
     */
    public static void showVideoMakerAudioControls(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        // Back-stacked under its own tag, so Back undoes this screen with the pop animations.
        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_VIDEOMAKER_AUDIO_CONTROLS);

        ft.replace(containerId, VideoMakerVoiceRecorderControlsFragment.newInstance(), TAG_VIDEOMAKER_AUDIO_CONTROLS)
                .commit();
    }


    /**
     * Show Video Maker "Picture in Picture Controls" Screen
     *
     * @param containerId Container Fragment ID
     */
    public static void showVideoMakerPipControls(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_VIDEOMAKER_PIP_CONTROLS);

        ft.replace(containerId, VideoMakerPipControlsFragment.newInstance(), TAG_VIDEOMAKER_PIP_CONTROLS)
                .commit();
    }


    /**
     * Show Photo Gallery Screen
     *
     * @param containerId Container Fragment ID
     */
    public static void showPhotoGallery(@NonNull FragmentManager fm, @IdRes int containerId) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        ft.replace(containerId, PhotoGalleryFragment.newInstance(), TAG_GALLERY_PHOTO)
                .commit();
    }


    /**
     * Show Video Gallery Screen
     *
     * @param containerId Container Fragment ID
     */
    public static void showVideoGallery(@NonNull FragmentManager fm,
                                        @IdRes int containerId,
                                        boolean gallerySelectionMode) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);
        // gallerySelectionMode goes to the fragment as given.
        ft.replace(containerId, VideoGalleryFragment.newInstance(gallerySelectionMode), TAG_GALLERY_VIDEO)
                .commit();
    }


    /**
     * Show Email Composer
     *
     * @param containerId ID of fragment's container
     */
    public static void showEmailComposer(
            @NonNull FragmentManager fm,
            @IdRes int containerId, String fileName) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        ft.replace(containerId, EmailComposerFragment.newInstance(fileName), TAG_EMAIL_COMPOSER)
                .commit();

    }


    /**
     * Show List Message Template Types
     * <p></p>
     *
     * @param containerId ID of fragment's container
     */
    public static void showMessageTemplateTypeList(@NonNull FragmentManager fm, @IdRes int containerId) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        // Not back-stacked. Among the message template screens, only the source list and the
        // editor add back-stack entries.
        ft.replace(containerId, MessageTemplateTypeListFragment.newInstance(),
                TAG_MESSAGE_TEMPLATE_TYPE_LIST)
                .commit();
    }


    /**
     * Show list of message template sources
     * <p></p>
     *
     * @param containerId ID of fragment's container
     */
    public static void showMessageTemplateSourceList(@NonNull FragmentManager fm, @IdRes int containerId) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_MESSAGE_TEMPLATE_SOURCE_LIST);

        ft.replace(containerId, MessageTemplateSourceListFragment.newInstance(),
                TAG_MESSAGE_TEMPLATE_SOURCE_LIST)
                .commit();
    }


    /**
     * Show list of message template tags.
     * <p></p>
     *
     * @param containerId ID of fragment's container
     */
    public static void showMessageTemplateTagList(@NonNull FragmentManager fm, @IdRes int containerId) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        // Not back-stacked and not animated, unlike the source list and the editor.
        ft.replace(containerId, MessageTemplateTagListFragment.newInstance(),
                TAG_MESSAGE_TEMPLATE_TAG_LIST)
                .commit();
    }


    /**
     * Show Message Template Editor
     * <p></p>
     *
     * @param containerId ID of fragment's container
     */
    public static void showMessageTemplateEditor(@NonNull FragmentManager fm, @IdRes int containerId) {

        FragmentTransaction ft = fm.beginTransaction();
        ft.setAllowOptimization(false);

        ft.setCustomAnimations(PUSH_LEFT_IN, PUSH_LEFT_OUT, PUSH_RIGHT_IN, PUSH_RIGHT_OUT);
        ft.addToBackStack(TAG_MESSAGE_TEMPLATE_EDITOR);

        ft.replace(containerId, MessageTemplateEditorFragment.newInstance(),
                TAG_MESSAGE_TEMPLATE_EDITOR)
                .commit();
    }


    /**
     * Remove Fragment if it's not null by tag
     */
    public static void removeFragmentByTag(@NonNull FragmentManager fm, String tag) {

        // ft is created before the null check, so on the early return it is dropped without being
        // committed.
        FragmentTransaction ft = fm.beginTransaction();
        Fragment currentFragment = fm.findFragmentByTag(tag);

        if (currentFragment == null)
            return;

        // commit() runs on ft and then popBackStack() on the manager, in that order, only when findFragmentByTag returned a
        // fragment for the tag.
        ft.remove(currentFragment);

        ft.commit();
        fm.popBackStack();
    }
}
