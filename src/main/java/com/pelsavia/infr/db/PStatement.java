/*
 * Wraps a driver JDBC Statement so that most calls first check that the wrapper, its delegate and
 * its PConnection are still open, then forward to the delegate. Each execute path first passes the
 * SQL text to the StatementEventListener. It then times the delegate call in milliseconds and, on
 * success, adds one count and one time sample to the SQLPerfMonitor counters looked up for the
 * statement's database and pool ids. A StatementRequestDenied raised inside that path is rethrown
 * as an SQLException carrying it as the cause. close clears both references, which makes isClosed
 * true and every guarded call fail, and the finalizers close or report statements left open.
 */
package com.pelsavia.infr.db;

import com.pelsavia.common.exceptions.StatementRequestDenied;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.perf.NormalCounter;
import com.pelsavia.infr.perf.SampleCounter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

/**
 * Result sets handed out by this class are wrapped in PResultSet bound to this statement, so
 * callers never see the driver's own result set objects from the query and key methods.
 */
public class PStatement implements Statement {

    /**
     * Taken once from the monitor for this statement's database and pool ids, and incremented once
     * per successful execution; a whole batch counts as one.
     */
    private final NormalCounter counter;
    /**
     * Receives one elapsed-milliseconds sample per successful execution, cast to int from the
     * difference of two currentTimeMillis readings.
     */
    private final SampleCounter sqlTimeCounter;

    /**
     * The statement that this wrapper delegates all requests to. It's cleared
     * on close.
     */
    protected java.sql.Statement delegate;

    /**
     * The connection that this statement is associated with. It's cleared on
     * close.
     */
    protected PConnection connection;

    /**
     * Supplies the database id and pool id for the monitor lookup, and the database name and pool
     * id used in error and log messages.
     */
    protected StatementPropertyProvider propertyProvider;
    /**
     * Told about each SQL string before it runs, and about each addBatch; it runs inside the try
     * blocks, so a StatementRequestDenied it throws stops the delegate call.
     */
    protected StatementEventListener eventListener;
    /**
     * Only stored and read back here; the hint is never passed on to the delegate.
     */
    protected boolean poolable = false;

    public PStatement(PConnection connection,
                      Statement delegate,
                      StatementPropertyProvider propertyProvider,
                      StatementEventListener eventListener) {

        this.connection = connection;
        this.delegate = delegate;
        this.propertyProvider = propertyProvider;
        this.eventListener = eventListener;

        // The lookup runs once per statement in the constructor, so propertyProvider must be
        // non-null or construction fails with a NullPointerException.
        SQLPerfMonitor perflogListener =
                SQLPerfMonitor.getMonitor(propertyProvider.getDatabaseId(),
                                          propertyProvider.getPoolId());

        this.counter = perflogListener.getSqlQueriesCounter();
        this.sqlTimeCounter = perflogListener.getAverageSqlTime();
    }

    /**
     * Closes a statement the caller forgot, but only while its connection is set and still open; a
     * close failure is logged with the database name and pool id instead of escaping the
     * finalizer.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            // When the connection is already null or closed, close is not called at all, so the
            // delegate reference is left as it is.
            if (connection != null && !connection.isClosed()) {
                close();
            }
        } catch (Exception ex) {
            LogMgrRegistry.getLogger2(PStatement.class).error(
                "An attempt to recycle a database statement has failed." +
                System.getProperty("line.separator") +
                "Database Name " + propertyProvider.getDatabaseName() +
                " Pool Id " + propertyProvider.getPoolId(),
                ex);
        }

        // Runs after the try/catch, so the superclass finalizer is reached whether or not close
        // succeeded.
        super.finalize();
    }

    /**
     * Always returns false.
     *
     * @param iface a Class defining an interface.
     * @return false
     * @throws SQLException if this statement is closed.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        // Because of this check, a closed statement throws ConnectionRecycledException rather than
        // returning false; unwrap below has no such check.
        ensureOpen();
        return false;
    }

    /**
     * Always returns <code>null</code>.
     *
     * @param iface A Class defining an interface that the result must
     *     implement.
     * @return null
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        return null;
    }

    /**
     * Requests that a <code>Statement</code> be pooled or not pooled.  The
     * value specified is a hint to the statement pool implementation
     * indicating whether the application wants the statement to be pooled.
     * <p>
     * By default, this statement is not poolable when created.
     *
     * @param poolable requests that the statement be pooled if true and
     *     that the statement not be pooled if false
     */
    public void setPoolable(boolean poolable) {
        // Not guarded by ensureOpen, so the flag can be set even after close, though isPoolable
        // will then throw.
        this.poolable = poolable;
    }

    /**
     * Returns the poolable value of this <code>Statement</code> object.
     *
     * @throws SQLException if this method is called on a closed
     *     <code>Statement</code>
     */
    public boolean isPoolable() throws SQLException {
        ensureOpen();
        return poolable;
    }

    /**
     * Throws ConnectionRecycledException if the statement has been closed, its
     * connection is null or its connection is closed.
     */
    void ensureOpen() throws SQLException, ConnectionRecycledException {
        // isClosed also consults the connection, so a statement whose connection was closed
        // elsewhere fails here even though close was never called on it.
        if (isClosed()) {
            throw new ConnectionRecycledException(
                propertyProvider.getDatabaseName(),
                propertyProvider.getPoolId());
        }
    }

    // -------------------------------------------------------------------------
    // Methods that delegate to the wrapped statement
    // -------------------------------------------------------------------------

    public void close() throws SQLException {
        // The null check lets close be called repeatedly. If delegate.close throws, the exception
        // leaves before either field is cleared, so the statement still counts as open.
        if (delegate != null) {
            delegate.close();
            delegate = null;
        }
        // Cleared even when the delegate was already null, which is what makes getConnection fail
        // after close.
        connection = null;
    }

    public boolean isClosed() throws SQLException {
        // Short-circuit order matters: connection.isClosed is only reached when both fields are
        // set, so no NullPointerException arises after close.
        return delegate == null || connection == null || connection.isClosed();
    }

    public int getMaxRows() throws SQLException {
        ensureOpen();
        return delegate.getMaxRows();
    }

    public Connection getConnection() throws SQLException {
        // Only the connection field is checked, so this still returns the PConnection after that
        // connection itself has been closed, as long as this statement was not closed.
        if (connection == null) {
            throw new ConnectionRecycledException();
        }
        return connection;
    }

    public int getResultSetType() throws SQLException {
        ensureOpen();
        return delegate.getResultSetType();
    }

    public int executeUpdate(String sql) throws SQLException {
        ensureOpen();
        try {
            // The listener runs before the clock starts, so its time is not in the sample; if it
            // throws, the delegate never runs and no counter changes.
            eventListener.statementExecuted(this, sql);
            long startTime = System.currentTimeMillis();
            int result = delegate.executeUpdate(sql);
            counter.incrementCounter();
            // For example a start of 1000 and an end of 1042 records a sample of 42. A driver
            // SQLException skips both counter updates.
            sqlTimeCounter.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        } catch (StatementRequestDenied ex) {
            SQLException sqle = new SQLException(ex.getMessage());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    public void setFetchDirection(int direction) throws SQLException {
        ensureOpen();
        delegate.setFetchDirection(direction);
    }

    public ResultSet executeQuery(String sql) throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, sql);
            long startTime = System.currentTimeMillis();
            // The timed span covers the driver call and the PResultSet wrapping only, not reading
            // rows from the result.
            final ResultSet result = new PResultSet(this, delegate.executeQuery(sql));
            counter.incrementCounter();
            sqlTimeCounter.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        } catch (StatementRequestDenied ex) {
            SQLException sqle = new SQLException(ex.getMessage());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    public void setCursorName(String name) throws SQLException {
        ensureOpen();
        delegate.setCursorName(name);
    }

    public int getFetchSize() throws SQLException {
        ensureOpen();
        return delegate.getFetchSize();
    }

    public void setFetchSize(int rows) throws SQLException {
        ensureOpen();
        delegate.setFetchSize(rows);
    }

    public void setMaxRows(int max) throws SQLException {
        ensureOpen();
        delegate.setMaxRows(max);
    }

    public void setMaxFieldSize(int max) throws SQLException {
        ensureOpen();
        delegate.setMaxFieldSize(max);
    }

    public int[] executeBatch() throws SQLException {
        ensureOpen();
        try {
            // No single SQL string exists for a batch, so null is passed; the individual strings
            // were already reported one by one in addBatch.
            eventListener.statementExecuted(this, null);
            long startTime = System.currentTimeMillis();
            int[] result = delegate.executeBatch();
            counter.incrementCounter();
            // One sample covers the whole batch, however many statements were added to it.
            sqlTimeCounter.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        } catch (StatementRequestDenied ex) {
            SQLException sqle = new SQLException(ex.getMessage());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    public void clearBatch() throws SQLException {
        ensureOpen();
        delegate.clearBatch();
    }

    public boolean execute(String sql) throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, sql);
            long startTime = System.currentTimeMillis();
            boolean result = delegate.execute(sql);
            counter.incrementCounter();
            sqlTimeCounter.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        } catch (StatementRequestDenied ex) {
            SQLException sqle = new SQLException(ex.getMessage());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    public int getQueryTimeout() throws SQLException {
        ensureOpen();
        return delegate.getQueryTimeout();
    }

    public int getResultSetConcurrency() throws SQLException {
        ensureOpen();
        return delegate.getResultSetConcurrency();
    }

    public void cancel() throws SQLException {
        ensureOpen();
        delegate.cancel();
    }

    public int getUpdateCount() throws SQLException {
        ensureOpen();
        return delegate.getUpdateCount();
    }

    public void addBatch(String sql) throws SQLException {
        ensureOpen();
        try {
            // Each batched string goes to the listener as it is added, so a denial rejects it
            // before it reaches the delegate's batch; no counters change here.
            eventListener.statementExecuted(this, sql);
            delegate.addBatch(sql);
        } catch (StatementRequestDenied ex) {
            // Unlike executeQuery and executeUpdate(String), the message names the database and
            // pool, and the denial's text is only reachable through the cause.
            SQLException sqle = new SQLException("Database " + propertyProvider.getDatabaseName() + "  pool " + propertyProvider.getPoolId());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    public int getMaxFieldSize() throws SQLException {
        ensureOpen();
        return delegate.getMaxFieldSize();
    }

    public void setEscapeProcessing(boolean enable) throws SQLException {
        ensureOpen();
        delegate.setEscapeProcessing(enable);
    }

    public boolean getMoreResults() throws SQLException {
        ensureOpen();
        return delegate.getMoreResults();
    }

    public ResultSet getResultSet() throws SQLException {
        ensureOpen();
        ResultSet rs = delegate.getResultSet();
        // A null from the driver, meaning no current result set, is passed through as null;
        // otherwise each call builds a fresh PResultSet wrapper.
        return rs == null ? null : new PResultSet(this, rs);
    }

    public SQLWarning getWarnings() throws SQLException {
        ensureOpen();
        return delegate.getWarnings();
    }

    public void clearWarnings() throws SQLException {
        ensureOpen();
        delegate.clearWarnings();
    }

    public void setQueryTimeout(int seconds) throws SQLException {
        ensureOpen();
        delegate.setQueryTimeout(seconds);
    }

    public int getFetchDirection() throws SQLException {
        ensureOpen();
        return delegate.getFetchDirection();
    }

    @Override
    public boolean execute(String sql, int autoGeneratedKeys) throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, sql);
            long startTime = System.currentTimeMillis();
            // In this and the following execute and executeUpdate overloads, the key or column
            // arguments go to the driver unchanged, while timing and counting match the
            // single-argument forms.
            boolean result = delegate.execute(sql, autoGeneratedKeys);
            counter.incrementCounter();
            sqlTimeCounter.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        } catch (StatementRequestDenied ex) {
            SQLException se = new SQLException("Database " + propertyProvider.getDatabaseName() + " pool " +
                    propertyProvider.getPoolId());
            se.initCause(ex);
            throw se;
        }
    }

    @Override
    public boolean execute(String sql, String[] columnNames) throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, sql);
            long startTime = System.currentTimeMillis();
            boolean result = delegate.execute(sql, columnNames);
            counter.incrementCounter();
            sqlTimeCounter.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        } catch (StatementRequestDenied ex) {
            SQLException se = new SQLException("Database " + propertyProvider.getDatabaseName() + " pool " +
                    propertyProvider.getPoolId());
            se.initCause(ex);
            throw se;
        }
    }

    @Override
    public boolean execute(String sql, int[] columnIndexes) throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, sql);
            long startTime = System.currentTimeMillis();
            boolean result = delegate.execute(sql, columnIndexes);
            counter.incrementCounter();
            sqlTimeCounter.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        } catch (StatementRequestDenied ex) {
            SQLException se = new SQLException("Database " + propertyProvider.getDatabaseName() + " pool " +
                    propertyProvider.getPoolId());
            se.initCause(ex);
            throw se;
        }
    }

    @Override
    public int executeUpdate(String sql, String[] columnNames) throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, sql);
            long startTime = System.currentTimeMillis();
            int count = delegate.executeUpdate(sql, columnNames);
            counter.incrementCounter();
            sqlTimeCounter.addSample((int) (System.currentTimeMillis() - startTime));
            return count;
        } catch (StatementRequestDenied ex) {
            SQLException se = new SQLException("Database " + propertyProvider.getDatabaseName() + " pool " +
                    propertyProvider.getPoolId());
            se.initCause(ex);
            throw se;
        }
    }

    @Override
    public int executeUpdate(String sql, int[] columnIndexes) throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, sql);
            long startTime = System.currentTimeMillis();
            int count = delegate.executeUpdate(sql, columnIndexes);
            counter.incrementCounter();
            sqlTimeCounter.addSample((int) (System.currentTimeMillis() - startTime));
            return count;
        } catch (StatementRequestDenied ex) {
            SQLException se = new SQLException("Database " + propertyProvider.getDatabaseName() + " pool " +
                    propertyProvider.getPoolId());
            se.initCause(ex);
            throw se;
        }
    }

    @Override
    public int executeUpdate(String sql, int autoGeneratedKeys) throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, sql);
            long startTime = System.currentTimeMillis();
            int count = delegate.executeUpdate(sql, autoGeneratedKeys);
            counter.incrementCounter();
            sqlTimeCounter.addSample((int) (System.currentTimeMillis() - startTime));
            return count;
        } catch (StatementRequestDenied ex) {
            SQLException se = new SQLException("Database " + propertyProvider.getDatabaseName() + " pool " +
                    propertyProvider.getPoolId());
            se.initCause(ex);
            throw se;
        }
    }

    @Override
    public ResultSet getGeneratedKeys() throws SQLException {
        ensureOpen();
        // Unlike getResultSet, the driver's result is wrapped without a null test.
        return new PResultSet(this, delegate.getGeneratedKeys());
    }

    @Override
    public boolean getMoreResults(int current) throws SQLException {
        ensureOpen();
        return delegate.getMoreResults(current);
    }

    @Override
    public int getResultSetHoldability() throws SQLException {
        ensureOpen();
        return delegate.getResultSetHoldability();
    }

    /**
     * <p>Records the stack trace of the allocating constructor and logs it
     * from the finalizer if the statement was not properly closed.
     */
    public static final class Trace extends PStatement {

        /**
         * Text of the call stack at construction, starting at this constructor, kept for toString
         * and for the unclosed-statement log entry.
         */
        private String stackTrace;

        public Trace(PConnection connection,
                     Statement delegate,
                     StatementPropertyProvider propertyProvider,
                     StatementEventListener eventListener) {

            super(connection, delegate, propertyProvider, eventListener);

            StringWriter sw = null;
            PrintWriter pw = null;
            try {
                // Encapsulate the stack trace as an exception
                Exception exception = new Exception();
                // The unthrown exception only serves to capture the frames leading into this
                // constructor.
                exception.fillInStackTrace();

                // Convert the stack trace to a string.
                sw = new StringWriter();
                pw = new PrintWriter(sw);
                exception.printStackTrace(pw);
                pw.flush();
                stackTrace = sw.toString();
            } finally {
                // Closing the PrintWriter also closes the StringWriter it writes to, so only pw is
                // passed to the closer.
                IOCloserUtils.close(pw);
            }
        }

        /**
         * Appends the construction stack on a new line after the default object text.
         */
        public String toString() {
            return super.toString() +
                   System.getProperty("line.separator") +
                   stackTrace;
        }

        /**
         * Defines an object finalizer that generates a log entry. A GC is
         * needed before any messages will be logged
         */
        protected void finalize() throws Throwable {
            // Statements whose connection is already closed count as closed here, so they are not
            // reported. An open one is logged first, then super.finalize tries to close it.
            if (!isClosed()) {
                LogMgrRegistry.getLogger2(PStatement.Trace.class).
                    error("Failed to close a statement allocated at " +
                        System.getProperty("line.separator") + stackTrace);
            }
            super.finalize();
        }
    }

    // JDBC 4.1 methods, passed on to the driver statement.
    public void closeOnCompletion() throws SQLException {
        // These two call the delegate directly without ensureOpen, so they depend on the delegate
        // field still being set.
        delegate.closeOnCompletion();
    }

    public boolean isCloseOnCompletion() throws SQLException {
        // Reports the driver statement's own close-on-completion setting, as set through
        // closeOnCompletion above.
        return delegate.isCloseOnCompletion();
    }
}
