/*
 * Builds immutable messages that carry a time, a Timestamp location and a map of named
 * attachments. create validates the map and hands a frozen copy to MessageWithAttachmentsImpl.
 */
package attachment;

import io.opencensus.common.Timestamp;

import io.opencensus.internal.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.Immutable;

@Immutable
public abstract class MessageWithAttachments {

  public MessageWithAttachments() {}

  public abstract double getTime();

  public abstract Timestamp getLocation();

  public abstract Map<String, AttachmentValue> getAttachments();

  public static MessageWithAttachments create(double time, Timestamp location, Map<String, AttachmentValue> attachments) {
      Utils.checkNotNull(attachments, "attachments");
      // The map is copied before being wrapped, so later changes to the caller's map never reach
      // the message. The null checks below then run on that copy, and any null key or value fails
      // creation.
      Map<String, AttachmentValue> attachmentsCopy = Collections.unmodifiableMap(new HashMap<>(attachments));

      for (Map.Entry<String, AttachmentValue> entry : attachmentsCopy.entrySet()) {
        Utils.checkNotNull(entry.getKey(), "key of attachments");
        Utils.checkNotNull(entry.getValue(), "value of attachments");
      }
    return new MessageWithAttachmentsImpl(time, location, attachmentsCopy);
  }

}
