package util;

import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The item at a 1-based position (1 is the first item), as playlist positions are counted.
     */
    public static <T> T getItem(List<T> list, int position) {
        return list.get(position - 1);
    }
}
