package app.placeholder;

/**
 * Empty class whose no-argument and int constructors both have empty bodies.
 */
public class PlaceholderFour {
    public PlaceholderFour() {
    }

    public PlaceholderFour(int unused) {
    }
}
