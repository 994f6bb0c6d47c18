/*
 * Gives format matchers repeatable access to the first bytes of input, held in one buffer that is
 * filled from a stream or taken from an array segment. Before each matcher the detector calls
 * reset, the matcher pulls bytes through nextByte, which calls fillBuffer for more stream data
 * only once the buffered bytes run out, and toResult wraps the buffer and stream into a
 * DetectionResult.
 */
package app.image.detect;

import json.JsonFormat;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Abstraction for limited buffering for accessing input
 * stream (or array) of bytes for format detection purpose.
 */
public interface MatchInput {
	/**
	 * @return Next byte of input
	 */
	public byte nextByte() throws IOException;

	/**
	 * @return Whether at least one more byte is available
	 */
	public boolean fillBuffer() throws IOException;

	/**
	 * Rewinds to the first byte so the next matcher rereads the buffered prefix.
	 */
	public void reset();

	/*
	 * /**********************************************************************
	 * /* Implementations
	 * /**********************************************************************
	 */

	public static class StreamMatchInput implements MatchInput {
		public final InputStream stream;
		public final byte[] buffer;
		public final int start;
		/**
		 * Bytes from position up to end are buffered but not yet handed out.
		 */
		public int position, end;

		public StreamMatchInput(InputStream in, byte[] buf) {
			stream = in;
			buffer = buf;
			start = position = end = 0;
		}

		public StreamMatchInput(byte[] buf) {
			stream = null;
			buffer = buf;
			start = position = 0;
			end = buf.length;
		}

		public StreamMatchInput(byte[] buf, int ptr, int len) {
			stream = null;
			buffer = buf;
			start = position = ptr;
			end = ptr + len;
		}

		@Override
		public boolean fillBuffer() throws IOException {
			// After reset, buffered bytes are replayed.
			if (position < end) { // was only re-set
				return true;
			}
			if (stream == null) {
				return false;
			}
			int free = buffer.length - position;
			// The buffer size caps how many stream bytes detection can read.
			if (free < 1) { // buffer is full
				return false;
			}

			int count = stream.read(buffer, position, free);
			if (count <= 0) { // EOF
				return false;
			}
			end += count;
			return true;
		}

		public DetectionResult toResult(JsonFormat format,
			MatchStrength strength) {
			return new DetectionResult(stream, buffer, start, (end - start),
				format, strength);
		}

		/*
		 * /**********************************************************************
		 * /* Public API
		 * /**********************************************************************
		 */

		@Override
		public byte nextByte() throws IOException {
			if ((position >= end) && !fillBuffer()) {
				throw new EOFException("Failed auto-detect: could not read more than "
					+ position + " bytes (max buffer size: " + buffer.length + ")");
			}
			return buffer[position++];
		}

		@Override
		public void reset() {
			position = start;
		}
	}
}
