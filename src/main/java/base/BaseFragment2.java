package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceFragmentCompat;

/**
 * Base settings fragment: a preference screen painted with the subclass's background color.
 */
public abstract class BaseFragment2 extends PreferenceFragmentCompat {

    /**
     * Background color of the preference list; 0 keeps the theme's background.
     */
    @ColorRes
    public abstract int getColorRes();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getColorRes() != 0) {
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), getColorRes()));
        }
    }
}
