/*
 * Edits eight property details (price, beds, baths, approx, lot size, year built, type and MLS),
 * each in its own text input with a setter and getter used by the presenter. Every value stays a
 * String in both directions; nothing is parsed or validated here. The presenter is attached from
 * onStart to onStop. While started, the fragment listens on the default EventBus and turns each
 * ActionEvent into a save call on the presenter.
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

import app.customer.add.PropertyFormContract;
import app.customer.add.VideoDetailsPresenter;

import com.melrerix.videosuite.R;

import base.BaseFragment;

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
  public void setBaths(String baths) {
    // No null check is needed, because setText shows null as empty text, so a null value clears
    // the field.
    mEdtBaths.setText(baths);
    mEdtBaths.clearFocus();
  }

  @Override
  public String getBaths() {
    // Returns whatever was typed, for example "2.5" stays "2.5", and an empty field gives "".
    return mEdtBaths.getText().toString();
  }

  @Override
  public void setMls(String mls) {
    mEdtMls.setText(mls);
    mEdtMls.clearFocus();
  }

  @Override
  public String getMls() {
    return mEdtMls.getText().toString();
  }

  @Override
  public void setBeds(String beds) {
    mEdtBeds.setText(beds);
    mEdtBeds.clearFocus();
  }

  @Override
  public String getBeds() {
    return mEdtBeds.getText().toString();
  }

  @Override
  public void setPropertyType(String type) {
    mEdtType.setText(type);
    mEdtType.clearFocus();
  }

  @Override
  public String getPropertyType() {
    return mEdtType.getText().toString();
  }

  @Override
  public void setLotSize(String lotSize) {
    mEdtLotSize.setText(lotSize);
    mEdtLotSize.clearFocus();
  }

  @Override
  public String getLotSize() {
    return mEdtLotSize.getText().toString();
  }

  @Override
  public void setYearBuilt(String yearBuilt) {
    mEdtYearBuilt.setText(yearBuilt);
    mEdtYearBuilt.clearFocus();
  }

  @Override
  public String getYearBuilt() {
    return mEdtYearBuilt.getText().toString();
  }

  @Override
  public void setPrice(String price) {
    mEdtPrice.setText(price);
    mEdtPrice.clearFocus();
  }

  @Override
  public String getPrice() {
    return mEdtPrice.getText().toString();
  }

  @Override
  public void setApprox(String approx) {
    mEdtApprox.setText(approx);
    mEdtApprox.clearFocus();
  }

  @Override
  public String getApprox() {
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
    // onStart and onStop dereference mPresenter, so initPresenter must have run before onStart.
    mPresenter = new VideoDetailsPresenter();
  }

  /**
   * @see BaseFragment#initViews(View, Bundle)
   */
  @Override
  public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
    // All eight inputs are filled by this call, so the setters and getters work only between
    // initViews and the unbind in onDestroy.
    mUnbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDestroy() {
    // Unbinding nulls all eight inputs; a setter or getter called after this throws
    // NullPointerException.
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
    super.onDestroy();
  }

  @Subscribe
  public void onEvent(ActionEvent event) {
    // Runs on the posting thread, since no thread mode is given.
    mPresenter.onSaveClick();
  }


  @Override
  public void onStart() {
    super.onStart();
    mPresenter.attachView(this);
    // register requires at least one @Subscribe method, which onEvent provides; unregistering in
    // onStop stops delivery while the fragment is not started.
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
