package app.placeholder;

/**
 * Empty class whose no-argument and int constructors both have empty bodies.
 */
public class PlaceholderSeven {
    public PlaceholderSeven() {
    }

    public PlaceholderSeven(int unused) {
    }
}
