/*
 * Binds the two text actions in SellerDetailsFragment's layout to its fields and routes their
 * clicks through debouncing listeners to takeSelfie and selectFromGallery. unbind clears the
 * fields and listeners and can succeed only once; a second call throws IllegalStateException.
 */
package com.melrerix.videosuite.ui.sellercontact.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class SellerDetailsFragment_ViewBinding implements Unbinder {
  public SellerDetailsFragment target;

  public View takeSelfieView;

  public View selectFromGalleryView;

  @UiThread
  public SellerDetailsFragment_ViewBinding(final SellerDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so both views must exist in the bound
    // layout. The quoted text names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_take_selfie, "field 'tv_take_selfie' and method 'takeSelfie'");
    target.tv_take_selfie = Utils.castView(view, R.id.tv_take_selfie, "field 'tv_take_selfie'", TextView.class);
    takeSelfieView = view;
    // The debouncing listener collapses rapid repeat taps into one takeSelfie call, which limits
    // duplicate permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeSelfie(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_from_gallery, "field 'tv_select_from_gallery' and method 'selectFromGallery'");
    target.tv_select_from_gallery = Utils.castView(view, R.id.tv_select_from_gallery, "field 'tv_select_from_gallery'", TextView.class);
    selectFromGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectFromGallery(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_take_selfie = null;
    target.tv_select_from_gallery = null;

    // Detaching the listeners drops their reference to the fragment, held through target.
    takeSelfieView.setOnClickListener(null);
    takeSelfieView = null;
    selectFromGalleryView.setOnClickListener(null);
    selectFromGalleryView = null;
  }
}
