package app.share;

import io.reactivex.observers.DisposableSingleObserver;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.model2.VideoForm;

import app.sms.SmsGateway;
import app.sms.SmsGatewayImpl;

import com.melrerix.videosuite.App;

import java.util.ArrayList;

public class SharePresenter implements SharingContract.Presenter {
    public SharingContract.View2 view;
    /**
     * One gateway per presenter, created from App.getContext() when the presenter is constructed.
     */
    public SmsGateway repository = new SmsGatewayImpl(App.getContext());

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void attachView(SharingContract.View2 view) {
        this.view = view;
        // Contacts start loading as soon as a view attaches.
        loadItems();
    }

    @Override
    public void shareItem(VideoForm form) {
        repository.buildSmsIntent(form)
                .subscribe(new DisposableSingleObserver<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        // The view may be detached before this callback runs. In that case, and
                        // when the intent is null, nothing happens.
                        if(view == null) return;
                        if(intent == null) return;

                        Activity activity = view.getActivity();
                        // Order: start the intent, finish the activity, then run checkNumber on
                        // the form's number. checkNumber runs even though the activity is
                        // finishing; its error is dropped, so the form simply stays queued.
                        activity.startActivity(intent);
                        activity.finish();

                        repository.checkNumber(form.getNumber()).subscribe(removed -> { }, error -> { });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(view == null) return;
                        // Errors show only as a short toast, and only while a view is attached.
                        Toast.makeText(view.getActivity(), "Error: " + throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public final void loadItems() {
        repository.loadContacts()
                .subscribe(new DisposableSingleObserver<ArrayList<VideoForm>>() {
                    @Override
                    public void onSuccess(ArrayList<VideoForm> items) {
                        // Results that arrive after detachView are dropped.
                        if(view == null) return;
                        view.showItems(items);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(view == null) return;
                        Toast.makeText(view.getActivity(), "Error: " + throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
