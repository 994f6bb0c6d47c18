/*
 * Keeps the editor screen's views as final fields, each set once by the constructor, plus a
 * nullable view model that only the concrete subclass assigns through setViewModel. The three
 * getters add no views of their own: each returns an existing field under the layout name callers
 * use. So getBtnNext and editButton, getBtnTogglePip and videoPipButton, and getFlVideoContainer
 * and previewFrame are the same objects, and a change made through either name affects the one
 * view.
 */
package app.slideshow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrerix.slideshow.maker.view.custom.PhotoSlideShowPlayer;
import com.melrerix.videosuite.ui.customview.PipRecorderPlayer;

import slideshow.maker.SlideshowMakerViewModel;

/**
 * Binding of the slide show editor layout (fragment_slideshow): the views it holds and its view
 * model variable. SlideShowEditorBinding is the implementation; SlideShowMakerFragment reaches some
 * views by their layout names (btnNext, btnTogglePip, flVideoContainer), which the getters below
 * give.
 */
public abstract class BaseEditorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout voiceOverLayout;
    @NonNull
    public final Button backButton;
    @NonNull
    public final Button doneButton;
    /**
     * The same FrameLayout that getBtnTogglePip returns; it is not pipPlayer, which is a separate
     * view.
     */
    @NonNull
    public final FrameLayout videoPipButton;
    /**
     * The same ImageButton that getBtnNext returns; editIcon is a separate ImageView.
     */
    @NonNull
    public final ImageButton editButton;
    @NonNull
    public final Button selectPipButton;
    @NonNull
    public final Button durationButton;
    @NonNull
    public final View menuBottom;
    @NonNull
    public final ImageView ivTogglePlayIcon;
    @NonNull
    public final ImageView editIcon;
    /**
     * The same FrameLayout that getFlVideoContainer returns.
     */
    @NonNull
    public final FrameLayout previewFrame;
    @NonNull
    public final RelativeLayout btnTogglePlay;
    @NonNull
    public final PipRecorderPlayer pipPlayer;
    @NonNull
    public final ProgressBar pbProgressDialog;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final PhotoSlideShowPlayer slideShowPlayer;
    @NonNull
    public final TextView tvTogglePlayText;
    @NonNull
    public final TextView tvPipCountdown;
    @NonNull
    public final TextView timeText;

    /**
     * Null until the subclass's setViewModel stores a value here. getViewModel reads this field
     * directly, so it returns null before that call, or whenever null was set.
     */
    @Nullable
    protected SlideshowMakerViewModel viewModel;

    /**
     * Views arrive in field order, and each is stored unchanged. bindingComponent, root and
     * localFieldCount pass straight to ViewDataBinding.
     */
    protected BaseEditorBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout voiceOverLayout, Button backButton, Button doneButton,
                                FrameLayout videoPipButton, ImageButton editButton, Button selectPipButton,
                                Button durationButton, View menuBottom, ImageView ivTogglePlayIcon,
                                ImageView editIcon, FrameLayout previewFrame, RelativeLayout btnTogglePlay,
                                PipRecorderPlayer pipPlayer, ProgressBar pbProgressDialog, SeekBar seekBar,
                                PhotoSlideShowPlayer slideShowPlayer, TextView tvTogglePlayText,
                                TextView tvPipCountdown, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.voiceOverLayout = voiceOverLayout;
        this.backButton = backButton;
        this.doneButton = doneButton;
        this.videoPipButton = videoPipButton;
        this.editButton = editButton;
        this.selectPipButton = selectPipButton;
        this.durationButton = durationButton;
        this.menuBottom = menuBottom;
        this.ivTogglePlayIcon = ivTogglePlayIcon;
        this.editIcon = editIcon;
        this.previewFrame = previewFrame;
        this.btnTogglePlay = btnTogglePlay;
        this.pipPlayer = pipPlayer;
        this.pbProgressDialog = pbProgressDialog;
        this.seekBar = seekBar;
        this.slideShowPlayer = slideShowPlayer;
        this.tvTogglePlayText = tvTogglePlayText;
        this.tvPipCountdown = tvPipCountdown;
        this.timeText = timeText;
    }

    /**
     * Abstract so the subclass owns the assignment of the protected viewModel field. This base
     * class itself never writes it.
     */
    public abstract void setViewModel(@Nullable SlideshowMakerViewModel viewModel);

    @Nullable
    public SlideshowMakerViewModel getViewModel() {
        return viewModel;
    }

    /** The next / done button (its icon follows the editing state). */
    @NonNull
    public ImageButton getBtnNext() {
        // No lookup takes place: the field is returned as is, so it is the same object on every
        // call.
        return editButton;
    }

    /** The picture-in-picture toggle. */
    @NonNull
    public FrameLayout getBtnTogglePip() {
        return videoPipButton;
    }

    /** The frame the slide show video is shown in. */
    @NonNull
    public FrameLayout getFlVideoContainer() {
        return previewFrame;
    }
}
