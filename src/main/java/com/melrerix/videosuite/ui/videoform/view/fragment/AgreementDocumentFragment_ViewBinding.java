/*
 * Binds an AgreementDocumentFragment's five text views, the spouse section and the two signature
 * images to views in a layout. It also attaches click listeners to two further views, calling
 * onCustomerSignature and onSpouseSignature. Because those two views have no fields in the
 * fragment, this binding holds them itself so unbind can remove their listeners.
 */
package com.melrerix.videosuite.ui.videoform.view.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class AgreementDocumentFragment_ViewBinding implements Unbinder {
  public AgreementDocumentFragment target;

  public View customerSignatureView;

  public View spouseSignatureView;

  @UiThread
  public AgreementDocumentFragment_ViewBinding(final AgreementDocumentFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvAgreementText = Utils.findRequiredViewAsType(source, 2131297065, "field 'mTvAgreementText'", TextView.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, 2131297076, "field 'mTvCustomerName'", TextView.class);
    target.mTvSpouseName = Utils.findRequiredViewAsType(source, 2131297108, "field 'mTvSpouseName'", TextView.class);
    target.mTvCustomerAddress = Utils.findRequiredViewAsType(source, 2131297075, "field 'mTvCustomerAddress'", TextView.class);
    target.mTvAgreementDate = Utils.findRequiredViewAsType(source, 2131297064, "field 'mTvAgreementDate'", TextView.class);
    // The spouse section is bound as a plain View, so no type cast or type check is done.
    target.mLayoutSpouseInfo = Utils.findRequiredView(source, 2131296737, "field 'mLayoutSpouseInfo'");
    target.mImgCustomerSignature = Utils.findRequiredViewAsType(source, 2131296666, "field 'mImgCustomerSignature'", ImageView.class);
    target.mImgSpouseSignature = Utils.findRequiredViewAsType(source, 2131296677, "field 'mImgSpouseSignature'", ImageView.class);
    // The lookup text names only a method, as this view is never stored in a fragment field.
    view = Utils.findRequiredView(source, 2131296713, "method 'onCustomerSignature'");
    // This binding holds the only reference to the view, so it must be kept for unbind.
    customerSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The raw clicked view is passed on, since onCustomerSignature takes a View and needs no
        // cast. The fragment uses it to start the drawing transition.
        target.onCustomerSignature(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296738, "method 'onSpouseSignature'");
    spouseSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpouseSignature(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDocumentFragment target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAgreementText = null;
    target.mTvCustomerName = null;
    target.mTvSpouseName = null;
    target.mTvCustomerAddress = null;
    target.mTvAgreementDate = null;
    target.mLayoutSpouseInfo = null;
    target.mImgCustomerSignature = null;
    target.mImgSpouseSignature = null;

    // Clearing the listeners drops their captured references to the fragment, and the stored views
    // are then released.
    customerSignatureView.setOnClickListener(null);
    customerSignatureView = null;
    spouseSignatureView.setOnClickListener(null);
    spouseSignatureView = null;
  }
}
