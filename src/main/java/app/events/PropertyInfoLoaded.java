package app.events;

/**
 * Event bus event that holds no state; the int given to the constructor is ignored. Posted (sticky) when the
 * customer step's video maker returns OK, it is the step host's congratulation event (ChoosePropertyVideoActivity
 * listens for CongratulationEvent and nothing else posts one).
 */
public class PropertyInfoLoaded extends events.CongratulationEvent {
    public PropertyInfoLoaded(int unused) {
    }
}
