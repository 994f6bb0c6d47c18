/*
 * Three boolean status queries, answered by StatusCheckerImpl.
 */
package app.status;

public interface StatusChecker {

    boolean isNotVerified();

    boolean isAllowed();

    boolean isEmpty();
}
