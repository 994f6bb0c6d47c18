/*
 * Runs a file list screen that keeps a local selection of PromoVideoItem entries and passes
 * changes to a ContactListManager repository. onFileRemoved adds or removes items from the
 * selection and updates the host's trash counter, and onClear confirms and then syncs that
 * selection through deleteSelected. Path callbacks pass paths to removeItemsByName and refresh the
 * host when it reports back. The screen can close two ways: onCancelled finishes with RESULT_OK
 * after deleteAll, and confirming the isAllSelected dialog finishes with RESULT_CANCELED after
 * syncAll. Most repository failures call showProgress and show the message as a Toast.
 */
package app.contracts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import java.util.ArrayList;

import app.promo.PromoVideoItem;
import app.dialog.AlertDialogConfig;
import app.navigation.FragmentNavigator;
import org.greenrobot.eventbus.EventBus;
import contacts.lists.ContactListManager;
import contacts.lists.ContactListManagerImpl;
import events.OpenMenuEvent;
import events.PlaylistChangedEvent;

public class VideoListPresenter implements FileContracts.SelectionListener {

    FileContracts.FileHost view;
    ContactListManager repository;
    /**
     * Items the user has marked, in marking order; the whole list is cleared only after a
     * successful syncItems.
     */
    ArrayList<PromoVideoItem> selected = new ArrayList<>();

    /**
     * Becomes true when the repository reports no failed items; this class never sets it back to
     * false.
     */
    boolean canExit = false;

    public VideoListPresenter(FileContracts.FileHost displayView) {
        this.view = displayView;
        this.repository = new ContactListManagerImpl(App.getContext());
    }

    @Override
    public void onRefresh() {
        view.setTrashCounter(selected.size());
        view.onSelectionChanged();
    }

    @Override
    public void onSelectAll() {
        // The menu opens only when the limit check passes.
        if (!checkStorageAvailable()) return;
        EventBus.getDefault().post(new OpenMenuEvent());
    }

    /**
     * Serves as the exit check and returns true when leaving may go ahead. If failed items exist
     * and no earlier call passed, it shows a confirmation dialog and returns false. Confirming
     * runs cancelAndFinish, which finishes the activity itself once syncAll succeeds.
     */
    @Override
    public boolean isAllSelected() {

        if (repository.getFailedItems().size() == 0) canExit = true;

        if (!canExit) {
            Resources res = view.getActivity().getResources();
            AlertDialogConfig config = new AlertDialogConfig(
                    res.getString(R.string.title_dialog_confirmation),
                    res.getString(R.string.message_no_uploads),
                    res.getString(R.string.text_action_save),
                    res.getString(R.string.text_action_cancel),
                    new AlertDialogConfig.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            cancelAndFinish();
                        }
                    });

            FragmentNavigator.showAlertDialog(
                    view.getFragmentManager2(),
                    config);
        }

        return canExit;
    }

    @Override
    public void onFilesLoaded(ArrayList<PromoVideoItem> items) {

        // Numbers items from 1 in list order, so three items get positions 1, 2 and 3, and each
        // one is refreshed and committed before the list is broadcast.
        int len = items.size();
        for (int i = 0; i < len; i++) {
            PromoVideoItem lastPromoVideoItem = items.get(i);
            lastPromoVideoItem.setPosition(i + 1);
            lastPromoVideoItem.refresh();
            lastPromoVideoItem.commit();
        }

        // The sticky event carries the renumbered list before the repository call, so subscribers
        // receive it even if deleteItems later fails.
        EventBus.getDefault().postSticky(new PlaylistChangedEvent(items));

        repository.deleteItems(items, new ContactListManager.ItemCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(String errMsg) {
                if (view != null && view.getActivity() != null) {
                    Toast.makeText(view.getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onPathsSelected(ArrayList<String> paths) {

        // Null or empty input returns before any host call.
        if (paths == null || paths.isEmpty()) return;

        // The host's showError call shows the status text while the repository works.
        view.showError("Video copying...");

        // Both outcomes call showProgress; the failure path also needs a live activity before
        // showing the Toast.
        repository.removeItemsByName(paths, false, new ContactListManager.ListCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onSelectionChanged();
                    view.showProgress();
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (view != null && view.getActivity() != null) {
                    view.showProgress();
                    Toast.makeText(view.getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClear() {

        int len = selected.size();
        // With nothing selected, no dialog appears. Otherwise the count is formatted into the
        // message, so 4 selected items put 4 into message_dialog_delete.
        if (len == 0) return;

        Resources res = view.getActivity().getResources();
        String message = String.format(res.getString(R.string.message_dialog_delete), len);
        String title = res.getString(R.string.title_dialog_delete);
        AlertDialogConfig config = new AlertDialogConfig(
                title,
                message,
                res.getString(R.string.text_action_save),
                res.getString(R.string.text_action_cancel),
                new AlertDialogConfig.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        deleteSelected();
                    }
                });

        FragmentNavigator.showAlertDialog(
                view.getFragmentManager2(),
                config);
    }

    @Override
    public void onFileSelected(String filePath) {

        if (TextUtils.isEmpty(filePath)) return;

        // hideProgress here pairs with showProgress in both callbacks.
        view.hideProgress();

        // Wraps the single path in a list so it can use the same removeItemsByName call as
        // onPathsSelected.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(filePath);

        repository.removeItemsByName(paths, false, new ContactListManager.ListCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onSelectionChanged();
                    view.showProgress();
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (view != null && view.getActivity() != null) {
                    view.showProgress();
                    Toast.makeText(view.getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onFileRemoved(PromoVideoItem item) {

        // isSelected decides the direction: selected items are appended, and deselected ones are
        // removed by an equals match when present. The counter is updated either way.
        if (item.isSelected()) {
            selected.add(item);
        } else {
            int pos = selected.indexOf(item);
            if (pos > -1) selected.remove(pos);

        }
        view.setTrashCounter(selected.size());
    }

    @Override
    public void onCancelled() {

        view.hideProgress();

        // Deleting everything leads to RESULT_OK and closes the activity; a failure keeps the
        // activity open and shows the error.
        repository.deleteAll(new ContactListManager.ItemCallback() {
            @Override
            public void onSuccess() {
                if (view != null && view.getActivity() != null) {
                    view.getActivity().setResult(Activity.RESULT_OK);
                    view.getActivity().finish();
                }
            }

            @Override
            public void onFail(String errMsg) {
                view.showProgress();
                Toast.makeText(view.getActivity(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Returns the repository's full item list, not the local selected field.
     */
    @Override
    public ArrayList<PromoVideoItem> getSelectedFiles() {
        return repository.getAllItems();
    }

    /**
     * Syncs all items, then finishes with RESULT_CANCELED, the counterpart of onCancelled's
     * deleteAll and RESULT_OK.
     */
    private void cancelAndFinish() {
        view.hideProgress();
        repository.syncAll(new ContactListManager.SyncCallback() {
            @Override
            public void onSuccess() {
                if (view != null && view.getActivity() != null) {
                    view.getActivity().setResult(Activity.RESULT_CANCELED);
                    view.getActivity().finish();
                }
            }

            @Override
            public void onFail(String errMsg) {
                view.showProgress();
                Toast.makeText(view.getActivity(), errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void deleteSelected() {

        view.hideProgress();

        // The selected list itself is passed and is cleared only on success; after a failure it
        // keeps its contents, so the counter shows the same count.
        repository.syncItems(selected, new ContactListManager.SyncCallback() {
            @Override
            public void onSuccess() {
                selected.clear();
                if (view != null) {
                    view.setTrashCounter(selected.size());
                    view.onSelectionChanged();
                    view.showProgress();
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (view != null) {
                    view.setTrashCounter(selected.size());
                    view.onSelectionChanged();
                    view.showProgress();
                    Toast.makeText(view.getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The same limit check as the permission step: true only when hasTimedOut() is true; otherwise
     * it shows an information dialog whose OK button uses DismissClickListener, and returns false.
     */
    private boolean checkStorageAvailable() {
        if (!repository.hasTimedOut()) {
            new AlertDialog.Builder(view.getActivity(), 2132017163)
                    .setTitle(R.string.title_dialog_information)
                    .setMessage(String.format(view.getActivity().getResources().getString(R.string.message_max_storage), 1_000))
                    .setPositiveButton(R.string.text_action_ok, new DismissClickListener())
                    .show();
            return false;
        }
        return true;
    }

    private static void closeDialog(DialogInterface d, int i) {
        d.dismiss();
    }

    private static void dismissDialog(DialogInterface d, int i) {
        d.dismiss();
    }
}
