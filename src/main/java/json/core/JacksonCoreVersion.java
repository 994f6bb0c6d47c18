/*
 * Reports a fixed jackson-core version through Versioned; the Version is parsed once at class
 * initialization and every version() call returns that instance.
 */
package json.core;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.Versioned;

import com.fasterxml.jackson.core.util.VersionUtil;

/**
 * Implementation of version detection for {@code jackson-core} bundle.
 */
public final class JacksonCoreVersion implements Versioned
{
    public final static Version VERSION = VersionUtil.parseVersion(
            "2.9.6", "com.fasterxml.jackson.core", "jackson-core");

    @Override
    public Version version() { return VERSION; }
}
