package presentation;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

/**
 * Contract for the video form host screen: each panel event shows one panel of the form inside the container the
 * view names (app.presenter.ReminderPresenter implements it).
 */
public interface VideoFormContract {

    interface View {
        FragmentManager provideFragmentManager();

        @IdRes
        int getContainerId();
    }

    interface Presenter {
        void showStartScreen();

        void showPanelOne();

        void showPanelTwo();

        void showPanelThree();

        void showPanelFour();

        void showPanelFive();

        void showPanelSix();

        void showAlternatePanel();

        void showDefaultPanel();
    }
}
