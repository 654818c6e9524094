package com.pelsavia.common.value;

import com.pelsavia.PhoenixException;

public class ValueObjectException extends PhoenixException
{
    private static final long serialVersionUID = 31965135433232220L;

    public ValueObjectException(String strMessage)
    {
        super(strMessage);
    }
}
