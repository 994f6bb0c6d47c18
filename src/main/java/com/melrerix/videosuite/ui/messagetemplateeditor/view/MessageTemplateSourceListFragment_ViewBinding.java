/*
 * Binds the source list fragment's mListView to the ListView with the platform id
 * android.R.id.list, failing if that view is absent or of another type. unbind clears both the
 * field and its own target, so calling it a second time throws IllegalStateException.
 */
package com.melrerix.videosuite.ui.messagetemplateeditor.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class MessageTemplateSourceListFragment_ViewBinding implements Unbinder {
  public MessageTemplateSourceListFragment target;

  @UiThread
  public MessageTemplateSourceListFragment_ViewBinding(
      MessageTemplateSourceListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTemplateSourceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
