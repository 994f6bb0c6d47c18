/*
 * Preference row with a fixed layout holding three terms texts. After each bind it gives each of
 * those TextViews a LinkMovementMethod so links in their text respond to taps. Each lookup is
 * null-checked, so a layout missing one of the ids only skips that text.
 */
package com.melrerix.videosuite.ui.customviews;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.melrerix.videosuite.R;

public class CustomPreferenceYoutubeTerms extends Preference {

    public CustomPreferenceYoutubeTerms(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        setLayoutResource(R.layout.custom_pref_youtube_service_terms);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        //Activate auto link for terms item 1
        TextView textView = (TextView) holder.findViewById(R.id.youtube_service_terms_1);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        //Activate auto link for terms item 2
        textView = (TextView) holder.findViewById(R.id.youtube_service_terms_2);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        //Activate auto link for terms item 3
        textView = (TextView) holder.findViewById(R.id.youtube_service_terms_3);
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }
}
