/*
 * Stream handle that writes the remaining contents of a ByteBuffer and may throw IOException.
 */
package app.stream.io;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface BufferStreamWriter extends StreamHandle {
    void write(ByteBuffer buffer) throws IOException;
}
