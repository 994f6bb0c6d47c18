/*
 * Turns throwables from the app.agent layer into user-facing text drawn from Android string
 * resources, and also offers plain, formatted and array string lookups. toErrorPair tests the
 * throwable against a fixed chain of types to pick a title and a message. getErrorMessage repeats
 * part of that chain to produce the message alone. When no type matches, both use the throwable's
 * localized message, then a literal.
 */
package app.errors;

import kotlin.Pair;

import android.content.res.Resources;

import app.agent.ChannelException;
import app.agent.ExportException;
import app.agent.ListingException;
import app.agent.ListingLoadException;
import app.agent.ListingParseException;
import app.agent.MusicException;
import app.agent.PlaybackException2;
import app.agent.VoiceOverException;

import app.util.PathBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidErrorMessageProvider implements ErrorMessageProvider {
    @NotNull
    public final Resources resources;

    public AndroidErrorMessageProvider(@NotNull Resources resources) {
        // Rejects a null Resources at construction, so every later lookup can use the field
        // without checking it.
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
    }

    @Override
    @NotNull
    public String getString2(int resId) {
        String string = this.resources.getString(resId);
        // The platform getter carries no nullness annotation, so this Kotlin check throws at once
        // rather than let a null escape through the @NotNull return.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    @NotNull
    public Pair<String, String> toErrorPair(@Nullable Throwable exception) {
        // Default pair: the title comes from resource 2131951848, which every branch except the
        // parse branch reuses. The message is the localized message, or the literal when the
        // throwable or its message is null.
        String title = this.resources.getString(2131951848);
        String message = (exception == null || exception.getLocalizedMessage() == null) ? "Throws an empty error" : exception.getLocalizedMessage();
        Pair<String, String> result = new Pair<String, String>(title, message);

        // The first matching test wins, so a throwable that is an instance of several of these
        // types gets the earliest branch, and reordering changes its result. A null or unmatched
        // throwable keeps the default pair.
        if (exception instanceof ListingLoadException) {
            title = this.resources.getString(2131951848);
            String getresult = this.resources.getString(2131952157);
            result = new Pair<String, String>(title,getresult);
        } else if (exception instanceof ListingParseException) {
            // This is the only branch with a different title. When the localized message is null,
            // it falls back to the default message, which in that case already holds the literal.
            title = this.resources.getString(2131951826);
            String getresult = exception.getLocalizedMessage() != null ? exception.getLocalizedMessage() : message;
            result = new Pair<String, String>(title,getresult);
        } else if (exception instanceof MusicException) {
            String _title = this.resources.getString(2131951848);
            String _message = exception.getLocalizedMessage() != null ? exception.getLocalizedMessage() : "Youtube Sign-In cancelled";
            result = new Pair<String, String>(_title,_message);
        } else if (exception instanceof ChannelException) {
            String _title = this.resources.getString(2131951848);
            // Uses getMessage rather than the localized message, passing resource text 2131952117,
            // a colon separator and that message to PathBuilder.concat.
            String _message2 = PathBuilder.concat(this.resources.getString(2131952117),": ",exception.getMessage());
            result = new Pair<String, String>(_title,_message2);
        } else if (exception instanceof VoiceOverException) {
            String generatingTitle = this.resources.getString(2131951848);
            String generatingMessage = this.resources.getString(2131952106);
            result = new Pair<String, String>(generatingTitle,generatingMessage);
        } else if (exception instanceof PlaybackException2) {
            String playerTitle = this.resources.getString(2131951848);
            String playerFallback = this.resources.getString(2131952186);
            result = new Pair<String, String>(playerTitle,playerFallback);
        } else if (exception instanceof ListingException) {
            String genericTitle = this.resources.getString(2131951848);
            // A non-empty localized message is shown as is; an empty one is replaced by resource
            // 2131952099.
            String genericFallback = ((ListingException) exception).getLocalizedMessage().length() > 0 ? exception.getLocalizedMessage() : this.resources.getString(2131952099);
            result = new Pair<String, String>(genericTitle,genericFallback);
        } else if (exception instanceof ExportException) {
            String stringx = this.resources.getString(2131951848);
            String errorxd = this.resources.getString(2131952145);
            result = new Pair<String, String>(stringx,errorxd);
        }
        return result;
    }

    @Override
    @NotNull
    public String getErrorDescription(@Nullable Throwable throwable,@NotNull String stringArg) {
        // The result depends only on the throwable: its localized message, or the literal when the
        // throwable or that message is null. No resource is read.
        Intrinsics.checkNotNullParameter(stringArg, "stringArg");
        String localizedMessage;
        if (throwable != null) {
            localizedMessage = throwable.getLocalizedMessage();
        } else {
            localizedMessage = null;
        }

        if (localizedMessage == null) {
            localizedMessage = "Throws an empty error";
        }

        return localizedMessage;
    }

    @Override
    @NotNull
    public String getFormattedString(int resId, @NotNull String stringArg) {

        Intrinsics.checkNotNullParameter(stringArg, "stringArg");
        // Resources.getString with a format argument substitutes stringArg as the single argument,
        // so a resource that needs more than one argument throws when formatted.
        String string22 = this.resources.getString(resId, stringArg);
        Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
        return string22;
    }

    @Override
    @NotNull
    public String[] getStringArray2(int resId) {
        String[] stringArray = this.resources.getStringArray(resId);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        return stringArray;
    }

    @Override
    @NotNull
    public String getErrorMessage(@Nullable Throwable e) {
        // Message-only counterpart of toErrorPair for ListingLoad, Channel, VoiceOver, Playback
        // and Listing exceptions, in the same relative order and with the same texts. A type
        // tested only in toErrorPair, such as ExportException, gets its localized message here
        // unless it extends a type tested here. A null throwable or null message gives the
        // literal.
        return (e instanceof ListingLoadException) ?
                this.resources.getString(2131952157) :
                ((e instanceof ChannelException) ?
                        PathBuilder.concat(this.resources.getString(2131952117), ": ", ((ChannelException)e).getMessage())
                        : ((e instanceof VoiceOverException) ?
                        this.resources.getString(2131952106)
                        : ((e instanceof PlaybackException2) ?
                        this.resources.getString(2131952186)
                        : ((e instanceof ListingException) ?
                        (((ListingException)e).getLocalizedMessage().length() > 0 ? ((ListingException)e).getLocalizedMessage() : this.resources.getString(2131952099))
                        : ((e != null ? e.getLocalizedMessage() : null) != null ?
                        e.getLocalizedMessage()
                        : "Throws an empty error")))));
    }
}
