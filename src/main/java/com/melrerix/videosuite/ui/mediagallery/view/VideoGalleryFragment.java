/*
 * Shows a grid of video files with selection through a contextual action mode, and passes the
 * chosen paths to an export presenter when the done action is pressed. The presenter is attached
 * in onStart and detached in onStop. It pushes updates through showExportStarted, showExportedFile
 * and the progress callbacks, which are relayed to the host activity. Tapping a cell calls
 * toggleItem, which opens the action mode on the first tap, flips that cell and retitles the mode
 * with the count. When the count falls to zero the mode is finished, which clears the selection.
 */
package com.melrerix.videosuite.ui.mediagallery.view;

import lorlatra.ExportContract;
import lorlatra.ExportPresenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base2.ActionBarHost;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.customviews.GridRecyclerView;
import com.melrerix.videosuite.ui.mediagallery.adapter.VideoGalleryAdapter;

import java.io.File;

import base.BaseFragment;

public class VideoGalleryFragment extends BaseFragment implements ExportContract.View2 {
    /**
     * The argument is stored as a byte: 1 for single selection and 0 otherwise.
     */
    public static final String KEY_SINGLE_SELECTION = "key.single.selection";
    public Unbinder unbinder;
    @BindView(R.id.grid_videos)
    GridRecyclerView mGridVideos;
    @BindView(R.id.tv_list_empty)
    TextView mTvListEmpty;
    public VideoGalleryAdapter adapter;
    public ExportContract.Presenter presenter;
    /**
     * Non-null only while the contextual action mode is open; onDestroyActionMode resets it.
     */
    public ActionMode actionMode;
    public boolean singleSelection;
    public static VideoGalleryFragment newInstance(boolean singleSelection) {
        Bundle args = new Bundle();
        args.putByte(KEY_SINGLE_SELECTION, (byte) (singleSelection ? 1 : 0));
        VideoGalleryFragment fragment = new VideoGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_gallery;
    }
    @Override
    public void initPresenter() {
        presenter = new ExportPresenter();
    }
    @Override
    public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
        // getArguments must not be null, which holds when the fragment is built through
        // newInstance; a missing key reads as 0, which turns single selection off.
        singleSelection = getArguments().getByte(KEY_SINGLE_SELECTION) == 1;
        unbinder = ButterKnife.bind(this, rootView);
        setupGrid();
        return rootView;
    }
    private void setupGrid() {
        mGridVideos.setHasFixedSize(true);
        mGridVideos.addItemDecoration(new GridRecyclerView.SpacingItemDecoration(getActivity().getBaseContext(), R.dimen.grid_item_spacing));
        // singleSelection must already be set here, because the adapter takes it when it is
        // constructed.
        adapter = new VideoGalleryAdapter(getContext(), singleSelection, i -> toggleItem(i));
        mGridVideos.setAdapter(adapter);
    }
    public final void toggleItem(int position) {
        // The mode must exist before updateActionModeTitle runs, because that method uses it
        // without a null check.
        if (actionMode == null) {
            actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
        }
        adapter.toggleSelection(position);
        updateActionModeTitle();
    }
    public final void updateActionModeTitle() {
        int selectedCount = adapter.getSelectedCount();
        // Example: selecting cells 2 and 5 sets the title to "2"; deselecting both brings the
        // count to 0 and finishes the mode.
        if (selectedCount > 0) {
            actionMode.setTitle(String.valueOf(selectedCount));
        } else {
            // Finishing triggers onDestroyActionMode, which nulls actionMode so that the next tap
            // starts a fresh mode.
            actionMode.finish();
        }
    }
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_action, menu);
            return true;
        }
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_done:
                    // The action mode is not closed here; only the selected paths are handed to
                    // the presenter.
                    presenter.finishWithResults(adapter.getSelectedPaths());
                    return true;
                default:
                    return false;
            }
        }
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            if (getActivity() instanceof ActionBarHost) {
                ((ActionBarHost) getActivity()).setToolbarColor(R.color.blueDark);
            }
            // Returning false tells the framework that the menu was not changed; only the toolbar
            // color is set here.
            return false;
        }
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            // Clearing the selection here covers both the zero-count finish and the user closing
            // the mode.
            adapter.clearSelection();
        }
    };
    @Override
    public void showProgress() {
        Activity activity = getActivity();
        // Progress is forwarded only when the host implements ProgressView, as
        // MediaGalleryActivity does; otherwise the call is ignored.
        if (activity instanceof ProgressView) {
            ((ProgressView) activity).showProgress();
        }
    }
    @Override
    public void hideProgress() {
        Activity activity = getActivity();
        if (activity instanceof ProgressView) {
            ((ProgressView) activity).hideProgress();
        }
    }
    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Attaching on start and detaching on stop limits presenter callbacks to the period while
        // the fragment is started.
        presenter.attachView(this);
    }
    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }
    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        Context ctx = getActivity();
        if (ctx instanceof ActionBarHost) {
            ((ActionBarHost)ctx).setTitle3(ctx.getResources().getString(R.string.cave_title_videos_label));
            ((ActionBarHost)ctx).setHomeIndicator(R.drawable.ic_arrow_back_white_24dp);
        }
    }
    @Override
    public void showExportStarted() {
        if (adapter != null) {
            // A new export empties the grid and shows the empty label until the first file is
            // reported.
            adapter.clearItems();
        }
        mGridVideos.setVisibility(View.GONE);
        mTvListEmpty.setVisibility(View.VISIBLE);
    }
    @Override
    public void showExportedFile(File file) {
        if (adapter != null) {
            adapter.addFileIfAbsent(file);
        }
        // The grid is shown after every reported file, replacing the empty label set at export
        // start.
        mGridVideos.setVisibility(View.VISIBLE);
        mTvListEmpty.setVisibility(View.GONE);
    }
}
