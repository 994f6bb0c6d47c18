/*
 * Shows the video maker's selected clips as a horizontal list of thumbnails that can be reordered
 * by dragging, and sends the user's actions to the presenter made in initPresenter. The presenter
 * answers through the FileHost methods. onSelectionChanged reads the selected files, switches
 * between the list and the add placeholder, and posts a sticky PlaylistChangedEvent. File choices
 * and cancellations arrive as sticky EventBus events, each removed once handled. The fragment
 * subscribes only between onStart and onStop. The static activeTouchHelper is shared by all
 * instances, so thumbnail holders can start a drag without holding a fragment reference.
 */
package com.melrerix.videosuite.ui.videomaker.view.fragment;

import app.media.TextDialogBuilder;

import app.contracts.FileContracts;
import app.contracts.VideoListPresenter;

import app.permission2.PermissionHelper;

import app.ui.thumbnail.ItemTouchCallback;
import app.ui.thumbnail.ThumbnailAdapter;

import base.BaseFragment;

import app.promo.PromoVideoItem;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.melrerix.videosuite.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.BackPressedEvent;
import events.ClipsSelectedEvent;
import events.DismissRecordingEvent;
import events.PathSelectedEvent;
import events.PlaylistChangedEvent;

/**
 * Video builder fragment - Playlist page.
 */
public class VideoMakerPlaylistFragment extends BaseFragment implements FileContracts.FileHost {

    /**
     * Placeholder shown only while the playlist is empty; filled in by the generated binding in
     * ButterKnife.bind.
     */
    @BindView(R.id.img_playlist_add)
    ImageView mImgPlaylistAdd;

    @BindView(R.id.tv_trash_counter)
    TextView mTvTrashCounter;

    @BindView(R.id.img_trash)
    ImageView mImgTrash;

    @BindView(R.id.layout_playlist)
    View mLayoutPlaylist;

    /**
     * Stays null when the layout has no recycler_view; adapter, layoutManager and mTouchHelper
     * then also stay null, and the later null checks skip the list work.
     */
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public FileContracts.SelectionListener presenter;
    public Unbinder unbinder;
    public TextDialogBuilder progressDialog;
    public ThumbnailAdapter adapter;
    /**
     * This instance's own helper, kept so onDestroy can detach it and clear the static field only
     * if it still points here.
     */
    private ItemTouchHelper mTouchHelper;

    /**
     * Touch helper of the playlist shown last; startDrag hands drags to it.
     */
    public static ItemTouchHelper activeTouchHelper;

    /**
     * Starts dragging the holder's item in the playlist shown last. Does nothing before a playlist
     * is shown.
     */
    public static void startDrag(RecyclerView.ViewHolder holder) {
        if (activeTouchHelper != null) {
            activeTouchHelper.startDrag(holder);
        }
    }

    /**
     * Gets an empty arguments Bundle; nothing is read back from it.
     */
    public static VideoMakerPlaylistFragment newInstance() {
        Bundle args = new Bundle();
        VideoMakerPlaylistFragment fragment = new VideoMakerPlaylistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493010;
    }

    @Override
    public void initPresenter() {
        presenter = new VideoListPresenter(this);
    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        // Must run before setupPlaylist, which reads mImgTrash from the binding.
        unbinder = ButterKnife.bind(this, view);

        setupPlaylist(view);

        return view;
    }

    public final void setupPlaylist(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            return;
        }

        // The first listener does nothing. A checked item is removed through the presenter, and a
        // reordered list is handed back as the newly loaded file list.
        adapter = new ThumbnailAdapter(getActivity(), viewHolder -> {
        }, new ThumbnailAdapter.ItemListener() {
            @Override
            public void onItemChecked(PromoVideoItem item) {
                presenter.onFileRemoved(item);
            }

            @Override
            public void onOrderChanged(ArrayList<PromoVideoItem> itemArrayList) {
                presenter.onFilesLoaded(itemArrayList);
            }
        });
        recyclerView.setAdapter(adapter);
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        // The newest playlist always wins the static slot, so startDrag targets the list shown
        // last.
        activeTouchHelper = touchHelper;
        mTouchHelper = touchHelper;

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // Clear the playlist
        if (mImgTrash != null) {
            // Replaces the debouncing click listener the binding set on img_trash, so trash clicks
            // reach onTrashClick directly; both paths end in presenter.onClear().
            mImgTrash.setOnClickListener(this::onTrashClick);
        }
    }

    public final void onTrashClick(final View v) {
        presenter.onClear();
    }

    /**
     * Answers from the presenter's isAllSelected state; the fragment keeps no item count of its
     * own.
     */
    public boolean hasPlaylistItems() {
        return presenter.isAllSelected();
    }

    @Override
    public void setTrashCounter(int count) {
        // Zero or a negative count disables the trash button. For example, a count of 3 enables it
        // and shows the text "3".
        boolean hasItems = count > 0;
        if (mImgTrash != null) {
            mImgTrash.setEnabled(hasItems);
        }

        if (mTvTrashCounter != null) {
            mTvTrashCounter.setText(String.valueOf(count));
        }
    }

    @Override
    public FragmentManager getFragmentManager2() {
        return getFragmentManager();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        }
    }

    @Override
    public void showProgress() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // A new dialog replaces the reference each time, so hideProgress dismisses only the most
        // recent one.
        progressDialog = new TextDialogBuilder(activity, 2132017163);

        progressDialog.show();
    }

    @Override
    public void onSelectionChanged() {
        ArrayList<PromoVideoItem> videoItemArrayList = presenter.getSelectedFiles();

        // Update the playlist adapter
        if (null != adapter) {
            adapter.setItems(videoItemArrayList);
        }

        if (recyclerView != null) {
            // A null or empty list hides the thumbnails, shows the add placeholder and makes a tap
            // on the whole playlist area call onSelectAll. mImgPlaylistAdd and mLayoutPlaylist are
            // used unchecked, so this needs the views to be bound.
            if (null != videoItemArrayList && videoItemArrayList.size() != 0) {
                recyclerView.setVisibility(View.VISIBLE);
                mImgPlaylistAdd.setVisibility(View.GONE);

                // Remove the listener
                mLayoutPlaylist.setOnClickListener(null);

                // With 5 items this scrolls to position 4, so the newest clip is visible.
                if (layoutManager != null) {
                    // Scroll to the end of the list
                    layoutManager.scrollToPosition(videoItemArrayList.size() - 1);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                mImgPlaylistAdd.setVisibility(View.VISIBLE);

                // Add the listener
                mLayoutPlaylist.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onSelectAll();
                    }
                });
            }
        }

        // Notify that the playlist of videos has been changed.
        final PlaylistChangedEvent event = new PlaylistChangedEvent(videoItemArrayList);
        // Sticky, so a subscriber that registers later still receives the latest playlist,
        // including an empty or null one.
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void showError(String msg) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Reuses the progress dialog field, so hideProgress also dismisses an error dialog. An
        // empty message keeps the dialog's default title.
        progressDialog = new TextDialogBuilder(activity, 2132017163);
        if (!TextUtils.isEmpty(msg)) {
            progressDialog.setTitle(msg);
        }
        progressDialog.show();
    }

    @OnClick(R.id.img_trash)
    public void onClick(ImageButton imageButtonRemove) {
        // Wired by the generated binding to img_trash clicks, with the view cast to ImageButton.
        presenter.onClear();
    }

    @Override
    public void onDestroy() {
        // Unbinding clears the bound views; the binding throws if it is called twice.
        unbinder.unbind();
        if (mTouchHelper != null) {
            mTouchHelper.attachToRecyclerView(null);
            // Cleared only if no newer playlist has taken the static slot since, so that
            // playlist's drags keep working.
            if (activeTouchHelper == mTouchHelper) {
                activeTouchHelper = null;
            }
            mTouchHelper = null;
        }
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DismissRecordingEvent event) {
        if (event != null) {
            // Removed so the event is not delivered again on the next registration in onStart.
            EventBus.getDefault().removeStickyEvent(event);
        }
        presenter.onCancelled();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            // Every entry must be granted. An empty array, which is what a cancelled request
            // gives, leaves the flag false and shows the rationale dialog, as does [GRANTED,
            // DENIED].
            case 1001: {
                // If request is cancelled, the result arrays are empty.
                boolean permissionsAllGranted = false;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        permissionsAllGranted = true;
                    } else {
                        permissionsAllGranted = false;
                        break;
                    }
                }

                if (!permissionsAllGranted) {
                    PermissionHelper.showRationaleDialog(getActivity(), 2131952114, 2132017163);
                }
            }
            break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers any pending sticky selections before presenter.onRefresh() runs.
        EventBus.getDefault().register(this);
        presenter.onRefresh();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEvent(BackPressedEvent event) {
        // No thread mode is given, so this runs on the posting thread.
        getActivity().onBackPressed();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ClipsSelectedEvent event) {
        if (event != null) {
            // The paths are read before the sticky event is removed, then handed to the presenter.
            ArrayList<String> paths = event.paths;
            EventBus.getDefault().removeStickyEvent(event);
            presenter.onPathsSelected(paths);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PathSelectedEvent event) {
        if (event != null) {
            String path = event.path;
            EventBus.getDefault().removeStickyEvent(event);
            presenter.onFileSelected(path);
        }
    }
}
