package app.placeholder;

/**
 * Event bus event that holds no state; the int given to the constructor is ignored.
 */
public class VideoDescriptionEvent {
    public VideoDescriptionEvent(int unused) {
    }
}
