/*
 * Stores two entries in the raw map, each keyed by its String with the char as value; if value2
 * equals value, the second put replaces the first.
 */
package app.util2;

import java.util.HashMap;

public final class CharMapHelper {
   public static void putCharPair(char key, HashMap map, String value, char key2, String value2) {
      map.put(value, key);
      map.put(value2, key2);
   }
}
