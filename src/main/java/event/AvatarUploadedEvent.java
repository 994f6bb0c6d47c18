package event;

/**
 * Event bus event that holds no state; the int given to the constructor is ignored.
 */
public class AvatarUploadedEvent {
    public AvatarUploadedEvent(int unused) {
    }
}
