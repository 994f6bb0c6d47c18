/*
 * Shows a spinner of seller names and reports the chosen position to its presenter. The presenter
 * is attached in onStart and detached in onStop. For the same span the fragment is registered on
 * the default EventBus, so an ActionEvent posted while it is started becomes a confirm call on the
 * presenter. The presenter pushes names in through showSellerNames and reads the choice back
 * through getSelectedPosition.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import events.ActionEvent;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import app.customer.add.SellerListContract;
import app.customer.add.SellerListPresenter;

import org.greenrobot.eventbus.EventBus;

import com.melrerix.videosuite.R;

import base.BaseFragment;

public class PropertyChooseAgentFragment
    extends BaseFragment
    implements SellerListContract.View {


  //region Public methods

  public static PropertyChooseAgentFragment newInstance() {

    Bundle args = new Bundle();

    PropertyChooseAgentFragment fragment = new PropertyChooseAgentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  //endregion


  //region Field and properties

  // MVP Presenter
  public SellerListContract.Presenter mPresenter;

  // Butter Knife unbinder
  public Unbinder mUnbinder;

  @BindView(R.id.spinner_select_agent)
  Spinner mSpinnerSelectAgent;
  //endregion


  //region Lifecycle

  /**
   * @see BaseFragment#getLayoutId()
   */
  @Override
  public int getLayoutId() {
    return R.layout.fragment_choose_agent;
  }

  /**
   * @see BaseFragment#initPresenter()
   */
  @Override
  public void initPresenter() {
    mPresenter = new SellerListPresenter();
  }

  /**
   * @see BaseFragment#initViews(View, Bundle)
   */
  @Override
  public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
    // ButterKnife.bind builds the matching view binding, which fills mSpinnerSelectAgent; it must
    // run before showSellerNames or getSelectedPosition touch the spinner.
    mUnbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  /**
   *
   * @param names - список имен продавцов
   */
  @Override
  public void showSellerNames(ArrayList<String> names) {
    final FragmentActivity ctx = getActivity();

    // A detached fragment has no activity to build the adapter from, so the names are dropped and
    // the spinner keeps its old contents.
    if (ctx == null) {
      return;
    }

    final ArrayAdapter<String> adapter =
        new ArrayAdapter<>(ctx, android.R.layout.simple_spinner_item, names);

    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    mSpinnerSelectAgent.setAdapter(adapter);

    mSpinnerSelectAgent.setSelection(0);
  }

  @Override
  public int getSelectedPosition() {
    // Returns -1 (AdapterView.INVALID_POSITION) when nothing is selected, for example after an
    // empty list was shown.
    return mSpinnerSelectAgent.getSelectedItemPosition();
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
    mPresenter.onConfirmClick();
  }


  @Override
  public void onStart() {
    super.onStart();
    // onStart and onStop dereference mPresenter, so initPresenter must have run before the
    // fragment starts.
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
