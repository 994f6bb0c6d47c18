/*
 * Returns the token extra, or an empty string when it is missing, so callers test for emptiness;
 * completeLogin turns an empty token into a SettingsException.
 */
package app.youtube.auth;

import android.content.Intent;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Extracts auth token from successful response Intent
 */
public final class TokenExtractor extends Lambda<String> implements Function1<Intent, String> {
    public static final TokenExtractor INSTANCE = new TokenExtractor();

    public TokenExtractor() {
        super(1);
    }

    @Override
    public final String invoke(@NotNull Intent intent) {
        var token = intent.getStringExtra("key.result.token");
        return token != null ? token : "";
    }
}
