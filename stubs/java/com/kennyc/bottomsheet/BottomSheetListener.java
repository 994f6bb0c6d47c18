// Part of the BottomSheet replacement (see BottomSheet.java).
package com.kennyc.bottomsheet;

import android.view.MenuItem;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface BottomSheetListener {
    int DISMISS_EVENT_SWIPE = -2;
    int DISMISS_EVENT_ITEM_SELECTED = -3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DISMISS_EVENT_SWIPE, DISMISS_EVENT_ITEM_SELECTED})
    @interface DismissEvent {
    }

    void onSheetShown(@NonNull BottomSheet bottomSheet);

    void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item);

    void onSheetDismissed(@NonNull BottomSheet bottomSheet, @DismissEvent int dismissEvent);
}
