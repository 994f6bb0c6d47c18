/*
 * Final screen of the flow, telling the user who will receive the video. Its presenter is attached
 * between onStart and onStop and calls showOwner to fill the recipient text; showAddress belongs
 * to the same view contract but does nothing here. A tap on the done button, wired by the view
 * binding, is forwarded to the presenter's onDoneClick.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.customer.add.PropertyInfoContract;
import app.customer.add.PropertyInfoPresenter;

import com.melrerix.videosuite.R;

import base.BaseFragment;

public class PropertyCongratulationFragment
    extends BaseFragment
    implements PropertyInfoContract.View {


  //region Public methods

  public static PropertyCongratulationFragment newInstance() {
    Bundle args = new Bundle();

    PropertyCongratulationFragment fragment = new PropertyCongratulationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  //endregion


  //region Field and properties

  // MVP Presenter
  public PropertyInfoContract.Presenter mPresenter;

  // Butter Knife unbinder
  public Unbinder mUnbinder;

  @BindView(R.id.tv_recipient_name)
  TextView mTvRecipientName;
  //endregion


  //region Lifecycle

  /**
   * @see BaseFragment#getLayoutId()
   */
  @Override
  public int getLayoutId() {
    return R.layout.fragment_congratulation_you_will_recive_video;
  }

  /**
   * @see BaseFragment#initPresenter()
   */
  @Override
  public void initPresenter() {
    mPresenter = new PropertyInfoPresenter();
  }

  /**
   * @see BaseFragment#initViews(View, Bundle)
   */
  @Override
  public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
    mUnbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void showOwner(String ownerString) {
    // The string resource is used as a String.format pattern with the owner as its argument.
    // getResources needs the fragment attached to a context, otherwise it throws
    // IllegalStateException.
    mTvRecipientName.setText(String.format(getResources().getString(R.string.you_will_recive_video_to),
        ownerString));
  }

  @Override
  public void showAddress(String addressString) {
    // The address is not shown on this screen.
  }

  @Override
  public void onDestroy() {
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
    super.onDestroy();
  }


  @OnClick(R.id.btn_done)
  public void onClickDone(Button view) {
    mPresenter.onDoneClick();
  }

  @Override
  public void onStart() {
    super.onStart();
    mPresenter.attachView(this);
  }

  @Override
  public void onStop() {
    mPresenter.detachView();
    super.onStop();
  }

  //endregion
}
