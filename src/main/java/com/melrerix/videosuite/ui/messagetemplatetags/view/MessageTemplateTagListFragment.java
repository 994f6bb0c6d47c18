/*
 * Shows the tags supplied by a TagListContract presenter in a ListView and reports the one the
 * user picks through selectTag. The presenter is created without a view. It receives this fragment
 * through attach on every onStart and drops it through detach on every onStop, so showTags is only
 * expected while the fragment is started. The toolbar's home button closes the host activity.
 */
package com.melrerix.videosuite.ui.messagetemplatetags.view;

import tagsmvp.TagListContract;
import tagsmvp.TagListPresenterImpl;
import tagadapters.TagListAdapter;
import contact.ContactModel;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrerix.videosuite.R;

import java.util.ArrayList;

import base.BaseFragment;

public class MessageTemplateTagListFragment extends BaseFragment implements TagListContract.TagListView {

    public TagListContract.TagListPresenter presenter;
    public Unbinder unbinder;

    @BindView(android.R.id.list)
    ListView mListView;

    public static MessageTemplateTagListFragment newInstance() {

        Bundle args = new Bundle();

        MessageTemplateTagListFragment fragment = new MessageTemplateTagListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_template_tag_list;
    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    public final void onTagSelected(ContactModel item) {
        presenter.selectTag(item);
    }

    @Override
    public void showTags(ArrayList<ContactModel> list) {
        // Each call builds a new adapter that replaces the previous one, and mListView must still
        // be bound when this runs.
        TagListAdapter adapter = new TagListAdapter(getActivity(), list, this::onTagSelected);

        mListView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes this fragment take part in the options menu, so selections, including home, reach
        // onOptionsItemSelected below.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes the whole host activity rather than removing only this fragment.
                getActivity().finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaches after super.onStart, so the presenter can call showTags as soon as it has the
        // view.
        presenter.attach(this);
    }

    @Override
    public void onStop() {
        // Detaches before super.onStop, so the presenter stops updating the list once the fragment
        // is no longer visible.
        presenter.detach();
        super.onStop();
    }

    @Override
    public void initPresenter() {
        presenter = new TagListPresenterImpl();
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.list_screen_title_contacts;
    }

    @Override
    public int getNavigationIconResId() {
        return 2131230976;
    }
}
