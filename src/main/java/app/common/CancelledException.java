/*
 * Message-less checked throwable for cancellation; it extends Throwable directly, not
 * AppException.
 */
package app.common;

public final class CancelledException extends Throwable {
    public CancelledException() {}

    public CancelledException(int flags) {}
}
