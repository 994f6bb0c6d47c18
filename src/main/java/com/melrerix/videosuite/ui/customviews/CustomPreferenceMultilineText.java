/*
 * Preference row with a multi-line text field whose hint comes from XML and whose maximum length
 * comes from a custom styleable, defaulting to 100 characters. Each bind sets the input type and
 * length filter, attaches a text watcher at most once per EditText, and fills the field from the
 * stored text. Edits are reported through callChangeListener on whichever preference the EditText
 * is currently bound to. setTextValue and setReadOnly store state and call notifyChanged to
 * rebind.
 */
package com.melrerix.videosuite.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.melrerix.videosuite.R;

import app.permission2.MultiTextWatcher;

import androidx.core.content.res.TypedArrayUtils;

public class CustomPreferenceMultilineText extends Preference {
    public String text;
    public String hintText;
    public boolean readOnly;
    public int maxLength;


    public CustomPreferenceMultilineText(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        setLayoutResource(R.layout.layout_custom_preference_multiline_text);

        final TypedArray a = context.obtainStyledAttributes(attrs, androidx.preference.R.styleable.Preference);

         //set default hint value
        hintText = TypedArrayUtils.getString(a, 18, 11);
        a.recycle();

        //max length
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MultilineText, 0, 0);
        try {
            // Index 0 of the MultilineText styleable is read as an integer, with 100 used when it
            // is unset. The finally block recycles the array even if the read throws.
            maxLength = ta.getInteger(0, 100);
        } finally {
            ta.recycle();
        }

    }

    private void bindText(View view) {
        if (view instanceof EditText) {
            final EditText item = (EditText) view;
            if (!TextUtils.isEmpty(text)) {
                item.setText(text);
            } else {
                item.setText("");
                item.setHint(hintText);
                item.clearFocus();
            }
            // Read-only mode disables the field while still showing its text.
            item.setEnabled(!readOnly);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        //Edit text
        final EditText editText = (EditText) holder.findViewById(R.id.pref_edit_text);
        editText.setInputType(InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // A zero or negative maxLength skips this call, so the field keeps whatever filters it
        // already has.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        //report text changes
        boolean watched = editText.getTag(R.id.pref_edit_text) != null;
        editText.setTag(R.id.pref_edit_text, this);
        if (!watched) {
            new MultiTextWatcher(new MultiTextWatcher.TextWatcherAdapter() {
                @Override
                public void onMatchedText(EditText editText) {
                    ((Preference) editText.getTag(R.id.pref_edit_text))
                            .callChangeListener(editText.getText().toString());
                }
            }).watchViews(editText);
        }

        bindText(editText);

    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyChanged();
    }

    public void setTextValue(String textValue) {
        text = textValue;
        notifyChanged();
    }
}
