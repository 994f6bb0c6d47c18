/*
 * Pairs the drawing screen's actions (setup, save, teardown, clear) with the host that supplies
 * the drawing view, activity and output path.
 */
package app.drawing;

import android.app.Activity;

import com.melrerix.videosuite.ui.drawing.view.DrawingView;

public interface DrawingContract {

    interface DrawingActions {
        void setup();

        void save();

        void teardown();

        void clear();
    }

    interface DrawingHost {
        DrawingView getDrawingView();

        Activity getActivity();

        String getDrawingPath();
    }
}
