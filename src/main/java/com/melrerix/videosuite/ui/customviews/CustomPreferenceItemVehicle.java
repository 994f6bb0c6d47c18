/*
 * Preference row with a value text, leading and trailing icons, and a tappable action area that
 * forwards clicks to an ActionListener. The constructor reads summary, hint and icon from XML.
 * Each bind looks up the views, keeps the value and action views in fields, sets the summary and
 * leading icon, attaches the listener if one is set, and passes each view through bindView. Most
 * setters store state and call notifyChanged to rebind. highlightError instead recolours the
 * current value view directly, and setOnActionListener also wires the action view when the row is
 * already bound.
 */
package com.melrerix.videosuite.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import app.permission2.DimensionUtils;

import androidx.core.content.res.TypedArrayUtils;

public class CustomPreferenceItemVehicle extends Preference {

    public String selectedText;
    public String summaryText;
    public String hintText;
    public int iconResId;
    public boolean hideIcon;
    /**
     * actionView and valueView hold the views from the latest bind and stay null until the first
     * one.
     */
    public View actionView;
    public TextView valueView;
    public ActionListener listener;

    public CustomPreferenceItemVehicle(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        setLayoutResource(R.layout.layout_custom_pref_item_vehicle);

        final TypedArray a = context.obtainStyledAttributes(attrs, androidx.preference.R.styleable.Preference);

        summaryText = TypedArrayUtils.getString(a, 34, 4);
        hintText = TypedArrayUtils.getString(a, 18, 11);
        iconResId = TypedArrayUtils.getResourceId(a, 23, 0, R.drawable.ic_expand_more_grey_0_24dp);
        a.recycle();
    }


    private void bindView(View view) {
        if (view instanceof TextView) {
            TextView item = (TextView) view;
            // An empty selection always falls back to the hint in grey, even when hintText is
            // null, so the view is cleared rather than left as it was.
            if (!TextUtils.isEmpty(selectedText)) {
                item.setText(selectedText);
                item.setTextColor(DimensionUtils.getColor(App.getContext(), R.color.black));
            } else {
                item.setText(hintText);
                item.setTextColor(DimensionUtils.getColor(App.getContext(), R.color.grey_50));
            }

        } else if (view instanceof ImageView) {
            view.setVisibility(hideIcon ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        //Summary
        final TextView summary = (TextView) holder.findViewById(R.id.pref_summary);

        //value
        valueView = (TextView) holder.findViewById(R.id.pref_edit_text);

        //icon
        final ImageView leadingIconView = (ImageView) holder.findViewById(R.id.pref_icon);

        //Action Ripple Layout
        actionView = holder.findViewById(R.id.layout_action_ripple);

        //Trailing Icon
        final ImageView trailingIconView = (ImageView) holder.findViewById(R.id.pref_trailing_icon);

        //set summary
        if (summary != null
                && !TextUtils.isEmpty(summaryText)) {
            summary.setText(summaryText);
        }

        //set icon
        if (leadingIconView != null
                && iconResId > 0) {
            leadingIconView.setImageDrawable(DimensionUtils.getDrawable(App.getContext(), iconResId));
        }

        //action
        if (listener != null
                && actionView != null) {
            actionView.setOnClickListener(v -> listener.onAction());
        }

        bindView(valueView);
        bindView(actionView);
        bindView(trailingIconView);
        bindView(leadingIconView);

    }


    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        notifyChanged();
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        notifyChanged();
    }

    public void setHideIcon(boolean hideIcon) {
        this.hideIcon = hideIcon;
        notifyChanged();
    }

    public void highlightError() {
        // The red colour lasts only until the next bind, because bindView sets the value colour
        // again. Before the first bind this call does nothing.
        if (valueView != null) {
            valueView.setTextColor(DimensionUtils.getColor(App.getContext(), android.R.color.holo_red_light));
        }
    }

    public void setOnActionListener(@NonNull ActionListener listener) {
        this.listener = listener;

        // Without a bound action view, the listener is only stored and gets attached by the next
        // onBindViewHolder.
        if (actionView != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAction();
                }
            });
        }
    }


    public interface ActionListener {
        void onAction();
    }
}
