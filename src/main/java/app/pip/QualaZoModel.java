package app.pip;

/**
 * Picture-in-picture settings as the app uses them: where the PiP window sits and whether it is
 * shown (the "size" the request's turnedOn flag is filled from).
 */
public class QualaZoModel {
    private final int position;
    private final boolean size;

    public QualaZoModel(int position, boolean size) {
        this.position = position;
        this.size = size;
    }

    public int getPosition() {
        return position;
    }

    public boolean getSize() {
        return size;
    }
}
