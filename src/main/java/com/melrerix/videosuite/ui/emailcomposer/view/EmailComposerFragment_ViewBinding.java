/*
 * Connects EmailComposerFragment's fields to views. The constructor finds each view by ID under
 * the given root and writes it into the matching fragment field, and unbind writes null back into
 * the same fields. One instance serves one bind: after unbind its target is cleared, and a second
 * unbind throws.
 */
package com.melrerix.videosuite.ui.emailcomposer.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class EmailComposerFragment_ViewBinding implements Unbinder {
    public EmailComposerFragment target;

    @UiThread
    public EmailComposerFragment_ViewBinding(EmailComposerFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing, and the typed lookups also throw if the view
        // has the wrong class. The quoted field name goes into the error message.
        target.mEdtEmailFrom = Utils.findRequiredViewAsType(source, 2131296555, "field 'mEdtEmailFrom'", EditText.class);
        target.mEdtEmailTo = Utils.findRequiredViewAsType(source, 2131296557, "field 'mEdtEmailTo'", EditText.class);
        target.mEdtEmailReplyTo = Utils.findRequiredViewAsType(source, 2131296556, "field 'mEdtEmailReplyTo'", EditText.class);
        target.mEdtSubject = Utils.findRequiredViewAsType(source, 2131296571, "field 'mEdtSubject'", EditText.class);
        target.mEdtBody = Utils.findRequiredViewAsType(source, 2131296551, "field 'mEdtBody'", EditText.class);
        target.mImgVideoThumb = Utils.findRequiredViewAsType(source, 2131296681, "field 'mImgVideoThumb'", ImageView.class);
        target.mImgYoutubeButton = Utils.findRequiredViewAsType(source, 2131296682, "field 'mImgYoutubeButton'", ImageView.class);

        target.mLayoutThumb = Utils.findRequiredView(source, 2131296741, "field 'mLayoutThumb'");
        target.mLayoutFrom = Utils.findRequiredView(source, 2131296719, "field 'mLayoutFrom'");
        target.mLayoutTo = Utils.findRequiredView(source, 2131296742, "field 'mLayoutTo'");
        target.mLayoutReplyTo = Utils.findRequiredView(source, 2131296733, "field 'mLayoutReplyTo'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailComposerFragment target = this.target;
        // Clearing target before nulling the fields makes a repeated call fail at once instead of
        // touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the fragment drop its hold on the view tree. The fragment's null
        // checks rely on these fields being null after unbind.
        target.mEdtEmailFrom = null;
        target.mEdtEmailTo = null;
        target.mEdtEmailReplyTo = null;
        target.mEdtSubject = null;
        target.mEdtBody = null;
        target.mImgVideoThumb = null;
        target.mImgYoutubeButton = null;

        target.mLayoutThumb = null;
        target.mLayoutFrom = null;
        target.mLayoutTo = null;
        target.mLayoutReplyTo = null;
    }
}
