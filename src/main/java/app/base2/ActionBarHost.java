/*
 * Contract for changing the toolbar color, title, subtitle, home indicator icon and status bar
 * color; color and icon arguments are resource ids.
 */
package app.base2;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public interface ActionBarHost {
    void setToolbarColor(@ColorRes int colorRes);

    void setTitle3(@NonNull String title);

    void setSubtitle(@NonNull String subtitle);

    void setHomeIndicator(@DrawableRes int iconRes);

    void setStatusBarColor(@ColorRes int color);
}
