package events;

/**
 * Recording progress of the picture-in-picture clip: running flag, file path and position.
 */
public class PipTimerEvent {
    private final boolean running;
    private final String progress;
    private final int timeLeft;

    public PipTimerEvent(boolean running, String progress, int timeLeft) {
        this.running = running;
        this.progress = progress;
        this.timeLeft = timeLeft;
    }

    public boolean isRunning() {
        return running;
    }

    public String getProgress() {
        return progress;
    }

    public int getTimeLeft() {
        return timeLeft;
    }
}
