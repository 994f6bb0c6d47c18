package events;

/**
 * Sticky snapshot of the player posted by PlaybackPresenterImpl: the current clip index, the
 * clip time position, the playlist size and the play time position. Subscribers read the four
 * values in that order under their own names.
 */
public class PipStateEvent {
    private final int first;
    private final int second;
    private final int third;
    private final int fourth;

    public PipStateEvent(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public int getX() {
        return first;
    }

    public int getY() {
        return second;
    }

    public int getPipLayoutWidth() {
        return third;
    }

    public int getPipLayoutHeight() {
        return fourth;
    }

    public int getFirstValue() {
        return first;
    }

    public int getSecondValue() {
        return second;
    }

    public int getThirdValue() {
        return third;
    }
}
