package app.musicsettings;

import android.app.Activity;

/**
 * Contract between the music settings screen and its presenter.
 */
public interface MusicSettingsContract {

    /**
     * initialize must run before any set method, because those change the settings it loads. In
     * the implementation every set method saves the settings and returns true. release stops and
     * frees the player.
     */
    interface Presenter {

        /**
         * Initialize music data
         * - Initialize current state
         * - Load current music settings
         * - Update UI
         */
        void initialize();

        /**
         * Set "Mode 2" option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected
         * @return updating result
         */
        boolean setModeTwo(boolean isChecked);

        /**
         * Set "Mode 1" option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected
         * @return updating result
         */
        boolean setModeOne(boolean isChecked);

        /**
         * Set "Mode 4" option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected
         * @return updating result
         */
        boolean setModeFour(boolean isChecked);

        /**
         * Set Music option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected
         * @return updating result
         */
        boolean setMuted(boolean isChecked);

        /**
         * Set Repeat option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected
         * @return updating result
         */
        boolean setRepeat(boolean isChecked);

        /**
         * Set "Mode 3" option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected
         * @return updating result
         */
        boolean setModeThree(boolean isChecked);

        /**
         * Set music volume level
         *
         * @param value volume level value
         * @return updating result
         */
        boolean setVolume(int value);

        /**
         * Release all resources. Need to be calling when its view is releasing.
         */
        void release();
    }

    /**
     * On every refresh the presenter sets all five mode options with exactly one true, then
     * looping and volume. getActivity is used as the context for both playback and toasts, and it
     * is checked for null only before a toast.
     */
    interface View2 {

        /**
         * Select/Deselect/Unselect "Mode 1" option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected/deselected
         */
        void setModeOneSelected(boolean isChecked);

        /**
         * Select/Deselect/Unselect "Mode 2" option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected/deselected
         */
        void setModeTwoSelected(boolean isChecked);


        /**
         * Select/Deselect/Unselect "Mode 3" option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected/deselected
         */
        void setModeThreeSelected(boolean isChecked);

        /**
         * Select/Deselect/Unselect "Mode 4" option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected/deselected
         */
        void setModeFourSelected(boolean isChecked);

        /**
         * Select/Deselect/Unselect "Default" option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected/deselected
         */
        void setDefaultSelected(boolean isChecked);

        /**
         * Show/Hide progress bar
         *
         * @param show TRUE - show, FALSE - hide
         */
        void setProgressVisible(boolean show);

        /**
         * Set Repeat option
         *
         * @param isChecked TRUE - option is selected, FALSE - not selected/deselected
         */
        void setLooping(boolean isChecked);

        /**
         * Set progress level to Seekbar
         *
         * @param value volume level value
         */
        void setVolumeLevel(int value);

        /**
         * Return current Activity
         *
         * @return activity
         */
        Activity getActivity();
    }
}
