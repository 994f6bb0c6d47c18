/*
 * Shows a message template in an editable text field and lets the user insert tags at the cursor
 * and save it, with every decision left to a MessageTagsPresenter created in initPresenter. The
 * presenter reads the text through getEditedText and getInsertPosition and writes back through
 * showTemplate and insertTag. It is initialized on every onStart and told to pause on every
 * onStop. Menu actions and activity results are forwarded to it, and the toolbar title and
 * subtitle also come from it, so presenter must be set before any of these run.
 */
package com.melrerix.videosuite.ui.messagetemplateeditor.view;

import mvp.MessageTagsPresenter;
import mvp.ScreenContract;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrerix.videosuite.R;

import base.BaseFragment;

public class MessageTemplateEditorFragment extends BaseFragment implements ScreenContract.ScreenView {

    public ScreenContract.ScreenPresenter presenter;
    public Unbinder unbinder;

    @BindView(R.id.edt_body)
    EditText mEdtBody;

    public static MessageTemplateEditorFragment newInstance() {
        return new MessageTemplateEditorFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_template_editor;
    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public int getInsertPosition() {
        // Falls back to 0, the start of the text, when mEdtBody is null, which is the case before
        // binding and after onDestroy unbinds it.
        return mEdtBody != null ? mEdtBody.getSelectionStart() : 0;
    }

    @Override
    public void showTemplate(String text) {
        // A presenter call that arrives after unbind is dropped instead of failing on the cleared
        // field.
        if (mEdtBody == null) {
            return;
        }

        mEdtBody.setText(text);
    }

    @Override
    public String getEditedText() {
        return mEdtBody != null ? mEdtBody.getText().toString() : "";
    }

    @Override
    public void insertTag(int startCursorPosition, String tag) {
        if (mEdtBody == null) {
            return;
        }
        // Inserts into the existing Editable, so the text around the position is kept: body "Hi !"
        // with position 3 and tag "X" becomes "Hi X!".
        mEdtBody.getText().insert(startCursorPosition, tag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Unbinding sets mEdtBody to null, which is why the view methods above check it before
        // use.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.initialize();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }

    @Override
    public void initPresenter() {
        presenter = new MessageTagsPresenter(this);
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_message_template_editor;
    }

    @NonNull
    @Override
    public String getTitle() {
        return presenter.getBodyText();
    }

    @NonNull
    @Override
    public String getSubtitle() {
        // The subtitle resource is a format string that is filled with the presenter's title text;
        // getActivity() is used directly, so this must only run while the fragment is attached.
        return String.format(getActivity().getResources().getString(R.string.message_screen_subtitle), presenter.getTitleText());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_tags: {
                presenter.openTagsScreen();
                return true;
            }

            case R.id.action_save: {
                presenter.save();
                return true;
            }

        }

        // Any other menu id is passed to the superclass, which decides the return value.
        return super.onOptionsItemSelected(item);
    }
}
