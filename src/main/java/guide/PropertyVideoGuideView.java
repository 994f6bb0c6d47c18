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
}
