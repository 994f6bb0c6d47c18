/*
 * Immutable version value with major, minor and patch numbers, an optional classifier, and group
 * and artifact ids. The constructor turns null ids into empty strings, so comparison, equality and
 * hashing can call methods on them directly. Ordering and equality use the group, the artifact and
 * the three numbers but ignore the classifier, which only affects isSnapshot and toString.
 */
package json;

import java.io.Serializable;

/**
 * Object that encapsulates versioning information of a component.
 * Version information includes not only version number but optional
 * snapshot classifier, group id and artifact id.
 */
public class Version
    implements Comparable<Version>, Serializable
{
    public static final long SERIAL_VERSION_ID = 1L;

    /**
     * Constant for unknown versions.
     */
    public final static Version UNKNOWN =
        new Version(0, 0, 0, null, null, null);

    /**
     * Major revision number
     */
    public final int major;
    
    /**
     * Minor revision number
     */
    public final int minor;
    
    /**
     * Revision number of patch level
     */
    public final int patch;
    
    /**
     * Additional information about snapshot versions; null for
     * non-snapshot (release) versions.
     */
    public final String classifier;

    final public String group, artifact;

    public Version(int major, int minor, int patchOfCVSEntry, String snapshotInfo,
            String groupId, String artifactId)
    {
        this.major = major;
        this.minor = minor;
        this.patch = patchOfCVSEntry;
        this.classifier = snapshotInfo;
        this.group = (groupId == null) ? "" : groupId;
        this.artifact = (artifactId == null) ? "" : artifactId;
    }

    /**
     * @deprecated Use the constructor that also takes group and artifact ids.
     */
    @Deprecated
    public Version(int maj, int min, int patchLevel, String snapshotInfo)
    {
        // Delegating with null ids leaves group and artifact as empty strings.
        this(maj, min, patchLevel, snapshotInfo, null, null);
    }

    public static Version getUnknown() { return UNKNOWN; }

    @Override
    public int compareTo(final Version other)
    {
        if (other == this) return 0;

        int result = group.compareTo(other.group);
        if (result == 0) {
            result = artifact.compareTo(other.artifact);
            if (result == 0) {
                // Each assignment happens inside the condition, so the first nonzero difference
                // stays in result; for 2.9.1 against 2.10.0 with equal ids, major gives 0 and
                // minor gives 9 - 10 = -1, which is returned without reaching patch.
                if ((result = major - other.major) == 0
                        && (result = minor - other.minor) == 0) {
                    result = patch - other.patch;
                }
            }
        }
        return result;
    }

    public int getMajorVersion() { return major; }
    public int getMinorVersion() { return minor; }
    public int getPatchLevel() { return patch; }

    public String getArtifactId() { return artifact; }
    public String getGroupId() { return group; }

    public boolean isSnapshot() {
        return (classifier != null) && (classifier.length() > 0);
    }

    /**
     * @deprecated Use {@link #isUnknownVersion()}.
     */
    @Deprecated
    public boolean isUknownVersion() {
        return isUnknownVersion();
    }
    public boolean isUnknownVersion() {
        // Identity check: a separately built 0.0.0 with no ids equals UNKNOWN but does not count
        // as unknown.
        return (this == UNKNOWN);
    }
    
    public String toFullString() {
        return getGroupId() + '/' + getArtifactId() + '/' + toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces for example 2.9.1-rc for classifier rc, or 2.9.1 when the classifier is null or
        // empty.
        sb.append(major).append('.').append(minor).append('.').append(patch);
        if (isSnapshot()) {
            sb.append('-').append(classifier);
        }
        return sb.toString();
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        // Requires the exact same class, so a subclass instance never equals a plain Version.
        if (o.getClass() != getClass()) return false;

        Version other = (Version) o;

        return (other.major == major)
            && (other.minor == minor)
            && (other.patch == patch)
            && other.artifact.equals(artifact)
            && other.group.equals(group)
            ;
    }

    @Override
    public int hashCode() {
        // Additive operators bind tighter than XOR, so this is the artifact hash XORed with the
        // group hash plus major minus minor plus patch.
        return artifact.hashCode() ^ group.hashCode() + major - minor + patch;
    }
}
