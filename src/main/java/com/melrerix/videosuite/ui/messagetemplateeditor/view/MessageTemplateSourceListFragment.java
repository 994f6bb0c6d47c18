/*
 * Lists the items supplied by an ItemListContract presenter in a ListView and passes the item the
 * user taps to the presenter's saveItem. The list is built in initViews right after ButterKnife
 * binds mListView, so the presenter must already exist when the view is created, and getItems is
 * read at that moment. onDestroy unbinds, which clears mListView.
 */
package com.melrerix.videosuite.ui.messagetemplateeditor.view;

import app.ui.adapter.TrackListAdapter;
import items.ItemModel;

import mvp.ItemListContract;
import mvp.ItemListPresenterImpl;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrerix.videosuite.R;

import java.util.ArrayList;

import base.BaseFragment;

public class MessageTemplateSourceListFragment extends BaseFragment implements ItemListContract.ItemListView {

    public ItemListContract.ItemListPresenter presenter;
    public Unbinder unbinder;

    @BindView(android.R.id.list)
    ListView mListView;

    public static MessageTemplateSourceListFragment newInstance() {

        Bundle args = new Bundle();

        MessageTemplateSourceListFragment fragment = new MessageTemplateSourceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_template_source_list;
    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        setupList();

        return view;
    }

    /**
     * Static accessor that the row click listener uses to reach the presenter of the given
     * fragment instance.
     */
    public static ItemListContract.ItemListPresenter getPresenter(MessageTemplateSourceListFragment fragment){
        return fragment.presenter;
    }

    public final void setupList() {
        ArrayList<ItemModel> tracks = presenter.getItems();

        TrackListAdapter adapter = new TrackListAdapter(getActivity(), tracks, new TrackListAdapter.TrackClickListener() {
            @Override
            public void onItemClick(ItemModel item) {
                // The presenter field is read when the row is clicked, not when the listener is
                // built, so it refers to whatever presenter the fragment holds at that time.
                getPresenter(MessageTemplateSourceListFragment.this).saveItem(item);
            }

        });

        // mListView must already be bound here; initViews calls setupList only after
        // ButterKnife.bind.
        mListView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        presenter = new ItemListPresenterImpl(this);
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.list_screen_title_templates_file;
    }

    @Override
    public int getNavigationIconResId() {
        return R.drawable.ic_toolbar_back_24dp;
    }
}
