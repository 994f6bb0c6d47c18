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

import ka.K_2;
import Ka.e_2;
import pa.b_2;
import pa.c_2;

public class ExportPresenter implements ExportContract.Presenter {

    public ExportContract.View2 view;
    public b_2 disposable;
    public FileSource repository = new FileSourceImpl(new PhoneVideoGalleryRepository(App.getContext()));

    @Override
    public void detachView() {
        // The view is cleared first; callbacks that still arrive afterwards are skipped by the
        // null checks.
        view = null;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void finishWithResults(ArrayList<String> filePaths) {
        // Must be called while attached; after detachView the view is null and this throws.
        Activity activity = view.getActivity();

        Intent intent = new Intent();
        intent.putExtra("key.selected.file.urls", filePaths);

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void attachView(ExportContract.View2 view) {
        this.view = view;
        // Every attach starts a new export, so attaching again runs it again.
        export();
    }

    public final K_2<Boolean> createExportSingle(final Activity activity) {
        return K_2.A(emitter -> {
            com.bumptech.glide.b_2.e(activity).b();
            emitter.onSuccess(true);
        });
    }

    public final b_2 getDisposable() {
        // Created on first use and replaced whenever p is set.
        if ((disposable == null) || disposable.p) {
            disposable = new b_2(0);
        }

        return disposable;
    }

    private void onSubscribeStart(c_2 disposable) {
        // Added to the same container that detachView disposes.
        getDisposable().b(disposable);
        // Progress is shown only if a view is still attached.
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

        // The activity is read at this call, so export needs an attached view.
        createExportSingle(view.getActivity())
                .c1(Pa.b_2.d())
                .d0(new ExportFileMapper(this))
                .doOnSubscribe(this::onSubscribeStart)
                .doFinally(this::finishProgress)
                .subscribe(new e_2<File>() {
                    @Override
                    public void onNext(File exportResult) {
                        if (view != null) {
                            view.showExportedFile(exportResult);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors appear as a long toast only while a view is attached; otherwise
                        // they are dropped.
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
