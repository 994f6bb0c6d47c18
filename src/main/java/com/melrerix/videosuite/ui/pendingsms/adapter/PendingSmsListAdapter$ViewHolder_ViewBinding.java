/*
 * Fills the six view fields of a pending-SMS row holder from the row's view, and nulls them on
 * unbind. It uses the same view IDs as the Facebook row binding. Five fields are looked up with a
 * type check. layoutPreviewImage is fetched as a plain View, because the adapter only changes its
 * background.
 */
package com.melrerix.videosuite.ui.pendingsms.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

 public class PendingSmsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PendingSmsListAdapter.ViewHolder target;

  @UiThread
  public PendingSmsListAdapter$ViewHolder_ViewBinding(PendingSmsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvVideoFormType = Utils.findRequiredViewAsType(source, 2131297126, "field 'tvVideoFormType'", TextView.class);
    target.tvRecipientName = Utils.findRequiredViewAsType(source, 2131297124, "field 'tvRecipientName'", TextView.class);
    target.tvRecipientAddress = Utils.findRequiredViewAsType(source, 2131297123, "field 'tvRecipientAddress'", TextView.class);
    target.tvVideoMergedDate = Utils.findRequiredViewAsType(source, 2131297130, "field 'tvVideoMergedDate'", TextView.class);
    target.imgMergedVideoPreview = Utils.findRequiredViewAsType(source, 2131296672, "field 'imgMergedVideoPreview'", ImageView.class);
    target.layoutPreviewImage = Utils.findRequiredView(source, 2131296741, "field 'layoutPreviewImage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingSmsListAdapter.ViewHolder target = this.target;
    // Nulling the reference first lets a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoFormType = null;
    target.tvRecipientName = null;
    target.tvRecipientAddress = null;
    target.tvVideoMergedDate = null;
    target.imgMergedVideoPreview = null;
    target.layoutPreviewImage = null;
  }
 }
