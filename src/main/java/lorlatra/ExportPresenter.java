/*
 * Runs an export as soon as a view attaches. It clears Glide's disk cache on an IO thread, then
 * streams files from the repository and shows each one on the view on the main thread.
 * Subscriptions are collected in a CompositeDisposable, which detachView disposes. View callbacks
 * skip a null view. finishWithResults returns chosen paths to the calling activity and closes it,
 * so it needs an attached view.
 */
package lorlatra;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.file.FileSource;
import app.file.FileSourceImpl;
import app.gallery.PhoneVideoGalleryRepository;

import com.melrerix.videosuite.App;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ExportPresenter implements ExportContract.Presenter {

    public ExportContract.View2 view;
    public CompositeDisposable disposable;
    /**
     * Built from App.getContext() when the presenter is created; ExportFileMapper reads this field
     * for every export.
     */
    public FileSource repository = new FileSourceImpl(new PhoneVideoGalleryRepository(App.getContext()));

    @Override
    public void detachView() {
        view = null;
        if (disposable != null) {
            // Disposal stops any running export; getDisposable swaps in a fresh composite on the
            // next export.
            disposable.dispose();
        }
    }

    @Override
    public void finishWithResults(ArrayList<String> filePaths) {
        // Requires an attached view: after detachView this throws a NullPointerException.
        Activity activity = view.getActivity();

        Intent intent = new Intent();
        intent.putExtra("key.selected.file.urls", filePaths);

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void attachView(ExportContract.View2 view) {
        this.view = view;
        // export reads view.getActivity() right away, so the view must already supply an activity
        // when it attaches.
        export();
    }

    public final Single<Boolean> createExportSingle(final Activity activity) {
        return Single.create(emitter -> {
            // Glide only allows clearDiskCache off the main thread, which is why export subscribes
            // this on Schedulers.io().
            com.bumptech.glide.Glide.get(activity).clearDiskCache();
            emitter.onSuccess(true);
        });
    }

    public final CompositeDisposable getDisposable() {
        // A disposed CompositeDisposable immediately disposes anything added to it later, so it is
        // replaced rather than reused.
        if ((disposable == null) || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }

        return disposable;
    }

    private void onSubscribeStart(Disposable disposable) {
        getDisposable().add(disposable);
        if (view != null) {
            view.showProgress();
            view.showExportStarted();
        }
    }

    private void finishProgress() {
        if (view != null) {
            view.hideProgress();
        }
    }

    public final void export() {

        // Order matters: subscribeOn moves cache clearing and loading to IO, and observeOn brings
        // onNext, onError and doFinally back to the main thread. doOnSubscribe runs on the thread
        // that calls export.
        createExportSingle(view.getActivity())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMapObservable(new ExportFileMapper(this))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onSubscribeStart)
                .doFinally(this::finishProgress)
                .subscribe(new DisposableObserver<File>() {
                    @Override
                    public void onNext(File exportResult) {
                        if (view != null) {
                            view.showExportedFile(exportResult);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            Toast.makeText(
                                    view.getActivity(),
                                    throwable.getLocalizedMessage(),
                                    Toast.LENGTH_LONG
                            ).show();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
