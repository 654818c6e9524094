package com.pelsavia.infr.srvcs.cr;

/**
 *  Exception that indicates a user does not have the permission to perform the operation.
 *
 */
public class CRUserDoesNotHaveAccessException extends ContentRepositoryException {

    /**
     * Raised when the current user lacks permission for the requested repository operation.
     */
    public CRUserDoesNotHaveAccessException() {
        super();
    }

    /**
     * Carries a message only, with no underlying cause.
     */
    public CRUserDoesNotHaveAccessException(String message) {
        super(message);
    }

    /**
     * Keeps the repository error that triggered the denial as the cause.
     */
    public CRUserDoesNotHaveAccessException(String message, Throwable origException) {
        super(message, origException);
    }

}
