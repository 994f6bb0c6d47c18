/*
 * Holds one form's e-mail as plain fields and carries it between Android components through
 * Parcel. The six-argument constructor sets the stored columns, and the eight-argument one builds
 * an outgoing message with copy addresses and an attachment and leaves reply-to null. Several
 * getters return the same field under different names, so a caller may use any of them.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The e-mail prepared for one form (table video_form_email_data, one row per form id): sender,
 * recipient, reply-to, subject and body. The greeting, signer name, copy addresses and attachment
 * travel with a message being sent but are not stored.
 */
public class EmailData implements Parcelable {

    /**
     * Key of the row; getFormId, getVideoFormId and getId all return this value, and no setter
     * changes it.
     */
    private String formId;
    private String emailFrom;
    private String emailTo;
    private String emailReplyTo;
    private String emailSubject;
    private String emailBody;
    /**
     * Neither constructor fills it; it is null until setGreeting is called or it is read back from
     * a Parcel.
     */
    private String greeting;
    /**
     * No constructor or setter fills it, so it holds a value only when read back from a Parcel and
     * is null otherwise.
     */
    private String signerName;
    private String ccEmail;
    private String bccEmail;
    private String attachmentPath;

    public EmailData(String formId, String emailFrom, String emailTo, String emailReplyTo, String emailSubject, String emailBody) {
        this.formId = formId;
        this.emailFrom = emailFrom;
        this.emailTo = emailTo;
        this.emailReplyTo = emailReplyTo;
        this.emailSubject = emailSubject;
        this.emailBody = emailBody;
    }

    /**
     * A message to send now: sender, recipient, copy addresses, subject, body and an attached file.
     */
    public EmailData(String formId, String emailFrom, String emailTo, String ccEmail, String bccEmail, String emailSubject, String emailBody,
                     String attachmentPath) {
        // Delegates so the stored fields are set in one place; reply-to is null for a message
        // built this way.
        this(formId, emailFrom, emailTo, null, emailSubject, emailBody);
        this.ccEmail = ccEmail;
        this.bccEmail = bccEmail;
        this.attachmentPath = attachmentPath;
    }

    /**
     * Reads the eleven strings in exactly the order writeToParcel wrote them; a Parcel has no
     * field names, so a reordered or added field on one side shifts every later value.
     */
    protected EmailData(Parcel in) {
        formId = in.readString();
        emailFrom = in.readString();
        emailTo = in.readString();
        emailReplyTo = in.readString();
        emailSubject = in.readString();
        emailBody = in.readString();
        greeting = in.readString();
        signerName = in.readString();
        ccEmail = in.readString();
        bccEmail = in.readString();
        attachmentPath = in.readString();
    }

    public String getFormId() {
        return formId;
    }

    public String getVideoFormId() {
        return formId;
    }

    public String getId() {
        return formId;
    }

    public String getEmailFrom() {
        return emailFrom;
    }

    public String getFromEmail() {
        return emailFrom;
    }

    public String getSenderEmail() {
        return emailFrom;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getToEmail() {
        return emailTo;
    }

    public String getRecipientEmail() {
        return emailTo;
    }

    public String getRecipient() {
        return emailTo;
    }

    public String getEmailReplyTo() {
        return emailReplyTo;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public String getSubject() {
        return emailSubject;
    }

    /**
     * Only the subject and the greeting have setters; the addresses and body stay as constructed.
     */
    public void setSubject(String subject) {
        this.emailSubject = subject;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public String getBody() {
        return emailBody;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getSignerName() {
        return signerName;
    }

    public String getSignature() {
        return signerName;
    }

    public String getCcEmail() {
        return ccEmail;
    }

    public String getCopyEmail() {
        return ccEmail;
    }

    public String getCc() {
        return ccEmail;
    }

    public String getBccEmail() {
        return bccEmail;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formId);
        dest.writeString(emailFrom);
        dest.writeString(emailTo);
        dest.writeString(emailReplyTo);
        dest.writeString(emailSubject);
        dest.writeString(emailBody);
        dest.writeString(greeting);
        dest.writeString(signerName);
        dest.writeString(ccEmail);
        dest.writeString(bccEmail);
        dest.writeString(attachmentPath);
    }

    /**
     * Android looks up this static field by name to rebuild an EmailData from a Parcel, for
     * example when it travels in an Intent extra or a Bundle.
     */
    public static final Creator<EmailData> CREATOR = new Creator<EmailData>() {
        @Override
        public EmailData createFromParcel(Parcel in) {
            return new EmailData(in);
        }

        @Override
        public EmailData[] newArray(int size) {
            return new EmailData[size];
        }
    };
}
