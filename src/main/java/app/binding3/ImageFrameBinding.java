/*
 * Binds a layout whose FrameLayout root holds two images, an inner frame and a caption text view.
 * Both inflate overloads end in bind, which looks up the four children by ID and throws at the
 * first one that is absent. The root FrameLayout fills two fields, root and frameStart, so
 * getRoot, getRootFrame and frameStart all lead to the same view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All six fields are final; root and frameStart always hold the same object when built through
 * bind.
 */
public final class ImageFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final ImageView imageBottom;

    @NonNull
    public final FrameLayout frameStart;

    @NonNull
    public final FrameLayout frameEnd;

    @NonNull
    public final TextView captionView;

    /**
     * The constructor accepts root and frameStart separately and does not check whether they are
     * the same; only bind ties them together.
     */
    public ImageFrameBinding(
            @NonNull FrameLayout root,
            @NonNull ImageView imageTop,
            @NonNull ImageView imageBottom,
            @NonNull FrameLayout frameStart,
            @NonNull FrameLayout frameEnd,
            @NonNull TextView captionView
    ) {
        this.root = root;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.captionView = captionView;
    }

    @NonNull
    public static ImageFrameBinding bind(@NonNull View view) {
        // Lookups run in field order, and the first missing or wrongly typed child stops binding
        // with an exception.
        int imageTopId = 2131296673;
        ImageView imageTop = (ImageView) ViewBindings.findChildViewById(view, imageTopId);
        if (imageTop == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(imageTopId))
            );
        }

        int imageBottomId = 2131296678;
        ImageView imageBottom = (ImageView) ViewBindings.findChildViewById(view, imageBottomId);
        if (imageBottom == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(imageBottomId))
            );
        }

        // The root view itself is also bound as the start frame
        FrameLayout frameStart = (FrameLayout) view;

        // The root has already been cast at this point, so unlike the other bindings a root that
        // is not a FrameLayout fails here, before frameEnd and captionView are looked up.
        int frameEndId = 2131296723;
        FrameLayout frameEnd = (FrameLayout) ViewBindings.findChildViewById(view, frameEndId);
        if (frameEnd == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(frameEndId))
            );
        }

        int captionViewId = 2131297128;
        TextView captionView = (TextView) ViewBindings.findChildViewById(view, captionViewId);
        // The message names the missing resource, using the same lookup as every other check in
        // this method.
        if (captionView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(captionViewId))
            );
        }

        // frameStart is passed both as root and as frameStart, so a change made through either
        // field, such as padding or children, is seen through the other.
        return new ImageFrameBinding(frameStart, imageTop, imageBottom, frameStart, frameEnd, captionView);
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageFrameBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the layout's own root comes back; attaching to the parent
        // happens only in the branch below.
        View view = layoutInflater.inflate(2131493025, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public FrameLayout getRootFrame() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
