/*
 * Runs one wizard step that gates progress on ListPolicy checks and runtime permissions before the
 * PiP or audio controls open. onNext picks the permission pair from ownership: camera and storage
 * under request code 1009, or storage and microphone under 1020. A full grant reported to
 * onRequestPermissionsResult calls onNext again, which now finds the permissions held and posts a
 * sticky ShowPipControlsEvent or ShowAudioControlsEvent. The other callbacks mostly post EventBus
 * events to the host, and onSkip asks through a dialog whether to discard or keep the recording.
 */
package app.contracts;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import app.dialog.AlertDialogConfig;
import app.navigation.FragmentNavigator;
import app.navigation.PermissionUtils;
import org.greenrobot.eventbus.EventBus;
import contacts.lists.ListPolicy;
import contacts.lists.ListPolicyImpl;
import events.BackPressedEvent;
import events.DiscardRecordingEvent;
import events.DismissRecordingEvent;
import events.OpenMenuEvent;
import events.PlaybackMarkersEvent;
import events.PlayerStopEvent;
import events.PlaylistVisibilityEvent;
import events.ShowAudioControlsEvent;
import events.ShowPipControlsEvent;

public class StoragePermissionPresenter implements WizardContracts.StepCallbacks {

    WizardContracts.WizardHost view;
    ListPolicy repository;

    public StoragePermissionPresenter(WizardContracts.WizardHost view) {
        this.view = view;
        repository = new ListPolicyImpl(App.getContext());
    }

    /**
     * Shows the playlist and clears the markers, then branches on ownership. In either ownership
     * case it advances through onNext when the matching policy allows upload or sync, and
     * otherwise shows the next step. When neither ownership check holds, only the done button
     * appears.
     */
    @Override
    public void onBack() {
        EventBus.getDefault().post(new PlaylistVisibilityEvent(true));
        EventBus.getDefault().post(new PlaybackMarkersEvent(null));
        if (repository.isOwnedByCurrentUser()) {
            if (repository.isUploadAllowed()) {
                onNext();
            } else {
                view.showNextStep();
            }
        } else if (repository.isNotOwnedByUser()) {
            if (repository.isSyncAllowed()) {
                onNext();
            } else {
                view.showNextStep();
            }
        } else {
            view.showDoneButton();
        }
    }

    @Override
    public void onCancel() {
        EventBus.getDefault().post(new PlayerStopEvent());
        EventBus.getDefault().post(new BackPressedEvent());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // These codes match the ones onNext passes to the permission requests; any other request
        // code is ignored.
        switch (requestCode) {
            case 1009: {

                // an empty result counts as denied
                boolean isGranted = grantResults.length > 0;

                // A single denied entry fails the whole request; for example, [GRANTED, DENIED]
                // gives false.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                        break;
                    }
                }
                if (isGranted) {
                    // A full grant goes back through onNext, which now finds both permissions held
                    // and posts the controls event.
                    onNext();
                } else {
                    PermissionUtils.showPermissionDenied(view.getActivity(), R.string.message_permission_pip);
                }
                break;
            }

            case 1020: {

                // Every result must be granted for this request code.
                boolean isGranted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                        break;
                    }
                }
                if (isGranted) {
                    onNext();
                } else {
                    PermissionUtils.showPermissionDenied(view.getActivity(), R.string.message_permission_microphone);
                }
                break;
            }
        }
    }

    @Override
    public void onStart() {
        EventBus.getDefault().post(new PlayerStopEvent());
        // When the limit check fails, its dialog is shown and the menu is not opened.
        if (!checkStorage()) return;
        // The host activity registers for the sheet once its fragments have started, so it is posted after that.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new OpenMenuEvent()));
    }

    @Override
    public void onFinish() {
        // Hides the playlist that onBack made visible.
        EventBus.getDefault().post(new PlaylistVisibilityEvent(false));
    }

    @Override
    public void onSkip() {

        EventBus.getDefault().post(new PlayerStopEvent());
        Resources res = view.getActivity().getResources();

        AlertDialogConfig config = new AlertDialogConfig(
                res.getString(R.string.title_dialog_discard),
                res.getString(R.string.message_dialog_discard_cancel),
                res.getString(R.string.text_action_discard),
                res.getString(R.string.text_action_view),
                new AlertDialogConfig.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Posted sticky so that a subscriber registering after the dialog closes
                        // still receives the choice.
                        EventBus.getDefault().postSticky(new DiscardRecordingEvent());
                    }

                    @Override
                    public void onCancel() {
                        EventBus.getDefault().postSticky(new DismissRecordingEvent());
                    }
                });

        FragmentNavigator.showAlertDialog(
                ((AppCompatActivity) view.getActivity()).getSupportFragmentManager(),
                config);
    }

    @Override
    public void onNext() {
        EventBus.getDefault().post(new PlayerStopEvent());
        // Ownership decides the pair. Not owned by the user means camera and storage under 1009;
        // otherwise it is storage and microphone under 1020. If either permission in the pair is
        // missing, both are requested together.
        if (repository.isNotOwnedByUser()) {
            if (!PermissionUtils.hasCameraPermission(view.getActivity())
                    || !PermissionUtils.hasStoragePermission(view.getActivity())) {
                PermissionUtils.requestCameraAndStorage(view.getFragment(), 1009);
            } else {
                EventBus.getDefault().postSticky(new ShowPipControlsEvent());
            }
        } else {
            if (!PermissionUtils.hasStoragePermission(view.getActivity())
                    || !PermissionUtils.hasMicrophonePermission(view.getActivity())) {
                PermissionUtils.requestStorageAndMicrophone(view.getFragment(), 1020);

            } else {
                EventBus.getDefault().postSticky(new ShowAudioControlsEvent());
            }
        }
    }


    /**
     * Returns true only when repository.hasTimedOut() is true. Otherwise it shows an information
     * dialog with 1_000 formatted into the storage message and returns false, so the caller stops.
     */
    private boolean checkStorage() {
        if (!repository.hasTimedOut()) {
            new AlertDialog.Builder(view.getActivity(), 2132017163)
                    .setTitle(R.string.title_dialog_information)
                    .setMessage(String.format(view.getActivity().getResources().getString(R.string.message_max_storage), 1_000))
                    .setPositiveButton(R.string.text_action_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int i) {
                            d.dismiss();
                        }
                    })
                    .show();
            return false;
        }
        return true;
    }

    /**
     * The add-clip action of the step: the same as going back to the playlist.
     */
    @Override
    public void onStepChanged() {
        // Reuses onBack, so the same events and policy branching apply.
        onBack();
    }
}
