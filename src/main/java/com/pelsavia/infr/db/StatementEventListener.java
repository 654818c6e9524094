package com.pelsavia.infr.db;

import com.pelsavia.common.exceptions.StatementRequestDenied;

/**
 * Called for each executed statement; throwing StatementRequestDenied stops that statement from
 * running.
 */
public interface StatementEventListener
{
   /**
    * Allows the interceptor to be notified that a query was executed and inspect the query,
    * or to deny the query from even being executed.
    * 
    * @param ps the statement being executed
    * @param sql the SQL query string being executed
    * @throws StatementRequestDenied if the listener determines that the statement
    * may not be executed.
    */
   public void statementExecuted(PStatement ps, String sql) throws StatementRequestDenied;
}
