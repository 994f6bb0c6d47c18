package app.image.detect;

import json.JsonFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

/**
 * Detector that determines {@link JsonFormat} of content, based on content,
 * using one or more registered {@link JsonFormat}s.
 * The simplest way to use this class is to use reasonable defaults,
 * like so:
 *<pre>
 *   // Will get {@link DetectionResult} with detected format (if any)
 *   // and {@link MatchStrength}.
 *   DetectionResult result = new FormatDetector(formats)
 *      .detectFrom(input);
 *</pre>
 * but for more control, you will probably want to use configured
 * value:
 *<pre>
 *   DetectionResult result = new FormatDetector(formats)
 * .withMinStrength(MatchStrength.FULL_MATCH) // default is MatchStrength.WEAK_MATCH
 * .withBufferSize(64000) // default is 64 bytes
 *.detectFrom(input);
 *</pre>
 * Instances of this class are immutable: configuration methods will
 * construct new read-only detector instances if necessary, but if
 * configuration has not changed, will return this instance.
 * <p>
 * Note that for effective use, order of registered {@link JsonFormat}s
 * matters: if there are formats that can not reliably distinguish between
 * each other, you should add more reliable one(s) first.
 */
public class FormatDetector {
	/**
	 * Bytes read ahead from a stream when no other size is set; detectFrom(InputStream) allocates
	 * exactly this many, so it also caps how far any format can look.
	 */
	public final static int DEFAULT_BUFFER_SIZE = 64;

	public final JsonFormat[] formats;
	public final MatchStrength solidStrength;
	public final MatchStrength minStrength;
	public final int bufferSize;

	/*
	 * /**********************************************************************
	 * /* Construction
	 * /**********************************************************************
	 */

	public FormatDetector(Collection<JsonFormat> formats) {
		// The array keeps the collection's iteration order, and that order decides ties and early
		// stops in detect().
		this(formats.toArray(new JsonFormat[formats.size()]));
	}

	public FormatDetector(JsonFormat... formats) {
		// By default, any WEAK_MATCH or better is accepted, and a SOLID_MATCH or better ends the
		// search.
		this(formats, MatchStrength.SOLID_MATCH,
			MatchStrength.WEAK_MATCH, DEFAULT_BUFFER_SIZE);
	}

	public FormatDetector(JsonFormat[] formats,
		MatchStrength strongestMatch, MatchStrength minMatch, int bufferSize) {
		// The array is stored as passed, with no copy here, so changes the caller makes to it
		// later also reach this detector.
		this.formats = formats;
		this.solidStrength = strongestMatch;
		this.minStrength = minMatch;
		this.bufferSize = bufferSize;
	}

	/*
	 * /**********************************************************************
	 * /* Fluent construction methods
	 * /**********************************************************************
	 */

	/*
	 * 	Method that will construct and return a new detector instance
	 * 	that will only consider up to specified length prefix
	*/

	public FormatDetector withBufferSize(int maxInputLookahead) {
		// An unchanged setting returns this same instance; otherwise a new detector shares the
		// same formats array.
		if (maxInputLookahead == bufferSize) {
			return this;
		}
		return new FormatDetector(formats, solidStrength, minStrength,
			maxInputLookahead);
	}

	/**
	 * Method that will construct and return a new detector instance with
	 * minimum match strength specified for formats detector should accept.
	 *<p>
	 * Default minimum is {@link MatchStrength#WEAK_MATCH}.
	 *
	 * @param minMatchStrength Minimum match strength content must have
	 *   to be accepted, according to registered matchers
	 */
	public FormatDetector withMinStrength(MatchStrength minMatchStrength) {
		// Enum constants are singletons, so == is enough here.
		if (minMatchStrength == minStrength) {
			return this;
		}
		return new FormatDetector(formats, solidStrength,
			minMatchStrength, bufferSize);
	}

	/**
	 * Method that will construct and return a new detector instance with
	 * "solid" match strength specified: this is strength at which detector can
	 * stop trying to find possible alternatives and simply accept this
	 * format.
	 * This may be useful to reduce overhead of detection; however, it is
	 * safer to just try all formats and choose the best match.
	 *<p>
	 * Default minimum is {@link MatchStrength#SOLID_MATCH}.
	 * It can be set to {@link MatchStrength#FULL_MATCH} to force full
	 * comparison with all formats prior to choosing the match; or to something
	 * lower to choose the first format with acceptable match.
	 *
	 * @param strength Strength of match required to immediately select a format
	 */
	public FormatDetector withSolidStrength(MatchStrength strength) {
		if (strength == solidStrength) {
			return this;
		}
		return new FormatDetector(formats, strength, minStrength, bufferSize);
	}

	/*
	 * /**********************************************************************
	 * /* Public API, main detection method(s)
	 * /**********************************************************************
	 */

	/**
	 * Main detection method which may be called to try to find {@link JsonFormat}
	 * that appears to match content given, using all
	 * formats this detector was configured with.
	 * Input may be provide as a {@link InputStream}.
	 *<p>
	 * Returned {@link DetectionResult} may or may not contain detected
	 * format: call {@link DetectionResult#hasFormat} or
	 * {@link DetectionResult#getFormat()} to determine availability.
	 *<p>
	 * Note that if using {@link InputStream}, input processing may need to
	 * read some amount of content (at most the configured buffer size).
	 * Stream is not closed by the method, but on the other hand content that
	 * was read will NOT be "pushed back": rather, it is available to be
	 * read from {@link DetectionResult} returned.
	 *
	 * @param in {@link InputStream} Stream to detect codec for
	 *
	 * @return {@link DetectionResult} Information on detected format, if any
	 *
	 * @throws IOException On read problem with stream
	 */
	public DetectionResult detectFrom(InputStream in) throws IOException {
		// Each call gets a fresh buffer of bufferSize bytes. With 0, nothing can be read and the
		// first nextByte() throws EOFException; a negative size fails on allocation.
		return detect(new MatchInput.StreamMatchInput(in, new byte[bufferSize]));
	}

	/*
	 * /**********************************************************************
	 * /* Public API, other
	 * /**********************************************************************
	 */

	/**
	 * Main detection method which may be called to try to find {@link JsonFormat}
	 * that appears to match content given, using all
	 * formats this detector was configured with.
	 * Input may be provide as a byte array.
	 *<p>
	 * Returned {@link DetectionResult} may or may not contain detected
	 * format: call {@link DetectionResult#hasFormat} or
	 * {@link DetectionResult#getFormat()} to determine availability.
	 *
	 * @param buffered Byte array to detect codec for
	 *
	 * @return {@link DetectionResult} Information on scheme detected, if any
	 *
	 * @throws IOException On processing problem
	 */
	public DetectionResult detectFrom(byte[] buffered) throws IOException {
		// The whole array is the input, and no stream is read.
		return detect(new MatchInput.StreamMatchInput(buffered));
	}

	/**
	 * Main detection method which may be called to try to find {@link JsonFormat}
	 * that appears to match content given, using all
	 * formats this detector was configured with.
	 * Input may be provide as a byte array.
	 *<p>
	 * Returned {@link DetectionResult} may or may not contain detected
	 * format: call {@link DetectionResult#hasFormat} or
	 * {@link DetectionResult#getFormat()} to determine availability.
	 *
	 * @param buffered byte array to detect codec for
	 * @param offset Start offset within {@code buffered} for data to check
	 * @param length Length of content to checkfor {@code buffered}, starting at offset
	 *
	 * @return {@link DetectionResult} Information on scheme detected, if any
	 *
	 * @throws IOException On processing problem
	 */
	public DetectionResult detectFrom(byte[] buffered,
		int offset, int length) throws IOException {
		return detect(new MatchInput.StreamMatchInput(buffered, offset, length));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append('[');
		// With no formats, the result is "[]".
		if (formats.length > 0) {
			sb.append(formats[0].getName());
			for (int i = 1, len = formats.length; i < len; ++i) {
				sb.append(", ");
				sb.append(formats[i].getName());
			}
		}
		sb.append(']');
		return sb.toString();
	}

	/*
	 * /**********************************************************************
	 * /* Internal methods
	 * /**********************************************************************
	 */

	public final DetectionResult detect(MatchInput.StreamMatchInput input)
		throws IOException {
		// Both stay null until some format reaches minStrength, and a result with no match carries
		// nulls.
		JsonFormat bestMatch = null;
		MatchStrength bestStrength = null;

		for (JsonFormat format : formats) {
			// Every format starts from the first byte. Bytes pulled from the stream by earlier
			// formats stay in the buffer and are not read again.
			input.reset();
			MatchStrength strength = format.match(input);
			// A null strength, or one whose ordinal is below minStrength, is ignored. Example:
			// with WEAK_MATCH as the minimum, INCONCLUSIVE (ordinal 1) is skipped.
			if (strength != null &&
				(strength.ordinal() >= minStrength.ordinal())) {
				// Only a strictly stronger match replaces the current best, so on a tie the
				// earlier-registered format wins.
				if ((bestMatch != null) && (bestStrength.ordinal() >= strength.ordinal())) {
					continue;
				}
				bestMatch = format;
				bestStrength = strength;
				// Later formats are never tried once this threshold is met, even if one of them
				// would give FULL_MATCH.
				if (strength.ordinal() >= solidStrength.ordinal()) {
					break;
				}
			}
		}
		// The result also carries every byte buffered during detection, so the caller can still
		// read it.
		return input.toResult(bestMatch, bestStrength);
	}
}
