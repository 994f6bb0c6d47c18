/*
 * Storage error; both constructors pass the message and 0 to AppException, so it can be caught as
 * one.
 */
package app.common;

import org.jetbrains.annotations.Nullable;

public final class StorageException extends AppException {
    public StorageException(@Nullable String err) {
        super(err, 0);
    }

    public StorageException(String err, int flags) {
        super(err, 0);
    }
}
