/*
 * Lists four outcomes of a send: success, server error, no connectivity or unknown error.
 */
package model;

public enum SendResult {
    SUCCESS,
    SERVER_ERROR,
    NO_CONNECTIVITY,
    UNKNOWN_ERROR
}
