/*
 * Shows the presenter's video forms in a RecyclerView, switching to an empty-state layout when
 * there are none, and acts as the view for a SignInPresenter. Views are bound by ButterKnife in
 * initViews, after which the adapter is created with a listener that turns each item action into a
 * presenter call keyed by the form or its id. The list is rebuilt from mPresenter.getVideoForms()
 * on VideoListRefreshEvent, on orientation changes and whenever the presenter calls refreshList,
 * while removeItem drops single entries. The presenter can also ask it to share plain text through
 * a chooser.
 */
package com.melrerix.videosuite.ui.videoformslist.view;

import app.video.form.VideoForm;

import base.BaseFragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.videoformslist.adapter.VideoFormsListAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import videos.VideoListRefreshEvent;

import signin.SignInContract;
import signin.SignInPresenter;

public class VideoFormsListFragment extends BaseFragment implements SignInContract.View2 {
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    public Unbinder mUnbinder;
    public SignInContract.Presenter mPresenter;

    @BindView(R.id.layout_empty_list)
    View mLayoutEmptyList;

    @BindView(R.id.rvMergedVideoList)
    RecyclerView mRvMergedVideoList;

    /**
     * Null until initViews runs initRecyclerView, which is why removeItem and refreshList check
     * it.
     */
    public VideoFormsListAdapter adapter;

    public static VideoFormsListFragment newInstance() {
        // The bundle is empty and initArguments ignores it.
        Bundle args = new Bundle();

        VideoFormsListFragment fragment = new VideoFormsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_video_generator;
    }

    @Override
    public int getNavigationIconResId() {
        return R.drawable.ic_screen_rec;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_forms;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_video_generator;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SignInPresenter(this);
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    /**
     * Init content
     *
     * @param contentView View
     */
    @Override
    public View initViews(View contentView, @Nullable Bundle savedInstanceState) {
        // Binding must come first: initRecyclerView uses mRvMergedVideoList, which is null until
        // bound.
        mUnbinder = ButterKnife.bind(this, contentView);

        initRecyclerView();

        return contentView;
    }

    @Override
    public void initArguments(@Nullable Bundle args) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the presenter; unlike the activity there is no fallback to the
        // superclass.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Bundle getInitialState() {
        return null;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getFragmentManager();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * The adapter listener calls this on each action, so it reads the presenter held at that
     * moment rather than one captured at construction.
     */
    public static SignInContract.Presenter getPresenter(VideoFormsListFragment fragment) {
        return fragment.mPresenter;
    }

    private void initRecyclerView() {
        // Each action method calls the presenter: open, post, email and link pass only the form
        // id, while edit and delete pass the whole form.
        adapter = new VideoFormsListAdapter(getHostActivity(), new VideoFormsListAdapter.ItemActionListener() {
            @Override
            public void onOpen(VideoForm data) {
                getPresenter(VideoFormsListFragment.this).openVideo(data.getId() );
            }

            @Override
            public void onEdit(VideoForm data) {
                getPresenter(VideoFormsListFragment.this).editVideoForm(data );
            }

            @Override
            public void onPost(VideoForm data) {
                getPresenter(VideoFormsListFragment.this).postVideo(data.getId() );
            }

            @Override
            public void onDelete(VideoForm data) {
                getPresenter(VideoFormsListFragment.this).deleteVideoForm(data );
            }

            @Override
            public void onEmail(VideoForm data) {
                getPresenter(VideoFormsListFragment.this).emailVideo(data.getId() );
            }

            @Override
            public void onLink(VideoForm data) {
                getPresenter(VideoFormsListFragment.this).shareLink(data.getId() );
            }

            // The click callbacks reuse the action methods: item click edits, upload opens, merge
            // posts, remove deletes, resend emails and share shares the link.
            @Override
            public void onItemClick(VideoForm videoForm) {
                onEdit(videoForm);
            }

            @Override
            public void onUploadClick(VideoForm videoForm) {
                onOpen(videoForm);
            }

            @Override
            public void onMergeClick(VideoForm videoForm) {
                onPost(videoForm);
            }

            @Override
            public void onRemoveClick(VideoForm videoForm) {
                onDelete(videoForm);
            }

            @Override
            public void onResendClick(VideoForm videoForm) {
                onEmail(videoForm);
            }

            @Override
            public void onShareClick(VideoForm videoForm) {
                onLink(videoForm);
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        mRvMergedVideoList.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // New and removed rows animate over 200 ms each.
        itemAnimator.setAddDuration(200);
        itemAnimator.setRemoveDuration(200);
        mRvMergedVideoList.setItemAnimator(itemAnimator);
        mRvMergedVideoList.setAdapter(adapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only landscape and portrait trigger a reload, so ORIENTATION_UNDEFINED does not; the
        // list is reloaded without scrolling.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            refreshList(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, which is why refreshList checks them before
        // use.
        mUnbinder.unbind();
    }

    @OnClick(R.id.layout_empty_list)
    public void onClick(View view) {


    }

    @Subscribe
    public void onEvent(VideoListRefreshEvent event) {
        refreshList(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is resumed before registering for refresh events and released before
        // unregistering in onStop.
        mPresenter.onResume();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        mPresenter.onDestroy();

        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Override
    public void removeItem(VideoForm form) {
        // When the last row goes, the list is hidden and the empty layout shown; the reverse
        // happens only in refreshList.
        if (adapter != null) {
            adapter.removeItem(form);

            if (adapter.getItemCount() == 0) {
                mRvMergedVideoList.setVisibility(View.GONE);
                mLayoutEmptyList.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void refreshList(boolean scrollToEnd) {
        // Always reloads the full list from the presenter and replaces the adapter contents as a
        // whole.
        ArrayList<VideoForm> videoEntities = mPresenter.getVideoForms();

        if (adapter != null) {
            adapter.replaceItems(videoEntities);
        }

        // The views are null before binding and after onDestroyView, so the visibility changes are
        // skipped then.
        if (mLayoutEmptyList != null && mRvMergedVideoList != null) {

            if (videoEntities.size() == 0) {
                mRvMergedVideoList.setVisibility(View.GONE);
                mLayoutEmptyList.setVisibility(View.VISIBLE);
            } else {
                mLayoutEmptyList.setVisibility(View.GONE);
                mRvMergedVideoList.setVisibility(View.VISIBLE);

                // With five forms the list scrolls to position 4, the last row.
                if (scrollToEnd)
                    mRvMergedVideoList.scrollToPosition(videoEntities.size() - 1);
            }
        }
    }

    @Override
    public void shareText(String text) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");
        // Wraps an ACTION_SEND intent of type text/plain in a chooser titled by
        // R.string.title_share, so the user picks the receiving app each time.
        startActivity(Intent.createChooser(intent, getString(R.string.title_share)));
    }
}
