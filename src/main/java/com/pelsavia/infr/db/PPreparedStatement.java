/*
 * Wraps a JDBC PreparedStatement so that each call runs the inherited open check and is then
 * forwarded to the wrapped statement. Execute calls also notify the statement event listener and
 * update two metrics from the SQLPerfMonitor that the constructor looks up by the provider's
 * database and pool ids: a counter of executions and a sampler of elapsed milliseconds. Both
 * metrics are updated only when the wrapped call returns normally. A StatementRequestDenied raised
 * inside an execute call is rethrown as an SQLException that keeps it as cause. The nested Trace
 * subclass records the allocating stack and, when a statement that is still open is finalized,
 * logs that stack as an error.
 */
package com.pelsavia.infr.db;

import com.pelsavia.common.exceptions.StatementRequestDenied;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.log.LogMgrRegistry;
import com.pelsavia.infr.perf.NormalCounter;
import com.pelsavia.infr.perf.SampleCounter;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

/**
 * <p>
 * Wrapping {@link java.sql.PreparedStatement} implementation that records
 * performance metrics for executed statements.
 * </p>
 */
public class PPreparedStatement extends PStatement implements PreparedStatement {
    /** Metric that tracks how many SQL statements have been run */
    private final NormalCounter executionCounter;

    /** Metric that tracks the elapse time of each SQL statement */
    private final SampleCounter elapsedTimer;

    /**
     * Constructs a new <code>PPreparedStatement</code> wrapping the specified
     * <code>PreparedStatement</code>.
     */
    public PPreparedStatement(PConnection connection, PreparedStatement psmt, StatementPropertyProvider propertyProvider, StatementEventListener eventListener) {
        // Every method below casts the inherited delegate to PreparedStatement, so this class
        // depends on the delegate being a PreparedStatement such as psmt.
        super(connection, psmt, propertyProvider, eventListener);

        // Register performance metrics
        SQLPerfMonitor perfMon = SQLPerfMonitor.getMonitor(propertyProvider.getDatabaseId(), propertyProvider.getPoolId());
        // Both metric objects are fetched once, here, and kept for the life of this statement, so
        // each execution updates whatever counter and sampler the monitor returned for this
        // database and pool id pair at construction.
        executionCounter = perfMon.getSqlQueriesCounter();
        elapsedTimer = perfMon.getAverageSqlTime();
    }

    /**
     * @see java.sql.PreparedStatement#execute()
     */
    @Override
    public boolean execute() throws SQLException {
        // The open check runs before the try block, so a failure there propagates unchanged and is
        // never rewrapped by the catch below.
        ensureOpen();
        try {
            // The clock starts before the listener call here, so the recorded sample covers both
            // the listener callback and the wrapped execute.
            final long startTime = System.currentTimeMillis();
            // The no-argument execute methods pass null as the SQL text, whereas the variants that
            // take a sql argument pass that string to the listener.
            eventListener.statementExecuted(this, null);
            final boolean result = ((PreparedStatement) delegate).execute();

            // Record performance metrics
            executionCounter.incrementCounter();
            // Reached only when the wrapped call returns normally, so a failed or denied execution
            // adds neither a count nor a sample. The long difference is cast to int: a start of
            // 1000 and an end of 1250 adds a sample of 250 ms, and a difference above
            // Integer.MAX_VALUE milliseconds would wrap on the cast.
            elapsedTimer.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        }
        catch (StatementRequestDenied ex) {
            // Turns the denial into the SQLException that the JDBC signature allows, keeping its
            // message and attaching it as cause so callers can still reach the original through
            // getCause().
            SQLException sqle = new SQLException(ex.getMessage());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    /**
     * Each forwarding setter follows this pattern: the open check first, then the same arguments
     * passed unchanged to the wrapped statement, so this class does no validation or conversion of
     * parameter values.
     */
    @Override
    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setTime(parameterIndex, x, cal);
    }

    @Override
    public void setObject(int parameterIndex, Object x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setObject(parameterIndex, x);
    }

    @Override
    public int executeUpdate() throws SQLException {
        ensureOpen();
        try {
            // As in execute(), the clock starts before the listener call, so the listener's time
            // is included in the sample.
            final long startTime = System.currentTimeMillis();
            eventListener.statementExecuted(this, null);
            final int result = ((PreparedStatement) delegate).executeUpdate();

            // Record performance metrics
            executionCounter.incrementCounter();
            elapsedTimer.addSample((int) (System.currentTimeMillis() - startTime));
            // The driver's update count is returned unchanged, after both metrics have been
            // updated.
            return result;
        }
        catch (StatementRequestDenied ex) {
            SQLException sqle = new SQLException(ex.getMessage());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, int length) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setCharacterStream(parameterIndex, reader, length);
    }

    /**
     * Not passed on to the wrapped statement; only checks that this statement is open.
     */
    @Override
    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
        ensureOpen();
    }

    /**
     * Not passed on to the wrapped statement; only checks that this statement is open.
     */
    @Override
    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
        ensureOpen();
    }

    /**
     * Not passed on to the wrapped statement; only checks that this statement is open.
     */
    @Override
    public void setNCharacterStream(int parameterIndex, Reader value) throws SQLException {
        ensureOpen();
    }

    @Override
    public ResultSet executeQuery() throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, null);
            // Here the clock starts after the listener call, so the sample covers only the wrapped
            // query and the PResultSet construction.
            final long startTime = System.currentTimeMillis();
            // The driver's result set is wrapped in a PResultSet that is given this statement, so
            // callers receive the wrapper and not the driver's ResultSet. If the wrapped
            // executeQuery throws, no wrapper is created and no metrics are recorded.
            final ResultSet result = new PResultSet(this, ((PreparedStatement) delegate).executeQuery());

            // Record performance metrics
            executionCounter.incrementCounter();
            elapsedTimer.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        }
        catch (StatementRequestDenied ex) {
            SQLException sqle = new SQLException(ex.getMessage());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    /**
     * The Calendar reaches the wrapped driver unchanged; this class applies no time-zone
     * conversion of its own.
     */
    @Override
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setTimestamp(parameterIndex, x, cal);
    }

    @Override
    public void setClob(int i, Clob x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setClob(i, x);
    }

    /**
     * Not passed on to the wrapped statement; only checks that this statement is open.
     */
    @Override
    public void setClob(int i, Reader x) throws SQLException {
        ensureOpen();
    }

    /**
     * Not passed on to the wrapped statement; only checks that this statement is open.
     */
    @Override
    public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        ensureOpen();
    }

    public void setNClob(String parameterName, Reader reader) throws SQLException {
        ensureOpen();
    }

    @Override
    public void setArray(int parameterIndex, Array x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setArray(parameterIndex, x);
    }

    @Override
    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setBigDecimal(parameterIndex, x);
    }

    @Override
    public void setLong(int parameterIndex, long x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setLong(parameterIndex, x);
    }

    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, int length) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setAsciiStream(parameterIndex, x, length);
    }

    /**
     * Not passed on to the wrapped statement; only checks that this statement is open.
     */
    @Override
    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
        ensureOpen();
    }

    /**
     * Not passed on to the wrapped statement; only checks that this statement is open.
     */
    @Override
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
        ensureOpen();
    }

    @Override
    @Deprecated
    public void setUnicodeStream(int parameterIndex, InputStream x, int length) throws SQLException {
        // Rejects every call, even on an open statement, without running the open check or
        // touching the wrapped statement.
        throw new SQLException("setUnicodeStream is deprecated"); //$NON-NLS-1$
    }

    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setObject(parameterIndex, x, targetSqlType);
    }

    @Override
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setObject(parameterIndex, x, targetSqlType, scale);
    }

    @Override
    public void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setNull(paramIndex, sqlType, typeName);
    }

    @Override
    public void setDate(int parameterIndex, java.sql.Date x, Calendar cal) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setDate(parameterIndex, x, cal);
    }

    @Override
    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setTimestamp(parameterIndex, x);
    }

    @Override
    public void setString(int parameterIndex, String x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setString(parameterIndex, x);
    }

    @Override
    public void setTime(int parameterIndex, Time x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setTime(parameterIndex, x);
    }

    @Override
    public void setBlob(int parameterIndex, Blob x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setBlob(parameterIndex, x);
    }

    /**
     * Not passed on to the wrapped statement; only checks that this statement is open.
     */
    @Override
    public void setBlob(int parameterIndex, InputStream r) throws SQLException {
        ensureOpen();
    }

    @Override
    public ResultSetMetaData getMetaData() throws SQLException {
        ensureOpen();
        // The driver's metadata object is returned as-is and is not wrapped the way executeQuery
        // wraps result sets.
        return ((PreparedStatement) delegate).getMetaData();
    }

    @Override
    public void setBytes(int parameterIndex, byte[] x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setBytes(parameterIndex, x);
    }

    @Override
    public void setFloat(int parameterIndex, float x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setFloat(parameterIndex, x);
    }

    @Override
    public void setRef(int parameterIndex, Ref x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setRef(parameterIndex, x);
    }

    @Override
    public void setNull(int parameterIndex, int sqlType) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setNull(parameterIndex, sqlType);
    }

    @Override
    public void setShort(int parameterIndex, short x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setShort(parameterIndex, x);
    }

    @Override
    public void setDouble(int parameterIndex, double x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setDouble(parameterIndex, x);
    }

    @Override
    public void setBoolean(int parameterIndex, boolean x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setBoolean(parameterIndex, x);
    }

    @Override
    public void setByte(int parameterIndex, byte x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setByte(parameterIndex, x);
    }

    @Override
    public void setDate(int i, java.sql.Date x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setDate(i, x);
    }

    @Override
    public void addBatch() throws SQLException {
        // Queues the parameter values that the wrapped statement currently holds, so every
        // forwarded setter meant for this batch entry must be called before this.
        ensureOpen();
        ((PreparedStatement) delegate).addBatch();
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream x, int length) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setBinaryStream(parameterIndex, x, length);
    }

    /**
     * @see java.sql.PreparedStatement#setBinaryStream(int,
     *          java.io.InputStream)
     */
    @Override
    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
        ensureOpen();
        // The open check runs first, so on a statement that fails it the caller sees that check's
        // outcome instead of this unsupported message.
        throw new SQLException("Method -setBinaryStream(int, InputStream) is unsupported"); //$NON-NLS-1$
    }

    @Override
    public void clearParameters() throws SQLException {
        // Clears the values held by the wrapped statement, which is where every forwarding setter
        // stored them.
        ensureOpen();
        ((PreparedStatement) delegate).clearParameters();
    }

    @Override
    public void setInt(int parameterIndex, int x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setInt(parameterIndex, x);
    }

    @Override
    public int getMaxRows() throws SQLException {
        ensureOpen();
        // Read from the wrapped statement on each call instead of being cached, so it reflects any
        // limit currently set there.
        return ((PreparedStatement) delegate).getMaxRows();
    }

    @Override
    public int executeUpdate(String sql, String columnNames[]) throws SQLException {
        ensureOpen();
        try {
            // Unlike the no-argument variants, this passes the given SQL text to the listener
            // instead of null.
            eventListener.statementExecuted(this, sql);
            final long startTime = System.currentTimeMillis();
            // The sql string and column names go to the wrapped statement unchanged, and the count
            // is returned only after both metrics are updated.
            final int count = ((PreparedStatement) delegate).executeUpdate(sql, columnNames);

            // Record performance metrics
            executionCounter.incrementCounter();
            elapsedTimer.addSample((int) (System.currentTimeMillis() - startTime));
            return count;
        }
        catch (StatementRequestDenied ex) {
            SQLException sqle = new SQLException(ex.getMessage());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    @Override
    public boolean execute(String sql, int keysType) throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, sql);
            final long startTime = System.currentTimeMillis();
            // keysType is forwarded unchanged, for example Statement.RETURN_GENERATED_KEYS or
            // Statement.NO_GENERATED_KEYS from the JDBC API.
            final boolean result = ((PreparedStatement) delegate).execute(sql, keysType);

            // Record performance metrics
            executionCounter.incrementCounter();
            elapsedTimer.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        }
        catch (StatementRequestDenied ex) {
            SQLException sqle = new SQLException(ex.getMessage());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    @Override
    public boolean execute(String sql, int columnIndexes[]) throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, sql);
            final long startTime = System.currentTimeMillis();
            // The column index array is forwarded as given, and the boolean result is returned
            // after the metrics update, as in the other execute variants.
            final boolean result = ((PreparedStatement) delegate).execute(sql, columnIndexes);

            // Record performance metrics
            executionCounter.incrementCounter();
            elapsedTimer.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        }
        catch (StatementRequestDenied ex) {
            SQLException sqle = new SQLException(ex.getMessage());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    @Override
    public boolean execute(String sql, String columnNames[]) throws SQLException {
        ensureOpen();
        try {
            eventListener.statementExecuted(this, sql);
            final long startTime = System.currentTimeMillis();
            // This is the same flow as the column-index variant, with column names forwarded
            // instead of indexes.
            final boolean result = ((PreparedStatement) delegate).execute(sql, columnNames);

            // Record performance metrics
            executionCounter.incrementCounter();
            elapsedTimer.addSample((int) (System.currentTimeMillis() - startTime));
            return result;
        }
        catch (StatementRequestDenied ex) {
            SQLException sqle = new SQLException(ex.getMessage());
            sqle.initCause(ex);
            throw sqle;
        }
    }

    @Override
    public int getResultSetHoldability() throws SQLException {
        ensureOpen();
        return ((PreparedStatement) delegate).getResultSetHoldability();
    }

    @Override
    public void setURL(int parameterIndex, URL x) throws SQLException {
        // Throws on every call without the open check, so the outcome is the same whether or not
        // the statement is open.
        throw new SQLException("Method setURL(int, URL) is unsupported"); //$NON-NLS-1$
    }

    @Override
    public ParameterMetaData getParameterMetaData() throws SQLException {
        ensureOpen();
        // As with getMetaData, the driver's own object is returned without wrapping.
        return ((PreparedStatement) delegate).getParameterMetaData();
    }

    @Override
    public void setBinaryStream(int parameterIndex, InputStream reader, long length) throws SQLException {
        // This long-length overload forwards to the wrapped statement, whereas the overload
        // without a length refuses the call.
        ensureOpen();
        ((PreparedStatement) delegate).setBinaryStream(parameterIndex, reader, length);
    }

    @Override
    public void setBlob(int parameterIndex, InputStream r, long length) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setBlob(parameterIndex, r, length);
    }

    @Override
    public void setClob(int parameterIndex, Reader r, long length) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setClob(parameterIndex, r, length);
    }

    @Override
    public void setNCharacterStream(int parameterIndex, Reader value, long length) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setNCharacterStream(parameterIndex, value, length);
    }

    @Override
    public void setNClob(int parameterIndex, NClob value) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setNClob(parameterIndex, value);
    }

    @Override
    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setNClob(parameterIndex, reader, length);
    }

    @Override
    public void setNString(int parameterIndex, String value) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setNString(parameterIndex, value);
    }

    @Override
    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setRowId(parameterIndex, x);
    }

    @Override
    public void setSQLXML(int parameterIndex, SQLXML xmlObject) throws SQLException {
        ensureOpen();
        ((PreparedStatement) delegate).setSQLXML(parameterIndex, xmlObject);
    }

    /**
     * This class exists to allow for detection of improperly closed prepared
     * statements.
     * <p>
     * Instances record a stack trace at instantiation time. In the event that
     * an instance is garbage collected without being closed, an error is
     * logged that contains the stack trace for when the offending
     * <code>PreparedStatement</code> was instantiated.
     * </p>
     */
    public static final class Trace extends PPreparedStatement {

        /**
         * Stack trace of the position at which this object allocated statement
         * instance.
         */
        private String allocationStackTrace = null;

        /**
         * Constructs a new <code>PPreparedStatement.Trace</code> for the passed
         * in <code>PreparedStatement</code>. Once created, a stack trace is
         * generated using the currently executing thread and stored in the
         * local field, <code>allocationStackTrace</code>.
         */
        public Trace(PConnection connection, PreparedStatement psmt, StatementPropertyProvider propertyProvider, StatementEventListener eventListener) {
            // The parent constructor runs first, so the metrics are in place before the stack is
            // captured. The captured stack includes this constructor and the code that allocated
            // the statement.
            super(connection, psmt, propertyProvider, eventListener);

            StringWriter sw = null;
            PrintWriter pw = null;
            try {
                // The exception is never thrown; it exists only to capture the current thread's
                // stack at allocation time.
                final Exception e = new Exception();
                e.fillInStackTrace();

                sw = new StringWriter();
                pw = new PrintWriter(sw);
                // Writes the trace into the in-memory writer, starting with the exception's own
                // description line and followed by one line per stack frame.
                e.printStackTrace(pw);
                // Flushing before reading the StringWriter ensures that the string read next holds
                // all of the printed text.
                pw.flush();
                allocationStackTrace = sw.toString();
            }
            finally {
                // pw is released in finally after the text has already been copied into
                // allocationStackTrace; it is still null here only if creating the writers failed.
                IOCloserUtils.close(pw);
            }
        }

        @Override
        public String toString() {
            // Appends the allocation stack on a new line, using the platform line separator, so a
            // printed description of this statement shows where it was created.
            return super.toString() + System.getProperty("line.separator") + //$NON-NLS-1$
                    allocationStackTrace;
        }

        /**
         * Checks this statement is properly closed.
         * <p>
         * If this statement has been properly closed, this method simply
         * returns. If not, the allocation stack trace is logged as an error.
         * </p>
         */
        @Override
        protected void finalize() throws Throwable {
            // Only an unclosed statement is reported; a closed statement adds nothing to the log.
            if (!isClosed()) {
                LogMgrRegistry.getLogger2(PPreparedStatement.Trace.class)
                        .error("Failed to close a statement allocated at " + System.getProperty("line.separator") + allocationStackTrace); //$NON-NLS-1$ //$NON-NLS-2$
            }
            // The parent finalize runs in both cases, so the check above never skips inherited
            // finalization.
            super.finalize();
        }
    }
}
