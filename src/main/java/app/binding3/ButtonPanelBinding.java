/*
 * Gives typed access to four buttons, an icon, two button groups, a frame, a progress bar and four
 * text views in a panel rooted at a RelativeLayout. inflate and inflateAttach inflate
 * R.layout.view_singleline_top_caption_iconbutton, attach it to a parent only on request, and hand
 * the root to bind. bind looks up each child by id in a fixed order, casts the root, and builds
 * the binding only when every lookup succeeds; otherwise it throws naming the id that was missing.
 * All fields are final and set once by the constructor.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so the root can be obtained through getRoot by code that only knows the
 * interface.
 */
public final class ButtonPanelBinding implements ViewBinding {

    /**
     * When built by bind this is the same object as overlayLayout, since both are the root view
     * cast once.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Field names differ from the ids: first to fourth buttons come from R.id.buttonCancel,
     * buttonSave, buttonDelete and buttonShare, in that order.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button fourthButton;

    /**
     * Filled from R.id.widgetIcon; the cast requires an ImageView there or it throws
     * ClassCastException.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    /**
     * Filled from R.id.panelFrameContainer; leftPanel and rightPanel come from leftButtonGroup and
     * rightButtonGroup.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Not looked up as a child: bind passes the root here as well, so it equals rootLayout.
     */
    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final ProgressBar loadingProgress;

    /**
     * Filled from R.id.txtCaption; subtitleText, captionText and footerText come from
     * txtSecondLine, txtKey and txtExpand.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView footerText;

    /**
     * Only assigns the given references, with no checks; bind is the path that ensures they all
     * come from one tree.
     */
    public ButtonPanelBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull Button thirdButton,
            @NonNull Button fourthButton,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull FrameLayout frameContainer,
            @NonNull RelativeLayout overlayLayout,
            @NonNull ProgressBar loadingProgress,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView captionText,
            @NonNull TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.frameContainer = frameContainer;
        this.overlayLayout = overlayLayout;
        this.loadingProgress = loadingProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    /**
     * Walks the ids in a fixed order, headerLayout first, and returns a binding only when all are
     * found; the first null ends the chain and control drops to the throw below.
     */
    @NonNull
    public static ButtonPanelBinding bind(@NonNull View view) {
        // id tracks the id under lookup so the error names the first one missing; for example, if
        // headerLayout is absent, the message names headerLayout even when later children would
        // also be absent.
        int id = R.id.headerLayout;
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.headerLayout);
        if (headerLayout != null) {
            id = R.id.buttonCancel;
            Button firstButton = (Button) ViewBindings.findChildViewById(view, R.id.buttonCancel);
            if (firstButton != null) {
                id = R.id.buttonSave;
                Button secondButton = (Button) ViewBindings.findChildViewById(view, R.id.buttonSave);
                if (secondButton != null) {
                    id = R.id.buttonDelete;
                    Button thirdButton = (Button) ViewBindings.findChildViewById(view, R.id.buttonDelete);
                    if (thirdButton != null) {
                        id = R.id.buttonShare;
                        Button fourthButton = (Button) ViewBindings.findChildViewById(view, R.id.buttonShare);
                        if (fourthButton != null) {
                            id = R.id.widgetIcon;
                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.widgetIcon);
                            if (iconImage != null) {
                                id = R.id.leftButtonGroup;
                                LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.leftButtonGroup);
                                if (leftPanel != null) {
                                    id = R.id.rightButtonGroup;
                                    LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rightButtonGroup);
                                    if (rightPanel != null) {
                                        id = R.id.panelFrameContainer;
                                        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.panelFrameContainer);
                                        if (frameContainer != null) {
                                            // The root is cast, not searched for, after the frame
                                            // lookup; a root that is not a RelativeLayout throws
                                            // ClassCastException here rather than the missing-view
                                            // error.
                                            RelativeLayout rootLayout = (RelativeLayout) view;
                                            id = R.id.progressLoader;
                                            ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressLoader);
                                            if (loadingProgress != null) {
                                                id = R.id.txtCaption;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.txtCaption);
                                                if (titleText != null) {
                                                    id = R.id.txtSecondLine;
                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.txtSecondLine);
                                                    if (subtitleText != null) {
                                                        id = R.id.txtKey;
                                                        TextView captionText = (TextView) ViewBindings.findChildViewById(view, R.id.txtKey);
                                                        if (captionText != null) {
                                                            id = R.id.txtExpand;
                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, R.id.txtExpand);
                                                            if (footerText != null) {
                                                                // rootLayout is passed twice, filling both the
                                                                // rootLayout and the overlayLayout fields.
                                                                return new ButtonPanelBinding(
                                                                        rootLayout,
                                                                        headerLayout,
                                                                        firstButton,
                                                                        secondButton,
                                                                        thirdButton,
                                                                        fourthButton,
                                                                        iconImage,
                                                                        leftPanel,
                                                                        rightPanel,
                                                                        frameContainer,
                                                                        rootLayout,
                                                                        loadingProgress,
                                                                        titleText,
                                                                        subtitleText,
                                                                        captionText,
                                                                        footerText
                                                                );
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup; getResourceName resolves the numeric id to its
        // package:type/entry name for a readable message.
        String missingId = view.getResources().getResourceName(id);
        // A missing widgetIcon, for example, yields "Missing required view with ID: " plus the
        // package name and ":id/widgetIcon".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same object as getRoot, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with no parent and no attach, so the root's layout_* attributes are not turned
     * into layout params.
     */
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static ButtonPanelBinding inflateAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false in every call; parent only supplies layout params here, and the
        // explicit add below does any attaching.
        View view = inflater.inflate(R.layout.view_singleline_top_caption_iconbutton, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding happens after the attach, so a view with a missing child may already be in
        // parent when bind throws.
        return bind(view);
    }
}
