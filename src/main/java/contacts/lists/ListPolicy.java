/*
 * Boolean checks that ListPolicyImpl answers from a temp-video checker.
 */
package contacts.lists;

public interface ListPolicy {

    boolean hasTimedOut();

    boolean isOwnedByCurrentUser();

    boolean isNotOwnedByUser();

    boolean isSyncAllowed();

    boolean isUploadAllowed();
}
