package com.pelsavia.ucr;

/** Content with this name already exists in the folder. */
public class UCRContentAlreadyExistsException extends UniversalContentRepositoryException
{
    /**
     * The no-argument form uses this fixed message.
     */
    public UCRContentAlreadyExistsException() { super("Content with this name already exists in the folder."); }
    public UCRContentAlreadyExistsException(String message) { super(message); }
    public UCRContentAlreadyExistsException(String message, Throwable cause) { super(message, cause); }
}
