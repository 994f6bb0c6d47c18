/*
 * Exposes a shared static factory whose create method builds navigation directions for one fixed
 * action id with no arguments. The factory holds no state, and none of its three constructors,
 * including the int and marker overloads, does any work.
 */
package app.property.search;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchModule {
    @NotNull
    public static final SearchFactory factory = new SearchFactory(0);

    public static final class SearchFactory {
        public SearchFactory() {
        }

        public SearchFactory(DefaultConstructorMarker marker) {
        }

        /**
         * Returns a new ActionOnlyNavDirections on every call.
         */
        @NotNull
        public final NavDirections create() {
            // navigation action id
            return new ActionOnlyNavDirections(2131296315);
        }

        public SearchFactory(int i) {
        }
    }
}
