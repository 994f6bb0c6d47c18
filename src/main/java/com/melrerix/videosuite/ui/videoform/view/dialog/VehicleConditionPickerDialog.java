/*
 * Shows the presenter's item labels on a wheel and starts it at the current condition. Done copies
 * the wheel's position into the presenter, then passes the presenter's selected item to the
 * listener. The presenter and the view bindings are created in onCreateView; the bindings are
 * released in onDestroyView.
 */
package com.melrerix.videosuite.ui.videoform.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;

import app.presenter.ItemPickerContract;
import app.presenter.ItemPickerPresenter;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import headers.ItemHeader;
import picker.ListItem;

/**
 * Wheel of conditions (from the presenter) starting at the current one. Done hands the item picked
 * to the listener; Cancel closes the dialog without calling it.
 */
public class VehicleConditionPickerDialog extends DialogFragment implements ItemPickerContract.View2 {

    public WheelPicker mPicker;
    public Button mCancel;
    public Button mDone;

    public String currentCondition;
    public Listener listener;
    public ItemPickerContract.Presenter presenter;
    public Unbinder unbinder;

    /**
     * The current condition and the listener are held by this instance only; nothing is put in the
     * arguments.
     */
    public static VehicleConditionPickerDialog newInstance(String currentCondition, Listener listener) {
        VehicleConditionPickerDialog dialog = new VehicleConditionPickerDialog();
        dialog.currentCondition = currentCondition;
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131492974, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new ItemPickerPresenter(this);
        ArrayList<String> labels = new ArrayList<>();
        // Labels are added in the presenter's item order, so a wheel position is also an index
        // into the presenter's items.
        for (ListItem item : presenter.getItems()) {
            labels.add(item.getLabel());
        }
        mPicker.setData(labels);
        // The start position is whatever index selectByName returns for currentCondition.
        mPicker.setSelectedItemPosition(presenter.selectByName(currentCondition));
        return view;
    }

    public void onCancel(Button button) {
        dismiss();
    }

    public void onDone(Button button) {
        // The selection must be stored before getSelectedRecipient reads it; otherwise the
        // listener would get the presenter's earlier selection.
        presenter.setSelectedIndex(mPicker.getCurrentItemPosition());
        if (listener != null) {
            ItemHeader picked = presenter.getSelectedRecipient();
            listener.onConditionPicked(picked);
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Releases the views bound in onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Receives the item picked.
     */
    public interface Listener {
        void onConditionPicked(ItemHeader condition);
    }
}
