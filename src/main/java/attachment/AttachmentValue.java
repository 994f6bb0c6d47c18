/*
 * Defines an attachment value that exposes a string, plus a nested immutable base class whose
 * ofString factory returns a StringAttachmentValue.
 */
package attachment;

import javax.annotation.concurrent.Immutable;

public abstract class AttachmentValue {

  public AttachmentValue() {}

  public abstract String getValue();

  @Immutable
  public abstract static class AttachmentValueBase extends AttachmentValue {

    public AttachmentValueBase() {
      super();
    }

    public static AttachmentValueBase ofString(String value) {
      return new StringAttachmentValue(value);
    }
  }
}
