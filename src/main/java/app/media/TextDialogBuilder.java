/*
 * Builds a non-cancelable dialog around an inflated layout whose single text view shows an
 * optional title; the message and button setters throw. show() creates the AlertDialog once and
 * reuses it. It then picks one of two window sizes from integer resources, depending on whether
 * the title view is visible. dismissDialog clears and hides that view so the dialog can be shown
 * again without a title.
 */
package app.media;

import androidx.appcompat.app.AlertDialog;

public class TextDialogBuilder extends AlertDialog.Builder {
    public android.content.Context context;
    public android.widget.TextView messageView;
    public AlertDialog dialog;

    public TextDialogBuilder(@androidx.annotation.NonNull android.content.Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public TextDialogBuilder(@androidx.annotation.NonNull android.content.Context context, @androidx.annotation.StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView(context);
    }

    /**
     * setCancelable(false) means back presses and outside touches do not cancel the dialog unless
     * a caller makes it cancelable again.
     */
    private void initView(android.content.Context context) {
        android.view.View view = android.view.LayoutInflater.from(context).inflate(2131492946, null);
        messageView = view.findViewById(2131297114);
        setView(view);
        setCancelable(false);
    }

    /**
     * A zero id is ignored and leaves the current text and visibility unchanged. Any other id sets
     * the text and makes the view visible, which selects the titled size in applyLayout.
     */
    @Override
    public TextDialogBuilder setTitle(@androidx.annotation.StringRes int titleId) {
        if (messageView != null && titleId != 0) {
            messageView.setText(titleId);
            messageView.setVisibility(android.view.View.VISIBLE);
        }
        return this;
    }

    @Override
    public TextDialogBuilder setTitle(@androidx.annotation.Nullable CharSequence title) {
        // Null or empty text is ignored, so an earlier title stays in place.
        if (messageView == null || android.text.TextUtils.isEmpty(title)) return this;

        messageView.setText(title);
        messageView.setVisibility(android.view.View.VISIBLE);
        return this;
    }

    @Override
    public TextDialogBuilder setMessage(@androidx.annotation.StringRes int messageId) {
        throw new UnsupportedOperationException("Set message not supported");
    }

    @Override
    public TextDialogBuilder setMessage(@androidx.annotation.Nullable CharSequence message) {
        throw new UnsupportedOperationException("Set message not supported");
    }

    @Override
    public AlertDialog.Builder setPositiveButton(@androidx.annotation.StringRes int textId, android.content.DialogInterface.OnClickListener listener) {
        throw new UnsupportedOperationException("Positive button not supported");
    }

    @Override
    public TextDialogBuilder setPositiveButton(java.lang.CharSequence text, android.content.DialogInterface.OnClickListener listener) {
        throw new UnsupportedOperationException("Positive button not supported");
    }

    @Override
    public AlertDialog.Builder setNegativeButton(@androidx.annotation.StringRes int textId, android.content.DialogInterface.OnClickListener listener) {
        throw new UnsupportedOperationException("Negative button not supported");
    }

    @Override
    public TextDialogBuilder setNegativeButton(java.lang.CharSequence text, android.content.DialogInterface.OnClickListener listener) {
        throw new UnsupportedOperationException("Negative button not supported");
    }

    @Override
    public TextDialogBuilder setOnCancelListener(android.content.DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        return this;
    }

    @Override
    public AlertDialog show() {
        if (dialog == null) dialog = create();
        dialog.show();
        applyLayout(dialog);

        return dialog;
    }

    /**
     * Does nothing before the first show(). Afterwards the dialog object is kept, and clearing and
     * hiding the text view means the next show() uses the untitled size unless a title is set
     * again.
     */
    public void dismissDialog() {
        if (dialog == null) return;

        dialog.dismiss();
        messageView.setText("");
        messageView.setVisibility(android.view.View.GONE);
    }

    public final void applyLayout(@androidx.annotation.NonNull AlertDialog dialog) {
        android.view.Window window = dialog.getWindow();
        if (window == null) return;

        // Both branches read dp values from integer resources: one pair for a visible title, the
        // other otherwise. Visibility is read after show(), so it reflects the latest setTitle or
        // dismissDialog.
        if (messageView.getVisibility() == android.view.View.VISIBLE) {
            window.setLayout(dpToPx(context.getResources().getInteger(2131361868)), dpToPx(context.getResources().getInteger(2131361867)));
        } else {
            window.setLayout(dpToPx(context.getResources().getInteger(2131361866)), dpToPx(context.getResources().getInteger(2131361865)));
        }
    }

    private int dpToPx(int dp) {
        android.util.DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }
}
