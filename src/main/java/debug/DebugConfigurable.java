/*
 * Contract for objects that can switch a debug mode.
 */
package debug;

public interface DebugConfigurable {
    void setDebug(boolean debugEnabled);
}
