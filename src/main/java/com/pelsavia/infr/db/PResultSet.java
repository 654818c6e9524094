/*
 * Wraps a driver result set so that code handed a result set by a PStatement can get back to that
 * PStatement. getStatement returns the stored wrapper. Every other method calls the same method on
 * the driver's result set with the same arguments and returns its result, or lets its exception
 * through unchanged. The wrapper keeps no cursor, cache or flag of its own, so the row position,
 * the last-read null flag, warnings and pending row changes all live in the driver's object. Calls
 * through this wrapper and through getOriResultSet therefore act on one shared cursor and may be
 * mixed.
 */
package com.pelsavia.infr.db;

import java.sql.*;

/**
 * The result set of a PStatement: passes every call on to the driver's result set, except that
 * getStatement gives the PStatement that made it.
 */
public class PResultSet implements ResultSet
{
    /**
     * The PStatement that getStatement hands back. It is stored as passed and never checked, so a
     * null here makes getStatement return null.
     */
    private final PStatement statement;
    /**
     * The target of every delegated call. It must not be null: no method checks it, so each would
     * throw NullPointerException on first use.
     */
    private final ResultSet rs;

    /**
     * Takes both references and does nothing else. Nothing checks that rs really came from
     * statement, so the caller must keep that pairing right.
     */
    public PResultSet(PStatement statement, ResultSet rs)
    {
        this.statement = statement;
        this.rs = rs;
    }

    /** @return the driver's result set. */
    public ResultSet getOriResultSet()
    {
        // This is the same object the wrapper delegates to, not a copy. Moving its cursor or
        // closing it changes what the wrapper sees, so use it only where a driver-specific type is
        // needed.
        return rs;
    }

    /**
     * The one method that does not delegate. Asking the driver's result set would give the
     * driver's own statement and lose the PStatement, so this returns the stored field instead.
     */
    public Statement getStatement() throws SQLException { return statement; }
    /**
     * The typed getObject overloads leave the conversion to the driver, which throws SQLException
     * when it cannot map the column to the requested class.
     */
    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException { return rs.getObject(columnLabel, type); }
    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException { return rs.getObject(columnIndex, type); }
    /**
     * unwrap and isWrapperFor are answered by the driver's result set alone, so they consider the
     * driver's types and not this wrapper class.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException { return rs.unwrap(iface); }
    public Array getArray(String columnLabel) throws SQLException { return rs.getArray(columnLabel); }
    public Array getArray(int columnIndex) throws SQLException { return rs.getArray(columnIndex); }
    public Blob getBlob(String columnLabel) throws SQLException { return rs.getBlob(columnLabel); }
    public Blob getBlob(int columnIndex) throws SQLException { return rs.getBlob(columnIndex); }
    public Clob getClob(String columnLabel) throws SQLException { return rs.getClob(columnLabel); }
    public Clob getClob(int columnIndex) throws SQLException { return rs.getClob(columnIndex); }
    /**
     * With a Calendar, the driver uses that calendar's time zone to build the value; without one
     * it uses its own default, so one stored column can give different instants.
     */
    public Date getDate(String columnLabel) throws SQLException { return rs.getDate(columnLabel); }
    public Date getDate(String columnLabel, java.util.Calendar cal) throws SQLException { return rs.getDate(columnLabel, cal); }
    public Date getDate(int columnIndex) throws SQLException { return rs.getDate(columnIndex); }
    public Date getDate(int columnIndex, java.util.Calendar cal) throws SQLException { return rs.getDate(columnIndex, cal); }
    public NClob getNClob(String columnLabel) throws SQLException { return rs.getNClob(columnLabel); }
    public NClob getNClob(int columnIndex) throws SQLException { return rs.getNClob(columnIndex); }
    public Object getObject(String columnLabel) throws SQLException { return rs.getObject(columnLabel); }
    /**
     * The Map overloads give the driver a type map for user-defined SQL types; the forms without a
     * map use the connection's own map.
     */
    public Object getObject(String columnLabel, java.util.Map<String, Class<?>> map) throws SQLException { return rs.getObject(columnLabel, map); }
    public Object getObject(int columnIndex) throws SQLException { return rs.getObject(columnIndex); }
    public Object getObject(int columnIndex, java.util.Map<String, Class<?>> map) throws SQLException { return rs.getObject(columnIndex, map); }
    public Ref getRef(String columnLabel) throws SQLException { return rs.getRef(columnLabel); }
    public Ref getRef(int columnIndex) throws SQLException { return rs.getRef(columnIndex); }
    /**
     * Metadata comes straight from the driver. Its column numbers are 1-based like every
     * columnIndex parameter here, so the first column is 1, not 0.
     */
    public ResultSetMetaData getMetaData() throws SQLException { return rs.getMetaData(); }
    public RowId getRowId(String columnLabel) throws SQLException { return rs.getRowId(columnLabel); }
    public RowId getRowId(int columnIndex) throws SQLException { return rs.getRowId(columnIndex); }
    /**
     * Warnings build up on the driver's object until clearWarnings, which is delegated too, so
     * both calls see the same list.
     */
    public SQLWarning getWarnings() throws SQLException { return rs.getWarnings(); }
    public SQLXML getSQLXML(String columnLabel) throws SQLException { return rs.getSQLXML(columnLabel); }
    public SQLXML getSQLXML(int columnIndex) throws SQLException { return rs.getSQLXML(columnIndex); }
    public String getCursorName() throws SQLException { return rs.getCursorName(); }
    public String getNString(String columnLabel) throws SQLException { return rs.getNString(columnLabel); }
    public String getNString(int columnIndex) throws SQLException { return rs.getNString(columnIndex); }
    public String getString(String columnLabel) throws SQLException { return rs.getString(columnLabel); }
    public String getString(int columnIndex) throws SQLException { return rs.getString(columnIndex); }
    public Time getTime(String columnLabel) throws SQLException { return rs.getTime(columnLabel); }
    public Time getTime(String columnLabel, java.util.Calendar cal) throws SQLException { return rs.getTime(columnLabel, cal); }
    public Time getTime(int columnIndex) throws SQLException { return rs.getTime(columnIndex); }
    public Time getTime(int columnIndex, java.util.Calendar cal) throws SQLException { return rs.getTime(columnIndex, cal); }
    public Timestamp getTimestamp(String columnLabel) throws SQLException { return rs.getTimestamp(columnLabel); }
    public Timestamp getTimestamp(String columnLabel, java.util.Calendar cal) throws SQLException { return rs.getTimestamp(columnLabel, cal); }
    public Timestamp getTimestamp(int columnIndex) throws SQLException { return rs.getTimestamp(columnIndex); }
    public Timestamp getTimestamp(int columnIndex, java.util.Calendar cal) throws SQLException { return rs.getTimestamp(columnIndex, cal); }
    /**
     * absolute and relative follow the JDBC cursor rules in the driver. absolute(1) is the first
     * row and absolute(-1) the last, and relative(-2) from row 5 lands on row 3. On a forward-only
     * result set the driver may reject these calls.
     */
    public boolean absolute(int row) throws SQLException { return rs.absolute(row); }
    public boolean first() throws SQLException { return rs.first(); }
    public boolean getBoolean(String columnLabel) throws SQLException { return rs.getBoolean(columnLabel); }
    public boolean getBoolean(int columnIndex) throws SQLException { return rs.getBoolean(columnIndex); }
    public boolean isAfterLast() throws SQLException { return rs.isAfterLast(); }
    public boolean isBeforeFirst() throws SQLException { return rs.isBeforeFirst(); }
    /**
     * isClosed reports the driver's state, so it is true after close through either this wrapper
     * or getOriResultSet.
     */
    public boolean isClosed() throws SQLException { return rs.isClosed(); }
    public boolean isFirst() throws SQLException { return rs.isFirst(); }
    public boolean isLast() throws SQLException { return rs.isLast(); }
    public boolean isWrapperFor(Class<?> iface) throws SQLException { return rs.isWrapperFor(iface); }
    public boolean last() throws SQLException { return rs.last(); }
    /**
     * next moves the shared cursor. The cursor starts before the first row, so on an empty result
     * the first call already returns false.
     */
    public boolean next() throws SQLException { return rs.next(); }
    public boolean previous() throws SQLException { return rs.previous(); }
    public boolean relative(int rows) throws SQLException { return rs.relative(rows); }
    public boolean rowDeleted() throws SQLException { return rs.rowDeleted(); }
    public boolean rowInserted() throws SQLException { return rs.rowInserted(); }
    public boolean rowUpdated() throws SQLException { return rs.rowUpdated(); }
    /**
     * wasNull reports on the last column read from the driver's result set, whether through this
     * wrapper or through getOriResultSet, because the flag is kept only there. For example, getInt
     * on a NULL column gives 0 and wasNull then gives true.
     */
    public boolean wasNull() throws SQLException { return rs.wasNull(); }
    public byte getByte(String columnLabel) throws SQLException { return rs.getByte(columnLabel); }
    public byte getByte(int columnIndex) throws SQLException { return rs.getByte(columnIndex); }
    public byte[] getBytes(String columnLabel) throws SQLException { return rs.getBytes(columnLabel); }
    public byte[] getBytes(int columnIndex) throws SQLException { return rs.getBytes(columnIndex); }
    public double getDouble(String columnLabel) throws SQLException { return rs.getDouble(columnLabel); }
    public double getDouble(int columnIndex) throws SQLException { return rs.getDouble(columnIndex); }
    public float getFloat(String columnLabel) throws SQLException { return rs.getFloat(columnLabel); }
    public float getFloat(int columnIndex) throws SQLException { return rs.getFloat(columnIndex); }
    /**
     * The label is resolved in the driver, as for every label-based getter. When two columns share
     * a label, JDBC uses the first match.
     */
    public int findColumn(String columnLabel) throws SQLException { return rs.findColumn(columnLabel); }
    public int getConcurrency() throws SQLException { return rs.getConcurrency(); }
    public int getFetchDirection() throws SQLException { return rs.getFetchDirection(); }
    public int getFetchSize() throws SQLException { return rs.getFetchSize(); }
    public int getHoldability() throws SQLException { return rs.getHoldability(); }
    /**
     * Primitive getters return the type's zero value (0, 0.0 or false) for SQL NULL, so wasNull is
     * the only way to tell a stored zero from a NULL.
     */
    public int getInt(String columnLabel) throws SQLException { return rs.getInt(columnLabel); }
    public int getInt(int columnIndex) throws SQLException { return rs.getInt(columnIndex); }
    /**
     * getRow gives the 1-based number of the current row, or 0 when there is none, for example
     * before the first next.
     */
    public int getRow() throws SQLException { return rs.getRow(); }
    public int getType() throws SQLException { return rs.getType(); }
    /**
     * Stream and reader getters return the driver's object directly. Under JDBC it can be read
     * only until the cursor moves or another column is read, and the wrapper buffers nothing.
     */
    public java.io.InputStream getAsciiStream(String columnLabel) throws SQLException { return rs.getAsciiStream(columnLabel); }
    public java.io.InputStream getAsciiStream(int columnIndex) throws SQLException { return rs.getAsciiStream(columnIndex); }
    public java.io.InputStream getBinaryStream(String columnLabel) throws SQLException { return rs.getBinaryStream(columnLabel); }
    public java.io.InputStream getBinaryStream(int columnIndex) throws SQLException { return rs.getBinaryStream(columnIndex); }
    /**
     * getUnicodeStream is deprecated in the JDBC ResultSet interface. It is passed through because
     * a class implementing that interface must still define it.
     */
    public java.io.InputStream getUnicodeStream(String columnLabel) throws SQLException { return rs.getUnicodeStream(columnLabel); }
    public java.io.InputStream getUnicodeStream(int columnIndex) throws SQLException { return rs.getUnicodeStream(columnIndex); }
    public java.io.Reader getCharacterStream(String columnLabel) throws SQLException { return rs.getCharacterStream(columnLabel); }
    public java.io.Reader getCharacterStream(int columnIndex) throws SQLException { return rs.getCharacterStream(columnIndex); }
    public java.io.Reader getNCharacterStream(String columnLabel) throws SQLException { return rs.getNCharacterStream(columnLabel); }
    public java.io.Reader getNCharacterStream(int columnIndex) throws SQLException { return rs.getNCharacterStream(columnIndex); }
    public java.math.BigDecimal getBigDecimal(String columnLabel) throws SQLException { return rs.getBigDecimal(columnLabel); }
    /**
     * The scaled getBigDecimal forms are also deprecated in JDBC. The scale goes to the driver
     * unchanged, and the driver decides how the value is cut to that many decimal places.
     */
    public java.math.BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException { return rs.getBigDecimal(columnLabel, scale); }
    public java.math.BigDecimal getBigDecimal(int columnIndex) throws SQLException { return rs.getBigDecimal(columnIndex); }
    public java.math.BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException { return rs.getBigDecimal(columnIndex, scale); }
    public java.net.URL getURL(String columnLabel) throws SQLException { return rs.getURL(columnLabel); }
    /**
     * getURL gives whatever the driver gives, including a SQLException when the column text is not
     * a well-formed URL.
     */
    public java.net.URL getURL(int columnIndex) throws SQLException { return rs.getURL(columnIndex); }
    public long getLong(String columnLabel) throws SQLException { return rs.getLong(columnLabel); }
    public long getLong(int columnIndex) throws SQLException { return rs.getLong(columnIndex); }
    public short getShort(String columnLabel) throws SQLException { return rs.getShort(columnLabel); }
    public short getShort(int columnIndex) throws SQLException { return rs.getShort(columnIndex); }
    /**
     * afterLast and beforeFirst put the cursor outside the rows, so a getter called before next or
     * previous fails in the driver. Both need a scrollable result set.
     */
    public void afterLast() throws SQLException { rs.afterLast(); }
    public void beforeFirst() throws SQLException { rs.beforeFirst(); }
    public void cancelRowUpdates() throws SQLException { rs.cancelRowUpdates(); }
    public void clearWarnings() throws SQLException { rs.clearWarnings(); }
    /**
     * Closes only the driver's result set. The PStatement and its connection stay open and must
     * still be closed, for instance with ConnectionUtil.close.
     */
    public void close() throws SQLException { rs.close(); }
    /**
     * Changing rows needs an updatable result set from the driver. Otherwise the driver throws
     * SQLException, since the wrapper adds no check of getConcurrency.
     */
    public void deleteRow() throws SQLException { rs.deleteRow(); }
    public void insertRow() throws SQLException { rs.insertRow(); }
    public void moveToCurrentRow() throws SQLException { rs.moveToCurrentRow(); }
    /**
     * Inserting a row takes moveToInsertRow, update calls for its columns, insertRow, and then
     * moveToCurrentRow to return to the row the cursor was on. All four steps run in the driver.
     */
    public void moveToInsertRow() throws SQLException { rs.moveToInsertRow(); }
    public void refreshRow() throws SQLException { rs.refreshRow(); }
    /**
     * Fetch direction and size are hints the driver may ignore; a fetch size of 0 leaves the
     * choice to the driver.
     */
    public void setFetchDirection(int direction) throws SQLException { rs.setFetchDirection(direction); }
    public void setFetchSize(int rows) throws SQLException { rs.setFetchSize(rows); }
    /**
     * Each update method changes only the driver's copy of the current row or of the insert row.
     * Nothing reaches the database until updateRow or insertRow, and cancelRowUpdates or a cursor
     * move before then discards the change.
     */
    public void updateArray(String columnLabel, Array x) throws SQLException { rs.updateArray(columnLabel, x); }
    public void updateArray(int columnIndex, Array x) throws SQLException { rs.updateArray(columnIndex, x); }
    /**
     * Overloads without a length let the driver read the stream to its end.
     */
    public void updateAsciiStream(String columnLabel, java.io.InputStream x) throws SQLException { rs.updateAsciiStream(columnLabel, x); }
    /**
     * The int and long length overloads differ only in the parameter type. The length tells the
     * driver how many bytes or characters the stream holds, so 10 means the first 10.
     */
    public void updateAsciiStream(String columnLabel, java.io.InputStream x, int length) throws SQLException { rs.updateAsciiStream(columnLabel, x, length); }
    public void updateAsciiStream(String columnLabel, java.io.InputStream x, long length) throws SQLException { rs.updateAsciiStream(columnLabel, x, length); }
    public void updateAsciiStream(int columnIndex, java.io.InputStream x) throws SQLException { rs.updateAsciiStream(columnIndex, x); }
    public void updateAsciiStream(int columnIndex, java.io.InputStream x, int length) throws SQLException { rs.updateAsciiStream(columnIndex, x, length); }
    public void updateAsciiStream(int columnIndex, java.io.InputStream x, long length) throws SQLException { rs.updateAsciiStream(columnIndex, x, length); }
    public void updateBigDecimal(String columnLabel, java.math.BigDecimal x) throws SQLException { rs.updateBigDecimal(columnLabel, x); }
    public void updateBigDecimal(int columnIndex, java.math.BigDecimal x) throws SQLException { rs.updateBigDecimal(columnIndex, x); }
    public void updateBinaryStream(String columnLabel, java.io.InputStream x) throws SQLException { rs.updateBinaryStream(columnLabel, x); }
    public void updateBinaryStream(String columnLabel, java.io.InputStream x, int length) throws SQLException { rs.updateBinaryStream(columnLabel, x, length); }
    public void updateBinaryStream(String columnLabel, java.io.InputStream x, long length) throws SQLException { rs.updateBinaryStream(columnLabel, x, length); }
    public void updateBinaryStream(int columnIndex, java.io.InputStream x) throws SQLException { rs.updateBinaryStream(columnIndex, x); }
    public void updateBinaryStream(int columnIndex, java.io.InputStream x, int length) throws SQLException { rs.updateBinaryStream(columnIndex, x, length); }
    public void updateBinaryStream(int columnIndex, java.io.InputStream x, long length) throws SQLException { rs.updateBinaryStream(columnIndex, x, length); }
    public void updateBlob(String columnLabel, Blob x) throws SQLException { rs.updateBlob(columnLabel, x); }
    /**
     * The stream forms of updateBlob let the driver build the value from the bytes, so the caller
     * needs no Blob object.
     */
    public void updateBlob(String columnLabel, java.io.InputStream x) throws SQLException { rs.updateBlob(columnLabel, x); }
    public void updateBlob(String columnLabel, java.io.InputStream x, long length) throws SQLException { rs.updateBlob(columnLabel, x, length); }
    public void updateBlob(int columnIndex, Blob x) throws SQLException { rs.updateBlob(columnIndex, x); }
    public void updateBlob(int columnIndex, java.io.InputStream x) throws SQLException { rs.updateBlob(columnIndex, x); }
    public void updateBlob(int columnIndex, java.io.InputStream x, long length) throws SQLException { rs.updateBlob(columnIndex, x, length); }
    public void updateBoolean(String columnLabel, boolean x) throws SQLException { rs.updateBoolean(columnLabel, x); }
    public void updateBoolean(int columnIndex, boolean x) throws SQLException { rs.updateBoolean(columnIndex, x); }
    public void updateByte(String columnLabel, byte x) throws SQLException { rs.updateByte(columnLabel, x); }
    public void updateByte(int columnIndex, byte x) throws SQLException { rs.updateByte(columnIndex, x); }
    public void updateBytes(String columnLabel, byte[] x) throws SQLException { rs.updateBytes(columnLabel, x); }
    public void updateBytes(int columnIndex, byte[] x) throws SQLException { rs.updateBytes(columnIndex, x); }
    public void updateCharacterStream(String columnLabel, java.io.Reader reader) throws SQLException { rs.updateCharacterStream(columnLabel, reader); }
    public void updateCharacterStream(String columnLabel, java.io.Reader reader, int length) throws SQLException { rs.updateCharacterStream(columnLabel, reader, length); }
    public void updateCharacterStream(String columnLabel, java.io.Reader reader, long length) throws SQLException { rs.updateCharacterStream(columnLabel, reader, length); }
    public void updateCharacterStream(int columnIndex, java.io.Reader reader) throws SQLException { rs.updateCharacterStream(columnIndex, reader); }
    public void updateCharacterStream(int columnIndex, java.io.Reader reader, int length) throws SQLException { rs.updateCharacterStream(columnIndex, reader, length); }
    public void updateCharacterStream(int columnIndex, java.io.Reader reader, long length) throws SQLException { rs.updateCharacterStream(columnIndex, reader, length); }
    public void updateClob(String columnLabel, Clob x) throws SQLException { rs.updateClob(columnLabel, x); }
    public void updateClob(String columnLabel, java.io.Reader reader) throws SQLException { rs.updateClob(columnLabel, reader); }
    public void updateClob(String columnLabel, java.io.Reader reader, long length) throws SQLException { rs.updateClob(columnLabel, reader, length); }
    public void updateClob(int columnIndex, Clob x) throws SQLException { rs.updateClob(columnIndex, x); }
    public void updateClob(int columnIndex, java.io.Reader reader) throws SQLException { rs.updateClob(columnIndex, reader); }
    public void updateClob(int columnIndex, java.io.Reader reader, long length) throws SQLException { rs.updateClob(columnIndex, reader, length); }
    public void updateDate(String columnLabel, Date x) throws SQLException { rs.updateDate(columnLabel, x); }
    public void updateDate(int columnIndex, Date x) throws SQLException { rs.updateDate(columnIndex, x); }
    public void updateDouble(String columnLabel, double x) throws SQLException { rs.updateDouble(columnLabel, x); }
    public void updateDouble(int columnIndex, double x) throws SQLException { rs.updateDouble(columnIndex, x); }
    public void updateFloat(String columnLabel, float x) throws SQLException { rs.updateFloat(columnLabel, x); }
    public void updateFloat(int columnIndex, float x) throws SQLException { rs.updateFloat(columnIndex, x); }
    public void updateInt(String columnLabel, int x) throws SQLException { rs.updateInt(columnLabel, x); }
    public void updateInt(int columnIndex, int x) throws SQLException { rs.updateInt(columnIndex, x); }
    public void updateLong(String columnLabel, long x) throws SQLException { rs.updateLong(columnLabel, x); }
    public void updateLong(int columnIndex, long x) throws SQLException { rs.updateLong(columnIndex, x); }
    public void updateNCharacterStream(String columnLabel, java.io.Reader reader) throws SQLException { rs.updateNCharacterStream(columnLabel, reader); }
    public void updateNCharacterStream(String columnLabel, java.io.Reader reader, long length) throws SQLException { rs.updateNCharacterStream(columnLabel, reader, length); }
    public void updateNCharacterStream(int columnIndex, java.io.Reader reader) throws SQLException { rs.updateNCharacterStream(columnIndex, reader); }
    public void updateNCharacterStream(int columnIndex, java.io.Reader reader, long length) throws SQLException { rs.updateNCharacterStream(columnIndex, reader, length); }
    public void updateNClob(String columnLabel, NClob x) throws SQLException { rs.updateNClob(columnLabel, x); }
    public void updateNClob(String columnLabel, java.io.Reader reader) throws SQLException { rs.updateNClob(columnLabel, reader); }
    public void updateNClob(String columnLabel, java.io.Reader reader, long length) throws SQLException { rs.updateNClob(columnLabel, reader, length); }
    public void updateNClob(int columnIndex, NClob x) throws SQLException { rs.updateNClob(columnIndex, x); }
    public void updateNClob(int columnIndex, java.io.Reader reader) throws SQLException { rs.updateNClob(columnIndex, reader); }
    public void updateNClob(int columnIndex, java.io.Reader reader, long length) throws SQLException { rs.updateNClob(columnIndex, reader, length); }
    public void updateNString(String columnLabel, String x) throws SQLException { rs.updateNString(columnLabel, x); }
    public void updateNString(int columnIndex, String x) throws SQLException { rs.updateNString(columnIndex, x); }
    /**
     * updateNull sets the column to SQL NULL in the pending row, which the primitive updaters
     * cannot express.
     */
    public void updateNull(String columnLabel) throws SQLException { rs.updateNull(columnLabel); }
    public void updateNull(int columnIndex) throws SQLException { rs.updateNull(columnIndex); }
    public void updateObject(String columnLabel, Object x) throws SQLException { rs.updateObject(columnLabel, x); }
    /**
     * scaleOrLength is passed through. JDBC treats it as the number of digits after the decimal
     * point for decimal values, and as the length for streams and readers.
     */
    public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException { rs.updateObject(columnLabel, x, scaleOrLength); }
    public void updateObject(int columnIndex, Object x) throws SQLException { rs.updateObject(columnIndex, x); }
    public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException { rs.updateObject(columnIndex, x, scaleOrLength); }
    public void updateRef(String columnLabel, Ref x) throws SQLException { rs.updateRef(columnLabel, x); }
    public void updateRef(int columnIndex, Ref x) throws SQLException { rs.updateRef(columnIndex, x); }
    /**
     * updateRow writes the pending changes of the current row through the driver; it is the step
     * that makes earlier update calls on that row take effect.
     */
    public void updateRow() throws SQLException { rs.updateRow(); }
    public void updateRowId(String columnLabel, RowId x) throws SQLException { rs.updateRowId(columnLabel, x); }
    public void updateRowId(int columnIndex, RowId x) throws SQLException { rs.updateRowId(columnIndex, x); }
    public void updateSQLXML(String columnLabel, SQLXML x) throws SQLException { rs.updateSQLXML(columnLabel, x); }
    public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException { rs.updateSQLXML(columnIndex, x); }
    public void updateShort(String columnLabel, short x) throws SQLException { rs.updateShort(columnLabel, x); }
    public void updateShort(int columnIndex, short x) throws SQLException { rs.updateShort(columnIndex, x); }
    public void updateString(String columnLabel, String x) throws SQLException { rs.updateString(columnLabel, x); }
    public void updateString(int columnIndex, String x) throws SQLException { rs.updateString(columnIndex, x); }
    public void updateTime(String columnLabel, Time x) throws SQLException { rs.updateTime(columnLabel, x); }
    public void updateTime(int columnIndex, Time x) throws SQLException { rs.updateTime(columnIndex, x); }
    public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException { rs.updateTimestamp(columnLabel, x); }
    /**
     * The update methods take no Calendar, so date, time and timestamp values are stored with the
     * driver's default time zone.
     */
    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException { rs.updateTimestamp(columnIndex, x); }
}
