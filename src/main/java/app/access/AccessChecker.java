/*
 * Declares three no-argument boolean checks, which AccessCheckerImpl answers.
 */
package app.access;

public interface AccessChecker {
    boolean isAvailable();

    boolean isEnabled();

    boolean isConnected();

}
