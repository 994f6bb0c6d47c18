/*
 * Immutable value holding an optional type and a required label map, with equality and hashing
 * defined against the Resource base type.
 */
package app.resource;

import java.util.Map;

import javax.annotation.Nullable;

public final class ResourceValue extends Resource {
    public final Map<String, String> labels;
    public final String type;

    public ResourceValue(@Nullable String type, Map<String, String> labels) {
        super(0);
        this.type = type;
        // A null type is accepted, but null labels throw NullPointerException at construction, so
        // later uses of labels need no null check.
        if (labels != null) {
            this.labels = labels;
            return;
        }
        throw new NullPointerException("Null labels");
    }

    @Override
    @Nullable
    public String getType() {
        return this.type;
    }

    @Override
    public Map<String, String> getLabels() {
        return this.labels;
    }

    @Override
    public String toString() {
        return "Resource{type=" + this.type + ", labels=" + this.labels + "}";
    }

    @Override
    public boolean equals(Object o2) {
        if (o2 == this) {
            return true;
        }
        // Equality accepts any Resource and compares through its getters. A null type equals only
        // a null type, and labels use Map.equals, so maps of different classes with the same
        // entries match.
        if (!(o2 instanceof Resource)) {
            return false;
        }
        Resource that = (Resource) o2;
        String str = this.type;
        if ((str != null ? !str.equals(that.getType()) : that.getType() != null) || !this.labels.equals(that.getLabels())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.type;
        // A null type contributes 0. For example, a null type gives (0 ^ 1000003) * 1000003, which
        // is then XORed with the labels hash.
        return (((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ this.labels.hashCode();
    }
}
