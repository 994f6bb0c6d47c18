/*
 * Exposes the full DealerTypes list and, in deleteType, writes the given id as the message
 * template type preference, which MessageTemplateProvider reads on construction.
 */
package app.update.messages;

import android.content.Context;

import java.util.ArrayList;

import app.model2.DealerTypes;
import app.preferences.AppPreferences;

public class TypeRepositoryImpl implements TypeRepository {

    public Context context;

    public TypeRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public void deleteType(int typeId) {
        AppPreferences.getInstance(context).setMessageTemplateType(typeId);
    }

    @Override
    public ArrayList<DealerTypes> getTypesList() {
        return DealerTypes.getAll();
    }
}
