/*
 * Reports an access denial as a subtype of the repository exception, so code that catches the
 * general exception also catches this one.
 */
package com.pelsavia.ucr;

/** The user has no access to this content. */
public class UCRUserDoesNotHaveAccessException extends UniversalContentRepositoryException
{
    /**
     * Uses a fixed default message.
     */
    public UCRUserDoesNotHaveAccessException() { super("The user has no access to this content."); }
    public UCRUserDoesNotHaveAccessException(String message) { super(message); }
    public UCRUserDoesNotHaveAccessException(String message, Throwable cause) { super(message, cause); }
}
