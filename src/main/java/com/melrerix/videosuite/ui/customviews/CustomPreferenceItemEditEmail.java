/*
 * Preference row holding an editable e-mail field. The constructor takes summary and hint strings
 * from XML attributes. Each bind shows the summary, attaches a text watcher and fills the field
 * from the stored value. The watcher paints the field white when it is empty or passes Validator
 * and yellow otherwise, and hands every matched text to callChangeListener. setEmailValue stores a
 * value and calls notifyChanged, and the value reaches the field only on the rebind that follows.
 */
package com.melrerix.videosuite.ui.customviews;

import app.validation.Validator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.melrerix.videosuite.R;

import app.permission2.MultiTextWatcher;

import androidx.core.content.res.TypedArrayUtils;

import java.util.Timer;

/**
 * This custom preference item displays an e-mail input field whose background turns yellow
 * while the entered address is not valid.
 * Summary and hint texts are read from XML.
 */
public class CustomPreferenceItemEditEmail extends Preference {

    /**
     * Holds the EditText from the most recent bind and is replaced each time the row is bound.
     */
    public EditText mEditText;

    public String mEmailValue;
    public String mHintText;
    public String mSummaryText;

    public Timer mValidationTimer;

    public CustomPreferenceItemEditEmail(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        setLayoutResource(R.layout.layout_custom_pref_edit_email);

        final TypedArray a = context.obtainStyledAttributes(attrs, androidx.preference.R.styleable.Preference);

        //set summary
        mSummaryText = TypedArrayUtils.getString(a, 34, 4);

        //set default hint value
        mHintText = TypedArrayUtils.getString(a, 18, 11);

        a.recycle();
    }

    private void bindEditText(View view) {
        if (view instanceof EditText) {
            final EditText item = (EditText) view;
            // A null or empty stored value clears any text left in the field, so only the hint is
            // shown.
            if (!TextUtils.isEmpty(mEmailValue)) {
                item.setText(mEmailValue);
            } else {
                item.setText("");
                item.setHint(mHintText);
                item.clearFocus();
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        //Summary
        final TextView summary = (TextView) holder.findViewById(R.id.pref_summary);

        //Edit text
        mEditText = (EditText) holder.findViewById(R.id.pref_edit_text);

        //set summary
        if (summary != null
                && !TextUtils.isEmpty(mSummaryText))
            summary.setText(mSummaryText);

        //check email text
        new MultiTextWatcher(new MultiTextWatcher.TextWatcherAdapter() {
            @Override
            public void onMatchedText(EditText editText) {

                // Empty input counts as acceptable, so a blank field stays white rather than being
                // flagged.
                if (TextUtils.isEmpty(editText.getText().toString())
                        || Validator.of(editText.getText().toString()).isValid()) {
                    editText.setBackgroundColor(Color.WHITE);
                } else {
                    editText.setBackgroundColor(Color.YELLOW);
                }

                // The change listener receives the raw text whether or not it is valid, and its
                // boolean result is ignored here.
                callChangeListener(editText.getText().toString());
            }
        }).watchViews(mEditText);

        bindEditText(mEditText);

    }

    public void setEmailValue(String emailValue) {
        mEmailValue = emailValue;
        notifyChanged();
    }
}
