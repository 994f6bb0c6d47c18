/*
 * Shows the template types supplied by a TypeListContract presenter in a ListView and sends the
 * type the user picks to the presenter's saveType. setupList runs inside initViews right after
 * binding, so presenter has to be created before the view is built. onDestroy unbinds the view,
 * which clears mListView.
 */
package com.melrerix.videosuite.ui.messagetemplateeditor.view;

import headers.ItemHeader;

import app.ui.adapter.AlbumListAdapter;
import mvp.TypeListContract;
import mvp.TypeListPresenterImpl;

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

public class MessageTemplateTypeListFragment extends BaseFragment implements TypeListContract.TypeListView {

    public TypeListContract.TypeListPresenter presenter;
    public Unbinder unbinder;

    @BindView(android.R.id.list)
    ListView mListView;

    public static MessageTemplateTypeListFragment newInstance() {

        Bundle args = new Bundle();

        MessageTemplateTypeListFragment fragment = new MessageTemplateTypeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_template_type_list;
    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        setupList();

        return view;
    }

    private void setupList() {

        ArrayList<ItemHeader> list = presenter.getTypesList();

        // this::onTypeSelected serves as the adapter's click callback, so a tap on any row ends in
        // presenter.saveType with that row's ItemHeader.
        AlbumListAdapter adapter = new AlbumListAdapter(getActivity(), list, this::onTypeSelected);

        mListView.setAdapter(adapter);
    }

    public final void onTypeSelected(ItemHeader item) {
        presenter.saveType(item);
    }

    @Override
    public void onDestroy() {
        // Unbinding sets mListView to null; nothing here touches the list after this point.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void initPresenter() {
        presenter = new TypeListPresenterImpl(this);
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.list_screen_title_templates_type;
    }

    @Override
    public int getNavigationIconResId() {
        return R.drawable.ic_toolbar_back_24dp;
    }
}
