/*
 * A ValueObjectException subtype that adds nothing but its own type.
 */
package com.pelsavia.common.value;

public class MultipartObjectIdException extends ValueObjectException
{
    private static final long serialVersionUID = 6119227102876526L;

    public MultipartObjectIdException(String strMessage)
    {
        super(strMessage);
    }
}
