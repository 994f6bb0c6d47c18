/*
 * Preference category drawn with its own layout, whose header text comes from an XML attribute and
 * can be replaced at runtime. The constructor reads the text once. setHeaderText stores a new
 * value and calls notifyChanged so the row is rebound. onBindViewHolder then writes the stored
 * text into the pref_title view, first directly and again through bindHeaderText.
 */
package com.melrerix.videosuite.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceViewHolder;

import com.melrerix.videosuite.R;

import androidx.core.content.res.TypedArrayUtils;

public class CustomPreferenceCategory extends PreferenceCategory {

    public String headerText;


    public CustomPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        setLayoutResource(R.layout.layout_custom_pref_category);

        final TypedArray a = context.obtainStyledAttributes(attrs, androidx.preference.R.styleable.Preference);

        // TypedArrayUtils.getString reads index 34 and, if that is null, falls back to index 4.
        // The array is recycled right after, so it must not be used past this point.
        headerText = TypedArrayUtils.getString(a, 34, 4);
        a.recycle();
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
        notifyChanged();
    }

    public final void bindHeaderText(View view) {
        if (view instanceof TextView) {
            TextView item = (TextView) view;
            // An empty or null header leaves the view's text as it is. onBindViewHolder has
            // already written the raw value before calling this, so the two together set the text
            // whenever the title view exists.
            if (!TextUtils.isEmpty(headerText)) {
                item.setText(headerText);
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        //Title
        TextView title = (TextView) holder.findViewById(R.id.pref_title);
        if (title != null) {
            title.setText(headerText);
        }

        bindHeaderText(title);
    }

}
