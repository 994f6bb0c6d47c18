package app.ui2;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * Toolbar and window setters a BaseActivity exposes to its screens. Color and drawable arguments
 * are resource ids.
 */
public interface ToolbarHost {
    void setStatusBarColor(@ColorRes int color);

    void setToolbarTextColor(@ColorRes int color);

    void setWindowBackground(@DrawableRes int drawableRes);

    void setActionBarBackground(@ColorRes int color);

    void setTitle(String titleString);

    void setSubtitle(String subTitleString);

    void setHomeIcon(@DrawableRes int res);
}
