/*
 * Holds typed references to the views of a card layout whose root is a CardView: an icon, a media
 * frame, two linear sections, a progress bar and six text views. A caller either inflates the
 * layout with inflate, which then passes the new root to bind, or hands an existing root straight
 * to bind. bind looks up each child by id in a fixed order and stops at the first one it cannot
 * find, throwing an exception that names that view's resource. Otherwise it passes the root and
 * all eleven children to the constructor, which only stores them.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  /**
   * Stores the references as given and checks none of them; bind is the path that ensures each
   * child was actually found.
   */
  public CardItemBinding(@NonNull final CardView rootView, @NonNull final ImageView iconImage,
      @NonNull final FrameLayout mediaFrame, @NonNull final LinearLayout topLayout,
      @NonNull final LinearLayout bottomLayout, @NonNull final ProgressBar progressBar,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final TextView detailText, @NonNull final TextView dateText,
      @NonNull final TextView statusText, @NonNull final TextView countText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.mediaFrame = mediaFrame;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.countText = countText;
  }

  /**
   * Returns the same object as getRoot, typed as CardView so callers can use card methods without
   * a cast.
   */
  @NonNull
  public CardView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * If the icon is found but the media frame is not, the exception names the media frame's
   * resource and the later ids are never tried. A root that is not a CardView passes every lookup
   * and then fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static CardItemBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // only with id still holding the id that failed.
    missingId: {
      id = 2131296672;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296741;
      FrameLayout mediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mediaFrame == null) {
        break missingId;
      }

      id = 2131296744;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131296746;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // LoadingFrameBinding looks up its loadingBar with this same id.
      id = 2131296896;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297123;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297124;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297125;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131297126;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131297127;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131297130;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new CardItemBinding((CardView) rootView, iconImage, mediaFrame, topLayout,
          bottomLayout, progressBar, titleText, subtitleText, detailText, dateText, statusText,
          countText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the inflated root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static CardItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving the view detached, so the addView below is the only attach.
    final View root = inflater.inflate(2131493021, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
