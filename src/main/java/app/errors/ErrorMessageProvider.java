/*
 * Contract for turning a possibly null throwable into displayable text, either as a title-message
 * pair or as a message alone, and for resolving string and string-array resources by id.
 */
package app.errors;

import kotlin.Pair;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ErrorMessageProvider {
    @NotNull
    String getString2(@StringRes int resId);
    @NotNull
    Pair<String, String> toErrorPair(@Nullable Throwable e);
    @NotNull
    String getErrorDescription(@Nullable Throwable throwable, @NotNull String stringArg);
    @NotNull
    String getFormattedString(@StringRes int resId, @NotNull String stringArg);
    @NotNull
    String[] getStringArray2(@ArrayRes int resId);
    @NotNull
    String getErrorMessage(@Nullable Throwable e);
}
