/*
 * Base contract for both writers: report whether the handle is open, and close it.
 */
package app.stream.io;

public interface StreamHandle {
    boolean isOpen();
    void close();
}
