/*
 * Business-rule exception raised for business-object security failures, carrying a message and, in
 * the second constructor, a cause.
 */
package com.pelsavia.bo.security;

import com.pelsavia.bo.base.BusinessRuleException;

/**
 * Business-object security exceptions.
 */
public class BoSecurityException extends BusinessRuleException
{
    /**Constructor.
     */
    public BoSecurityException(String msg)
    {
        super(msg);
    }

    public BoSecurityException(String msg, Throwable cause)
    {
        super(msg, cause);
    }
}
