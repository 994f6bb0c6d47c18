/*
 * Connects SellersListFragment's three view fields to views found by id in the inflated layout,
 * and unbind nulls them again. The first call to unbind also clears the target, so a second call
 * throws instead of running twice.
 */
package com.melrerix.videosuite.ui.videoform.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerix.videosuite.R;

public class SellersListFragment_ViewBinding implements Unbinder {
    public SellersListFragment target;

    @UiThread
    public SellersListFragment_ViewBinding(SellersListFragment target, View source) {
        this.target = target;

        // Each lookup also checks the type, so a view missing from the layout or of the wrong
        // class fails here.
        target.mContactsListView = Utils.findRequiredViewAsType(source, R.id.recycler_view_contact, "field 'mContactsListView'", RecyclerView.class);
        target.mTvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_contact_list_empty, "field 'mTvListEmpty'", TextView.class);
        target.mTvInfoRemoveItem = Utils.findRequiredViewAsType(source, R.id.tv_info_remove_item, "field 'mTvInfoRemoveItem'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellersListFragment target = this.target;
        // The nulled target is the marker that unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactsListView = null;
        target.mTvListEmpty = null;
        target.mTvInfoRemoveItem = null;
    }
}
