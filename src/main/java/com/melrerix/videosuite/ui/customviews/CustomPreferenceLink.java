/*
 * Uses the standard preference layout, but its summary wraps up to ten lines and is drawn in the
 * app's blue link colour after every bind.
 */
package com.melrerix.videosuite.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import app.permission2.DimensionUtils;

public class CustomPreferenceLink extends Preference {

    public CustomPreferenceLink(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

    }

    private void applyLinkColor(View view) {

        // Any TextView passed in gets the colour. A null summary fails the instanceof test, so a
        // layout without a summary view is skipped.
        if (view instanceof TextView) {
            TextView title = (TextView) view;
            title.setTextColor(DimensionUtils.getColor(App.getContext(), R.color.blue_800));
        }

    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        //set 10 lines for multiline summary
        final TextView summary = (TextView) holder.findViewById(android.R.id.summary);
        if (summary != null) {
            summary.setMaxLines(10);
        }

        applyLinkColor(summary);


    }
}
