/*
 * Immutable holder of three strings that are checked for null when it is built. Equality and
 * hashing depend on all three values, so instances can serve as map keys and set members.
 */
package app.event;

/**
 * Value class for EventName.CustomEventName (what AutoValue generates): name, domain, description.
 */
final class AutoValue_EventName_CustomEventName extends EventName.CustomEventName {
    private final String name;
    private final String domain;
    private final String description;

    /**
     * Each argument is checked before its field is set. A null throws NullPointerException naming
     * that field, so the getters, equals and hashCode never see null.
     */
    AutoValue_EventName_CustomEventName(String name, String domain, String description) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (domain == null) {
            throw new NullPointerException("Null domain");
        }
        this.domain = domain;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDomain() {
        return domain;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "CustomEventName{name=" + name + ", domain=" + domain + ", description=" + description + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any EventName.CustomEventName through its getters, not only this class,
        // comparing each string with String.equals.
        if (o instanceof EventName.CustomEventName) {
            EventName.CustomEventName that = (EventName.CustomEventName) o;
            return name.equals(that.getName()) && domain.equals(that.getDomain()) && description.equals(that.getDescription());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order: start at 1000003, xor in a field's hash, then multiply by
        // 1000003 before the next field; the last field is not multiplied. Int overflow simply
        // wraps. Because order matters, swapping name and domain usually changes the hash.
        int h = 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= domain.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        return h;
    }
}
