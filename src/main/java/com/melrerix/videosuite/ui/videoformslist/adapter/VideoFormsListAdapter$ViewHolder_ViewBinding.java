/*
 * Connects a list row's view holder to the views of its inflated row layout, and later releases
 * them. The constructor finds each view by id inside the row view and writes it into the matching
 * holder field. unbind sets all of those fields back to null. Each binding can be unbound only
 * once.
 */
package com.melrerix.videosuite.ui.videoformslist.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class VideoFormsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null on unbind, and that null marks the binding as
   * cleared.
   */
  public VideoFormsListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call fails with an exception if the id
   * is missing from source or the view has a different type. The quoted field name appears in that
   * exception's message.
   */
  @UiThread
  public VideoFormsListAdapter$ViewHolder_ViewBinding(VideoFormsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvVideoFormType = Utils.findRequiredViewAsType(source, R.id.tv_video_form_type, "field 'tvVideoFormType'", TextView.class);
    target.tvVideoFormStatus = Utils.findRequiredViewAsType(source, R.id.tv_video_form_status, "field 'tvVideoFormStatus'", TextView.class);
    target.tvRecipientName = Utils.findRequiredViewAsType(source, R.id.tv_recipient_name, "field 'tvRecipientName'", TextView.class);
    target.tvRecipientAddress = Utils.findRequiredViewAsType(source, R.id.tv_recipient_address, "field 'tvRecipientAddress'", TextView.class);
    target.tvVideoViewCounter = Utils.findRequiredViewAsType(source, R.id.tv_video_view_counter, "field 'tvVideoViewCounter'", TextView.class);
    target.tvVideoMergedDate = Utils.findRequiredViewAsType(source, R.id.tv_video_merged_date, "field 'tvVideoMergedDate'", TextView.class);
    target.imgMergedVideoPreview = Utils.findRequiredViewAsType(source, R.id.img_merged_video_preview, "field 'imgMergedVideoPreview'", ImageView.class);
    // The holder field is a plain View, so this lookup checks only that the view exists, not its
    // type.
    target.layoutPreviewImage = Utils.findRequiredView(source, R.id.layout_preview_image, "field 'layoutPreviewImage'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.btnMergeVideo = Utils.findRequiredViewAsType(source, R.id.btn_merge_video, "field 'btnMergeVideo'", Button.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", Button.class);
    target.btnResendEmail = Utils.findRequiredViewAsType(source, R.id.btn_resend_email, "field 'btnResendEmail'", Button.class);
    target.btnShareVideo = Utils.findRequiredViewAsType(source, R.id.btn_share_video, "field 'btnShareVideo'", Button.class);
    target.imgRemoveVideo = Utils.findRequiredViewAsType(source, R.id.img_remove_video, "field 'imgRemoveVideo'", ImageView.class);
    target.progressMerge = Utils.findRequiredViewAsType(source, R.id.progress_merge, "field 'progressMerge'", ProgressBar.class);
    target.progressUpload = Utils.findRequiredViewAsType(source, R.id.progress_upload, "field 'progressUpload'", ProgressBar.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The holder is kept in a local before this.target is cleared, so its fields can still be
    // nulled below. Dropping these references lets the row views be released.
    VideoFormsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoFormType = null;
    target.tvVideoFormStatus = null;
    target.tvRecipientName = null;
    target.tvRecipientAddress = null;
    target.tvVideoViewCounter = null;
    target.tvVideoMergedDate = null;
    target.imgMergedVideoPreview = null;
    target.layoutPreviewImage = null;
    target.progressBar = null;
    target.btnMergeVideo = null;
    target.btnUpload = null;
    target.btnResendEmail = null;
    target.btnShareVideo = null;
    target.imgRemoveVideo = null;
    target.progressMerge = null;
    target.progressUpload = null;
  }
}
