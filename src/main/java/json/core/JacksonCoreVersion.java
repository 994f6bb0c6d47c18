package json.core;

import M3.t_2;
import M3.u_2;

import W3.p_2;

/**
 * Implementation of version detection for {@code jackson-core} bundle.
 */
public final class JacksonCoreVersion implements u_2
{
    /**
     * Built once at class load; version() always returns this same instance.
     */
    public final static t_2 VERSION = p_2.d(
            "2.9.6", "com.fasterxml.jackson.core", "jackson-core");

    @Override
    public t_2 version() { return VERSION; }
}
