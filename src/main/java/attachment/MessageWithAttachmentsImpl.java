/*
 * Holds a double time, a non-null Timestamp and a non-null attachment map, and gives them value
 * semantics. equals accepts any MessageWithAttachments with the same three values, and hashCode
 * mixes the same three fields.
 */
package attachment;

import io.opencensus.common.Timestamp;

import java.util.Map;

import javax.annotation.concurrent.Immutable;

/**
 * Value implementation of {@link MessageWithAttachments}: holds the three values and compares by
 * them.
 */
@Immutable
final class MessageWithAttachmentsImpl extends MessageWithAttachments {
  private final double time;
  private final Timestamp location;
  private final Map<String, AttachmentValue> attachments;

  MessageWithAttachmentsImpl(double time, Timestamp location, Map<String, AttachmentValue> attachments) {
    this.time = time;
    // Nulls are rejected here so that equals and hashCode can call location and attachments
    // without checks. The primitive time needs no check.
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (attachments == null) {
      throw new NullPointerException("Null attachments");
    }
    this.attachments = attachments;
  }

  @Override
  public double getTime() {
    return time;
  }

  @Override
  public Timestamp getLocation() {
    return location;
  }

  @Override
  public Map<String, AttachmentValue> getAttachments() {
    return attachments;
  }

  @Override
  public String toString() {
    return "MessageWithAttachments{time=" + time + ", location=" + location + ", attachments=" + attachments + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MessageWithAttachments)) {
      return false;
    }
    MessageWithAttachments that = (MessageWithAttachments) o;
    // Comparing bit patterns makes NaN equal to NaN and keeps 0.0 apart from -0.0, which matches
    // the bits hashCode uses.
    return Double.doubleToLongBits(time) == Double.doubleToLongBits(that.getTime())
        && location.equals(that.getLocation())
        && attachments.equals(that.getAttachments());
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit pattern into 32 bits by XOR of its high and low halves, as Double.hashCode
    // does.
    h ^= (int) ((Double.doubleToLongBits(time) >>> 32) ^ Double.doubleToLongBits(time));
    h *= 1000003;
    h ^= location.hashCode();
    h *= 1000003;
    h ^= attachments.hashCode();
    return h;
  }
}
