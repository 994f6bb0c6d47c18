package com.melrerix.videosuite.ui.videoplayer.view;

/**
 * Final class with no fields or methods, so it holds no state.
 */
public final class VideoPlayerHelper {}
