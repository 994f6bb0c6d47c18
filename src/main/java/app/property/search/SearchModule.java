package app.property.search;

import F1.a_2;
import F1.t_2;

import org.jetbrains.annotations.NotNull;

import tb.w_2;

public final class SearchModule {
    /**
     * Shared instance, built through the int constructor, which ignores its argument.
     */
    @NotNull
    public static final SearchFactory factory = new SearchFactory(0);

    public static final class SearchFactory {
        public SearchFactory() {
        }

        public SearchFactory(w_2 marker) {
        }

        /**
         * Returns a new a_2 on every call.
         */
        @NotNull
        public final t_2 create() {
            // navigation action id
            return new a_2(2131296315);
        }

        public SearchFactory(int i) {
        }
    }
}
