package events;

/**
 * Asks the host to show the Next button on the agent step.
 */
public class AgentStepEvent {
}
