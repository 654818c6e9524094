/*
 * Gives one PTransaction its database access. The engine resolves a DataSource from the
 * transaction's db id, leases a connection onto the transaction, and caches the database type,
 * encoding and table owner. Most SQL goes through fixupSQLForDBType before it is prepared or run.
 * That step keeps only the tagged sections for the current vendor, rewrites outer joins or decode
 * calls, and adds LIKE escape clauses. executeSelect and executeStatement lease a connection
 * themselves and release it only if they were the ones to lease it. The other statement helpers
 * expect leaseConnection to have been called already.
 */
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
import com.pelsavia.infr.db.AuditableConnection;
import com.pelsavia.infr.db.CBODataSource;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.ConnectionRecycledException;
import com.pelsavia.infr.db.DBCloserUtils;
import com.pelsavia.infr.db.InspectableDataSource;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.SQLConnectionPoolMgr;
import com.pelsavia.infr.db.TableOwnerConnection;
import com.pelsavia.infr.log.LogFactory;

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
 * The transaction object is shared state: the connection, status, user id and import option all
 * live on it. This engine caches only per-database facts, such as type, encoding, owner and data
 * source.
 */
public abstract class DBEngineImpl
  implements DBEngine
{
  public static final String COL_JAVATYPE = "JavaType";
  public static final String COL_SQLTYPE = "SQLType";
  public static final String COL_DBTYPE = "DBType";
  public static final String COL_SCALE = "ScaleValue";
  public static final String COL_NULLABLE = "Nullable";
  public static final String ORACLE_OJ_CONNECTOR = "(+)";
  public static final String SQLSERVER_OJ_CONNECTOR = "*";
  public static final String INNER_JOIN_CONNECTOR = "";
  /**
   * Upper limit on characters sent for a BLOB bind under DBTYPE_ORACLE. Longer text is cut to this
   * length in setBindParam before it is encoded.
   */
  public static final int MAX_BIND_PARAMETER_SIZE = 1333;
  /**
   * Must be non-null when the engine is built, because the constructor reads its db id straight
   * away.
   */
  protected PTransaction m_PTransaction = null;
  private String dbId = null;
  /**
   * Resolved lazily by resolveDataSource and then reused. leaseMMConnection overwrites it, so
   * later getEncoding, getTableOwner and getDBType calls see whichever source was set last.
   */
  private DataSource dataSource = null;
  /**
   * Holds DBTYPE_UNINITIALIZED until getDBType first succeeds. After that it is returned without
   * another lookup.
   */
  private int dbType = SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED;
  private String encoding = null;
  private String tableOwner = null;
  
  /**
   * Copies the db id at construction time, so getDBID only falls back to its own defaults if the
   * transaction returned null here.
   */
  public DBEngineImpl(PTransaction transaction)
  {
    this.m_PTransaction = transaction;
    this.dbId = this.m_PTransaction.getDBID();
  }
  
  /**
   * Does nothing unless the system facade reports tracing enabled. Collapses each run of CR/LF
   * into one space, so multi-line SQL traces as a single line. Trace level 2 is used for SQL;
   * TRACEMSG uses level 4.
   */
  public void TRACESQL(String msg)
  {
    if (!SystemFacadeFactory.getSystemFacade().isEnabled()) {
      return;
    }
    String clsName = getClass().getName();
    int index = clsName.lastIndexOf(46);
    if (index >= 0) {
      clsName = clsName.substring(index + 1);
    }
    String newmsg = "\t\t" + clsName + "\t" + msg.replaceAll("[\r\n]+", " ");
    SystemFacadeFactory.getSystemFacade().traceMsg(newmsg, 2);
  }
  
  /**
   * Puts the caller's timing text (for example "E=12\tF=3") in the first column, in place of the
   * two leading tabs used by the single-argument form.
   */
  public void TRACESQL(String timing, String sql)
  {
    if (!SystemFacadeFactory.getSystemFacade().isEnabled()) {
      return;
    }
    String clsName = getClass().getName();
    int index = clsName.lastIndexOf(46);
    if (index >= 0) {
      clsName = clsName.substring(index + 1);
    }
    String newmsg = timing + "\t" + clsName + "\t" + sql.replaceAll("[\r\n]+", " ");
    SystemFacadeFactory.getSystemFacade().traceMsg(newmsg, 2);
  }
  
  /**
   * Same layout as the timing form, but the first column is the raw elapsed number followed by two
   * tabs.
   */
  protected void TRACESQL(long elapse, String msg)
  {
    if (!SystemFacadeFactory.getSystemFacade().isEnabled()) {
      return;
    }
    String clsName = getClass().getName();
    int index = clsName.lastIndexOf(46);
    if (index >= 0) {
      clsName = clsName.substring(index + 1);
    }
    StringBuilder newmsg = new StringBuilder();
    newmsg.append(Long.toString(elapse)).append("\t\t").append(clsName).append('\t').append(msg.replaceAll("[\r\n]+", " "));
    SystemFacadeFactory.getSystemFacade().traceMsg(newmsg.toString(), 2);
  }
  
  /**
   * Same formatting as TRACESQL, but sent at trace level 4, so general messages can be filtered
   * apart from SQL.
   */
  public void TRACEMSG(String msg)
  {
    if (!SystemFacadeFactory.getSystemFacade().isEnabled()) {
      return;
    }
    String clsName = getClass().getName();
    int index = clsName.lastIndexOf(46);
    if (index >= 0) {
      clsName = clsName.substring(index + 1);
    }
    String newmsg = "\t\t" + clsName + "\t" + msg.replaceAll("[\r\n]+", " ");
    SystemFacadeFactory.getSystemFacade().traceMsg(newmsg, 4);
  }
  
  public PTransaction getPTransaction()
  {
    return this.m_PTransaction;
  }
  
  /**
   * Resolution order, stopping at the first source that gives a type: the cached value; the
   * facade's answer when the data source is an InspectableDataSource on schema "PMDB"; the product
   * name from a freshly leased connection; then the facade again. Any exception resets the cache
   * and returns DBTYPE_ORACLE without caching it, so the next call tries again.
   */
  public int getDBType()
  {
    try
    {
      if (this.dbType != SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED) {
        return this.dbType;
      }
      // This shortcut avoids leasing a connection just to read metadata when the facade already
      // knows the type for this db id.
      if ((this.dataSource != null) && ((this.dataSource instanceof InspectableDataSource)) && 
        ("PMDB".equals(((InspectableDataSource)this.dataSource).getSchema())) && (this.m_PTransaction != null)) {
        this.dbType = SystemFacadeFactory.getSystemFacade().getDBType(this.m_PTransaction.getDBID());
      }
      if ((this.dbType == SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED) && (this.dataSource != null))
      {
        Connection connection = null;
        try
        {
          connection = this.dataSource.getConnection();
          if (connection == null) {
            throw new Exception("Unable to determine database type, cannot lease a connection");
          }
          // Any product name containing "ORACLE", in any case, maps to DBTYPE_ORACLE. Every other
          // name maps to DBTYPE_SQLSERVER, so a third vendor would be treated as SQL Server.
          if (connection.getMetaData().getDatabaseProductName().toUpperCase().indexOf("ORACLE") >= 0) {
            this.dbType = SQLConnectionPoolMgr.DBTYPE_ORACLE;
          } else {
            this.dbType = SQLConnectionPoolMgr.DBTYPE_SQLSERVER;
          }
        }
        finally
        {
          DBCloserUtils.close(connection);
        }
      }
      if ((this.dbType == SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED) && (this.m_PTransaction != null)) {
        this.dbType = SystemFacadeFactory.getSystemFacade().getDBType(this.m_PTransaction.getDBID());
      }
    }
    catch (Exception e)
    {
      // Resetting keeps a half-set value from being cached after a failure. The caller still gets
      // a usable type back.
      this.dbType = SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED;
      LogFactory.getLogger(DBEngineImpl.class).error("Error: DBEngine.getDBType:  " + e.getMessage());
      return SQLConnectionPoolMgr.DBTYPE_ORACLE;
    }
    return this.dbType;
  }
  
  /**
   * Resolves the data source first and answers "UTF-8" when there is none. The charset is read
   * once, from a connection cast to CharSetConnection. A failed cast or lease is caught, logged
   * and answered with "UTF-8", without caching, so it is retried on the next call.
   */
  public String getEncoding()
  {
    try
    {
      this.dataSource = resolveDataSource();
      if (this.dataSource == null) {
        return "UTF-8";
      }
      if (this.encoding != null) {
        return this.encoding;
      }
      Connection connection = null;
      try
      {
        connection = this.dataSource.getConnection();
        // The connection is leased only to read the charset and is closed in the finally block. It
        // never touches the transaction's own connection.
        this.encoding = ((CharSetConnection)connection).getCharSetEncoding();
        return this.encoding;
      }
      finally
      {
        DBCloserUtils.close(connection);
      }
    }
    catch (Exception e)
    {
      LogFactory.getLogger(DBEngineImpl.class).error("Error: DBEngine.getEncoding: " + e.getMessage());
      return "UTF-8";
    }
  }
  
  /**
   * Same caching pattern as getEncoding: the owner is read once through
   * TableOwnerConnection.getTableOwner("PREFER"). "ADMUSER" is returned when there is no data
   * source or when any step throws. A failed lookup leaves the cache null, so it is retried.
   */
  public String getTableOwner()
  {
    try
    {
      this.dataSource = resolveDataSource();
      if (this.dataSource == null) {
        return "ADMUSER";
      }
      if (this.tableOwner == null)
      {
        Connection connection = null;
        try
        {
          connection = this.dataSource.getConnection();
          this.tableOwner = ((TableOwnerConnection)connection).getTableOwner("PREFER");
        }
        finally
        {
          DBCloserUtils.close(connection);
        }
      }
      return this.tableOwner;
    }
    catch (Exception e)
    {
      LogFactory.getLogger(DBEngineImpl.class).error("Error: DBEngine.getEncoding: " + e.getMessage());
    }
    return "ADMUSER";
  }
  
  /**
   * Picks the source by transaction kind: user transactions get the transactional source,
   * long-running ones the long-running source, and all others the default. A source set earlier,
   * including the one leaseMMConnection sets, wins without any check.
   */
  private DataSource resolveDataSource()
  {
    if (this.dataSource != null) {
      return this.dataSource;
    }
    if (this.m_PTransaction.isUserTransaction()) {
      this.dataSource = SystemFacadeFactory.getSystemFacade().getTransactionalDataSource(this.dbId);
    } else if (this.m_PTransaction.isLongRunning()) {
      this.dataSource = SystemFacadeFactory.getSystemFacade().getLongRunningDataSource(this.dbId);
    } else {
      this.dataSource = SystemFacadeFactory.getSystemFacade().getDataSource(this.dbId);
    }
    return this.dataSource;
  }
  
  /**
   * Returns true only when this call attached a new connection to the transaction. It returns
   * false when one was already there. Callers use that flag to decide whether they must call
   * releaseConnection. Any failure during the lease is wrapped in a PhoenixException carrying the
   * cause.
   */
  public boolean leaseConnection(boolean readOnly)
    throws PhoenixException
  {
    if (this.m_PTransaction == null) {
      throw new PhoenixException("DBEngine.leaseConnection:  transaction is null");
    }
    if (this.m_PTransaction.getConnection() == null) {
      try
      {
        this.dataSource = resolveDataSource();
        Connection connection = this.dataSource.getConnection();
        ObjectId userId = this.m_PTransaction.getUserId();
        // When the connection supports auditing and the transaction has a user, the user's primary
        // key is registered on the connection before any SQL runs. The matching call text is
        // traced.
        if (((connection instanceof AuditableConnection)) && (userId != null))
        {
          int userVal = userId.getPrimaryKeyValue();
          ((AuditableConnection)connection).auditUser(0, userVal, null);
          TRACESQL("{call audit_identity( 0, " + userVal + ", null )}");
        }
        // User transactions run with auto-commit off, so their work is ended only by
        // commitTransaction or rollbackTransaction. Other kinds keep the pool's default setting.
        if (this.m_PTransaction.isUserTransaction()) {
          connection.setAutoCommit(false);
        }
        this.m_PTransaction.setConnection(connection);
      }
      catch (Exception e)
      {
        throw new PhoenixException("DBEngine.leaseConnection:  " + e.getMessage(), e);
      }
      // Covers a data source that handed back null instead of throwing: it is reported as a busy
      // system rather than left as a null connection.
      if (this.m_PTransaction.getConnection() == null) {
        throw new NoAvailableConnectionException("System busy. Please try again.");
      }
      return true;
    }
    return false;
  }
  
  /**
   * Unlike leaseConnection, this always replaces the transaction's connection and the cached data
   * source, even if a connection is already attached. A NullPointerException, which is what a
   * missing MM data source produces here, gets a configuration hint in its message.
   */
  public boolean leaseMMConnection()
    throws PhoenixException
  {
    if (this.m_PTransaction == null) {
      throw new PhoenixException("DBEngine.leaseMMConnection:  transaction is null");
    }
    try
    {
      this.dataSource = SystemFacadeFactory.getSystemFacade().getMMDataSource(this.dbId);
      this.m_PTransaction.setConnection(this.dataSource.getConnection());
    }
    catch (Exception e)
    {
      if ((e instanceof NullPointerException)) {
        throw new PhoenixException("DBEngine.leaseMMConnection:  Please configure the Methodology Management database information in Primavera Administrator correctly!", e);
      }
      throw new PhoenixException("DBEngine.leaseMMConnection:  " + e.getMessage(), e);
    }
    if (this.m_PTransaction.getConnection() == null) {
      throw new NoAvailableConnectionException("System busy. Please try again.");
    }
    return true;
  }
  
  /**
   * Returns false and changes nothing if the transaction is already active. Otherwise it marks the
   * transaction active and clears its queued batch updates, so a new unit of work starts empty.
   */
  public boolean beginTransaction()
    throws PhoenixException
  {
    if (this.m_PTransaction == null) {
      throw new PhoenixException("DBEngine.beginTransaction:  transaction is null");
    }
    if (this.m_PTransaction.getStatus() == PTStatus.STATUS_ACTIVE) {
      return false;
    }
    this.m_PTransaction.setStatus(PTStatus.STATUS_ACTIVE);
    this.m_PTransaction.clearBatchUpdates();
    return true;
  }
  
  /**
   * The status is set to committed before any database work runs. User transactions are not
   * committed here. When the driver supports savepoints, a savepoint is set and stored against the
   * remote transaction id, and rollbackTransaction can later roll back to it. Other transactions
   * commit and release their connection.
   */
  public void commitTransaction()
    throws PhoenixException
  {
    if (this.m_PTransaction == null) {
      throw new PhoenixException("DBEngine.commitTransaction:  transaction is null");
    }
    this.m_PTransaction.setStatus(PTStatus.STATUS_COMMITED);
    Connection con;
    if (this.m_PTransaction.isUserTransaction()) {
      try
      {
        con = this.m_PTransaction.getConnection();
        if (con.getMetaData().supportsSavepoints())
        {
          // The savepoint marks the end of this request's work. A later rollback for the same
          // remote id undoes only the work after it.
          Savepoint sv = con.setSavepoint();
          RemoteTXId trId = this.m_PTransaction.getRequest().getTransactionId();
          RemoteTransactionManager.getRemoteTransactionManager().setSavepoint(trId, sv);
          TRACESQL("<SAVEPOINT TRANSACTION> #" + sv.getSavepointId());
        }
      }
      catch (SQLException ex)
      {
        throw new PhoenixException("UserTransaction.commitTransaction: ", ex);
      }
    } else {
      // A null connection here is an error rather than a no-op, because there is nothing to
      // commit.
      try
      {
        con = this.m_PTransaction.getConnection();
        if (con != null)
        {
          con.commit();
          releaseConnection();
          TRACESQL("<COMMIT TRANSACTION>");
        }
        else
        {
          throw new PhoenixException("PTransaction.commitTransaction:  connection is null.");
        }
      }
      catch (SQLException e)
      {
        throw new PhoenixException("PTransaction.commitTransaction:  ", e);
      }
    }
  }
  
  /**
   * With no connection, only the status changes. Non-user transactions, or drivers without
   * savepoints, roll back everything. User transactions roll back to the stored savepoint when one
   * exists, and fully otherwise. The connection is released afterwards; for user transactions that
   * release keeps it open.
   */
  public void rollbackTransaction()
    throws PhoenixException
  {
    if (this.m_PTransaction == null) {
      throw new PhoenixException("DBEngine.rollbackTransaction:  transaction is null");
    }
    Connection con = this.m_PTransaction.getConnection();
    if (con != null) {
      try
      {
        if ((!this.m_PTransaction.isUserTransaction()) || (!con.getMetaData().supportsSavepoints()))
        {
          con.rollback();
          TRACESQL("<ROLLBACK TRANSACTION>");
        }
        else
        {
          RemoteTXId trId = this.m_PTransaction.getRequest().getTransactionId();
          Savepoint sv = RemoteTransactionManager.getRemoteTransactionManager().getSavepoint(trId);
          // A missing savepoint means nothing was committed earlier in this remote transaction, so
          // a full rollback is used.
          if (sv != null)
          {
            con.rollback(sv);
            TRACESQL("<ROLLBACK TRANSACTION TO SAVEPOINT> #" + sv.getSavepointId());
          }
          else
          {
            con.rollback();
            TRACESQL("<ROLLBACK TRANSACTION>");
          }
        }
        this.m_PTransaction.setStatus(PTStatus.STATUS_ROLLEDBACK);
        releaseConnection();
      }
      catch (SQLException e)
      {
        throw new PhoenixException("PTransaction.rollbackTransaction:  ", e);
      }
    } else {
      this.m_PTransaction.setStatus(PTStatus.STATUS_ROLLEDBACK);
    }
  }
  
  /**
   * Only non-user transactions give their connection back. A user transaction keeps its connection
   * across requests until it is finished elsewhere.
   */
  public void releaseConnection()
    throws PhoenixException
  {
    if (this.m_PTransaction == null) {
      throw new PhoenixException("DBEngine.releaseConnection:  transaction is null");
    }
    if (!this.m_PTransaction.isUserTransaction())
    {
      Connection con = this.m_PTransaction.getConnection();
      if (con != null)
      {
        DBCloserUtils.close(con);
        con = null;
        this.m_PTransaction.setConnection(con);
      }
    }
  }
  
  /**
   * Requires a connection already leased on the transaction and does no SQL rewriting.
   * SQLExceptions are wrapped in PhoenixException.
   */
  public Statement createStatement()
    throws PhoenixException
  {
    try
    {
      Connection con = this.m_PTransaction.getConnection();
      if (con == null) {
        throw new PhoenixException("DBngine.createStatement: Connection object is null.");
      }
      return con.createStatement();
    }
    catch (SQLException sqle)
    {
      throw new PhoenixException("DBEngine.createStatement: " + sqle.getMessage(), sqle);
    }
  }
  
  public Statement createStatement(int resultSetType, int resultSetConcurrency)
    throws PhoenixException
  {
    try
    {
      Connection con = this.m_PTransaction.getConnection();
      if (con == null) {
        throw new PhoenixException("DBngine.createStatement: Connection object is null for db: " + this.dbId);
      }
      return con.createStatement(resultSetType, resultSetConcurrency);
    }
    catch (Exception sqle)
    {
      throw new PhoenixException("DBEngine.createStatement: " + sqle.getMessage(), sqle);
    }
  }
  
  /**
   * Applies the vendor fixups and traces the result. Date literals are converted last, so TO_DATE
   * calls that the fixups kept are then changed for non-Oracle types. The caller owns and must
   * close the returned statement.
   */
  public PreparedStatement prepareStatement(String sql)
    throws PhoenixException
  {
    try
    {
      sql = fixupSQLForDBType(sql);
      TRACESQL(sql);
      Connection con = this.m_PTransaction.getConnection();
      if (con == null) {
        throw new PhoenixException("DBngine.prepareStatement: Connection object is null.");
      }
      // Tracing happens before this conversion, so the trace shows TO_DATE even when the statement
      // sent to a SQL Server-type database does not.
      return con.prepareStatement(convertDateLiterals(sql));
    }
    catch (SQLException sqle)
    {
      throw new PhoenixException("DBEngine.prepareStatement: " + sqle.getMessage(), sqle);
    }
  }
  
  public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency)
    throws PhoenixException
  {
    try
    {
      sql = fixupSQLForDBType(sql);
      TRACESQL(sql);
      Connection con = this.m_PTransaction.getConnection();
      if (con == null) {
        throw new PhoenixException("DBngine.prepareStatement: Connection object is null.");
      }
      return con.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }
    catch (SQLException sqle)
    {
      throw new PhoenixException("DBEngine.prepareStatement: " + sqle.getMessage(), sqle);
    }
  }
  
  /**
   * Same steps as prepareStatement without date-literal conversion. It suits call syntax such as
   * the text built by createStatementName.
   */
  public CallableStatement prepareCall(String sql)
    throws PhoenixException
  {
    try
    {
      sql = fixupSQLForDBType(sql);
      TRACESQL(sql);
      Connection con = this.m_PTransaction.getConnection();
      if (con == null) {
        throw new PhoenixException("DBngine.prepareCall: Connection object is null.");
      }
      return con.prepareCall(sql);
    }
    catch (SQLException sqle)
    {
      throw new PhoenixException("DBEngine.prepareCall: " + sqle.getMessage(), sqle);
    }
  }
  
  public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency)
    throws PhoenixException
  {
    try
    {
      sql = fixupSQLForDBType(sql);
      Connection con = this.m_PTransaction.getConnection();
      if (con == null) {
        throw new PhoenixException("DBngine.prepareCall: Connection object is null.");
      }
      return con.prepareCall(sql, resultSetType, resultSetConcurrency);
    }
    catch (SQLException sqle)
    {
      throw new PhoenixException("DBEngine.prepareCall: " + sqle.getMessage(), sqle);
    }
  }
  
  /**
   * Static helper that only converts SQLException into PhoenixException. The caller keeps
   * ownership of the statement.
   */
  public static boolean execute(PreparedStatement pstmt)
    throws PhoenixException
  {
    try
    {
      return pstmt.execute();
    }
    catch (SQLException sqle)
    {
      throw new PhoenixException("DBEngine.execute: " + sqle.getMessage(), sqle);
    }
  }
  
  /**
   * Wraps the live result in a PrmRowSet and returns null when the driver gives no result set. The
   * statement is not closed here.
   */
  public ResultSet executeQuery(PreparedStatement pstmt)
    throws PhoenixException
  {
    try
    {
      PrmRowSet rowSet = null;
      ResultSet resultSet = pstmt.executeQuery();
      if (resultSet != null) {
        rowSet = new PrmRowSet(resultSet);
      }
      return rowSet;
    }
    catch (SQLException sqle)
    {
      throw new PhoenixException("DBEngine.executeQuery: " + sqle.getMessage(), sqle);
    }
    catch (IOException ioe)
    {
      throw new PhoenixException("DBEngine.executeQuery: " + ioe.getMessage(), ioe);
    }
  }
  
  /**
   * Maps a few vendor error codes to localized business exceptions. Code 1205 under
   * DBTYPE_SQLSERVER becomes a BusinessRuleException with "err.anotherusermodifying". Codes 2291
   * (DBTYPE_ORACLE) and 547 (DBTYPE_SQLSERVER) become an IntegrityConstraintException with
   * "err.AssociatedObjDeleted". Everything else is wrapped generically.
   */
  public int executeUpdate(PreparedStatement pstmt)
    throws PhoenixException
  {
    try
    {
      return pstmt.executeUpdate();
    }
    catch (SQLException sqle)
    {
      if ((getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) && (sqle.getErrorCode() == 1205))
      {
        String msg = getPTransaction().getStringLocalizer().getLocalString("err.anotherusermodifying");
        throw new BusinessRuleException(msg, sqle);
      }
      if (((getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE) && (sqle.getErrorCode() == 2291)) || ((getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) && (sqle.getErrorCode() == 547)))
      {
        String msg = getPTransaction().getStringLocalizer().getLocalString("err.AssociatedObjDeleted");
        throw new IntegrityConstraintException(msg, sqle);
      }
      throw new PhoenixException("DBEngine.executeUpdate: " + sqle.getMessage(), sqle);
    }
  }
  
  /**
   * The short overloads all funnel into the seven-argument form. Their defaults are start 1,
   * fetchSize 0, fetchForward true and optimize true, with no bind parameters and a new row set.
   */
  public PrmRowSet executeSelect(String query)
    throws PhoenixException, IOException
  {
    return executeSelect(query, null, null, 1, 0, true);
  }
  
  public PrmRowSet executeSelect(String query, boolean optimize)
    throws PhoenixException, IOException
  {
    return executeSelect(query, null, null, 1, 0, true, optimize);
  }
  
  public PrmRowSet executeSelect(String query, int type, Object value)
    throws PhoenixException, IOException
  {
    PrmBindParam[] bindParams = { new PrmBindParam(type, value) };
    return executeSelect(query, bindParams);
  }
  
  public PrmRowSet executeSelect(String query, PrmBindParam[] bindParams)
    throws PhoenixException, IOException
  {
    return executeSelect(query, bindParams, null, 1, 0, true);
  }
  
  public PrmRowSet executeSelect(String query, PrmRowSet rowSet, int start, int fetchSize, boolean fetchForward)
    throws PhoenixException, IOException
  {
    return executeSelect(query, null, rowSet, start, fetchSize, fetchForward);
  }
  
  public PrmRowSet executeSelect(String query, PrmBindParam[] bindParams, PrmRowSet rowSet, int start, int fetchSize, boolean fetchForward)
    throws PhoenixException, IOException
  {
    return executeSelect(query, bindParams, rowSet, start, fetchSize, fetchForward, true);
  }
  
  /**
   * Leases a connection if needed, then rewrites and converts the query and may run it through the
   * CBO optimizer. It executes as a prepared statement when there are both parameters and
   * placeholders, and as a plain statement otherwise. Results go into a new PrmRowSet or into the
   * given one via populate(start, fetchSize, fetchForward). Execute and fetch times are traced. It
   * returns null when execution yields no result set. The result set, the statement and any
   * connection leased here are always closed in finally.
   */
  public PrmRowSet executeSelect(String query, PrmBindParam[] bindParams, PrmRowSet rowSet, int start, int fetchSize, boolean fetchForward, boolean optimize)
    throws PhoenixException, IOException
  {
    Statement statement = null;
    ResultSet resultSet = null;
    // Held in a local so that the finally block releases only a connection this call leased. A
    // connection the caller already had stays attached.
    boolean leased = leaseConnection(true);
    int dbType = getDBType();
    try
    {
      query = fixupSQLForDBType(query);
      
      query = convertDateLiterals(query);
      boolean cboEnabled;
      // Before any connection has been leased, for example when the transaction already carried
      // one, the default source for this db id is asked whether CBO is enabled.
      if (this.dataSource == null)
      {
        DataSource defaultDataSource = SystemFacadeFactory.getSystemFacade().getDataSource(this.dbId);
        cboEnabled = ((defaultDataSource instanceof CBODataSource)) && (((CBODataSource)defaultDataSource).isCBOEnabled());
      }
      else
      {
        cboEnabled = ((this.dataSource instanceof CBODataSource)) && (((CBODataSource)this.dataSource).isCBOEnabled());
      }
      if ((optimize) && (cboEnabled))
      {
        String optimized = optimizeSQL(query);
        if (!optimized.equals(query))
        {
          TRACESQL("CBO: " + optimized);
          query = optimized;
        }
      }
      if (this.m_PTransaction.getConnection() == null) {
        throw new PhoenixException("DBngine.executeSelect: Connection object is null for db: " + this.dbId + ". " + "Query" + "=" + query);
      }
      // A mismatch between parameters and placeholders is only logged, with a stack trace.
      // Execution continues down the plain-statement path, where a leftover '?' reaches the driver
      // as text.
      boolean hasParams = (bindParams != null) && (bindParams.length > 0);
      boolean bound = isBoundQuery(query);
      if ((hasParams) && (!bound))
      {
        Exception trace = new Exception();
        trace.fillInStackTrace();
        LogFactory.getLogger(DBEngineImpl.class).error("########### BOUND SQL EXPECTED ############", trace);
      }
      else if ((!hasParams) && (bound))
      {
        Exception trace = new Exception();
        trace.fillInStackTrace();
        LogFactory.getLogger(DBEngineImpl.class).error("########### BOUND PARMS EXPECTED ############", trace);
      }
      long executeTime;
      // Parameters are bound in array order starting at index 1, with scaleBy100 false. For
      // example, two params bind to positions 1 and 2.
      if ((hasParams) && (bound))
      {
        statement = this.m_PTransaction.getConnection().prepareStatement(query);
        for (int i = 0; i < bindParams.length; i++)
        {
          PrmBindParam param = bindParams[i];
          int paramType = param.getBindParamType();
          Object paramValue = param.getBindParamValue();
          setBindParam((PreparedStatement)statement, i + 1, paramValue, paramType, false);
        }
        long startTime = System.currentTimeMillis();
        if (((PreparedStatement)statement).execute()) {
          resultSet = statement.getResultSet();
        }
        executeTime = System.currentTimeMillis() - startTime;
      }
      else
      {
        statement = this.m_PTransaction.getConnection().createStatement();
        long startTime = System.currentTimeMillis();
        if (statement.execute(query)) {
          resultSet = statement.getResultSet();
        }
        executeTime = System.currentTimeMillis() - startTime;
      }
      long fetchStart = System.currentTimeMillis();
      if (resultSet != null)
      {
        // A null rowSet gets a new PrmRowSet built from the whole result. A caller-supplied one is
        // filled only for the requested window and direction, after the db type is set on it.
        if (rowSet == null)
        {
          rowSet = new PrmRowSet(resultSet, true, dbType);
        }
        else
        {
          rowSet.setDBType(dbType);
          rowSet.populate(resultSet, start, fetchSize, fetchForward);
        }
        long fetchTime = System.currentTimeMillis() - fetchStart;
        StringBuilder timing = new StringBuilder();
        timing.append("E=").append(Long.toString(executeTime)).append('\t').append("F=").append(Long.toString(fetchTime));
        
        TRACESQL(timing.toString(), query);
        
        return rowSet;
      }
      TRACESQL("E=" + Long.toString(executeTime) + "\t\t" + query);
      
      // A false return from execute means the statement produced no result set, so the caller gets
      // null rather than an empty row set.
      return null;
    }
    catch (SQLException e)
    {
      // Lower-cased once for the substring checks below. A driver message that is null would make
      // this line throw.
      String message = e.getMessage().toLowerCase();
      if ((dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) && (e.getErrorCode() == 1205))
      {
        String localString = getPTransaction().getStringLocalizer().getLocalString("err.anotherusermodifying");
        throw new BusinessRuleException(localString, e);
      }
      // DBTYPE_ORACLE codes 17009 and 1013 count as timeouts. Under DBTYPE_SQLSERVER, error code 0
      // with "timed out" or "timeout" in the message counts too, but only when the word appears
      // after position 0, since the check uses > 0.
      if ((dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE) && ((e.getErrorCode() == 17009) || (e.getErrorCode() == 1013)) || ((dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) && (e.getErrorCode() == 0) && ((message.indexOf("timed out") > 0) || (message.indexOf("timeout") > 0)))) {
        throw new QueryTimeoutException("Timeout error waiting for data. Please try again later.", e);
      }
      throw new PhoenixException("DBEngine.executeSelect: {" + query + "}\n" + e.getMessage(), e);
    }
    catch (NullPointerException e)
    {
      // Under DBTYPE_SQLSERVER, the statement is probed again so a recycled connection can surface
      // as ConnectionRecycledException and be reported as a timeout. Any other outcome of the
      // probe is ignored and the original NullPointerException is rethrown.
      if (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER) {
        try
        {
          resultSet = statement.getResultSet();
        }
        catch (ConnectionRecycledException recycled)
        {
          throw new QueryTimeoutException("Timeout error waiting for data. Please try again later.", recycled);
        }
        catch (Exception ignored) {}
      }
      throw e;
    }
    finally
    {
      DBCloserUtils.close(resultSet);
      DBCloserUtils.close(statement);
      if (leased) {
        releaseConnection();
      }
    }
  }
  
  /**
   * Builds "select S from T", plus " where W" only when W is non-empty. For example, ("a,b", "t",
   * "") gives "select a,b from t".
   */
  public PrmRowSet executeSelect(String selects, String tables, String where)
    throws PhoenixException, IOException
  {
    String sql = "select " + selects + " from " + tables;
    if ((where != null) && (where.length() > 0)) {
      sql = sql + " where " + where;
    }
    return executeSelect(sql);
  }
  
  /**
   * Does not lease: the transaction must already hold a connection, or the call fails with a hint
   * to start the transaction. The statement is always closed, and the update count comes from
   * executeUpdate along with its error mapping.
   */
  protected int executeDMLsql(String sql)
    throws PhoenixException
  {
    PreparedStatement pstmt = null;
    try
    {
      if (this.m_PTransaction.getConnection() == null) {
        throw new PhoenixException("DBEngine.executeDMLsql: Connection object is null for db: " + this.dbId + ". Call startTrans method first." + "\nQuery=" + sql);
      }
      sql = convertDateLiterals(sql);
      pstmt = prepareStatement(sql);
      return executeUpdate(pstmt);
    }
    finally
    {
      DBCloserUtils.close(pstmt);
    }
  }
  
  /**
   * A query counts as bound when it holds a '?' outside single-quoted literals. It scans only up
   * to the last '?' and toggles literal state at each quote.
   */
  public boolean isBoundQuery(String query)
  {
    int lastQM = query.lastIndexOf('?');
    if (lastQM < 0) {
      return false;
    }
    // With no quote anywhere, any '?' must be a placeholder, so the scan is skipped.
    if (query.indexOf('\'') < 0) {
      return true;
    }
    // Trace for "x = ? and y = 'z'": the '?' is reached before any quote, so the result is true.
    // For "n = 'a?b'": the quote opens a literal, the '?' sits inside it, and the loop ends with
    // false.
    boolean inLiteral = false;
    for (int i = 0; i <= lastQM; i++)
    {
      char c = query.charAt(i);
      if (c == '\'') {
        inLiteral = !inLiteral;
      } else if ((c == '?') && (!inLiteral)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * DBTYPE_ORACLE text passes through unchanged. Every other type has each TO_DATE(...) wrapper in
   * that exact format stripped to a plain quoted literal.
   */
  private String convertDateLiterals(String sql)
  {
    if (getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
      return sql;
    }
    // Two passes: the opening "TO_DATE('" becomes a quote, then the closing format argument
    // becomes a quote. So TO_DATE('X','yyyy-mm-dd hh24:mi:ss') ends up as 'X'. Any other format
    // string is left as it is.
    String converted = StrUtil.searchAndReplace(sql, "TO_DATE('", "'", Locale.ENGLISH, false, true);
    
    converted = StrUtil.searchAndReplace(converted, "','yyyy-mm-dd hh24:mi:ss')", "'", Locale.ENGLISH, false, true);
    
    return converted;
  }
  
  /**
   * Every value is traced before binding. Null values bind as SQL NULL of the given type. Numeric
   * types parse value.toString(), so a non-numeric string throws NumberFormatException, which is
   * not wrapped. Date and text handling depend on the database type.
   */
  public void setBindParam(PreparedStatement statement, int index, Object value, int sqlType, boolean scaleBy100)
    throws PhoenixException, IOException
  {
    TRACESQL("v " + index + ". " + (value == null ? "null" : value.toString()));
    try
    {
      int dbType = getDBType();
      if (value == null)
      {
        // Under DBTYPE_SQLSERVER, a null BLOB is sent as an empty ASCII stream instead of setNull.
        if ((sqlType == Types.BLOB) && (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)) {
          statement.setAsciiStream(index, null, 0);
        } else {
          statement.setNull(index, sqlType);
        }
        return;
      }
      double number;
      switch (sqlType)
      {
      case Types.BIT: 
        statement.setBoolean(index, ((Boolean)value).booleanValue());
        break;
      case Types.TINYINT: 
        statement.setByte(index, Byte.parseByte(value.toString()));
        break;
      case Types.BIGINT: 
        statement.setLong(index, Long.parseLong(value.toString()));
        break;
      case Types.LONGVARBINARY: 
      case Types.VARBINARY: 
      case Types.BINARY: 
        statement.setBytes(index, (byte[])value);
        break;
      case Types.LONGVARCHAR: 
        statement.setString(index, value.toString());
        break;
      case Types.CHAR: 
        statement.setString(index, value.toString());
        break;
      case Types.INTEGER: 
        statement.setInt(index, Integer.parseInt(value.toString()));
        break;
      case Types.SMALLINT: 
        statement.setShort(index, Short.parseShort(value.toString()));
        break;
      case Types.NUMERIC: 
      case Types.DECIMAL: 
        statement.setDouble(index, Double.parseDouble(value.toString()));
        break;
      case Types.FLOAT: 
      // NaN is bound as 0.0. With scaleBy100, the stored number is multiplied by 100, so "1.5"
      // binds as 150.0.
      case Types.DOUBLE: 
        number = Double.parseDouble(value.toString());
        if (Double.isNaN(number)) {
          number = 0.0D;
        }
        if (scaleBy100) {
          statement.setDouble(index, number * 100.0D);
        } else {
          statement.setDouble(index, number);
        }
        break;
      case Types.REAL: 
        statement.setFloat(index, Float.parseFloat(value.toString()));
        break;
      case Types.VARCHAR: 
        if (dbType == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
        {
          statement.setString(index, value.toString());
        }
        else
        {
          try
          {
            String str = value.toString();
            // Under non-SQL Server types, strings shorter than 4000 characters bind with
            // setString. Longer ones are streamed with their character length.
            if (str.length() < 4000) {
              statement.setString(index, str);
            } else {
              statement.setCharacterStream(index, new StringReader(str), str.length());
            }
          }
          catch (Exception e)
          {
            throw new PhoenixException("DBEngine.setBindParam()", e);
          }
        }
        break;
      // Under DBTYPE_ORACLE, dates bind as formatted strings from DBDateFormatter. Other types get
      // a Timestamp built from the same millisecond value. TIME follows the same split.
      case Types.DATE: 
      case Types.TIMESTAMP: 
        if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
          statement.setString(index, DBDateFormatter.getDateParamString((Date)value));
        } else {
          statement.setTimestamp(index, new Timestamp(((Date)value).getTime()));
        }
        break;
      case Types.TIME: 
        if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE) {
          statement.setString(index, DBDateFormatter.getDateParamString((Date)value));
        } else {
          statement.setTime(index, new Time(((Date)value).getTime()));
        }
        break;
      case Types.BLOB: 
        // DBTYPE_ORACLE binds at most MAX_BIND_PARAMETER_SIZE characters, so a 2000-character text
        // sends only its first 1333. That text is encoded with getEncoding and streamed as ASCII.
        String text = value.toString();
        if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
        {
          if (text.length() > MAX_BIND_PARAMETER_SIZE) {
            text = text.substring(0, MAX_BIND_PARAMETER_SIZE);
          }
          byte[] bytes = text.getBytes(getEncoding());
          statement.setAsciiStream(index, new ByteArrayInputStream(bytes), bytes.length);
        }
        else
        {
          // For the CREATE_NEW and UPDATE_EXISTING import options, other database types stream the
          // text as characters. Otherwise they send encoded bytes like the Oracle branch, but
          // without truncation.
          String importOption = this.m_PTransaction.getImportOption();
          if (("CREATE_NEW".equals(importOption)) || ("UPDATE_EXISTING".equals(importOption)))
          {
            statement.setCharacterStream(index, new StringReader(text), text.length());
          }
          else
          {
            byte[] bytes = text.getBytes(getEncoding());
            statement.setAsciiStream(index, new ByteArrayInputStream(bytes), bytes.length);
          }
        }
        break;
      case Types.CLOB: 
        // Under DBTYPE_ORACLE, a CLOB parameter always binds NULL whatever the value. Other types
        // send the encoded bytes as an ASCII stream.
        if (dbType == SQLConnectionPoolMgr.DBTYPE_ORACLE)
        {
          statement.setNull(index, sqlType);
        }
        else
        {
          byte[] bytes = value.toString().getBytes(getEncoding());
          statement.setAsciiStream(index, new ByteArrayInputStream(bytes), bytes.length);
        }
        break;
      // Any SQL type not listed above binds NULL, so the value is dropped.
      default: 
        statement.setNull(index, sqlType);
        break;
      }
      return;
    }
    catch (SQLException e)
    {
      throw new PhoenixException("BusinessObject.setStmtParam()", e);
    }
  }
  
  /**
   * Computed only if the constructor left the id null. With no transaction, the id becomes "0". A
   * transaction id of "0" is logged as invalid and replaced by "1".
   */
  public String getDBID()
  {
    if (this.dbId == null) {
      if (this.m_PTransaction == null) {
        this.dbId = "0";
      } else if ("0".equals(this.m_PTransaction.getDBID()))
      {
        LogFactory.getLogger(DBEngineImpl.class).error("DBEngine.getDBID: warning--invalid db id.");
        this.dbId = "1";
      }
      else
      {
        this.dbId = this.m_PTransaction.getDBID();
      }
    }
    return this.dbId;
  }
  
  /**
   * DBTYPE_ORACLE keeps {ORA} sections and rewrites "*=" joins. DBTYPE_SQLSERVER keeps {SS}
   * sections and rewrites decode calls. An uninitialized type skips both steps. LIKE escape
   * handling is always applied last.
   */
  public String fixupSQLForDBType(String sql)
  {
    switch (getDBType())
    {
    case SQLConnectionPoolMgr.DBTYPE_ORACLE: 
      sql = convertOuterJoins(selectVendorSql(sql, "{ORA}"));
      break;
    case SQLConnectionPoolMgr.DBTYPE_SQLSERVER: 
      sql = convertDecodeFunctions(selectVendorSql(sql, "{SS}"));
      break;
    default: 
      break;
    }
    // This also turns a null input into an empty string.
    return fixupLikeEscapes(sql);
  }
  
  /**
   * The optimizer is looked up per db id and database type. executeSelect uses the result only if
   * it differs from the input.
   */
  protected String optimizeSQL(String sql)
  {
    CboQueryMgr cboMgr = CboQueryMgr.getCboQueryMgr(getDBID(), getDBType());
    return cboMgr.optimizeSql(sql);
  }
  
  // Adds an escape clause to LIKE patterns that contain a backslash.
  private String fixupLikeEscapes(String sql)
  {
    // Rebuilds the statement token by token, with a space after most tokens, so whitespace is
    // normalized as a side effect. If the tokenizer throws PhoenixException, the original text is
    // returned unchanged.
    if (sql == null) {
      return "";
    }
    // Only statements that contain both a backslash and LIKE, in any case, are tokenized. All
    // others return untouched.
    if ((sql.indexOf('\\') >= 0) && (sql.toUpperCase().indexOf("LIKE") >= 0)) {
      try
      {
        StringBuilder builder = new StringBuilder(256);
        SqlTokenizer tokenizer = new SqlTokenizer(sql);
        while (tokenizer.hasMoreTokens())
        {
          String token = tokenizer.nextToken();
          // TO_DATE calls are copied through to their matching close parenthesis, tracked by
          // depth. This keeps backslashes inside them from being examined as LIKE patterns.
          if ("TO_DATE".equals(token.toUpperCase()))
          {
            int depth = 0;
            builder.append(token);
            while (tokenizer.hasMoreTokens())
            {
              String inner = tokenizer.nextToken();
              if ("(".equals(inner))
              {
                depth++;
              }
              else if (")".equals(inner))
              {
                depth--;
                if (depth == 0)
                {
                  builder.append(inner);
                  builder.append(' ');
                  break;
                }
              }
              builder.append(inner);
            }
          }
          else if ("LIKE".equals(token.trim().toUpperCase()))
          {
            boolean upperCall = false;
            // Assumes a token follows LIKE. For UPPER(...), the function name and the next token
            // (the opening parenthesis) are copied, and the argument after them becomes the
            // pattern.
            String pattern = tokenizer.nextToken();
            builder.append(token);
            builder.append(' ');
            if (pattern.equals("UPPER"))
            {
              builder.append(pattern);
              builder.append(tokenizer.nextToken());
              pattern = tokenizer.nextToken();
              upperCall = true;
            }
            builder.append(pattern);
            builder.append(' ');
            String likePattern = pattern;
            String next = "";
            if (upperCall)
            {
              next = tokenizer.nextToken();
              builder.append(next);
            }
            // Peeking leaves the next token in place, so the check below can see whether an escape
            // clause in braces already follows.
            if (tokenizer.hasMoreTokens()) {
              next = tokenizer.peekToken();
            }
            // A pattern containing a backslash, with no "{" next, gets "{escape '\'}" appended.
            // For example, LIKE 'a\_%' gains that clause right after the pattern.
            if ((likePattern.indexOf('\\') >= 0) && (!"{".equals(next))) {
              builder.append("{escape '\\'} ");
            }
          }
          else if (token.trim().toLowerCase().startsWith("(select"))
          {
            // A token that is a parenthesized subquery has its outer characters stripped and is
            // processed recursively, then wrapped back in parentheses.
            builder.append('(');
            builder.append(fixupLikeEscapes(token.substring(1, token.length() - 1)));
            builder.append(')');
          }
          else
          {
            builder.append(token);
            builder.append(' ');
          }
        }
        return builder.toString();
      }
      catch (PhoenixException e)
      {
        return sql;
      }
    }
    return sql;
  }
  
  // Keeps the {TAG}...{/TAG} sections for the given vendor tag and drops sections of the other vendor.
  static String selectVendorSql(String sql, String vendorTag)
  {
    // Walks from brace to brace. Text between braces is copied as is.
    StringBuilder builder = new StringBuilder(sql.length());
    // For "{ORA}", this yields "{/ORA}".
    String closeTag = "{/" + vendorTag.substring(1);
    int i = 0;
    for (int pos = sql.indexOf('{', i); pos != -1; pos = sql.indexOf('{', i)) {
      if (pos > i) {
        builder.append(sql.substring(i, pos));
      }
      i = pos;
      // The tag's body is copied and the scan resumes after its close tag. A missing close tag
      // makes indexOf return -1 and substring throw.
      if (sql.startsWith(vendorTag, i))
      {
        pos = i + vendorTag.length();
        int end = sql.indexOf(closeTag, pos);
        builder.append(sql.substring(pos, end));
        i = end + closeTag.length();
      }
      else if ((sql.startsWith("{SS}", i)) || (sql.startsWith("{ORA}", i)))
      {
        // A section for the other vendor is skipped together with its close tag. Trace for "a
        // {ORA}x{/ORA}{SS}y{/SS} b" with "{ORA}": this gives "a x b".
        pos = sql.indexOf('}', i);
        String otherCloseTag = "{/" + sql.substring(i + 1, pos + 1);
        i = sql.indexOf(otherCloseTag, pos + 1);
        i += otherCloseTag.length();
      }
      else
      {
        // Any other brace, such as a JDBC escape, is copied as a single character and scanning
        // continues just after it.
        builder.append(sql.substring(i, i + 1));
        i++;
      }
    }
    // Appends whatever follows the last brace, or the whole string when there were none.
    builder.append(sql.substring(i));
    
    return builder.toString();
  }
  
  /**
   * Replaces each "decode(" occurrence, case-sensitive, with a CASE expression. The span ends at
   * the first char with code 41 after it, so nested parentheses inside a decode are not followed.
   */
  private String convertDecodeFunctions(String sql)
  {
    StringBuilder builder = new StringBuilder(sql);
    int decodeStart;
    String caseExpr;
    // The search restarts after the inserted CASE text, so the replacement is never scanned again.
    for (int start = 0; (decodeStart = builder.toString().indexOf("decode(", start)) > 0; start = decodeStart + caseExpr.length())
    {
      int end = builder.toString().indexOf(41, decodeStart);
      caseExpr = decodeToCase(builder.substring(decodeStart, end + 1));
      builder.replace(decodeStart, end + 1, caseExpr);
    }
    return builder.toString();
  }
  
  // Turns a decode(column, value, result, ..., default) call into a CASE expression.
  String decodeToCase(String decode)
  {
    // Splits on spaces, parentheses and commas. The first token, the function name, is skipped and
    // the second is the tested column.
    StringBuilder builder = new StringBuilder("Case ");
    StringTokenizer tokenizer = new StringTokenizer(decode, " (,)");
    tokenizer.nextToken();
    String column = tokenizer.nextToken();
    while (tokenizer.hasMoreTokens())
    {
      String match = tokenizer.nextToken();
      // Pairs are read as match/result. A trailing unpaired token becomes the Else branch. Trace
      // for "decode(s, 1, 'A', 'B')": this gives "Case  When s = 1 Then 'A' Else 'B' End".
      if (tokenizer.hasMoreTokens())
      {
        String result = tokenizer.nextToken();
        if ("null".equalsIgnoreCase(match)) {
          builder.append(" When ").append(column).append(" is NULL ");
        } else {
          builder.append(" When ").append(column).append(" = ").append(match);
        }
        builder.append(" Then ").append(result);
        if (!tokenizer.hasMoreTokens()) {
          builder.append(" End");
        }
      }
      else
      {
        // With an even count of trailing tokens, the last pair ends the expression with " End" and
        // no Else.
        builder.append(" Else ").append(match).append(" End");
      }
    }
    return builder.toString();
  }
  
  // Rewrites "*=" outer joins in the WHERE clause into Oracle "(+)" syntax.
  private String convertOuterJoins(String sql)
  {
    // Only text after the first WHERE (upper case first, then lower case) is rewritten. Without a
    // WHERE, the SQL is returned as is.
    StringBuilder builder = new StringBuilder();
    int whereIndex = sql.indexOf("WHERE");
    if (whereIndex < 0) {
      whereIndex = sql.indexOf("where");
    }
    if (whereIndex < 0) {
      return sql;
    }
    // Uses the length of "WHERE" for either case, since both spellings are five characters long.
    builder.append(sql.substring(0, whereIndex + "WHERE".length()));
    String rest = sql.substring(whereIndex + "WHERE".length());
    for (;;)
    {
      int joinIndex = rest.indexOf("*=");
      if (joinIndex < 0)
      {
        builder.append(rest);
        return builder.toString();
      }
      builder.append(rest.substring(0, joinIndex));
      String afterJoin = rest.substring(joinIndex + 2);
      // The first token after "*=", skipping spaces, '+' and '=', is the column to mark. So " a.id
      // *= b.id" becomes " a.id =b.id(+)".
      StringTokenizer tokenizer = new StringTokenizer(afterJoin, " +=");
      if (!tokenizer.hasMoreTokens()) {
        return builder.toString();
      }
      String column = tokenizer.nextToken();
      builder.append('=');
      builder.append(column);
      builder.append("(+)");
      if (tokenizer.hasMoreTokens()) {
        // With empty delimiters, this returns the rest of the string after the column, leading
        // space included, so the next "*=" can be found.
        rest = tokenizer.nextToken("");
      } else {
        rest = "";
      }
    }
  }
  
  /**
   * Builds JDBC call syntax with one '?' per parameter. Three params give "{call p(?, ?, ?)}";
   * null or none give "{call p}".
   */
  public static String createStatementName(String procName, PrmStoredProcParam[] params)
  {
    String callSql = "";
    if ((params == null) || (params.length == 0))
    {
      callSql = "{call " + procName + "}";
    }
    else
    {
      callSql = "{call " + procName + "(";
      for (int i = 0; i < params.length; i++) {
        if (i < params.length - 1) {
          callSql = callSql + "?, ";
        } else {
          callSql = callSql + "?)}";
        }
      }
    }
    return callSql;
  }
  
  /**
   * Leases a connection if needed and prepares the call through prepareCall, so vendor fixups
   * apply. Inputs are bound with setObject and outputs registered by type. After execution, output
   * values are copied back into their params. Each value is traced, timing is logged at debug
   * level, and any failure is wrapped with the call text.
   */
  public void executeStatement(String procName, PrmStoredProcParam[] params)
    throws PhoenixException
  {
    String callSql = "";
    try
    {
      CallableStatement statement = null;
      // The statement is closed and the connection released only if this call leased it, and both
      // happen even when execution throws.
      boolean leased = leaseConnection(false);
      try
      {
        callSql = createStatementName(procName, params);
        statement = prepareCall(callSql);
        for (int i = 0; (params != null) && (i < params.length); i++)
        {
          PrmStoredProcParam param = params[i];
          int paramType = param.getBindParamType();
          // Parameter positions follow array order from 1. A param that is not input is registered
          // as an output, so the same index is read back after execute.
          if (param.isInput()) {
            statement.setObject(i + 1, param.getBindParamValue(), paramType);
          } else {
            statement.registerOutParameter(i + 1, paramType);
          }
        }
        Date startDate = new Date();
        statement.execute();
        long elapsed = new Date().getTime() - startDate.getTime();
        StringBuilder timing = new StringBuilder();
        timing.append("E=").append(Long.toString(elapsed));
        // Output values must be read after execute and before the statement is closed in finally.
        for (int i = 0; (params != null) && (i < params.length); i++)
        {
          PrmStoredProcParam param = params[i];
          if (param.isOutput()) {
            param.setReturnValue(statement.getObject(i + 1));
          }
          if (param.isOutput())
          {
            Object returnValue = param.getReturnValue();
            TRACESQL("output v" + (i + 1) + ". " + (returnValue == null ? "null" : returnValue.toString()));
          }
          else
          {
            Object bindValue = param.getBindParamValue();
            TRACESQL("input v" + (i + 1) + ". " + (bindValue == null ? "null" : bindValue.toString()));
          }
        }
        TRACESQL(timing.toString() + "\t", callSql);
        
        LogFactory.getLogger(DBEngineImpl.class).debug("Stored procedure timing for: " + callSql + " " + timing.toString());
      }
      finally
      {
        DBCloserUtils.close(statement);
        if (leased) {
          releaseConnection();
        }
      }
      return;
    }
    catch (Exception e)
    {
      throw new PhoenixException("DBEngine.executeStatement for " + callSql + "failed:" + e.getMessage(), e);
    }
  }
}
