/*
 * Declares the pairing between an attachment screen and its presenter. The presenter starts
 * drawing, optionally with a shared transition view, submits, and receives activity results. It
 * fills the view with agreement text, customer and spouse details, a date, and signature images
 * given as files. The view is handed to the presenter in onAttach, and onDetach ends that link.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;

public interface AttachmentContract {

    interface Presenter {

        void startDrawing();
        /**
         * The transitionView parameter is an android.view.View, so it is distinct from the nested
         * View2 interface below.
         */
        void startDrawingWithTransition(View transitionView);

        void onSubmit();
        void onAttach(AttachmentContract.View2 view);
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onDetach();
    }

    interface View2 {

        void showAgreementText(String agreementText);
        void showCustomerName(String customerName);

        void showAlert(String alertMessage);
        void showSpouseName(String spouseName);
        void showCustomerAddress(String address);
        /**
         * Switches the spouse rows on or off, independently of the spouse name and signature
         * setters.
         */
        void setSpouseInfoVisible(boolean visible);

        void showAgreementDate(String date);

        Activity getActivity();

        /**
         * Signatures arrive as image files on disk rather than bitmaps, so the view decides how to
         * load them.
         */
        void showCustomerSignature(File imgCustomerSignatureFile);

        void showSpouseSignature(File imgSpouseSignatureFile);
    }
}
