/*
 * Connects VideoMakerPlaylistFragment's fields to views in an inflated layout and sends img_trash
 * clicks to target.onClick through a debouncing listener. unbind undoes this and may be called
 * only once.
 */
package com.melrerix.videosuite.ui.videomaker.view.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class VideoMakerPlaylistFragment_ViewBinding implements Unbinder {
  public VideoMakerPlaylistFragment target;

  public View viewImgTrash;

  @UiThread
  public VideoMakerPlaylistFragment_ViewBinding(final VideoMakerPlaylistFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTrashCounter = Utils.findRequiredViewAsType(source, R.id.tv_trash_counter, "field 'mTvTrashCounter'", TextView.class);
    target.mLayoutPlaylist = Utils.findRequiredView(source, R.id.layout_playlist, "field 'mLayoutPlaylist'");
    target.mImgPlaylistAdd = Utils.findRequiredViewAsType(source, R.id.img_playlist_add, "field 'mImgPlaylistAdd'", ImageView.class);
    // The trash view is found once and kept in viewImgTrash so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.img_trash, "field 'mImgTrash' and method 'onClick'");
    target.mImgTrash = Utils.castView(view, R.id.img_trash, "field 'mImgTrash'", ImageView.class);
    viewImgTrash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is cast to ImageButton to match onClick's parameter, although the field
        // is typed ImageView.
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, ImageButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMakerPlaylistFragment target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null by the first
    // one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTrashCounter = null;
    target.mLayoutPlaylist = null;
    target.mImgPlaylistAdd = null;
    target.mImgTrash = null;

    viewImgTrash.setOnClickListener(null);
    viewImgTrash = null;
  }
}
