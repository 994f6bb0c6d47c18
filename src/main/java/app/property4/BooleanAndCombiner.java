/*
 * Zip function that combines two booleans with logical AND; because of unboxing, a null input
 * throws a NullPointerException.
 */
package app.property4;

import io.reactivex.functions.BiFunction;

public final class BooleanAndCombiner implements BiFunction<Boolean, Boolean, Boolean> {

    @Override
    public final Boolean apply(Boolean left, Boolean right) {
        return left && right;
    }

}
