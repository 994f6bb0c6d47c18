/*
 * Message-less checked throwable for an empty result; it extends Throwable directly, outside the
 * AppException hierarchy.
 */
package app.common;

public final class EmptyException extends Throwable {
    public EmptyException() {}

    public EmptyException(int flags) {}
}
