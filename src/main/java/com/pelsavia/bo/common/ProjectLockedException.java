package com.pelsavia.bo.common;

import com.pelsavia.bo.base.BusinessRuleException;

/**
 * Thrown when trying to perform an unauthorized update to a locked Project
 *
 */
public class ProjectLockedException extends BusinessRuleException 
{
    //------------------------------------------------------------------------------
    /**
     * Constructor
     * @param msg the exception message
     */
    public ProjectLockedException(String msg)
    {
        // The message is passed on unchanged to BusinessRuleException.
        super(msg);
    }
}
