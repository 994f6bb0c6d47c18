package app.permission2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Resource and window helpers for views: colors and drawables by id, dp to pixels, status bar
 * color.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static Drawable getDrawable(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }

    /**
     * The pixel size of a length in dp on this device.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void setStatusBarColor(Activity activity, int colorResId) {
        activity.getWindow().setStatusBarColor(getColor(activity, colorResId));
    }

    /**
     * Colors the screen's status bar with the given color resource.
     */
    public static void applyTheme(Activity activity, int colorResId) {
        setStatusBarColor(activity, colorResId);
    }
}
