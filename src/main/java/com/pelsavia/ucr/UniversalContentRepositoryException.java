package com.pelsavia.ucr;

/** A failure reported by a content repository. */
public class UniversalContentRepositoryException extends Exception
{
    /**
     * Checked, so every repository call must declare or handle it.
     */
    public UniversalContentRepositoryException(String message) { super(message); }
    public UniversalContentRepositoryException(String message, Throwable cause) { super(message, cause); }
}
