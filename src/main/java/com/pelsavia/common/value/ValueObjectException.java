/*
 * A checked base exception for invalid values that carries only a message.
 */
package com.pelsavia.common.value;


public class ValueObjectException extends Exception
{
    private static final long serialVersionUID = 31965135433232220L;

    public ValueObjectException(String strMessage)
    {
        super(strMessage);
    }
}
