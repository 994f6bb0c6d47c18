/*
 * Combines two Boolean values with logical OR through LibraryRepository.orBoolean, casting both
 * raw arguments to Boolean.
 */
package app.mapping;

import io.reactivex.functions.BiFunction;

public final class AndFunction implements BiFunction {

    @Override
    public final Object apply(final Object o, final Object o2) throws Exception {
        return LibraryRepository.orBoolean(((Boolean) o), ((Boolean) o2));
    }
}
