package com.pelsavia.database.common.connection;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * This is utility class for getting connections.
 * 
 *
 */
public class ConnectionUtil {

  /**
   * Interface for a class which will actually use a connection.
   */
  public interface ConnectionOperation {

    /**
     * Perform some operation with a connection.
     * 
     * Exceptions can be thrown to abort the operation.
     * 
     * @param connection
     *          connection
     * @exception Exception
     *              Exception thrown by operation
     */
    public abstract void performConnectionOperation(DatabaseConnection connection) throws Exception;
  }
  
  /**
   * An interface for a class which handles database connection close errors to
   * the data source once an operation using a connection finishes.
   */
  public interface CloseErrorHandler {
    
    /**
     * Handles a sql exception thrown if the connection could not be closed
     * after an operation using the connection is finished.
     * 
     * @param sqleClose The sql exception thrown when closing the connection.
     * 
     * @throws Exception Any exception the handler chooses to raise for the
     * failed close.
     */
    public void handle(SQLException sqleClose) throws Exception;
    
  }

  /**
   * Perform operation with a connection to a data source.
   * 
   * @param connStr
   *          Connection string
   * @param op
   *          Operation to perform
   * @param closeErrorHandler
   *          handler for any SQL exception encountered on closing the 
   *          connection during finalization of the operation
   * @exception Exception
   *              Exception thrown by operation
   */
  public static void doConnectionOperation(String connStr, ConnectionOperation op, CloseErrorHandler closeErrorHandler)
    throws Exception {
    
    // Kept null until construction succeeds, so a failed connect skips the close step.
    DatabaseConnection dbConn = null;
    try {
      
      dbConn = new DatabaseConnection(connStr);
      // Any exception from the operation passes to the caller once the finally block has run.
      op.performConnectionOperation(dbConn);
      
    } finally {
      
      if (dbConn != null) {
        try {
          
          // A close failure goes to the handler. If the handler throws, that exception takes the
          // place of any exception from the operation.
          dbConn.close();
          
        } catch (SQLException sqleClose) {
         
          // Handle any failure with closing the connection.
          closeErrorHandler.handle(sqleClose);
          
        }
      }
    }
  }
  
  /**
   * Close error handler that ignores the exception.
   */
  private static final CloseErrorHandler NOOP_ERROR_HANDLER = new CloseErrorHandler() {

    // Swallows close failures so they never hide the result of the operation.
    @Override
    public void handle(SQLException sqleClose) {
    }};

  // Global close error handler; not thread safe.
  private static CloseErrorHandler s_closeHandler = null;
  
  /**
   * Retrieve the global close error handler to be used in the event that an
   * explicit candidate close error handles is not provided.
   * 
   * @return global error handler if set, or an error handler that ignores any
   *         exception if not set
   */
  private static CloseErrorHandler getGlobalErrorHandler () {
    
    // With no global handler set, close failures are ignored.
    if (s_closeHandler == null) {
      return NOOP_ERROR_HANDLER;
    } else {
      return s_closeHandler;
    }
  }
  
  /**
   * Set the global close error handler to be used when performing database
   * connection operations.  This global close error handler can be overridden
   * by specifying an explicit error handler if desired when doing a database
   * connection operation.
   * 
   * @param closeErrorHandler global close error handler to be used on all
   *   database connection operations without explicit close error handlers
   */
  public static void setCloseErrorHandler (CloseErrorHandler closeErrorHandler) {
    // Passing null goes back to ignoring close failures.
    s_closeHandler = closeErrorHandler;
  }
  
  
  /**
   * Perform operation with a connection to a data source.
   * 
   * A failure to close the connection after performing the requested
   * operation is handled by the global close error handler, which ignores
   * it if none has been set.
   * 
   * @param connStr
   *          Connection string
   * @param op
   *          Operation to perform
   * @exception Exception
   *              Exception thrown by operation
   */
  public static void doConnectionOperation(String connStr, ConnectionOperation op) throws Exception {
    
    //Just forward to the more flexible method but ensure we use
    //the correct close error handler.
    doConnectionOperation(connStr, op, getGlobalErrorHandler());
  }
  
  /**
   * Allows composition and sequential execution of multiple connection
   * operations.
   */
  public static class ConntionOperationSequence implements ConnectionOperation {

    // List of operations to perform
    private final List<ConnectionOperation> m_operations = 
      new ArrayList<ConnectionOperation>();

    /**
     * Perform operations in the order added.
     * Any exception in the sequence will abort execution.
     * 
     */
    @Override
    public void performConnectionOperation(DatabaseConnection dbConn) throws Exception {
      
      // All operations share one connection, and the first failure stops the rest.
      for (ConnectionOperation op : m_operations) {
        
        op.performConnectionOperation(dbConn);
        
      }
    }
  }
}
