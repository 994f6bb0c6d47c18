/*
 * Shows a grid of file paths supplied by a picker presenter, with an empty-state label when there
 * are none. The presenter is created in initPresenter, asked to load again in every onStart, and
 * answers through showVideos. Tapping a cell hands that cell's path to the presenter's
 * selectVideo. Views are bound in initViews and unbound in onDestroy, and onViewCreated sets the
 * host's title and back icon when the host is an ActionBarHost.
 */
package com.melrerix.videosuite.ui.mediagallery.view;

import lorlatra.VideoPickerContract;
import lorlatra.VideoPickerPresenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base2.ActionBarHost;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.customviews.GridRecyclerView;
import com.melrerix.videosuite.ui.mediagallery.adapter.PhotoGalleryAdapter;

import java.util.ArrayList;

import base.BaseFragment;

public class PhotoGalleryFragment extends BaseFragment implements VideoPickerContract.View2{
    /**
     * Holds the view bindings made in initViews; they are released in onDestroy.
     */
    public Unbinder unbinder;
    @BindView(R.id.grid_photos) GridRecyclerView mGridPhotos;
    @BindView(R.id.tv_list_empty) TextView mTvListEmpty;
    public PhotoGalleryAdapter adapter;
    public VideoPickerContract.Presenter presenter;
    public static PhotoGalleryFragment newInstance() {
        Bundle args = new Bundle();
        PhotoGalleryFragment fragment = new PhotoGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_gallery;
    }
    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view when it is built, so its results arrive
        // in showVideos.
        presenter = new VideoPickerPresenter(this);
    }
    @Override
    public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, rootView);
        setupGrid();
        return rootView;
    }
    public final void setupGrid() {
        mGridPhotos.setHasFixedSize(true);
        // Spacing is resolved through the activity's base context, so the fragment must be
        // attached when this runs.
        mGridPhotos.addItemDecoration(new GridRecyclerView.SpacingItemDecoration(getActivity().getBaseContext(), R.dimen.grid_item_spacing));
        adapter = new PhotoGalleryAdapter(getContext(), new PhotoGalleryAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(String path) {
                // A tap does not change the grid here; the path goes straight to the presenter.
                presenter.selectVideo(path);
            }
        });
        mGridPhotos.setAdapter(adapter);
    }
    @Override
    public void showVideos(ArrayList<String> videos) {
        // The adapter is refreshed before the view checks, so its data stays current even if the
        // bound views have already been cleared.
        if (adapter != null) {
            adapter.replaceAll(videos);
        }
        if (mGridPhotos == null || mTvListEmpty == null) return;
        // Example: an empty list hides the grid and shows the label; one or more paths do the
        // reverse.
        if (videos.size() == 0) {
            mGridPhotos.setVisibility(View.GONE);
            mTvListEmpty.setVisibility(View.VISIBLE);
        } else {
            mGridPhotos.setVisibility(View.VISIBLE);
            mTvListEmpty.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroy() {
        // Clears the bound views before the base teardown; a second unbind on the same binding
        // throws.
        unbinder.unbind();
        super.onDestroy();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Loading is requested again each time the fragment starts, not only once at creation.
        presenter.loadVideos();
    }
    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        Context ctx = getActivity();
        if (ctx instanceof ActionBarHost) {
            ((ActionBarHost)ctx).setTitle3(ctx.getResources().getString(R.string.cave_title_photos_label));
            ((ActionBarHost)ctx).setHomeIndicator(R.drawable.ic_arrow_back_white_24dp);
        }
    }
}
