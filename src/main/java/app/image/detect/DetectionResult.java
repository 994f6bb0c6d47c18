package app.image.detect;

import json.JsonFormat;
import json.JsonParser;

import com.fasterxml.jackson.core.io.MergedStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Value class for returning results of a scheme detection.
 * Detection may have failed, in which case {@link #hasFormat} returns
 * {@code false}.
 */
public class DetectionResult {
	/**
	 * Holds the bytes consumed during detection, from start to start + length.
	 */
	public final byte[] buffer;
	public final int start, length;
	public final InputStream stream;
	public final JsonFormat format;
	public final MatchStrength strength;

	public DetectionResult(InputStream in, byte[] buf,
		int start, int len, JsonFormat format, MatchStrength strength) {
		stream = in;
		buffer = buf;
		this.start = start;
		length = len;
		this.format = format;
		this.strength = strength;
		// (start | len) < 0 catches a negative value in either one through the sign bit. Example:
		// start 2 and len 5 against a 6-byte array give 7 > 6, which is rejected.
		if ((start | len) < 0 || (start + len) > buf.length) {
			throw new IllegalArgumentException(String.format(
				"Illegal start/length (%d/%d) wrt input array of %d bytes", start, len,
				buf.length));
		}
	}

	public JsonParser decode() throws IOException {
		if (format == null) {
			return null;
		}
		// With no stream, all input is already in the buffer. Otherwise the buffered bytes and the
		// rest of the stream both have to be parsed.
		return (stream == null) ? format.parse(buffer, start, length)
			: format.parseStream(openStream());
	}

	/**
	 * @return Input Stream for accessing underlying data
	 *   (either original input stream, or a new {@link ByteArrayInputStream}
	 *   constructed around a byte array segment).
	 */
	public InputStream openStream() {
		if (stream == null) {
			return new ByteArrayInputStream(buffer, start, length);
		}
		// The buffered segment is passed together with the original stream, because those bytes
		// have already been taken from the stream.
		return new MergedStream(null, stream, buffer, start, length);
	}

	/**
	 * Getter for potentially detected format; non-null if detection succeeded,
	 * {@code null} if not.
	 *
	 * @return Detected format, if any
	 */
	public JsonFormat getFormat() {
		return format;
	}

	/**
	 * Getter for strength of match with detected format.
	 * Will return {@link MatchStrength#INCONCLUSIVE} if no strength is known.
	 *
	 * @return Strength of detection match
	 */
	public MatchStrength getStrength() {
		// A null strength, as in a result with no match, is reported as INCONCLUSIVE.
		return (strength == null) ? MatchStrength.INCONCLUSIVE : strength;
	}

	/**
	 * Accessor for name of format detected; only to be called if a format
	 * was detected.
	 *
	 * @return Name of detected format
	 */
	public String getFormatName() {
		// Throws NullPointerException when no format was detected, so check hasFormat() first.
		return format.getName();
	}

	/**
	 * Convenience accessor for checking whether detection succeeded, that is,
	 * whether format is available (and we have an access to {@link #decode}).
	 *
	 * @return {@code True} if detection succeeded (format is available);
	 * {@code false} if not
	 */
	public boolean hasFormat() {
		return (format != null);
	}
}
