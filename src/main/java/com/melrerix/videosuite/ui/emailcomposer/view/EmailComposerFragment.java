/*
 * Email form for one video form, acting as the View2 side of EmailContract. newInstance stores the
 * video form ID in the arguments, and initPresenter builds an EmailPresenter from it. The set and
 * get methods are the contract's accessors for the form fields, and menu actions call the
 * presenter's onCancel and onSend. The presenter is attached in onStart and detached in onStop. A
 * thumbnail is loaded once the view exists. ButterKnife fills the view fields in initViews and
 * clears them in onDestroy, so each view access checks for null first.
 */
package com.melrerix.videosuite.ui.emailcomposer.view;

import app.media.TextDialogBuilder;

import app.email.EmailContract;
import app.email.EmailPresenter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import app.permission2.DimensionUtils;

import base.BaseFragment;

public class EmailComposerFragment extends BaseFragment implements EmailContract.View2 {

    //*** UI ***
    @BindView(2131296555)
    EditText mEdtEmailFrom;
    @BindView(2131296557)
    EditText mEdtEmailTo;
    @BindView(2131296556)
    EditText mEdtEmailReplyTo;
    @BindView(2131296571)
    EditText mEdtSubject;
    @BindView(2131296551)
    EditText mEdtBody;
    @BindView(2131296681)
    ImageView mImgVideoThumb;
    @BindView(2131296682)
    ImageView mImgYoutubeButton;
    @BindView(2131296741)
    View mLayoutThumb;
    @BindView(2131296719)
    View mLayoutFrom;
    @BindView(2131296742)
    View mLayoutTo;
    @BindView(2131296733)
    View mLayoutReplyTo;

    //*** DATA ***
    public static final String KEY_VIDEOFORM_ID = "key.videoform.id";
    /**
     * Created in initPresenter. onStart, onStop, onViewCreated and the menu handler dereference
     * it, so it must be set before any of them runs.
     */
    public EmailContract.Presenter presenter;
    /**
     * Returned by ButterKnife.bind in initViews. Unbinding it sets every bound view field back to
     * null.
     */
    public Unbinder unbinder;
    /**
     * Created lazily on the first showProgress and reused after that.
     */
    public TextDialogBuilder dialogBuilder;

    /**
     * The ID goes into the arguments bundle, which the framework keeps across fragment recreation,
     * so initPresenter can always read it back under the same key.
     */
    public static EmailComposerFragment newInstance(String videoFormId) {

        Bundle args = new Bundle();
        args.putString(KEY_VIDEOFORM_ID, videoFormId);

        EmailComposerFragment fragment = new EmailComposerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getTitleResId() {
        return 2131951654;
    }

    @Override
    public int getLayoutId() {
        return 2131492978;
    }

    @Override
    public int getMenuResId() {
        return 2131623945;
    }


    @Override
    public void initPresenter() {
        String videoFormId = getArguments().getString(KEY_VIDEOFORM_ID);
        presenter = new EmailPresenter(this, videoFormId);
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public View initViews(View parentView, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, parentView);

        // Keeps the soft keyboard hidden when the window gains focus, even though the form is made
        // of text fields.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return parentView;
    }

    @Override
    public int getNavigationIconResId() {
        return 2131230958;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching after super here and detaching before super in onStop keeps the presenter
        // bound only while the fragment is started.
        presenter.onAttach();
    }

    @Override
    public void onStop() {
        presenter.onDetach();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The string from the presenter's getRecipient is used as the path or URL that Glide
        // loads.
        loadThumbnail(presenter.getRecipient());
    }

    public final void loadThumbnail(String videoPath) {

        // Returns early when the views are not bound yet or have already been unbound.
        if (mImgVideoThumb == null) {
            return;
        }

        // Cancels any earlier load into this view and hides the play overlay, so a stale image or
        // button does not show while the new load runs.
        Glide.with(getContext()).clear(mImgVideoThumb);

        if (mImgYoutubeButton != null) {
            mImgYoutubeButton.setVisibility(View.GONE);
        }

        // Anything that is not a .png image gets the play button overlay
        final boolean isVideo = !videoPath.contains(".png");

        // Posting defers the load to a later turn of the UI thread's queue. The field is checked
        // again inside because onDestroy may null it in between. An empty path skips the load and
        // leaves the view cleared.
        mImgVideoThumb.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(videoPath) && mImgVideoThumb != null) {
                    mImgVideoThumb.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(videoPath)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // On failure both the overlay and the thumbnail are hidden.
                                    // Returning false lets Glide still run its default failure
                                    // handling on the target.
                                    if (isVideo && mImgYoutubeButton != null)
                                        mImgYoutubeButton.setVisibility(View.GONE);
                                    if (mImgVideoThumb != null)
                                        mImgVideoThumb.setVisibility(View.GONE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The overlay appears only for non-.png paths and only after
                                    // the image has loaded. Returning false lets Glide put the
                                    // drawable into the view.
                                    if (isVideo && mImgYoutubeButton != null)
                                        mImgYoutubeButton.setVisibility(View.VISIBLE);
                                    return false;
                                }
                            })
                            .into(mImgVideoThumb);
                }
            }
        });
    }

    /**
     * Reads mEdtEmailFrom, the same field setReplyTo fills. Returns an empty string when the views
     * are unbound.
     */
    @Override
    public String getReplyTo() {
        return (mEdtEmailFrom != null) ?
                mEdtEmailFrom.getText().toString() :
                "";
    }

    @Override
    public void setCc(String replyTo, boolean isValid) {
        if (mEdtEmailReplyTo != null) {
            mEdtEmailReplyTo.setText(replyTo);
            mEdtEmailReplyTo.setEnabled(!isValid);
        }

        if (mLayoutReplyTo != null && isValid) {
            mLayoutReplyTo.setBackground(DimensionUtils.getDrawable(getHostActivity(), 2131230864));
        }
    }

    @Override
    public void setBody(String toEmail, boolean isValid) {
        if (mEdtBody != null) {
            mEdtBody.setText(toEmail);
            mEdtBody.setEnabled(!isValid);
        }

        if (mLayoutThumb != null && isValid) {
            mLayoutThumb.setBackgroundColor(DimensionUtils.getColor(getHostActivity(), 2131099717));
        }
    }

    @Override
    public void setReplyTo(String fromEmail, boolean isValid) {
        if (mEdtEmailFrom != null) {
            mEdtEmailFrom.setText(fromEmail);
            mEdtEmailFrom.setEnabled(!isValid);
        }

        if (mLayoutFrom != null && isValid) {
            mLayoutFrom.setBackground(DimensionUtils.getDrawable(getHostActivity(), 2131230864));
        }
    }

    @Override
    public void setRecipient(String subject, boolean isValid) {
        if (mEdtEmailTo != null) {
            mEdtEmailTo.setText(subject);
            mEdtEmailTo.setEnabled(!isValid);
        }

        if (mLayoutTo != null && isValid) {
            mLayoutTo.setBackground(DimensionUtils.getDrawable(getHostActivity(), 2131230864));
        }
    }

    @Override
    public void hideProgress() {
        // Does nothing if showProgress was never called.
        if (dialogBuilder != null) dialogBuilder.dismissDialog();
    }

    @Override
    public void showProgress() {
        if (dialogBuilder == null) {
            dialogBuilder = new TextDialogBuilder(getHostActivity(), 2132017163);
        }

        dialogBuilder.show();
    }

    @Override
    public String getCc() {
        return (mEdtEmailReplyTo != null) ?
                mEdtEmailReplyTo.getText().toString() :
                "";
    }

    @Override
    public void setSubject(String ccEmail, boolean isValid) {
        if (mEdtSubject != null) {
            mEdtSubject.setText(ccEmail);
            mEdtSubject.setEnabled(!isValid);
        }
    }

    @Override
    public String getBody() {
        return (mEdtBody != null) ?
                mEdtBody.getText().toString() :
                "";
    }

    @Override
    public String getSubject() {
        return (mEdtSubject != null) ?
                mEdtSubject.getText().toString() :
                "";
    }

    @Override
    public void onDestroy() {
        // Sets every bound view field to null. The binding throws if unbind runs twice, so this
        // must run exactly once per bind.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both handled items return true to consume the event. Any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home: {
                presenter.onCancel();
                return true;
            }

            case 2131296360: {
                presenter.onSend();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String getRecipient() {
        return (mEdtEmailTo != null) ?
                mEdtEmailTo.getText().toString() :
                "";
    }
}
