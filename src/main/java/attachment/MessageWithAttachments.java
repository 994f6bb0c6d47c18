package attachment;

import R9.o_2;

import U9.d_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.Immutable;

@Immutable
public abstract class MessageWithAttachments {

  public MessageWithAttachments() {}

  public abstract double getTime();

  public abstract o_2 getLocation();

  public abstract Map<String, AttachmentValue> getAttachments();

  /**
   * Copies the map into an unmodifiable HashMap, so later changes to the caller's map don't show
   * through.
   */
  public static MessageWithAttachments create(double time, o_2 location, Map<String, AttachmentValue> attachments) {
      d_2.f(attachments, "attachments");
      Map<String, AttachmentValue> attachmentsCopy = Collections.unmodifiableMap(new HashMap<>(attachments));

      // Entries are checked on the copy, so the checked entries are exactly those the instance
      // keeps.
      for (Map.Entry<String, AttachmentValue> entry : attachmentsCopy.entrySet()) {
        d_2.f(entry.getKey(), "key of attachments");
        d_2.f(entry.getValue(), "value of attachments");
      }
    return new MessageWithAttachmentsImpl(time, location, attachmentsCopy);
  }

}
