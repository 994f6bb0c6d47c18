/*
 * Drives a video-form screen. It reads the current form once from a shared promo-video repository,
 * fills the view's title and subtitle from the form's contacts, then decides whether the form is
 * saved as a draft or saved and submitted. Both outcomes go through the repository's
 * saveVideoInfo. On success the form id is recorded in a push-data cache, as a saved video for
 * drafts or as a submitted form otherwise. A dialog can put the same two outcomes behind a
 * dealer-code check, and onStart and onStop pair the registration of a local broadcast receiver.
 */
package app.videoform6;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import contact.ContactModel;
import app.contact.ContactItem;
import app.video.form.VideoForm;
import app.video.form.VideoFormMergeInfo;
import app.video.form.VideoLocation;
import app.navigation.FragmentNavigator;
import app.promo.PromoVideoItem;
import app.promo.video.PromoVideoManager;
import app.promo.video.PromoVideoRepositoryContract;
import app.push.PushDataSource;
import app.push.PushRepository;
import app.time.Clock;

import com.melrerix.data.service.MainService;
import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.videoform.view.dialog.EnterValueDialog;

import java.util.ArrayList;

public class VideoFormPresenter implements VideoFormContract.Presenter {

    /**
     * Records form ids after a successful save: saveVideo for drafts, submitVideoForm for
     * submissions.
     */
    public final PushDataSource cache;
    /**
     * Fixed at construction; a different current video set later in the repository is not picked
     * up. May be null: persistDraft and persistAndSubmit check for that, but submit and getNames
     * need a non-null form.
     */
    public final VideoForm form;
    public final PromoVideoRepositoryContract repository;
    public final VideoFormContract.View2 view;
    /**
     * Non-null only while registered.
     */
    public BroadcastReceiver receiver;

    public VideoFormPresenter(VideoFormContract.View2 contractView) {
        view = contractView;

        repository = PromoVideoManager.getInstance(App.getContext());
        cache = new PushRepository(App.Companion.getInstance());
        form = repository.getCurrentVideo();
    }

    @Override
    public void onStart() {
        registerReceiver();
    }

    @Override
    public void showMessage(String msg) {
        // The message is not displayed. It goes to submitVideoForm as a video-form id, and
        // persistAndSubmit passes the form id here.
        cache.submitVideoForm(msg);
    }

    @Override
    public void onStop() {
        unregisterReceiver();
    }

    /**
     * The outcome depends on the form's promo items. With exactly one item and no stored videos or
     * promo for this form id, the form gets a location from its address, coordinates, region and
     * that item's id, is saved, and on success goes to submitForm. With one item plus existing
     * videos or promo, or with two or more items, it goes to saveDraft. With no items but a file
     * path, it goes to submitForm. With neither, the repository state is reset, but only if
     * ensureConnected passes.
     */
    @Override
    public void submit() {
        final ArrayList<PromoVideoItem> promoList = form.getPromoItems();
        if (promoList != null && promoList.size() > 0) {
            if (promoList.size() == 1 &&
                    !repository.hasVideosFor(form.getId()) &&
                    !repository.hasPromo(form.getId())) {
                form.setLocation(new VideoLocation(form.getAddress(), form.getLatitude(), form.getLongitude(),
                        promoList.get(0).getId(), form.getRegion()));

                repository.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
                    @Override
                    public void onSuccess() {
                        submitForm();
                    }

                    @Override
                    public void onFail(String error) {
                        if (view != null && view.getActivity() != null) {
                            Toast.makeText(view.getActivity(), "Update form data failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                saveDraft();
            }
        } else if (!TextUtils.isEmpty(form.getFilePath())) {
            submitForm();
        } else {
            if (ensureConnected()) {
                repository.resetState();
            }
        }
    }

    /**
     * Without a primary contact, it uses the first promo contact flagged primary, falling back to
     * the list's first entry. If one is found, it becomes the title and is saved, and submit runs
     * only from that save's success callback; a failed save does nothing. With a primary contact,
     * its name is the title, the receiver is registered again and submit runs at once. In both
     * branches the secondary contact's name becomes the subtitle when present.
     */
    @Override
    public void getNames() {
        ContactModel primary = form.getPrimaryContact();
        ContactItem secondary = form.getSecondaryContact();

        if (primary == null) {
            ArrayList<ContactModel> promoList = repository.getPromoList();
            ContactModel p = null;
            for (ContactModel c : promoList) {
                if (c.isPrimary()) {
                    p = c;
                    break;
                }
            }

            if (p == null) {
                p = promoList.size() > 0 ? promoList.get(0) : null;
            }

            if (p != null) {
                view.setTitle2(p.getDisplayName());
            }

            if (secondary != null) {
                view.setSubtitle2(secondary.getName());
            }

            if (p != null) {
                repository.savePromo(p, new PromoVideoRepositoryContract.SaveCallback() {
                    @Override
                    public void onSuccess() {
                        submit();
                    }

                    @Override
                    public void onFail(String error) {
                    }
                });
            }
        } else {
            view.setTitle2(primary.getDisplayName());

            if (secondary != null) {
                view.setSubtitle2(secondary.getName());
            }

            registerReceiver();
            submit();
        }

        // Runs at the end of both branches, without waiting for the save callback above.
        view.finishView();
    }

    /**
     * Show dialog to enter a value
     */
    public final void showConfirmDialog(String message, final int requestCode) {
        final EnterValueDialog.EnterValueOptions options = new EnterValueDialog.EnterValueOptions(
                view.getActivity().getResources().getString(R.string.dlg_enter_value_title),
                "", "",
                message,
                2,
                2131951691
        );

        // A value matching the repository's dealer code shows Approved. Then request 1015 leads to
        // persistAndSubmit and 1016 to persistDraft; other codes do nothing more. A mismatch shows
        // the invalid dealer code error.
        FragmentNavigator.showEnterValueDialog(view.getViewFragmentManager(), options, new EnterValueDialog.EnterValueCallback(0) {

            @Override
            public void onValueEntered(String value) {
                if (repository.matchesDealerCode(value)) {
                    Toast.makeText(view.getActivity(), "Approved", Toast.LENGTH_SHORT).show();
                    switch (requestCode) {
                        case 1015:
                            if (form != null && form.hasSpouse()) {
                                persistAndSubmit();
                            } else {
                                persistAndSubmit();
                            }
                            break;
                        case 1016:
                            if (form != null && form.hasSpouse()) {
                                persistDraft();
                            } else {
                                persistDraft();
                            }
                            break;
                    }
                } else {
                    view.showError(view.getActivity().getResources().getString(R.string.dlg_enter_value_invalid_dealer_code));
                }
            }
        });
    }

    /**
     * Returns true when the repository reports enough storage. Otherwise it shows an alert whose
     * message is formatted with 1000 and whose button only dismisses it, then returns false.
     */
    public final boolean ensureConnected() {
        if (!repository.isStorageSufficient()) {
            new AlertDialog.Builder(view.getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setTitle(R.string.dlg_alert_title)
                    .setMessage(String.format(view.getActivity().getResources().getString(R.string.dlg_alert_storage_error), 1000))
                    .setPositiveButton(2131951710, new DismissClickListener(0))
                    .show();

            return false;
        }
        return true;
    }

    /**
     * Used by submit for the draft outcome; ends in persistDraft.
     */
    public final void saveDraft() {
        if (form != null && form.hasSpouse()) {
            persistDraft();
        } else {
            persistDraft();
        }
    }

    /**
     * Used by submit, directly and after a location save; ends in persistAndSubmit.
     */
    public final void submitForm() {
        if (form != null && form.hasSpouse()) {
            persistAndSubmit();
        } else {
            persistAndSubmit();
        }
    }

    /**
     * The form takes the repository's default group as its defaults before saving. On success the
     * form id is recorded as a saved video, but only while the view still has an activity.
     */
    public final void persistDraft() {
        if (form == null) {
            Toast.makeText(view.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }

        form.setDefaults(repository.createDefaultGroup());

        repository.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
            @Override
            public void onSuccess() {
                if (view != null && view.getActivity() != null) {
                    cache.saveVideo(form.getId());
                }
            }

            @Override
            public void onFail(String error) {
                if (view != null && view.getActivity() != null) {
                    Toast.makeText(view.getActivity(), "Save failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Differs from persistDraft in three ways: defaults come from the repository's default filter,
     * a form with a file path gets merge info, and a successful save hands the form id to
     * showMessage, which submits it through the cache.
     */
    public final void persistAndSubmit() {
        if (form == null) {
            Toast.makeText(view.getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }

        form.setDefaults(repository.createDefaultFilter());

        if (!TextUtils.isEmpty(form.getFilePath())) {
            // Holds only the form id, its file path and the current time from Clock; every other
            // field is null or 0.
            VideoFormMergeInfo mergeInfo = new VideoFormMergeInfo(
                    form.getId(),
                    form.getFilePath(),
                    null, null,
                    0,
                    Clock.now(),
                    null, null, 0,
                    null, null
            );
            form.setMergeInfo(mergeInfo);
        }

        repository.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
            @Override
            public void onSuccess() {
                if (view != null && view.getActivity() != null) {
                    showMessage(form.getId());
                }
            }

            @Override
            public void onFail(String error) {
                if (view != null && view.getActivity() != null) {
                    Toast.makeText(view.getActivity(), "Save failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public final void handleResult(int code) {
    }

    public final void registerReceiver() {
        // Unregistering first keeps at most one receiver registered, since both onStart and
        // getNames call this method.
        unregisterReceiver();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                intent.getIntExtra("key.command", 0);
                intent.getIntExtra("key.output.result.code", -1);
            }
        };

        // Matches local broadcasts whose action is MainService.className. LocalBroadcastManager
        // delivers only within this process.
        IntentFilter filter = new IntentFilter(MainService.className);
        LocalBroadcastManager.getInstance(view.getActivity())
                .registerReceiver(receiver, filter);
    }

    public final void unregisterReceiver() {
        // The null check turns repeated calls into no-ops, and clearing the field makes the next
        // call skip.
        if (receiver != null) {
            LocalBroadcastManager
                    .getInstance(view.getActivity())
                    .unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
