/*
 * Declares the two sides of a step-by-step wizard. StepCallbacks receive navigation, start,
 * step-change and permission-result events, and WizardHost advances the step, shows the done
 * button and exposes its activity and fragment.
 */
package app.contracts;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public interface WizardContracts {
    interface StepCallbacks {
        void onNext();
        void onFinish();
        void onBack();
        void onCancel();
        void onSkip();
        void onStart();
        void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
        void onStepChanged();
    }

    interface WizardHost {
        void showNextStep();
        void showDoneButton();
        Activity getActivity();
        Fragment getFragment();
    }
}
