package model;

/**
 * An e-mail as the screens see it: sender, recipients, subject, body and attachment. Mirrors
 * app.model2.EmailData field by field (see mellalio.EmailAdapter).
 */
public class EmailDataModel {
    private final String id;
    private String senderEmail;
    private String recipientEmail;
    private String ccEmail;
    private final String bccEmail;
    private String subject;
    private String body;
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

    /**
     * A draft as the e-mail screens build it, in the order the e-mail data is stored
     * (video_form_email_data: from, to, reply-to, subject, body); the reply-to address is the copy
     * (cc) address here.
     */
    public EmailDataModel(String senderEmail, String recipientEmail, String ccEmail, String subject, String body) {
        this(null, senderEmail, recipientEmail, ccEmail, null, subject, body, null);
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

    public String getSender() {
        return senderEmail;
    }

    public void setSender(String senderEmail) {
        this.senderEmail = senderEmail;
    }

    /**
     * The reply-to address as the e-mail screen (app.email.EmailPresenter) fills the draft: the
     * first value of the 5-value constructor, the sender's address.
     */
    public String getReplyTo() {
        return senderEmail;
    }

    public String getRecipient() {
        return recipientEmail;
    }

    public void setRecipient(String recipientEmail) {
        this.recipientEmail = recipientEmail;
    }

    public String getCc() {
        return ccEmail;
    }

    public void setCc(String ccEmail) {
        this.ccEmail = ccEmail;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
