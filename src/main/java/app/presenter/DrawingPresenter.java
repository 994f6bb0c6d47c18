/*
 * Presenter that reads a contact form through a document port and shows its fields and signature
 * images on an attached view. It launches a drawing screen to capture the customer signature
 * (request 1026) or the spouse signature (request 1027), then stores the returned image path back
 * on the form. On submit it checks the required signatures before generating a PDF behind a
 * progress dialog. The view, form and handler are shared state. onAttach must come before
 * startDrawing, startDrawingWithTransition and onSubmit, because those use the view and form
 * without null checks.
 */
package app.presenter;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import app.contact.ContactItem;
import app.media.TextDialogBuilder;
import app.videoform.adapter.VideoFormAdapter;
import app.videoform.adapter.VideoFormDocumentPort;
import app.event.PdfCreatedEvent;
import util.TimeFormatter;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.drawing.view.DrawingActivity;

import java.io.File;
import java.util.Date;

public class DrawingPresenter implements AttachmentContract.Presenter {

    /**
     * Created in the constructor from the application context; used for every form read and write,
     * signature file path and PDF build.
     */
    public VideoFormDocumentPort pdfCreator;
    /**
     * Null while detached. loadForm, onActivityResult and the PDF callbacks check it, but
     * onSubmit, startDrawing and generatePdf dereference it directly, so they need an attached
     * view.
     */
    public AttachmentContract.View2 view;
    /**
     * Last form read by loadForm; null until the posted load has run, or when the port returns
     * none. onSubmit dereferences it without a check.
     */
    public ContactItem form;
    /**
     * Created on the first generatePdf call and reused on later ones.
     */
    public TextDialogBuilder progressDialog;
    /**
     * A no-argument Handler binds to the Looper of the creating thread; onDetach drops it and
     * onAttach makes a new one.
     */
    public Handler handler = new Handler();

    public DrawingPresenter() {
        pdfCreator = new VideoFormAdapter(App.getContext());
    }

    @Override
    public void onDetach() {
        // Cleared first so that later callbacks skip their UI updates.
        view = null;

        if (handler != null) {
            handler.removeCallbacksAndMessages(this);
            handler = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Get path of image file
        String filePath = data != null ? data.getStringExtra("drawing.image.path") : null;
        // resultCode is not consulted; only the presence of the image-path extra decides whether
        // anything happens.
        if (filePath == null) return;

        // 1026 stores the path as the customer signature and 1027 as the spouse signature. Either
        // way the form is written back through the port and then reloaded, so the view shows the
        // new image. Any other code does nothing.
        switch (requestCode) {
            case 1026:
                // With no form loaded yet, the returned path is dropped.
                if (form != null) {
                    form.setCustomerSignature(filePath);
                    pdfCreator.updateVideoForm(form);
                    if (view != null) {
                        loadForm();
                    }
                }
                break;

            case 1027:
                if (form != null) {
                    form.setSpouseSignature(filePath);
                    pdfCreator.updateVideoForm(form);
                    if (view != null) {
                        loadForm();
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(AttachmentContract.View2 view) {
        this.view = view;
        if (handler == null) {
            handler = new Handler();
        }
        // Posted rather than called inline, so the load runs on a later pass of the handler's
        // message loop, after onAttach returns.
        handler.post(this::loadForm);
    }

    /**
     * The customer signature is always required. A spouse signature is required only when a spouse
     * name is set: a non-empty spouse name with an empty spouse path shows the spouse alert and
     * stops, while an empty spouse name skips this check. generatePdf runs only when both checks
     * pass.
     */
    @Override
    public void onSubmit() {
        //Check Customer signature
        if (TextUtils.isEmpty(form.getCustomerPath())) {
            view.showAlert(view.getActivity()
                    .getResources().getString(R.string.error_validation_empty_customer_signature));
            return;
        }

        //Check Spouse signature
        if (!TextUtils.isEmpty(form.getSpouseName()) && TextUtils.isEmpty(form.getSpousePath())) {
            view.showAlert(view.getActivity()
                    .getResources().getString(R.string.error_validation_empty_spouse_signature));
            return;
        }

        generatePdf();
    }

    @Override
    public void startDrawing() {
        // Asks the drawing screen to write to the port's spouse file path. The result returns to
        // the fragment under 1027 and is handled by onActivityResult. The view must be a Fragment,
        // or the cast throws.
        Intent intent = new Intent(this.view.getActivity(), DrawingActivity.class);
        intent.putExtra("drawing.image.path", pdfCreator.getSpouseFile());
        ((Fragment) this.view).startActivityForResult(intent, 1027);
    }

    @Override
    public void startDrawingWithTransition(View view) {
        // this.view is the presenter's view; the parameter view is the tapped widget used as the
        // shared element named sign. The customer signature result returns under 1026.
        Intent intent = new Intent(this.view.getActivity(), DrawingActivity.class);
        intent.putExtra("drawing.image.path", pdfCreator.getCustomerFile());
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this.view.getActivity(), view, "sign");
        ((Fragment) this.view).startActivityForResult(intent, 1026, options.toBundle());
    }

    /**
     * Both outcomes dismiss the dialog. On success it shows a toast if still attached and posts a
     * PdfCreatedEvent with 0 on the default EventBus for its subscribers. On failure it shows the
     * port's message as an alert if attached.
     */
    public final void generatePdf() {
        if (progressDialog == null) {
            progressDialog = new TextDialogBuilder(this.view.getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert);
        }
        progressDialog.show();

        pdfCreator.generatePdf(new VideoFormDocumentPort.PdfCallback() {
            @Override
            public void onSuccess() {
                progressDialog.dismissDialog();
                if (view != null) Toast.makeText(view.getActivity(), "PDF has been created", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new PdfCreatedEvent(0));
            }

            @Override
            public void onFail(String message) {
                progressDialog.dismissDialog();
                if (view != null) view.showAlert(message);
            }
        });
    }

    /**
     * A null form stops early and leaves the field null. The agreement date shown is the current
     * time, not a date stored on the form. Signature files are passed only for non-empty paths,
     * otherwise null.
     */
    public final void loadForm() {
        form = pdfCreator.getVideoForm();
        if (form == null) return;

        if (view != null) {
            view.showAgreementText(pdfCreator.getFormPath());

            view.showCustomerName(form.getName());
            view.showCustomerAddress(form.getAddress());

            //get current time in millis
            long curMillis = new Date().getTime();

            view.showAgreementDate(TimeFormatter.formatDate(curMillis));

            view.showSpouseName(form.getSpouseName());
            // Spouse fields are visible exactly when a spouse name is set.
            view.setSpouseInfoVisible(!TextUtils.isEmpty(form.getSpouseName()));

            //Signatures
            String customerPath = form.getCustomerPath();
            String spousePath = form.getSpousePath();

            view.showCustomerSignature(!TextUtils.isEmpty(customerPath) ? new File(customerPath) : null);
            view.showSpouseSignature(!TextUtils.isEmpty(spousePath) ? new File(spousePath) : null);
        }
    }
}
