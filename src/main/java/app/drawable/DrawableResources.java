/*
 * Loads drawables by resource id. AppCompatResources is tried first, with an optional theme, and
 * ResourcesCompat is the fallback. loadDrawable is the shared path. It calls the themed loader
 * while the static flag allows it, and each kind of failure sends the request to a different
 * fallback.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableResources {
    // Cleared once the themed loader turns out to be unavailable at runtime.
    public static volatile boolean resourcesEnabled = true;

    public static Drawable getDrawable(Context context, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        return loadDrawable(context, context, resId, theme);
    }

    /**
     * Loads from another package's context with no theme, so any fallback uses that context's own
     * theme.
     */
    public static Drawable getDrawableForPackage(Context context, Context packageContext, @DrawableRes int resId) {
        return loadDrawable(context, packageContext, resId, (Resources.Theme) null);
    }

    public static Drawable loadDrawable(Context originalContext, Context resourceContext, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        try {
            if (resourcesEnabled) {
                return loadThemedDrawable(resourceContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Turns the themed loader off for every later call, then falls through to the compat
            // loader for this one.
            resourcesEnabled = false;
        } catch (IllegalStateException e2) {
            // An IllegalStateException is rethrown when both contexts belong to the same package.
            // For a foreign package, the drawable is fetched through ContextCompat without a
            // theme.
            if (originalContext.getPackageName().equals(resourceContext.getPackageName())) {
                throw e2;
            }
            return ContextCompat.getDrawable(resourceContext, resId);
        } catch (Resources.NotFoundException e3) {
        }
        // Reached after a NotFoundException, after a missing class, or when the flag is off. A
        // null theme is replaced with the resource context's theme before the compat lookup.
        if (theme == null) {
            theme = resourceContext.getTheme();
        }
        return loadCompatDrawable(resourceContext, resId, theme);
    }

    public static Drawable loadCompatDrawable(Context resourceContext, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resourceContext.getResources(), resId, theme);
    }

    public static Drawable loadThemedDrawable(Context resourceContext, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        // With a theme, the context is wrapped so AppCompat resolves attributes against that
        // theme.
        return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(resourceContext, theme) : resourceContext, resId);
    }
}
