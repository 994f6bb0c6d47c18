/*
 * Abstract holder of a ViewState; getDefault returns the shared Empty instance, which always
 * reports IDLE and drops every write.
 */
package state;

public abstract class StateHolder {
    public static StateHolder getDefault() {
        return EMPTY;
    }

    public abstract void setState(ViewState state);

    public abstract ViewState getState();

    public static final class Empty extends StateHolder {
        @Override
        public ViewState getState() {
            return ViewState.IDLE;
        }

        /**
         * Writes are ignored, so getState stays IDLE.
         */
        @Override
        public void setState(ViewState viewState) {
            /* do nothing */
        }
    }

    public static final Empty EMPTY = new Empty();
}
