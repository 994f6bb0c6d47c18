/*
 * Shows an editable email with from, to, CC, subject and body fields, which an EmailPresenter
 * fills through the setters and reads through the getters. The presenter is told on each start and
 * asked to send when the send menu item is chosen. While it works, it can show and hide a progress
 * dialog and raise alert dialogs through this fragment.
 */
package com.melrerix.videosuite.ui.videoform.view.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.dialog.AlertDialogConfig;
import app.media.TextDialogBuilder;
import app.navigation.FragmentNavigator;
import app.presenter.EmailContract;
import app.presenter.EmailPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import base.BaseFragment;

public class AgreementEmailFragment extends BaseFragment implements EmailContract.View2 {

    @BindView(2131296555)
    EditText mEdtEmailFrom;

    @BindView(2131296557)
    EditText mEdtEmailTo;

    @BindView(2131296554)
    EditText mEdtEmailCC;

    @BindView(2131296571)
    EditText mEdtSubject;

    @BindView(2131296551)
    EditText mEdtBody;

    /**
     * Set in initViews; onDestroy uses it to clear the bound fields.
     */
    public Unbinder unbinder;

    public EmailContract.Presenter presenter;

    /**
     * Created on the first showProgress and reused after that.
     */
    public TextDialogBuilder progressDialog;

    /**
     * No argument bundle is set, unlike the document fragment.
     */
    public static AgreementEmailFragment newInstance() {
        return new AgreementEmailFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131492967;
    }

    @Override
    public int getMenuResId() {
        return 2131623945;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this view when it is built, so unlike the document screen there
        // is no attach or detach step.
        presenter = new EmailPresenter(this);
    }

    @Override
    public View initViews(View v, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, v);
        // Keeps the soft keyboard hidden for the host window.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return v;
    }

    @Override
    public int getTitleResId() {
        return 2131951654;
    }

    @Override
    public int getNavigationIconResId() {
        return 2131230958;
    }


    @Override
    public void setEmailFrom(String from) {
        mEdtEmailFrom.setText(from);
    }

    @Override
    public void setEmailTo(String to) {
        mEdtEmailTo.setText(to);
    }

    @Override
    public void setEmailCC(String cc) {
        mEdtEmailCC.setText(cc);
    }

    @Override
    public void setSubject(String subject) {
        mEdtSubject.setText(subject);
    }

    @Override
    public void setBody(String body) {
        mEdtBody.setText(body);
    }

    @Override
    public void showAlertMessage(String alertMessage) {
        // A null or empty message shows no dialog.
        if (TextUtils.isEmpty(alertMessage)) return;

        Resources res = getHostActivity().getResources();

        //Configuration
        AlertDialogConfig config =
                new AlertDialogConfig(
                        res.getString(2131951820),
                        alertMessage,
                        res.getString(2131951710),
                        null,
                        null);

        //Build dialog
        FragmentNavigator.showAlertDialog(getFragmentManager(), config);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start, after super.onStart has run.
        presenter.onStart();
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before initViews bound the views.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Choosing the send item triggers onSend and consumes the event; other items go to the
        // superclass.
        if (item.getItemId() == 2131296360) {
            presenter.onSend();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress() {
        // Built only once, with a style resource, so repeated calls show the same dialog again.
        if (progressDialog == null)
            progressDialog =
                    new TextDialogBuilder(getHostActivity(), 2132017163);

        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Safe to call before any showProgress, since a null dialog is skipped.
        if (progressDialog != null) progressDialog.dismissDialog();
    }

    @Override
    public String getEmailFrom() {
        // Each getter reads the field's current text at call time, so the presenter sees any edits
        // made by the user.
        return mEdtEmailFrom.getText().toString();
    }

    @Override
    public String getEmailTo() {
        return mEdtEmailTo.getText().toString();
    }

    @Override
    public String getEmailCC() {
        return mEdtEmailCC.getText().toString();
    }

    @Override
    public String getSubject() {
        return mEdtSubject.getText().toString();
    }

    @Override
    public String getBody() {
        return mEdtBody.getText().toString();
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        // Returns the host activity's support manager, not the fragment's own.
        return getHostActivity().getSupportFragmentManager();
    }

}
