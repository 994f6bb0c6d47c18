/*
 * Stream handle that writes a slice of a byte array, given by offset and length.
 */
package app.stream.io;

import java.io.IOException;

public interface ByteStreamWriter extends StreamHandle {
    void write(byte[] bytes, int offset, int length) throws IOException;
}
