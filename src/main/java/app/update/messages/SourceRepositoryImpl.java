/*
 * Exposes the full MessageSource list and, in deleteSource, writes the given id as the message
 * template source preference, which MessageTemplateProvider reads when it is constructed.
 */
package app.update.messages;

import android.content.Context;

import java.util.ArrayList;

import app.model2.MessageSource;
import app.preferences.AppPreferences;

public class SourceRepositoryImpl implements SourceRepository {

    public Context context;

    public SourceRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<MessageSource> getSourcesList() {
        return MessageSource.getAll();
    }

    @Override
    public void deleteSource(int sourceId) {
        AppPreferences.getInstance(context).setMessageTemplateSource(sourceId);
    }
}
