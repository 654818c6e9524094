package com.pelsavia.bo.base;

/**
 * Unlike the unit exceptions, this extends BusinessRuleException, not PhoenixException.
 */
public class ValueTooLargeException extends BusinessRuleException 
{
    static final long serialVersionUID = -8237811170050459222L;
    
	public ValueTooLargeException(String msg)
	{
		super(msg);
	}
}
