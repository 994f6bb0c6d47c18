/*
 * Binds the slide show editor layout to a SlideshowMakerViewModel and keeps the two in step.
 * executeBindings reads the model's LiveData and registers an observer on each under a local field
 * id from 0 to 21. It then writes the values into the slide show, PIP, voice over and music
 * players, the seek bar, the text views and the visibility of the buttons. A change to an observed
 * LiveData comes back through onFieldChange, whose handler for that id sets bit 1 << id in
 * dirtyFlags, and the next pass recomputes and rewrites only the views whose masks meet a set bit.
 * setViewModel raises 0x400000 and invalidateAll raises 0x800000, and every value mask holds both,
 * so either one refreshes all views. The players report playing state, position, duration and PIP
 * position through the inverse listeners, which write into the model and so raise observed bits
 * again, while clicks arrive in onPositionClick as small numbers and become calls on the current
 * model.
 */
package app.slideshow.ui;

import util.TimeFormatter;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.agent.Property;
import app.agent.PropertyPhoto;
import app.agent.SlideShowSettings;

import app.ui.click.PositionClickListener;

import binding2.BackMusicBinding;
import binding2.PhotoSlideShowBinding;
import binding2.PipRecorderBinding;
import binding2.VoiceOverBinding;

import slideshow.maker.SlideshowMakerViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrerix.slideshow.maker.view.custom.PhotoSlideShowPlayer;
import com.melrerix.videosuite.ui.customview.BackMusicPlayerView;
import com.melrerix.videosuite.ui.customview.PipRecorderPlayer;
import com.melrerix.videosuite.ui.customview.VoiceOverRecorderPlayer;

import java.io.File;
import java.util.ArrayList;

public class SlideShowEditorBinding extends BaseEditorBinding implements PositionClickListener.PositionClickHandler {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps six view ids to slots 21 to 26 of the 27-slot array that mapBindings fills, and the
     * second constructor reads these slots back and passes them to the base class.
     */
    @Nullable
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.layout_slide_show_editor_menu, 21);
        VIEW_INDEXES.put(R.id.layout_slide_show_editor_menu_scroll, 22);
        VIEW_INDEXES.put(R.id.layout_slide_show_editor_menu_nav, 23);
        VIEW_INDEXES.put(R.id.layout_slide_show_editor_menu_scroll_bottom, 24);
        VIEW_INDEXES.put(R.id.layout_slide_show_editor_menu_scroll_add, 25);
        VIEW_INDEXES.put(R.id.layout_slide_show_editor_menu_bottom, 26);
    }

    // Writes the PIP recorder position back into the view model
    public InverseBindingListener pipPositionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the PIP player's current position and stores it in viewModel.pipPosition, the
            // LiveData executeBindings observes as local field 0, so the write sets bit 0x1 and
            // the PIP and slide show bindings run again with the new value. With no view model, or
            // a null field, the reported value is dropped rather than throwing.
            // MutableLiveData.setValue must run on the main thread.
            int position = PipRecorderBinding.getPosition(pipPlayer);
            SlideshowMakerViewModel viewModel = SlideShowEditorBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> pipPosition = viewModel.pipPosition;
                if (pipPosition != null) {
                    pipPosition.setValue(position);
                }
            }
        }
    };
    // Writes the slide show playing state back into the view model
    public InverseBindingListener playingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the slide show player's playing flag in viewModel.playing, observed as local
            // field 14. That raises bit 0x4000, which lies in the voice over, PIP and slide show
            // masks, so all three players are rebound with the new flag.
            boolean playing = PhotoSlideShowBinding.isPlaying(slideShowPlayer);
            SlideshowMakerViewModel viewModel = SlideShowEditorBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> playingData = viewModel.playing;
                if (playingData != null) {
                    playingData.setValue(playing);
                }
            }
        }
    };
    // Writes the slide show duration back into the view model
    public InverseBindingListener durationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the player's duration in viewModel.duration, observed as local field 10, so
            // bit 0x400 then resets the seek bar's max and rebinds the slide show player.
            int duration = PhotoSlideShowBinding.getDuration(slideShowPlayer);
            SlideshowMakerViewModel viewModel = SlideShowEditorBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> durationData = viewModel.duration;
                if (durationData != null) {
                    durationData.setValue(duration);
                }
            }
        }
    };
    // Writes the slide show position back into the view model
    public InverseBindingListener positionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the player's position in viewModel.position, observed as local field 3, so
            // bit 0x8 then moves the seek bar, reformats the time text through
            // TimeFormatter.formatTime and rebinds the slide show player.
            int position = PhotoSlideShowBinding.getPosition(slideShowPlayer);
            SlideshowMakerViewModel viewModel = SlideShowEditorBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> positionData = viewModel.position;
                if (positionData != null) {
                    positionData.setValue(position);
                }
            }
        }
    };
    /**
     * Every bit starts set. The constructor's call to invalidateAll replaces this with the single full-rebind
     * bit 0x800000.
     */
    public long dirtyFlags = -1L;
    /**
     * These views are kept here rather than in the base class, and their slots in the bindings
     * array are: root layout 0, back music player 1, voice over player 4, description scroll 16
     * and text 17, recorder container 18, location scroll 19 and text 20.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final BackMusicPlayerView backMusicPlayer;
    @NonNull
    public final ScrollView descriptionScroll;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final RelativeLayout recorderContainer;
    @NonNull
    public final ScrollView locationScroll;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final VoiceOverRecorderPlayer voiceOverPlayer;
    /**
     * There is one PositionClickListener per clickable view, built once in the constructor and
     * attached in executeBindings only on a full rebind. Each is given this binding and not a
     * model, so a later setViewModel needs no new listeners.
     */
    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnClickListener voiceOverClickListener;
    @Nullable
    public final View.OnClickListener videoPipClickListener;
    @Nullable
    public final View.OnClickListener editButtonClickListener;
    @Nullable
    public final View.OnClickListener editIconClickListener;
    @Nullable
    public final View.OnClickListener doneClickListener;
    @Nullable
    public final View.OnClickListener selectPipClickListener;
    @Nullable
    public final View.OnClickListener durationClickListener;

    /**
     * mapBindings walks the inflated tree under root and returns a 27-slot array of its views,
     * which the second constructor unpacks by index.
     */
    public SlideShowEditorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_INDEXES));
    }

    /**
     * Slots go to the base class by fixed index and are cast, so a layout whose view at a slot has
     * another type fails here with ClassCastException.
     */
    public SlideShowEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 22 passed on equals the number of observed local fields onFieldChange dispatches (0 to 21).
        // Each of them owns dirty bit 1 << id.
        super(bindingComponent, root, 22, (LinearLayout) bindings[5], (Button) bindings[7], (Button) bindings[10], (FrameLayout) bindings[15], (ImageButton) bindings[12], (Button) bindings[9], (Button) bindings[8], (View) bindings[26], (ImageView) bindings[21], (ImageView) bindings[11], (FrameLayout) bindings[6], (RelativeLayout) bindings[25], (PipRecorderPlayer) bindings[3], (ProgressBar) bindings[23], (SeekBar) bindings[13], (PhotoSlideShowPlayer) bindings[2], (TextView) bindings[22], (TextView) bindings[24], (TextView) bindings[14]);
        // Tags on the bound views are cleared once mapping has found them, and setRootTag below
        // ties root to this binding.
        this.voiceOverLayout.setTag(null);
        this.backButton.setTag(null);
        this.doneButton.setTag(null);
        this.videoPipButton.setTag(null);
        this.editButton.setTag(null);
        this.selectPipButton.setTag(null);
        this.durationButton.setTag(null);
        this.editIcon.setTag(null);
        this.previewFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backMusicPlayer = (BackMusicPlayerView) bindings[1];
        this.backMusicPlayer.setTag(null);
        this.descriptionScroll = (ScrollView) bindings[16];
        this.descriptionScroll.setTag(null);
        this.descriptionText = (TextView) bindings[17];
        this.descriptionText.setTag(null);
        this.recorderContainer = (RelativeLayout) bindings[18];
        this.recorderContainer.setTag(null);
        this.locationScroll = (ScrollView) bindings[19];
        this.locationScroll.setTag(null);
        this.locationText = (TextView) bindings[20];
        this.locationText.setTag(null);
        this.voiceOverPlayer = (VoiceOverRecorderPlayer) bindings[4];
        this.voiceOverPlayer.setTag(null);
        this.pipPlayer.setTag(null);
        this.seekBar.setTag(null);
        this.slideShowPlayer.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // These numbers are the cases of onPositionClick: 1 voice over layout, 2 back, 3 duration,
        // 4 select PIP, 5 done, 6 edit icon, 7 edit button, 8 video PIP.
        this.backClickListener = new PositionClickListener(this, 2);
        this.voiceOverClickListener = new PositionClickListener(this, 1);
        this.videoPipClickListener = new PositionClickListener(this, 8);
        this.editButtonClickListener = new PositionClickListener(this, 7);
        this.editIconClickListener = new PositionClickListener(this, 6);
        this.doneClickListener = new PositionClickListener(this, 5);
        this.selectPipClickListener = new PositionClickListener(this, 4);
        this.durationClickListener = new PositionClickListener(this, 3);
        // invalidateAll runs last, after the listener fields are assigned, so the full rebind it requests
        // attaches non-null listeners.
        invalidateAll();
    }

    /**
     * Dispatched for local field 14, which executeBindings registers to viewModel.playing, and bit
     * 0x4000 (16384) lies in the voice over, PIP and slide show masks. Only fieldId 0 sets the
     * bit. Any other id returns false and leaves dirtyFlags as is, while true tells the base class
     * a rebind is wanted.
     */
    public final boolean onSelectedChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 16384L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 13, registered to getDescriptionVisible(), and bit 0x2000 (8192)
     * drives only the description scroll's visibility.
     */
    public final boolean onLoopingChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 8192L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 7, registered to getLocationVisible(), and bit 0x80 (128) drives
     * only the location scroll's visibility.
     */
    public final boolean onMutedChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 4, registered to getVoiceOverButtonVisible(), and bit 0x10 (16)
     * drives only the voice over layout's visibility.
     */
    public final boolean onEnabledChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 18, registered to viewModel.voiceOverRecording. Bit 0x40000
     * (262144) lies in the voice over mask 0xc45000 and in the slide show mask 0xcc442d, where it
     * feeds the combined recording flag.
     */
    public final boolean onVisibleChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 262144L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 0, registered to viewModel.pipPosition, and bit 0x1 rebinds the
     * PIP and slide show players, both of which take the PIP position.
     */
    public final boolean onPositionChanged(MutableLiveData<Integer> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 1, registered to viewModel.pipVideoFile. Bit 0x2 lies only in the
     * PIP mask 0xc84023, so the slide show player is not rebound for it.
     */
    public final boolean onFileChanged(MutableLiveData<File> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 10, registered to viewModel.duration, and bit 0x400 (1024) resets
     * the seek bar's max and rebinds the slide show player.
     */
    public final boolean onDurationChanged(MutableLiveData<Integer> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 1024L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 3, registered to viewModel.position, and bit 0x8 moves the seek
     * bar, rewrites the time text and rebinds the slide show player.
     */
    public final boolean onVolumeChanged(MutableLiveData<Integer> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 21, registered to viewModel.property, and bit 0x200000 (2097152)
     * rewrites the description and location texts.
     */
    public final boolean onMediaItemChanged(LiveData<Property> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 2097152L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 2, registered to viewModel.slides. Among the view updates, bit
     * 0x4 reaches only the slide show player.
     */
    public final boolean onClipsChanged(LiveData<ArrayList<PropertyPhoto>> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 19, registered to viewModel.config. Bit 0x80000 (524288) reaches
     * the music, PIP and slide show bindings, the recorder container's gravity and the voice over
     * player's visibility.
     */
    public final boolean onStateChanged(LiveData<SlideShowSettings> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 524288L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 8, registered to viewModel.previewVisible, and bit 0x100 (256)
     * drives only the preview frame's visibility.
     */
    public final boolean onPlayingChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 256L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 12, registered to viewModel.voiceOverFile, and bit 0x1000 (4096)
     * rebinds only the voice over player.
     */
    public final boolean onOutputChanged(MutableLiveData<File> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 4096L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each case reads this.viewModel when the click happens, so clicks follow whichever model was
     * set last, and with no model a click does nothing. Cases 6 and 7 both call toggleEditing, so
     * the edit icon and the edit button act the same, and a number without a case is ignored.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        switch (position) {
            case 1: {
                SlideshowMakerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleVoiceOver();
                }
                break;
            }

            case 2: {
                SlideshowMakerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBackPressed();
                }
                break;
            }

            case 3: {
                SlideshowMakerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showDurationDialog();
                }
                break;
            }

            case 4: {
                SlideshowMakerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.selectPipVideo();
                }
                break;
            }

            case 5: {
                SlideshowMakerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.confirmDone();
                }
                break;
            }

            case 6: {
                SlideshowMakerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleEditing();
                }
                break;
            }

            case 7: {
                SlideshowMakerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleEditing();
                }
                break;
            }

            case 8: {
                SlideshowMakerViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleVideoPip();
                }
                break;
            }

        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the id that setViewModel also hands to notifyPropertyChanged, and any other
        // id returns false. The cast throws ClassCastException for a value of another type, while
        // null passes and clears the model.
        boolean handled = false;
        if (7929856 == variableId) {
                    setViewModel((SlideshowMakerViewModel) variable);
                    handled = true;
        }
        return handled;
    }

    /**
     * Returns true while any bit is set. This includes the initial -1 and the full-rebind bit
     * raised by invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        // Taking the same lock as the writers in this class means the long is never read half
        // updated.
        synchronized (this) {
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        // This assigns instead of OR-ing, so pending field bits are dropped. Nothing is lost,
        // because 0x800000 lies in every mask executeBindings tests except the 0x100000000 one, so
        // every value is recomputed and every view rewritten. It is also the only bit that
        // reattaches the click listeners.
        synchronized (this) {
            this.dirtyFlags = 8388608L;
        }
        // requestRebind schedules the pass that consumes this bit.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a LiveData registered in executeBindings changes, passing
        // the local id it was registered under. The casts are unchecked, so each id must keep its
        // LiveData type. Ids outside 0 to 21 return false and request no rebind.
        switch (localFieldId) {
            case 0: {
                return onPositionChanged((MutableLiveData<Integer>) object, fieldId);
            }
            case 1: {
                return onFileChanged((MutableLiveData<File>) object, fieldId);
            }
            case 2: {
                return onClipsChanged((LiveData<ArrayList<PropertyPhoto>>) object, fieldId);
            }
            case 3: {
                return onVolumeChanged((MutableLiveData<Integer>) object, fieldId);
            }
            case 4: {
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return onPreviewChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 6: {
                return onControlsChanged((LiveData<Boolean>) object, fieldId);
            }
            case 7: {
                return onMutedChanged((LiveData<Boolean>) object, fieldId);
            }
            case 8: {
                return onPlayingChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 9: {
                return onAudioChanged((LiveData<Boolean>) object, fieldId);
            }
            case 10: {
                return onDurationChanged((MutableLiveData<Integer>) object, fieldId);
            }
            case 11: {
                return onCaptionChanged((LiveData<Boolean>) object, fieldId);
            }
            case 12: {
                return onOutputChanged((MutableLiveData<File>) object, fieldId);
            }
            case 13: {
                return onLoopingChanged((LiveData<Boolean>) object, fieldId);
            }
            case 14: {
                return onSelectedChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 15: {
                return onFullscreenChanged((LiveData<Boolean>) object, fieldId);
            }
            case 16: {
                return onRecordingChanged((LiveData<Boolean>) object, fieldId);
            }
            case 17: {
                return onOverlayChanged((LiveData<Boolean>) object, fieldId);
            }
            case 18: {
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            case 19: {
                return onStateChanged((LiveData<SlideShowSettings>) object, fieldId);
            }
            case 20: {
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            }
            case 21: {
                return onMediaItemChanged((LiveData<Property>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SlideshowMakerViewModel ViewModel) {
        // The field is set before the lock. Bit 0x400000 lies in every value and view mask except
        // the click listener test, so the next pass recomputes everything against the new model.
        // Each updateLiveDataRegistration call in that pass moves its observer from the old
        // model's LiveData to the new one, or removes it when the model is null.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4194304L;
        }
        // Notifies observers of this binding with the same id setVariable accepts, then schedules
        // the pass.
        notifyPropertyChanged(7929856);
        super.requestRebind();
    }

    /**
     * Dispatched for local field 16, registered to getMusicEnabled(), and bit 0x10000 (65536)
     * rebinds only the back music player.
     */
    public final boolean onRecordingChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 65536L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits in the field and leads to another pass instead of being lost. The
        // local copy also gains bits 32 and up during the pass, and these record branch choices
        // and never reach the field.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once, so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        SlideshowMakerViewModel viewModel = this.viewModel;
        // Declared outside the blocks with a null start because the PIP-not-recording step after
        // the blocks reuses it.
        LiveData<Boolean> voiceOverRecordingData = null;
        int voiceOverLayoutVisibility;
        int previewFrameVisibility;
        Boolean voiceOverRecordingValue;
        int overlayPosition;
        String positionText;
        int recorderGravity;
        int editIconVisibility;
        int pipPlayerVisibility;
        int navigationVisibility;
        File voiceOverFile;
        boolean musicEnabled;
        int voiceOverPlayerVisibility;
        String description;
        ArrayList<PropertyPhoto> slides;
        String location;
        int durationButtonVisibility;
        int locationVisibility;
        int pipPosition;
        int videoPipButtonVisibility;
        File pipVideoFile;
        int musicVolume;
        File musicFile;
        boolean pipRecording;
        int selectPipButtonVisibility;
        int editVisibility;
        long slideDuration;
        int descriptionVisibility;
        boolean voiceOverRecording;
        boolean playing;
        int duration;
        int position;
        // 0xffffff covers the 22 field bits plus 0x400000 and 0x800000. With none of them set, the
        // else branch at the end gives every value its default.
        if ((0xffffffL & dirtyFlags) != 0L) {
            // 0xcc442f is the union of the slide show mask 0xcc442d and the PIP mask 0xc84023, the
            // two consumers of PIP position and recording, and it adds pipVideoFile's 0x2 to the
            // slide show mask.
            if ((dirtyFlags & 0xcc442fL) != 0L) {
                LiveData<Integer> pipPositionData;
                LiveData<Boolean> pipRecordingData;
                if (viewModel != null) {
                    pipPositionData = viewModel.pipPosition;
                    pipRecordingData = viewModel.pipRecording;
                } else {
                    pipPositionData = null;
                    pipRecordingData = null;
                }
                // Each id given with a LiveData here is the local field id onFieldChange dispatches on, and
                // its change sets bit 1 << id. PIP position is 0, giving bit 0x1, and PIP
                // recording is 5, giving bit 0x20.
                updateLiveDataRegistration(0, pipPositionData);
                updateLiveDataRegistration(5, pipRecordingData);
                Integer pipPositionValue = pipPositionData != null ? pipPositionData.getValue() : null;
                Boolean pipRecordingValue = pipRecordingData != null ? pipRecordingData.getValue() : null;
                // safeUnbox turns a null Integer into 0 and a null Boolean into false, so a
                // missing model or an unset value reads as position 0 and not recording.
                pipPosition = ViewDataBinding.safeUnbox(pipPositionValue);
                pipRecording = ViewDataBinding.safeUnbox(pipRecordingValue);
                // Bit 0x100000000 marks the not-recording case for the step after these blocks,
                // which then reads the voice over recording state. It is set only when the slide
                // show mask is dirty, since that step serves only the slide show player.
                if ((dirtyFlags & 0xcc442dL) != 0L) {
                    if (pipRecording) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                pipPosition = 0;
                pipRecording = false;
            }
            // The PIP video file has one consumer, so it is read under the PIP mask 0xc84023
            // alone: PIP position, file and recording, playing and config, plus the model and full
            // rebind bits.
            if ((dirtyFlags & 0xc84023L) != 0L) {
                LiveData<File> pipVideoFileData;
                if (viewModel != null) {
                    pipVideoFileData = viewModel.pipVideoFile;
                } else {
                    pipVideoFileData = null;
                }
                updateLiveDataRegistration(1, pipVideoFileData);
                if (pipVideoFileData != null) {
                    pipVideoFile = pipVideoFileData.getValue();
                } else {
                    pipVideoFile = null;
                }
            } else {
                pipVideoFile = null;
            }
            // Slides, position and duration are read together under the slide show mask. The seek
            // bar tests 0xc00008 and 0xc00400 are subsets of it, so their values are always ready
            // when those tests pass.
            if ((dirtyFlags & 0xcc442dL) != 0L) {
                LiveData<ArrayList<PropertyPhoto>> slidesData;
                LiveData<Integer> positionData;
                LiveData<Integer> durationData;
                if (viewModel != null) {
                    slidesData = viewModel.slides;
                    positionData = viewModel.position;
                    durationData = viewModel.duration;
                } else {
                    positionData = null;
                    slidesData = null;
                    durationData = null;
                }
                updateLiveDataRegistration(2, slidesData);
                updateLiveDataRegistration(3, positionData);
                updateLiveDataRegistration(10, durationData);
                if (slidesData != null) {
                    slides = slidesData.getValue();
                } else {
                    slides = null;
                }
                Integer positionValue = positionData != null ? positionData.getValue() : null;
                Integer durationValue = durationData != null ? durationData.getValue() : null;
                position = ViewDataBinding.safeUnbox(positionValue);
                duration = ViewDataBinding.safeUnbox(durationValue);
                // Formatting runs only when the position, model or full rebind bit is set. After a
                // change to slides alone, positionText stays null, but the time text test below
                // fails as well, so the view keeps its text.
                if ((dirtyFlags & 0xc00008L) != 0L) {
                    positionText = TimeFormatter.formatTime(position);
                } else {
                    positionText = null;
                }
            } else {
                slides = null;
                positionText = null;
                position = 0;
                duration = 0;
            }
            // Each visibility block tests the same mask as the call that applies its result below.
            // 8 is View.GONE and 0 is View.VISIBLE, so a null model or null value unboxes to false
            // and hides the view.
            long voiceOverLayoutDirty = dirtyFlags & 0xc00010L;
            if (voiceOverLayoutDirty != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getVoiceOverButtonVisible();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(4, visibleData);
                boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
                if (voiceOverLayoutDirty != 0L) {
                    dirtyFlags |= visible ? 2199023255552L : 1099511627776L;
                }
                if (!visible) {
                    voiceOverLayoutVisibility = 8;
                } else {
                    voiceOverLayoutVisibility = 0;
                }
            } else {
                voiceOverLayoutVisibility = 0;
            }
            long durationButtonDirty = dirtyFlags & 0xc00040L;
            if (durationButtonDirty != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getDurationButtonVisible();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(6, visibleData);
                boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
                if (durationButtonDirty != 0L) {
                    dirtyFlags |= visible ? 34359738368L : 17179869184L;
                }
                if (!visible) {
                    durationButtonVisibility = 8;
                } else {
                    durationButtonVisibility = 0;
                }
            } else {
                durationButtonVisibility = 0;
            }
            long locationDirty = dirtyFlags & 0xc00080L;
            if (locationDirty != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getLocationVisible();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(7, visibleData);
                boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
                if (locationDirty != 0L) {
                    dirtyFlags |= visible ? 2251799813685248L : 1125899906842624L;
                }
                if (!visible) {
                    locationVisibility = 8;
                } else {
                    locationVisibility = 0;
                }
            } else {
                locationVisibility = 0;
            }
            long previewFrameDirty = dirtyFlags & 0xc00100L;
            if (previewFrameDirty != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.previewVisible;
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(8, visibleData);
                boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
                if (previewFrameDirty != 0L) {
                    dirtyFlags |= visible ? 137438953472L : 68719476736L;
                }
                if (!visible) {
                    // 4 is View.INVISIBLE, so the hidden preview frame keeps its space in the
                    // layout instead of collapsing.
                    previewFrameVisibility = 4;
                } else {
                    previewFrameVisibility = 0;
                }
            } else {
                previewFrameVisibility = 0;
            }
            // One flag drives two views differently: when it is false the edit icon turns
            // INVISIBLE (4) and keeps its space, while the select PIP button turns GONE (8).
            long toolsDirty = dirtyFlags & 0xc00200L;
            if (toolsDirty != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getToolsVisible();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(9, visibleData);
                boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
                if (toolsDirty != 0L) {
                    dirtyFlags |= visible ? 8796629893120L : 4398314946560L;
                }
                if (visible) {
                    editIconVisibility = 0;
                } else {
                    editIconVisibility = 4;
                }
                if (visible) {
                    selectPipButtonVisibility = 0;
                } else {
                    selectPipButtonVisibility = 8;
                }
            } else {
                selectPipButtonVisibility = 0;
                editIconVisibility = 0;
            }
            // This one flag controls both the back and the done buttons.
            long navigationDirty = dirtyFlags & 0xc00800L;
            if (navigationDirty != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getNavigationVisible();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(11, visibleData);
                boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
                if (navigationDirty != 0L) {
                    dirtyFlags |= visible ? 140737488355328L : 70368744177664L;
                }
                if (!visible) {
                    navigationVisibility = 8;
                } else {
                    navigationVisibility = 0;
                }
            } else {
                navigationVisibility = 0;
            }
            // The voice over file and recording state are read only under the voice over player's
            // mask 0xc45000, and the raw Boolean is kept in voiceOverRecordingValue as a fallback
            // for the later re-read.
            if ((dirtyFlags & 0xc45000L) != 0L) {
                LiveData<File> voiceOverFileData;
                if (viewModel != null) {
                    voiceOverFileData = viewModel.voiceOverFile;
                    voiceOverRecordingData = viewModel.voiceOverRecording;
                } else {
                    voiceOverFileData = null;
                    voiceOverRecordingData = null;
                }
                updateLiveDataRegistration(12, voiceOverFileData);
                updateLiveDataRegistration(18, voiceOverRecordingData);
                if (voiceOverFileData != null) {
                    voiceOverFile = voiceOverFileData.getValue();
                } else {
                    voiceOverFile = null;
                }
                if (voiceOverRecordingData != null) {
                    voiceOverRecordingValue = voiceOverRecordingData.getValue();
                } else {
                    voiceOverRecordingValue = null;
                }
                voiceOverRecording = ViewDataBinding.safeUnbox(voiceOverRecordingValue);
            } else {
                voiceOverFile = null;
                voiceOverRecordingValue = null;
                voiceOverRecordingData = null;
                voiceOverRecording = false;
            }
            long descriptionDirty = dirtyFlags & 0xc02000L;
            if (descriptionDirty != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getDescriptionVisible();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(13, visibleData);
                boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
                if (descriptionDirty != 0L) {
                    dirtyFlags |= visible ? 33554432L : 16777216L;
                }
                if (!visible) {
                    descriptionVisibility = 8;
                } else {
                    descriptionVisibility = 0;
                }
            } else {
                descriptionVisibility = 0;
            }
            // playing feeds three players, so it is read under the union of their masks: 0xcc542f
            // is 0xcc442f with the voice over file bit 0x1000 added.
            if ((dirtyFlags & 0xcc542fL) != 0L) {
                LiveData<Boolean> playingData;
                if (viewModel != null) {
                    playingData = viewModel.playing;
                } else {
                    playingData = null;
                }
                updateLiveDataRegistration(14, playingData);
                playing = ViewDataBinding.safeUnbox(playingData != null ? playingData.getValue() : null);
            } else {
                playing = false;
            }
            // The result is applied to both the edit button and the seek bar.
            long editDirty = dirtyFlags & 0xc08000L;
            if (editDirty != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getPlaybackControlsVisible();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(15, visibleData);
                boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
                if (editDirty != 0L) {
                    dirtyFlags |= visible ? 2147483648L : 1073741824L;
                }
                if (!visible) {
                    editVisibility = 8;
                } else {
                    editVisibility = 0;
                }
            } else {
                editVisibility = 0;
            }
            // musicEnabled uses the back music binding's own mask 0xc90000, which holds config as
            // well as the enabled flag.
            if ((dirtyFlags & 0xc90000L) != 0L) {
                LiveData<Boolean> musicEnabledData;
                if (viewModel != null) {
                    musicEnabledData = viewModel.getMusicEnabled();
                } else {
                    musicEnabledData = null;
                }
                updateLiveDataRegistration(16, musicEnabledData);
                musicEnabled = ViewDataBinding.safeUnbox(musicEnabledData != null ? musicEnabledData.getValue() : null);
            } else {
                musicEnabled = false;
            }
            long videoPipButtonDirty = dirtyFlags & 0xc20000L;
            if (videoPipButtonDirty != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getVideoPipButtonVisible();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(17, visibleData);
                boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
                if (videoPipButtonDirty != 0L) {
                    dirtyFlags |= visible ? 35184372088832L : 17592186044416L;
                }
                if (!visible) {
                    videoPipButtonVisibility = 8;
                } else {
                    videoPipButtonVisibility = 0;
                }
            } else {
                videoPipButtonVisibility = 0;
            }
            // 0xcd442f is the union of the slide show, music, PIP and 0xc80000 masks. Each setting
            // below re-tests its own mask, so a field whose consumer is clean keeps its default.
            if ((0xcd442fL & dirtyFlags) != 0L) {
                LiveData<SlideShowSettings> configData;
                if (viewModel != null) {
                    configData = viewModel.config;
                } else {
                    configData = null;
                }
                updateLiveDataRegistration(19, configData);
                SlideShowSettings settings;
                if (configData != null) {
                    settings = configData.getValue();
                } else {
                    settings = null;
                }
                // Null SlideShowSettings give a slide duration of 0, which is then what the slide
                // show player receives.
                if ((dirtyFlags & 0xcc442dL) != 0L && settings != null) {
                    slideDuration = settings.slideDuration;
                } else {
                    slideDuration = 0L;
                }
                if ((dirtyFlags & 0xc90000L) != 0L && settings != null) {
                    musicFile = settings.musicFile;
                    musicVolume = settings.musicVolumeLevel;
                } else {
                    musicFile = null;
                    musicVolume = 0;
                }
                // When settings.pipRecord is true the voice over player is GONE, and null settings
                // leave it visible.
                long voiceOverPlayerDirty = dirtyFlags & 0xc80000L;
                if (voiceOverPlayerDirty != 0L) {
                    boolean voiceOverHidden;
                    if (settings != null) {
                        voiceOverHidden = settings.pipRecord;
                    } else {
                        voiceOverHidden = false;
                    }
                    if (voiceOverPlayerDirty != 0L) {
                        dirtyFlags |= voiceOverHidden ? 562949953421312L : 281474976710656L;
                    }
                    if (voiceOverHidden) {
                        voiceOverPlayerVisibility = 8;
                    } else {
                        voiceOverPlayerVisibility = 0;
                    }
                } else {
                    voiceOverPlayerVisibility = 0;
                }
                // overlayPosition goes to the PIP binding. The gravity below is worked out only
                // under 0xc80000, the same mask that applies it, so the 0 left in other passes is
                // never written to the view.
                if ((dirtyFlags & 0xc84023L) != 0L) {
                    if (settings != null) {
                        overlayPosition = settings.pipPosition;
                    } else {
                        overlayPosition = 0;
                    }
                    long gravityDirty = dirtyFlags & 0xc80000L;
                    if (gravityDirty != 0L) {
                        // For example, settings.pipPosition 1 puts the recorder container's
                        // contents at the bottom (80), while 0 or any other value puts them at the
                        // top (48).
                        boolean atBottom = overlayPosition == 1;
                        if (gravityDirty != 0L) {
                            dirtyFlags |= atBottom ? 549755813888L : 274877906944L;
                        }
                        // 80 is Gravity.BOTTOM, 48 is Gravity.TOP
                        if (atBottom) {
                            recorderGravity = 80;
                        } else {
                            recorderGravity = 48;
                        }
                    } else {
                        recorderGravity = 0;
                    }
                } else {
                    overlayPosition = 0;
                    recorderGravity = 0;
                }
            } else {
                musicFile = null;
                overlayPosition = 0;
                slideDuration = 0L;
                recorderGravity = 0;
                musicVolume = 0;
                voiceOverPlayerVisibility = 0;
            }
            // 0xd00000 holds only the PIP player visible bit plus the model and full rebind bits,
            // so this visibility changes apart from the PIP binding's data.
            long pipPlayerDirty = dirtyFlags & 0xd00000L;
            if (pipPlayerDirty != 0L) {
                LiveData<Boolean> visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getPipPlayerVisible();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(20, visibleData);
                boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? visibleData.getValue() : null);
                if (pipPlayerDirty != 0L) {
                    dirtyFlags |= visible ? 134217728L : 67108864L;
                }
                if (!visible) {
                    pipPlayerVisibility = 8;
                } else {
                    pipPlayerVisibility = 0;
                }
            } else {
                pipPlayerVisibility = 0;
            }
            // description is read as a field and location through getSummary(), and a null
            // property clears both text views when they are next written.
            if ((0xe00000L & dirtyFlags) != 0L) {
                LiveData<Property> propertyData;
                if (viewModel != null) {
                    propertyData = viewModel.property;
                } else {
                    propertyData = null;
                }
                updateLiveDataRegistration(21, propertyData);
                Property property;
                if (propertyData != null) {
                    property = propertyData.getValue();
                } else {
                    property = null;
                }
                if (property != null) {
                    description = property.description;
                    location = property.getSummary();
                } else {
                    location = null;
                    description = null;
                }
            } else {
                location = null;
                description = null;
            }
        } else {
            musicFile = null;
            location = null;
            description = null;
            pipVideoFile = null;
            voiceOverRecordingValue = null;
            slides = null;
            voiceOverFile = null;
            positionText = null;
            navigationVisibility = 0;
            videoPipButtonVisibility = 0;
            editVisibility = 0;
            selectPipButtonVisibility = 0;
            durationButtonVisibility = 0;
            descriptionVisibility = 0;
            musicVolume = 0;
            musicEnabled = false;
            editIconVisibility = 0;
            voiceOverLayoutVisibility = 0;
            previewFrameVisibility = 0;
            playing = false;
            locationVisibility = 0;
            pipRecording = false;
            voiceOverRecording = false;
            slideDuration = 0L;
            pipPosition = 0;
            overlayPosition = 0;
            recorderGravity = 0;
            pipPlayerVisibility = 0;
            position = 0;
            duration = 0;
            voiceOverPlayerVisibility = 0;
        }
        // The voice over recording state is only read when the PIP recorder is not recording
        if ((dirtyFlags & 0x100000000L) != 0L) {
            // Take pipRecording false and only slides changed (0x4): 0xc45000 misses, so the voice
            // over block left voiceOverRecording false. Here it is read for real and registered
            // under local field 18, so a later voice over change raises 0x40000 and reaches the
            // slide show player.
            if (viewModel != null) {
                voiceOverRecordingData = viewModel.voiceOverRecording;
            }
            updateLiveDataRegistration(18, voiceOverRecordingData);
            // When the LiveData is null the value captured earlier is unboxed instead, and a null
            // there gives false.
            voiceOverRecording = ViewDataBinding.safeUnbox(voiceOverRecordingData != null ? voiceOverRecordingData.getValue() : voiceOverRecordingValue);
        }
        long slidesFlags = dirtyFlags & 0xcc442dL;
        // slidesDirty is nonzero exactly when a bit of the slide show mask 0xcc442d is set, and it
        // gates both the recording flag and the slide show binding.
        int slidesDirty = slidesFlags < 0L ? -1 : slidesFlags == 0L ? 0 : 1;
        // The slide show player gets true while either recorder records. A true pipRecording
        // decides on its own without the voice over state, which is why that state is re-read only
        // in the other case.
        boolean recording = slidesDirty != 0 ? (pipRecording ? true : voiceOverRecording) : false;
        // Click listeners are attached only on a full rebind (0x800000), which the constructor
        // requests through invalidateAll. A new view model raises 0x400000 only and does not reattach them.
        // They look up this.viewModel at click time, so they still reach the new model.
        if ((dirtyFlags & 0x800000L) != 0L) {
            this.voiceOverLayout.setOnClickListener(voiceOverClickListener);
            this.backButton.setOnClickListener(backClickListener);
            this.doneButton.setOnClickListener(doneClickListener);
            this.videoPipButton.setOnClickListener(videoPipClickListener);
            this.editButton.setOnClickListener(editButtonClickListener);
            this.selectPipButton.setOnClickListener(selectPipClickListener);
            this.durationButton.setOnClickListener(durationClickListener);
            this.editIcon.setOnClickListener(editIconClickListener);
        }
        // Each view update re-tests the mask its value was computed under, so a default left by a
        // skipped block does not overwrite a view.
        if ((dirtyFlags & 0xc00010L) != 0L) {
            this.voiceOverLayout.setVisibility(voiceOverLayoutVisibility);
        }
        if ((dirtyFlags & 0xc00800L) != 0L) {
            this.backButton.setVisibility(navigationVisibility);
            this.doneButton.setVisibility(navigationVisibility);
        }
        if ((dirtyFlags & 0xc20000L) != 0L) {
            this.videoPipButton.setVisibility(videoPipButtonVisibility);
        }
        if ((0xc08000L & dirtyFlags) != 0L) {
            this.editButton.setVisibility(editVisibility);
            this.seekBar.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0xc00200L) != 0L) {
            this.selectPipButton.setVisibility(selectPipButtonVisibility);
            this.editIcon.setVisibility(editIconVisibility);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            this.durationButton.setVisibility(durationButtonVisibility);
        }
        if ((dirtyFlags & 0xc00100L) != 0L) {
            this.previewFrame.setVisibility(previewFrameVisibility);
        }
        if ((dirtyFlags & 0xc90000L) != 0L) {
            // The back music player gets the music file, volume and enabled flag together, so a
            // change to any one of them passes all three.
            BackMusicBinding.bind(this.backMusicPlayer, musicFile, musicVolume, musicEnabled);
        }
        if ((0xc02000L & dirtyFlags) != 0L) {
            this.descriptionScroll.setVisibility(descriptionVisibility);
        }
        if ((0xe00000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.locationText, location);
        }
        if ((dirtyFlags & 0xc80000L) != 0L) {
            // Gravity and voice over player visibility share the 0xc80000 mask because both come
            // only from settings.
            this.recorderContainer.setGravity(recorderGravity);
            this.voiceOverPlayer.setVisibility(voiceOverPlayerVisibility);
        }
        if ((dirtyFlags & 0xc00080L) != 0L) {
            this.locationScroll.setVisibility(locationVisibility);
        }
        if ((0xc45000L & dirtyFlags) != 0L) {
            // The voice over player is bound with file, recording state and playing, the three
            // inputs behind mask 0xc45000.
            VoiceOverBinding.bind(this.voiceOverPlayer, voiceOverFile, voiceOverRecording, playing);
        }
        if ((0xd00000L & dirtyFlags) != 0L) {
            this.pipPlayer.setVisibility(pipPlayerVisibility);
        }
        if ((dirtyFlags & 0xc84023L) != 0L) {
            // The PIP player is given pipPositionListener, so a position it reports flows into
            // viewModel.pipPosition and back into this binding through local field 0.
            PipRecorderBinding.bind(this.pipPlayer, pipVideoFile, pipRecording, playing, overlayPosition, pipPosition, pipPositionListener);
        }
        if ((0xc00400L & dirtyFlags) != 0L) {
            // setMax runs before setProgress below, so a new position larger than the old max is
            // not clamped when both change in one pass.
            this.seekBar.setMax(duration);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, position);
            TextViewBindingAdapter.setText(this.timeText, positionText);
        }
        if (slidesDirty != 0) {
            // The slide show player receives the three inverse listeners, so its playing state,
            // position and duration flow back into the model and raise bits 0x4000, 0x8 and 0x400.
            PhotoSlideShowBinding.bind(this.slideShowPlayer, slides, slideDuration, playing, position, duration, pipPosition, recording, playingListener, positionListener, durationListener);
        }
    }

    /**
     * Dispatched for local field 11, registered to getNavigationVisible(), and bit 0x800 (2048)
     * sets the visibility of the back and done buttons.
     */
    public final boolean onCaptionChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 2048L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 9, registered to getToolsVisible(), and bit 0x200 (512) sets the
     * visibility of the select PIP button and the edit icon.
     */
    public final boolean onAudioChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 512L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 17, registered to getVideoPipButtonVisible(), and bit 0x20000
     * (131072) sets only the video PIP button's visibility.
     */
    public final boolean onOverlayChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 131072L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 20, registered to getPipPlayerVisible(), and bit 0x100000
     * (1048576) sets only the PIP player's visibility.
     */
    public final boolean onLoadingChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 1048576L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 5, registered to viewModel.pipRecording. Bit 0x20 (32) lies in
     * the PIP and slide show masks, and its value also decides whether the voice over state is
     * re-read.
     */
    public final boolean onPreviewChanged(MutableLiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 15, registered to getPlaybackControlsVisible(), and bit 0x8000
     * (32768) sets the visibility of the edit button and the seek bar.
     */
    public final boolean onFullscreenChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 32768L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatched for local field 6, registered to getDurationButtonVisible(), and bit 0x40 (64)
     * sets only the duration button's visibility.
     */
    public final boolean onControlsChanged(LiveData<Boolean> liveData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                }
                return true;
            }
        }
        return false;
    }
}
