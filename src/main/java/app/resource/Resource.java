package app.resource;

import java.util.Map;

/**
 * A monitored resource: its type and its labels (the shape of OpenCensus' Resource, whose
 * constructor is not reachable from this package). ResourceValue is the value implementation.
 */
public abstract class Resource {
    /**
     * The int argument is an unused marker.
     */
    protected Resource(int ignored) {
    }

    public abstract String getType();

    public abstract Map<String, String> getLabels();
}
