/*
 * SeekBarPreference that keeps all of the base class behaviour and only swaps in its own row
 * layout, set right after the base constructor runs.
 */
package com.melrerix.videosuite.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SeekBarPreference;

import com.melrerix.videosuite.R;

/**
 * Seek bar preference with a custom layout.
 */
public class CustomSeekBarPreference extends SeekBarPreference {

    public CustomSeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        setLayoutResource(R.layout.layout_custom_pref_seekbar);
    }

}
