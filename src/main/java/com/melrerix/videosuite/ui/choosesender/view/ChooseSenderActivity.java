/*
 * Lets the user pick a sender from a spinner filled by an AddSenderPresenter. On next, it stores
 * the chosen position through the presenter and opens ChooseRecipientActivity. initViews creates
 * the presenter, and initContent binds the views, loads the sender names and applies the
 * presenter's initial selection. onClick routes the next, footer and back clicks by view id.
 */
package com.melrerix.videosuite.ui.choosesender.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.chooserecipient.view.ChooseRecipientActivity;
import com.melrerix.videosuite.ui.mainsettings.view.MainSettingsActivity;

import java.util.List;

import app.base2.BaseActivity;
import app.sender.AddSenderContract;
import app.sender.AddSenderPresenter;
import contact.ContactModel;

public class ChooseSenderActivity extends BaseActivity implements AddSenderContract.AddSenderView {

    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Created in initViews and read in initContent, so it must exist before the content is built.
     */
    public AddSenderContract.Presenter presenter;

    public ChooseSenderActivity() {
        super(0);
    }

    @Override
    public int getLayoutId() {
        return 2131492896;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initViews() {
        presenter = new AddSenderPresenter(this);
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void initContent(View rootView) {
        ButterKnife.bind(this);

        Spinner mSpSenderSelector = findViewById(R.id.sp_sender_selector);

        // Positions in this list become the indexes passed to addSender, so the presenter must
        // interpret them in the same order.
        List list = presenter.getSenderNames();

        ArrayAdapter dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpSenderSelector.setAdapter(dataAdapter);

        // Preselects the entry the presenter reports, for example index 1 to show the second name.
        mSpSenderSelector.setSelection(presenter.getSelectedIndex());
    }

    @Override
    public void showSender(ContactModel contactModel) {}

    @OnClick({R.id.btn_next, R.id.layout_footer, R.id.btn_back })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_footer:
                startActivity(new Intent(this, MainSettingsActivity.class));
                break;
            case R.id.btn_back:
                // Calls the base back handling directly, with no confirmation step.
                super.onBackPressed();
                break;
            case R.id.btn_next:
                // The selection is stored before the recipient screen starts, so that screen's
                // presenter work follows the save.
                saveSenderSelection();
                startActivity(new Intent(this, ChooseRecipientActivity.class));
                break;
        }
    }

    private void saveSenderSelection(){
        Spinner mSpSenderSelector = findViewById(R.id.sp_sender_selector);
        // Picking the third name gives 2. With an empty list there is no selection and the Spinner
        // returns -1, which is passed on as is.
        int selectedSender = mSpSenderSelector.getSelectedItemPosition();
        presenter.addSender(selectedSender);
    }
}
