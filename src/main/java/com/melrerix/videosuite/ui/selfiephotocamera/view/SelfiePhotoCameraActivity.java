/*
 * Camera screen that takes a photo into a file whose location comes in the launching intent.
 * initViews reads that location and builds the presenter from it, or finishes at once if it is
 * missing. The presenter drives the preview through this activity as its view: it reads the
 * surface texture and sets the transform and aspect ratio. It learns the surface exists either
 * directly in onStart or later through the texture view's listener, and the capture button calls
 * takePhoto.
 */
package com.melrerix.videosuite.ui.selfiephotocamera.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base2.BaseActivity;
import com.melrerix.videosuite.R;
import selfiecamera.SelfiePhotoCameraContract;
import selfiecamera.SelfiePhotoCameraPresenter;

public class SelfiePhotoCameraActivity extends BaseActivity implements SelfiePhotoCameraContract.View {

	/**
	 * Callers must put a non-empty photo file location under this extra key.
	 */
	public static final String PHOTO_FILE_URL_KEY = "key.photofile.url";


	@BindView(R.id.texture)
	AutoFitTextureView mTextureView;


	public SelfiePhotoCameraContract.Presenter presenter;

	public SelfiePhotoCameraActivity() {
		super(0);
	}

	@Override
	public int getLayoutId() {
		return 2131492914;
	}

	@Override
	public int getCreateEnterAnim() {
		return 2130771982;
	}

	@Override
	public int getCreateExitAnim() {
		return android.R.anim.fade_out;
	}

	@Override
	public int getFinishEnterAnim() {
		return android.R.anim.fade_in;
	}

	@Override
	public int getFinishExitAnim() {
		return 2130771983;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void initViews() {
		Intent intent = getIntent();
		// A missing intent, missing extras and an empty string all end up on the same finish path.
		String photoFileUrl = null;

		if (intent != null) {
			BaseBundle args = intent.getExtras();
			if (args != null)
				photoFileUrl = args.getString(PHOTO_FILE_URL_KEY);
		}

		if (TextUtils.isEmpty(photoFileUrl)) {
			Toast.makeText(this, "Put file url to intent", Toast.LENGTH_SHORT).show();
			// The return that follows means no presenter is created for this launch.
			finish();
			return;
		}

		presenter = new SelfiePhotoCameraPresenter(photoFileUrl);
	}

	@Override
	public void initData() {
		//nothing
	}

	@Override
	public boolean shouldApplyDensity() {
		return false;
	}

	@Override
	public void initContent(View viewContent) {
		// Binds the texture view and the capture button's click handler to this activity's window.
		ButterKnife.bind(this);
	}

	// View contract implementation
	@Override
	public SurfaceTexture getSurfaceTexture() {
		return mTextureView.getSurfaceTexture();
	}

	@Override
	public void setTransform(Matrix matrix) {
		mTextureView.setTransform(matrix);
	}

	@Override
	public void setAspectRatio(int width, int height) {
		// Forwards the ratio to AutoFitTextureView, which re-measures the preview to fit it.
		mTextureView.setAspectRatio(width, height);
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.attachView(this);

		// onSurfaceTextureAvailable fires only when the surface is created, so an existing surface
		// is reported directly with the current size. Otherwise the presenter, acting as the
		// SurfaceTextureListener, is notified once the surface appears.
		if (mTextureView.isAvailable()) {
			presenter.onSurfaceAvailable(mTextureView.getWidth(), mTextureView.getHeight());
		} else {
			mTextureView.setSurfaceTextureListener(presenter);
		}
	}

	@Override
	public void onStop() {
		// Detaching before super.onStop mirrors attaching after super.onStart.
		presenter.detachView();
		super.onStop();
	}

	@OnClick(R.id.btn_take_photo)
	public void onTakePhoto(ImageButton view) {
		presenter.takePhoto();
	}
}
