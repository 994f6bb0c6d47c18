/*
 * Preference row for a choice made elsewhere, showing the chosen text in its summary view next to
 * an icon that can be hidden. Summary, hint and icon resource come from XML in the constructor.
 * setSelectedText and setHideIcon store state and call notifyChanged. onBindViewHolder then loads
 * the icon and passes both the summary TextView and the icon through bindView.
 */
package com.melrerix.videosuite.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import app.permission2.DimensionUtils;

import androidx.core.content.res.TypedArrayUtils;

public class CustomPreferenceItemSelection extends Preference {

    public String selectedText;
    public String summaryText;
    public String hintText;
    public int iconResId;
    public boolean hideIcon;


    public CustomPreferenceItemSelection(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        setLayoutResource(R.layout.layout_custom_pref_item_select);

        final TypedArray a = context.obtainStyledAttributes(attrs, androidx.preference.R.styleable.Preference);

        summaryText = TypedArrayUtils.getString(a, 34, 4);
        hintText = TypedArrayUtils.getString(a, 18, 11);
        // getResourceId reads index 23, then index 0, and falls back to the expand-more drawable
        // when neither is set. That fallback lets the iconResId > 0 check in onBindViewHolder pass
        // without an XML icon.
        iconResId = TypedArrayUtils.getResourceId(a, 23, 0, R.drawable.ic_expand_more_grey_0_24dp);
        a.recycle();
    }


    private void bindView(View view) {
        if (view instanceof TextView) {
            TextView item = (TextView) view;
            // Text priority is the selected text, then the summary, then the hint. For example,
            // with no selection and a summary of "Pick one", the view shows "Pick one" in whatever
            // colour it already has, since only the first and last branches set a colour. With all
            // three empty, the view is left unchanged.
            if (!TextUtils.isEmpty(selectedText)) {
                item.setText(selectedText);
                item.setTextColor(DimensionUtils.getColor(App.getContext(), R.color.black));
            } else if (!TextUtils.isEmpty(summaryText)) {
                item.setText(summaryText);
            } else if (!TextUtils.isEmpty(hintText)) {
                item.setText(hintText);
                item.setTextColor(DimensionUtils.getColor(App.getContext(), R.color.grey_50));
            }

        } else if (view instanceof ImageView) {
            // Visibility follows hideIcon on every bind, so setting it back to false shows the
            // icon again.
            view.setVisibility(hideIcon ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        //Summary
        final TextView summary = (TextView) holder.findViewById(R.id.pref_summary);

        //icon
        final ImageView icon = (ImageView) holder.findViewById(R.id.pref_icon);

        //set icon
        if (icon != null
                && iconResId > 0) {
            icon.setImageDrawable(DimensionUtils.getDrawable(App.getContext(), iconResId));
        }

        bindView(summary);
        bindView(icon);

    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        notifyChanged();
    }

    public void setHideIcon(boolean hideIcon) {
        this.hideIcon = hideIcon;
        notifyChanged();
    }
}
