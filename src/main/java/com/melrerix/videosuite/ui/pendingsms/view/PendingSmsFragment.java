/*
 * Lists VideoForm items in a RecyclerView and passes a tapped item to the presenter's shareItem. A
 * SharePresenter is created in initPresenter, attached in onStart and detached in onStop, so it
 * holds this view only between those calls and can feed it through showItems. Views are bound in
 * initViews and unbound in onDestroy.
 */
package com.melrerix.videosuite.ui.pendingsms.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.model2.VideoForm;
import app.share.SharePresenter;
import app.share.SharingContract;
import base.BaseFragment;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.pendingsms.adapter.PendingSmsListAdapter;

import java.util.ArrayList;

public class PendingSmsFragment extends BaseFragment implements SharingContract.View2 {

    @BindView(R.id.rv_sms_list)
    RecyclerView mRvSmsList;

    @BindView(R.id.tv_list_empty)
    TextView mTvListEmpty;

    public SharingContract.Presenter presenter;
    public Unbinder binding;
    public PendingSmsListAdapter adapter;

    /**
     * The arguments bundle is empty but is still set, so getArguments returns a non-null bundle
     * for fragments made here.
     */
    public static PendingSmsFragment newInstance() {
        Bundle args = new Bundle();
        PendingSmsFragment fragment = new PendingSmsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleResId() {
        return 2131951659;
    }

    @Override
    public int getNavigationIconResId() {
        return 2131230976;
    }

    @Override
    public int getLayoutId() {
        return 2131492992;
    }

    @Override
    public void initPresenter() {
        presenter = new SharePresenter();
    }

    @Override
    public View initViews(View rootView, @Nullable Bundle savedInstanceState) {
        binding = ButterKnife.bind(this, rootView);

        setupRecyclerView();

        return rootView;
    }

    /**
     * The adapter uses the host activity as context and routes each tapped VideoForm to
     * onSmsSelected. It is kept in a field so that showItems can fill it later.
     */
    private void setupRecyclerView() {
        adapter = new PendingSmsListAdapter(getHostActivity(), new PendingSmsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoForm videoForm) {
                onSmsSelected(videoForm);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        mRvSmsList.setLayoutManager(layoutManager);
        mRvSmsList.setAdapter(adapter);

    }

    @Override
    public void showItems(ArrayList<VideoForm> items) {
        // A call that arrives before initViews has built the adapter is dropped, not queued, so
        // those items do not appear until showItems is called again.
        if (adapter==null)
            return;

        adapter.setItems(items);

        // An empty list hides the RecyclerView and shows the empty-state text, and a non-empty
        // list does the reverse, so exactly one of them is visible. items must be non-null because
        // isEmpty is called on it.
        mRvSmsList.setVisibility(items.isEmpty()?
                View.GONE :
                View.VISIBLE);

        mTvListEmpty.setVisibility(items.isEmpty() ?
                View.VISIBLE :
                View.GONE);
    }

    @Override
    public void onDestroy() {
        // binding is still null if initViews never ran, so the guard skips unbind in that case.
        if (binding != null) {
            binding.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching after super.onStart pairs with detachView before super.onStop. The presenter
        // must already exist from initPresenter, or this call throws.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    private void onSmsSelected(VideoForm item) {
        presenter.shareItem(item);
    }
}
