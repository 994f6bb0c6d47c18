package app.filestore;

/**
 * Kind of file FileStorage creates; it picks the folder (and for temp files the name) of the file.
 */
public enum FileType {
    NONE,
    PHOTO,
    MUSIC,
    TEMP_VIDEO,
    TEMP_VOICE
}
