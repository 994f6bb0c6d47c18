/*
 * Error hook that builds a message from the captured property's address and the error's localized
 * message. It logs the message at error level under the SavePropertyUseCase tag and records it as
 * a new Throwable. It returns Unit so it can serve as a Kotlin function.
 */
package app.property4;

import app.agent.Property;

import android.util.Log;
import app.estate.video.ErrorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogSaveError extends Lambda<Unit> implements Function1<Throwable, Unit> {

    private final Property property;

    public LogSaveError(Property property) {
        super(1);
        this.property = property;
    }

    @Override
    public final Unit invoke(Throwable error) {
        String msg = "Failed to get property info for '" + property.address + "': " + error.getLocalizedMessage();
        ErrorLogger.log(Log.ERROR, "SavePropertyUseCase", msg);
        ErrorLogger.recordError(new Throwable(msg));
        return Unit.INSTANCE;
    }

}
