/*
 * Shows a list of video forms as rows. Each row has a type, status, recipient, address, view
 * count, merge date, preview image and action buttons chosen by the form's status code.
 * onBindViewHolder reads the form's header, settings group, contact, merge info and property, then
 * fills the texts and starts the preview load through loadPreview. It hides all action buttons
 * before the status switch shows the ones that apply. A button tap hides that button and hands the
 * form to the ItemActionListener given at construction. The adapter owns the list and changes it
 * only through replaceItems and removeItem, which send the matching change notifications.
 */
package com.melrerix.videosuite.ui.videoformslist.adapter;

import headers.ItemHeader;
import app.video.form.SettingsGroup;
import app.video.form.VideoForm;
import app.video.form.VideoFormMergeInfo;

import app.contact.ContactItem;

import app.promo.PromoVideoItem;

import util.TimeFormatter;

import app.model2.PropertyInfo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/**
 * Binds VideoForm entries to rows built from a single layout. There is one view type, so
 * onCreateViewHolder ignores viewType.
 */
public class VideoFormsListAdapter extends RecyclerView.Adapter<VideoFormsListAdapter.ViewHolder> {

    /**
     * Backing list for getItemCount and binding. Change it through replaceItems or removeItem so
     * RecyclerView receives the matching notifications.
     */
    public ArrayList<VideoForm> items = new ArrayList<>();

    /**
     * Receives the row actions. handleItemClick skips the call when this is null, but the button
     * handlers call it directly, so they need a listener set.
     */
    public ItemActionListener listener;

    /**
     * Used for the Glide requests and for loading the placeholder and loading backgrounds.
     */
    public Context context;

    public VideoFormsListAdapter(Context context, ItemActionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    //===========================================================================================
    //
    // OVERRIDE METHODS
    //
    //===========================================================================================

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row the right layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(2131493021, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every value starts empty or zero, so a missing part of the form leads to the fallback
        // text or the hidden counter, and formatDate receives 0.
        String vfStatus = "";
        String vfType = "";
        String vfStatusColor = "";
        String nameAndLastName = "";
        String streetAndCity = "";
        String mergedDateStr = "";
        String viewCount = "";
        long mergedDate = 0L;
        int viewCountInt = 0;

        // Reads the holder's current position instead of the position argument. The click lambdas
        // below capture videoForm, not a position.
        final int currentPosition = holder.getAdapterPosition();

        final VideoForm videoForm = items.get(currentPosition);
        // A null entry returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (videoForm == null) return;

        // Any of these parts may be null, and each use below checks for that.
        ItemHeader h = videoForm.getItemHeader();
        SettingsGroup sg = videoForm.getSettingsGroup();
        ContactItem ci = videoForm.getContactItem();
        VideoFormMergeInfo mi = videoForm.getMergeInfo();
        PropertyInfo pi = videoForm.getPropertyInfo();

        if (h != null) vfType = h.getTitle();
        if (sg != null) vfStatus = sg.getStatusText();
        if (sg != null) vfStatusColor = sg.getStatusColor();
        // trim drops the joining space when one part is empty: first name "Ann" with last name ""
        // gives "Ann".
        if (ci != null) nameAndLastName = (ci.getFirstName() + " " + ci.getLastName()).trim();
        if (ci != null) streetAndCity = (ci.getStreet() + " " + ci.getCity()).trim();
        // A form holding a property shows the property's address.
        if (pi != null && !TextUtils.isEmpty(pi.getAddress())) streetAndCity = (pi.getAddress() + " " + pi.getCity()).trim();
        if (mi != null) viewCountInt = mi.getViewCount();

        // The view count fills a format string resource. Without merge info the count is 0.
        viewCount = String.format(
                App.getContext().getResources().getString(2131952174),
                viewCountInt);

        if (mi != null) mergedDate = mi.getMergedDate();
        mergedDateStr = TimeFormatter.formatDate(mergedDate);

        //Fill items with content
        holder.tvVideoFormType.setText(TextUtils.isEmpty(vfType) ? "Unknown type" : vfType);
        holder.tvVideoFormStatus.setText(TextUtils.isEmpty(vfStatus) ? "Unknown" : vfStatus);

        // A non-empty value must be a colour Color.parseColor accepts, such as "#FF0000", or it
        // throws IllegalArgumentException. An empty value restores the layout's default text colour.
        if (!TextUtils.isEmpty(vfStatusColor))
            holder.tvVideoFormStatus.setTextColor(Color.parseColor("" + vfStatusColor));
        else
            holder.tvVideoFormStatus.setTextColor(holder.defaultStatusColors);

        holder.tvRecipientName.setText(TextUtils.isEmpty(nameAndLastName) ? "-" : nameAndLastName);
        holder.tvRecipientAddress.setText(TextUtils.isEmpty(streetAndCity) ? "-" : streetAndCity);

        // Header id, or 0 when there is no header. Ids 4 and 1 hide the view counter here and also
        // keep the resend button hidden for status 6 below.
        final int tvIdCheckValue = h != null ? h.getId() : 0;

        if (tvIdCheckValue == 4 || tvIdCheckValue == 1) {
            holder.tvVideoViewCounter.setVisibility(View.INVISIBLE);
        } else {
            holder.tvVideoViewCounter.setText(viewCount);
            holder.tvVideoViewCounter.setVisibility(View.VISIBLE);
        }

        holder.tvVideoMergedDate.setText(mergedDateStr);

        ArrayList<PromoVideoItem> promoVideosList = videoForm.getPromoVideoItems();


        // Holders are reused, so the previous row's image request is cancelled and its spinner and
        // background are reset before a new load starts.
        Glide.with(context).clear(holder.imgMergedVideoPreview);
        hideProgress(holder);
        showPlaceholder(holder);
        // Preview source, in order of preference: the merged video's preview URL, then the first
        // promo video's preview, then the property image. If the chosen promo preview URL is
        // empty, loadPreview returns at once and the placeholder set above stays.
        if (mi != null && !TextUtils.isEmpty(mi.getPreviewUrl())) {
            loadPreview(holder, mi.getPreviewUrl());
        } else if (promoVideosList != null && promoVideosList.size() > 0) {
            loadPreview(holder, promoVideosList.get(0).getPreviewUrl());
        } else if (pi != null && !TextUtils.isEmpty(pi.getImageUrl())) {
            loadPreview(holder, pi.getImageUrl());
        } else {
            showPlaceholder(holder);
        }

        //Add click listeners
        holder.itemView.setOnClickListener(view -> handleItemClick(videoForm, view));

        // Listeners are set on every bind so that a reused holder acts on the form it currently
        // shows, not the one it showed before.
        holder.imgRemoveVideo.setOnClickListener(view -> handleRemoveClick(videoForm, view));

        holder.btnUpload.setOnClickListener(view -> handleUploadClick(holder, videoForm, view));

        holder.btnMergeVideo.setOnClickListener(view -> handleMergeClick(holder, videoForm, view));

        holder.btnResendEmail.setOnClickListener(view -> handleResendClick(holder, videoForm, view));

        holder.btnShareVideo.setOnClickListener(view -> handleShareClick(videoForm, view));

        //By default hide all buttons
        holder.btnMergeVideo.setVisibility(View.GONE);
        // Resets the row to the base state, where only the remove icon is visible, because a
        // reused holder keeps the visibility its last row left. The switch then shows what this
        // status needs.
        holder.btnUpload.setVisibility(View.GONE);
        holder.btnResendEmail.setVisibility(View.GONE);
        holder.imgRemoveVideo.setVisibility(View.VISIBLE);
        holder.btnShareVideo.setVisibility(View.GONE);
        holder.progressMerge.setVisibility(View.GONE);
        holder.progressUpload.setVisibility(View.GONE);

        //Video file is available when merge info has a video path
        boolean isVideoFileAvailable = (videoForm.getMergeInfo() != null && !TextUtils.isEmpty(videoForm.getMergeInfo().getVideoPath()));

        // The status code picks the visible controls. No settings group gives 0, and codes without
        // a case (such as 0, 3 or 10) keep the base state.
        switch (sg != null ? sg.getStatusCode() : 0) {
            // Status 1 offers the merge button.
            case 1:
                holder.btnMergeVideo.setVisibility(View.VISIBLE);
                holder.progressMerge.setVisibility(View.GONE);
                holder.progressUpload.setVisibility(View.GONE);
                holder.btnShareVideo.setVisibility(View.GONE);
                break;

            case 2:
                // While in status 2 the remove icon is hidden. Merge progress appears only when
                // merge info exists, with its bar set from the merge info's progress value.
                holder.imgRemoveVideo.setVisibility(View.GONE);

                if (mi != null) {
                    mi.getProgress();
                    holder.progressMerge.setVisibility(View.VISIBLE);
                    holder.progressMerge.setProgress(mi.getProgress());
                }
                holder.btnShareVideo.setVisibility(View.GONE);
                break;

            // Statuses 4, 7 and 14 offer the upload button.
            case 4:
            case 7:
            case 14:
                holder.btnUpload.setVisibility(View.VISIBLE);
                holder.progressMerge.setVisibility(View.GONE);
                holder.progressUpload.setVisibility(View.GONE);
                holder.btnShareVideo.setVisibility(View.GONE);

                break;

            case 5:
            case 15:
                // Statuses 5 and 15 hide the remove icon and, when merge info exists, show the
                // upload bar using the merge info's progress value.
                holder.imgRemoveVideo.setVisibility(View.GONE);

                if (mi != null) {
                    holder.progressUpload.setVisibility(View.VISIBLE);
                    holder.progressUpload.setProgress(mi.getProgress());
                }
                holder.btnShareVideo.setVisibility(View.GONE);

                break;

            case 6:
                // For header ids 4 and 1 the resend button stays hidden. Otherwise it is shown
                // with this status's label.
                if (tvIdCheckValue == 4 || tvIdCheckValue == 1) {

                } else {
                    holder.btnResendEmail.setText(2131951719);
                    holder.btnResendEmail.setVisibility(View.VISIBLE);
                    holder.progressMerge.setVisibility(View.GONE);

                }
                holder.progressUpload.setVisibility(View.GONE);
                // Share appears only when the merge info has a non-empty video path.
                if (isVideoFileAvailable) holder.btnShareVideo.setVisibility(View.VISIBLE);
                break;

            case 8:
            case 11:
            case 13:
                // The same button carries a different label for status 6. The label is set on
                // every bind because a reused holder may still show the other one.
                holder.btnResendEmail.setText(2131951714);
                holder.btnResendEmail.setVisibility(View.VISIBLE);
                holder.progressMerge.setVisibility(View.GONE);
                holder.progressUpload.setVisibility(View.GONE);
                if (isVideoFileAvailable) holder.btnShareVideo.setVisibility(View.VISIBLE);
                break;

            case 9:
                // Statuses 9 and 12 add nothing to the base state, so the remove icon stays
                // visible.
                holder.btnMergeVideo.setVisibility(View.GONE);
                holder.progressMerge.setVisibility(View.GONE);
                holder.progressUpload.setVisibility(View.GONE);
                holder.btnShareVideo.setVisibility(View.GONE);
                break;

            case 12:
                holder.progressMerge.setVisibility(View.GONE);
                holder.progressUpload.setVisibility(View.GONE);
                holder.btnShareVideo.setVisibility(View.GONE);
                break;
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //===========================================================================================
    //
    // PUBLIC METHODS
    //
    //===========================================================================================

    public void replaceItems(ArrayList<VideoForm> newList) {
        // Copies the entries into the adapter's own list, so later changes to newList do not reach
        // it. notifyDataSetChanged rebinds every row.
        items.clear();
        items.addAll(newList);
        notifyDataSetChanged();
    }

    public void removeItem(VideoForm videoForm) {
        // indexOf matches by equals and returns the first occurrence, and a form that is not in
        // the list changes nothing. Removing by index and notifying that same index lets
        // RecyclerView animate only that row.
        int position = items.indexOf(videoForm);
        if (position > -1) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    //===========================================================================================
    //
    // HELPER/LISTENERS METHODS
    //
    //===========================================================================================

    public final void hideProgress(@NonNull ViewHolder holder) {
        holder.progressBar.setVisibility(View.GONE);
    }

    public final void showPlaceholder(@NonNull ViewHolder holder) {
        // Sets the placeholder as the background behind the preview image. The image view itself
        // is not cleared here.
        holder.layoutPreviewImage.setBackground(ContextCompat.getDrawable(context, 2131230847));
    }

    public final void showLoading(@NonNull ViewHolder holder) {
        // Switches to the loading background and shows the spinner, which stays until a Glide
        // callback hides it.
        holder.layoutPreviewImage.setBackground(ContextCompat.getDrawable(context, 2131230844));
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    public final void loadPreview(@NonNull ViewHolder holder, String srcThumb) {
        // An empty URL returns before showLoading, so the spinner is never shown without a request
        // behind it.
        if (TextUtils.isEmpty(srcThumb)) return;

        showLoading(holder);

        RequestBuilder dr = Glide.with(context)
                .load(srcThumb)
                .centerCrop();

        // Both callbacks return false, so Glide still puts the result or the error into the image
        // view. The callbacks only hide the spinner, and a failure also restores the placeholder
        // background.
        dr.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                hideProgress(holder);
                showPlaceholder(holder);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                hideProgress(holder);
                return false;
            }
        }).into(holder.imgMergedVideoPreview);
    }

    public final void handleItemClick(VideoForm videoForm, View view) {
        // Row taps pass the form to onItemClick.
        if (listener != null) listener.onItemClick(videoForm);
    }

    public final void handleRemoveClick(VideoForm videoForm, View view) {
        listener.onRemoveClick(videoForm);
    }

    public final void handleUploadClick(ViewHolder holder, VideoForm videoForm, View view) {
        // Hides the button at once so it cannot be tapped again before the row is rebound, then
        // passes the form on. Merge and resend work the same way.
        holder.btnUpload.setVisibility(View.GONE);
        listener.onUploadClick(videoForm);
    }

    public final void handleMergeClick(ViewHolder holder, VideoForm videoForm, View view) {
        holder.btnMergeVideo.setVisibility(View.GONE);
        listener.onMergeClick(videoForm);
    }

    public final void handleResendClick(ViewHolder holder, VideoForm videoForm, View view) {
        holder.btnResendEmail.setVisibility(View.GONE);
        listener.onResendClick(videoForm);
    }

    public final void handleShareClick(VideoForm videoForm, View view) {
        // Share leaves its button visible, so it can be tapped repeatedly.
        listener.onShareClick(videoForm);
    }

    //===========================================================================================
    //
    // INNER USED CLASS
    //
    //===========================================================================================

    public interface ItemActionListener {
        /**
         * Called by the handle methods, one per row action: row tap, upload, merge, remove icon,
         * resend and share.
         */
        void onItemClick(VideoForm videoForm);

        void onUploadClick(VideoForm videoForm);

        void onMergeClick(VideoForm videoForm);

        void onRemoveClick(VideoForm videoForm);

        void onResendClick(VideoForm videoForm);

        void onShareClick(VideoForm videoForm);

        // The list screen's own names for the row actions; its listener routes the calls above to
        // them (row click to onEdit, upload to onOpen, merge to onPost, remove to onDelete, resend
        // to onEmail, share to onLink).
        void onOpen(VideoForm videoForm);

        void onEdit(VideoForm videoForm);

        void onPost(VideoForm videoForm);

        void onDelete(VideoForm videoForm);

        void onEmail(VideoForm videoForm);

        void onLink(VideoForm videoForm);
    }

    /**
     * ButterKnife.bind fills the annotated fields by id through the generated binding class, and
     * unbind later clears them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_video_form_type)
        TextView tvVideoFormType;
        @BindView(R.id.tv_video_form_status)
        TextView tvVideoFormStatus;
        @BindView(R.id.tv_recipient_name)
        TextView tvRecipientName;
        @BindView(R.id.tv_recipient_address)
        TextView tvRecipientAddress;
        @BindView(R.id.tv_video_view_counter)
        TextView tvVideoViewCounter;
        @BindView(R.id.tv_video_merged_date)
        TextView tvVideoMergedDate;
        @BindView(R.id.img_merged_video_preview)
        ImageView imgMergedVideoPreview;
        @BindView(R.id.layout_preview_image)
        View layoutPreviewImage;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.btn_merge_video)
        Button btnMergeVideo;
        @BindView(R.id.btn_upload)
        Button btnUpload;
        @BindView(R.id.btn_resend_email)
        Button btnResendEmail;
        @BindView(R.id.btn_share_video)
        Button btnShareVideo;
        @BindView(R.id.img_remove_video)
        ImageView imgRemoveVideo;
        @BindView(R.id.progress_merge)
        ProgressBar progressMerge;
        @BindView(R.id.progress_upload)
        ProgressBar progressUpload;

        /**
         * Captured right after binding, before onBindViewHolder can change the status colour. It
         * therefore keeps the layout's original colours, which are restored for rows with no
         * status colour.
         */
        final ColorStateList defaultStatusColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultStatusColors = tvVideoFormStatus.getTextColors();
        }
    }
}
