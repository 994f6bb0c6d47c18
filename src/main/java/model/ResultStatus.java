/*
 * Holds a retry count starting at 0 and a send result defaulting to SUCCESS.
 */
package model;

public class ResultStatus {
    public int retryCount = 0;
    public SendResult status = SendResult.SUCCESS;
}
