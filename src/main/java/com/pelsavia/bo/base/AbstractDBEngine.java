package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.QueryTimeoutException;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.common.util.SqlTokenizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.CBODataSource;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.ConnectionRecycledException;
import com.pelsavia.infr.db.DbCloser;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.db.SchemaProvider;
import com.pelsavia.infr.db.TableOwnerResolver;
import com.pelsavia.infr.db.UserAuditor;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.sql.DataSource;

/**
 * Base implementation of DBEngine
 */
public abstract class AbstractDBEngine 
	implements DBEngine
{
    /**
     * DBColumn java type string (column for metadata queries)
     */
    public static final String COL_JAVATYPE  = "JavaType";    

    /**
     * DBColumn sql types string (column for metadata queries)
     */
    public static final String COL_SQLTYPE  = "SQLType";    

    /**
     * DBColumn db type string (column for metadata queries)
     */
    public static final String COL_DBTYPE   = "DBType";    

    /**
     * DBColumn scale column name (column for metadata queries)
     */
    public static final String COL_SCALE    = "ScaleValue";    

    /**
     * DBColumn nullability column name (column for metadata queries)
     */
    public static final String COL_NULLABLE = "Nullable";    

    /**
     * oracle outer join connectors (used in where clause conditions)
     */
    public static final String ORACLE_OJ_CONNECTOR    = "(+)";
    
    /**
     * sql server outer join connectors (used in where clause conditions)
     */
    public static final String SQLSERVER_OJ_CONNECTOR = "*";

    /**
     * characters used for inner join connectors (used in where clause conditions)
     */
    public static final String INNER_JOIN_CONNECTOR = "";

    /**
     * Maximum bind parameter size
     */
    public static final  int		MAX_BIND_PARAMETER_SIZE = 1333;
    
    /**
     * transaction obj reference
     */
    protected PTransaction 		transaction = null;

    /**
     * db id of the db for a connection
     */
    private String 				dbId = null;

    /**
     * data source for the db
     */
    private DataSource 			dataSource = null;
    
    /**
     * the type of database for this db (0 = Oracle, 1 = SQL Server)
     */
    private	int 				dbType = SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED;

    /**
     * cached character set encoding of the db
     */
    private String 				encoding = null;

    /**
     * cached table owner of the db
     */
    private String 				tableOwner = null;
    
    /**
     * constructor
     */
    public AbstractDBEngine(PTransaction transaction)
    {
        this.transaction = transaction;
        this.dbId        = this.transaction.getDBID();
    }

	@Override
	public void TRACESQL( String msg )
    {
    	if ( !SystemFacadeFactory.getSystemFacade().isEnabled() ) {
    		return;
    	}

    	String clsName = getClass().getName();
    	int idx = clsName.lastIndexOf('.');
    	if ( idx >= 0 ) {
    		clsName = clsName.substring(idx+1);
    	}
    	
    	String newmsg = "\t\t" + clsName + "\t" + msg.replaceAll("[\r\n]+"," ");
    	SystemFacadeFactory.getSystemFacade().traceMsg(newmsg,2);
    }
    
    @Override
    public void TRACESQL( String timing, String sql )
    {
    	if ( !SystemFacadeFactory.getSystemFacade().isEnabled() ) {
    		return;
    	}

    	String clsName = getClass().getName();
    	int idx = clsName.lastIndexOf('.');
    	if ( idx >= 0 ) {
    		clsName = clsName.substring(idx+1);
    	}
    	
    	String newmsg = timing + "\t" + clsName + "\t" + sql.replaceAll("[\r\n]+"," ");
    	SystemFacadeFactory.getSystemFacade().traceMsg(newmsg,2);
    }
    
    @Override
    public void TRACEMSG( String msg )
    {
    	if ( !SystemFacadeFactory.getSystemFacade().isEnabled() ) {
    		return;
    	}

    	String clsName = getClass().getName();
    	int idx = clsName.lastIndexOf('.');
    	if ( idx >= 0 ) {
    		clsName = clsName.substring(idx+1);
    	}
    	
    	String newmsg = "\t\t" + clsName + "\t" + msg.replaceAll("[\r\n]+"," ");
    	SystemFacadeFactory.getSystemFacade().traceMsg(newmsg,4);
    }
    
    /**
	 * Returns the transaction for this engine
	 */
	@Override
	public PTransaction getPTransaction()
	{
		return transaction;
	}

	/**
     * gets the database type (DBTYPE_ORACLE or DBTYPE_SQLSERVER)
     */
    @Override
    public int getDBType() 
    {
    	// The resolved type is cached. Any failure resets the cache, so the next call tries again,
    	// and returns DBTYPE_ORACLE for this call.
    	try {
	    	if ( dbType != SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED ) {
	    		return dbType;
	    	}

    		// For a PMDB schema the type comes from the system facade, which avoids leasing a
    		// connection.
    		if ( dataSource != null && dataSource instanceof SchemaProvider && 
    				"PMDB".equals(((SchemaProvider)dataSource).getSchema()) ) {
					if ( transaction != null ) {
						// dataSource is set only by resolveDataSource or leaseMMConnection, so
						// until then detection falls through to the facade lookup.
						dbType = SystemFacadeFactory.getSystemFacade().getDBType(transaction.getDBID());
					}
    		}
    		
    		if ( dbType == SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED && dataSource != null ) {
    			Connection con = null;
    			try {
	    			con = dataSource.getConnection();
					if ( con == null ) {
						throw new Exception("Unable to determine database type, cannot lease a connection");
					}
	    			DatabaseMetaData dbm = con.getMetaData();
					// Any product name that is not Oracle is treated as SQL Server.
					if ( dbm.getDatabaseProductName().toUpperCase().indexOf("ORACLE") >= 0 ) {
	    				dbType = SQLConnectionPoolMgr.DBTYPE_ORACLE;
					} else {
						dbType = SQLConnectionPoolMgr.DBTYPE_SQLSERVER;
					}
    			} finally {
    				DbCloser.closeConnection(con);
    			}
    		}

    		// the transaction may be null, in which case the type stays undetermined
    		if ( dbType == SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED && transaction != null ) {
	    		dbType = SystemFacadeFactory.getSystemFacade().getDBType(transaction.getDBID());
    		}

    	} catch (Exception e) {
    		dbType = SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED;
			LogMgrRegistry.getLogger(AbstractDBEngine.class).error("Error: DBEngine.getDBType:  " + e.getMessage());
	        return SQLConnectionPoolMgr.DBTYPE_ORACLE;
    	}
        
        return dbType;
    }

    /**
     * gets the character set encoding of the db, defaults to UTF-8
     */
    @Override
    public String getEncoding()
    {
    	try {
	        // Resolving here also caches the data source that getDBType and executeSelect read.
	        dataSource = resolveDataSource();
	        if ( dataSource == null ) {
	        	return "UTF-8";
	        }
	        if ( encoding != null ) {
	        	return encoding;
	        }

	        Connection con = null;
	        try {
	        	con = dataSource.getConnection();
	        	// Assumes the pooled connection implements CharSetConnection. A cast failure is
	        	// caught, and UTF-8 is returned.
	        	encoding = ((CharSetConnection)con).getCharSetEncoding();
	        	return encoding;
	        } finally {
	        	DbCloser.closeConnection(con);
	        }
    	} catch (Exception e) {
			LogMgrRegistry.getLogger(AbstractDBEngine.class).error("Error: DBEngine.getEncoding: " + e.getMessage());
			return "UTF-8";
    	}
    }

    /**
     * gets the table owner of the db, defaults to ADMUSER
     */
    public String getTableOwner()
    {
    	try {
	        dataSource = resolveDataSource();
	        if ( dataSource == null ) {
	        	return "ADMUSER";
	        }

	        if ( tableOwner == null ) {
		        Connection con = null;
		        try {
		        	con = dataSource.getConnection();
		        	// A cast failure or lookup error falls back to ADMUSER, and the next call
		        	// tries again.
		        	tableOwner = ((TableOwnerResolver)con).getTableOwner("PREFER");
		        } finally {
		        	DbCloser.closeConnection(con);
		        }
	        }
	        return tableOwner;
    	} catch (Exception e) {
			LogMgrRegistry.getLogger(AbstractDBEngine.class).error("Error: DBEngine.getEncoding: " + e.getMessage());
			return "ADMUSER";
    	}
    }
    	
	/**
	 * returns the cached data source, or looks up the one matching the transaction kind
	 */
	private DataSource resolveDataSource()
	{
		if ( dataSource != null ) {
			return dataSource;
		}

		// The user transaction check comes first, so a transaction that is both user and long
		// running gets the transactional source.
		if ( transaction.isUserTransaction() ) {
			dataSource = SystemFacadeFactory.getSystemFacade().getTransactionalDataSource(dbId);
		} else if( transaction.isLongRunning() ) {
			dataSource = SystemFacadeFactory.getSystemFacade().getLongRunningDataSource(dbId);
		} else {
			dataSource = SystemFacadeFactory.getSystemFacade().getDataSource(dbId);
		}
				
		return dataSource;
	}
	
	/**
	 * Lease a connection if none already available
	 * 
	 * @param readOnly	is connection to be lease for read only purposes
	 * 
	 * @return boolean indicate whether this call's connection needs to be terminated by caller
     *
     * @exception PhoenixException 	phoenix system errors
	 */
	@Override
	public boolean leaseConnection(boolean readOnly)
		throws PhoenixException
	{
		if ( transaction == null ) {
			throw new PhoenixException("DBEngine.leaseConnection:  transaction is null");
		}
			
		// if connection has not yet been leased, do so
		if ( transaction.getConnection() == null ) {
    		try {
	    		dataSource = resolveDataSource();
	    		Connection con = dataSource.getConnection();
	    		ObjectId userId = transaction.getUserId(); 
	    		// Registers the acting user on the connection before any statement runs.
	    		if ( con instanceof UserAuditor && userId != null ) {          
	    			//  pass null for login name to force SP to lookup login name based on supplied id
	    			int userVal = userId.getPrimaryKeyValue();
	    			((UserAuditor)con).auditUser (0, userVal, null); 
	    			TRACESQL( "{call audit_identity( 0, " + userVal + ", null )}");
	    		}
	    		// User transactions keep autocommit off, so their work stays uncommitted until the
	    		// transaction is committed.
	    		if ( transaction.isUserTransaction() ) {
	    			con.setAutoCommit(false);
	    		}
	    		transaction.setConnection(con);
    		} catch (Exception e) {
    			throw new PhoenixException("DBEngine.leaseConnection:  " + e.getMessage(), e);
    		}

    		if ( transaction.getConnection() == null ) {
    			throw new NoAvailableConnectionException("System busy. Please try again.");
    		}
    		return true;
		}
		return false;
	}

	/**
	 * Lease a connection to the Methodology Management database
	 *
	 * @exception PhoenixException 	phoenix system errors
	 */
	@Override
	public boolean leaseMMConnection()
		throws PhoenixException
	{
		if ( transaction == null ) {
			throw new PhoenixException("DBEngine.leaseMMConnection:  transaction is null");
		}

		try {
			// A missing Methodology Management configuration surfaces as a NullPointerException,
			// which is reported with a configuration message below.
			dataSource = SystemFacadeFactory.getSystemFacade().getMMDataSource(dbId);
			// This overwrites any connection the transaction already holds without closing it.
			transaction.setConnection(dataSource.getConnection());
		} catch (Exception e) {
			if ( e instanceof NullPointerException ) {
				throw new PhoenixException("DBEngine.leaseMMConnection:  Please configure the Methodology Management database information in Primavera Administrator correctly!", e);
			}
			throw new PhoenixException("DBEngine.leaseMMConnection:  " + e.getMessage(), e);
		}

		if ( transaction.getConnection() == null ) {
			throw new NoAvailableConnectionException("System busy. Please try again.");
		}
		return true;
	}

	/**
	 * Marks the transaction active
	 *
	 * @return false if the transaction was already active
	 */
	@Override
	public boolean beginTransaction()
		throws PhoenixException
	{
		if ( transaction == null ) {
			throw new PhoenixException("DBEngine.beginTransaction:  transaction is null");
		}
		// A transaction that is already active keeps its pending batch updates.
		if ( transaction.getStatus() == PTStatus.STATUS_ACTIVE ) {
			return false;
		}
		transaction.setStatus(PTStatus.STATUS_ACTIVE);
		transaction.clearBatchUpdates();
		return true;
	}

	/**
	 * Commits the transaction; user transactions only set a savepoint
	 */
	@Override
	public void commitTransaction()
		throws PhoenixException
	{
		if ( transaction == null ) {
			throw new PhoenixException("DBEngine.commitTransaction:  transaction is null");
		}
		// The status is set before the commit, so it reads committed even if the commit then
		// fails.
		transaction.setStatus(PTStatus.STATUS_COMMITED);

		// A user transaction is never committed here. It only records a savepoint that a later
		// rollback can return to.
		if ( transaction.isUserTransaction() ) {
			try {
				Connection con = transaction.getConnection();
				if ( con.getMetaData().supportsSavepoints() ) {
					Savepoint sv = con.setSavepoint();
					RemoteTXId trId = transaction.getRequest().getTransactionId();
					RemoteTransactionManager.getRemoteTransactionManager().setSavepoint(trId, sv);
					TRACESQL("<SAVEPOINT TRANSACTION> #" + sv.getSavepointId());
				}
				return;
			} catch (SQLException ex) {
				throw new PhoenixException("UserTransaction.commitTransaction: ", ex);
			}
		}

		Connection con = transaction.getConnection();
		if ( con != null ) {
			try {
				con.commit();
				// Closes and detaches the connection once the commit succeeds.
				releaseConnection();
				TRACESQL("<COMMIT TRANSACTION>");
				return;
			} catch (SQLException e) {
				throw new PhoenixException("PTransaction.commitTransaction:  ", e);
			}
		}
		throw new PhoenixException("PTransaction.commitTransaction:  connection is null.");
	}

	/**
	 * Rolls back the transaction, to the stored savepoint for user transactions
	 */
	@Override
	public void rollbackTransaction()
		throws PhoenixException
	{
		if ( transaction == null ) {
			throw new PhoenixException("DBEngine.rollbackTransaction:  transaction is null");
		}

		Connection con = transaction.getConnection();
		if ( con != null ) {
			try {
				if ( transaction.isUserTransaction() && con.getMetaData().supportsSavepoints() ) {
					RemoteTXId trId = transaction.getRequest().getTransactionId();
					Savepoint sv = RemoteTransactionManager.getRemoteTransactionManager().getSavepoint(trId);
					// Without a stored savepoint, the whole user transaction is rolled back.
					if ( sv != null ) {
						con.rollback(sv);
						TRACESQL("<ROLLBACK TRANSACTION TO SAVEPOINT> #" + sv.getSavepointId());
					} else {
						con.rollback();
						TRACESQL("<ROLLBACK TRANSACTION>");
					}
				} else {
					con.rollback();
					TRACESQL("<ROLLBACK TRANSACTION>");
				}
				// For a user transaction this leaves the connection attached, because
				// releaseConnection skips user transactions.
				transaction.setStatus(PTStatus.STATUS_ROLLEDBACK);
				releaseConnection();
				return;
			} catch (SQLException e) {
				throw new PhoenixException("PTransaction.rollbackTransaction:  ", e);
			}
		}
		// With no connection, only the status is set to rolled back.
		transaction.setStatus(PTStatus.STATUS_ROLLEDBACK);
	}

	/**
	 * Releases the connection unless this is a user transaction
	 */
	@Override
	public void releaseConnection()
		throws PhoenixException
	{
		if ( transaction == null ) {
			throw new PhoenixException("DBEngine.releaseConnection:  transaction is null");
		}
		// Connections of user transactions outlive each call and are kept until the remote
		// transaction ends.
		if ( !transaction.isUserTransaction() ) {
			Connection con = transaction.getConnection();
			if ( con != null ) {
				DbCloser.closeConnection(con);
				transaction.setConnection(null);
			}
		}
	}

            /**
             * creates a statement but does not logs.
             */
            public Statement createStatement() throws PhoenixException {
              Statement stmt = null;
              try {
                Connection con = transaction.getConnection();
				if ( con == null ) {
					throw new PhoenixException("DBngine.createStatement: Connection object is null.");
				}
                stmt = con.createStatement();
              }
              catch (SQLException sqle) {
                throw new PhoenixException("DBEngine.createStatement: " + sqle.getMessage(), sqle);
              }    
              return stmt;
            }    

            
            /**
             * creates a statement with the given result set type and concurrency
             * 
             * @param type         result set type
             * @param concurrency  result set concurrency
             * @return             a new statement object
             * @exception          PhoenixException 	phoenix system errors
             */
            public Statement createStatement(int type, int concurrency) throws PhoenixException 
            {
              Statement stmt = null;
              try
              {
                Connection con = transaction.getConnection();
				if ( con == null ) {
					throw new PhoenixException("DBngine.createStatement: Connection object is null for db: " + dbId);
				}
				stmt = con.createStatement(type, concurrency);
              }
              catch (Exception sqle) {
                throw new PhoenixException("DBEngine.createStatement: " + sqle.getMessage(), sqle);
              }    
              return stmt;
            }    

          /**
           * prepares a statement
           * 
           * @param sql     a properly formatted sql statement
           * @return        a new prepared statement object
           * @exception     PhoenixException 	phoenix system errors
           */
            @Override
            public PreparedStatement prepareStatement(String sql) throws PhoenixException 
            {
              PreparedStatement pstmt = null;
              try
              {
	            sql = fixupSQLForDBType(sql);
				TRACESQL(sql);
                Connection con = transaction.getConnection();
				if ( con == null ) {
					throw new PhoenixException("DBngine.prepareStatement: Connection object is null.");
				}
                // Date literals are converted here but not in the overloads below, so TO_DATE
                // reaches SQL Server unchanged through them.
                pstmt = con.prepareStatement(convertDateLiterals(sql));
              }
              catch (SQLException sqle) {
                throw new PhoenixException("DBEngine.prepareStatement: " + sqle.getMessage(), sqle);
              }    
              return pstmt;
            }    

      
          /**
           * prepares a statement
           * 
           * @param sql     a properly formatted sql statement
           * @return        a new prepared statement object
           * @exception     PhoenixException 	phoenix system errors
           */
            public PreparedStatement prepareStatement(String sql, int inType, int concurrency)
                throws PhoenixException 
            {
              PreparedStatement pstmt = null;
              try {
	            sql = fixupSQLForDBType(sql);
				TRACESQL(sql);

                Connection con = transaction.getConnection();
				if ( con == null ) {
					throw new PhoenixException("DBngine.prepareStatement: Connection object is null.");
				}
                pstmt = con.prepareStatement(sql, inType, concurrency);
              }
              catch (SQLException sqle) {
                throw new PhoenixException("DBEngine.prepareStatement: " + sqle.getMessage(), sqle);
              }    
              return pstmt;
            }    
      
      /**
       * prepares a call
       * 
       * @param sql     a properly formatted sql statement
       * @return        a new callable statement object
       * @exception     PhoenixException 	phoenix system errors
       */
        @Override
        public CallableStatement prepareCall(String sql) throws PhoenixException 
        {
          CallableStatement pstmt = null;
          try
          {
		    sql = fixupSQLForDBType(sql);
			TRACESQL(sql);

            Connection con = transaction.getConnection();
			if ( con == null ) {
				throw new PhoenixException("DBngine.prepareCall: Connection object is null.");
			}
            pstmt = con.prepareCall(sql);
          }
          catch (SQLException sqle) {
            throw new PhoenixException("DBEngine.prepareCall: " + sqle.getMessage(), sqle);
          }    
          return pstmt;
        }    

      
          /**
           * prepares a call
           * 
           * @param sql     a properly formatted sql statement
           * @return        a new callable statement object
           * @exception     PhoenixException 	phoenix system errors
           */
            public CallableStatement prepareCall(String sql, int inType, int concurrency)
                throws PhoenixException 
            {
              CallableStatement pstmt = null;
              try {
                sql            = fixupSQLForDBType(sql);
                Connection con = transaction.getConnection();
				if ( con == null ) {
					throw new PhoenixException("DBngine.prepareCall: Connection object is null.");
				}
                pstmt = con.prepareCall(sql, inType, concurrency);
              }
              catch (SQLException sqle) {
                throw new PhoenixException("DBEngine.prepareCall: " + sqle.getMessage(), sqle);
              }    
              return pstmt;
            }    
      

            /**
             * executes a prepared statement
             * 
             * @param pstmt     a prepared statement with properly formatted sql
             * @return          boolean 
             * @exception       PhoenixException 	phoenix system errors
             */
            static public boolean execute(PreparedStatement pstmt) throws PhoenixException
            {
              boolean result = true;
              try {
                result = pstmt.execute();
              }
              catch (SQLException sqle) {
                throw new PhoenixException("DBEngine.execute: " + sqle.getMessage(), sqle);
              }    
              return result;
            }    

            /**
             * Query the db using a filled in PreparedStatement
             *
             * @param pstmt     prepared statement for query
             * @return          rowset
             * @exception       PhoenixException 	phoenix system errors
             */
        @Override
        public ResultSet executeQuery(PreparedStatement pstmt) throws PhoenixException
            {
            PrmRowSet prs = null;
            ResultSet rs = null;
            try {
                rs = pstmt.executeQuery();
                if (rs != null)
                {
                	prs = new PrmRowSet (rs);
                }
            } catch (SQLException sqle) {
                throw new PhoenixException
                ("DBEngine.executeQuery: " 
                 + sqle.getMessage(), sqle);
            }
            catch (IOException ioe) {
                throw new PhoenixException
                ("DBEngine.executeQuery: " + ioe.getMessage(), ioe);
            }
             
            return prs;
          }

            /**
             * Execute update using a filled in PreparedStatement
             * 
             * @param pstmt     prepared statement for query
             * @return          number of rows affected
             * @exception       PhoenixException 	phoenix system errors
             */
            public int executeUpdate(PreparedStatement pstmt) throws PhoenixException
            {
                try {
                  return pstmt.executeUpdate();
                } catch (SQLException sqle) {
				  int dbType = getDBType();
				  
					// On SQL Server, 1205 is a deadlock. 2291 (Oracle) and 547 (SQL Server) report
					// a foreign key violation.
					if ( dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER && sqle.getErrorCode() == 1205 ) 
  					{
          				String errormsg = getPTransaction().getStringLocalizer().getLocalString("err.anotherusermodifying");
					throw new BusinessRuleException(errormsg, sqle);
  					} 
  					else if ( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE && sqle.getErrorCode() == 2291 || 
  								 dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER && sqle.getErrorCode() == 547 ) 
  					{
          				String errormsg = getPTransaction().getStringLocalizer().getLocalString("err.AssociatedObjDeleted");
					throw new IntegrityConstraintException(errormsg, sqle);
                }
                else {
                  throw new PhoenixException("DBEngine.executeUpdate: " + sqle.getMessage(), sqle);
                }
              }
            }    

          /**
           * Query the db using the passed in sql query string.
           * 
           * @param sQuery	    the fully prepared sql query statement
           * @return              a PrmRowSet
           * @exception           PhoenixException 	phoenix system errors
           *                      IOException			error reading input/writting output stream
           */
      @Override
      public PrmRowSet executeSelect(String sQuery)
    throws PhoenixException, IOException
        {
        return executeSelect(sQuery, null, null, 1, 0, true);
        }
        
          /**
           * Query the db using the passed in sql query string.
           *
           * @param sQuery	    the fully prepared sql query statement
           * @param bOptimizeSql    whether the query may be rewritten for the cost based optimizer
           * @return              a PrmRowSet
           * @exception           PhoenixException 	phoenix system errors
           *                      IOException			error reading input/writting output stream
           */
      public PrmRowSet executeSelect(String sQuery, boolean bOptimizeSql)
        throws PhoenixException, IOException
        {
            return executeSelect(sQuery, null, null, 1, 0, true, bOptimizeSql);
        }
        
          /**
           * Query the db using the passed in sql query string and a single bind value.
           * 
           * @param sQuery	    the fully prepared sql query statement
           * @return              a PrmRowSet
           * @exception           PhoenixException 	phoenix system errors
           *                      IOException			error reading input/writting output stream
           */
       @Override
       public PrmRowSet executeSelect(String sQuery, int bindType, Object bindVal)
       throws PhoenixException, IOException
        {
            return executeSelect(sQuery, new PrmBindParam[] { new PrmBindParam(bindType, bindVal) });
        }
        
        /**
         * Query the db using the passed in sql query string.
         * 
         * @param bindParams	    params used to bind to a prepared statement
         * @return              a PrmRowSet
         * @exception           PhoenixException 	phoenix system errors
         *                      IOException			error reading input/writting output stream
         */
      @Override
      public PrmRowSet executeSelect(String sQuery, PrmBindParam[] bindParams)
        throws PhoenixException, IOException
        {
            return executeSelect(sQuery, bindParams, null, 1, 0, true);
        }
        
      /**
       * Query the db, populating the passed in rowset if any.
       */
      public PrmRowSet executeSelect(String sQuery, PrmRowSet inRS, int iStartRow, int iFetchSize, boolean bForwardMode)
        throws PhoenixException, IOException
        {
            return executeSelect(sQuery, null, inRS, iStartRow, iFetchSize, bForwardMode);
        }
        
          /**
           * Query the db using the passed in sql query string, populating the passed in rowset if any.
           * 
           * @param sQuery	    the fully prepared sql query statement
           * @return              a PrmRowSet
           * @exception           PhoenixException 	phoenix system errors
           *                      IOException			error reading input/writting output stream
           */
          public PrmRowSet executeSelect (
           String sQuery,
           PrmBindParam[] bindParams,
           PrmRowSet inRS,
           int  		  iStartRow,
           int 			  iFetchSize,
           boolean 		  bForwardMode)
        throws PhoenixException, IOException
        {
            return executeSelect(sQuery, bindParams, inRS, iStartRow, iFetchSize, bForwardMode, true);
        }
        
          /**
           * Query the db using the passed in sql query string, populating the passed in rowset if any.
           * Returns null if the statement produced no result set.
           */
          @Override
          public PrmRowSet executeSelect (
           String sQuery,
           PrmBindParam[] bindParams,
           PrmRowSet inRS,
           int  		  iStartRow,
           int 			  iFetchSize,
           boolean 		  bForwardMode,
           boolean 		  bOptimizeSql)
        throws PhoenixException, IOException
        {
		  ResultSet rs  = null;
              Statement stmt = null;
		  // The connection is released in finally only if this call leased it.
		  boolean  newConnLeased = leaseConnection(true);
		  int dbType = getDBType();
              try {
            	sQuery = fixupSQLForDBType(sQuery);
            	sQuery = convertDateLiterals(sQuery);
                
                boolean bCbo = false;
                // Before any lease has cached a data source, the default source is checked to see
                // whether the cost based optimizer is enabled.
                if ( dataSource == null ) {
                	DataSource ds = SystemFacadeFactory.getSystemFacade().getDataSource(this.dbId);
                	bCbo = (ds instanceof CBODataSource) && ((CBODataSource)ds).isCBOEnabled();
                } else {
                	if ( dataSource instanceof CBODataSource ) {
                		bCbo = ((CBODataSource)dataSource).isCBOEnabled();
                	}
                }

                	if ( bOptimizeSql == true )	// only run through cbo if needed 
	                	if ( bCbo == true ) {
	            		String sQuery_Cbo = optimizeForCbo(sQuery);
	                	if ( sQuery_Cbo.equals(sQuery) == false ) {
		                    sQuery = sQuery_Cbo;
		                    TRACESQL("CBO: " + sQuery);
	                	}
                }
				
				if ( transaction.getConnection() == null ) {
					throw new PhoenixException("DBngine.executeSelect: Connection object is null for db: " + dbId + ". Query=" + sQuery);
				}

                boolean bParams = (bindParams != null && bindParams.length > 0);
                boolean bBound  = isBoundQuery(sQuery);

                  // check to ensure 'bind' SQL matches 'bind' parameters
				if ( bParams == true && bBound == false )
					{
                		Exception e = new Exception();
                		e.fillInStackTrace();
    					LogMgrRegistry.getLogger(AbstractDBEngine.class).error("########### BOUND SQL EXPECTED ############",e);
					}
				else if ( bParams == false && bBound == true )
					{
                		Exception e = new Exception();
                		e.fillInStackTrace();
    					LogMgrRegistry.getLogger(AbstractDBEngine.class).error("########### BOUND PARMS EXPECTED ############",e);
					}

                long execTime;
                if ( bParams == true && bBound == true ) {
					
					stmt = transaction.getConnection().prepareStatement(sQuery);
                	// fill in binding information
                    for (int ix = 0; ix < bindParams.length; ix++) {
                        PrmBindParam bindParam = bindParams[ix];
      		        	int type = bindParam.getBindParamType();
      		        	Object val  = bindParam.getBindParamValue();
                        // Bind indexes are 1 based, in the order of the array.
                        setBindParam((PreparedStatement)stmt, ix + 1, val, type, false);
                    }

					long timeStart = System.currentTimeMillis();
                    boolean bResult = ((PreparedStatement)stmt).execute();

                    rs = bResult ? stmt.getResultSet() : null; 
                    execTime = System.currentTimeMillis() - timeStart;
                } else {
                	stmt = transaction.getConnection().createStatement();

                    long timeStart = System.currentTimeMillis();
                    boolean bResult = stmt.execute(sQuery);
                    rs = bResult ? stmt.getResultSet() : null; 
                    execTime = System.currentTimeMillis() - timeStart;
                }

                long fetchStart = System.currentTimeMillis();
                if ( rs != null ) {
                	// With no rowset given, a new one is built from the whole result. Otherwise
                	// the given rowset is filled from iStartRow, up to iFetchSize rows.
                	if ( inRS == null ) {
                		inRS = new PrmRowSet(rs, true, dbType);
                	} else {
                		inRS.setDBType(dbType);
                		inRS.populate(rs, iStartRow, iFetchSize, bForwardMode);
                	}
                	long fetchTime = System.currentTimeMillis() - fetchStart;

                	StringBuilder sb = new StringBuilder();
                	sb.append("E=").append(Long.toString(execTime)).append('\t').append(
                				  "F=").append(Long.toString(fetchTime));
                	TRACESQL(sb.toString(),sQuery);
                	return inRS;
                }

              	TRACESQL("E=" + Long.toString(execTime) + "\t\t" + sQuery);
              	// Returns null when the statement produced an update count instead of rows.
              	return null;

            } catch (SQLException sqle) {
            	String lower = sqle.getMessage().toLowerCase();
            	
			  	if ( dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER && sqle.getErrorCode() == 1205 )
				{
          			String errormsg = getPTransaction().getStringLocalizer().getLocalString("err.anotherusermodifying");
					throw new BusinessRuleException(errormsg, sqle);
				}
				else 
 				if ( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE && (sqle.getErrorCode() == 17009 || sqle.getErrorCode() == 1013) ||
				 dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER && (sqle.getErrorCode() == 0 && (lower.indexOf("timed out") > 0 || lower.indexOf("timeout") > 0 )))
  				{
          			String errormsg = "Timeout error waiting for data. Please try again later.";
					throw new QueryTimeoutException(errormsg, sqle);
  				}
  				else 
                throw new PhoenixException
                    ("DBEngine.executeSelect: {" + sQuery + "}\n" + sqle.getMessage(), sqle);
            } catch( NullPointerException npe ) {
            	// for sql server, check whether the connection was recycled to report a timeout instead
            	if ( dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER ) {
            		try {
            			// Touching the statement after a failure exposes a recycled connection,
            			// which is then reported as a timeout.
            			rs = stmt.getResultSet();
            		} catch (ConnectionRecycledException rce) {
              			String errormsg = "Timeout error waiting for data. Please try again later.";
						throw new QueryTimeoutException(errormsg, rce);
            		} catch ( Exception e ) {
            			// do nothing..this was done for error message only
            		}
            	}
            	throw npe;
            } finally {
                // Runs after every return and after every exception, including the rethrown null
                // pointer.
                DbCloser.closeResultSet(rs);
                DbCloser.closeStatement(stmt);
                if ( newConnLeased ) {
                	releaseConnection();
                }
            }
        }

		/**
		 * Query the db using a query built from the passed in parts.
		 *
		 * @param fields		    the comma delimited list of fields
		 * @param tables			the comma delimited list of tables
		 * @param where				the where clause
		 * @return              a PrmRowSet
		 * @exception           PhoenixException 	phoenix system errors
		 *                      IOException			error reading input/writting output stream
		 */
        @Override
        public PrmRowSet executeSelect(
            String fields, 
            String tables,
             String where)
            throws PhoenixException, IOException
        {       
            String query = "select " + fields + " from " + tables;
            // An empty or null where clause gives an unfiltered select.
            if( where != null && where.length() > 0 )
                query += " where " + where;
            return executeSelect(query);
        }    
 
  
	/**
	 * Determines whether a sql query string is a bound query or not.  A
	 * SQL String is bound if it contains '?' as place holders outside of
	 * any string literals
	 */
    public boolean isBoundQuery (String sQuery)
        {
            // Only characters up to the last '?' need scanning, because no placeholder can come
            // after it.
            int ixQM = sQuery.lastIndexOf('?');
            if (ixQM < 0) return false;  // no ? at all
        
            // With no quote characters, no '?' can be inside a literal.
            if (sQuery.indexOf('\'') < 0) return true; // ? but no '
      
            boolean inLiteral = false;
            for (int i = 0; 
                 i <= ixQM;
                 i++)
            {
                char ch = sQuery.charAt(i);
                
                // Each quote toggles the literal state, so an escaped quote pair ('') toggles
                // twice and leaves the state unchanged.
                if (ch == '\'') inLiteral = !inLiteral;
                else if (ch == '?' && !inLiteral) return true;
            }
        
            return false;
        }
        
		/**
		 * Converts the internal TO_DATE('yyyy-mm-dd hh24:mi:ss') literal to
		 * a vendor specific form.
		 */
        private  String convertDateLiterals(String sQuery)
        {
            // Oracle keeps TO_DATE. For other dbs, both the prefix "TO_DATE('" and the suffix
            // "','yyyy-mm-dd hh24:mi:ss')" are reduced to a bare quote, leaving a plain date
            // string literal.
            if (getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE) return sQuery;
      
			String sNewStr = StrUtil.searchAndReplace( sQuery, "TO_DATE('", "'", Locale.ENGLISH, false, true );
            sNewStr = StrUtil.searchAndReplace( sNewStr, "','yyyy-mm-dd hh24:mi:ss')", "'", Locale.ENGLISH, false, true );
            return sNewStr;
        }
    
		/**
		 * Sets a Bind parameter for a PreparedStatement query. 
		 */
        public void setBindParam
        (PreparedStatement stmt, 
         int               fldIndex, 
         Object            fldValue, 
         int               type,
		 boolean 		   bPercent)
		throws PhoenixException, IOException
        {
		  // The bound value is traced in full, before it is converted.
		  String tracestr = "v " + fldIndex + ". " + ((fldValue == null) ? "null" : fldValue.toString());
		  TRACESQL(tracestr);

	  	  try {
			int dbType = getDBType();
		
            if (fldValue == null) 
            {
				// unable to set null blob with setNull for sql server
				if ( type == java.sql.Types.BLOB && dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER ) {
            	stmt.setAsciiStream(fldIndex, null, 0);
				}
				else {
                stmt.setNull(fldIndex, type);
              }
              return;
            }
            
                switch  (type) {
                case java.sql.Types.BIT:
                	stmt.setBoolean (fldIndex, ((Boolean)fldValue).booleanValue());
				    break;
                case java.sql.Types.TINYINT:
                	stmt.setByte(fldIndex, Byte.parseByte(fldValue.toString()));
					break;
                case java.sql.Types.BIGINT:
					stmt.setLong(fldIndex, Long.parseLong(fldValue.toString()));
					break;
                case java.sql.Types.LONGVARBINARY:
                case java.sql.Types.VARBINARY:
                case java.sql.Types.BINARY:
                    stmt.setBytes(fldIndex, (byte[])fldValue);
    				break;
                case java.sql.Types.LONGVARCHAR:
					stmt.setString(fldIndex, fldValue.toString());
					break;
                case java.sql.Types.CHAR:
					stmt.setString(fldIndex, fldValue.toString());
					break;
                case java.sql.Types.NUMERIC:
				case java.sql.Types.DECIMAL:
					stmt.setDouble(fldIndex, Double.parseDouble(fldValue.toString()));
					break;
                case java.sql.Types.INTEGER:
					stmt.setInt(fldIndex, Integer.parseInt(fldValue.toString()));
					break;
                case java.sql.Types.SMALLINT:
					stmt.setShort(fldIndex, Short.parseShort(fldValue.toString()));
					break;
                case java.sql.Types.FLOAT:
                case java.sql.Types.DOUBLE:
                {
					double dValue = Double.parseDouble(fldValue.toString());
					// NaN is stored as 0. The percent flag multiplies by 100, so 0.25 is bound as
					// 25.0.
					if ( Double.isNaN(dValue) ) {
						dValue = 0;
					}
					
					if ( bPercent ) {
						dValue *= 100.0;
					}

					stmt.setDouble(fldIndex, dValue);
					break;
                }
                case java.sql.Types.REAL:
					stmt.setFloat(fldIndex, Float.parseFloat(fldValue.toString()));
					break;
                    
                case java.sql.Types.VARCHAR:
					if ( dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER ) {
						stmt.setString(fldIndex, fldValue.toString());
						break;
					}
					// Oracle: strings of 4000 characters or more are bound as a character stream
					try {
						String str = fldValue.toString();
						// Strings of 4000 characters or more are bound as a character stream on
						// Oracle.
						if ( str.length() < 4000 ) {
							stmt.setString(fldIndex, str);
						} else {
							stmt.setCharacterStream(fldIndex, new StringReader(str), str.length());
						}
						break;
					} catch(Exception e) {
						throw new PhoenixException("DBEngine.setBindParam()", e);
					}
					
				case java.sql.Types.DATE:
				case java.sql.Types.TIMESTAMP:
					if ( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE ) {
						stmt.setString(fldIndex, DBDateFormatter.getDateParamString((Date)fldValue));
					} else {
						stmt.setTimestamp(fldIndex, new Timestamp(((Date)fldValue).getTime()));
					}
					break;
                case java.sql.Types.TIME:
					if ( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE ) {
						stmt.setString(fldIndex, DBDateFormatter.getDateParamString((Date)fldValue));
					} else {
						stmt.setTime(fldIndex, new Time(((Date)fldValue).getTime()));
					}
					break;
    			case java.sql.Types.BLOB: 
    			{
					String s = fldValue.toString();
					if ( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE ) {
	    				// On Oracle, BLOB text longer than MAX_BIND_PARAMETER_SIZE (1333)
	    				// characters is truncated before it is encoded.
	    				if ( s.length() > MAX_BIND_PARAMETER_SIZE ) {
							s = s.substring(0,MAX_BIND_PARAMETER_SIZE);
						}
    					byte[] b = s.getBytes(getEncoding());
		            	stmt.setAsciiStream(fldIndex, new ByteArrayInputStream(b), b.length);
					} else {
    					String importOption = transaction.getImportOption();
    					// During CREATE_NEW or UPDATE_EXISTING imports, BLOB text on SQL Server is
    					// bound as characters rather than as encoded bytes.
    					if ( "CREATE_NEW".equals(importOption) || "UPDATE_EXISTING".equals(importOption) ) {
                        	stmt.setCharacterStream(fldIndex, new StringReader(s), s.length());
    					} else {
    						byte[] b = s.getBytes(getEncoding());
		                	stmt.setAsciiStream(fldIndex, new ByteArrayInputStream(b), b.length);
						}
					}
					break;
    			}
    				
				case java.sql.Types.CLOB:
				{
					if ( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE ) {
						// On Oracle a CLOB value is always bound as null, whatever the value.
						stmt.setNull(fldIndex, type);
					} else {
						// ISO - don't encode as unicode
						byte[] b = fldValue.toString().getBytes(getEncoding());
		            	stmt.setAsciiStream(fldIndex, new ByteArrayInputStream(b), b.length);
					}
					break;
				}
    				
                    default:
                    // Any type not listed is bound as null, so the value is discarded.
                    stmt.setNull(fldIndex, type);
                    break;
                }                
            
        } catch(SQLException sqle) {
            throw new PhoenixException("BusinessObject.setStmtParam()", sqle);
        }
    }

    /**
     * returns the db id, resolving it from the transaction on first use
     */
    @Override
    public String getDBID () 
    {
      if (dbId == null) {
        if (transaction == null) {
         // With no transaction, the id is "0". A transaction id of "0" is logged as invalid and
         // replaced with "1".
         dbId = "0";
        }
		else if ( "0".equals(transaction.getDBID()) )
		{
			LogMgrRegistry.getLogger(AbstractDBEngine.class).error("DBEngine.getDBID: warning--invalid db id.");
         	dbId = "1";
		}
        else {
          dbId = transaction.getDBID();
        }
      }
      return dbId;
    } 
        
        /**
         * adapts the passed in sql for the target db: keeps only the blocks tagged
         * for that db, converts outer joins (Oracle) or decode calls (SQL Server),
         * and adds escape clauses to LIKE conditions containing backslashes.
         *   
         * @param  sql		the vendor variant string
         * @return			the target db specific sql string
         */
    @Override
    public String fixupSQLForDBType(String sql)
    {
    	switch (getDBType())
    	{
    		case SQLConnectionPoolMgr.DBTYPE_ORACLE:
    			sql = convertOuterJoins(replaceVendorEscape(sql, "{ORA}"));
    			break;
    			
    		case SQLConnectionPoolMgr.DBTYPE_SQLSERVER:
    			sql = replaceDecodeCalls(replaceVendorEscape(sql, "{SS}"));
    			break;
    			
    		default:
    			break;
    	}
    	// Runs for every db type, including an unknown one, and always after the vendor blocks
    	// have been resolved.
    	sql = addLikeEscapes( sql );
    	
    	return sql;
    }
    
    
    /**
     * rewrites the query for the cost based optimizer.
     */
    protected String optimizeForCbo(String s)
    {
    	CboQueryMgr mgr = CboQueryMgr.getCboQueryMgr(getDBID(), getDBType());
    	return mgr.optimizeSql(s);
    }

    
    private String addLikeEscapes( String s )
    {
		if ( s == null ) 
			return "";

		// The tokenizer pass runs only when the sql contains both a backslash and LIKE. Otherwise
		// the string is returned unchanged.
		int idx1 = s.indexOf('\\');
		int idx2 = s.toUpperCase().indexOf("LIKE");
		
		if ( idx1 < 0 || idx2 < 0 ) {
			return s;
		}
		
		try {
			// parse the sql and escape the container field containing the like backslash if needed
			StringBuilder sb = new StringBuilder(256);
			SqlTokenizer st  = new SqlTokenizer( s );
			for( ; st.hasMore(); ) {
				String token = st.next();
				
				// dont' attempt escape inside TO_DATE calls
				if ( "TO_DATE".equals(token.toUpperCase()) ) {
					int nest = 0;
					// copy TO_DATE verbatim
					sb.append(token);
					for( ;st.hasMore(); ) {
						String subtoken = st.next();
						if ( "(".equals(subtoken) ) {
							nest++;
						} else if ( ")".equals(subtoken) ) {
							nest--;
							if ( nest == 0 ) {
								sb.append(subtoken);
								sb.append(' ');
								break;
							}
						}
						sb.append(subtoken);
					}
					continue;
				} 
				
				if ( "LIKE".equals(token.trim().toUpperCase()) ) {
					boolean bUpper = false;
					String fld = st.next();
					sb.append(token);
					sb.append(' ');
					
					// For "LIKE UPPER(field)", the opening parenthesis and the argument are copied
					// before the pattern is checked.
					if ( fld.equals("UPPER") ) {
						bUpper = true;
						sb.append(fld);
						sb.append(st.next());		// get the opening paren
						fld = st.next();			// get the field
					}
									
					sb.append(fld);			// append the field
					sb.append(' ');
					
					String nextToken = "";
					if ( bUpper ) {
						nextToken = st.next();	// get the next token
						sb.append(nextToken);
					}
					if ( st.hasMore()) {
					nextToken = st.current();
					}	

					// The escape clause is added only when the pattern contains a backslash and is
					// not already followed by a '{' escape.
					if ( fld.indexOf('\\') >= 0 && !"{".equals(nextToken) ) {
						sb.append("{escape '\\'} ");		// add't the escape clause
					}
				} else if ( token.trim().toLowerCase().startsWith("(select") ) {
					sb.append('(');
					// strip off parens for recursive call
					sb.append(addLikeEscapes(token.substring(1,token.length()-1)));
					sb.append(')');
				} else {
					sb.append(token);
					sb.append(' ');
				}
			}
			return sb.toString();
		}
		catch ( com.pelsavia.PhoenixException pe ) {}
		
		return s;
    }
    
    /**
     * replaces dbms specific call delimited by the tag '{<DB>}...{/<DB>}' with '...'
     * and drops blocks tagged for the other dbms; the <DB> is one of SS, ORA.
     */
    static String replaceVendorEscape(String sql, String dbspecifier)
    {
    	StringBuilder sb = new StringBuilder(sql.length());
    	// Builds the close tag from the open tag, for example "{ORA}" becomes "{/ORA}".
    	String dbclose = "{/" + dbspecifier.substring(1);
    	for(int i = 0; i < sql.length(); ) {
			// look for opening '{'
			int curchar = sql.indexOf('{',i);
			if ( curchar == -1 ) {
				sb.append(sql.substring(i));
				break;
			}
			else if ( curchar > i ) {
				sb.append(sql.substring(i,curchar));
			}
			
			// look for the opening dbtag match, if any 
			i = curchar;
			// Text inside a block tagged for this db is copied without its tags. If the matching
			// close tag is missing, indexOf returns -1 and substring throws.
			if ( sql.startsWith(dbspecifier,i) ) {
				int start = i + dbspecifier.length();
				curchar   = sql.indexOf(dbclose,start);
				sb.append(sql.substring(start, curchar));
				i = curchar + dbclose.length();
			}
			// ok, wrong match, so skip this block if any
			else if ( sql.startsWith("{SS}",i) || sql.startsWith("{ORA}",i) ) {
				int closeBrace = sql.indexOf('}',i);
				String closetag = "{/" + sql.substring(i+1,closeBrace+1);
				i = sql.indexOf(closetag,closeBrace+1) + closetag.length();
			}
			else {
				// Any other '{' is copied as a single character, so JDBC escapes such as "{call"
				// or "{escape" pass through unchanged.
				sb.append(sql.substring(i,i+1));
				i++;
			}
    	}
    	return sb.toString();
    }

    /**
     * changes the oracle decode call to sql server case expression
     */
    private String replaceDecodeCalls(String s)
    {
    	StringBuilder sb = new StringBuilder(s);
    	// Only matches at an index above zero, so a "decode(" at the very start of the string is
    	// left unconverted. The call is cut at the first ')' after it, so a decode whose arguments
    	// contain nested parentheses is split at the inner one.
    	for( int idx = 0; (idx=sb.toString().indexOf("decode(",idx)) > 0; ) {
    		int endParen = sb.toString().indexOf(')',idx);
    		String decodeCall = sb.substring(idx, endParen+1);
    		String caseExpr = decodeToCaseExpr(decodeCall);
    		sb.replace(idx,endParen+1,caseExpr);
    		idx += caseExpr.length();
    	}
    	return sb.toString();
    }
    
    /**
     * returns a Case expression as an equivalent for the decode call
     */
    String decodeToCaseExpr(String decodeCall)
    {
    	StringBuilder sb = new StringBuilder("Case ");
    	
    	// Splitting on spaces, parentheses and commas means a quoted argument containing any of
    	// those characters becomes several tokens. Example: decode(x,1,'A',0) gives "Case  When x
    	// = 1 Then 'A' Else 0 End".
    	StringTokenizer st = new StringTokenizer(decodeCall, " (,)");
    	st.nextToken();	// toss 'decode('
    	String field = st.nextToken();

    	// Arguments are consumed in pairs of match value and result. An odd leftover argument
    	// becomes the Else branch, and without one the expression ends after the last pair.
    	for( String val = null; st.hasMoreTokens(); ) {
    		val = st.nextToken();
    		if ( st.hasMoreTokens() ) {
    			String replacement = st.nextToken();
    			
    			// A null match value has to use "is NULL", because "= null" is never true in SQL.
    			if ( "null".equalsIgnoreCase(val) ) {
    				sb.append(" When ").append(field).append(" is NULL ");
    			} else {
	    			sb.append(" When ").append(field).append(" = ").append(val);
    			}
    			sb.append(" Then ").append(replacement);
    			if ( !st.hasMoreTokens() ) {
    				sb.append(" End");
    			}
    		} 
    		else {
    			sb.append(" Else ").append(val).append(" End");
    		}
		}

    	return sb.toString();
    }
    
    /**
     * changes the sql server outer join (a *= b) to oracle format (a =b(+))
     */
    private String convertOuterJoins(String s)
    {
    	// If the parameter sql does not have a where clause, return as is
    	StringBuilder sb = new StringBuilder();
    	// Only an all upper case or all lower case WHERE is found. Outer joins before the first
    	// WHERE are never converted.
    	int idx = s.indexOf("WHERE");
    	if ( idx < 0 ) {
    		idx = s.indexOf("where");
    	}
    	
    	if ( idx < 0 )
    	{
    		return s;
    	}
    	
    	// skip clauses prior to WHERE clause
    	sb.append(s.substring(0,idx+5));
    	s = s.substring(idx+5);
    	
    	// Each "a *= b" is rewritten to "a =b(+)". The key is the next token after "*=", skipping
    	// spaces, '+' and '='.
    	for( idx = 0; (idx=s.indexOf("*=")) >= 0; ) {
    		sb.append(s.substring(0,idx));
    		s = s.substring(idx+2);
    		StringTokenizer st = new StringTokenizer(s, " +=");
    		
    		if ( st.hasMoreTokens() ) {
    			String key = st.nextToken();
    			sb.append('=').append(key).append(ORACLE_OJ_CONNECTOR);
    			
    			if ( st.hasMoreTokens() ) {
    				// Passing an empty delimiter set returns the whole remainder of the string, so
    				// scanning continues after the key.
    				s = st.nextToken("");
    			}
    			else {
    				s = "";
    			}
    		}
    		else {
    			// If nothing follows "*=", the text is cut off at that point.
    			return sb.toString();
    		}
    	}
    	
    	sb.append(s);
   		return sb.toString();
    }
    
    //Returns created statement name for given procName and params's array    
    public static String createStatementName(String procName, PrmStoredProcParam params[])
    {
    	String statement = "";
    	if(params == null || params.length == 0)
    		statement = "{call " + procName + "}";
    	else
    	{
    		statement = "{call " + procName + "(";
    		for( int i = 0; i < params.length; i++ ) 
    		{
    			// Example: two parameters give "{call p(?, ?)}".
    			if(i < params.length - 1)
    				statement = statement + "?, "; 
    			else
    				statement = statement + "?)}"; 
    		}
    	}
    	return statement;
    }

    /**
     * Executes a stored procedure, storing output values in the output parameters
     */
    @Override
    public void executeStatement(String procName, PrmStoredProcParam params[]) throws PhoenixException
    {      
		String tracestr = "";
        try {
  		  CallableStatement pstmt = null;
  		  // The connection is released in finally only if this call leased it. For a user
  		  // transaction, release does nothing.
  		  boolean newConnLeased = leaseConnection(false);
  		  try {
			tracestr = createStatementName(procName, params);
  		    pstmt = prepareCall(tracestr);

  		    // params must not be null here, although createStatementName accepts null.
  		    for( int i = 0; i < params.length; i++ )
  		    {
                PrmStoredProcParam param = params[i];
  		        int type = param.getBindParamType();
  		        //If a parameter is both input and output treat it as input.
  		        if (param.isInput()) {
                  pstmt.setObject(i + 1, param.getBindParamValue(), type);
  		        }
  		        //Register parameter to differentiate between output and null.
  		        else {
                  pstmt.registerOutParameter(i + 1, type);
  		        }
  		    }
  		    Date startTime = new Date();
            pstmt.execute();
  		    Date endTime = new Date();
  		    long time = endTime.getTime() - startTime.getTime();
			StringBuilder sb = new StringBuilder();
  			sb.append("E=").append(Long.toString(time));

            for (int i = 0; i < params.length; i++) {
                PrmStoredProcParam param = params[i];
  		        //  Setting output parameters.
  		        if (param.isOutput()) {
  		            param.setReturnValue(pstmt.getObject(i + 1));
  		        }
                if ( param.isOutput() ) {
                  	Object outval = param.getReturnValue();
                  	TRACESQL("output v" + (i+1) + ". " + ((outval == null) ? "null" : outval.toString()));
                } else {
                  	Object inval = param.getBindParamValue();
                  	TRACESQL("input v" + (i+1) + ". " + ((inval == null) ? "null" : inval.toString()));
                }
            }
			TRACESQL(sb.toString() + "\t", tracestr);
			LogMgrRegistry.getLogger(AbstractDBEngine.class).debug("Stored procedure timing for: " + tracestr + " " + sb.toString());
  	      } finally {
            DbCloser.closeStatement(pstmt);
            if ( newConnLeased ) {
            	releaseConnection();
            }
          }
  	    } catch( Exception e ){
          throw new PhoenixException
          ("DBEngine.executeStatement for " +  tracestr + "failed:" 
           + e.getMessage(), e);
        }
    }
	
}

/** end AbstractDBEngine.java **/
