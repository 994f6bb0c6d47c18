/*
 * Turns player gestures into the record-control state of a voice-over screen, and holds back
 * recording and leaving the screen while recordings are pending. The gesture callbacks set the
 * shared flags recordingStarted, paused, atEnd and hasRecordings and push control, play and mute
 * states to the ControlHost view, so onGesture and onDoubleTap act on what onLock, onHide and
 * onLongPress wrote. Pending items come from a PendingSync repository. Before a countdown or an
 * exit, a confirm dialog offers to upload them, and the flow goes on in upload callbacks. Stops,
 * resets and cleared recordings reach other screens through EventBus posts.
 */
package app.contracts;

import android.content.res.Resources;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import java.util.ArrayList;

import app.dialog.AlertDialogConfig;
import app.navigation.FragmentNavigator;
import app.voiceover.TempVoiceOverSource;
import org.greenrobot.eventbus.EventBus;
import events.AudioPlaybackEvent;
import events.AudioReleaseEvent;
import events.ClearRecordingsEvent;
import events.DiscardRecordingEvent;
import events.DismissRecordingEvent;
import events.PlaybackMarkersEvent;
import events.PlayerStopEvent;
import events.ResetTimerEvent;
import pending.PendingItem;
import sync.upload.PendingSync;
import sync.upload.PendingSyncImpl;

public class CountdownPresenter implements PlayerControlContracts.GestureListener {
    /**
     * Countdown length in ms; the timer counts it down in 100 ms steps, so a full countdown takes
     * 30 ticks.
     */
    public static final int COUNTDOWN_MILLIS = 3000;
    private PlayerControlContracts.ControlHost view;
    /**
     * True from onLock until onHide. While set, a tap marks a recording and mutes instead of
     * starting a countdown, and onGesture does not enable play.
     */
    private boolean recordingStarted;
    /**
     * Set by onLongPress and cleared by onDoubleTap; while set, onGesture does not enable play
     * again.
     */
    private boolean paused;
    /**
     * True when the last gesture speed was below its trigger; onHide and onDoubleTap use it to
     * decide whether play is enabled.
     */
    private boolean atEnd;
    /**
     * Once true, isLocked returns true at once, without reading pending items or showing the exit
     * dialog; nothing here sets it back to false.
     */
    private boolean exitConfirmed;
    /**
     * Follows whether pending recordings exist; the view is muted while it is true.
     */
    private boolean hasRecordings;
    private PendingSync repository;
    private Handler handler = new Handler();
    /**
     * Shared by every tick of the countdown runnable and put back to COUNTDOWN_MILLIS only when a
     * countdown finishes.
     */
    private int countdownRemaining = COUNTDOWN_MILLIS;

    public CountdownPresenter(PlayerControlContracts.ControlHost view) {
        this.view = view;
        this.repository = new PendingSyncImpl(App.getContext());
    }

    @Override
    public void onShow() {
        refreshHasRecordings();
    }

    @Override
    public void onHide() {
        // Leaving the locked state: play follows the last gesture's atEnd, and the pending list is
        // read again so mute matches the stored recordings.
        view.setControlsEnabled(true, false);
        view.setPlayEnabled(atEnd);
        recordingStarted = false;
        refreshHasRecordings();
    }

    @Override
    public void onLock() {
        view.setControlsEnabled(true, true);
        view.setPlayEnabled(false);
        view.setMuted(false);
        recordingStarted = true;
    }

    @Override
    public void onUnlock() {
        // Playback is stopped before the dialog opens. The answer goes out as a sticky event, so a
        // subscriber that registers later still gets the latest one: cancel posts a discard,
        // confirm posts a dismiss.
        EventBus.getDefault().post(new PlayerStopEvent(0));
        Resources res = view.getActivity().getResources();

        AlertDialogConfig config = new AlertDialogConfig(
                res.getString(R.string.dialog_remove_pending_sync_title),
                res.getString(R.string.dialog_remove_pending_sync_text),
                res.getString(R.string.action_cancel),
                res.getString(R.string.action_remove),
                new AlertDialogConfig.ConfirmDialogListener(0) {
                    @Override
                    public void onCancel() {
                        EventBus.getDefault().postSticky(new DiscardRecordingEvent(0));
                    }

                    @Override
                    public void onConfirm() {
                        EventBus.getDefault().postSticky(new DismissRecordingEvent(0));
                    }
                });

        FragmentNavigator.showAlertDialog(((AppCompatActivity) view.getActivity()).getSupportFragmentManager(), config);
    }

    @Override
    public void onRelease() {
        EventBus.getDefault().post(new ResetTimerEvent(0));
    }

    @Override
    public boolean isLocked() {
        // Returns true when leaving may go on, and stops playback on every call. With no pending
        // items the exit is confirmed at once. With items, a dialog offers to upload them and
        // false is returned; for example, two pending items with exitConfirmed false give the
        // dialog and false.
        EventBus.getDefault().post(new PlayerStopEvent(0));
        if (exitConfirmed) {
            return true;
        }

        final ArrayList<PendingItem> pending = repository.getPendingItems();
        if (pending != null && !pending.isEmpty()) {
            if (!exitConfirmed) {
                Resources res = view.getActivity().getResources();

                AlertDialogConfig config = new AlertDialogConfig(
                        res.getString(R.string.dialog_sync_exit_title),
                        res.getString(R.string.dialog_sync_exit_message),
                        res.getString(R.string.action_yes),
                        res.getString(R.string.action_later),
                        new AlertDialogConfig.ConfirmDialogListener(0) {
                            @Override
                            public void onConfirm() {
                                view.showLoading();
                                repository.uploadItems(pending, new PendingSync.SyncCallback() {
                                    @Override
                                    public void onSuccess() {
                                        view.hideLoading();
                                        // Set before onBackPressed, so any later call of isLocked
                                        // returns true at once instead of showing the dialog
                                        // again.
                                        exitConfirmed = true;
                                        view.getActivity().onBackPressed();
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        view.hideLoading();
                                        // On failure the loading view is cleared and exitConfirmed
                                        // stays false, so the screen stays open.
                                        Toast.makeText(view.getActivity(), msg, Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                            }
                        });

                FragmentNavigator.showAlertDialog(((AppCompatActivity) view.getActivity()).getSupportFragmentManager(), config);
            }

            return exitConfirmed;
        } else {
            exitConfirmed = true;
        }

        return exitConfirmed;
    }

    @Override
    public void onGesture(int speed, int volume, int triggerAt) {
        view.setSpeed(speed);
        view.setVolume(volume);
        // A speed at or above triggerAt disables play. Below it, play is enabled only when not
        // recording and not paused. For example, speed 4 with triggerAt 5 sets atEnd and enables
        // play if idle, while speed 5 disables play.
        if (speed >= triggerAt) {
            atEnd = false;
            view.setPlayEnabled(false);
        } else {
            atEnd = true;
            if (!recordingStarted && !paused) {
                view.setPlayEnabled(true);
            }
        }
    }

    @Override
    public void onTap() {
        if (!recordingStarted) {
            final ArrayList<PendingItem> pending = repository.getPendingItems();
            final ArrayList<PendingItem> conflicts = new ArrayList<>();
            // The frontier is one less than the view's playback state; pending items that start or
            // end exactly there count as conflicts. For example, state 4 gives frontier 3, so an
            // item with start or end position 3 conflicts. A state of 0 or less skips the check.
            int frontier = view.getPlaybackState() - 1;
            if (frontier >= 0 && pending != null) {
                for (PendingItem item : pending) {
                    if (item.getStartPosition() == frontier || item.getEndPosition() == frontier) {
                        conflicts.add(item);
                    }
                }
            }

            // Show warning dialog when trying to create a conflict with previous records
            if (!conflicts.isEmpty()) {
                Resources res = view.getActivity().getResources();

                AlertDialogConfig config = new AlertDialogConfig(
                        res.getString(R.string.dialog_sync_recordings_title),
                        res.getString(R.string.dialog_sync_recordings_message),
                        res.getString(R.string.action_yes),
                        res.getString(R.string.action_later),
                        new AlertDialogConfig.ConfirmDialogListener(0) {
                            @Override
                            public void onConfirm() {
                                // Only the conflicting items are uploaded. The countdown starts
                                // only after that upload succeeds; a failure shows the message and
                                // starts nothing.
                                repository.uploadItems(conflicts, new PendingSync.SyncCallback() {
                                    @Override
                                    public void onSuccess() {
                                        startCountdownTimer();
                                    }

                                    @Override
                                    public void onFail(String msg) {
                                        Toast.makeText(
                                                view.getActivity(),
                                                msg,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });

                FragmentNavigator.showAlertDialog(((AppCompatActivity) view.getActivity()).getSupportFragmentManager(), config);
            } else {
                startCountdownTimer();
            }
        } else {
            hasRecordings = true;
            view.setMuted(true);
            EventBus.getDefault().post(new AudioReleaseEvent(0));
        }
    }

    @Override
    public void onDoubleTap() {
        // Ends a long-press pause. Outside recording, the controls, play and mute are restored
        // from atEnd and hasRecordings.
        paused = false;
        if (!recordingStarted) {
            view.setControlsEnabled(true, false);
            view.setPlayEnabled(atEnd);
            view.setMuted(hasRecordings);
        }
    }

    @Override
    public void onLongPress() {
        paused = true;
        if (!recordingStarted) {
            view.setControlsEnabled(false, false);
        }
        // Play and mute are reset even during recording, but the controls are left alone then.
        view.setPlayEnabled(false);
        view.setMuted(false);
    }

    @Override
    public void onScroll() {
        Resources res = view.getActivity().getResources();

        AlertDialogConfig config = new AlertDialogConfig(
                res.getString(R.string.dialog_erase_recordings_title),
                res.getString(R.string.dialog_erase_recordings_message),
                res.getString(R.string.action_yes),
                res.getString(R.string.action_later),
                new AlertDialogConfig.ConfirmDialogListener(0) {
                    @Override
                    public void onConfirm() {
                        view.showLoading();
                        // On success the local flag, the mute state and the listeners are all
                        // cleared: recordings, timeline markers (sent as null) and audio playback.
                        repository.uploadPending(new TempVoiceOverSource.RemoveCallback() {
                            @Override
                            public void onSuccess() {
                                view.hideLoading();
                                hasRecordings = false;
                                view.setMuted(hasRecordings);
                                EventBus.getDefault().post(new ClearRecordingsEvent(0));
                                EventBus.getDefault().post(new PlaybackMarkersEvent(null));
                                EventBus.getDefault().post(new AudioPlaybackEvent(0));
                            }

                            @Override
                            public void onFail(String msg) {
                                view.hideLoading();
                                Toast.makeText(view.getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

        FragmentNavigator.showAlertDialog(((AppCompatActivity) view.getActivity()).getSupportFragmentManager(), config);
    }

    /**
     * hasRecordings becomes true only for a non-null, non-empty list, and the view's mute follows
     * it.
     */
    private void refreshHasRecordings() {
        ArrayList<PendingItem> items = repository.getPendingItems();
        if (items != null && !items.isEmpty()) {
            hasRecordings = true;
            view.setMuted(hasRecordings);
        } else {
            hasRecordings = false;
            view.setMuted(hasRecordings);
        }
    }

    private void startCountdownTimer() {
        // Stops playback and locks the controls, then ticks every 100 ms on the handler's looper.
        // Each tick shows the remaining ms and, by integer division, the whole seconds: 3000 shows
        // 3, 2900 to 2000 show 2, and 900 to 100 show 0. After the tick that shows 100 the count
        // reaches 0 and is put back to 3000; then the overlay hides and AudioReleaseEvent is
        // posted.
        EventBus.getDefault().post(new PlayerStopEvent(0));
        view.setControlsEnabled(false, true);
        view.setPlayEnabled(false);
        view.setMuted(false);
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.setOverlayVisible(true, countdownRemaining, countdownRemaining / 1000);
                countdownRemaining = countdownRemaining - 100;
                if (countdownRemaining > 0) {
                    handler.postDelayed(this, 100);
                } else {
                    countdownRemaining = COUNTDOWN_MILLIS;
                    view.setOverlayVisible(false, 0, 0);
                    EventBus.getDefault().post(new AudioReleaseEvent(0));
                }
            }
        });
    }
}
