/*
 * Binds a RelativeLayout-rooted header with two icons, a frame, a label container, a RecyclerView
 * and title and subtitle texts. inflate and inflateAttach inflate R.layout.recycler_titles, attach
 * on request, and call bind, which finds each child by id in a fixed order and builds the binding
 * only when all are present, or throws naming the first missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding3 implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Not looked up as a child: bind passes the root here too, so this and rootLayout are one
     * object.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Filled from R.id.headerContainer, while contentLayout and recyclerView come from
     * labelContainer and rvListTags.
     */
    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public RecyclerListBinding3(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull RelativeLayout headerLayout,
            @NonNull FrameLayout overlayFrame,
            @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headerLayout = headerLayout;
        this.overlayFrame = overlayFrame;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Looks up imgLeft, imgRight, headerContainer, labelContainer, rvListTags, txtTitle and
     * txtSubtitle in that order; the first null drops control to the throw.
     */
    @NonNull
    public static RecyclerListBinding3 bind(@NonNull View view) {
        int id = R.id.imgLeft;
        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgLeft);
        if (leftIcon != null) {
            id = R.id.imgRight;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgRight);
            if (rightIcon != null) {
                // The root is cast after the two icon lookups, so a root that is not a
                // RelativeLayout throws ClassCastException here before the later children are
                // searched.
                RelativeLayout rootLayout = (RelativeLayout) view;
                id = R.id.headerContainer;
                FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.headerContainer);
                if (overlayFrame != null) {
                    id = R.id.labelContainer;
                    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.labelContainer);
                    if (contentLayout != null) {
                        id = R.id.rvListTags;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvListTags);
                        if (recyclerView != null) {
                            id = R.id.txtTitle;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                            if (titleText != null) {
                                id = R.id.txtSubtitle;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.txtSubtitle);
                                if (subtitleText != null) {
                                    // rootLayout is passed twice, filling both rootLayout and
                                    // headerLayout.
                                    return new RecyclerListBinding3(
                                            rootLayout,
                                            leftIcon,
                                            rightIcon,
                                            rootLayout,
                                            overlayFrame,
                                            contentLayout,
                                            recyclerView,
                                            titleText,
                                            subtitleText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first id whose lookup returned null; for example, a missing rvListTags
        // makes the message end with ":id/rvListTags".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding3 inflateAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false in every call; parent only supplies layout params, and the add
        // below does any attaching.
        View view = inflater.inflate(R.layout.recycler_titles, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
