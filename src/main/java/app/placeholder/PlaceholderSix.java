package app.placeholder;

/**
 * Empty class whose no-argument and int constructors both have empty bodies.
 */
public class PlaceholderSix {
    public PlaceholderSix() {
    }

    public PlaceholderSix(int unused) {
    }
}
