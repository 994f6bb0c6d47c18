package app.placeholder;

/**
 * Empty class whose no-argument and int constructors both have empty bodies.
 */
public class PlaceholderThree {
    public PlaceholderThree() {
    }

    public PlaceholderThree(int unused) {
    }
}
