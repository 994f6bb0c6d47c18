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

import app.customer.add.PropertyFormContract;
import app.customer.add.VideoDetailsPresenter;

import com.melrerix.videosuite.R;

import base.BaseFragment;

/**
 * Property details form with eight text fields. The presenter moves values in and out through the
 * getters and setters below.
 */
public class PropertyInfoFragment
    extends BaseFragment
    implements PropertyFormContract.View {


  //region Public methods

  public static PropertyInfoFragment newInstance() {

    Bundle args = new Bundle();

    PropertyInfoFragment fragment = new PropertyInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void setCity(String city) {
    // setText(null) shows an empty field, so null input needs no check. Focus is cleared after
    // each value set by code.
    mEdtBaths.setText(city);
    mEdtBaths.clearFocus();
  }

  @Override
  public String getCity() {
    return mEdtBaths.getText().toString();
  }

  @Override
  public void setStreet(String street) {
    mEdtMls.setText(street);
    mEdtMls.clearFocus();
  }

  @Override
  public String getStreet() {
    return mEdtMls.getText().toString();
  }

  @Override
  public void setZipCode(String zipCode) {
    mEdtBeds.setText(zipCode);
    mEdtBeds.clearFocus();
  }

  @Override
  public String getZipCode() {
    return mEdtBeds.getText().toString();
  }

  @Override
  public void setPhone(String phone) {
    mEdtType.setText(phone);
    mEdtType.clearFocus();
  }

  @Override
  public String getPhone() {
    return mEdtType.getText().toString();
  }

  @Override
  public void setEmail(String email) {
    mEdtLotSize.setText(email);
    mEdtLotSize.clearFocus();
  }

  @Override
  public String getEmail() {
    return mEdtLotSize.getText().toString();
  }

  @Override
  public void setWebsite(String website) {
    mEdtYearBuilt.setText(website);
    mEdtYearBuilt.clearFocus();
  }

  @Override
  public String getWebsite() {
    return mEdtYearBuilt.getText().toString();
  }

  @Override
  public void setCountry(String country) {
    mEdtPrice.setText(country);
    mEdtPrice.clearFocus();
  }

  @Override
  public String getCountry() {
    return mEdtPrice.getText().toString();
  }

  @Override
  public void setState(String state) {
    mEdtApprox.setText(state);
    mEdtApprox.clearFocus();
  }

  @Override
  public String getState() {
    return mEdtApprox.getText().toString();
  }

  //endregion


  //region Field and properties

  // MVP Presenter
  public PropertyFormContract.Presenter mPresenter;

  // Butter Knife unbinder
  public Unbinder mUnbinder;

  @BindView(R.id.edt_price)
  TextInputEditText mEdtPrice;

  @BindView(R.id.edt_beds)
  TextInputEditText mEdtBeds;

  @BindView(R.id.edt_baths)
  TextInputEditText mEdtBaths;

  @BindView(R.id.edt_apprx)
  TextInputEditText mEdtApprox;

  @BindView(R.id.edt_lot_size)
  TextInputEditText mEdtLotSize;

  @BindView(R.id.edt_year_built)
  TextInputEditText mEdtYearBuilt;

  @BindView(R.id.edt_type)
  TextInputEditText mEdtType;

  @BindView(R.id.edt_mls)
  TextInputEditText mEdtMls;
  //endregion


  //region Lifecycle

  /**
   * @see BaseFragment#getLayoutId()
   */
  @Override
  public int getLayoutId() {
    return R.layout.fragment_input_property_info;
  }

  /**
   * @see BaseFragment#initPresenter()
   */
  @Override
  public void initPresenter() {
    mPresenter = new VideoDetailsPresenter();
  }

  /**
   * @see BaseFragment#initViews(View, Bundle)
   */
  @Override
  public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
    // The fields keep the input types set in the layout.
    mUnbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDestroy() {
    // Null when initViews never ran, so no views were bound.
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
    super.onDestroy();
  }

  /**
   * No thread mode is given, so this runs on the thread that posted the event, and the presenter
   * must cope with that.
   */
  @Subscribe
  public void onEvent(ActionEvent event) {
    mPresenter.onSaveClick();
  }


  @Override
  public void onStart() {
    super.onStart();
    // Attach comes after super.onStart() and detach before super.onStop().
    mPresenter.attachView(this);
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
