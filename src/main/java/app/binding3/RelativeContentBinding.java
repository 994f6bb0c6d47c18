/*
 * Gives typed access to the alrt_chn_recl_rel_cnst_view layout. Its RelativeLayout root holds
 * three FrameLayouts, two ImageViews, two TextViews and two plain views with IDs divider and
 * footer_divider. inflate delegates to inflateWithParent, which inflates the layout, optionally
 * attaches it to parent and calls bind. bind looks up the nine children in a fixed order and
 * builds the binding only if every lookup succeeds. Otherwise it throws an exception naming the
 * first ID that was not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeContentBinding
  implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Arguments follow bind's lookup order, which differs from the field order, so positional calls
   * must follow this signature exactly.
   */
  public RelativeContentBinding(@SuppressWarnings("unused") @NonNull RelativeLayout rootLayout, 
      @NonNull FrameLayout frameOne, @NonNull ImageView imageOne, @NonNull ImageView imageTwo, 
      @NonNull FrameLayout frameTwo, @NonNull View divider, @NonNull FrameLayout frameThree, 
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View footerDivider) {
    this.rootLayout = rootLayout;
    this.frameOne = frameOne;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.frameTwo = frameTwo;
    this.divider = divider;
    this.frameThree = frameThree;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerDivider = footerDivider;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RelativeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static RelativeContentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @SuppressWarnings("unused") @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the RelativeLayout root itself rather than parent. When
    // attachToParent is true, parent is dereferenced below and must be non-null.
    @SuppressWarnings("unused")
    View root = inflater.inflate(R.layout.alrt_chn_recl_rel_cnst_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id pointing at the failed view.
    // If frame_one, image_one and image_two are found but frame_two is not, the lookups stop there
    // and the message names frame_two. The remaining five IDs are never searched.
    missingId: {
      id = R.id.frame_one;
      FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.frame_two;
      FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      // divider is kept as a plain View with no cast, so any view type under this ID is accepted.
      // The same holds for footer_divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.frame_three;
      FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new RelativeContentBinding((RelativeLayout) rootView, frameOne, imageOne, imageTwo, frameTwo, divider, frameThree, titleText, subtitleText, footerDivider);
    }
    // getResourceName turns the failing ID into a package:type/entry string, for example
    // package:id/footer_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
