package app.image.detect;

/**
 * Enumeration used to indicate strength of match made between data (content)
 * and a data format. Used by
 * {@link json.JsonFormat#match}.
 *<p>
 * Ordering of values is used for relative ordering (similar to evatuating
 * natural number ordering), higher meaning more specific match,
 * lower relatively more general support.
 *<p>
 * Suggested meanings for different strength values are as follows:
 *
 *<ul>
 * <li>NO_MATCH means that format is definitely not a match
 *  </li>
 * <li>INCONCLUSIVE means that format does not recognize pattern but may be data format (for text formats
 *   that do not have any unique markers)
 *  </li>
 * <li>WEAK_MATCH means that data pattern is a weak match for format, but it is
 *   not guaranteed that data format matches that structure
 *  </li>
 * <li>SOLID_MATCH means that data format seems to match structured format's
 *   requirements (or, alternatively, could match, having no requirements to fail)
 *  </li>
 * <li>FULL_MATCH means that there is a full lead to be more or less certain
 *   that the data format matches the pattern -- usually checked by a full
 *   signature match: if match fails, return {@link #SOLID_MATCH} or lower).
 *  </li>
 *</ul>
 */
public enum MatchStrength {
	/**
	 * Declaration order matters. FormatDetector compares ordinal() values, so reordering or
	 * inserting constants changes the thresholds and which format wins.
	 */
	NO_MATCH, INCONCLUSIVE, WEAK_MATCH, SOLID_MATCH, FULL_MATCH;
}
