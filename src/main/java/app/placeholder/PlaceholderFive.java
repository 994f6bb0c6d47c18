package app.placeholder;

/**
 * Empty class whose no-argument and int constructors both have empty bodies.
 */
public class PlaceholderFive {
    public PlaceholderFive() {
    }

    public PlaceholderFive(int unused) {
    }
}
