/*
 * Declares the contract for a video form screen. The presenter receives lifecycle, result and
 * permission callbacks from the host, along with many picker, menu and save actions. It reports
 * state such as whether saving is allowed, the selected year and condition, and status and
 * category ids. The view exposes setters for the form fields, titles, switches and messages, along
 * with its fragment managers and activity. Both halves are only declared here, so their behaviour
 * comes from the implementations.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public interface VideoFormContract {

    interface Presenter {


        void onSave();

        void onCancel();

        void onResume();

        /**
         * canSave and isBusy are queries with no arguments, so a screen can poll them when
         * deciding what to enable.
         */
        boolean canSave();

        String getVideoType();

        boolean isBusy();

        void onPickFormType();

        void onPickYear();

        void onPickVehicleCondition();

        void onPickGallery();

        void onPickVideo();

        void onPickAudio();

        void onPickPip();

        /**
         * Has the same parameters as the framework permission callback, so a host can forward it
         * unchanged. onActivityResult below does the same for activity results.
         */
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

        void onDetach();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        int getSelectedYear();

        int getSelectedCondition();


        void onClearForm();

        void onPause();

        /**
         * Returns a boolean rather than void, so the caller gets an answer back for the toggle.
         * setReady below has the same shape.
         */
        boolean onToggleAgreement(boolean isChecked);

        void onRecord();

        void onResumeForm();

        void onPauseForm();

        /**
         * A second activity-result entry point alongside onActivityResult, with the same
         * parameters.
         */
        void onFormActivityResult(int requestCode, int resultCode, Intent data);

        void openVideoPicker();

        void openVideoCamera();

        void pickEmailRecipient();

        boolean setReady(boolean ready);

        boolean hasFormDescription();

        int getFormStatusId();

        int getCategoryId();

        String getFormStatusName();

        boolean isVideoMade();

        void openHelp();

        void openVideoEditor();

        /**
         * Three save variants sit next to onSave, and they differ only by name here.
         */
        void saveFormWithVideos();

        void saveFormWithStatus();

        void saveFormWithDefaultStatus();

        void editTitle();

        void openLink();

        void playVideo();

        void showFormHelp();

        boolean isEditMode();

        int getStatusId();

        void onStart();

        void onStop();

        void onVideoPreviewClick();

        void onRecipientClick();

        /** The screen's SMS-notify switch; its result decides whether the switch keeps the value. */
        boolean onSmsNotifyChanged(boolean checked);

        // The screen's menu, action-sheet and preference clicks, and the title it shows.
        void onNoteClick();

        void onBudgetClick();

        void onShotListClick();

        void onEditDescriptionClick();

        void onSelectPhotoClick();

        void onRemovePhotoClick();

        void onSenderClick();

        void onSeoCitiesClick();

        void cancelUpload();

        void switchSupport();

        String getTitle();
    }

    interface View2 {
        void setHint(String hint);

        void setName(String name);

        void setAddress(String address);

        void setDescription(String description);

        void setEmail(String email);

        void setPhone(String phone);

        void clearForm();

        /**
         * The view exposes itself as a fragment, along with two fragment managers:
         * getFragmentManager and getActivityFragmentManager, declared further down.
         */
        Fragment getFragment();

        FragmentManager getFragmentManager();

        Activity getActivity();


        void hideKeyboard();

        void close();

        void showTitle(String title);

        void showSubtitle(String message);

        void showMessage(String message);

        void showNotice(String message);

        void showError(String message);

        /**
         * The parameter is named isVisible although the setter name says enabled.
         */
        void setSaveEnabled(boolean isVisible);

        void setZip(String zip);

        void setCity(String city);

        void setValue(String value);

        void setVisible(boolean isVisible);

        void setNote(String note);

        void setChecked(boolean isChecked);

        void setEnabled(boolean isEnabled);

        void setProgressVisible(boolean isVisible);

        void showLinkDialog(String url);

        void setRecipient(String value);

        void setRecipientEnabled(boolean enable);

        void setSender(String value);

        void setSenderEnabled(boolean enable);

        void setSeoCities(String value);

        void setPreviewImageUrl(String text);

        void setSmsNotifyEnabled(boolean enable);

        void setSmsNotify(boolean value);

        void setReleaseSigned(boolean value);

        void setPrice(String value);

        void setBeds(String value);

        void setBaths(String value);

        void setApprox(String value);

        void setLotSize(String value);

        void setYearBuilt(String value);

        void setPropertyType(String value);

        void setMls(String value);

        void showAvatarActionSheet();

        void invalidateMenu();

        void shareLink(String agentInviteLink);

        void showVideoSupportActionSheet();

        FragmentManager getActivityFragmentManager();

        // The presenter's own names for the screen's setters above (recipient, sender, SMS-notify
        // switch, beds, baths, link dialog, menu refresh).
        void setContactName(String name);

        void setContactDetails(String details);

        void setReadyState(boolean ready);

        void setRooms(String rooms);

        /**
         * Unlike the other property setters, which take strings, this one takes a float.
         */
        void setBathrooms(float bathrooms);

        void openLink(String link);

        void refreshViews();

        // The presenter's other calls: the toolbar and form titles, the release switch, the
        // property fields the screen has no item of its own for, and the video actions.
        void setToolbarTitle(String title);

        void setFormTitle(String title);

        void setEditable(boolean editable);

        void setState(String state);

        void setArea(String area);

        void setParking(String parking);

        void showVideoPreview();

        void startVideoMaker();
    }

}
