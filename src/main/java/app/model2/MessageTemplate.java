package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dealer message template (table message_template): template type, template source and body
 * text. A template with no stored text falls back to the built-in text of its type, given by
 * resource id.
 */
public class MessageTemplate implements Parcelable {

    private int templateType;
    private int templateSource;
    private String templateBody;

    public MessageTemplate(int templateType, int templateSource, String templateBody) {
        this.templateType = templateType;
        this.templateSource = templateSource;
        this.templateBody = templateBody;
    }

    protected MessageTemplate(Parcel in) {
        templateType = in.readInt();
        templateSource = in.readInt();
        templateBody = in.readString();
    }

    public int getTemplateType() {
        return templateType;
    }

    public int getTemplateSource() {
        return templateSource;
    }

    public String getTemplateBody() {
        return templateBody;
    }

    public String getText() {
        return templateBody;
    }

    /**
     * Resource id of the built-in text of this source (1 email, 2 text message); 0 (none) for another source.
     */
    public int getTextResId() {
        return templateSource == 1 ? com.melrerix.videosuite.R.string.message_template_email
                : templateSource == 2 ? com.melrerix.videosuite.R.string.message_template_sms : 0;
    }

    public int getSubjectResId() {
        return com.melrerix.videosuite.R.string.message_template_subject;
    }

    public int getGreetingResId() {
        return com.melrerix.videosuite.R.string.message_template_greeting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(templateType);
        dest.writeInt(templateSource);
        dest.writeString(templateBody);
    }

    public static final Creator<MessageTemplate> CREATOR = new Creator<MessageTemplate>() {
        @Override
        public MessageTemplate createFromParcel(Parcel in) {
            return new MessageTemplate(in);
        }

        @Override
        public MessageTemplate[] newArray(int size) {
            return new MessageTemplate[size];
        }
    };
}
