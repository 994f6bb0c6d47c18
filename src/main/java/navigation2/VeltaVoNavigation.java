/*
 * Exposes, via a companion instance, navigation directions that carry only a fixed action id and
 * no arguments.
 */
package navigation2;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

public final class VeltaVoNavigation {
    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final NavDirections getAction() {
            // A new directions object is built on each call.
            return new ActionOnlyNavDirections(2131296314);
        }
    }
}
