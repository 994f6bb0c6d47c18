/*
 * Supplies navigation directions through a shared factory instance; createAction returns a new
 * ActionOnlyNavDirections for one fixed action id, with no arguments, on every call.
 */
package app.photo4;

import org.jetbrains.annotations.NotNull;

import androidx.navigation.NavDirections;
import androidx.navigation.ActionOnlyNavDirections;

public final class PhotoGalleryActions {
    @NotNull
    public static final ActionFactory defaultFactory = new ActionFactory(0);

    public static final class ActionFactory {
        public ActionFactory() {
        }

        @NotNull
        public final NavDirections createAction() {
            return new ActionOnlyNavDirections(2131296314);
        }

        public ActionFactory(int i) {
        }
    }
}
