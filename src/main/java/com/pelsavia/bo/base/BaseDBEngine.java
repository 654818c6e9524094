package com.pelsavia.bo.base;

import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.common.sql.PrmStoredProcParam;
import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.bo.common.QueryTimeoutException;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.DBDateFormatter;
import com.pelsavia.common.util.SqlTokenizer;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.bre.SystemFacadeFactory;
import com.pelsavia.infr.SysServicesFactory;
import com.pelsavia.infr.db.CBODataSource;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.ConnectionUtil;
import com.pelsavia.infr.db.InspectableDataSource;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.db.TableOwnerResolver;
import com.pelsavia.infr.db.UserAuditor;
import com.pelsavia.tracer.Tracer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.sql.DataSource;

/**
 * DBEngine impl class
 * 
 */
public abstract class BaseDBEngine implements DBEngine
{
    private static final String ESCAPE_CLAUSE = "{escape '\\'} ";
    public static final String JAVA_TYPE_KEY = "JavaType";

    /** the SQL type for database binding */
    public static final String SQL_TYPE_KEY  = "SQLType";

    /** the DB type for the bind parameter, NUMBER, VARCHAR, etc. */
    public static final String DB_TYPE_KEY   = "DBType";

    /** if the type is numeric (BigDecimal) then this is a scale value */
    public static final String SCALE_VALUE_KEY = "ScaleValue";

    /** if the value can be is nullable in the database */
    public static final String NULLABLE_KEY   = "Nullable";

    public static final String ORACLE_OUTER_JOIN = "(+)";

    public static final String WILDCARD = "*";
    public static final String EMPTY = "";

    /**
     * Cap on the number of characters of a BLOB string value written as an
     * ascii stream on Oracle.
     */
    public static final int MAX_ASCII_LENGTH = 1333;

    protected PTransaction transaction = null;
    private String         dbId          = null;
    private DataSource     dataSource    = null;
    private int            dbType        = SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED;
    private String         encoding      = null;
    private String         adminUser     = null;
    private Tracer         tracer        = new Tracer();

    public BaseDBEngine( PTransaction p_transaction )
    {
        transaction = p_transaction;
        dbId = transaction.getDBID();
    }

    // ---------------- trace methods -----------------------

    /**
     * Convenience method for tracing SQL, prefixed by the class name.
     * @param p_error the SQL string
     */
    public void TRACESQL( String p_error )
    {
        if (!tracer.isRunning()) return;

        // compute class name at runtime
        String className = getClass().getName();
        int n = className.lastIndexOf( '.' );
        if (n >= 0)
            className = className.substring( n + 1 );

        // bit of additional formatting here
        p_error =  p_error.replaceAll( "[\r\n]+"," ");

        p_error = "\t\t" + className + "\t" + p_error;

        tracer.recordEvent( p_error,  2 );
    }

    /**
     *
     * @param p_query String. The leading trace column
     * @param p_error String. The SQL string
     */
    public void TRACESQL( String p_query,  String p_error )
    {
        if (!tracer.isRunning()) return;

        // compute class name at runtime
        String className = getClass().getName();
        int n = className.lastIndexOf( '.' );
        if (n >= 0)
            className = className.substring( n + 1 );

        // put error and source on one line
        String error = p_query + "\t" + className + "\t" + p_error.replaceAll( "[\r\n]+"," " );

        tracer.recordEvent( error,  2 );
    }

    protected void traceWithTime(long timeNanoSecs,  String error)
    {
        if (!tracer.isRunning()) return;

        // compute class name at runtime
        String className = getClass().getName();
        int n = className.lastIndexOf( '.' );
        if (n >= 0)
            className = className.substring( n + 1 );

        StringBuilder   sb = new StringBuilder();
        sb.append( Long.toString( timeNanoSecs ) ).append( "\t\t" ).append( className );

        // another tab deliminted column for the actual error
        sb.append( '\t' );
        // bit of additional formatting here
        sb.append( error.replaceAll( "[\r\n]+"," " ) );

        tracer.recordEvent( sb.toString(), 2 );
    }

    /**
     * Trace convenience method for messages.
     */
    public void TRACEMSG( String error )
    {
        if (!tracer.isRunning()) return;

        // compute class name at runtime
        String className = getClass().getName();
        int n = className.lastIndexOf( '.' );
        if (n >= 0)
            className = className.substring( n + 1 );

        // put error and source on one lines
        error = "\t\t" + className + "\t" + error.replaceAll( "[\r\n]+"," " );

        tracer.recordEvent( error,  4 );
    }

    // --------------------------------------------------

    public PTransaction getPTransaction()
    {
        return( transaction );
    }

    public int getDBType()
    {
        try
        {
            // The database type is cached after the first successful lookup.
            if ( dbType != SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED )
            {
                return dbType;
            }

            if ( dataSource != null && dataSource instanceof InspectableDataSource )
            {
                InspectableDataSource dbTypeInfo = (InspectableDataSource)dataSource;
                
                // For the "PMDB" schema the type comes from system services rather than from
                // leasing a connection.
                if ( "PMDB".equals( dbTypeInfo.getSchema() ) )
                {
                    if ( transaction != null )
                    {
                        dbType = (SysServicesFactory.getSysServices()).getDBType( transaction.getDBID() );
                    }
                }
            }

            if( dbType == SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED && dataSource != null )
            {
                Connection conn = null;

                try
                {
                    conn = dataSource.getConnection();
                    if( conn == null )
                    {
                        throw new Exception( "Unable to determine database type, cannot lease a connection" );
                    }

                    // Any product name that does not contain "ORACLE" is treated as SQL Server.
                    String databaseProductName = conn.getMetaData().getDatabaseProductName().toUpperCase();
                    
                    if( databaseProductName.indexOf( "ORACLE" ) >= 0 )
                    {
                        dbType = SQLConnectionPoolMgr.DBTYPE_ORACLE;
                    }
                    else
                    {
                        dbType = SQLConnectionPoolMgr.DBTYPE_SQLSERVER;
                    }
                }
                finally
                {
                    ConnectionUtil.close( conn );
                }
            }

            if (dbType == SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED && transaction != null)
            {
                dbType = (SysServicesFactory.getSysServices()).getDBType( transaction.getDBID() );
            }
        }
        catch ( Exception e )
        {
            dbType = SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED;
            (SysServicesFactory.getSysServices()).error("Error: DBEngine.getDBType:  " + e.getMessage());
            return SQLConnectionPoolMgr.DBTYPE_ORACLE;
        }

        return dbType;
    }

    public String getEncoding()
    {
        String rv = "UTF-8";
        try
        {
            // getDataSource2 is called before the cache check, so dataSource is always set once
            // this has run with a transaction.
            dataSource = getDataSource2();
            if ( dataSource == null )
                return rv;

            if ( encoding != null )
                return encoding;

            Connection connection = null;
            try
            {
                connection = dataSource.getConnection();
                // This assumes the pooled connection implements CharSetConnection; a
                // ClassCastException is caught below, and the default "UTF-8" is returned without
                // being cached.
                encoding = ( (CharSetConnection)connection ).getCharSetEncoding();
                rv = encoding;
            }
            finally
            {
                ConnectionUtil.close( connection );
            }
        }
        catch ( Exception e )
        {
            (SysServicesFactory.getSysServices()).error("Error: DBEngine.getEncoding: " + e.getMessage());
        }

        return ( rv );
    }
    
    /**
     * @return the database specific user name that should be used for DML. The implementation
     *                 returns "ADMUSER" if no DataSource is available or the lookup fails.
     */

    public String getAdminUser()
    {
        String rv = "ADMUSER";
        try
        {
            dataSource = getDataSource2();
            if ( dataSource == null )
                return rv;

            if ( adminUser == null )
            {
                Connection connection = null;
                try
                {
                    connection = dataSource.getConnection();
                    // This assumes the connection implements TableOwnerResolver. On failure
                    // "ADMUSER" is returned and adminUser stays null, so the lookup is retried on
                    // the next call.
                    adminUser = ( (TableOwnerResolver)connection )
                            .getTableOwner( "PREFER" );
                }
                finally
                {
                    ConnectionUtil.close( connection );
                }
            }
            rv = adminUser;
        }
        catch ( Exception e )
        {
            (SysServicesFactory.getSysServices()).error("Error: DBEngine.getEncoding: " + e.getMessage());
        }

        return ( rv );
    }

    /**
     * @return Returns the datasource.
     */
    private DataSource getDataSource2()
    {
        if ( dataSource != null )
            return dataSource;

        if ( transaction.isUserTransaction() )
        {
            dataSource = SystemFacadeFactory.getSystemFacade().getTransactionalDataSource(dbId);
        }
        else if ( transaction.isLongRunning() )
        {
            dataSource = SystemFacadeFactory.getSystemFacade().getLongRunningDataSource(dbId);
        }
        else
        {
            dataSource = (SysServicesFactory.getSysServices()).getDataSource(dbId);
        }

        return dataSource;
    }

    /**
     * If the transaction has no connection, leases one from the data source.
     *
     * @return whether or not this was the caller that allocated the connection
     *         returns false if transaction connection exists
     * @exception PhoenixException
     */
    public boolean leaseConnection( boolean nlsSessionFlag )
            throws PhoenixException
    {
        if( transaction == null )
        {
            throw new PhoenixException( "DBEngine.leaseConnection:  transaction is null" );
        }

        // Reuses the transaction's connection when one is present. Callers release only when this
        // returns true, so a nested call cannot close an outer caller's connection.
        if( transaction.getConnection() == null )
        {
            try
            {
                dataSource = getDataSource2();

                Connection connection = dataSource.getConnection();

                ObjectId userId = transaction.getUserId();
                // Sends the user identity to the connection before any work so database-side
                // auditing can attribute the session. This is skipped when there is no user or the
                // connection is not a UserAuditor.
                if( connection instanceof UserAuditor  &&  userId != null )
                {
                    int userIdentity = userId.getPrimaryKeyValue();
                    ( (UserAuditor)connection ).auditUser( 0, userIdentity, null );
                    TRACESQL( "{call audit_identity( 0, " + userIdentity + ", null )}" );
                }

                // User transactions keep auto-commit off so that commitTransaction and
                // rollbackTransaction control the unit of work.
                if( transaction.isUserTransaction() )
                {
                    connection.setAutoCommit( false );
                }
                
                transaction.setConnection( connection );
            }
            catch( Exception e )
            {
                throw new PhoenixException( "DBEngine.leaseConnection:  " + e.getMessage(), e );
            }

            // A pool that hands back null is reported as busy, not as a generic failure.
            if( transaction.getConnection() == null )
            {
                throw new NoAvailableConnectionException( "System busy. Please try again." );
            }

            return true;
        }

        return false;
    }

    /**
     * Sets a connection from the MM data source on the transaction.
     *
     * @return always true
     * @exception PhoenixException
     */
    public boolean leaseMMConnection()
            throws PhoenixException
    {
        if (transaction == null)
        {
            throw new PhoenixException("DBEngine.leaseMMConnection:  transaction is null");
        }

        try
        {
            // This replaces the cached dataSource, so later getDataSource2, getEncoding and
            // getAdminUser calls on this engine use the MM source.
            dataSource = SystemFacadeFactory.getSystemFacade().getMMDataSource(dbId);
            // Any connection already on the transaction is overwritten without being closed.
            transaction.setConnection(dataSource.getConnection());
        }
        catch (Exception e)
        {
            throw new PhoenixException("DBEngine.leaseMMConnection:  " + e.getMessage(), e);
        }

        if (transaction.getConnection() == null)
        {
            throw new NoAvailableConnectionException("System busy. Please try again.");
        }

        return true;
    }

    /**
     * Set the transaction status to ACTIVE.  If there is already a pending
     * transaction in progress do not modify and return false.
     *
     * @return true if transaction was started, false if transaction was
     *    already active
     */
    public boolean beginTransaction()
            throws PhoenixException
    {
        if( transaction == null )
        {
            throw new PhoenixException( "DBEngine.beginTransaction:  transaction is null" );
        }

        // Being already active counts as nested use: the status is left alone and batch updates
        // are kept.
        if( transaction.getStatus() == PTStatus.STATUS_ACTIVE )
        {
            return false;
        }

        transaction.setStatus( PTStatus.STATUS_ACTIVE );
        transaction.clearBatchUpdates();

        return true;
    }

    /**
     * Commit the transaction. A user transaction sets a savepoint on the
     * connection instead of committing.
     */
    public void commitTransaction()
            throws PhoenixException
    {
        if( transaction == null )
        {
            throw new PhoenixException( "DBEngine.commitTransaction:  transaction is null" );
        }

        // The status is set before any database work, so it reads as committed even if the commit
        // below throws.
        transaction.setStatus( PTStatus.STATUS_COMMITED );

        // A user transaction is not committed here. It only gets a savepoint, if the driver
        // supports them, and keeps its connection; ending it is left to the user transaction.
        if( transaction.isUserTransaction() )
        {
            try
            {
                Connection connection = transaction.getConnection();

                if( connection.getMetaData().supportsSavepoints() )
                {
                    Savepoint savePoint = connection.setSavepoint();
                    TRACESQL( "<SAVEPOINT TRANSACTION> #" + savePoint.getSavepointId() );
                }
            }
            catch( SQLException e )
            {
                throw new PhoenixException( "UserTransaction.commitTransaction: ", e );
            }
        }
        else
        {
            Connection connection = transaction.getConnection();
            if( null != connection )
            {
                try
                {
                    // Commit must come before release, because closing the connection first would
                    // lose or roll back the work depending on the pool.
                    connection.commit();
                    releaseConnection();
                    TRACESQL( "<COMMIT TRANSACTION>" );
                }
                catch( SQLException e )
                {
                    throw new PhoenixException( "PTransaction.commitTransaction:  ", e );
                }
            }
            else
            {
                throw new PhoenixException( "PTransaction.commitTransaction:  connection is null." );
            }
        }
    }

    /**
     * rollback the transaction
     */
    public void rollbackTransaction()
            throws PhoenixException
    {
        if( transaction == null )
        {
            throw new PhoenixException( "DBEngine.rollbackTransaction:  transaction is null" );
        }

        Connection connection = transaction.getConnection();

        if( connection != null )
        {
            try
            {
                connection.rollback();
                transaction.setStatus( PTStatus.STATUS_ROLLEDBACK );
                // releaseConnection is a no-op for user transactions, so their connection stays
                // attached after rollback.
                releaseConnection();
                TRACESQL( "<ROLLBACK TRANSACTION>" );
            }
            catch( SQLException e )
            {
                throw new PhoenixException( "PTransaction.rollbackTransaction:  ", e );
            }
        }
        else
        {
            // With no connection there is nothing to roll back; only the status is set.
            transaction.setStatus( PTStatus.STATUS_ROLLEDBACK );
        }
    }

    /**
     * Closes the transaction's connection and clears it, unless this is a
     * user transaction.
     *
     * @exception PhoenixException if the transaction is null
     */
    public void releaseConnection()
            throws PhoenixException
    {
        if( transaction == null )
        {
            throw new PhoenixException( "DBEngine.releaseConnection:  transaction is null" );
        }

        // User-transaction connections stay open across calls; closing them would end the
        // transaction.
        if( transaction.isUserTransaction() )
        {
            return;
        }

        Connection connection = transaction.getConnection();

        if( null != connection )
        {
            ConnectionUtil.close( connection );
            transaction.setConnection( null );
        }
    }

    /**
     * Create a statement on the transaction's connection.
     *
     * @exception PhoenixException
     */
    public Statement createStatement2()
            throws PhoenixException
    {
        try
        {
            Connection connection = transaction.getConnection();

            if( connection == null )
            {
                throw new PhoenixException( "DBngine.createStatement: Connection object is null." );
            }

            return connection.createStatement();
        }
        catch( SQLException e )
        {
            throw new PhoenixException( "DBEngine.createStatement: " + e.getMessage(), e );
        }
    }

    /**
     * Create a statement with the given result set type and concurrency.
     * @exception PhoenixException
     */
    public Statement createStatementWithType( int resultSetType, int resultSetConcurrency )
            throws PhoenixException
    {
        try
        {
            Connection connection = transaction.getConnection();

            if( connection == null )
            {
                throw new PhoenixException( "DBngine.createStatement: Connection object is null." );
            }

            return connection.createStatement( resultSetType, resultSetConcurrency );
        }
        catch( Exception e )
        {
            throw new PhoenixException( "DBEngine.createStatement: " + e.getMessage(), e );
        }
    }

    /**
     * Prepare a statement for the vendor adjusted SQL.
     *
     * @exception PhoenixException
     */
    public PreparedStatement prepareStatement( String sql )
            throws PhoenixException
    {
        try
        {
            sql = fixupSQLForDBType( sql );
            TRACESQL( sql );

            Connection connection = transaction.getConnection();

            if( connection == null )
            {
                throw new PhoenixException( "DBngine.prepareStatement: Connection object is null." );
            }

            // Date literals are converted here but not in the other prepare methods.
            return connection.prepareStatement( convertDateLiterals( sql ) );
        }
        catch( SQLException e )
        {
            throw new PhoenixException( "DBEngine.prepareStatement: " + e.getMessage(), e );
        }
    }

    /**
     * Create a <code>PreparedStatement</code> object that will generate
     * <code>ResultSet</code> objects with the given type and concurrency.
     * @param sql the dbms dependant string
     * @param resultSetType a result set type; one of
     * <code>ResultSet.TYPE_FORWARD_ONLY</code>,
     * <code>ResultSet.TYPE_SCROLL_INSENSITIVE</code>, or
     * <code>ResultSet.TYPE_SCROLL_SENSITIVE</code>
     * @param resultSetConcurrency a concurrency type; one of
     * <code>ResultSet.CONCUR_READ_ONLY</code> or
     * <code>ResultSet.CONCUR_UPDATABLE</code>
     * @return a new PreparedStatement object containing the
     * pre-compiled SQL statement that will produce <code>ResultSet</code>
     * objects with the given type and concurrency
     * @exception PhoenixException if a database access error occurs
     */
    public PreparedStatement prepareStatementWithType( String sql,  int resultSetType,  int resultSetConcurrency )
            throws PhoenixException
    {
        try
        {
            sql = fixupSQLForDBType( sql );
            TRACESQL( sql );

            Connection connection = transaction.getConnection();

            if( connection == null )
            {
                throw new PhoenixException( "DBngine.prepareStatement: Connection object is null." );
            }

            return connection.prepareStatement( sql, resultSetType, resultSetConcurrency );
        }
        catch( SQLException e )
        {
            throw new PhoenixException( "DBEngine.prepareStatement: " + e.getMessage(), e );
        }
    }

    /**
     * Prepare a call for the vendor adjusted SQL.
     *
     * @return  a new CallableStatement object containing the
     * 		pre-compiled SQL statement
     * @exception PhoenixException
     */
    public CallableStatement    prepareCall( String sql )
            throws PhoenixException
    {
        try
        {
            sql = fixupSQLForDBType( sql );
            TRACESQL( sql );

            Connection connection = transaction.getConnection();

            if( connection == null )
            {
                throw new PhoenixException( "DBngine.prepareCall: Connection object is null." );
            }

            return connection.prepareCall( sql );
        }
        catch( SQLException e )
        {
            throw new PhoenixException( "DBEngine.prepareCall: " + e.getMessage(), e );
        }
    }

    /**
     * Create a <code>CallableStatement</code> object that will generate
     * <code>ResultSet</code> objects with the given type and concurrency.
     * @param sql the dbms dependant string
     * @param resultSetType a result set type; one of
     * <code>ResultSet.TYPE_FORWARD_ONLY</code>,
     * <code>ResultSet.TYPE_SCROLL_INSENSITIVE</code>, or
     * <code>ResultSet.TYPE_SCROLL_SENSITIVE</code>
     * @param resultSetConcurrency a concurrency type; one of
     * <code>ResultSet.CONCUR_READ_ONLY</code> or
     * <code>ResultSet.CONCUR_UPDATABLE</code>
     * @return a new CallableStatement object containing the
     * pre-compiled SQL statement that will produce <code>ResultSet</code>
     * objects with the given type and concurrency
     * @exception PhoenixException if a database access error occurs
     */
    public CallableStatement prepareCallWithType( String sql, int resultSetType, int resultSetConcurrency )
            throws PhoenixException
    {
        // Unlike prepareCall, this does not trace the SQL.
        try
        {
            sql = fixupSQLForDBType( sql );

            Connection connection = transaction.getConnection();

            if( connection == null )
            {
                throw new PhoenixException( "DBngine.prepareCall: Connection object is null." );
            }

            return connection.prepareCall( sql, resultSetType, resultSetConcurrency );
        }
        catch( SQLException e )
        {
            throw new PhoenixException( "DBEngine.prepareCall: " + e.getMessage(), e );
        }
    }

    /**
     *  Execute a query.
     * @param ps
     * @return true if the first result is a result set
     */
    public static boolean execute2( PreparedStatement ps )
            throws PhoenixException
    {
        try
        {
            return ps.execute();
        }
        catch( SQLException e )
        {
            throw new PhoenixException( "DBEngine.execute: " + e.getMessage(), e );
        }
    }

    public ResultSet executeQuery( PreparedStatement ps )
            throws PhoenixException
    {
        try
        {
            ResultSet rs = null;
            ResultSet sqlRs = ps.executeQuery();
            if( sqlRs != null )
            {
                rs = new PrmRowSet( sqlRs );
            }

            return rs;
        }
        catch( SQLException e )
        {
            throw new PhoenixException( "DBEngine.executeQuery: " + e.getMessage(), e );
        }
        catch( IOException ioe )
        {
            throw new PhoenixException( "DBEngine.executeQuery: " + ioe.getMessage(), ioe );
        }
    }

    /**
     * Execute insert, update or delete sql statements through the prepared statement.
     *
     * @param p_preparedStatement The prepared statement that will be used for the query
     * @return the number of rows updated
     */
    public int executeUpdate( PreparedStatement p_preparedStatement )
            throws PhoenixException
    {
        try
        {
            return p_preparedStatement.executeUpdate();
        }
        catch( SQLException e )
        {
            // SQL Server error 1205 is a deadlock victim and is reported as another user modifying
            // the data. Oracle 2291 and SQL Server 547 are foreign-key violations.
            if( getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER && e.getErrorCode() == 1205 )
            {
                String errTxt = getPTransaction().getStringLocalizer().getLocalString( "err.anotherusermodifying" );
                throw new BusinessRuleException( errTxt, e );
            }
            else if( ( getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE && e.getErrorCode() == 2291 )
                    || ( getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER && e.getErrorCode() == 547 ) )
            {
                String errTxt = getPTransaction().getStringLocalizer().getLocalString( "err.AssociatedObjDeleted" );
                throw new IntegrityConstraintException( errTxt, e );
            }

            throw new PhoenixException( "DBEngine.executeUpdate: " + e.getMessage(), e );
        }
    }

    /**
     *
     * @param sqlCmd
     * @return query result as a PrmRowSet object
     */
    public PrmRowSet executeSelect( String sqlCmd )
            throws PhoenixException,  IOException
    {
        // Rows skipped start at 1 and fetch count is 0. These values apply only when a row set is
        // passed in; a null row set builds a new PrmRowSet from the whole result.
        return( executeBoundSelectInto( sqlCmd, (PrmBindParam[])null, (PrmRowSet)null, 1, 0, true ) );
    }

    /**
     * @param p_sqlCmd SQL query script
     * @param p_optimize If this is set to true, then the CBO query optimization may run on this select.
     * @return PrmRowSet
     */
    public PrmRowSet executeSelectWithOptimization( String p_sqlCmd,  boolean p_optimize  )
            throws PhoenixException,  IOException
    {
        return( executeSelect( p_sqlCmd, (PrmBindParam[])null,  (PrmRowSet)null,  1,  0,  true,  p_optimize ) );
    }

    /**
        * here we deal with a select statement that has a single bind parameter.
    */
    public PrmRowSet executeSelect( String selectScript, int parmType, Object parmValue )
           throws PhoenixException, IOException
    {
        PrmBindParam []  bindParms = new PrmBindParam[1];
        bindParms[0] = new PrmBindParam( parmType,  parmValue );
        return executeSelect (selectScript, bindParms);
    }


    public PrmRowSet executeSelect( String sqlCmd, PrmBindParam[] inParms )
            throws PhoenixException,  IOException
    {
        return( executeBoundSelectInto( sqlCmd, inParms, (PrmRowSet)null, 1, 0, true ) );
    }

    /**
     *
     * @param p_sqlCmd      SQL query script
     * @param p_inRs        input PrmRowSet to fill
     * @param p_skipRows    number of rows to skip before population of p_inRs
     * @param p_fetchRows    number of rows to fetch
     * @return PrmRowSet
     */
    public PrmRowSet executeSelectInto( String p_sqlCmd,  PrmRowSet p_inRs,  int p_skipRows,  int p_fetchRows,  boolean p_coreSkip )
            throws PhoenixException, IOException
    {
        return( executeBoundSelectInto( p_sqlCmd, (PrmBindParam[])null, p_inRs, p_skipRows, p_fetchRows, p_coreSkip ) );

    }



    /**
     *
     * @param p_sqlCmd      SQL query script
     * @param p_inParms     bind params to initialize p_sqlCmd
     * @param p_inRs        input PrmRowSet to fill
     * @param p_skipRows    number of rows to skip before population of p_inRs
     * @param p_fetchRows    number of rows to fetch
     * @return PrmRowSet
     */
    public PrmRowSet executeBoundSelectInto( String p_sqlCmd,  PrmBindParam[] p_inParms,  PrmRowSet    p_inRs,
                                             int p_skipRows,  int p_fetchRows,  boolean p_coreSkip )
    	throws PhoenixException, IOException
    {
        return (executeSelect ( p_sqlCmd, p_inParms, p_inRs, p_skipRows, p_fetchRows, p_coreSkip, true));
    }

    /**
     *
     * @param p_sqlCmd      SQL query script
     * @param p_inParms     bind params to initialize p_sqlCmd
     * @param p_inRs        input PrmRowSet to fill
     * @param p_skipRows    number of rows to skip before population of p_inRs
     * @param p_fetchRows    number of rows to fetch
     * @param p_optimize    the SQL is tuned(where possible) when this is set to true.
     * @return PrmRowSet
     */
    public PrmRowSet executeSelect( String p_sqlCmd,  PrmBindParam[] p_inParms,  PrmRowSet p_inRs,
                                    int p_skipRows,  int p_fetchRows,  boolean p_coreSkip,  boolean p_optimize )
        throws PhoenixException, IOException
    {
        PrmRowSet rs             = null;
        Statement stmt       = null;
        ResultSet sqlRs      = null;
        // Leases before the try block, so a failed lease skips the finally and never releases a
        // connection it did not get.
        boolean     leaseConn   = leaseConnection( true );
        int         dbType      = getDBType();
        
        try
        {
            p_sqlCmd = fixupSQLForDBType( p_sqlCmd );
            p_sqlCmd = convertDateLiterals( p_sqlCmd );

            boolean isEnabled   = false;
            long        startTime;
            long        fetchTime;

            // With no cached data source, the default pool is consulted only for the optimizer
            // flag; dataSource itself is not set here.
            if( null == dataSource )
            {
                DataSource ds = (SysServicesFactory.getSysServices()).getDataSource( dbId );
                isEnabled = ( ds instanceof CBODataSource ) && ((CBODataSource) ds).isCBOEnabled();

            }
            else
            {
                if ( dataSource instanceof CBODataSource )
                {
                    isEnabled = ((CBODataSource) dataSource).isCBOEnabled();
                }
            }

            // optimize the query unless p_optimize is set to false.
            if( p_optimize  &&  isEnabled )
            {
                String rewritten = applyCboOptimization( p_sqlCmd );
                // The rewrite is traced only when the optimizer actually changed the SQL.
                if( !rewritten.equals( p_sqlCmd ) )
                {
                    TRACESQL( "CBO: " + rewritten );
                    p_sqlCmd = rewritten;
                }

            }

            if( transaction.getConnection() == null )
            {
                throw new PhoenixException( "DBngine.executeSelect: Connection object is null." );
            }

            boolean bindParmsExist = p_inParms != null  &&  p_inParms.length > 0;
            boolean hasBindMarkers = hasBindMarkers( p_sqlCmd );

            // A mismatch between bind parameters and '?' markers is only logged with a stack
            // trace; execution continues and the statement runs unbound.
            if( bindParmsExist  &&  !hasBindMarkers )
            {
                Exception e = new Exception();
                e.fillInStackTrace();
                SysServicesFactory.getSysServices().error( "########### BOUND SQL EXPECTED ############", e );
            }
            else if( !bindParmsExist  &&  hasBindMarkers )
            {
                Exception e = new Exception();
                e.fillInStackTrace();
                SysServicesFactory.getSysServices().error( "########### BOUND PARMS EXPECTED ############", e );
            }

            if( bindParmsExist  &&  hasBindMarkers )
            {
                stmt = transaction.getConnection().prepareStatement( p_sqlCmd );

                for( int i = 0;  i < p_inParms.length; ++ i )
                {
                    PrmBindParam bParam = p_inParms[i];
                    int          sqlType = bParam.getBindParamType();
                    Object   inValue = bParam.getBindParamValue();

                    // Bind indexes are 1-based and follow array order. Percent scaling is always
                    // off on this path.
                    setBindParam( (PreparedStatement)stmt, i + 1, inValue, sqlType, false );
                }

                startTime = System.currentTimeMillis();
                if( ( (PreparedStatement)stmt ).execute() )
                {
                    sqlRs = stmt.getResultSet();
                }
                fetchTime = System.currentTimeMillis() - startTime;
            }
            else
            {
                stmt = transaction.getConnection().createStatement();
                startTime = System.currentTimeMillis();
                if( stmt.execute( p_sqlCmd ) )
                {
                    sqlRs = stmt.getResultSet();
                }
                fetchTime = System.currentTimeMillis() - startTime;
            }

            // fetchTime covers execution only; populateTime, measured from here, covers copying
            // rows into the row set.
            startTime = System.currentTimeMillis();

            if( sqlRs != null )
            {
                if( p_inRs == null )
                {
                    rs = new PrmRowSet( sqlRs, true, dbType );
                }
                else
                {
                    p_inRs.setDBType( dbType );

                    p_inRs.populate( sqlRs, p_skipRows, p_fetchRows, p_coreSkip );
                    rs = p_inRs;
                }

                long populateTime = System.currentTimeMillis() - startTime;

                StringBuilder sb = new StringBuilder();
                sb.append( "E=" ).append( Long.toString( fetchTime ) ).append( '\t' ).append( "F=" ).append(
                        Long.toString( populateTime ) );

                TRACESQL( sb.toString(), p_sqlCmd );
            }
            else
            {
                TRACESQL( "E=" + Long.toString( fetchTime ) + "\t\t" + p_sqlCmd );
                rs = null;
            }
        }
        catch( SQLException e )
        {
            String lmsg = e.getMessage().toLowerCase();
            if( dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER && e.getErrorCode() == 1205 )
            {
                String errTxt = getPTransaction().getStringLocalizer().getLocalString( "err.anotherusermodifying" );
                throw new BusinessRuleException( errTxt, e );
            }
            else if( ( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE && ( e.getErrorCode() == 17009 || e
                    .getErrorCode() == 1013 ) )
                    || ( dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER && e.getErrorCode() == 0 && ( lmsg
                            .indexOf( "timed out" ) > 0 || lmsg.indexOf( "timeout" ) > 0 ) ) )
            {
                throw new QueryTimeoutException( "Timeout error waiting for data. Please try again later.", e );
            }
            throw new PhoenixException( "DBEngine.executeSelect: {" + p_sqlCmd + "}\n"
                    + e.getMessage(), e );
        }
        catch (NullPointerException ne)
        {
            // On SQL Server an NPE during execution is probed for a timeout by asking the
            // statement for its result set. A message starting with localized string 32 turns it
            // into QueryTimeoutException; otherwise the NPE is rethrown.
            if (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
            {
                try
                {
                     sqlRs = stmt.getResultSet();
                }
                catch (SQLException e)
                {
                    String msg = e.getMessage();
                    String expectMsg = SysServicesFactory.getSysServices().getLocalString(32);
                    if (msg.startsWith(expectMsg))
                    {
                        throw new QueryTimeoutException( "Timeout error waiting for data. Please try again later.", e );
                    }
                }
                catch (Exception e){}//keep propagate the NPE
            }
            throw ne;
        }
        finally
        {
            // Result set and statement are always closed. The connection is released only when
            // this call leased it.
            ConnectionUtil.close( sqlRs );
            ConnectionUtil.close( stmt );
            if ( leaseConn )
            {
                releaseConnection();
            }
        }

        return( rs );
    }


    /**
     *
     * @param columns
     * @param table
     * @param where
     * @return PrmRowSet
     */
    public PrmRowSet executeSelect( String columns, String table, String where )
            throws PhoenixException,  IOException
    {
        String sqlCmd = "select " + columns + " from " + table;
        if( where != null  &&  where.length() > 0 )
        {
            sqlCmd += " where " + where;
        }

        return executeSelect( sqlCmd );
    }

    /**
     * Executes a total DML sql statement.
     *
     * @param sql total sql direct to server, where clause, etc.
     * @return the number of affected rows
     */
    protected int executeDml( String sql )
            throws PhoenixException
    {
        PreparedStatement pstmt = null;

        try
        {
            if( transaction.getConnection() == null )
            {
                throw new PhoenixException( "DBEngine.executeDMLsql: Connection object is null. Call startTrans method first." );
            }

            // prepareStatement already converts date literals, so running it twice here is
            // harmless on the already stripped text.
            pstmt = prepareStatement( convertDateLiterals(sql) );

            return executeUpdate( pstmt );
        }
        finally
        {
            ConnectionUtil.close( pstmt );
        }
    }

    /**
     * Determine if sql expression contains bind markers.
     *
     * <p>A '?' counts as a marker only when it is outside single quotes.</p>
     */
    public boolean hasBindMarkers( String sql )
    {
        // Scanning runs only up to the last '?', because nothing after it can be a marker. Quotes
        // are toggled on each single quote, so a doubled '' inside a literal flips the state twice
        // and stays balanced.
        int rv = sql.lastIndexOf( '?' );
        if( rv < 0 )
        {
            return false;
        }

        // With no quotes in the SQL, any '?' is a marker and the character scan is skipped.
        if( sql.indexOf( '\'' ) < 0  )
        {
            return( true );
        }

        boolean inQuotes = false;
        for( int i = 0; i <= rv; ++ i )
        {
            char c = sql.charAt( i );
            if( c == '\'' )
            {
                inQuotes = !inQuotes;
            }
            else if( c == '?'  &&  !inQuotes )
            {
                return( true );
            }
        }

        return( false );
    }

    /**
     * Strips the Oracle TO_DATE wrapper from date literals on non-Oracle databases.
     */
    private String convertDateLiterals( String sql )
    {
        // Oracle keeps TO_DATE. Other databases get the bare quoted literal: "TO_DATE('2000-01-02
        // 03:04:05','yyyy-mm-dd hh24:mi:ss')" becomes "'2000-01-02 03:04:05'". Only this exact
        // format string is stripped.
        if( getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE )
        {
            return( sql );
        }

        String rv = StrUtil.searchAndReplace( sql, "TO_DATE('", "'", Locale.ENGLISH, false, true );
        rv = StrUtil.searchAndReplace( rv, "','yyyy-mm-dd hh24:mi:ss')", "'", Locale.ENGLISH, false, true );
        return( rv );
    }


    /**
     * Set a bind parameter for a prepared statement based on the java type.
     *
     * @param pstmt
     * @param index the parameter index value
     * @param value the Java object value to set
     * @param sqlType from java.sql.Types
     * @param percentValueConversionRequired whether to multiply the value by 100.0 for percent values
     * @throws PhoenixException
     */
    public void setBindParam( PreparedStatement pstmt, int index, Object value, int sqlType, boolean percentValueConversionRequired )
            throws PhoenixException,  IOException
    {
        TRACESQL( "v " + index + ". " + ( value == null? "null" : value.toString() ) );

        try
        {
            int dbType = getDBType();
            if( null == value )
            {
                // On SQL Server a null BLOB is bound as an empty ascii stream rather than setNull.
                if( sqlType == Types.BLOB  &&  dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER )
                {
                    pstmt.setAsciiStream( index, null, 0 );
                }
                else
                {
                    pstmt.setNull( index, sqlType );
                }
            }
            else
            {
                switch( sqlType )
                {
                    case Types.BINARY  :
                    case Types.VARBINARY  :
                    case Types.LONGVARBINARY  :
                        {
                            pstmt.setBytes( index, (byte[])value );
                        }
                        break;

                    case Types.LONGVARCHAR  :
                        {
                            pstmt.setString( index, value.toString() );
                        }
                        break;

                    case Types.CHAR  :
                        {
                            pstmt.setString( index, value.toString() );
                        }
                        break;

                    case Types.TIMESTAMP  :
                    case Types.DATE  :
                        {
                            // Oracle gets dates as formatted strings from DBDateFormatter, not as
                            // timestamps; the value must be a java.util.Date.
                            if( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE )
                            {
                                pstmt.setString( index, DBDateFormatter.getDateParamString( (Date)value ) );
                            }
                            else
                            {
                                pstmt.setTimestamp( index, new Timestamp( ((Date)value).getTime() ) );
                            }
                        }
                        break;

                    case Types.TIME  :
                        {
                            if( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE )
                            {
                                pstmt.setString( index, DBDateFormatter.getDateParamString( (Date)value ) );
                            }
                            else
                            {
                                pstmt.setTime( index, new Time( ((Date)value).getTime() ) );
                            }
                        }
                        break;

                    case Types.INTEGER  :
                        {
                            // Numeric types are parsed from toString(), so any object with a
                            // numeric text form is accepted. Non-numeric text throws
                            // NumberFormatException, which is not wrapped.
                            pstmt.setInt( index, Integer.parseInt( value.toString() ) );
                        }
                        break;

                    case Types.REAL  :
                        {
                            pstmt.setFloat( index, Float.parseFloat( value.toString() ) );
                        }
                        break;

                    case Types.NUMERIC  :
                    case Types.DECIMAL  :
                        {
                            pstmt.setDouble( index, Double.parseDouble( value.toString() )  );
                        }
                        break;

                    case Types.FLOAT  :
                    case Types.DOUBLE  :
                        {
                            if( percentValueConversionRequired )
                            {
                                // Percent conversion multiplies by 100, so 0.25 is stored as 25.0.
                                pstmt.setDouble( index, 100d * Double.parseDouble( value.toString() ) );
                            }
                            else
                            {
                                pstmt.setDouble( index, Double.parseDouble( value.toString() ) );
                            }
                        }
                        break;

                    case Types.SMALLINT  :
                        {
                            pstmt.setShort( index, Short.parseShort( value.toString() ) );
                        }
                        break;

                    case Types.BIT  :
                        {
                            pstmt.setBoolean( index, ( (Boolean)value ).booleanValue() );
                        }
                        break;

                    case Types.TINYINT  :
                        {
                            pstmt.setByte( index, Byte.parseByte( value.toString() ) );
                        }
                        break;

                    case Types.BIGINT  :
                        {
                            pstmt.setLong( index, Long.parseLong( value.toString() ) );
                        }
                        break;

                    case Types.VARCHAR  :
                        {
                            if( dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER )
                            {
                                pstmt.setString( index, value.toString() );
                            }
                            // oracle
                            else
                            {
                                try
                                {
                                    String s = value.toString();
                                    // Oracle strings of 4000 characters or more are sent as a
                                    // character stream, since longer strings can exceed the plain
                                    // string bind.
                                    if ( s.length() < 4000 )
                                    {
                                        pstmt.setString( index, s );
                                    }
                                    else
                                    {
                                        pstmt.setCharacterStream( index, new StringReader( s ), s.length() );
                                    }
                                }
                                catch( Exception e )
                                {
                                    throw new PhoenixException( "DBEngine.setBindParam()", e );
                                }
                            }
                        }
                        break;

                    case Types.BLOB  :
                        {
                            String s = value.toString();
                            if( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE )
                            {
                                // Oracle BLOB text is cut to MAX_ASCII_LENGTH (1333) characters
                                // before encoding; the rest is dropped without notice.
                                if( s.length() > MAX_ASCII_LENGTH )
                                {
                                    s = s.substring( 0, MAX_ASCII_LENGTH );
                                }
                                byte[] sbytes = s.getBytes( getEncoding() );
                                pstmt.setAsciiStream( index, new ByteArrayInputStream( sbytes ), sbytes.length );
                            }
                            else
                            {
                                // imports that create or update objects write the value as a character stream
                                String importOption = transaction.getImportOption();
                                if( !"CREATE_NEW".equals( importOption ) && !"UPDATE_EXISTING".equals( importOption ) )
                                {
                                    byte[] sbytes = s.getBytes( getEncoding() );
                                    pstmt.setAsciiStream( index, new ByteArrayInputStream( sbytes ), sbytes.length );
                                }
                                else
                                {
                                    pstmt.setCharacterStream( index, new StringReader( s ), s.length() );
                                }
                            }
                        }
                        break;

                    case Types.CLOB  :
                        {
                            if( dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE )
                            {
                                // On Oracle a CLOB value is never written; it is always bound as
                                // null.
                                pstmt.setNull( index, sqlType );
                            }
                            else
                            {
                                String s = value.toString();
                                byte[] sbytes = s.getBytes( getEncoding() );
                                pstmt.setAsciiStream( index, new ByteArrayInputStream( sbytes ), sbytes.length );
                            }
                        }
                        break;

                    // An unlisted SQL type binds null even when a value is given.
                    default :
                        {
                            pstmt.setNull( index, sqlType );
                        }
                } // end switch
            } // end else
        }
        catch( SQLException e )
        {
            throw new PhoenixException( "BusinessObject.setStmtParam()", e );
        } // end catch
    } // end setStmtParam


    /**
     * Return the databasae id.  This function makes sure there isn't an attempt
     * to use the virtual database (0) since that is invalid.  If it encounters
     * the id it replaces it with the default id and logs an error.
     * If the dbId is already established, return it.
     * @return db id
     */
    public String getDBID()
    {
        // dbId is normally set by the constructor, so this fallback only runs if it was null. A
        // transaction with id "0" is remapped to "1" and logged.
        if( dbId == null )
        {
            if( transaction == null )
            {
                dbId = "0";
            }
            else if( "0".equals( transaction.getDBID() ) )
            {
                (SysServicesFactory.getSysServices()).error("DBEngine.getDBID: warning--invalid db id.");
                dbId = "1";
            }
            else
            {
                dbId = transaction.getDBID() ;
            }
        }

        return( dbId );
    }

    /**
     * Make vendor dependant adjustments to the SQL.
     * @param sql the original sql queryu script that can contain vendor specific zones.
     * @return the resolved sql query script
     */
    public String fixupSQLForDBType( String sql )
    {
        // Vendor blocks are resolved first, then the dialect rewrite runs on the result. LIKE
        // escaping runs for every database type, including an unknown one.
        switch( getDBType() )
        {
            case SQLConnectionPoolMgr.DBTYPE_ORACLE :
                sql = translateOuterJoins( selectVendorSql( sql, "{ORA}" ) );
                break;

            case SQLConnectionPoolMgr.DBTYPE_SQLSERVER :
                sql = translateDecode( selectVendorSql( sql, "{SS}" ) );
                break;

            default :
                break;
        }

        return( escapeLikeClauses( sql ) );
    }


    /**
     * Apply CBO optimization settings for the schema in this query.
     */
    protected String applyCboOptimization( String script )
    {
        CboQueryMgr mgr = CboQueryMgr.getCboQueryMgr( getDBID(), getDBType() );
        return( mgr.optimizeSql( script ) );
    }


    /**
     * Examine SQL and append an escape clause after LIKE patterns that
     * contain a backslash.
     */
    private String escapeLikeClauses( String sql )
    {
        if( null == sql )
        {
            return( BaseDBEngine.EMPTY );
        }

        // Escaping is only needed when the text holds both a backslash and a LIKE, so all other
        // SQL is returned as it is without tokenising.
        if( sql.indexOf( '\\' ) < 0  ||  sql.toUpperCase().indexOf( "LIKE" ) < 0 )
        {
            return( sql );
        }

        try
        {
            StringBuilder   sb = new StringBuilder( 256 );
            SqlTokenizer    st = new SqlTokenizer( sql );

            while( st.hasMoreTokens() )
            {
                String token = st.nextToken();

                // Everything inside TO_DATE(...) is copied through until parentheses balance, so a
                // backslash in a date format is never treated as part of a LIKE.
                if( "TO_DATE".equals( token.toUpperCase() ) )
                {
                    int n = 0;
                    sb.append( token );

                    while( st.hasMoreTokens() )
                    {
                        token = st.nextToken();
                        if( "(".equals( token ) )
                        {
                            ++ n;
                        }
                        else if( ")".equals( token ) )
                        {
                            -- n;
                            if( n == 0 )
                            {
                                sb.append( token );
                                sb.append( ' ' );
                                break;
                            }
                        }

                        sb.append( token );
                    }
                }

                else if( "LIKE".equals( token.trim().toUpperCase() ) )
                {
                    boolean upper = false;
                    String lhsExpr = st.nextToken();

                    sb.append( token );
                    sb.append( ' ' );

                    // For "LIKE UPPER(...)" the function name and its '(' are copied, and the next
                    // token is taken as the pattern; the closing token is appended after it.
                    if( lhsExpr.equals( "UPPER" ) )
                    {
                        upper = true;
                        sb.append( lhsExpr ).append( st.nextToken());
                        lhsExpr = st.nextToken();
                    }

                    sb.append( lhsExpr );
                    sb.append( ' ' );


                    String like = lhsExpr;
                    token = "";

                    if( upper )
                    {
                        token = st.nextToken();
                        sb.append( token );
                    }

                    if( st.hasMoreTokens() )
                    {
                        token = st.peekToken();
                    }

                    // ESCAPE_CLAUSE is added only when the pattern holds a backslash and is not
                    // already followed by a '{' escape, so an existing escape clause is not
                    // doubled.
                    if( like.indexOf( '\\' ) >= 0  &&  !"{".equals( token ) )
                    {
                        sb.append( ESCAPE_CLAUSE );
                    }
                }
                else if( token.trim().toLowerCase().startsWith( "(select" ) )              // unroll ( select ...
                {
                    sb.append( '(' );
                    sb.append( escapeLikeClauses( token.substring( 1, token.length() - 1 ) ) );
                    sb.append( ')' );
                }
                else
                {
                    sb.append( token );
                    sb.append( ' ' );
                }

            }

            return( sb.toString() );
        }
        catch( PhoenixException e )
        {
            // silently return the original
        }

        return( sql );
    }

    /**
     * Select the DB dependant sql.
     * @param sql The original sql query to be parsed or scanned
     * @param vendorId the vendor tag, "{ORA}" or "{SS}"
     * @return the vendor dependant sql as a String only
     */

    static String selectVendorSql( String sql, String vendorId )
    {
        // Copies the SQL, keeping text inside the target vendor's {TAG}...{/TAG} block and
        // dropping whole blocks for the other vendor. Example: with vendorId "{SS}", "a
        // {ORA}x{/ORA}{SS}y{/SS} b" becomes "a y b". A '{' that starts neither tag is copied as
        // one character so scanning moves on.
        StringBuilder   rs = new StringBuilder( sql.length() );
        // Builds the close tag from the open tag by inserting a slash: "{ORA}" gives "{/ORA}",
        // "{SS}" gives "{/SS}".
        String vendorClose = "{/" + vendorId.substring( 1 );
        int n = 0;
        while( true )
        {
            int vendorOpen = sql.indexOf( '{', n );
            if( vendorOpen == -1 )
            {
                rs.append( sql.substring( n ) );
                break;
            }
            else if( vendorOpen > n )
            {
                rs.append( sql.substring( n, vendorOpen ) );
            }

            n = vendorOpen;

            // is target vendor id?
            if( sql.startsWith( vendorId, n ) )
            {
                n += vendorId.length();
                // An open tag needs a matching close tag; if it is absent, indexOf returns -1 and
                // substring throws.
                int m = sql.indexOf( vendorClose, n );
                rs.append( sql.substring( n, m ) );
                n = m + vendorClose.length();
            }

            // is other vendor id ?
            else if( sql.startsWith( "{SS}", n ) || sql.startsWith( "{ORA}", n ) )
            {
                // The other vendor's close tag is rebuilt from its own open tag, so "{ORA}" is
                // skipped up to and past "{/ORA}".
                int m = sql.indexOf( '}', n );
                String otherClose = "{/" + sql.substring( n + 1, m + 1 );
                m = sql.indexOf( otherClose, m + 1 );
                n = m + otherClose.length();
            }
            else
            {
                // Any other brace, such as a JDBC escape like "{call", is kept one character at a
                // time so it survives the pass.
                rs.append( sql.substring( n, n + 1 ) );
                ++ n;
            }
        }

        return( rs.toString() );
    }

    /**
     * decode functions have to be translated to case statements
     * so lets do it here.
     */
    private String translateDecode( String sql )
    {
        StringBuilder buf = new StringBuilder( sql );
        int pos = 0;
        int end;
        String newString;
        // The check is "> 0", so a "decode(" at index 0 is never translated. The match is case
        // sensitive, so "DECODE(" is left as it is.
        while( ( pos = buf.toString().indexOf( "decode(", pos ) ) > 0 )
        {
            // The decode ends at the first ")" after it, so a decode holding nested calls or
            // parentheses is cut short. Each pass resumes after the inserted text, so output that
            // itself contains "decode(" is not rescanned.
            end = buf.toString().indexOf( ")", pos );
            newString = decodeToCase( buf.substring( pos, end + 1 ) );
            buf.replace( pos, end + 1, newString );
            pos += newString.length();
        }

        return( buf.toString() );
    }

    /**
     * Given a decode function, such as "decode(column,null,0,1,3,3)", build a case statement.
     *
     * @param decodeString "decode(column,null,0,1,3,3)"
     * @return String case statement for decode
     */
    String decodeToCase( String decodeString )
    {
        // " (Case When" + (column)??  + (null)?? + Then + (0)? + When + (1)?? + Then + (3)?? + Else + (3)?? + End)"
        StringBuilder pSQL = new StringBuilder( "(Case " );
        // Spaces, parentheses and commas all split tokens, so a quoted literal that holds any of
        // them, or a nested function, breaks the pairing. Example: "decode(c,null,0,1,3,3)"
        // becomes "(Case  When c is NULL  Then 0 When c = 1 Then 3 Else 3 End)".
        StringTokenizer st = new StringTokenizer( decodeString, " (,)" );
        String column, tmpString;
        tmpString = st.nextToken(); // ignore string value decode
        column = st.nextToken(); // decoded column

        while( st.hasMoreTokens() )
        {
            tmpString = st.nextToken(); // some value

            // Tokens are taken as search/result pairs; an odd token left over at the end becomes
            // the ELSE value. With an even count there is no ELSE; "End)" is added after the loop.
            if( st.hasMoreTokens() ) // check if we have the last token
            {
                String value2 = st.nextToken(); // this may be aggregate value or function
                if( "null".equalsIgnoreCase( tmpString ) )
                {
                    pSQL.append( " When " ).append( column ).append( " is NULL " );
                }
                else
                {
                    pSQL.append( " When " ).append( column ).append( " = " ).append( tmpString );
                }
                pSQL.append( " Then " ).append( value2 );
            }
            else // last token
            {
                pSQL.append( " Else " ).append( tmpString ).append( " End)" );
            }
        }

        if( !pSQL.toString().endsWith( " End)" ) )
        {
            pSQL.append( " End)" );
        }

        return( pSQL.toString() );
    }

    /**
     * The MS sql server style outer join specifier * has to be translated back
     * to (+) for native oracle.
     */
    private String translateOuterJoins( String sql )
    {
        StringBuilder buf = new StringBuilder();
        String token;

        // Only an all-upper "WHERE" or all-lower "where" is recognised, and only the first one
        // found; text before it is never rewritten.
        int pos = sql.indexOf( "WHERE" );
        if( pos < 0 )
        {
            pos = sql.indexOf( "where" );
        }
        // must find a where for translation of outer join.
        if( pos < 0 )
        {
            return( sql );
        }

        // Adding 5 keeps the keyword itself (the length of "WHERE") in the copied prefix.
        buf.append( sql.substring( 0, pos + 5 ) );

        sql = sql.substring( pos + 5 );
        while( true )
        {
            pos = sql.indexOf( "*=" );
            if( pos < 0 )
            {
                buf.append( sql );
                break;  // break from the while loop
            }
            buf.append( sql.substring( 0, pos ) );
            sql = sql.substring( pos + 2 );
            // The right-hand operand ends at a space, '+' or '='. Example: "a.x *= b.y AND ..."
            // becomes "a.x =b.y(+) AND ...", moving the outer-join marker to Oracle's side.
            StringTokenizer st = new StringTokenizer( sql, " +=" );
            // A "*=" with nothing after it drops that trailing text from the output.
            if( !st.hasMoreTokens() )
            {
                break;
            }
            token = st.nextToken();
            buf.append( '=' ).append( token ).append( ORACLE_OUTER_JOIN );

            if( st.hasMoreTokens() )
            {
                // An empty delimiter set returns the rest of the string as one token, which
                // carries the remaining SQL into the next loop pass.
                token = st.nextToken( "" );
                // restore remaining sql with out outer join statements
                sql = token;
            }
            else
            {
                // outer join in the end of sql
                break;
            }
        }

        return( buf.toString() );
    }

    /**
     * Build a call stement string.
     *
     * @param stpName the name of the stored procedure
     * @param parms the PrmStoredProcParam[] array of parameters to build the call string
     * @return the escaped call statement
     */

    public static String buildCallString( String stpName, PrmStoredProcParam[] parms )
    {
        String callStmt;
        if( parms == null  ||  parms.length == 0 )
        {
            callStmt = "{call " + stpName + "}";
        }
        else
        {
            callStmt = "{call " + stpName + "(";
            for( int i = 0; i < parms.length; ++ i )
            {
                // if this parameter is not the last one,  insert a comma
                if( i < ( parms.length - 1 ) )
                {
                    callStmt += "?, ";
                }
                else
                {
                    callStmt += "?)}";
                }
            }
        }

        return( callStmt );
    }

    public void executeStatement( String p_procName, PrmStoredProcParam[] p_storedProcParams )
            throws PhoenixException
    {
        String procName = "";
        try
        {
            CallableStatement cs = null;
            boolean leaseConn = leaseConnection( false );
            try
            {

                procName = buildCallString( p_procName, p_storedProcParams );
                cs = prepareCall( procName );

                // If parameters are null, buildCallString handles it but this loop throws
                // NullPointerException; that is wrapped below. Output-only parameters are
                // registered but get no input value.
                for (int i = 0; i < p_storedProcParams.length; i++)
                {
                    PrmStoredProcParam storedProcParam = p_storedProcParams[i];
                    int         sqlType = storedProcParam.getBindParamType();

                    if( storedProcParam.isInput() )
                    {
                        cs.setObject( i + 1, storedProcParam.getBindParamValue(), sqlType );
                    }
                    else
                    {
                        cs.registerOutParameter( i + 1, sqlType );
                    }
                } // end outer for -- connecting stmt to parameters

                java.util.Date  startTime = new java.util.Date();
                cs.execute();
                java.util.Date  endTime = new java.util.Date();
                long now = endTime.getTime() - startTime.getTime();
                StringBuilder sb = new StringBuilder();
                sb.append( "E=" ).append( Long.toString( now ) );

                //
                // for each output parameter, store the result from the called
                // stored procedure; trace every parameter value
                //
                for( int i = 0; i < p_storedProcParams.length; i++ )
                {
                    PrmStoredProcParam storedProcParam = p_storedProcParams[i];

                    if( storedProcParam.isOutput() )
                    {
                        storedProcParam.setReturnValue( cs.getObject( i + 1 ) );
                    }

                    if( storedProcParam.isOutput() )
                    {
                        Object rv = storedProcParam.getReturnValue();
                        TRACESQL( "output v" + ( i + 1 ) + ". " + ( rv == null? "null" : rv.toString() ) );
                    }
                    else
                    {
                        Object rv = storedProcParam.getBindParamValue();
                        TRACESQL( "input v" + ( i + 1 ) + ". " + ( rv == null? "null" : rv.toString() ) );
                    }
                }

                TRACESQL( sb.toString() + '\t' + "", procName );
                (SysServicesFactory.getSysServices()).debug("Stored procedure timing for: " + procName + " " + sb.toString());
            }
            finally
            {
                ConnectionUtil.close( cs );
                // The connection is released only when this call leased it.
                if( leaseConn )
                {
                    releaseConnection();
                }
            }

        }
        catch( Exception e )
        {
            throw new PhoenixException( "DBEngine.executeStatement for "+procName+"failed:" + e.getMessage(), e );
        }
    }

}
