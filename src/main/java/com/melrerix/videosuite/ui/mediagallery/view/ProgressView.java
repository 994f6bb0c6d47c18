/*
 * Lets a host screen show or hide a shared busy indicator.
 */
package com.melrerix.videosuite.ui.mediagallery.view;

public interface ProgressView {
    void showProgress();
    void hideProgress();
}
