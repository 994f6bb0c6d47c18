/*
 * Binds a RelativeLayout root with a close button, a controls layout, a progress container, a seek
 * bar and a time text. inflate builds the layout and passes its root to bind. bind resolves each
 * child by id in a fixed order and builds the binding only when all five are present; otherwise it
 * throws naming the first missing one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiniPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView timeView;

  /**
   * The constructor takes closeButton before controlsLayout, the reverse of the field
   * declarations, and bind calls it in the parameter order.
   */
  public MiniPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RelativeLayout controlsLayout,
      @NonNull FrameLayout progressContainer, @NonNull SeekBar seekBar,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.closeButton = closeButton;
    this.progressContainer = progressContainer;
    this.seekBar = seekBar;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent provide layout params without adding
    // the view. The addView below does the attaching when asked and needs a non-null parent.
    View root = inflater.inflate(2131492923, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // These five ids are the same ones VideoItemBinding looks up for its close button, badge
      // layout, progress container, seek bar and title.
      id = 2131296431;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131296735;
      RelativeLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = 2131296745;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = 2131296955;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131297100;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new MiniPlayerBinding((RelativeLayout) rootView, closeButton, controlsLayout,
          progressContainer, seekBar, timeView);
    }
    // id is left at the value of the failed lookup, and getResourceName gives its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
