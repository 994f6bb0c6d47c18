/*
 * Preference row showing a read-only value beside its title. The stored value appears in black;
 * when it is empty, a default text read from XML appears in grey instead. Summary and default text
 * are read once in the constructor. setValue and setDefaultText store new strings and call
 * notifyChanged, so onBindViewHolder runs again and fills the summary and value views.
 */
package com.melrerix.videosuite.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import app.permission2.DimensionUtils;

import androidx.core.content.res.TypedArrayUtils;

/**
 * Custom preference item with a value view besides to preference title. The value view shows
 * the default text if the actual value is empty.
 */
public class CustomPreferenceItemEnterValue extends Preference {

    public String value;
    public String defaultText;
    public String summaryText;


    public CustomPreferenceItemEnterValue(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        setLayoutResource(R.layout.layout_custom_pref_enter_value);

        final TypedArray a = context.obtainStyledAttributes(attrs, androidx.preference.R.styleable.Preference);

        //set summary
        summaryText = TypedArrayUtils.getString(a, 34, 4);

        //set default hint value
        defaultText = TypedArrayUtils.getString(a, 18, 11);

        a.recycle();
    }

    private void bindValue(View view) {
        if (view instanceof TextView) {
            TextView item = (TextView) view;
            // Null and empty values both take the default branch. Both branches set a colour, so
            // the view never keeps the colour from an earlier bind.
            if (!TextUtils.isEmpty(value)) {
                item.setText(value);
                item.setTextColor(DimensionUtils.getColor(App.getContext(), R.color.black));
            } else {
                item.setText(defaultText);
                item.setTextColor(DimensionUtils.getColor(App.getContext(), R.color.grey_50));
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        //Summary
        final TextView summary = (TextView) holder.findViewById(R.id.pref_summary);

        //value
        final TextView valueTextView = (TextView) holder.findViewById(R.id.pref_edit_text);

        //set summary
        if (summary != null
                && !TextUtils.isEmpty(summaryText)) {
            summary.setText(summaryText);
        }

        bindValue(valueTextView);

    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        notifyChanged();
    }

    public void setValue(String value) {
        this.value = value;
        notifyChanged();
    }
}
