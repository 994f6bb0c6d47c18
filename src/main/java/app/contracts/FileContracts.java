/*
 * Declares the two callback contracts of a file-selection screen. FileHost supplies the screen's
 * activity and fragment manager and shows progress, errors and a trash count. SelectionListener
 * receives selection, loading, removal, clear and refresh events.
 */
package app.contracts;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.promo.PromoVideoItem;

public interface FileContracts {

    interface FileHost {
        Activity getActivity();
        FragmentManager getFragmentManager2();
        void showProgress();
        void hideProgress();
        void showError(String message);
        void setTrashCounter(int count);
        void onSelectionChanged();
    }

    interface SelectionListener {
        void onSelectAll();
        void onFileSelected(String path);
        void onPathsSelected(ArrayList<String> paths);
        void onFilesLoaded(ArrayList<PromoVideoItem> files);
        void onFileRemoved(PromoVideoItem file);
        ArrayList<PromoVideoItem> getSelectedFiles();
        void onClear();
        boolean isAllSelected();
        void onCancelled();
        void onRefresh();
    }
}
