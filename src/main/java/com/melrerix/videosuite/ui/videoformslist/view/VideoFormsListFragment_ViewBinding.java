/*
 * Binds the fragment's empty-state layout and RecyclerView from the inflated view into its fields
 * and routes debounced clicks on the empty layout to its onClick. unbind undoes all of this and
 * can run only once.
 */
package com.melrerix.videosuite.ui.videoformslist.view;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerix.videosuite.R;

public class VideoFormsListFragment_ViewBinding implements Unbinder {
    public VideoFormsListFragment target;

    public View emptyListView;

    @UiThread
    public VideoFormsListFragment_ViewBinding(final VideoFormsListFragment target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.layout_empty_list, "field 'mLayoutEmptyList' and method 'onClick'");
        target.mLayoutEmptyList = view;
        emptyListView = view;
        // Debounced so rapid repeat taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        }
        );
        target.mRvMergedVideoList = Utils.findRequiredViewAsType(source, R.id.rvMergedVideoList, "field 'mRvMergedVideoList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFormsListFragment videoFormsListFragment = target;
        // A second unbind finds target null and throws.
        if (videoFormsListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            videoFormsListFragment.mLayoutEmptyList = null;
            videoFormsListFragment.mRvMergedVideoList = null;

            // Detaching the listener drops its reference to the fragment.
            emptyListView.setOnClickListener(null);
            emptyListView = null;
            return;
        }
    }
}
