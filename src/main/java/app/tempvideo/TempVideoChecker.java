package app.tempvideo;

import app.model2.VideoForm;

/**
 * Queries about stored temp and promo videos, the form, free storage and an upper count limit.
 */
public interface TempVideoChecker {
    boolean hasTempVideos(String compactFormId);
    int getMaxCount();
    boolean hasPromoVideo();
    long getAvailableSpace();
    boolean hasPromoVideos(String compactFormId);
    VideoForm getVideoForm();
}
