/*
 * Gives typed access to the buttons, frames, text views, divider and progress bar of a panel whose
 * root is a RelativeLayout, so callers need not look each one up by id. The static factories
 * inflate R.layout.view_singleline_top_leftright_buttons without attaching it, add it to a parent
 * on request, then pass the root to bind. bind looks up each child in a fixed order and builds the
 * binding only when all are present; otherwise it throws, naming the first id it could not find.
 * Every field is final and is set once in the constructor, so the references never change after
 * that.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing this concrete type.
 */
public final class ActionPanelBinding implements ViewBinding {

    /**
     * Root of the bound tree; when built by bind it is the same object as middleLayout, since both
     * come from one cast of the view passed in.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button deleteButton;

    /**
     * bind fills this from R.id.actionFrameContainer; middleFrame and bottomFrame come the same
     * way from R.id.panelFrameContainer and R.id.fragment.
     */
    @NonNull
    public final FrameLayout toolbarFrame;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final Button moreButton;

    /**
     * Held as a plain View, so whatever widget carries R.id.vDividerTop is accepted without a
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout topLeftLayout;

    @NonNull
    public final LinearLayout topRightLayout;

    @NonNull
    public final FrameLayout middleFrame;

    /**
     * Not a separate child: bind stores the root view cast to RelativeLayout here, so this and
     * rootLayout refer to one object.
     */
    @NonNull
    public final RelativeLayout middleLayout;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled from R.id.txtFirstLine; subtitleText, detailText and captionText come from
     * txtSecondLine, txtKey and txtExpand in that order.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    /**
     * Stores each reference as given, with no lookup or null check; nothing here verifies that the
     * views belong to the same tree, which bind ensures by finding them all under one root.
     */
    public ActionPanelBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull Button cancelButton,
            @NonNull Button saveButton,
            @NonNull Button deleteButton,
            @NonNull FrameLayout toolbarFrame,
            @NonNull Button shareButton,
            @NonNull Button moreButton,
            @NonNull View divider,
            @NonNull LinearLayout topLeftLayout,
            @NonNull LinearLayout topRightLayout,
            @NonNull FrameLayout middleFrame,
            @NonNull RelativeLayout middleLayout,
            @NonNull FrameLayout bottomFrame,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull TextView captionText,
            @NonNull FrameLayout leftFrame,
            @NonNull FrameLayout rightFrame
    ) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.toolbarFrame = toolbarFrame;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.divider = divider;
        this.topLeftLayout = topLeftLayout;
        this.topRightLayout = topRightLayout;
        this.middleFrame = middleFrame;
        this.middleLayout = middleLayout;
        this.bottomFrame = bottomFrame;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

    /**
     * Searches the descendants of view for each required id in a fixed order and returns a binding
     * only when every lookup succeeds; on the first miss it falls through the nested ifs to the
     * throw at the end.
     */
    @NonNull
    public static ActionPanelBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so after a miss the code below reports
        // exactly that one; for example, if buttonCancel and buttonSave are found but buttonDelete
        // is not, id is R.id.buttonDelete when control reaches the throw.
        int id = R.id.buttonCancel;
        // ViewBindings.findChildViewById returns null when no descendant has the id; if one exists
        // but is not a Button, the cast throws ClassCastException instead of the missing-view
        // error.
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.buttonCancel);
        if (cancelButton != null) {
            id = R.id.buttonSave;
            Button saveButton = (Button) ViewBindings.findChildViewById(view, R.id.buttonSave);
            if (saveButton != null) {
                id = R.id.buttonDelete;
                Button deleteButton = (Button) ViewBindings.findChildViewById(view, R.id.buttonDelete);
                if (deleteButton != null) {
                    id = R.id.actionFrameContainer;
                    FrameLayout toolbarFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.actionFrameContainer);
                    if (toolbarFrame != null) {
                        id = R.id.buttonShare;
                        Button shareButton = (Button) ViewBindings.findChildViewById(view, R.id.buttonShare);
                        if (shareButton != null) {
                            id = R.id.buttonMore;
                            Button moreButton = (Button) ViewBindings.findChildViewById(view, R.id.buttonMore);
                            if (moreButton != null) {
                                id = R.id.vDividerTop;
                                View divider = ViewBindings.findChildViewById(view, R.id.vDividerTop);
                                if (divider != null) {
                                    id = R.id.leftButtonGroup;
                                    LinearLayout topLeftLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.leftButtonGroup);
                                    if (topLeftLayout != null) {
                                        id = R.id.rightButtonGroup;
                                        LinearLayout topRightLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rightButtonGroup);
                                        if (topRightLayout != null) {
                                            id = R.id.panelFrameContainer;
                                            FrameLayout middleFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.panelFrameContainer);
                                            if (middleFrame != null) {
                                                // The root is cast here rather than looked up, so a
                                                // root that is not a RelativeLayout throws
                                                // ClassCastException only after the earlier ten
                                                // children were found.
                                                RelativeLayout middleLayout = (RelativeLayout) view;
                                                id = R.id.fragment;
                                                FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment);
                                                if (bottomFrame != null) {
                                                    id = R.id.progressLoader;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressLoader);
                                                    if (progressBar != null) {
                                                        id = R.id.txtFirstLine;
                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.txtFirstLine);
                                                        if (titleText != null) {
                                                            id = R.id.txtSecondLine;
                                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.txtSecondLine);
                                                            if (subtitleText != null) {
                                                                id = R.id.txtKey;
                                                                TextView detailText = (TextView) ViewBindings.findChildViewById(view, R.id.txtKey);
                                                                if (detailText != null) {
                                                                    id = R.id.txtExpand;
                                                                    TextView captionText = (TextView) ViewBindings.findChildViewById(view, R.id.txtExpand);
                                                                    if (captionText != null) {
                                                                        id = R.id.fragmentLeft;
                                                                        FrameLayout leftFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentLeft);
                                                                        if (leftFrame != null) {
                                                                            id = R.id.fragmentRight;
                                                                            FrameLayout rightFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentRight);
                                                                            if (rightFrame != null) {
                                                                                // middleLayout is passed twice, filling both the
                                                                                // rootLayout and the middleLayout fields.
                                                                                return new ActionPanelBinding(
                                                                                        middleLayout,
                                                                                        cancelButton,
                                                                                        saveButton,
                                                                                        deleteButton,
                                                                                        toolbarFrame,
                                                                                        shareButton,
                                                                                        moreButton,
                                                                                        divider,
                                                                                        topLeftLayout,
                                                                                        topRightLayout,
                                                                                        middleFrame,
                                                                                        middleLayout,
                                                                                        bottomFrame,
                                                                                        progressBar,
                                                                                        titleText,
                                                                                        subtitleText,
                                                                                        detailText,
                                                                                        captionText,
                                                                                        leftFrame,
                                                                                        rightFrame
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/entry form for the message.
        String missingId = view.getResources().getResourceName(id);
        // A missing buttonSave, for example, gives "Missing required view with ID: " followed by
        // the package name and ":id/buttonSave".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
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
     * Inflates with no parent and no attach, so layout_* attributes on the XML root have no parent
     * to generate layout params against.
     */
    @NonNull
    public static ActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static ActionPanelBinding inflateAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false here in every case; a non-null parent only lets the inflater build
        // layout params for the root, and attaching, when requested, is done separately below.
        View view = inflater.inflate(R.layout.view_singleline_top_leftright_buttons, parent, false);
        // Precondition: when attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attach, so a missing child throws even though the view may already
        // sit inside parent.
        return bind(view);
    }
}
