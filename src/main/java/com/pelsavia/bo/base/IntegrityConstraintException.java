package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;

/**
 * Thrown when an update breaks a database integrity constraint, such as a foreign key.
 */
public class IntegrityConstraintException
    extends PhoenixException {

    /**
     * The cause is passed on so the original database error stays attached to this exception.
     */
    public IntegrityConstraintException(String strMessage, Throwable thE)
    {
        super(strMessage, thE);
    }
}
