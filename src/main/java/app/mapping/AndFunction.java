package app.mapping;

import app.rx.c_2;

/**
 * Despite the class name, orBoolean makes the result true when either flag is true.
 */
public final class AndFunction implements c_2 {

    @Override
    public final Object apply(final Object o, final Object o2) throws Exception {
        return LibraryRepository.orBoolean(((Boolean) o), ((Boolean) o2));
    }
}
