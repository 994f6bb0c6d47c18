/*
 * Holds two static final int constants, which javac inlines into any code that reads them.
 */
package app.build2;

public class BindingVersions {
  public static final int VERSION = 7995392;
  public static final int MIN_VERSION = 0;
}
