package com.pelsavia.infr.srvcs.cr;

/**
 * Base exception class to wrap up any exception thrown from the content repository related operation.
 *
 */
public class ContentRepositoryException extends Exception {

    /**
     * Checked base type, so every repository call must declare or handle it.
     */
    public ContentRepositoryException() {
        super();
    }

    public ContentRepositoryException(String message) {
        super(message);
    }

    /**
     * Wraps a lower-level repository failure, keeping it as the cause.
     */
    public ContentRepositoryException(String message, Throwable origException) {
        super(message, origException);
    }

}
