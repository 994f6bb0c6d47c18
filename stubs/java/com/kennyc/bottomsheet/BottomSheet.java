// Small working replacement for Kennyc's BottomSheet (com.kennyc:bottomsheet), which no registry here serves: a
// dialog that lists the items of a menu resource under a title and reports the item chosen to its listener.
// Only the members the app calls.
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain dialog with a text list of the visible items' titles, unlike the library's sheet that
 * slides up from the bottom; item icons are not shown.
 */
public class BottomSheet extends Dialog {
    private final List<MenuItem> items = new ArrayList<>();
    private BottomSheetListener listener;
    private int dismissEvent = BottomSheetListener.DISMISS_EVENT_SWIPE;

    BottomSheet(Context context, @StyleRes int style) {
        super(context, style);
    }

    private void selectItem(int position) {
        MenuItem item = items.get(position);
        dismissEvent = BottomSheetListener.DISMISS_EVENT_ITEM_SELECTED;
        if (listener != null) {
            listener.onSheetItemSelected(this, item);
        }
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private final int style;
        private final MenuBuilder menu;
        private CharSequence title;
        private BottomSheetListener listener;

        public Builder(Context context, @StyleRes int style) {
            this.context = context;
            this.style = style;
            this.menu = new MenuBuilder(context);
        }

        public Builder setSheet(@MenuRes int menuRes) {
            new MenuInflater(context).inflate(menuRes, menu);
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = context.getString(title);
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet show() {
            BottomSheet sheet = new BottomSheet(context, style);
            sheet.listener = listener;
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible()) {
                    sheet.items.add(item);
                    titles.add(String.valueOf(item.getTitle()));
                }
            }
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
            list.setOnItemClickListener((parent, view, position, id) -> sheet.selectItem(position));
            sheet.setTitle(title);
            sheet.setContentView(list);
            sheet.setOnDismissListener(d -> {
                if (listener != null) {
                    listener.onSheetDismissed(sheet, sheet.dismissEvent);
                }
            });
            sheet.show();
            if (listener != null) {
                listener.onSheetShown(sheet);
            }
            return sheet;
        }
    }
}
