/*
 * Casts the input to a model2 VideoForm and maps it to a Single of its PropertyInfo.
 */
package app.mapping;

import io.reactivex.functions.Function;

import app.model2.VideoForm;

public final class ItemCountMapper implements Function {

    @Override
    public final Object apply(final Object o) throws Exception {
        return LibraryRepository.sizeOfList((VideoForm) o);
    }
}
