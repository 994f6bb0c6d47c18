package guide;

/**
 * The guide host activity's bottom bar, as its fragments drive it: visibility of each button and
 * the selected state of the check/uncheck button.
 */
public interface PropertyVideoGuideView {
    void setNextVisible(boolean isVisible);

    void setAddPhotoVisible(boolean isVisible);

    void setSettingsVisible(boolean isVisible);

    void setBackVisible(boolean isVisible);

    void setDeleteVisible(boolean isVisible);

    void setCheckUncheckSelected(boolean isSelected);

    void setCheckUncheckVisible(boolean isVisible);

    /**
     * Shows or hides the guide's Back/Next navigation.
     */
    void setGuideVisible(boolean isVisible);

    /**
     * Enables the delete button (the gallery has selected photos).
     */
    void setDeleteEnabled(boolean isEnabled);

    /**
     * Enables the check/uncheck-all button (the gallery has photos to act on).
     */
    void setShareEnabled(boolean isEnabled);

    /**
     * Enables Next, which confirms the checked photos.
     */
    void setConfirmEnabled(boolean isEnabled);

    /**
     * Shows or hides the photo actions that need photos: check/uncheck and delete.
     */
    void setMenuVisible(boolean isVisible);

    /**
     * Shows the gallery's own add-photo action while the gallery step is active.
     */
    void setPhotoGalleryActive(boolean isActive);

    /**
     * Shows or hides the whole top bar (the row with the photo actions and settings).
     */
    void setToolbarVisible(boolean isVisible);

    /**
     * Shows or hides the whole bottom bar (the row with Back and Next).
     */
    void setButtonVisible(boolean isVisible);
}
