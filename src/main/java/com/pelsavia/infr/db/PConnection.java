/*
 * PConnection wraps a PoolableConnection and hands out wrapped statements: PStatement,
 * PPreparedStatement, PCallableStatement, or their Trace subclasses when SQL tracing is on. Each
 * wrapper gets the provider's fetch size and a query timeout in seconds taken from the maximum
 * lease duration. Each wrapper is also kept in a list, so close() can close them all before it
 * rolls back open work, restores auto-commit and releases the driver connection. After close the
 * field is null, and the methods guarded by ensureOpen throw ConnectionRecycledException.
 * statementExecuted, the StatementEventListener callback, refuses execution once the connection is
 * closed or its lease check fails, and the Trace subclass records where the connection was
 * allocated for leak reports.
 */
package com.pelsavia.infr.db;

import com.pelsavia.common.exceptions.StatementRequestDenied;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class PConnection implements CharSetConnection, StatementEventListener, StatementPropertyProvider, TableOwnerResolver,
        UserAuditor, Connection {

    /**
     * Every wrapper built here is added by retainStatement. Access is guarded by synchronizing on
     * the list itself. close() closes and clears it, and retainStatement periodically drops
     * entries that are already closed.
     */
    private final List<PStatement> statements = new LinkedList<PStatement>();
    private final ConnectionPropertyProvider propertyProvider;
    /**
     * Package-private and non-final because close() sets it to null, which is how the rest of the
     * class tells a recycled connection; Trace.finalize also reads it.
     */
    PoolableConnection connection;
    private final int lotNumber;
    /**
     * Set only after the audit call has run without an exception, so a failed call is retried on
     * the next auditUser; nothing resets it.
     */
    private boolean userAudited = false;
    private final int identifier;
    /**
     * List size at the last pruning pass, starting at 128; retainStatement prunes again only once
     * the list has grown past 1.2 times this value.
     */
    private int retainedThreshold = 128;

    public PConnection(ConnectionPropertyProvider propertyProvider, PoolableConnection connection, int identifier, int lotNumber) {
        this.propertyProvider = propertyProvider;
        this.identifier = identifier;
        this.lotNumber = lotNumber;
        this.connection = connection;
    }

    @Override
    public void statementExecuted(PStatement statement, String sql) throws StatementRequestDenied {
        try {
            if (connection == null || connection.isClosed()) {
                throw new StatementRequestDenied("Connection has been close or recycled. " + "Database " + propertyProvider.getDatabaseName()
                        + " pool " + propertyProvider.getPoolId());
            }
            connection.checkLease();
        } catch (SQLException ex) {
            throw new StatementRequestDenied("Database " + propertyProvider.getDatabaseName() + " pool " + propertyProvider.getPoolId(), ex);
        }
    }

    @Override
    public String getDatabaseId() {
        return propertyProvider.getDatabaseId();
    }

    @Override
    public String getDatabaseName() {
        return propertyProvider.getDatabaseName();
    }

    @Override
    public String getPoolId() {
        return propertyProvider.getPoolId();
    }

    @Override
    public String getCharSetEncoding() {
        return propertyProvider.getEncoding();
    }

    @Override
    public String getTableOwner(String table) {
        return propertyProvider.getTableOwner();
    }

    @Override
    public void auditUser(int sessionID, int userID, String userName) throws SQLException {
        if (userAudited) {
            return;
        }
        ensureOpen();
        CallableStatement cs = null;
        try {
            cs = connection.prepareCall("{call audit_identity( ?, ?, ? )}");
            cs.setInt(1, sessionID);
            cs.setInt(2, userID);
            cs.setString(3, userName);
            cs.execute();
            userAudited = true;
        } finally {
            DbCloser.closeStatement(cs);
        }
    }

    public boolean userIsAudited() {
        return userAudited;
    }

    @Override
    protected void finalize() throws Throwable {
        if (connection != null && !connection.isClosed()) {
            LogMgrRegistry.getLogger2(PConnection.class).error("A Database connection was not recycled. Automatically recycled. "
                    + "Database Name " + propertyProvider.getDatabaseName() + " pool " + propertyProvider.getPoolId());
            try {
                close();
            } catch (SQLException ex) {
                LogMgrRegistry.getLogger2(PConnection.class).error("An exception occurred attempting to recycle a database connection.", ex);
            }
        }
        super.finalize();
    }

    @Override
    public void close() throws SQLException {
        if (connection == null) {
            return;
        }
        try {
            closeStatements();
            if (!connection.isClosed()) {
                if (!connection.getAutoCommit()) {
                    connection.rollback();
                    connection.setAutoCommit(true);
                }
            }
        } finally {
            DbCloser.closeConnection(connection);
            connection = null;
        }
    }

    /**
     * Guard used by most delegating methods; a null field (after close) or a driver-closed
     * connection both raise ConnectionRecycledException.
     */
    private void ensureOpen() throws SQLException {
        if (connection == null || connection.isClosed())
            throw new ConnectionRecycledException(propertyProvider.getDatabaseName(), propertyProvider.getPoolId());
    }

    /**
     * Each tracked statement is passed to DbCloser, including ones already closed, and then the
     * list is emptied under the same lock.
     */
    private void closeStatements() {
        synchronized (statements) {
            for (Iterator iterator = statements.iterator(); iterator.hasNext();) {
                PStatement stmt = (PStatement) iterator.next();
                DbCloser.closeStatement(stmt);
            }
            statements.clear();
        }
    }

    /**
     * Prunes only when the size before adding is above 128 and size / retainedThreshold is above
     * 1.2. With the start value 128, size 153 gives 1.195 (no pass), while 154 gives 1.203: closed
     * entries are removed and the threshold becomes 154. The next pass waits until the size
     * reaches 185, since 154 * 1.2 = 184.8, however many were removed.
     */
    private void retainStatement(PStatement statement) throws SQLException {
        synchronized (statements) {
            int size = statements.size();
            if (size > 128) {
                float factor = (float) size / (float) retainedThreshold;
                if (factor > 1.2f) {
                    retainedThreshold = size;
                    for (Iterator iterator = statements.iterator(); iterator.hasNext();) {
                        PStatement stmt = (PStatement) iterator.next();
                        if (stmt.isClosed()) {
                            iterator.remove();
                        }
                    }
                    int size1 = statements.size();
                    LogMgrRegistry.getLogger2(PConnection.class).debug("Retained statements in connection reduced by " + (size - size1)
                            + " next attempt when statement size " + (retainedThreshold * 1.2f));
                }
            }
            // The new statement is added after any pruning, so it is never checked in the pass
            // that precedes it.
            statements.add(statement);
        }
    }

    @Override
    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        // createStruct, createArrayOf and both getClientInfo methods return null after the open
        // check and never reach the driver.
        ensureOpen();
        return null;
    }

    @Override
    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        ensureOpen();
        return null;
    }

    @Override
    public Properties getClientInfo() throws SQLException {
        ensureOpen();
        return null;
    }

    @Override
    public String getClientInfo(String name) throws SQLException {
        ensureOpen();
        return null;
    }

    @Override
    public void setClientInfo(Properties properties) {

    }

    @Override
    public void setClientInfo(String name, String value) {

    }

    @Override
    public void setCatalog(String catalog) throws SQLException {
        ensureOpen();
        connection.setCatalog(catalog);
    }

    @Override
    public void clearWarnings() throws SQLException {
        ensureOpen();
        connection.clearWarnings();
    }

    @Override
    public void rollback() throws SQLException {
        ensureOpen();
        connection.rollback();
    }

    @Override
    public Map<String, Class<?>> getTypeMap() throws SQLException {
        ensureOpen();
        return connection.getTypeMap();
    }

    @Override
    public int getTransactionIsolation() throws SQLException {
        ensureOpen();
        return connection.getTransactionIsolation();
    }

    @Override
    public PPreparedStatement prepareStatement(String sql) throws SQLException {
        ensureOpen();
        PPreparedStatement pPrepStatement;
        PreparedStatement prepStatement = connection.prepareStatement(sql);
        prepStatement.setFetchSize(propertyProvider.getFetchSize());
        if (propertyProvider.getTraceSql()) {
            pPrepStatement = new PPreparedStatement.Trace(this, prepStatement, this, this);
        } else {
            pPrepStatement = new PPreparedStatement(this, prepStatement, this, this);
        }
        // The timeout is set on the wrapper, after the fetch size is set on the driver statement;
        // the wrapper is retained only once both calls return.
        pPrepStatement.setQueryTimeout(propertyProvider.getMaxLeaseDuration() / 1000); // convert from ms (maxLeaseDuration) to seconds
                                                                                       // (queryTimeout)
        retainStatement(pPrepStatement);
        return pPrepStatement;
    }

    @Override
    public void setTransactionIsolation(int level) throws SQLException {
        ensureOpen();
        connection.setTransactionIsolation(level);
    }

    @Override
    public boolean isClosed() throws SQLException {
        // Unlike most methods, this never throws for a recycled connection; a null field simply
        // reports closed.
        return connection == null || connection.isClosed();
    }

    @Override
    public boolean isValid(int timeout) throws SQLException {
        if (connection == null) {
            throw new ConnectionRecycledException(propertyProvider.getDatabaseName(), propertyProvider.getPoolId());
        } else {
            return true;
        }
    }

    @Override
    public PStatement createStatement() throws SQLException {
        // Forward-only and read-only are the JDBC defaults, so the overload below takes its plain
        // driver call for them.
        return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
    }

    @Override
    public PStatement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        // Any failure while creating or configuring the statement is logged with the database and
        // pool, then rethrown as an SQLException with the original cause. Only a fully built
        // wrapper reaches retainStatement.
        ensureOpen();
        Statement stmt = null;
        PStatement pstmt = null;
        try {
            if (resultSetType == ResultSet.TYPE_FORWARD_ONLY && resultSetConcurrency == ResultSet.CONCUR_READ_ONLY) {
                stmt = connection.createStatement();
            } else {
                stmt = connection.createStatement(resultSetType, resultSetConcurrency);
            }
            stmt.setFetchSize(propertyProvider.getFetchSize());
            if (propertyProvider.getTraceSql()) {
                pstmt = new PStatement.Trace(this, stmt, this, this);
            } else {
                pstmt = new PStatement(this, stmt, this, this);
            }
            pstmt.setQueryTimeout(propertyProvider.getMaxLeaseDuration() / 1000); // convert from ms (maxLeaseDuration) to seconds
                                                                                  // (queryTimeout)
        } catch (Exception ex) {
            stmt = null;
            pstmt = null;
            LogMgrRegistry.getLogger2(PConnection.class).error("An attempt to create a new database statement failed. " + "Database Name "
                    + propertyProvider.getDatabaseName() + " pool id " + propertyProvider.getPoolId(), ex);
            SQLException wrapped = new SQLException("An attempt to create a new database statement failed.");
            wrapped.initCause(ex);
            throw wrapped;
        }
        retainStatement(pstmt);
        return pstmt;
    }

    @Override
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        ensureOpen();
        connection.setAutoCommit(autoCommit);
    }

    @Override
    public PCallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        ensureOpen();
        PCallableStatement pCallStatement;
        CallableStatement callStmt = connection.prepareCall(sql, resultSetType, resultSetConcurrency);
        callStmt.setFetchSize(propertyProvider.getFetchSize());
        if (propertyProvider.getTraceSql()) {
            pCallStatement = new PCallableStatement.Trace(this, callStmt, this, this);
        } else {
            pCallStatement = new PCallableStatement(this, callStmt, this, this);
        }
        pCallStatement.setQueryTimeout(propertyProvider.getMaxLeaseDuration() / 1000); // convert from ms (maxLeaseDuration) to seconds
                                                                                       // (queryTimeout)
        retainStatement(pCallStatement);
        return pCallStatement;
    }

    @Override
    public void commit() throws SQLException {
        ensureOpen();
        connection.commit();
    }

    @Override
    public String getCatalog() throws SQLException {
        ensureOpen();
        return connection.getCatalog();
    }

    @Override
    public PPreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        ensureOpen();
        PreparedStatement statement;
        // Default type and concurrency use the one-argument driver call, matching what
        // prepareStatement(String) produces.
        if (resultSetType == ResultSet.TYPE_FORWARD_ONLY && resultSetConcurrency == ResultSet.CONCUR_READ_ONLY) {
            statement = connection.prepareStatement(sql);
        } else {
            statement = connection.prepareStatement(sql, resultSetType, resultSetConcurrency);
        }
        statement.setFetchSize(propertyProvider.getFetchSize());
        PPreparedStatement prepStatement;
        if (propertyProvider.getTraceSql()) {
            prepStatement = new PPreparedStatement.Trace(this, statement, this, this);
        } else {
            prepStatement = new PPreparedStatement(this, statement, this, this);
        }
        // convert from ms (maxLeaseDuration) to seconds (queryTimeout)
        prepStatement.setQueryTimeout(propertyProvider.getMaxLeaseDuration() / 1000);
        retainStatement(prepStatement);
        return prepStatement;
    }

    @Override
    public boolean isReadOnly() throws SQLException {
        ensureOpen();
        return connection.isReadOnly();
    }

    @Override
    public DatabaseMetaData getMetaData() throws SQLException {
        ensureOpen();
        // The driver metadata is wrapped together with the configured database name rather than
        // returned directly.
        return new DatabaseMetaDataWrapper(connection.getMetaData(), propertyProvider.getDatabaseName());
    }

    @Override
    public void setReadOnly(boolean readOnly) throws SQLException {
        ensureOpen();
        connection.setReadOnly(readOnly);
    }

    @Override
    public boolean getAutoCommit() throws SQLException {
        ensureOpen();
        return connection.getAutoCommit();
    }

    @Override
    public String nativeSQL(String sql) throws SQLException {
        ensureOpen();
        return connection.nativeSQL(sql);
    }

    @Override
    public PCallableStatement prepareCall(String sql) throws SQLException {
        ensureOpen();
        PCallableStatement pCallStatement;
        CallableStatement callStmt = connection.prepareCall(sql);
        callStmt.setFetchSize(propertyProvider.getFetchSize());
        if (propertyProvider.getTraceSql()) {
            pCallStatement = new PCallableStatement.Trace(this, callStmt, this, this);
        } else {
            pCallStatement = new PCallableStatement(this, callStmt, this, this);
        }
        // convert from ms (maxLeaseDuration) to seconds (queryTimeout)
        pCallStatement.setQueryTimeout(propertyProvider.getMaxLeaseDuration() / 1000);
        retainStatement(pCallStatement);
        return pCallStatement;
    }

    @Override
    public void setTypeMap(Map<String, Class<?>> map) throws SQLException {
        ensureOpen();
        connection.setTypeMap(map);
    }

    @Override
    public SQLWarning getWarnings() throws SQLException {
        ensureOpen();
        return connection.getWarnings();
    }

    @Override
    public void setHoldability(int holdability) throws SQLException {
        ensureOpen();
        connection.setHoldability(holdability);
    }

    @Override
    public int getHoldability() throws SQLException {
        ensureOpen();
        return connection.getHoldability();
    }

    @Override
    public Savepoint setSavepoint() throws SQLException {
        ensureOpen();
        return connection.setSavepoint();
    }

    @Override
    public Savepoint setSavepoint(String name) throws SQLException {
        ensureOpen();
        return connection.setSavepoint(name);
    }

    @Override
    public void rollback(Savepoint savepoint) throws SQLException {
        ensureOpen();
        connection.rollback(savepoint);
    }

    @Override
    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        ensureOpen();
        connection.releaseSavepoint(savepoint);
    }

    @Override
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return createStatement(resultSetType, resultSetConcurrency);
    }

    @Override
    public PPreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public PCallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    @Override
    public PPreparedStatement prepareStatement(String realSQL, int autoGeneratedKeys) throws SQLException {
        return prepareStatement(realSQL);
    }

    @Override
    public PPreparedStatement prepareStatement(String realSQL, int columnIndexes[]) throws SQLException {
        throw new SQLException("Method prepareStatement(String, int[]) is unsupported.");
    }

    @Override
    public PPreparedStatement prepareStatement(String realSQL, String columnNames[]) throws SQLException {
        throw new SQLException("Method prepareStatement(String, String[]) is unsupported.");
    }

    /**
     * Returns the pooled connection itself, or null after close; statements created on it directly
     * are not tracked or closed by close().
     */
    public Connection getConnection() {
        return this.connection;
    }

    public boolean hasConnection() {
        // Checks the physical connection through isPhysicalOpen instead of isClosed; there is no
        // null check, so callers need a connection that has not been closed here.
        return this.connection.isPhysicalOpen();
    }

    /**
     * Records the stack at construction so a connection that is never closed can be traced to the
     * code that allocated it.
     */
    public static final class Trace extends PConnection {

        private String stackTrace = null;

        public Trace(ConnectionPropertyProvider propertyProvider, PoolableConnection connection, int identifier, int lotNumber) {
            super(propertyProvider, connection, identifier, lotNumber);
            StringWriter sw = null;
            PrintWriter pw = null;
            try {
                // The exception is never thrown; it exists only so its stack trace can be printed
                // into the string.
                Exception e = new Exception();
                e.fillInStackTrace();
                sw = new StringWriter();
                pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                pw.flush();
                stackTrace = sw.toString();
            } finally {
                // Closing the PrintWriter also closes the StringWriter it wraps, so only one close
                // is needed.
                IOCloserUtils.close(pw);
            }
        }

        @Override
        public String toString() {
            // Appends the allocation stack after the default description, separated by the
            // platform line separator.
            return super.toString() + System.getProperty("line.separator") + stackTrace;
        }

        @Override
        protected void finalize() throws Throwable {
            // Logs the allocation site first; super.finalize then logs its own error and closes
            // the connection.
            if (connection != null && !connection.isClosed()) {
                LogMgrRegistry.getLogger2(Trace.class).error(
                        "Failed to close a connection allocated at  " + System.getProperty("line.separator") + stackTrace);
            }
            super.finalize();
        }
    }

    @Override
    public Blob createBlob() throws SQLException {
        ensureOpen();
        return connection.createBlob();
    }

    @Override
    public Clob createClob() throws SQLException {
        ensureOpen();
        return connection.createClob();
    }

    @Override
    public NClob createNClob() throws SQLException {
        ensureOpen();
        return connection.createNClob();
    }

    @Override
    public SQLXML createSQLXML() throws SQLException {
        ensureOpen();
        return connection.createSQLXML();
    }

    @Override
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        ensureOpen();
        return connection.isWrapperFor(iface);
    }

    @Override
    public <T> T unwrap(Class<T> iface) throws SQLException {
        ensureOpen();
        return connection.unwrap(iface);
    }

    // JDBC 4.1 methods, passed on to the driver connection.
    public void setSchema(String schema) throws SQLException {
        // Unlike the methods above, these five skip ensureOpen and call the field directly.
        connection.setSchema(schema);
    }

    public String getSchema() throws SQLException {
        return connection.getSchema();
    }

    public void abort(java.util.concurrent.Executor executor) throws SQLException {
        // Delegates only: tracked statements stay in the list and the field stays set, so close()
        // still runs its full sequence afterwards.
        connection.abort(executor);
    }

    public void setNetworkTimeout(java.util.concurrent.Executor executor, int milliseconds) throws SQLException {
        connection.setNetworkTimeout(executor, milliseconds);
    }

    public int getNetworkTimeout() throws SQLException {
        return connection.getNetworkTimeout();
    }
}
