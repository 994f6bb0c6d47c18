/*
 * Implements MediaStore2 by delegating to a MessageTemplateApi. requestToken forwards the code to
 * sendTemplate and relays its result, and each getter returns one value read from that API.
 */
package media.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import app.update.messages.MessageTemplateApi;
import app.update.messages.MessageTemplateProvider;

public class MediaStoreImpl
        implements MediaStore2 {
    public MessageTemplateApi store;

    public MediaStoreImpl(Context context) {
        this.store = new MessageTemplateProvider(context);
    }

    @Override
    public void requestToken(String code, @NonNull final MediaStore2.Callback2 callback) {
        // The anonymous SendCallback only adapts types: each outcome string reaches the caller's
        // Callback2 unchanged, on whatever thread the API invokes it.
        this.store.sendTemplate(code, new MessageTemplateApi.SendCallback() {

            @Override
            public void onSuccess(String successResponse) {
                callback.onSuccess(successResponse);
            }

            @Override
            public void onFail(String errorResponse) {
                callback.onFail(errorResponse);
            }
        });
    }

    @Override
    public String getAccessToken() {
        // The token comes from getTemplateText; the user and device ids below come from
        // getSourceName and getTypeName.
        return this.store.getTemplateText();
    }

    @Override
    public String getUserId() {
        return this.store.getSourceName();
    }

    @Override
    public String getDeviceId() {
        return this.store.getTypeName();
    }
}
