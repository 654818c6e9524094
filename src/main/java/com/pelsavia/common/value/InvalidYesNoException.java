/*
 * A ValueObjectException subtype that adds nothing but its own type.
 */
package com.pelsavia.common.value;

public class InvalidYesNoException extends ValueObjectException
{
    private static final long serialVersionUID = 31278185522339621L;

    public InvalidYesNoException(String strMessage)
    {
        super(strMessage);
    }
}
