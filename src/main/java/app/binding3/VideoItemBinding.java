/*
 * Binds a RelativeLayout root with a close button, four frame containers (duration, overlay,
 * thumbnail, progress), an info layout, a badge layout, a seek bar and a title text. inflate
 * builds the layout and passes its root to bind. bind looks up all nine children by id in a fixed
 * order and constructs the binding only when every one is found. The first missing id ends the
 * lookup and is reported by its resource name, and the fields are never reassigned afterwards.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout durationContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final TextView titleView;

  /**
   * The parameters run in lookup order: close, duration, overlay, info, thumbnail, badge, progress
   * container, seek bar, title. This differs from the field order, so a direct caller must follow
   * the parameters.
   */
  public VideoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeButton,
      @NonNull FrameLayout durationContainer, @NonNull FrameLayout overlayContainer,
      @NonNull LinearLayout infoContainer, @NonNull FrameLayout thumbnailContainer,
      @NonNull RelativeLayout badgeLayout, @NonNull FrameLayout progressContainer,
      @NonNull SeekBar progressBar, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.closeButton = closeButton;
    this.durationContainer = durationContainer;
    this.infoContainer = infoContainer;
    this.overlayContainer = overlayContainer;
    this.progressContainer = progressContainer;
    this.progressBar = progressBar;
    this.thumbnailContainer = thumbnailContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only provides layout params. When attachToParent is
    // true, addView attaches the view and parent must be non-null.
    View root = inflater.inflate(2131492922, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131296431;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131296625;
      FrameLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = 2131296626;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = 2131296701;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = 2131296725;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      // The close button, badge layout, progress container, seek bar and title use the same ids as
      // MiniPlayerBinding's close button, controls layout, progress container, seek bar and time
      // text.
      id = 2131296735;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = 2131296745;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = 2131296955;
      // The SeekBar type is inferred from this assignment, so a view with this id but another type
      // throws ClassCastException instead of being reported as missing.
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297100;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new VideoItemBinding((RelativeLayout) rootView, closeButton, durationContainer,
          overlayContainer, infoContainer, thumbnailContainer, badgeLayout, progressContainer,
          progressBar, titleView);
    }
    // id holds the value whose lookup failed, and getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
