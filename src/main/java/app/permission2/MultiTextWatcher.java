package app.permission2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * One text watcher for several fields: after any of them changes, the adapter is told which one.
 */
public class MultiTextWatcher {
    private final TextWatcherAdapter adapter;

    public MultiTextWatcher(TextWatcherAdapter adapter) {
        this.adapter = adapter;
    }

    public MultiTextWatcher watchViews(EditText... editTexts) {
        for (final EditText editText : editTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    adapter.onMatchedText(editText);
                }
            });
        }
        return this;
    }

    /**
     * Receives the field whose text has just changed.
     */
    public abstract static class TextWatcherAdapter {
        public abstract void onMatchedText(EditText editText);
    }
}
