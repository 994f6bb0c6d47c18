/*
 * Shows the agreement screen: the agreement text, the customer's and spouse's names, address, date
 * and signature images, with the spouse section shown or hidden. A DrawingPresenter drives it
 * through the AttachmentContract.View2 callbacks. The presenter is attached in onStart and
 * detached in onStop, so it reaches the view only while the fragment is started. Taps on the
 * signature areas start drawing, activity results are passed to the presenter, and the submit menu
 * item calls onSubmit.
 */
package com.melrerix.videosuite.ui.videoform.view.fragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.dialog.AlertDialogConfig;
import app.navigation.FragmentNavigator;
import app.presenter.AttachmentContract;
import app.presenter.DrawingPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.io.File;

import base.BaseFragment;

public class AgreementDocumentFragment extends BaseFragment implements AttachmentContract.View2 {

    @BindView(2131297065)
    TextView mTvAgreementText;

    @BindView(2131297076)
    TextView mTvCustomerName;

    @BindView(2131297108)
    TextView mTvSpouseName;

    @BindView(2131297075)
    TextView mTvCustomerAddress;

    @BindView(2131297064)
    TextView mTvAgreementDate;

    @BindView(2131296737)
    View mLayoutSpouseInfo;

    @BindView(2131296666)
    ImageView mImgCustomerSignature;

    @BindView(2131296677)
    ImageView mImgSpouseSignature;

    /**
     * Created in initPresenter; onStart, onStop, the click handlers and the menu handler all use
     * it.
     */
    public AttachmentContract.Presenter presenter;
    /**
     * Set by initViews and released in onDestroy.
     */
    public Unbinder unbinder;

    /**
     * The argument bundle is empty; the fragment takes no parameters.
     */
    public static AgreementDocumentFragment newInstance() {
        Bundle args = new Bundle();

        AgreementDocumentFragment fragment = new AgreementDocumentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131492966;
    }

    @Override
    public int getMenuResId() {
        return 2131623939;
    }

    @Override
    public void initPresenter() {
        // A new presenter is made here and is only given this view later, in onStart.
        presenter = new DrawingPresenter();
    }

    @Override
    public View initViews(View v, @Nullable Bundle savedInstanceState) {
        // The returned Unbinder is kept so onDestroy can clear the view fields and click
        // listeners.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public int getTitleResId() {
        return 2131951649;
    }

    @Override
    public int getNavigationIconResId() {
        return 2131230958;
    }


    @Override
    public void showSpouseSignature(File imgSpouseSignatureFile) {
        // Clear the previous image before loading the new one
        Glide.with(requireContext()).clear(mImgSpouseSignature);

        // With a null file the image stays empty, because the earlier request has already been
        // cleared.
        if (imgSpouseSignatureFile == null) return;

        // Glide's disk cache is skipped for this load, so Glide keeps no disk-cached copy of the
        // signature file.
        Glide.with(this)
                .load(imgSpouseSignatureFile)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImgSpouseSignature);

    }

    @Override
    public void showCustomerSignature(File imgCustomerSignatureFile) {
        // Clear the previous image before loading the new one
        Glide.with(requireContext()).clear(mImgCustomerSignature);

        if (imgCustomerSignatureFile == null) return;
        Glide.with(this)
                .load(imgCustomerSignatureFile)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(mImgCustomerSignature);

    }

    @Override
    public void showAgreementText(String agreementText) {
        mTvAgreementText.setText(agreementText);
    }

    @Override
    public void showCustomerName(String customerName) {
        mTvCustomerName.setText(customerName);
    }

    @Override
    public void showSpouseName(String spouseName) {
        mTvSpouseName.setText(spouseName);
    }

    @Override
    public void setSpouseInfoVisible(boolean visible) {
        // GONE, not INVISIBLE, so a hidden spouse section takes no layout space.
        mLayoutSpouseInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCustomerAddress(String address) {
        mTvCustomerAddress.setText(address);
    }

    @Override
    public void showAgreementDate(String date) {
        mTvAgreementDate.setText(date);
    }

    @Override
    public void showAlert(String alertMessage) {
        // A null or empty message shows no dialog.
        if (TextUtils.isEmpty(alertMessage)) return;

        Resources res = getHostActivity().getResources();

        //Configuration
        AlertDialogConfig config =
                new AlertDialogConfig("", alertMessage, res.getString(2131951710), null, null);

        //Build dialog
        FragmentNavigator.showAlertDialog(getFragmentManager(), config);
    }

    @OnClick(2131296713)
    public void onCustomerSignature(View view) {
        // The customer signature passes the tapped view, so drawing starts with a transition from
        // it; the spouse signature below starts without one.
        presenter.startDrawingWithTransition(view);
    }

    @OnClick(2131296738)
    public void onSpouseSignature(View view) {
        presenter.startDrawing();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching on every start pairs with the detach in onStop.
        presenter.onAttach(this);
    }

    @Override
    public void onStop() {
        // The detach comes before super.onStop so the presenter stops calling into the view first.
        presenter.onDetach();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the presenter; super.onActivityResult is not called.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before initViews ran.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only this menu item is consumed here, by returning true after onSubmit. Any other item
        // goes to the superclass.
        if (item.getItemId() == 2131296322) {
            presenter.onSubmit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
