package com.pelsavia.bo.common;

import com.pelsavia.bo.base.BusinessRuleException;

/**
 *  Thrown when a query has exceeded a specified timeout.
 */

public class QueryTimeoutException extends BusinessRuleException {
	
	/**
	 * Serialized form identifier; changing it breaks deserializing older instances.
	 */
	private static final long serialVersionUID = -6882210077492083996L;

	/**
	 *  Constructs a <code>QueryTimeoutException</code> instance with an
	 *  initial message
	 *
	 *@param  msg    details of the timeout
	 */
	public QueryTimeoutException(String msg) {
        super(msg);
    }
    /**
     * Constructs a <code>QueryTimeoutException</code> instance with an
     * initial message and a cause
     * 
     * @param msg details of the timeout
     * @param e the thrown exception
     */
    public QueryTimeoutException(String msg, Throwable e) {
    	super(msg, e);
    }
}
