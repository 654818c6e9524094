/*
 * The no-argument constructor supplies a fixed default message; the others pass the message and an
 * optional cause on to UniversalContentRepositoryException.
 */
package com.pelsavia.ucr;

/** The repository does not support this feature. */
public class UCRFeatureNotSupportedException extends UniversalContentRepositoryException
{
    public UCRFeatureNotSupportedException() { super("The repository does not support this feature."); }
    public UCRFeatureNotSupportedException(String message) { super(message); }
    public UCRFeatureNotSupportedException(String message, Throwable cause) { super(message, cause); }
}
