/*
 * Builds the text of a video form's outgoing email and its signature from message templates,
 * filling in agent data with TemplateFiller.fillAgentTemplate. Subject and signature prefer a
 * template stored for the form's dealer and form type, read through RealEstateDbHelper.getSetting,
 * and fall back to a string resource chosen by a MessageTemplate for that form type. The greeting
 * always comes from a resource. buildEmail creates or refreshes the EmailData kept on the
 * VideoForm, and formatBody reads that stored EmailData, so buildEmail has to run first.
 * getSignature supplies the text that SmsSender sends as the message.
 */
package app.estate.video;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.EmailData;
import app.model2.MessageTemplate;
import app.model2.VideoForm;

public class EmailFormatter{

    /**
     * Single shared instance, created on the first getInstance call and returned on later ones.
     */
    public static EmailFormatter instance;
    public static final String URL_PATTERN = "(((http:\\/\\/|https:\\/\\/)|(www))((www)?.[\\d]*[^\\s<]*[\\w]*))";
    public static final String EMAIL_PATTERN = "([a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*)";

    /**
     * Reads the setting of type 1 for the form's dealer and form type; when none is stored, the
     * subject resource of a type-1 MessageTemplate for the form type is used instead. A null form
     * gives an empty string.
     */
    public final String getSubject(Context context, VideoForm videoForm) {

        if(videoForm == null) return "";

        MessageTemplate messageTemplate = RealEstateDbHelper
                .getInstance(context)
                .getSetting(videoForm.getDealerId(),
                        videoForm.getFormType().getId(),
                        1);

        String subject;

        if(messageTemplate == null){

            MessageTemplate template =
                    new MessageTemplate(videoForm.getFormType().getId(), 1, "");

            subject = context.getResources().getString(template.getSubjectResId());
        }else{
            subject = messageTemplate.getText();
        }

        subject = TemplateFiller
                .fillAgentTemplate(context, videoForm, subject);

        return subject;

    }

    /**
     * Unlike getSubject there is no stored-setting lookup: the greeting always comes from the
     * type-1 template's greeting resource before agent data is filled in.
     */
    public final String getGreeting(Context context, VideoForm videoForm) {

        if(videoForm == null) return "";

        MessageTemplate template =
                new MessageTemplate(videoForm.getFormType().getId(), 1, "");

        String greeting = context.getResources().getString(template.getGreetingResId());

        greeting = TemplateFiller
                .fillAgentTemplate(context, videoForm, greeting);

        return greeting;
    }

    /**
     * Without existing EmailData, a new one is built with the contact's email as recipient, the
     * agent's email as sender, and a fresh greeting and subject; a missing contact or agent leaves
     * that address empty. Existing EmailData keeps its values, except that an empty greeting or
     * subject is regenerated and a non-empty one is run through the agent template again.
     */
    public EmailData buildEmail(Context context, VideoForm videoForm) {

        if(videoForm == null) return null;

        EmailData emailData = videoForm.getEmailData();

        if(emailData == null) {
            ContactInfo contactInfo = videoForm.getContact();
            AgentInfo agentInfo = videoForm.getAgent();

            String to = contactInfo != null ? contactInfo.getEmail() : "";
            String fromAgent = agentInfo != null ? agentInfo.getEmail() : "";

            String greeting = getGreeting(context, videoForm);
            String subject = getSubject(context, videoForm);

            emailData = new EmailData(videoForm.getId(), "video@sender.example", to, fromAgent, greeting, subject);
        }else{
            // fill agent data for greeting
            String greeting = emailData.getGreeting();
            if(TextUtils.isEmpty(greeting)){
                greeting = getGreeting(context, videoForm);
            } else {
                greeting = TemplateFiller
                    .fillAgentTemplate(context, videoForm, greeting);
            }

            // fill agent data for subject
            String subject = emailData.getSubject();
            if(TextUtils.isEmpty(subject)){
                subject = getSubject(context, videoForm);
            }else{
                subject = TemplateFiller
                        .fillAgentTemplate(context, videoForm, subject);
            }

            emailData.setGreeting(greeting);
            emailData.setSubject(subject);
        }

        // Storing the result on the form is what lets formatBody, and later calls of this method,
        // find it.
        videoForm.setEmailData(emailData);

        return emailData;
    }

    /**
     * The body text is taken from the email data's body field, so buildEmail must have run
     * first; otherwise the result is empty.
     */
    public String formatBody(Context context, VideoForm videoForm) {

        if(videoForm == null) return "";

        EmailData emailData = videoForm.getEmailData();

        if(emailData == null) return "";

        // Escaping comes first so the tags added below are not escaped themselves.
        String email = TextUtils.htmlEncode(emailData.getBody());

        //Format new lines
        email = email.replaceAll("(\\r?\\n\\r?\\n)+", "</p><p>");
        // Runs after the paragraph replacement, so only the single line breaks left over become
        // <br>; for example "Hi\n\nBye\nSee you" turns into "Hi</p><p>Bye<br>See you".
        email = email.replaceAll("(\\n|\\r)+", "<br>");

        Pattern pattern = Pattern.compile(URL_PATTERN);
        Matcher matcher = pattern.matcher(email);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String link = matcher.group();
            if (!TextUtils.isEmpty(link)) {
                link = link.replaceAll(" ", "");
                // quoteReplacement keeps any '$' or '\' in the link from being read as a group
                // reference by appendReplacement; spaces are stripped from the link before it is
                // wrapped in an anchor.
                matcher.appendReplacement(sb, Matcher.quoteReplacement("<a href=\"" + link + "\">" + link + "</a>"));
            }
        }
        // appendTail copies the text after the last match; without it the end of the body would be
        // lost.
        matcher.appendTail(sb);
        email = sb.toString();

        // Addresses are linked in a second pass over the already-linked text, each wrapped in a
        // mailto: anchor.
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        sb = new StringBuffer();
        while (matcher.find()) {
            String link = matcher.group();
            if (!TextUtils.isEmpty(link)) {
                link = link.replaceAll(" ", "");
                matcher.appendReplacement(sb, Matcher.quoteReplacement("<a href=\"mailto:" + link + "\">" + link + "</a>"));
            }
        }
        matcher.appendTail(sb);
        email = sb.toString();

        // Add signature
        MessageTemplate template = new MessageTemplate(videoForm.getFormType().getId(), 1, "");
        // The type-1 template text resource holds the body layout; every "%s" in it is replaced by
        // the formatted email text, and agent data is filled in last.
        String body = context.getResources().getString(template.getTextResId());
        body = body.replace("%s", email);

        // Add agent data
        body = TemplateFiller.fillAgentTemplate(context, videoForm, body);

        return body;
    }

    public EmailFormatter(){}

    public static EmailFormatter getInstance() {

        if(instance == null) instance = new EmailFormatter();

        return instance;
    }

    /**
     * Mirrors getSubject with setting type 2: the stored text for the dealer and form type is used
     * if present, otherwise the text resource of a type-2 MessageTemplate, and agent data is
     * filled in either way.
     */
    public String getSignature(Context context, VideoForm videoForm) {
        if(videoForm == null) return "";

        MessageTemplate messageTemplate = RealEstateDbHelper
                .getInstance(context)
                .getSetting(videoForm.getDealerId(),
                        videoForm.getFormType().getId(),
                        2);

        String signature;

        if(messageTemplate == null){

            MessageTemplate template =
                    new MessageTemplate(videoForm.getFormType().getId(), 2, "");

            signature = context.getResources().getString(template.getTextResId());
        }else{
            signature = messageTemplate.getText();
        }

        signature = TemplateFiller
                .fillAgentTemplate(context, videoForm, signature);

        return signature;
    }
}
