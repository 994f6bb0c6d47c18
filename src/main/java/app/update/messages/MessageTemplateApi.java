package app.update.messages;

import androidx.annotation.NonNull;

public interface MessageTemplateApi {

    /**
     * Send message template to the update service
     * @param newText new template text
     * @param callback send template callback
     */
    void sendTemplate(String newText, @NonNull SendCallback callback);

    /**
     * Receive message template text
     * @return message template text
     */
    String getTemplateText();

    /**
     * Get source name for current message template
     * @return source name
     */
    String getSourceName();

    /**
     * Get type name for current message template
     * @return type name
     */
    String getTypeName();

    /**
     * Result callback for sendTemplate function
     */
    interface SendCallback {
        /**
         * In MessageTemplateProvider, message is empty when the service sends no result data, and
         * result codes other than 0 or 1 call neither method.
         */
        void onSuccess(String message);
        void onFail(String message);
    }
}
