/*
 * RecyclerView adapter for a reorderable list of PromoVideoItem rows, each showing its 1-based
 * position, its formatted duration and a Glide-loaded thumbnail. As ItemTouchCallback's
 * SwipeListener, it swaps entries in mItems on a drag and removes them on a swipe. Its view
 * holders implement SelectionListener: when a gesture ends, onItemClear fires the holder's
 * DragCallback, which reports the whole mItems list through ItemListener.onOrderChanged. Clicking
 * a row toggles the item's selected flag and reports the item through onItemChecked.
 */
package app.ui.thumbnail;

import app.promo.PromoVideoItem;

import util.TimeFormatter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import androidx.core.content.ContextCompat;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> implements ItemTouchCallback.SwipeListener {

    public interface OnDragStartListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public interface ItemListener {
        void onItemChecked(PromoVideoItem item);

        void onOrderChanged(ArrayList<PromoVideoItem> items);
    }

    /**
     * The adapter's own list, which setItems refills in place. onOrderChanged hands out this same
     * list object, so a listener that keeps it sees later moves and removals.
     */
    public ArrayList<PromoVideoItem> mItems = new ArrayList<>();
    public Context mContext;

    public OnDragStartListener dragStartListener;
    public ItemListener itemListener;

    //---PUBLIC

    public ThumbnailAdapter(Context context, OnDragStartListener dragStartListener, ItemListener itemListener) {
        this.dragStartListener = dragStartListener;
        this.itemListener = itemListener;
        this.mContext = context;
    }

    /**
     * Copies the elements rather than keeping the caller's list, then redraws every row. A null
     * argument makes addAll throw NullPointerException.
     */
    public void setItems(ArrayList<PromoVideoItem> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ThumbnailAdapter.ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_promo_video, parent, false);

        // onDragStarted does nothing. onDragCleared reports the current order whenever
        // ItemTouchCallback.clearView reaches the holder, even if no move happened.
        ThumbnailAdapter.ThumbnailViewHolder thumbnailViewHolder = new ThumbnailAdapter.ThumbnailViewHolder(v, new ThumbnailAdapter.ThumbnailViewHolder.DragCallback() {
            @Override
            public void onDragStarted() {
            }

            @Override
            public void onDragCleared() {
                if (itemListener != null) {
                    itemListener.onOrderChanged(mItems);
                }
            }
        });
        return thumbnailViewHolder;
    }

    @Override
    public void onBindViewHolder(ThumbnailAdapter.ThumbnailViewHolder holder, int position) {
        // The item is looked up by the holder's adapter position, while the label uses the bound
        // position, so position 0 shows "1".
        final int itemPosition = holder.getAdapterPosition();
        final PromoVideoItem item = mItems.get(itemPosition);
        holder.numberText.setText(String.valueOf(position + 1));
        holder.infoText.setText(TimeFormatter.format(item.getDuration()));

        //---Define a drag callback
        holder.container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A press starts the drag at once, without waiting for the long press that
                // ItemTouchCallback also enables. Returning false leaves the event to the click
                // listener and the view's own handling.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dragStartListener.onStartDrag(holder);
                }

                return false;
            }
        });

        //---Indicates a selected item
        holder.container.setBackground(ContextCompat.getDrawable(App.getContext(), item.isSelected() ? R.drawable.cell_selected : R.drawable.cell_normal));

        // Each bind clears the green marker. Only a click that selects the item, or onItemSelected
        // during a gesture, sets it again.
        holder.selectionView.setBackground(null);

        //---Item click
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag on the item captured at bind time, then updates both backgrounds
                // to match before reporting the item.
                item.setSelected(!item.isSelected());
                holder.container.setBackground(ContextCompat.getDrawable(App.getContext(), item.isSelected() ? R.drawable.cell_selected : R.drawable.cell_normal));
                holder.selectionView.setBackground(item.isSelected() ? ContextCompat.getDrawable(App.Companion.getInstance(), R.drawable.green_image_bg) : null);
                if (itemListener != null) {
                    itemListener.onItemChecked(item);
                }
            }
        });

        //---Loading thumbnail
        loadThumbnail(holder, item.getThumbnailUrl());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public final void showProgress(@NonNull ThumbnailViewHolder holder) {
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    public final void hideProgress(@NonNull ThumbnailViewHolder holder) {
        holder.progressBar.setVisibility(android.view.View.GONE);
    }

    public final void loadThumbnail(@NonNull final ThumbnailViewHolder holder, String url) {

        // A null or empty url starts no request and leaves the image view and progress bar
        // untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Both listener callbacks hide the spinner, so it clears on success and on failure.
        // Returning false from them lets Glide still set the image or error on the target.
        showProgress(holder);

        ((RequestBuilder) Glide.with(mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        hideProgress(holder);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideProgress(holder);
                        return false;
                    }
                })
                .into(holder.thumbnailView);
    }

    //---ItemTouchCallback.SwipeListener
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The swap and the notify use the same two positions. Moving 1 to 2 on [A, B, C] gives [A,
        // C, B] and tells the view that the row at 1 now sits at 2.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // The payload keeps each row's own holder (no change animation swaps it), so the dragged
        // row stays under the finger while both rows are rebound with their new numbers.
        notifyItemChanged(toPosition, Boolean.TRUE);
        notifyItemChanged(fromPosition, Boolean.TRUE);
        return true;
    }

    @Override
    public void onItemSwipe(int position) {
        // The item is removed before notifying, so getItemCount already reflects the new size. A
        // position outside the list throws IndexOutOfBoundsException.
        mItems.remove(position);
        notifyItemRemoved(position);
    }


    //---ThumbnailViewHolder

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder implements ItemTouchCallback.SelectionListener {
        public RelativeLayout container;
        public TextView numberText;
        public TextView infoText;
        public ImageView thumbnailView;
        public View selectionView;
        public ProgressBar progressBar;
        public DragCallback dragListener;


        public ThumbnailViewHolder(View itemView, DragCallback dragCallback) {
            super(itemView);
            // Views are found by id in list_item_promo_video. If a view at one of these ids has
            // another type, the cast throws ClassCastException.
            container = (RelativeLayout) itemView.findViewById(R.id.thumbnailLayout);
            numberText = (TextView) itemView.findViewById(R.id.promonumberText);
            infoText = (TextView) itemView.findViewById(R.id.promovideoInfoText);
            thumbnailView = (ImageView) itemView.findViewById(R.id.promothumbailImageView);
            selectionView = itemView.findViewById(R.id.selectView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.promolistItemProgressBar);
            dragListener = dragCallback;
        }

        @Override
        public void onItemSelected() {
            selectionView.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.green_image_bg));
            // Raising translationZ draws the picked row above its neighbours while it is dragged
            // or swiped, and onItemClear sets it back to 0.
            container.setTranslationZ(50);
            if (dragListener != null) {
                dragListener.onDragStarted();
            }
        }

        @Override
        public void onItemClear() {
            selectionView.setBackground(null);
            container.setTranslationZ(0);
            // This callback triggers ItemListener.onOrderChanged through the adapter, so the order
            // is reported after the marker and elevation are reset.
            if (dragListener != null) {
                dragListener.onDragCleared();
            }
        }

        public interface DragCallback {
            void onDragCleared();

            void onDragStarted();
        }
    }
}
