/*
 * Holds one non-null string as an attachment value and exposes it through getValue. It compares
 * equal to other attachment bases by that string and renders itself through PathJoiner.
 */
package attachment;

import joiners.PathJoiner;

public final class StringAttachmentValue extends AttachmentValue.AttachmentValueBase {
  public final String value;

  public StringAttachmentValue(String value) {
    super();
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any AttachmentValueBase subclass, not only this class, and compares the
    // getValue strings of both sides.
    if (o instanceof AttachmentValue.AttachmentValueBase) {
      AttachmentValue other = (AttachmentValue.AttachmentValueBase) o;
      return value.equals(other.getValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return value.hashCode() ^ 0xf4243;
  }

  @Override
  public String toString() {
    return PathJoiner.finish(new StringBuilder("AttachmentValueString{value="), value, "}");
  }
}
