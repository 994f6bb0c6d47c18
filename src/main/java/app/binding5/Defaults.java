/*
 * Holds one shared integer constant whose value is zero.
 */
package app.binding5;

public class Defaults {
  public static final int DEFAULT = 0;
}
