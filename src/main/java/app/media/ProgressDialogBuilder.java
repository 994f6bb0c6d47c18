/*
 * Builds a fixed-layout progress dialog on top of AlertDialog.Builder. The constructor inflates a
 * custom view, the title setters write into that view's text view, and the message and button
 * setters throw instead of adding content. show() creates the AlertDialog once, keeps it in dialog
 * and reuses it on later calls, then sizes the window in dp. A cancel listener is also wired to a
 * click on the content view.
 */
package app.media;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class ProgressDialogBuilder extends AlertDialog.Builder {
    public android.content.Context context;
    public android.view.View contentView;
    public android.widget.TextView messageView;
    public AlertDialog dialog;
    public android.widget.ProgressBar progressBar;
    /**
     * These are the requested window size in dp. Zero or negative values fall back to 240 in
     * applyLayout, and a change takes effect at the next show().
     */
    public int width, height;

    public ProgressDialogBuilder(@androidx.annotation.NonNull android.content.Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ProgressDialogBuilder(@androidx.annotation.NonNull android.content.Context context, @androidx.annotation.StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView(context);
    }

    /**
     * Both constructors run this, so the view references are set before any setter can use them.
     * The progress bar is looked up by the platform id android.R.id.progress.
     */
    public final void initView(android.content.Context context) {
        android.view.View view = android.view.LayoutInflater.from(context).inflate(2131492945, null);
        contentView = view.findViewById(2131296436);
        messageView = view.findViewById(2131297114);
        progressBar = view.findViewById(android.R.id.progress);
        setView(view);
    }

    /**
     * Does not call super, so the AlertDialog gets no title of its own. The text only lands in the
     * inflated text view, and nothing happens if that view was not found.
     */
    @Override
    public ProgressDialogBuilder setTitle(@androidx.annotation.StringRes int titleId) {
        if (messageView != null) {
            messageView.setText(titleId);
        }
        return this;
    }

    @Override
    public ProgressDialogBuilder setTitle(@androidx.annotation.Nullable CharSequence title) {
        if (messageView != null) {
            messageView.setText(title);
        }
        return this;
    }

    @Override
    public ProgressDialogBuilder setMessage(@androidx.annotation.StringRes int messageId) {
        throw new UnsupportedOperationException("Set message not supported");
    }

    @Override
    public ProgressDialogBuilder setMessage(@androidx.annotation.Nullable CharSequence message) {
        throw new UnsupportedOperationException("Set message not supported");
    }

    @Override
    public AlertDialog.Builder setPositiveButton(@androidx.annotation.StringRes int textId, android.content.DialogInterface.OnClickListener listener) {
        throw new UnsupportedOperationException("Positive button not supported");
    }

    @Override
    public ProgressDialogBuilder setPositiveButton(java.lang.CharSequence text, android.content.DialogInterface.OnClickListener listener) {
        throw new UnsupportedOperationException("Positive button not supported");
    }

    @Override
    public AlertDialog.Builder setNegativeButton(@androidx.annotation.StringRes int textId, android.content.DialogInterface.OnClickListener listener) {
        throw new UnsupportedOperationException("Negative button not supported");
    }

    @Override
    public ProgressDialogBuilder setNegativeButton(java.lang.CharSequence text, android.content.DialogInterface.OnClickListener listener) {
        throw new UnsupportedOperationException("Negative button not supported");
    }

    /**
     * A click on the content view calls the listener with a null DialogInterface, then dismisses
     * the dialog if show() has already created it. Dismissing does not fire the cancel listener,
     * so a click reports once. Registering with super as well covers back-press and outside-touch
     * cancels.
     */
    @Override
    public ProgressDialogBuilder setOnCancelListener(android.content.DialogInterface.OnCancelListener listener) {
        if (contentView != null) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCancel(null);
                    if (dialog != null) dialog.dismiss();
                }
            });
        }
        super.setOnCancelListener(listener);
        return this;
    }

    @Override
    public AlertDialog show() {
        // create() runs only on the first show(). Builder changes made after that, apart from
        // width and height, never reach the dialog.
        if (dialog == null) dialog = create();
        dialog.show();
        applyLayout(dialog);

        return dialog;
    }

    public void dismissDialog() {
        if (dialog == null) return;
        dialog.dismiss();
    }

    public final void applyLayout(@androidx.annotation.NonNull AlertDialog dialog) {
        android.view.Window window = dialog.getWindow();
        if (window == null) return;
        int width = (this.width <= 0 ? 240 : this.width);
        int height = (this.height <= 0 ? 240 : this.height);

        window.setLayout(dpToPx(width), dpToPx(height));
    }

    /**
     * Scales dp by the display density and truncates the result; at density 2.0, 240 dp becomes
     * 480 px.
     */
    public final int dpToPx(int dp) {
        android.util.DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public ProgressDialogBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public ProgressDialogBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * Returns without effect when the layout has no progress bar; otherwise each call starts a new
     * thread that sets the value.
     */
    public void setProgressAsync(int progress) {
        if (progressBar == null) return;

        new Thread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(progress);
            }
        }).start();
    }
}
