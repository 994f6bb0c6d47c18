/*
 * Lets the user enter a property description and a list of SEO cities in two text inputs, which
 * the presenter reads and writes through the view contract's getters and setters. The presenter is
 * attached from onStart to onStop. For the same span the fragment is registered on the default
 * EventBus, where each ActionEvent is forwarded to the presenter.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import events.ActionEvent;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.google.android.material.textfield.TextInputEditText;

import org.greenrobot.eventbus.Subscribe;

import app.customer.add.DescriptionContract;
import app.customer.add.VideoDescriptionPresenter;

import com.melrerix.videosuite.R;

import base.BaseFragment;

public class PropertyDescriptionFragment
    extends BaseFragment
    implements DescriptionContract.View {


  //region Public methods

  public static PropertyDescriptionFragment newInstance() {
    Bundle args = new Bundle();

    PropertyDescriptionFragment fragment = new PropertyDescriptionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public String getSeoCities() {
    // No splitting or trimming is done here; the presenter gets the raw text.
    return mEdtSeoCities.getText().toString();
  }

  @Override
  public void setDescription(String description) {
    // A null description becomes an empty string before it is shown.
    mEdtDescription.setText(description != null ? description : "");
    mEdtDescription.clearFocus();
  }

  @Override
  public String getDescription() {
    return mEdtDescription.getText().toString();
  }

  @Override
  public void setSeoCities(String seoCities) {
    mEdtSeoCities.setText(seoCities != null ? seoCities : "");
    mEdtDescription.clearFocus();
  }

  //endregion


  //region Field and properties

  // MVP Presenter
  public DescriptionContract.Presenter mPresenter;

  // Butter Knife unbinder
  public Unbinder mUnbinder;

  @BindView(R.id.edt_description)
  TextInputEditText mEdtDescription;

  @BindView(R.id.edt_seo_cities)
  TextInputEditText mEdtSeoCities;

  //endregion


  //region Lifecycle

  /**
   * @see BaseFragment#getLayoutId()
   */
  @Override
  public int getLayoutId() {
    return R.layout.fragment_input_property_description;
  }

  /**
   * @see BaseFragment#initPresenter()
   */
  @Override
  public void initPresenter() {
    mPresenter = new VideoDescriptionPresenter();
  }

  /**
   * @see BaseFragment#initViews(View, Bundle)
   */
  @Override
  public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
    // Binding fills both text inputs; every getter and setter here depends on it having run.
    mUnbinder = ButterKnife.bind(this, rootView);

    return rootView;
  }

  @Override
  public void onDestroy() {
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
    super.onDestroy();
  }

  @Subscribe
  public void onEvent(ActionEvent event) {
    mPresenter.onCancelClick();
  }

  @Override
  public void onStart() {
    super.onStart();
    mPresenter.attachView(this);
    // Without a thread mode, @Subscribe delivers onEvent on whichever thread posts the event, so a
    // post from a background thread reaches the presenter off the main thread.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    mPresenter.detachView();
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  //endregion
}
