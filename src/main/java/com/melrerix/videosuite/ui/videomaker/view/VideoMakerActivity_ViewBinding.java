/*
 * Connects the activity's @BindView fields and its play/pause click to views under a root view, by
 * default the window's decor view, and unbind reverses this. Each lookup throws if its view id is
 * missing or has the wrong type. The click reaches activity.onClick through ButterKnife's
 * debouncing listener, and unbind can run only once.
 */
package com.melrerix.videosuite.ui.videomaker.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class VideoMakerActivity_ViewBinding implements Unbinder {
    public VideoMakerActivity target;
    /**
     * Kept so that unbind can detach the click listener after the fields are cleared.
     */
    public View playPauseView;

    @UiThread
    public VideoMakerActivity_ViewBinding(VideoMakerActivity activity) {
        // Looks the views up from the decor view, so the content layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VideoMakerActivity_ViewBinding(final VideoMakerActivity activity, View source) {
        this.target = activity;
        activity.mVideoView = Utils.findRequiredViewAsType(source, 2131296745, "field 'mVideoView'", FrameLayout.class);
        activity.mSeekBar = Utils.findRequiredViewAsType(source, 2131296955, "field 'mSeekBar'", SeekBar.class);
        activity.mSeekBarTimer = Utils.findRequiredViewAsType(source, 2131297100, "field 'mSeekBarTimer'", TextView.class);
        View view = Utils.findRequiredView(source, 2131296431, "field 'mBtnSeekBarPlayPause' and method 'onClick'");
        activity.mBtnSeekBarPlayPause = Utils.castView(view, 2131296431, "field 'mBtnSeekBarPlayPause'", ImageButton.class);
        this.playPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClick(Utils.castParam(clicked, "doClick", 0, "onClick", 0, ImageButton.class));
            }
        });
        activity.mLayoutSeekBar = Utils.findRequiredView(source, 2131296735, "field 'mLayoutSeekBar'");
        activity.mLayoutControls = Utils.findRequiredView(source, 2131296625, "field 'mLayoutControls'");
        activity.mLayoutPlaylist = Utils.findRequiredView(source, 2131296626, "field 'mLayoutPlaylist'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoMakerActivity vma = this.target;
        if (vma == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so a second unbind finds null and throws
            // IllegalStateException.
            this.target = null;
            vma.mVideoView = null;
            vma.mSeekBar = null;
            vma.mSeekBarTimer = null;
            vma.mBtnSeekBarPlayPause = null;
            vma.mLayoutSeekBar = null;
            vma.mLayoutControls = null;
            vma.mLayoutPlaylist = null;
            this.playPauseView.setOnClickListener(null);
            this.playPauseView = null;
        }
    }
}
