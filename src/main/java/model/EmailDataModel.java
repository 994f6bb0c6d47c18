package model;

/**
 * An e-mail as the screens see it: sender, recipients, subject, body and attachment. Mirrors
 * app.model2.EmailData field by field (see mellalio.EmailAdapter).
 */
public class EmailDataModel {
    private final String id;
    private final String senderEmail;
    private final String recipientEmail;
    private final String ccEmail;
    private final String bccEmail;
    private final String subject;
    private final String body;
    private final String attachmentPath;

    public EmailDataModel(String id, String senderEmail, String recipientEmail, String ccEmail, String bccEmail,
                          String subject, String body, String attachmentPath) {
        this.id = id;
        this.senderEmail = senderEmail;
        this.recipientEmail = recipientEmail;
        this.ccEmail = ccEmail;
        this.bccEmail = bccEmail;
        this.subject = subject;
        this.body = body;
        this.attachmentPath = attachmentPath;
    }

    public String getId() {
        return id;
    }

    public String getSenderEmail() {
        return senderEmail;
    }

    public String getRecipientEmail() {
        return recipientEmail;
    }

    public String getCcEmail() {
        return ccEmail;
    }

    public String getBccEmail() {
        return bccEmail;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }
}
