/*
 * Declares an empty configuration class that holds no state and has only a no-argument
 * constructor.
 */
package config2;

public class DefaultConfig {
    public DefaultConfig() {
    }
}
