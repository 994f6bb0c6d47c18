/*
 * Adapts the thumbnail adapter's drag-start callback by passing each holder to the static
 * startDrag on VideoMakerPlaylistFragment, keeping no state of its own.
 */
package com.melrerix.videosuite.ui.videomaker.view.fragment;

import app.ui.thumbnail.ThumbnailAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards drag start requests to the playlist fragment
 */
public final class PlaylistItemClickListener implements ThumbnailAdapter.OnDragStartListener {

  public PlaylistItemClickListener() {}

  @Override
  public final void onStartDrag(RecyclerView.ViewHolder holder) {
    VideoMakerPlaylistFragment.startDrag(holder);
  }

  /**
   * The int argument is ignored, so this constructor acts like the no-argument one.
   */
  public PlaylistItemClickListener(int i) {}
}
