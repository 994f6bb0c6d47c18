package app.property4;

import app.rx.c_2;

public final class BooleanAndCombiner implements c_2<Boolean, Boolean, Boolean> {

    /**
     * Unboxes both values. A null left throws, and a null right throws only when left is true.
     */
    @Override
    public final Boolean apply(Boolean left, Boolean right) {
        return left && right;
    }

}
