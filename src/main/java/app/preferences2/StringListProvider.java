package app.preferences2;

import java.util.ArrayList;

/**
 * Interface to provide a list of strings.
 */
public interface StringListProvider {

    /**
     * Loads a list of strings.
     *
     * @return list of loaded strings
     */
    ArrayList<String> loadStrings();
}
