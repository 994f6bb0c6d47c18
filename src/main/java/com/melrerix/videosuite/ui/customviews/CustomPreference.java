/*
 * Keeps the stock preference layout but lets the summary wrap: after the base class binds the row,
 * it looks up the standard summary TextView and raises its line limit to ten.
 */
package com.melrerix.videosuite.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * Custom Preference
 * - large summary
 */
public class CustomPreference extends Preference {

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        //set 10 lines for multiline summary
        final TextView summary = (TextView) holder.findViewById(android.R.id.summary);
        // The lookup returns null when the layout has no view with the framework summary id. In
        // that case the row keeps the layout's own line limit.
        if (summary != null) {
            summary.setMaxLines(10);
        }

    }
}
