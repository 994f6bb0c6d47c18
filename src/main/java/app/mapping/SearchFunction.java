/*
 * Wraps a repository and a fixed query so a flatMap step can search a list of temp videos; apply
 * casts its input to ArrayList and returns the storage search Single, which emits a Boolean
 * result.
 */
package app.mapping;

import java.util.ArrayList;

import io.reactivex.functions.Function;

public final class SearchFunction implements Function {

    public final LibraryRepository repository;
    public final String query;

    public SearchFunction(final LibraryRepository repository, final String query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public final Object apply(final Object o) {
        return this.repository.cache.searchItems(((ArrayList) o), this.query);
    }
}
