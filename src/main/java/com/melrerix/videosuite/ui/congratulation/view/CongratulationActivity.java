/*
 * Shows a confirmation screen naming the sender and the recipient, and links onward to video
 * selection or settings. initViews creates the presenter and initContent then binds the views and
 * asks the presenter for the names. The names arrive through setTitle2 and setSubtitle2, which
 * only store them. finishView writes the stored names into the text views and makes the whole
 * screen visible. The presenter's onStart and onStop follow the activity's own lifecycle.
 */
package com.melrerix.videosuite.ui.congratulation.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.videoform6.VideoFormContract;
import app.videoform6.VideoFormPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.choosevideotype.view.ChooseVideoActivity;
import com.melrerix.videosuite.ui.mainsettings.view.MainSettingsActivity;

public class CongratulationActivity  extends BaseActivity implements VideoFormContract.View2 {
    @BindView(R.id.tv_sender)
    TextView tv_sender;

    @BindView(R.id.tv_recipient)
    TextView tv_recipient;

    @BindView(R.id.tv_congratulations)
    TextView tv_congratulations;

    @BindView(R.id.tv_video_was_sent)
    TextView tv_video_was_sent;

    @BindView(R.id.tv_by)
    TextView tv_by;

    @BindView(R.id.tv_to)
    TextView tv_to;

    @BindView(R.id.tv_receive_notification)
    TextView tv_receive_notification;

    @BindView(R.id.btn_done)
    Button btn_done;

    @BindView(R.id.ib_settings)
    ImageButton ib_settings;


    /**
     * These hold the names between the presenter's setter calls and finishView. They stay null
     * until the setters run.
     */
    public String senderName;
    public String recipientName;
    /**
     * Assigned in initViews. initContent and onStart both dereference it, so initViews must have
     * run before either of them.
     */
    public VideoFormContract.Presenter presenter;

    public CongratulationActivity() {
        super(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_congratulation;
    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    @Override
    public void initContent(View rootView) {
        // Binding comes before getNames, so the views are non-null even if the presenter calls
        // finishView before getNames returns.
        ButterKnife.bind(this);
        presenter.getNames();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        presenter = new VideoFormPresenter(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void setTitle2(String sender_name) {
        // Only stores the name. Nothing is displayed until finishView copies it into tv_sender.
        senderName = sender_name;
    }

    @Override
    public void setSubtitle2(String recipient_name) {
        recipientName = recipient_name;
    }

    @Override
    public void showError(String messageError) {
        Toast.makeText(this, messageError, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finishView() {
        // If setTitle2 or setSubtitle2 was never called, the matching name is still null when it
        // is written here.
        tv_sender.setText(senderName);
        tv_recipient.setText(recipientName);


        tv_sender.setVisibility(View.VISIBLE);
        tv_recipient.setVisibility(View.VISIBLE);
        tv_congratulations.setVisibility(View.VISIBLE);
        tv_by.setVisibility(View.VISIBLE);
        tv_to.setVisibility(View.VISIBLE);
        tv_video_was_sent.setVisibility(View.VISIBLE);
        tv_receive_notification.setVisibility(View.VISIBLE);
        btn_done.setVisibility(View.VISIBLE);
        ib_settings.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_done, R.id.ib_settings})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_done:
                // Finishing after the launch removes this screen from the back stack, so Back from
                // the chooser does not return here.
                startActivity(new Intent(this, ChooseVideoActivity.class));
                finish();
                break;

            case R.id.ib_settings:
                // Unlike Done, this does not finish, so Back from settings comes back to this
                // screen.
                startActivity(new Intent(this, MainSettingsActivity.class));
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter starts after the superclass. onStop reverses that order, stopping the
        // presenter before super.onStop.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }
}
