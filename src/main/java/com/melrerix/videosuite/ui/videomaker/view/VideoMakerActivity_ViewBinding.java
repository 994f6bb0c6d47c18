package com.melrerix.videosuite.ui.videomaker.view;

import C2.c_2;
import C2.e_2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Binds the activity's views into its fields and routes play/pause clicks to onClick.
 */
public class VideoMakerActivity_ViewBinding implements Unbinder {
    public VideoMakerActivity target;
    public View playPauseView;

    @UiThread
    public VideoMakerActivity_ViewBinding(VideoMakerActivity activity) {
        // Uses the decor view as root, so ids are looked up across the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VideoMakerActivity_ViewBinding(final VideoMakerActivity activity, View source) {
        this.target = activity;
        activity.mVideoView = e_2.f(source, 2131296745, "field 'mVideoView'", FrameLayout.class);
        activity.mSeekBar = e_2.f(source, 2131296955, "field 'mSeekBar'", SeekBar.class);
        activity.mSeekBarTimer = e_2.f(source, 2131297100, "field 'mSeekBarTimer'", TextView.class);
        View view = e_2.e(source, 2131296431, "field 'mBtnSeekBarPlayPause' and method 'onClick'");
        activity.mBtnSeekBarPlayPause = e_2.c(view, 2131296431, "field 'mBtnSeekBarPlayPause'", ImageButton.class);
        // Kept so unbind can detach the click listener.
        this.playPauseView = view;
        view.setOnClickListener(new c_2(0) {
            @Override
            public void b(View clicked) {
                activity.onClick(e_2.b(clicked, "doClick", 0, "onClick", 0, ImageButton.class));
            }
        });
        activity.mLayoutSeekBar = e_2.e(source, 2131296735, "field 'mLayoutSeekBar'");
        activity.mLayoutControls = e_2.e(source, 2131296625, "field 'mLayoutControls'");
        activity.mLayoutPlaylist = e_2.e(source, 2131296626, "field 'mLayoutPlaylist'");
    }

    /**
     * A second call throws. Nulling the fields makes the activity's null checks skip views from
     * then on.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoMakerActivity vma = this.target;
        if (vma == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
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
