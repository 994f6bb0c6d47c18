/*
 * Binds the editor fragment's mEdtBody to the EditText with id edt_body inside the given view, and
 * findRequiredViewAsType fails if that view is absent or of another type. unbind clears both the
 * field and its own target, so a second unbind throws IllegalStateException.
 */
package com.melrerix.videosuite.ui.messagetemplateeditor.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class MessageTemplateEditorFragment_ViewBinding implements Unbinder {
  public MessageTemplateEditorFragment target;

  @UiThread
  public MessageTemplateEditorFragment_ViewBinding(MessageTemplateEditorFragment target,
      View source) {
    this.target = target;

    target.mEdtBody = Utils.findRequiredViewAsType(source, R.id.edt_body, "field 'mEdtBody'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageTemplateEditorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtBody = null;
  }
}
