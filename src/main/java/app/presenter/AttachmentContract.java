package app.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;

/**
 * Contract between the attachment screen and its presenter. The view is handed over in onAttach
 * rather than in a constructor.
 */
public interface AttachmentContract {

    interface Presenter {

        void startDrawing();
        void startDrawingWithTransition(View transitionView);

        void onSubmit();
        void onAttach(AttachmentContract.View2 view);
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onDetach();
    }

    interface View2 {

        void setFileName(String fileName);
        void setStatus(String status);

        void showError(String errorMessage);
        void showWarning(String errorMessage);
        void showMessage(String message);
        void setLoading(boolean isLoading);

        void showTitle(String title);

        Activity getActivity();

        /**
         * Receives the PDF file to display. sharePdf takes the same kind of file.
         */
        void showPdf(File pdfFile);

        void sharePdf(File pdfFile);
    }
}
