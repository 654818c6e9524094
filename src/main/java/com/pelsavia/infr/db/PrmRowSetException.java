/*
 * A SQLException subtype; the two-argument constructor attaches the underlying exception as the
 * cause through initCause, not through the superclass constructor.
 */
package com.pelsavia.infr.db;

import java.sql.SQLException;

/**
 * Exception class for PrmRowSet.
 */
public class PrmRowSetException extends SQLException {
    static final long serialVersionUID = 2559229858286191515L;

    public PrmRowSetException(String strMessage) {
        super(strMessage);
    }
    
    public PrmRowSetException(String strMessage, Throwable origEx) {
        super(strMessage);
        initCause(origEx);
    }
}
