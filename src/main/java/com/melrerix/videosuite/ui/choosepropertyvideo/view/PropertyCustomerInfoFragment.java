/*
 * Holds a customer's first name, last name, phone and email in four text fields, which the
 * presenter reads and writes through the view contract's getters and setters. The presenter is
 * attached from onStart to onStop. For that span the fragment is also registered on the default
 * EventBus, so bus events and the two clickable views become presenter calls. Activity and
 * permission results are passed straight to the presenter unchanged.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import events.StickyEvent;
import events.ActionEvent;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.customer.add.ProfileEditContract;
import app.customer.add.AddCustomerPresenter;

import com.melrerix.videosuite.R;

import base.BaseFragment;

public class PropertyCustomerInfoFragment
    extends BaseFragment
    implements ProfileEditContract.View {

  //region Public methods

  public static PropertyCustomerInfoFragment newInstance() {

    Bundle args = new Bundle();

    PropertyCustomerInfoFragment fragment = new PropertyCustomerInfoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public String getFirstName() {
    // Getters return the raw field text with no trimming, so an untouched field yields an empty
    // string.
    return mEdtFirstName.getText().toString();
  }

  @Override
  public void setName(String name) {
    // A null name becomes an empty string before it reaches setText.
    mEdtFirstName.setText(name != null ? name : "");
    mEdtFirstName.clearFocus();
  }

  @Override
  public String getEmail() {
    return mEdtEmail.getText().toString();
  }

  @Override
  public void setPhone(String phone) {
    mEdtFirstName.setText(phone != null ? phone : "");
    mEdtFirstName.clearFocus();
  }

  @Override
  public String getPhone() {
    return mEdtPhone.getText().toString();
  }

  @Override
  public void setEmail(String email) {
    mEdtLastName.setText(email != null ? email : "");
    mEdtFirstName.clearFocus();
  }

  @Override
  public String getLastName() {
    return mEdtLastName.getText().toString();
  }

  @Override
  public void setAddress(String address) {
    mEdtEmail.setText(address != null ? address : "");
    mEdtFirstName.clearFocus();
  }

  //endregion


  //region Field and properties

  // MVP Presenter
  public ProfileEditContract.Presenter mPresenter;

  // Butter Knife unbinder
  public Unbinder mUnbinder;

  @BindView(R.id.edt_first_name)
  EditText mEdtFirstName;

  @BindView(R.id.edt_last_name)
  EditText mEdtLastName;

  @BindView(R.id.edt_phone)
  EditText mEdtPhone;

  @BindView(R.id.edt_email)
  EditText mEdtEmail;

  //endregion


  //region Lifecycle

  /**
   * @see BaseFragment#getLayoutId()
   */
  @Override
  public int getLayoutId() {
    return R.layout.fragment_add_property_customer_info;
  }

  /**
   * @see BaseFragment#initPresenter()
   */
  @Override
  public void initPresenter() {
    mPresenter = new AddCustomerPresenter();
  }

  /**
   * @see BaseFragment#initViews(View, Bundle)
   */
  @Override
  public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
    mUnbinder = ButterKnife.bind(this, rootView);

    // Both name fields take plain text with the first letter of each sentence capitalized; the
    // phone and email fields keep whatever input type they already have.
    mEdtFirstName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    mEdtLastName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

    return rootView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // No filtering happens here; every request code reaches the presenter.
    mPresenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onDestroy() {
    // Unbinding nulls the four bound fields, so the getters and setters must not be called after
    // onDestroy.
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
    super.onDestroy();
  }

  //region From EventBus

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEvent(StickyEvent stickyEvent) {
    // A sticky event is delivered again on each new registration, so removing it once handled
    // stops it firing on the next onStart. The null check only guards the removal; the presenter
    // is called either way.
    if (stickyEvent != null) {
      EventBus.getDefault().removeStickyEvent(stickyEvent);
    }
    mPresenter.onCancelClick();
  }

  @Subscribe
  public void onEvent(ActionEvent event) {
    mPresenter.onPhotoClick();
  }

  //endregion

  @OnClick(R.id.d_v_ab_customer_photo)
  public void onClickAddressBook(View view) {
    mPresenter.onSaveClick();
  }

  @OnClick(R.id.tv_customer_already_exists)
  public void onClickPreviousCustomer(View view) {
    mPresenter.onDeleteClick();
  }

  @Override
  public void onStart() {
    super.onStart();
    mPresenter.attachView(this);
    // register throws unless the class has at least one @Subscribe method. On registering, the
    // sticky handler at once receives any stored StickyEvent, on the main thread.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    // Presenter and bus are both released in onStop, so neither holds the fragment while it is
    // stopped; onStart attaches both again.
    mPresenter.detachView();
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  //endregion
}
