/*
 * Dialog fragment showing a wheel of year labels from a YearPickerPresenter, positioned on the
 * year it was created with. The presenter owns the year list and the selection. The wheel holds
 * their labels in the same order, so a wheel position doubles as the presenter's index. On Done
 * the position goes back into the presenter, which yields the year as an int for the listener.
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

import app.presenter.YearPickerContract;
import app.presenter.YearPickerPresenter;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import picker.ListItem;

/**
 * Wheel of years (from the presenter) starting at the current one. Done hands the year picked to
 * the listener; Cancel closes the dialog without calling it.
 */
public class YearPickerDialog extends DialogFragment implements YearPickerContract.View2 {

    public WheelPicker mYearPicker;
    public Button mCancel;
    public Button mDone;

    public int currentYear;
    public Listener listener;
    public YearPickerContract.Presenter presenter;
    public Unbinder unbinder;

    public static YearPickerDialog newInstance(int currentYear, Listener listener) {
        YearPickerDialog dialog = new YearPickerDialog();
        dialog.currentYear = currentYear;
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131492976, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new YearPickerPresenter(this);
        ArrayList<String> labels = new ArrayList<>();
        for (ListItem item : presenter.getYears()) {
            labels.add(item.getLabel());
        }
        mYearPicker.setData(labels);
        // The labels must be set before selecting, so the index selectYear returns for currentYear
        // refers to them.
        mYearPicker.setSelectedItemPosition(presenter.selectYear(currentYear));
        return view;
    }

    public void onCancel(Button button) {
        dismiss();
    }

    public void onDone(Button button) {
        // The presenter turns the wheel index back into a year, and getYear reads that selection.
        presenter.setSelectedIndex(mYearPicker.getCurrentItemPosition());
        if (listener != null) {
            listener.onYearPicked(presenter.getYear());
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super releases the ButterKnife bindings made in onCreateView while the
        // view still exists.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Receives the year picked.
     */
    public interface Listener {
        void onYearPicked(int year);
    }
}
