/*
 * Binds the add-seller form's views to fields of AddSellerDetailsFragment and wires two of them to
 * its onClick method. The constructor looks up each view by id inside source, casts it to the
 * field's type and stores it on the target. unbind later clears those fields and detaches the two
 * click listeners. It must run on the UI thread, and unbind can succeed only once per binding,
 * because a second call finds target null and throws.
 */
package com.melrerix.videosuite.ui.sellercontact.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.customercontact.view.custom.ContactDetailsField;

public class AddSellerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks the binding as cleared.
   */
  public AddSellerDetailsFragment target;

  /**
   * Kept so unbind can detach the click listener from the set-as-default button without going back
   * through the target.
   */
  public View setAsDefaultSellerView;

  public View choosePhotoAvatarView;

  @UiThread
  public AddSellerDetailsFragment_ViewBinding(final AddSellerDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view has another
    // type. The quoted text names the field in that error.
    target.mFldFirstName = Utils.findRequiredViewAsType(source, R.id.fld_first_name, "field 'mFldFirstName'", ContactDetailsField.class);
    target.mFldLastName = Utils.findRequiredViewAsType(source, R.id.fld_last_name, "field 'mFldLastName'", ContactDetailsField.class);
    target.mFldAddress = Utils.findRequiredViewAsType(source, R.id.fld_address, "field 'mFldAddress'", ContactDetailsField.class);
    target.mFldCity = Utils.findRequiredViewAsType(source, R.id.fld_city, "field 'mFldCity'", ContactDetailsField.class);
    target.mFldState = Utils.findRequiredViewAsType(source, R.id.fld_state, "field 'mFldState'", ContactDetailsField.class);
    target.mFldZipCode = Utils.findRequiredViewAsType(source, R.id.fld_zip_code, "field 'mFldZipCode'", ContactDetailsField.class);
    target.mFldPhone = Utils.findRequiredViewAsType(source, R.id.fld_phone_number_1, "field 'mFldPhone'", ContactDetailsField.class);
    target.mFldEmail = Utils.findRequiredViewAsType(source, R.id.fld_email, "field 'mFldEmail'", ContactDetailsField.class);
    target.mFldWebsite = Utils.findRequiredViewAsType(source, R.id.fld_website, "field 'mFldWebsite'", ContactDetailsField.class);
    view = Utils.findRequiredView(source, R.id.seller_set_as_default_button, "field 'mBtnSetAsDefaultSeller' and method 'onClick'");
    target.mBtnSetAsDefaultSeller = Utils.castView(view, R.id.seller_set_as_default_button, "field 'mBtnSetAsDefaultSeller'", Button.class);
    setAsDefaultSellerView = view;
    // Clicks pass through a debouncing listener, so a burst of taps produces a single onClick
    // call. The view is cast to Button before it is delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.av_btn_choose_photo, "field 'mBtnChoosePhotoAvatar' and method 'onClick'");
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.mBtnChoosePhotoAvatar = view;
    choosePhotoAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.av_img_avatar, "field 'mImgAvatar'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner'", Spinner.class);
    target.mFldBroker = Utils.findRequiredViewAsType(source, R.id.fld_broker, "field 'mFldBroker'", ContactDetailsField.class);
    target.mFldLicenseNumber = Utils.findRequiredViewAsType(source, R.id.fld_licence_number, "field 'mFldLicenseNumber'", ContactDetailsField.class);
    target.mFldIsShowLicenseNumber = Utils.findRequiredViewAsType(source, R.id.csv_display_license_number, "field 'mFldIsShowLicenseNumber'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSellerDetailsFragment target = this.target;
    // Blocks a second unbind once target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFldFirstName = null;
    target.mFldLastName = null;
    target.mFldAddress = null;
    target.mFldCity = null;
    target.mFldState = null;
    target.mFldZipCode = null;
    target.mFldPhone = null;
    target.mFldEmail = null;
    target.mFldWebsite = null;
    target.mBtnSetAsDefaultSeller = null;
    target.mBtnChoosePhotoAvatar = null;
    target.mImgAvatar = null;
    target.spinner = null;
    target.mFldBroker = null;
    target.mFldLicenseNumber = null;
    target.mFldIsShowLicenseNumber = null;

    // The listeners are removed so the views stop holding the anonymous listeners, which reference
    // the fragment.
    setAsDefaultSellerView.setOnClickListener(null);
    setAsDefaultSellerView = null;
    choosePhotoAvatarView.setOnClickListener(null);
    choosePhotoAvatarView = null;
  }
}
