/*
 * Wraps a driver CallableStatement in a proxy tied to a PConnection, so stored-procedure calls go
 * through the same layer as prepared statements. Nearly all methods call the inherited ensureOpen,
 * then cast the inherited delegate field to CallableStatement and forward their arguments,
 * returning the driver's result unchanged. Output parameters follow the driver's usual order:
 * register them with registerOutParameter, execute through the inherited methods, then read them
 * by index or name. The nested Trace subclass records the stack at construction and logs it if the
 * object is finalized while still open.
 */
package com.pelsavia.infr.db;

import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Adds the members only CallableStatement has: output registration, output getters and
 * named-parameter setters. The remaining PreparedStatement and Statement methods, including
 * execution and close, come from PPreparedStatement.
 */
public class PCallableStatement extends PPreparedStatement implements CallableStatement
{
  /**
   * All four arguments go to PPreparedStatement unchanged. The methods below read super.delegate
   * and cast it to CallableStatement, which works only while that field holds a CallableStatement
   * such as the one given here.
   */
  public PCallableStatement(PConnection connProxy, CallableStatement delegate, StatementPropertyProvider provider, StatementEventListener listener)
  {
    super(connProxy, delegate, provider, listener);
  }

  /**
   * The Calendar is passed through so the driver builds the Timestamp in that calendar's time zone
   * instead of the JVM default. Here and in the forwarding methods below, ensureOpen is called
   * before the driver is touched.
   */
  public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getTimestamp(parameterIndex, cal);
  }

  /**
   * Index-based getters read the output parameter at a 1-based position in the call text. The
   * index is not checked here, so a bad index surfaces as the driver's SQLException.
   */
  public Array getArray(int i) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getArray(i);
  }

  /**
   * Kept because CallableStatement still declares it. The scale asks the driver for that many
   * digits after the decimal point, so scale 2 gives a value such as 3.14.
   */
  @Deprecated
  public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getBigDecimal(parameterIndex, scale);
  }

  public Timestamp getTimestamp(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getTimestamp(parameterIndex);
  }

  public byte getByte(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getByte(parameterIndex);
  }

  /**
   * The array returned is the driver's own result; this proxy neither copies nor caches it.
   */
  public byte[] getBytes(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getBytes(parameterIndex);
  }

  /**
   * The map links SQL user-defined type names to Java classes and is forwarded as given, so the
   * driver can return instances of the mapped classes for structured or distinct values.
   */
  public Object getObject(int i, Map<String, Class<?>> map) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getObject(i, map);
  }

  public Clob getClob(int i) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getClob(i);
  }

  /**
   * Answers for the last getter call made on the driver statement, so it must come straight after
   * the getter it qualifies. The getters here use that same delegate. For example, getInt returns
   * 0 both for SQL NULL and for a real zero, and only wasNull tells them apart.
   */
  public boolean wasNull() throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).wasNull();
  }

  public short getShort(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getShort(parameterIndex);
  }

  public String getString(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getString(parameterIndex);
  }

  public Date getDate(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getDate(parameterIndex);
  }

  public Date getDate(int parameterIndex, Calendar cal) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getDate(parameterIndex, cal);
  }

  public double getDouble(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getDouble(parameterIndex);
  }

  public Time getTime(int parameterIndex, Calendar cal) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getTime(parameterIndex, cal);
  }

  /**
   * Unlike the deprecated overload, no scale is imposed and the driver returns the value at its
   * stored precision.
   */
  public BigDecimal getBigDecimal(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getBigDecimal(parameterIndex);
  }

  /**
   * Each OUT or INOUT parameter must be registered before the statement executes. The scale
   * matters for NUMERIC and DECIMAL; with scale 2 a value comes back as, for example, 12.34.
   */
  public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).registerOutParameter(parameterIndex, sqlType, scale);
  }

  /**
   * sqlType is a java.sql.Types constant such as Types.INTEGER; the proxy does not validate it.
   */
  public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).registerOutParameter(parameterIndex, sqlType);
  }

  /**
   * typeName names the SQL user-defined or REF type for STRUCT, DISTINCT, REF or ARRAY parameters
   * and is passed to the driver unchanged.
   */
  public void registerOutParameter(int paramIndex, int sqlType, String typeName) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).registerOutParameter(paramIndex, sqlType, typeName);
  }

  public long getLong(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getLong(parameterIndex);
  }

  public int getInt(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getInt(parameterIndex);
  }

  public Ref getRef(int i) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getRef(i);
  }

  public float getFloat(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getFloat(parameterIndex);
  }

  public boolean getBoolean(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getBoolean(parameterIndex);
  }

  public Time getTime(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getTime(parameterIndex);
  }

  public Blob getBlob(int i) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getBlob(i);
  }

  public Object getObject(int i) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getObject(i);
  }

  /**
   * The Calendar gives the time zone the driver uses to convert the Time before sending it. This
   * index form goes through the same CallableStatement cast as the named form below.
   */
  public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setTime(parameterIndex, x, cal);
  }

  /**
   * Named getters start here. Each reads an output parameter by the name declared in the procedure
   * and passes that name on unchanged, so name matching and case rules are the driver's.
   */
  public Array getArray(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getArray(parameterName);
  }

  public BigDecimal getBigDecimal(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getBigDecimal(parameterName);
  }

  public Blob getBlob(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getBlob(parameterName);
  }

  public boolean getBoolean(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getBoolean(parameterName);
  }

  public byte getByte(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getByte(parameterName);
  }

  public byte[] getBytes(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getBytes(parameterName);
  }

  public Clob getClob(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getClob(parameterName);
  }

  public Date getDate(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getDate(parameterName);
  }

  public Date getDate(String parameterName, Calendar cal) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getDate(parameterName, cal);
  }

  public double getDouble(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getDouble(parameterName);
  }

  public float getFloat(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getFloat(parameterName);
  }

  public int getInt(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getInt(parameterName);
  }

  public long getLong(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getLong(parameterName);
  }

  public Object getObject(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getObject(parameterName);
  }

  public Object getObject(String parameterName, Map<String, Class<?>> map) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getObject(parameterName, map);
  }

  public Ref getRef(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getRef(parameterName);
  }

  public short getShort(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getShort(parameterName);
  }

  public String getString(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getString(parameterName);
  }

  public Time getTime(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getTime(parameterName);
  }

  public Time getTime(String parameterName, Calendar cal) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getTime(parameterName, cal);
  }

  public Timestamp getTimestamp(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getTimestamp(parameterName);
  }

  public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getTimestamp(parameterName, cal);
  }

  /**
   * The driver builds the URL from a DATALINK output value; if it cannot form one, the driver's
   * SQLException reaches the caller.
   */
  public URL getURL(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getURL(parameterIndex);
  }

  public URL getURL(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getURL(parameterName);
  }

  /**
   * Named registration mirrors the index forms above. Whether names and indexes may be mixed in
   * one call is left to the driver to accept or reject.
   */
  public void registerOutParameter(String parameterName, int sqlType) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).registerOutParameter(parameterName, sqlType);
  }

  public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).registerOutParameter(parameterName, sqlType, scale);
  }

  public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).registerOutParameter(parameterName, sqlType, typeName);
  }

  public void setBlob(String parameterName, InputStream inputStream) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  public void setBlob(String parameterName, Blob x) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  public void setClob(String parameterName, Blob x) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  public void setClob(String parameterName, InputStream inputStream) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  public void setClob(String parameterName, Reader reader) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  public void setClob(String parameterName, Clob x) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  /**
   * Named setters bind input values by parameter name and forward their arguments as given, nulls
   * included.
   */
  public void setBoolean(String parameterName, boolean x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setBoolean(parameterName, x);
  }

  public void setByte(String parameterName, byte x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setByte(parameterName, x);
  }

  /**
   * This proxy passes the array reference on without copying it.
   */
  public void setBytes(String parameterName, byte[] x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setBytes(parameterName, x);
  }

  public Reader getCharacterStream(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
  return null;
  }

  public Reader getCharacterStream(String parameterName) throws SQLException
  {
    ensureOpen();
    
  return null;
  }

  public void setCharacterStream(String parameterName, Reader reader) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  /**
   * The length counts characters to read from the reader. This proxy does not close the reader, so
   * the caller keeps ownership of it.
   */
  public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setCharacterStream(parameterName, reader, length);
  }

  public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  public void setNCharacterStream(String parameterName, Reader reader) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  public void setAsciiStream(String parameterName, InputStream inputStream) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  /**
   * Here the length counts bytes of ASCII data to read from the stream; the stream stays open and
   * is owned by the caller.
   */
  public void setAsciiStream(String parameterName, InputStream inputStream, int length) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setAsciiStream(parameterName, inputStream, length);
  }

  public void setAsciiStream(String parameterName, InputStream inputStream, long length) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setBigDecimal(parameterName, x);
  }

  public void setBinaryStream(String parameterName, InputStream inputStream) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  /**
   * The length counts raw bytes read from the stream; the caller keeps ownership of the stream.
   */
  public void setBinaryStream(String parameterName, InputStream inputStream, int length) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setBinaryStream(parameterName, inputStream, length);
  }

  public void setBinaryStream(String parameterName, InputStream inputStream, long length) throws SQLException
  {
    if (super.delegate == null)
    {
      throw new ConnectionRecycledException();
    }
  }

  public void setDate(String parameterName, Date x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setDate(parameterName, x);
  }

  public void setDate(String parameterName, Date x, Calendar cal) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setDate(parameterName, x, cal);
  }

  public void setDouble(String parameterName, double x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setDouble(parameterName, x);
  }

  public void setFloat(String parameterName, float x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setFloat(parameterName, x);
  }

  public void setInt(String parameterName, int x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setInt(parameterName, x);
  }

  public void setLong(String parameterName, long x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setLong(parameterName, x);
  }

  /**
   * sqlType tells the driver the type of the NULL being bound, for example Types.VARCHAR.
   */
  public void setNull(String parameterName, int sqlType) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setNull(parameterName, sqlType);
  }

  /**
   * typeName is needed for user-defined and REF types, where the SQL type code alone does not
   * identify the column type.
   */
  public void setNull(String parameterName, int sqlType, String typeName) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setNull(parameterName, sqlType, typeName);
  }

  public void setObject(String parameterName, Object x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setObject(parameterName, x);
  }

  /**
   * The driver converts x to targetSqlType before sending it. For example, a String "42" sent with
   * Types.INTEGER is bound as a number.
   */
  public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setObject(parameterName, x, targetSqlType);
  }

  /**
   * The scale applies to DECIMAL and NUMERIC targets; with scale 2, a BigDecimal is sent with two
   * digits after the point, as in 12.34.
   */
  public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setObject(parameterName, x, targetSqlType, scale);
  }

  public void setShort(String parameterName, short x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setShort(parameterName, x);
  }

  public void setString(String parameterName, String x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setString(parameterName, x);
  }

  public void setTime(String parameterName, Time x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setTime(parameterName, x);
  }

  public void setTime(String parameterName, Time x, Calendar cal) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setTime(parameterName, x, cal);
  }

  public void setTimestamp(String parameterName, Timestamp x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setTimestamp(parameterName, x);
  }

  public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setTimestamp(parameterName, x, cal);
  }

  /**
   * Index form of setURL, forwarded through the CallableStatement cast like the named form that
   * follows.
   */
  public void setURL(int parameterIndex, URL x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setURL(parameterIndex, x);
  }

  public void setURL(String parameterName, URL x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setURL(parameterName, x);
  }

  /**
   * Returns the driver's Reader for a national-character output parameter. The caller owns that
   * reader and must close it.
   */
  public Reader getNCharacterStream(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getNCharacterStream(parameterIndex);
  }

  public Reader getNCharacterStream(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getNCharacterStream(parameterName);
  }

  public NClob getNClob(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getNClob(parameterIndex);
  }

  public NClob getNClob(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getNClob(parameterName);
  }

  public String getNString(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getNString(parameterIndex);
  }

  public String getNString(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getNString(parameterName);
  }

  public RowId getRowId(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getRowId(parameterIndex);
  }

  public RowId getRowId(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getRowId(parameterName);
  }

  public SQLXML getSQLXML(int parameterIndex) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getSQLXML(parameterIndex);
  }

  public SQLXML getSQLXML(String parameterName) throws SQLException
  {
    ensureOpen();
    
    return ((CallableStatement) super.delegate).getSQLXML(parameterName);
  }

  /**
   * The length is the number of bytes the driver reads from inputStream into the BLOB parameter.
   */
  public void setBlob(String parameterName, InputStream inputStream, long length) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setBlob(parameterName, inputStream, length);
  }

  /**
   * For CLOB data the length counts characters read from the reader, not bytes.
   */
  public void setClob(String parameterName, Reader reader, long length) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setClob(parameterName, reader, length);
  }

  /**
   * The length counts characters read for a national-character parameter; the reader stays owned
   * by the caller.
   */
  public void setNCharacterStream(String parameterName, Reader value, long length) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setNCharacterStream(parameterName, value, length);
  }

  /**
   * The NClob object is handed to the driver as is; this proxy keeps no reference to it.
   */
  public void setNClob(String parameterName, NClob value) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setNClob(parameterName, value);
  }

  public void setNClob(String parameterName, Reader reader, long length) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setNClob(parameterName, reader, length);
  }

  public void setNString(String parameterName, String value) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setNString(parameterName, value);
  }

  public void setRowId(String parameterName, RowId x) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setRowId(parameterName, x);
  }

  public void setSQLXML(String parameterName, SQLXML xmlObject) throws SQLException
  {
    ensureOpen();
    
    ((CallableStatement) super.delegate).setSQLXML(parameterName, xmlObject);
  }

  /**
   * Debugging variant that remembers the call stack of its own construction. It uses that stack in
   * toString and to report statements reaching finalization unclosed; apart from that it forwards
   * exactly like PCallableStatement.
   */
  public static final class Trace extends PCallableStatement
  {
    /**
     * The parent is fully built before the stack is captured, so the recorded trace includes this
     * constructor's own frames.
     */
    public Trace(PConnection connProxy, CallableStatement delegate, StatementPropertyProvider provider, StatementEventListener listener)
    {
      super(connProxy, delegate, provider, listener);
      // Both writers start as null so the finally block can hand over whichever was created, even
      // if a step in between throws.
      StringWriter myStringWriter = null;
      PrintWriter myWriter = null;
      try
      {
        // The Exception is created only to capture the current call stack; it is never thrown.
        Exception e = new Exception();
        e.fillInStackTrace();
        // printStackTrace writes into an in-memory StringWriter, so the whole trace ends up as one
        // multi-line string and not on standard error.
        myStringWriter = new StringWriter();
        myWriter = new PrintWriter(myStringWriter);
        e.printStackTrace(myWriter);
        // Flushing before reading the buffer ensures nothing still held by the PrintWriter is
        // missing from the captured text.
        myWriter.flush();
        this.stackTrace = myStringWriter.toString();
      }
      finally
      {
        IOCloserUtils.close(myWriter);
      }
    }

    /**
     * Set once in the constructor and read only by toString and finalize; it holds the text
     * written by printStackTrace.
     */
    private String stackTrace;
    
    @Override
    public String toString()
    {
      // The parent's text is followed by the creation stack on a new line using the platform
      // separator. The result is a line starting "java.lang.Exception" and one "at ..." line per
      // frame.
      return super.toString() + System.getProperty("line.separator") + this.stackTrace;
    }
    
    /**
     * Runs only if and when the garbage collector reclaims the object, so a leak may be reported
     * late or not at all.
     */
    @Override
    protected void finalize() throws Throwable
    {
      // A statement still open at this point was never closed by its user. The logged creation
      // stack shows where it was allocated, which locates the leak.
      if (!isClosed())
      {
        LogMgrRegistry.getLogger2(PCallableStatement.Trace.class)
          .error("Failed to close a statement allocated at " + System.getProperty("line.separator") + this.stackTrace);
      }
      // The parent's finalize is still called after logging, so any cleanup it does is kept.
      super.finalize();
    }
  }

    // JDBC 4.1 methods, passed on to the driver statement.
    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException
    {
        // The Class argument asks the driver to convert the output value to that Java type, for
        // example Integer.class to get an Integer, or null for SQL NULL.
        return ((CallableStatement) delegate).getObject(parameterIndex, type);
    }

    public <T> T getObject(String parameterName, Class<T> type) throws SQLException
    {
        // Named counterpart of the method above; the parameter name and target class go to the
        // driver unchanged.
        return ((CallableStatement) delegate).getObject(parameterName, type);
    }
}
