/*
 * SQLException subtype for row set errors that can optionally chain the underlying cause.
 */
package com.pelsavia.bo.common;

import java.sql.SQLException;

public class PrmRowSetException extends SQLException {
    static final long serialVersionUID = 2559229858286191515L;

    public PrmRowSetException(String strMessage) {
        super(strMessage);
    }

    public PrmRowSetException(String strMessage, Throwable origEx) {
        super(strMessage);
        // The message-only super constructor leaves the cause unset, so origEx is attached here.
        initCause(origEx);

    }
}
