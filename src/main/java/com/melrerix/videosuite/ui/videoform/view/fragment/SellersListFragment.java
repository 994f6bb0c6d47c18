/*
 * Shows a list of contact models with the same tap, long-press and batch-selection flow as the
 * customer list, backed by a CustomerContract presenter. A tap selects a customer and the details
 * action opens its details, while the options menu exports the contacts. Deletion refuses two
 * cases, a list of one row and a selection covering every row, and shows an OK-only notice
 * instead. While the mode is being prepared, the toolbar is recoloured when the host supports it.
 * The actionMode field is the shared switch between selecting and acting, and onDestroyActionMode
 * resets it together with the adapter's selection.
 */
package com.melrerix.videosuite.ui.videoform.view.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base2.ActionBarHost;
import app.dialog.AlertDialogConfig;
import app.navigation.FragmentNavigator;
import app.presenter.CustomerContract;
import app.presenter.CustomerPresenter;

import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.videoform.view.adapter.SellerContactListAdapter;

import java.util.ArrayList;

import contact.ContactModel;
import base.BaseFragment;

public class SellersListFragment extends BaseFragment implements CustomerContract.View2 {

    public Unbinder unbinder;

    @BindView(R.id.recycler_view_contact)
    RecyclerView mContactsListView;

    @BindView(R.id.tv_contact_list_empty)
    TextView mTvListEmpty;

    @BindView(R.id.tv_info_remove_item)
    TextView mTvInfoRemoveItem;

    public CustomerContract.Presenter presenter;
    public SellerContactListAdapter adapter;

    // Action Mode (batch selection)
    public ActionMode actionMode;

    /**
     * The menu's delete item routes to showDeleteConfirmation; ending the mode in any way runs
     * onDestroyActionMode.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.show_selection_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The toolbar is recoloured only when the host activity implements ActionBarHost;
            // returning false tells the framework the menu itself was not changed.
            if (getHostActivity() instanceof ActionBarHost)
                ((ActionBarHost) getHostActivity()).setToolbarColor(R.color.tv_id_animator_red);
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_delete_seller:
                    showDeleteConfirmation();
                    return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing the field returns clicks to their normal behaviour, and clearing the
            // selection removes every highlight.
            actionMode = null;
            adapter.clearSelection();
        }
    };

    public static SellersListFragment newInstance() {
        Bundle args = new Bundle();
        SellersListFragment fragment = new SellersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sellers_list_fragment;
    }

    @Override
    public int getMenuResId() {
        return R.menu.customer_menu;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view, and it must exist before onViewCreated and
        // the click handlers use it.
        presenter = new CustomerPresenter(this);
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    @Override
    public int getTitleResId() {
        return R.string.customers_list_screen_title;
    }

    @Override
    public int getNavigationIconResId() {
        return R.drawable.ic_person_black_24dp;
    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        // Views must be bound before setupRecyclerView touches mContactsListView.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached after the view is ready so that its callbacks can update it.
        presenter.onAttach();
    }

    private void setupRecyclerView() {
        // While actionMode is set, a click of either kind only toggles the row; otherwise it
        // selects the customer or opens its details.
        adapter = new SellerContactListAdapter(new SellerContactListAdapter.SellerContactActionListener() {
            @Override
            public void onItemClick(int position) {
                if (actionMode != null) {
                    adapter.toggleSelection(position);
                    updateActionModeTitle();
                } else {
                    ContactModel item = adapter.getItem(position);
                    presenter.selectCustomer(item);
                }
            }

            @Override
            public void onDetailsClick(int position) {
                if (actionMode != null) {
                    adapter.toggleSelection(position);
                    updateActionModeTitle();
                } else {
                    ContactModel item = adapter.getItem(position);
                    presenter.openCustomerDetails(item);
                }
            }

            @Override
            public void onItemLongClick(int position) {
                // A repeat long press during selection is ignored.
                if (actionMode != null) return;
                actionMode = getHostActivity()
                        .startSupportActionMode(actionModeCallback);
                // The pressed row becomes the first selection, so the title starts at "1".
                adapter.toggleSelection(position);
                updateActionModeTitle();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        mContactsListView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Rows are added and removed with 200 ms animations.
        animator.setAddDuration(200);
        animator.setRemoveDuration(200);
        mContactsListView.setItemAnimator(animator);
        mContactsListView.setAdapter(adapter);
        mContactsListView.addItemDecoration(
                new DividerItemDecoration(getHostActivity(),
                        RecyclerView.VERTICAL)
        );
    }

    @Override
    public void onContactsRemoved(ArrayList<ContactModel> contacts) {
        if (adapter != null) {
            adapter.removeItems(contacts);
            // If the removal empties the adapter, the empty message replaces the list and the
            // removal hint.
            if (adapter.getItemCount() == 0 && mContactsListView != null) {
                mContactsListView.setVisibility(View.GONE);
                mTvListEmpty.setVisibility(View.VISIBLE);
                mTvInfoRemoveItem.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super nulls the bound fields, which the presenter callbacks check for.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_export_database:
                // Export is handed entirely to the presenter.
                presenter.exportContacts();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refreshList() {
        // The adapter is updated first; visibility changes only while the views are bound.
        final ArrayList<ContactModel> items = presenter.getContacts();
        if (adapter != null) {
            adapter.setItems(items);
        }

        if (mContactsListView != null && mTvListEmpty != null) {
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

    /**
     * With 2 rows selected the title reads "2"; deselecting down to 0 finishes the mode, which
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

    /**
     * With no selection nothing happens. The branches are checked in order, so with 1 row and 1
     * selected the single-item notice wins over the all-items one. With 5 rows, selecting all 5
     * gives the all-items notice and selecting 2 gives the normal delete dialog.
     */
    private void showDeleteConfirmation() {
        ArrayList<ContactModel> selected = adapter.getSelectedItems();
        if (selected == null || selected.isEmpty()) return;

        String title;
        String message;
        String yesLabel;
        // Stays empty unless the deletion branch assigns a "no" label.
        String noLabel = "";

        AlertDialogConfig.ConfirmDialogListener listener;

        // The only item, or every item at once, is never deleted: just inform the user
        if (adapter.getItemCount() == 1) {
            title = getString(R.string.cant_remove_title);
            message = getString(R.string.msg_no_delete_single_item);
            yesLabel = getString(R.string.ok);

            // Confirming the notice only ends selection mode and deletes nothing.
            listener = new AlertDialogConfig.ConfirmDialogListener(0) {
                @Override
                public void onConfirm() {
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                }
            };
        } else if (adapter.getItemCount() == selected.size()) {
            title = getString(R.string.cant_remove_title);
            message = getString(R.string.msg_no_delete_all_items);
            yesLabel = getString(R.string.ok);

            listener = new AlertDialogConfig.ConfirmDialogListener(0) {
                @Override
                public void onConfirm() {
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                }
            };
        } else {
            title = getString(R.string.action_delete);
            // The count fills the plural both as quantity and as argument, so 3 selected rows give
            // the plural form for 3 with "3".
            message = getString(R.string.msg_delete_items,
                    getResources().getQuantityString(
                            R.plurals.items_count, selected.size(), selected.size()));
            yesLabel = getString(R.string.yes);
            noLabel = getString(R.string.no);

            listener = new AlertDialogConfig.ConfirmDialogListener(0) {
                @Override
                public void onConfirm() {
                    // The mode may already be gone when the user confirms, hence the check; the
                    // deletion is requested only after it ends.
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                    presenter.deleteContacts(selected);
                }
            };
        }

        AlertDialogConfig dialogConfig = new AlertDialogConfig(
                title, message, yesLabel, noLabel, listener);

        // Every branch is shown through the host activity's support fragment manager.
        FragmentNavigator.showAlertDialog(getHostActivity().getSupportFragmentManager(), dialogConfig);
    }
}
