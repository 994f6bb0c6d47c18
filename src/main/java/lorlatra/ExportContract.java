/*
 * Declares the two sides of an export screen: the presenter drives progress and file display on
 * the view and can return chosen file paths as a result.
 */
package lorlatra;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

public interface ExportContract {

    interface View2 {

        Activity getActivity();

        void showProgress();

        void hideProgress();

        void showExportStarted();

        void showExportedFile(File file);

    }

    interface Presenter {

        void attachView(View2 view);

        void detachView();

        void finishWithResults(ArrayList<String> filePath);

    }
}
