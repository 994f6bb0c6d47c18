package com.melrerix.data.helper.exception;

/**
 * This exception is thrown when there is not enough free space.
 */
public class NotEnoughSpaceException extends RuntimeException {}
