package navigation2;

import F1.a_2;
import F1.t_2;

import org.jetbrains.annotations.NotNull;

public final class VeltaVoNavigation {
    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final t_2 getAction() {
            // Each call builds a new action object around the same fixed id.
            return new a_2(2131296314);
        }
    }
}
