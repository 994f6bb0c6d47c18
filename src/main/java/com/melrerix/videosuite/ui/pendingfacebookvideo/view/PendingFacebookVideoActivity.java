/*
 * Hosts the pending Facebook videos screen. BaseActivity takes the layout and the transition
 * animations from the getters below. initData installs the toolbar as the action bar when the
 * layout has one, and initContent asks PropertyFragmentNavigator to show the pending-video list
 * through the support fragment manager.
 */
package com.melrerix.videosuite.ui.pendingfacebookvideo.view;

import app.base2.BaseActivity;
import app.navigation.PropertyFragmentNavigator;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

 public  class PendingFacebookVideoActivity extends BaseActivity  {

  public PendingFacebookVideoActivity() {
    super(0);
  }
   
  @Override
  public void initData(){
    Toolbar toolbar = findViewById(2131297051);
    // The toolbar is optional; without it the action bar setup is skipped.
    if(toolbar != null) 
      setSupportActionBar(toolbar); 
  }
  
  @Override
  public void initContent(View contentView) {
    PropertyFragmentNavigator.showPendingFacebookVideos(getSupportFragmentManager(), 2131296624);
  }

  @Override
  public boolean shouldApplyDensity() {return false;}
  @Override
  public int getLayoutId() {return 2131492911;}
  @Override
  public int getCreateEnterAnim (){return 2130771982;}
  /**
   * The activity opens with a custom enter animation and a fade-out, and closes with a fade-in and
   * a custom exit animation.
   */
  @Override
  public int getCreateExitAnim (){return android.R.anim.fade_out;}
  @Override
  public int getFinishEnterAnim (){return android.R.anim.fade_in;}
  @Override
  public int getFinishExitAnim (){return 2130771983;}
  @Override
  public void initViews() { }
 }
