package state;

/**
 * State reported by a {@link StateHolder}; the empty holder reports IDLE.
 */
public enum ViewState {
    IDLE
}
