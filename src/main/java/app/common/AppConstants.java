/*
 * Shared constants: log tags, a draft marker, integer command codes, and the Bundle keys under
 * which screens pass a command code or a video form id.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public final class AppConstants {
    @NotNull
    public static final String DEBUG_TAG = "estate_debug";
    @NotNull
    public static final String ERROR_TAG = "estate_error";
    @NotNull
    public static final String DRAFT = "draft";
    public static final int COMMAND_SLIDESHOW_UPLOAD = 1001;
    public static final int COMMAND_CODE_2 = 1002;
    public static final int COMMAND_CODE_3 = 1003;
    @NotNull
    public static final String KEY_COMMAND = "key.command";
    @NotNull
    public static final String KEY_VIDEOFORM_ID = "key.videoform.id";
}
