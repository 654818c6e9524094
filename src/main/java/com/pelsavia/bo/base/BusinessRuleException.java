package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;

/**
 * Common superclass for exceptions relating to business rule violations such as
 * setting an invalid field value or attempting to set/get an invalid object.
 * Note that these are usually only thrown when violations are attempted via the
 * UserObjecManager, not by the Business Objects themselves.
 *
 */
public class BusinessRuleException
    extends PhoenixException {

    /**
     * needed for serialization
     */
    static final long serialVersionUID = -8924067898918139349L;

    /**
     * Creates exception with specific message.
     *
     * @param strMessage message
     */
    public BusinessRuleException(String strMessage) {
        // Passes the message unchanged. BOFieldException passes an empty string and builds its
        // text in getMessage.
        super(strMessage);
    }

     /**
     * Creates exception with specific message and the underlying cause.
     * @param strMessage Localized message for error
     * @param thE cause for the error, may be null.
     */
    public BusinessRuleException(String strMessage, Throwable thE)
    {
        // The cause may be null and is passed through as given.
        super(strMessage, thE);
    }
}
