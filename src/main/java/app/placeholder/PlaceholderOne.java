package app.placeholder;

/**
 * Empty class whose no-argument and int constructors both have empty bodies.
 */
public class PlaceholderOne {
    public PlaceholderOne() {
    }

    public PlaceholderOne(int unused) {
    }
}
