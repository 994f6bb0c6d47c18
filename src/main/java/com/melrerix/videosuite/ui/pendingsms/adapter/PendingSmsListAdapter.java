/*
 * Shows pending SMS entries as rows built from VideoForm data: dealer type, recipient name and
 * address, merge date and a preview image. It mirrors the Facebook pending-video adapter, except
 * that previews load without center cropping and clicks go through a private onItemClicked.
 * setItems swaps in new data and redraws all rows. onBindViewHolder fills fallback text and
 * chooses between a Glide load and the placeholder.
 */
package com.melrerix.videosuite.ui.pendingsms.adapter;

import com.bumptech.glide.load.DataSource;

import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.MergedVideo;
import app.model2.VideoForm;

import util.TimeFormatter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

 public class PendingSmsListAdapter extends RecyclerView.Adapter<PendingSmsListAdapter.ViewHolder> {
  public OnItemClickListener listener;
  public ArrayList<VideoForm> items = new ArrayList<VideoForm>();
  public Context context;

  public PendingSmsListAdapter(Context context, OnItemClickListener listener){
    this.listener = listener;
    this.context = context;
  }

  /**
   * The placeholder is set as the preview container's background, and the image view itself is
   * left alone.
   */
  public final void showPlaceholderPreview(@NonNull ViewHolder holder){
    Drawable d = ContextCompat.getDrawable(context, 2131230847);
    holder.layoutPreviewImage.setBackground(d);
  }

  public final void loadPreview(@NonNull ViewHolder holder, String url){

    // With an empty URL no request is made. onBindViewHolder already routes that case to the
    // placeholder.
    if (TextUtils.isEmpty(url)) return;

    // The image is loaded as is, with no cropping. Glide binds the request to the row's image
    // view, so a newer request or clear on it replaces this one.
    Glide.with(context)
        .load(url)
        .listener(new RequestListener<Drawable>() {
          // Returning false in both callbacks keeps Glide's default behaviour. A failed load
          // additionally shows the placeholder background.
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            showPlaceholderPreview(holder);
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                               DataSource dataSource, boolean isFirstResource) {
            return false;
          }
        } )
        .into(holder.imgMergedVideoPreview);
  }

  @Override
  public PendingSmsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(2131493023, parent, false);
    return new PendingSmsListAdapter.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(PendingSmsListAdapter.ViewHolder holder, int position) {
    // The holder's current adapter position picks the entry from the adapter's own list.
    int adapterPosition = holder.getAdapterPosition();

    VideoForm video = items.get(adapterPosition);
    // A null entry leaves the row without new text, image or click handler.
    if(video == null) return;

    DealerTypes type = video.getDealerType();
    String strType = type != null ? type.getName() : "";
    ContactInfo ci = video.getContactInfo();
    MergedVideo mv = video.getMergedVideo();


    //Form owner name
    String strOwnerName = ci != null ?
        String.format("%s %s", ci.getFirstName(), ci.getLastName()) : "";
    // Trimming removes the joining space when a name part is empty. First name "" and last name
    // "Lee" give " Lee", then "Lee".
    strOwnerName = strOwnerName.trim();

    //Form owner address (address and city)
    String strOwnerAddress = ci != null ?
        String.format("%s %s", ci.getAddress(), ci.getCity()) : "-";
    // When contact info is missing the text is "-" before trimming. An empty address and empty
    // city trim to "", and the check below turns that into "-".
    strOwnerAddress = strOwnerAddress.trim();

    // 0 stands for "no merged video" and is still formatted by TimeFormatter.formatDate.
    long merged_date = mv != null ? mv.getMergedDate() : 0;

    holder.tvVideoFormType.setText(TextUtils.isEmpty(strType) ? "Unknown type" : strType);
    holder.tvRecipientName.setText(TextUtils.isEmpty(strOwnerName) ? "-" : strOwnerName);
    holder.tvRecipientAddress.setText(
        TextUtils.isEmpty(strOwnerAddress) ? "-" :  strOwnerAddress);
    holder.tvVideoMergedDate.setText(TimeFormatter.formatDate(merged_date));

    if(mv != null && !TextUtils.isEmpty(mv.getPreviewUrl())) {
      loadPreview(holder, mv.getPreviewUrl());
    } else {
      // Cancels any request still running on this recycled image view, so an earlier row's image
      // cannot appear after the placeholder is set.
      Glide.with(context).clear(holder.imgMergedVideoPreview);
      showPlaceholderPreview(holder);
    }

    //item click listener
    holder.itemView.setOnClickListener(v -> onItemClicked(video, v));
  }

  /**
   * Row view holder. ButterKnife fills its annotated fields in the constructor, before
   * onBindViewHolder uses them.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131297123) TextView tvRecipientAddress;
    @BindView(2131297124) TextView tvRecipientName;
    @BindView(2131297126) TextView tvVideoFormType;
    @BindView(2131297130) TextView tvVideoMergedDate;
    @BindView(2131296672) ImageView imgMergedVideoPreview;
    @BindView(2131296741) View layoutPreviewImage;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Clears the adapter's list and copies the new entries in, so the caller keeps its own list.
   * Passing null throws from addAll.
   */
  public void setItems(ArrayList<VideoForm> items){
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Receives the video captured at bind time. It does nothing while no listener is set.
   */
  private void onItemClicked(VideoForm video, View view){
    if (listener != null) {
      listener.onItemClick(video);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(VideoForm video);
  }
 }
