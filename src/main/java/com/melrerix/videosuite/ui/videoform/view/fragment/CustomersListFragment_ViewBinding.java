/*
 * Connects CustomersListFragment's view fields to views found in the inflated layout and routes
 * clicks on the address-book view to the fragment's onClick. The constructor looks each view up by
 * id and assigns it into the target. unbind reverses this: it clears the target, nulls those
 * fields and removes the click listener, and a second call throws.
 */
package com.melrerix.videosuite.ui.videoform.view.fragment;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerix.videosuite.R;

public class CustomersListFragment_ViewBinding implements Unbinder {
    public CustomersListFragment target;

    /**
     * Kept separately so unbind can still remove the click listener after the fragment's own field
     * has been nulled.
     */
    public View selectFromAddressBookView;

    @UiThread
    public CustomersListFragment_ViewBinding(final CustomersListFragment target, View source) {
        this.target = target;

        target.mContactsListView = Utils.findRequiredViewAsType(source, R.id.recycler_view_contact, "field 'mContactsListView'", RecyclerView.class);
        target.mTvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_contact_list_empty, "field 'mTvListEmpty'", TextView.class);
        target.mTvInfoRemoveItem = Utils.findRequiredViewAsType(source, R.id.tv_info_remove_item, "field 'mTvInfoRemoveItem'", TextView.class);
        // The description string names both the field and the method, so a missing view fails with
        // a message that points to both uses.
        View view = Utils.findRequiredView(source, R.id.tv_select_from_address_book, "field 'mLayoutSelectFromAddressBook' and method 'onClick'");
        target.mLayoutSelectFromAddressBook = view;
        selectFromAddressBookView = view;
        // A debouncing listener drops a repeat click that arrives in the same burst, so a quick
        // double tap does not start two pick requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomersListFragment target = this.target;
        // The nulled target marks the binding as released, so a second unbind fails at once
        // instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactsListView = null;
        target.mTvListEmpty = null;
        target.mTvInfoRemoveItem = null;
        target.mLayoutSelectFromAddressBook = null;

        // Removing the listener stops the view from keeping a reference to the fragment after
        // unbinding.
        selectFromAddressBookView.setOnClickListener(null);
        selectFromAddressBookView = null;
    }
}
