/*
 * Holds typed references to a card layout's root CardView and its eight required children: one
 * image, one frame, two linear panels and four text views. Both inflate methods end in bind, and a
 * caller can also pass an already inflated view straight to bind. bind looks up each child by
 * integer ID in a fixed order and throws at the first one that is absent, so a built instance has
 * every field set. getRoot and getCardView hand back the same root card.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so a binding reflects the view tree as
 * bind found it and never re-reads it.
 */
public final class CardAltBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView valueView;

    /**
     * The constructor only stores its arguments and checks nothing; bind is what ensures each view
     * really sits under the root, so direct callers must supply matching views themselves.
     */
    public CardAltBinding(
            @NonNull CardView rootCard,
            @NonNull ImageView icon,
            @NonNull FrameLayout frame,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView dateView,
            @NonNull TextView valueView
    ) {
        this.rootCard = rootCard;
        this.icon = icon;
        this.frame = frame;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.valueView = valueView;
    }

    /**
     * Works on a view that is already inflated: it adds nothing to the tree, and the only
     * references it keeps are the returned binding's fields.
     */
    @NonNull
    public static CardAltBinding bind(@NonNull View view) {
        int iconId = 2131296672;
        // Each lookup searches beneath the given view and casts what it finds, so a view with the
        // right ID but another widget type raises ClassCastException instead of reaching the null
        // check.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, iconId);
        if (icon == null) {
            // A missing child raises NullPointerException whose message ends with the resource
            // name reported for the ID, so the crash log names the absent entry; no later lookup
            // is attempted.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(iconId))
            );
        }

        int frameId = 2131296741;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, frameId);
        if (frame == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(frameId))
            );
        }

        int leftPanelId = 2131296744;
        LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(view, leftPanelId);
        if (leftPanel == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(leftPanelId))
            );
        }

        int rightPanelId = 2131296746;
        LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(view, rightPanelId);
        if (rightPanel == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(rightPanelId))
            );
        }

        int titleViewId = 2131297123;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, titleViewId);
        if (titleView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(titleViewId))
            );
        }

        int subtitleViewId = 2131297124;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, subtitleViewId);
        if (subtitleView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(subtitleViewId))
            );
        }

        int dateViewId = 2131297126;
        TextView dateView = (TextView) ViewBindings.findChildViewById(view, dateViewId);
        if (dateView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(dateViewId))
            );
        }

        int valueViewId = 2131297130;
        TextView valueView = (TextView) ViewBindings.findChildViewById(view, valueViewId);
        if (valueView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(valueViewId))
            );
        }

        // The root is cast only after all eight lookups succeed, so a root that is not a CardView
        // fails here with ClassCastException.
        return new CardAltBinding(
                (CardView) view,
                icon,
                frame,
                leftPanel,
                rightPanel,
                titleView,
                subtitleView,
                dateView,
                valueView
        );
    }

    @NonNull
    public static CardAltBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and false, so the returned root is detached and is inflated without any
        // parent's layout parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CardAltBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false, so LayoutInflater returns the new layout's own root rather
        // than the parent, while a given parent still supplies layout parameters.
        View view = layoutInflater.inflate(2131493023, parent, false);
        // Only in this branch is the new root appended to the parent's children; it dereferences
        // parent, so a null parent works only with false.
        if (attachToParent) {
            parent.addView(view);
        }

        // Binding runs after attaching, so if a child is missing the exception is thrown with the
        // view already added to the parent.
        return bind(view);
    }

    /**
     * Returns the same object as getRoot, typed as CardView so callers need no cast.
     */
    @NonNull
    public CardView getCardView() {
        return rootCard;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootCard;
    }
}
