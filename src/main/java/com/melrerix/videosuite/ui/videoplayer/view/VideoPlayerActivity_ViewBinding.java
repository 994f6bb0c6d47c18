/*
 * Binds the player activity's frame, seek bar, timer text and play/pause button, and sends
 * debounced button clicks to the activity's onClick. The one-argument constructor searches the
 * window's decor view. unbind nulls the four fields and detaches the listener, and throws
 * IllegalStateException if called a second time.
 */
package com.melrerix.videosuite.ui.videoplayer.view;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  public VideoPlayerActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's button field is cleared.
   */
  public View layoutBtnPlayPauseView;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", FrameLayout.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_video_timer, "field 'mSeekBar'", SeekBar.class);
    target.mSeekBarTimer = Utils.findRequiredViewAsType(source, R.id.tv_video_timer, "field 'mSeekBarTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_play_pause, "field 'mBtnSeekBarPlayPause' and method 'onClick'");
    // castView fails with the field description unless the view with this id is an ImageButton.
    target.mBtnSeekBarPlayPause = Utils.castView(view, R.id.btn_play_pause, "field 'mBtnSeekBarPlayPause'", ImageButton.class);
    layoutBtnPlayPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to ImageButton so it matches onClick's parameter
        // type.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, ImageButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mSeekBar = null;
    target.mSeekBarTimer = null;
    target.mBtnSeekBarPlayPause = null;

    layoutBtnPlayPauseView.setOnClickListener(null);
    layoutBtnPlayPauseView = null;
  }
}
