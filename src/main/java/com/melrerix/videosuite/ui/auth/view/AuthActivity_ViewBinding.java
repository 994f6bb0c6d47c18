/*
 * ButterKnife view binding for AuthActivity. The constructor looks up four required views, assigns
 * them to the activity's fields, and routes debounced clicks on the enter button to onLogin.
 * unbind clears the fields and the listener, and it can run only once.
 */
package com.melrerix.videosuite.ui.auth.view;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class AuthActivity_ViewBinding implements Unbinder {
  public AuthActivity target;

  public View viewBtnLogin;

  @UiThread
  public AuthActivity_ViewBinding(AuthActivity target) {
    // The one-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The quoted text only labels the error message.
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'mBtnLogin' and method 'onLogin'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_enter, "field 'mBtnLogin'", Button.class);
    // The view is kept here so that unbind can detach its listener.
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam narrows the clicked View to Button, to match onLogin's parameter type.
        target.onLogin(Utils.castParam(p0, "doClick", 0, "onLogin", 0, Button.class));
      }
    });
    target.mEdtLogin = Utils.findRequiredViewAsType(source, R.id.edt_login, "field 'mEdtLogin'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEditPassword'", EditText.class);
    target.mProgressWait = Utils.findRequiredViewAsType(source, R.id.progress_wait, "field 'mProgressWait'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;
    target.mEdtLogin = null;
    target.mEditPassword = null;
    target.mProgressWait = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
