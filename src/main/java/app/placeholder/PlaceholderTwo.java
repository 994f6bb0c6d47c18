package app.placeholder;

/**
 * Empty class whose no-argument and int constructors both have empty bodies.
 */
public class PlaceholderTwo {
    public PlaceholderTwo() {
    }

    public PlaceholderTwo(int unused) {
    }
}
