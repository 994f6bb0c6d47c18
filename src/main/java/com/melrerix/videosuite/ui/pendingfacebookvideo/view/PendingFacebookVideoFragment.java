/*
 * Shows the pending Facebook videos as a vertical list and hands user actions to a
 * VideoListPresenter. initViews binds the RecyclerView and the empty-state text, then builds the
 * adapter, whose row clicks flow through onVideoSelected to presenter.onItemClick. The presenter
 * is attached in onStart and detached in onStop, so it holds this view only while the fragment is
 * started. Activity results are forwarded to it unchanged.
 */
package com.melrerix.videosuite.ui.pendingfacebookvideo.view;

import app.videolist.VideoListContract;
import app.videolist.VideoListPresenter;
import app.model2.VideoForm;

import base.BaseFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

 public  class PendingFacebookVideoFragment extends BaseFragment implements VideoListContract.View {
      public Unbinder unbinder;

  public VideoListContract.Presenter presenter;
  public PendingFacebookVideosListAdapter adapter;

  @BindView(2131296919) RecyclerView mRvVideosList;
  @BindView(2131297086) TextView mTvListEmpty;

  public static PendingFacebookVideoFragment newInstance(){
    Bundle args = new Bundle();
    PendingFacebookVideoFragment fragment = new PendingFacebookVideoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return 2131492991;
  }

  @Override
  public int getNavigationIconResId() {
    return 2131230976;
  }

  @Override
  public int getTitleResId() {
    return 2131951658;
  }

  @Override
  public void initPresenter() {
    presenter = new VideoListPresenter();
  }

  @Override
  public View initViews(View v, @Nullable Bundle args){
    unbinder = ButterKnife.bind(this, v);

    //Setup list of pending facebook videos
    setupVideosList();

    return v;
  }

  /**
   * Runs from initViews after ButterKnife binding, because mRvVideosList must already be set here.
   * The host activity serves as the adapter's context for Glide requests and the placeholder
   * drawable.
   */
  public final void setupVideosList(){
    adapter = new PendingFacebookVideosListAdapter(getHostActivity(), this::onVideoSelected);
    LinearLayoutManager lm = new LinearLayoutManager(getHostActivity());
    mRvVideosList.setLayoutManager(lm);
    mRvVideosList.setAdapter(adapter);
  }

  public final void onVideoSelected(VideoForm video){
    presenter.onItemClick(video);
  }

  @Override
  public FragmentManager getHostFragmentManager(){
    return getHostActivity().getSupportFragmentManager();
  }

  @Override
  public void showVideos(ArrayList<VideoForm> data){
    // A call that arrives before initViews has built the adapter is dropped, because the list
    // views are not bound yet either.
    if(adapter == null) return;

    adapter.setItems(data);

    // data must be non-null. An empty list hides the RecyclerView and shows the empty text, while
    // a list of three videos shows the RecyclerView and hides the text.
    mRvVideosList.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    mTvListEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data){
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onDestroy(){
    // unbinder stays null if initViews never ran, so the check avoids a NullPointerException when
    // the fragment is destroyed early.
    if(unbinder != null) unbinder.unbind();
    super.onDestroy();
  }

  @Override
  public void onStart(){
    super.onStart();
    presenter.attachView(this);
  }

  @Override
  public void onStop(){
    // Pairs with attachView in onStart, so each start and stop cycle attaches and detaches the
    // presenter exactly once.
    presenter.detachView();
    super.onStop();
  }
 }
