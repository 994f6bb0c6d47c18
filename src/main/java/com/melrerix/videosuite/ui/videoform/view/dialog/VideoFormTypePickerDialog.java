/*
 * Dialog fragment showing a wheel of form type labels taken from a StringPickerPresenter,
 * positioned on the type it was created with. The presenter is made in onCreateView and owns the
 * item list and the selection. The wheel holds only the labels, in the same order, so a wheel
 * position is also an item index. onDone writes the wheel position back into the presenter and
 * reads the chosen value from it before closing.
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

import app.presenter.StringPickerContract;
import app.presenter.StringPickerPresenter;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import picker.ListItem;

/**
 * Wheel of video form types (from the presenter) starting at the current type. Done hands the
 * type picked to the listener; Cancel closes the dialog without calling it.
 */
public class VideoFormTypePickerDialog extends DialogFragment implements StringPickerContract.View2 {

    /**
     * Bound to the inflated view by ButterKnife in onCreateView and unbound in onDestroyView, so
     * they are usable only between those two calls.
     */
    public WheelPicker mFormTypePicker;
    public Button mCancel;
    public Button mDone;

    public String currentType;
    public Listener listener;
    public StringPickerContract.Presenter presenter;
    public Unbinder unbinder;

    public static VideoFormTypePickerDialog newInstance(String currentType, Listener listener) {
        VideoFormTypePickerDialog dialog = new VideoFormTypePickerDialog();
        dialog.currentType = currentType;
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131492975, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new StringPickerPresenter(this);
        ArrayList<String> labels = new ArrayList<>();
        for (ListItem item : presenter.getItems()) {
            labels.add(item.getLabel());
        }
        mFormTypePicker.setData(labels);
        // setData comes first, so the index the presenter returns for currentType points into the
        // new labels.
        mFormTypePicker.setSelectedItemPosition(presenter.selectByName(currentType));
        return view;
    }

    public void onCancel(Button button) {
        dismiss();
    }

    public void onDone(Button button) {
        // Labels were added in getItems order, so the wheel position is also the item index; the
        // presenter resolves it to the value.
        presenter.setSelectedIndex(mFormTypePicker.getCurrentItemPosition());
        // Without a listener, Done only closes the dialog.
        if (listener != null) {
            listener.onFormTypePicked(presenter.getSelectedValue());
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Receives the type picked.
     */
    public interface Listener {
        void onFormTypePicked(String type);
    }
}
