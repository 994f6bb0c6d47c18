/*
 * Prepares the multipart parts for a send-email call and reads its reply. Request.build turns the
 * token, addresses, subject and body into a map of text parts keyed by form field name, and adds
 * an optional file part for an attachment; callers fetch them with getPartMap and getPartFile.
 * Response formats the code, message and body into one message, and treats the call as successful
 * only for code 200 with a body that lacks the text "false".
 */
package com.melrerix.data.network.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import okio.Buffer;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RestApiSendEmail {

    /**
     * Send Email response
     */
    public static class Response {

        private int respCode;
        private String respMessage;
        private String respBody;

        public Response(int respCode, String respMsg, String respBody) {
            this.respCode = respCode;
            this.respMessage = respMsg;
            this.respBody = respBody;
        }

        public int getRespCode() {
            return respCode;
        }

        public String getRespMessage() {
            return "" +
                    ((respCode > 0) ? "(code " + respCode + ")" : "") +
                    ((respMessage != null) ? ((respCode > 0) ? " - " : "") + respMessage : "") +
                    ((!TextUtils.isEmpty(respBody)) ? " (" + respBody + ")" : "");

        }

        public boolean isSuccessful() {
            if (respCode != 200) return false;

            if (!TextUtils.isEmpty(respBody)) {
                return !respBody.contains("false");
            } else {
                return true;
            }
        }
    }


    /**
     * Send Email request config
     */
    public static class Request {

        private static final String MULTIPART_FORM_DATA = "multipart/form-data";

        private static final String PARAM_TOKEN = "jwt";
        private static final String PARAM_FROM = "email_from";
        private static final String PARAM_TO = "email_to";
        private static final String PARAM_REPLY_TO = "email_reply_to";
        private static final String PARAM_SUBJECT = "email_subject";
        private static final String PARAM_BODY = "email_body";
        private static final String PARAM_ATTACHMENT = "email_attachment";

        private MultipartBody.Part partFile = null;
        private HashMap<String, RequestBody> partMap = new HashMap<>();

        /**
         * Every text part is tagged with the multipart/form-data media type.
         */
        private RequestBody createPartFromString(String param) {
            return RequestBody.create(param, MediaType.parse(MULTIPART_FORM_DATA));
        }

        /**
         * Replaces both the part map and the file part on each call, so values from an earlier
         * build never carry over; the subject field is left out when the subject is null or empty.
         */
        public void build(String userToken,
                          String emailFrom,
                          String emailTo,
                          String replyTo,
                          String emailCc,
                          String subject,
                          String body,
                          String photoLocalUrl) {

            //build body
            partMap = new HashMap<>();
            partMap.put(PARAM_TOKEN, createPartFromString(userToken));
            partMap.put(PARAM_FROM, createPartFromString(emailFrom));
            partMap.put(PARAM_TO, createPartFromString(emailTo));
            partMap.put(PARAM_REPLY_TO, createPartFromString(replyTo));
            if (subject != null && !subject.isEmpty())
                partMap.put(PARAM_SUBJECT, createPartFromString(subject));
            partMap.put(PARAM_BODY, createPartFromString(body));

            //build parts: file
            partFile = null;
            // The attachment part is created only when the path is non-empty and names an existing
            // file; otherwise partFile stays null, which getPartFile returns to mean no
            // attachment. The part uses the file's own name as its filename.
            if (!TextUtils.isEmpty(photoLocalUrl)) {
                File file = new File(photoLocalUrl);
                if (file.exists()) {
                    RequestBody requestFile = RequestBody.create(file, MediaType.parse(MULTIPART_FORM_DATA));
                    partFile = MultipartBody.Part.createFormData(PARAM_ATTACHMENT, file.getName(), requestFile);
                }
            }
        }

        public MultipartBody.Part getPartFile() {
            return partFile;
        }

        public HashMap<String, RequestBody> getPartMap() {
            return partMap;
        }

        @Override
        @NonNull
        public String toString() {
            // Shows only the email body text, not the other fields.
            RequestBody bodyRaw = partMap.get(PARAM_BODY);

            if (bodyRaw == null) return "";

            try {
                final Buffer buffer = new Buffer();
                // Writing the part into an in-memory okio Buffer and reading it back as UTF-8
                // recovers the original string; any failure yields an empty string instead of an
                // exception.
                bodyRaw.writeTo(buffer);
                return buffer.readUtf8();
            } catch (Exception ex) {
                return "";
            }
        }
    }
}
