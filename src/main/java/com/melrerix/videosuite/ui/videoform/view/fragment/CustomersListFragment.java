/*
 * Shows a list of contact items in a RecyclerView. A tap picks or saves an item through the
 * presenter. A long press starts a batch-selection mode whose delete action asks for confirmation
 * before handing the chosen items to the presenter. initViews binds the views and builds the
 * adapter, then onViewCreated calls presenter.onAttach, and the presenter calls back into
 * refreshList, onContactsRemoved and showSelectFromAddressBook. The shared actionMode field
 * decides whether clicks select items or act on them, and activity results, permission results and
 * the refresh menu item are passed straight on to the presenter.
 */
package com.melrerix.videosuite.ui.videoform.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.dialog.AlertDialogConfig;
import app.navigation.FragmentNavigator;
import app.presenter.ContactContract;
import app.presenter.ContactPresenter;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.videoform.view.adapter.CustomerContactListAdapter;

import java.util.ArrayList;

import app.contact.ContactItem;
import base.BaseFragment;

/**
 * The presenter built in initPresenter receives this fragment as its view, so the callbacks below
 * are how the presenter drives the screen.
 */
public class CustomersListFragment extends BaseFragment implements ContactContract.View2 {

    /**
     * Holds the binding made in initViews; unbinding it in onDestroyView sets the bound view
     * fields back to null, which is why the presenter callbacks check them for null.
     */
    public Unbinder unbinder;

    @BindView(R.id.recycler_view_contact)
    RecyclerView mContactsListView;

    @BindView(R.id.tv_select_from_address_book)
    View mLayoutSelectFromAddressBook;

    @BindView(R.id.tv_contact_list_empty)
    TextView mTvListEmpty;

    @BindView(R.id.tv_info_remove_item)
    TextView mTvInfoRemoveItem;

    /**
     * Must be assigned by initPresenter before onViewCreated runs, because onViewCreated and every
     * click handler dereference it without a check.
     */
    public ContactContract.Presenter presenter;

    public CustomerContactListAdapter adapter;

    // Action Mode (batch selection)
    public ActionMode actionMode;

    /**
     * Inflates the selection menu, sends its delete item to showDeleteConfirmation, and on
     * destruction resets the fragment to normal mode; finish() from anywhere in this class ends up
     * in onDestroyActionMode.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.selection_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed during preparation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_delete:
                    showDeleteConfirmation();
                    return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Nulling the field first means later clicks take the normal branch again; clearing
            // the selection drops every highlighted row, whether the mode ended by finish() or by
            // the user closing it.
            actionMode = null;
            adapter.clearSelection();
        }
    };

    /**
     * Attaches an empty Bundle, so the fragment carries no creation arguments.
     */
    public static CustomersListFragment newInstance() {
        Bundle args = new Bundle();
        CustomersListFragment fragment = new CustomersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.customers_list_fragment;
    }

    @Override
    public int getMenuResId() {
        return R.menu.contact_list_menu;
    }

    @Override
    public void initPresenter() {
        presenter = new ContactPresenter(this);
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.contact_list_fragment_title;
    }

    @Override
    public int getNavigationIconResId() {
        return R.drawable.ic_person_black_24dp;
    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        // Binding must come before setupRecyclerView, which uses mContactsListView.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached only once the view exists, so its first callbacks can reach
        // the bound views.
        presenter.onAttach();
    }

    private void setupRecyclerView() {
        // Each short-click handler checks actionMode: while selecting, a click only toggles that
        // row and refreshes the count title; otherwise the item at the position goes to the
        // presenter.
        adapter = new CustomerContactListAdapter(new CustomerContactListAdapter.CustomerContactActionListener() {
            @Override
            public void onItemClick(int position) {
                if (actionMode != null) {
                    adapter.toggleSelection(position);
                    updateActionModeTitle();
                } else {
                    ContactItem item = adapter.getItem(position);
                    presenter.selectRecipient(item);
                }
            }

            @Override
            public void onDetailsClick(int position) {
                if (actionMode != null) {
                    adapter.toggleSelection(position);
                    updateActionModeTitle();
                } else {
                    ContactItem item = adapter.getItem(position);
                    presenter.saveRecipient(item);
                }
            }

            @Override
            public void onItemLongClick(int position) {
                // A long press while the mode is already active is ignored, so it never starts a
                // second mode.
                if (actionMode != null) return;
                // The host must be an AppCompatActivity, otherwise getHostActivity throws
                // ClassCastException. actionMode must be assigned before updateActionModeTitle,
                // which dereferences it.
                actionMode = getHostActivity()
                        .startSupportActionMode(actionModeCallback);
                // The pressed row becomes the first selection, so updateActionModeTitle shows "1"
                // right after the mode opens.
                adapter.toggleSelection(position);
                updateActionModeTitle();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        mContactsListView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Add and remove animations last 200 ms, so rows dropped by onContactsRemoved fade out
        // rather than vanish.
        animator.setAddDuration(200);
        animator.setRemoveDuration(200);
        mContactsListView.setItemAnimator(animator);
        mContactsListView.setAdapter(adapter);
        mContactsListView.addItemDecoration(
                new DividerItemDecoration(getHostActivity(),
                        RecyclerView.VERTICAL)
        );
    }

    /**
     * Turns the selected count into the mode title: with 3 rows selected the title is "3";
     * toggling off the last row gives 0, which finishes the mode and, through onDestroyActionMode,
     * clears actionMode and the selection.
     */
    private void updateActionModeTitle() {
        int count = adapter.getSelectedCount();
        if (count > 0) {
            actionMode.setTitle(String.valueOf(count));
        } else {
            actionMode.finish();
        }
    }

    public final void showDeleteConfirmation() {
        // With no selection, no dialog is shown.
        ArrayList<ContactItem> selected = adapter.getSelectedItems();
        if (selected == null || selected.isEmpty()) return;

        String title = getString(R.string.action_delete);
        // The count is passed both as the plural quantity and as its format argument, so 2
        // selected rows pick the plural form for 2 with "2" inserted, and that phrase fills the
        // delete message.
        String message = getString(R.string.msg_delete_items,
                getResources().getQuantityString(
                        R.plurals.items_count, selected.size(), selected.size()));
        String yesLabel = getString(R.string.yes);
        String noLabel = getString(R.string.no);

        AlertDialogConfig.ConfirmDialogListener listener =
                new AlertDialogConfig.ConfirmDialogListener(0) {
                    @Override
                    public void onConfirm() {
                        // The null check is needed because the mode may already have ended by the
                        // time the user confirms; ending it first returns the list to normal
                        // before the deletion is requested.
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                        presenter.deleteContacts(selected);
                    }
                };

        AlertDialogConfig dialogConfig = new AlertDialogConfig(
                title, message, yesLabel, noLabel, listener);

        // The dialog goes through the host activity's support fragment manager.
        FragmentNavigator.showAlertDialog(getHostActivity().getSupportFragmentManager(), dialogConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        presenter.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onContactsRemoved(ArrayList<ContactItem> contacts) {
        // The adapter is removed from before the visibility check, so getItemCount reflects the
        // list after the deletion.
        if (adapter != null) {
            adapter.removeItems(contacts);

            // When the last row is removed, the list and the removal hint are hidden and the empty
            // message is shown.
            if (adapter.getItemCount() == 0 && mContactsListView != null) {
                mContactsListView.setVisibility(View.GONE);
                mTvListEmpty.setVisibility(View.VISIBLE);
                mTvInfoRemoveItem.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super nulls the view fields and detaches the address-book click
        // listener.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_refresh_all:
                // Refresh does not reload here; the presenter is expected to answer through
                // refreshList.
                presenter.notifyListChanged();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_select_from_address_book)
    public void onClick(View v) {
        // Tapping the address-book view hands the contact picking to the presenter, whose result
        // comes back through onActivityResult or onRequestPermissionsResult.
        presenter.pickContact();
    }

    @Override
    public void refreshList() {
        // The adapter always gets the presenter's list; visibility is updated only while the views
        // are bound.
        final ArrayList<ContactItem> items = presenter.getRecipients();
        if (adapter != null) {
            adapter.setItems(items);
        }

        if (mContactsListView != null && mTvListEmpty != null) {
            // An empty list hides the RecyclerView and the removal hint and shows the empty
            // message; a non-empty list does the reverse.
            if (items.size() == 0) {
                mContactsListView.setVisibility(View.GONE);
                mTvListEmpty.setVisibility(View.VISIBLE);
                mTvInfoRemoveItem.setVisibility(View.GONE);
            } else {
                mContactsListView.setVisibility(View.VISIBLE);
                mTvListEmpty.setVisibility(View.GONE);
                mTvInfoRemoveItem.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return getHostActivity().getSupportFragmentManager();
    }

    @Override
    public void showSelectFromAddressBook() {
        // The view stays hidden until the presenter asks for it, and the check skips the call when
        // the view is unbound.
        if (mLayoutSelectFromAddressBook != null) {
            mLayoutSelectFromAddressBook.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Fragment asFragment() {
        return this;
    }
}
