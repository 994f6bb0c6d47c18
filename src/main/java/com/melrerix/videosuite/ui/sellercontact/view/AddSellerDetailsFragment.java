/*
 * Edit form for a contact record, opened in one of two modes read from its arguments. A
 * ContactEditPresenterImpl created in initPresenter receives the mode, is attached in onStart and
 * detached in onDestroy, and reads and writes the form through the contract's getter and setter
 * pairs. A save starts from the toolbar menu item or from a SaveContactEvent posted on the default
 * EventBus while the fragment is started. Choosing a photo goes through the presenter's permission
 * request, then a bottom sheet offering camera or gallery, with results routed back to the
 * presenter.
 */
package com.melrerix.videosuite.ui.sellercontact.view;

import app.media.TextDialogBuilder;

import contactevents.SaveContactEvent;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.customercontact.view.custom.ContactDetailsField;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import org.greenrobot.eventbus.Subscribe;

import app.profile.ContactEditContract;
import app.profile.ContactEditPresenterImpl;

import base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class AddSellerDetailsFragment extends BaseFragment implements ContactEditContract.ContactEditView {

	/**
	 * These values arrive under ACTION_ID_KEY. The default of 0 matches neither, and getTitleResId
	 * then returns 0.
	 */
	public static final int MODE_NEW = 1;
	public static final int MODE_EDIT = 2;
	public static final String ACTION_ID_KEY = "key.action.id";

	@BindView(R.id.fld_first_name)
	ContactDetailsField mFldFirstName;

	@BindView(R.id.fld_last_name)
	ContactDetailsField mFldLastName;

	@BindView(R.id.fld_address)
	ContactDetailsField mFldAddress;

	@BindView(R.id.fld_city)
	ContactDetailsField mFldCity;

	@BindView(R.id.fld_state)
	ContactDetailsField mFldState;

	@BindView(R.id.fld_license)
	ContactDetailsField mFldLicenseNumber;

	@BindView(R.id.fld_zip)
	ContactDetailsField mFldZipCode;

	@BindView(R.id.fld_phone)
	ContactDetailsField mFldPhone;

	@BindView(R.id.fld_email)
	ContactDetailsField mFldEmail;

	@BindView(R.id.fld_website)
	ContactDetailsField mFldWebsite;

	@BindView(R.id.fld_broker_name)
	ContactDetailsField mFldBroker;

	@BindView(R.id.fld_favorite_contact)
	SwitchCompat mFldIsShowLicenseNumber;

	@BindView(R.id.btn_set_as_default)
	Button mBtnSetAsDefaultSeller;

	@BindView(R.id.img_avatar)
	ImageView mImgAvatar;

	@BindView(R.id.btn_choose_photo)
	View mBtnChoosePhotoAvatar;

	@BindView(R.id.spinner)
	Spinner spinner;

	/**
	 * Built from a string-array resource; its entries are the choices in the spinner, and the
	 * chosen one is returned by getMobile.
	 */
	public ArrayAdapter<CharSequence> spinnerAdapter;

	public ContactEditContract.ContactEditPresenter presenter;
	public Unbinder binding;
	public TextDialogBuilder loadingDialog;

	/**
	 * Stays 0 until initViews reads the mode from the arguments, so any earlier getTitleResId call
	 * returns 0.
	 */
	public int mode = 0;
	/**
	 * Holds the spinner's current text. initViews sets it to the first entry, the selection
	 * listener updates it, and setCountry overwrites it.
	 */
	public String selectedItem;

	/**
	 * actionId is expected to be MODE_NEW or MODE_EDIT.
	 */
	public static AddSellerDetailsFragment newInstance(int actionId) {
		Bundle args = new Bundle();
		args.putInt(ACTION_ID_KEY, actionId);
		AddSellerDetailsFragment fragment = new AddSellerDetailsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getTitleResId() {
		switch (mode) {
			case MODE_NEW:
				return 2131951663;
			case MODE_EDIT:
				return 2131951664;
			default:
				return 0;
		}
	}

	@Override
	public int getNavigationIconResId() {
		return 2131230958;
	}

	@Override
	public int getLayoutId() {
		return 2131492965;
	}

	@Override
	public int getMenuResId() {
		return 2131623950;
	}

	@Override
	public boolean hasMenu() {
		return true;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// ADJUST_RESIZE makes the window resize when the soft keyboard opens, so the form is laid
		// out above the keyboard instead of being covered by it.
		getHostActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
		);
	}

	@Override
	public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
		// getArguments is non-null when the fragment comes from newInstance, and a missing key
		// gives 0. The mode goes to the presenter before the views are bound, so initPresenter
		// must already have run.
		mode = getArguments().getInt(ACTION_ID_KEY, 0);

		//setup presenter
		presenter.setMode(mode);

		binding = ButterKnife.bind(this, rootView);

		int spinner_dd_item = android.R.layout.simple_spinner_dropdown_item;

		spinnerAdapter = ArrayAdapter.createFromResource(getHostActivity(), 2130903044, spinner_dd_item);
		spinner.setAdapter(spinnerAdapter);
		// Seeds selectedItem with the first entry so getMobile has a value before any selection
		// callback. The array must not be empty, or getItem(0) throws.
		selectedItem = spinnerAdapter.getItem(0).toString();
		// onNothingSelected leaves selectedItem at its last value.
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> view, View selectedView, int position, long id) {
				selectedItem = view.getItemAtPosition(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		return rootView;
	}

	@Override
	public void initPresenter() {
		presenter = new ContactEditPresenterImpl();
	}

	@Override
	public void onStart() {
		super.onStart();

		presenter.attachView(this);

		// Registering in onStart and unregistering in onStop means onEvent handles
		// SaveContactEvent only while the fragment is started.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	public void onDestroy() {
		//detach view from presenter
		presenter.detachView();

		//clear views for fragment in the memory
		binding.unbind();

		super.onDestroy();
	}

	/**
	 * Handle click on the "set as default" button
	 *
	 * @param view
	 */
	@OnClick(R.id.btn_set_as_default)
	public void onClick(Button view) {
		presenter.setAsDefault();
	}

	/**
	 * Save contact event
	 *
	 * @param event
	 */
	@Subscribe
	public void onEvent(SaveContactEvent event) {
		// Runs the same save as the menu item, so any code that posts SaveContactEvent on the
		// default bus can trigger a save.
		presenter.saveContact();
	}

	// View contract implementation
	@Override
	public boolean hasContactData() {
		// Every text field must pass isValid, and && stops at the first failure. The spinner and
		// the switch are not checked.
		return (
				mFldFirstName.isValid()
						&& mFldLastName.isValid()
						&& mFldAddress.isValid()
						&& mFldCity.isValid()
						&& mFldState.isValid()
						&& mFldZipCode.isValid()
						&& mFldPhone.isValid()
						&& mFldEmail.isValid()
						&& mFldWebsite.isValid()
						&& mFldBroker.isValid()
						&& mFldLicenseNumber.isValid()
		);
	}

	@Override
	public String getFirstName() {
		return mFldFirstName.getText();
	}

	@Override
	public void setFirstName(@NonNull String data) {
		mFldFirstName.setText(data);
	}

	@Override
	public String getLastName() {
		return mFldLastName.getText();
	}

	@Override
	public void setLastName(@NonNull String data) {
		mFldLastName.setText(data);
	}

	@Override
	public String getAddress() {
		return mFldAddress.getText();
	}

	@Override
	public void setAddress(@NonNull String data) {
		mFldAddress.setText(data);
	}

	@Override
	public String getCity() {
		return mFldCity.getText();
	}

	@Override
	public void setCity(@NonNull String data) {
		mFldCity.setText(data);
	}

	@Override
	public String getState() {
		return mFldState.getText();
	}

	@Override
	public void setState(@NonNull String data) {
		mFldState.setText(data);
	}

	@Override
	public String getDepartment() {
		// The department pair reads and writes the license field.
		return mFldLicenseNumber.getText();
	}

	@Override
	public void setDepartment(@NonNull String data) {
		mFldLicenseNumber.setText(data);
	}

	@Override
	public String getSortIndexText() {
		// The sort index pair uses the zip field.
		return mFldZipCode.getText();
	}

	@Override
	public void setSortIndex(@NonNull String data) {
		mFldZipCode.setText(data);
	}

	@Override
	public String getMobile() {
		// Returns the spinner's selected text instead of a text field's text.
		return selectedItem;
	}

	@Override
	public void setCountry(@NonNull String data) {
		// selectedItem is set directly because onItemSelected fires only when the position
		// changes, so without this line getMobile could keep the previous value.
		int position = spinnerAdapter.getPosition(data);
		spinner.setSelection(position);
		selectedItem = data;
	}

	@Override
	public String getWebsiteText() {
		return mFldWebsite.getText();
	}

	@Override
	public void setWebsite(@NonNull String data) {
		mFldWebsite.setText(data);
	}

	@Override
	public String getNote() {
		// The note pair uses the broker field, the company pair uses the email field, and the
		// nickname pair uses the phone field.
		return mFldBroker.getText();
	}

	@Override
	public void setNote(@NonNull String data) {
		mFldBroker.setText(data);
	}

	@Override
	public String getCompany() {
		return mFldEmail.getText();
	}

	@Override
	public void setCompany(@NonNull String data) {
		mFldEmail.setText(data);
	}

	@Override
	public String getNickname() {
		return mFldPhone.getText();
	}

	@Override
	public void setNickname(@NonNull String data) {
		mFldPhone.setText(data);
	}

	@Override
	public String getMiddleName() {
		// This getter and its setter touch different fields: getMiddleName reads the phone field
		// through getNickname, while setMiddleName writes the license field through setDepartment.
		return getNickname();
	}

	@Override
	public void setMiddleName(@NonNull String data) {
		setDepartment(data);
	}

	@Override
	public void setEmail(@NonNull String data) {
		// Writes the email field through setCompany; no matching getter is defined here.
		setCompany(data);
	}

	@Override
	public boolean isPrimary() {
		// isPrimary and setFavorite both use the switch bound to fld_favorite_contact.
		return mFldIsShowLicenseNumber.isChecked();
	}

	@Override
	public void setFavorite(boolean isFavorite) {
		mFldIsShowLicenseNumber.setChecked(isFavorite);
	}

	@Override
	public void showAvatar(@NonNull String photoUrl) {
		// Fields bound by ButterKnife become null after unbind, so a call that arrives late is
		// ignored.
		if (mImgAvatar == null)
			return;

		// Clearing first cancels any earlier load, so an empty url leaves the avatar blank instead
		// of showing an old image.
		Glide.with(requireContext()).clear(mImgAvatar);

		if (TextUtils.isEmpty(photoUrl))
			return;

		// DiskCacheStrategy.NONE makes each call fetch the url again, so new content at the same
		// path is shown. circleCrop after centerCrop gives a round avatar. Both listener callbacks
		// return false, so Glide carries on with its normal handling.
		Glide.with(requireContext())
				.load(photoUrl)
				.centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.NONE)
				.circleCrop()
				.listener(new RequestListener<Drawable>() {

					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						return false;
					}
				})
				.into(mImgAvatar);
	}

	@Override
	public void showDefaultIndicator() {
		// Uses the same null guard as showAvatar. Once the indicator is shown, the button is
		// disabled and cannot be pressed again.
		if (mBtnSetAsDefaultSeller == null)
			return;
		mBtnSetAsDefaultSeller.setText(getResources().getString(2131951703));
		mBtnSetAsDefaultSeller.setEnabled(false);
	}

	@Override
	public void openImagePicker() {
		// Sheet items map by menu item id to openCamera or openGallery; any other id is ignored.
		com.kennyc.bottomsheet.BottomSheet.Builder bottomSheetBuilder = new com.kennyc.bottomsheet.BottomSheet.Builder(requireActivity(), 2132017170)
				.setSheet(2131623937)
				.setTitle(2131951812)
				.setListener(new BottomSheetListener() {
					@Override
					public void onSheetItemSelected(@NonNull com.kennyc.bottomsheet.BottomSheet sheet, MenuItem item) {

						switch (item.getItemId()) {
							case R.id.img_camera:
								presenter.openCamera();
								break;

							case R.id.img_gallery:
								presenter.openGallery();
								break;
						}
					}

					@Override
					public void onSheetShown(@NonNull com.kennyc.bottomsheet.BottomSheet sheet) {
						// NOP
					}

					@Override
					public void onSheetDismissed(@NonNull com.kennyc.bottomsheet.BottomSheet sheet, @BottomSheetListener.DismissEvent int event) {
						// NOP
					}
				});

		bottomSheetBuilder.show();
	}

	@OnClick(R.id.btn_choose_photo)
	public void onClick(View view) {
		// Choosing a photo starts with the presenter's permission request, whose outcome comes
		// back through onRequestPermissionsResult.
		presenter.requestPermissions();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go straight to the presenter without calling super, so the presenter alone
		// interprets the request codes.
		presenter.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
	) {
		presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public Fragment getFragment() {
		return this;
	}

	@Override
	public void showProgress() {
		// The dialog is created once on first use and reused after that. hideProgress does nothing
		// if the dialog was never created.
		if (loadingDialog == null) {
			loadingDialog = new TextDialogBuilder(getHostActivity());
		}
		loadingDialog.show();
	}

	@Override
	public void hideProgress() {
		if (loadingDialog != null) {
			loadingDialog.dismissDialog();
		}
	}
	//end with View contract implementation

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();
		// Returning true marks the save item as handled; every other item goes to the base
		// implementation.
		if (itemId == R.id.menu_action_save_contact) {

			presenter.saveContact();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns the given fragment's presenter field, which is null until initPresenter has run.
	 */
	public static ContactEditContract.ContactEditPresenter getPresenter(AddSellerDetailsFragment m) {
		return m.presenter;
	}
}
