/*
 * Reads and submits the message template picked by the type, source and current dealer ids kept in
 * AppPreferences. sendTemplate hands a MessageTemplate to UpdateMessageTemplateService and relays
 * its answer to the caller's callback through a result receiver. getTemplateText reads the stored
 * template from RealEstateDbHelper and falls back to a string resource, while the name getters
 * turn the same ids into display names.
 */
package app.update.messages;

import app.receiver.CallbackResultReceiver;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.melrerix.data.service.UpdateMessageTemplateService;

import app.model2.DealerTypes;
import app.model2.MessageSource;
import app.model2.MessageTemplate;

import app.preferences.AppPreferences;

import app.db.RealEstateDbHelper;

public class MessageTemplateProvider implements MessageTemplateApi {

    public Context context;
    public int typeId;
    public int sourceId;
    public int languageId;

    /**
     * The ids are read only once here, so preference changes made later through the repositories'
     * setters only reach a newly built provider.
     */
    public MessageTemplateProvider(Context context) {
        this.context = context;
        AppPreferences appPrefs = AppPreferences.getInstance(context);
        typeId = appPrefs.getMessageTemplateType();
        sourceId = appPrefs.getMessageTemplateSource();
        languageId = appPrefs.getCurrentDealer();
    }

    @Override
    public void sendTemplate(String newTemplateText, @NonNull SendCallback callback) {
        // A Handler built without a Looper binds to the calling thread's Looper, so the callback
        // runs on that thread and that thread must have a Looper.
        CallbackResultReceiver callbackReceiver = new CallbackResultReceiver(new Handler(), (resultCode, resultData) -> {
            String message = "";
            if (resultData != null)
                message = resultData.getString("key.result.message");
            // result code 0 reports a failure, 1 a success
            switch (resultCode) {
                case 0:
                    callback.onFail(message);
                    break;
                case 1:
                    callback.onSuccess(message);
                    break;
                // Any other result code is ignored, and the callback is then never called.
                default:
                    break;
            }
        });
        MessageTemplate template = new MessageTemplate(typeId, sourceId, newTemplateText);
        Intent intent = new Intent(context, UpdateMessageTemplateService.class);
        intent.putExtra("key.message.template", template);
        intent.putExtra("key.receiver", callbackReceiver);
        context.startService(intent);
    }

    @Override
    public String getTemplateText() {
        MessageTemplate messageTemplate = RealEstateDbHelper.getInstance(context).getSetting(languageId, typeId, sourceId);
        // When no row is stored, a template with null text is built so that the resource fallback
        // below still applies.
        if (messageTemplate == null) messageTemplate = new MessageTemplate(typeId, sourceId, null);
        // Stored text wins; if it is empty, a resource id above zero is looked up; otherwise the
        // result is empty, e.g. empty text with id 0 gives "".
        return TextUtils.isEmpty(messageTemplate.getText())
                ? messageTemplate.getTextResId() > 0
                ? context.getResources().getString(messageTemplate.getTextResId())
                : ""
                : messageTemplate.getText();
    }

    @Override
    public String getSourceName() {
        return new MessageSource(sourceId).getName();
    }

    @Override
    public String getTypeName() {
        return new DealerTypes(typeId).getName();
    }
}
