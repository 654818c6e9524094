package com.pelsavia.bo.common;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.common.value.PrmTimestamp;
import com.pelsavia.common.value.PrmTimestampWithConstraint;
import com.pelsavia.infr.db.CharSetConnection;
import com.pelsavia.infr.db.PResultSet;

import java.io.BufferedReader;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * PrmRowSet is a memory resident result set. PrmRowSet is designed to store the
 * query results temporarily which can be easily serialized. PrmRowSet provides
 * a set of methods same as JDBC ResultSet but all methods related to database
 * operations are not available.
 */
public class PrmRowSet implements ResultSet, Externalizable {

    /**
     * Unique identifier used for Java object serialization.
     */
    static final long serialVersionUID = 42662986158090024L;
   
    static final String PRMROWSET_NOT_IMPLEMENTED = 
            "Function not implemented by PrmRowSet.";

    static final String PRMROWSET_END_OF_ROWSET =
            "Already reach the end and try to move next.";

    static final String PRMROWSET_BEGIN_OF_ROWSET =
            "Already reach the beginning and try to move previous.";

    public static final String ORDER_BY_COLUMN_VALUE_SEPARATOR = "|";

    /**
     * Array to store column data in memory. The order of the columns is the
     * same as the order in MetaData.
     */
    ArrayList<List<Object>>     m_vColumnData = new ArrayList<List<Object>>(10);

    /** Primary key map for search and access using keys. */
    Map<Object, Integer>                   m_keyMap = null;

    /** MetaData of the rowset. */
    PrmRowSetMetaData   m_metaData;

    /**
     * Constraints used in the search for the next page of records. Values are
     * separated by '|'.
     */
    String              m_sNextPageConstraints = null;

    /**
     * Constraints used in the search for the previous page of records. Values
     * are separated by '|'.
     */
    String              m_sPrevPageConstraints = null;

    /** Whether more data is available beyond this rowset. */
    boolean             m_bHasMoreData = false;

    /**
     * Whether the last read column value is null. This data member is set after
     * a column data is read. Use wasNull() method to determine whether the last
     * read column value is null.
     */
    boolean             m_bLastValueNull = false;

    /** Current cursor position; 0 is before the first row. */
    int                 m_currentRow = 0;

    /** Expected fetch size. This is the requested fetch size from a user. */
    int                 m_iFetchSize = 100;

    /** Starting row in the result set plus one. */
    int                 m_iStartRow = 0;

    /**
     * Actual record count stored in this instance. This is the actual number of
     * records stored in this instance. e.g., call getRecordCount() method to
     * get this information.
     */
    int                 m_iTotalRecordCount = 0;

    /** UDF field definitions. */
    UDFFieldDefs        m_UDFFieldDefs;

    /** Character set encoding. */
    String              m_encoding;

    /** Valid integers. */
    final static Set<Integer>  validIntTypes = new HashSet<Integer>();

    /** Valid booleans. */
    final static Set<Integer>  validBooleanTypes = new HashSet<Integer>();

    /** Valid bytes. */
    final static Set<Integer>  validByteTypes = new HashSet<Integer>();

    /** Valid byte arrays. */
    final static Set<Integer>  validByteArrayTypes = new HashSet<Integer>();

    /** Valid dates. */
    final static Set<Integer>  validDateTypes = new HashSet<Integer>();

    /** Valid doubles. */
    final static Set<Integer>  validDoubleTypes = new HashSet<Integer>();

    /** Valid floats. */
    final static Set<Integer>  validFloatTypes = new HashSet<Integer>();

    /** Valid longs. */
    final static Set<Integer>  validLongTypes = new HashSet<Integer>();

    /** Valid shorts. */
    final static Set<Integer>  validShortTypes = new HashSet<Integer>();

    /** Valid timestamps. */
    final static Set<Integer>  validTimestampTypes = new HashSet<Integer>();

    /** Valid update doubles. */
    final static Set<Integer>  validUpdateDoubleTypes = new HashSet<Integer>();

    /** Valid update longs. */
    final static Set<Integer>  validUpdateLongTypes = new HashSet<Integer>();

    /** Valid update strings. */
    final static Set<Integer>  validUpdateStringTypes = new HashSet<Integer>();

    static {
        validIntTypes.add(Types.REAL);
        validIntTypes.add(Types.DOUBLE);
        validIntTypes.add(Types.FLOAT);
        validIntTypes.add(Types.DECIMAL);
        validIntTypes.add(Types.TINYINT);
        validIntTypes.add(Types.INTEGER);
        validIntTypes.add(Types.SMALLINT);
        validIntTypes.add(Types.NUMERIC);
        validIntTypes.add(Types.BIGINT);

        validBooleanTypes.add(Types.BIT);

        validByteTypes.add(Types.TINYINT);

        validByteArrayTypes.add(Types.BINARY);
        validByteArrayTypes.add(Types.VARBINARY);
        validByteArrayTypes.add(Types.LONGVARBINARY);

        validDateTypes.add(Types.DATE);
        validDateTypes.add(Types.TIME);
        validDateTypes.add(Types.TIMESTAMP);

        validDoubleTypes.add(Types.REAL);
        validDoubleTypes.add(Types.DOUBLE);
        validDoubleTypes.add(Types.FLOAT);
        validDoubleTypes.add(Types.DECIMAL);
        validDoubleTypes.add(Types.TINYINT);
        validDoubleTypes.add(Types.INTEGER);
        validDoubleTypes.add(Types.SMALLINT);
        validDoubleTypes.add(Types.NUMERIC);
        validDoubleTypes.add(Types.BIGINT);

        validFloatTypes.add(Types.REAL);
        validFloatTypes.add(Types.DOUBLE);
        validFloatTypes.add(Types.FLOAT);
        validFloatTypes.add(Types.DECIMAL);
        validFloatTypes.add(Types.TINYINT);
        validFloatTypes.add(Types.INTEGER);
        validFloatTypes.add(Types.SMALLINT);
        validFloatTypes.add(Types.NUMERIC);
        validFloatTypes.add(Types.BIGINT);

        validLongTypes.add(Types.REAL);
        validLongTypes.add(Types.DOUBLE);
        validLongTypes.add(Types.FLOAT);
        validLongTypes.add(Types.DECIMAL);
        validLongTypes.add(Types.TINYINT);
        validLongTypes.add(Types.INTEGER);
        validLongTypes.add(Types.SMALLINT);
        validLongTypes.add(Types.NUMERIC);
        validLongTypes.add(Types.BIGINT);

        // BIGINT is left out, so getShort rejects long columns.
        validShortTypes.add(Types.REAL);
        validShortTypes.add(Types.DOUBLE);
        validShortTypes.add(Types.FLOAT);
        validShortTypes.add(Types.DECIMAL);
        validShortTypes.add(Types.TINYINT);
        validShortTypes.add(Types.INTEGER);
        validShortTypes.add(Types.SMALLINT);
        validShortTypes.add(Types.NUMERIC);

        validTimestampTypes.add(Types.DATE);
        validTimestampTypes.add(Types.TIMESTAMP);

        validUpdateDoubleTypes.add(Types.REAL);
        validUpdateDoubleTypes.add(Types.DOUBLE);
        validUpdateDoubleTypes.add(Types.FLOAT);
        validUpdateDoubleTypes.add(Types.DECIMAL);
        validUpdateDoubleTypes.add(Types.NUMERIC);

        // Long updates are allowed only for these types. INTEGER columns take updateInt instead.
        validUpdateLongTypes.add(Types.BIGINT);
        validUpdateLongTypes.add(Types.DECIMAL);
        validUpdateLongTypes.add(Types.NUMERIC);

        // Blob columns hold strings in this rowset, so they accept string updates.
        validUpdateStringTypes.add(Types.CHAR);
        validUpdateStringTypes.add(Types.LONGVARCHAR);
        validUpdateStringTypes.add(Types.VARCHAR);
        validUpdateStringTypes.add(Types.CLOB);
        validUpdateStringTypes.add(Types.BLOB);

    }

    /**
     * Creates an empty <code>PrmRowSet</code> object.
     */
    public PrmRowSet() {
        m_metaData = new PrmRowSetMetaData();
    }

    /**
     * Creates a new <code>PrmRowSet</code> object with data from the
     * specified <code>ResultSet</code> object.
     * 
     * @param rs
     *            Result set from which to copy the data.
     * @throws SQLException
     *             database error.
     * @throws IOException
     *             I/O error.
     * @throws PrmRowSetException
     *             PrmRowSet error.
     */
    public PrmRowSet(ResultSet rs) throws SQLException, IOException,
            PrmRowSetException {
        this(rs, true, -1);
    }

    /**
     * Creates a new <code>PrmRowSet</code> object with the specified result
     * set as a base.
     * <P>
     * If the data flag is <code>true</code>, it creates a new result set
     * object along with new column objects and populates the rows with the data
     * from the base result set object. If the data flag is <code>false</code>,
     * it just creates the RowSet with the structure of the base result set.
     *
     * @param rs
     *            Base result set object from which to copy the structure and
     *            the data.
     * @param copyData
     *            The data flag determines whether the new rowset is populated
     *            with the data from the base result set object. If this flag is
     *            <code>true</code>, data is populated. If this flag is
     *            <code>false</code>, it is not.
     * @throws SQLException
     *             database error.
     * @throws IOException
     *             I/O error.
     * @throws PrmRowSetException
     *             PrmRowSet error.
     */
    public PrmRowSet(ResultSet rs, boolean copyData) throws SQLException,
            IOException, PrmRowSetException {
        this(rs, copyData, -1);
    }

    /**
     * Creates a new <code>PrmRowSet</code> object with the specified result
     * set as a base.
     * <P>
     * If the data flag is <code>true</code>, it creates a new result set
     * object along with new column objects and populates the rows with the data
     * from the base result set object. If the data flag is <code>false</code>,
     * it just creates the RowSet with the structure of the base result set.
     *
     * @param rs
     *            Base result set object from which to copy the structure and
     *            the data.
     * @param copyData
     *            The data flag determines whether the new rowset is populated
     *            with the data from the base result set object. If this flag is
     *            <code>true</code>, data is populated. If this flag is
     *            <code>false</code>, it is not.
     * @param iDBType
     *            Database type.
     * @throws SQLException
     *             database error.
     * @throws IOException
     *             I/O error.
     * @throws PrmRowSetException
     *             PrmRowSet error.
     */
    public PrmRowSet(ResultSet rs, boolean copyData, int iDBType)
            throws SQLException, IOException, PrmRowSetException {
        // A null source leaves the metadata and columns unset.
        if (rs == null) return;

        ResultSetMetaData rsmd = rs.getMetaData();
        m_metaData = new PrmRowSetMetaData(rsmd, iDBType);
        int numCols = m_metaData.getColumnCount();
        int[] columnMap = new int[numCols + 1];
        int defSize;
        // Capacity is capped at 10 per column, or smaller when the source rowset holds fewer
        // records.
        if (rs instanceof PrmRowSet)
            defSize = Math.min(((PrmRowSet) rs).m_iTotalRecordCount, 10);
        else
            defSize = 10;
        // Source and destination columns line up one to one.
        for (int curCol = 1; curCol <= numCols; curCol++) {
            m_vColumnData.add(new RowSetArrayList(defSize));
            columnMap[curCol] = curCol;
        }

        if (copyData)
            copyData(rs, columnMap);
    }

    /**
     * Creates a new <code>PrmRowSet</code> object with the specified rowset
     * as a base.
     * <P>
     * It creates a new rowset object along with new column objects and
     * populates the rows with the data from the base rowset object.
     *
     * @param rs
     *            Base rowset object from which to copy the structure and the
     *            data.
     * @param iStart
     *            The initial index of the target data in the base rowset
     *            object. The index starts from <code>0</code>.
     * @param iFetchSize
     *            How many rows of the data should be copied.
     * @throws SQLException
     *             database error.
     * @throws IOException
     *             I/O error.
     * @throws PrmRowSetException
     *             PrmRowSet error.
     */
    public PrmRowSet(PrmRowSet rs, int iStart, int iFetchSize)
            throws SQLException, IOException, PrmRowSetException {
        if (rs == null)
            return;

        PrmRowSetMetaData rsmd = (PrmRowSetMetaData) rs.getMetaData();
        m_metaData = new PrmRowSetMetaData(rsmd, rsmd.getDBType());
        int numCols = m_metaData.getColumnCount();
        int[] columnMap = new int[numCols + 1];
        int defSize = Math.min(rs.m_iTotalRecordCount, 10);
        for (int curCol = 1; curCol <= numCols; curCol++) {
            m_vColumnData.add(new RowSetArrayList(defSize));
            columnMap[curCol] = curCol;
        }

        // This rewinds the source rowset's own cursor before copying.
        rs.beforeFirst();
        // A start of 1 or less copies from the first row. Larger starts skip rows as described in
        // copyData.
        copyData(rs, columnMap, iStart, iFetchSize, true);
    }

    /**
     * Creates a new PrmRowSet with the specified ResultSetMetaData. It creates
     * a new result set with the specified metadata.
     * 
     * @param rsmd
     *            ResultSet metadata describing the structure of the result set.
     *            If ResultSetMetaData is a PrmRowSetMetaData instance, a deep
     *            copy is created.
     * @throws SQLException
     *             database error.
     */
    public PrmRowSet(ResultSetMetaData rsmd) throws SQLException {
        // The metadata is always copied, so later column changes here do not affect the caller's
        // metadata.
        if (rsmd instanceof PrmRowSetMetaData)
            m_metaData = new PrmRowSetMetaData((PrmRowSetMetaData) rsmd);
        else
            m_metaData = new PrmRowSetMetaData(rsmd, -1);

        int numCols = m_metaData.getColumnCount();
        for (int curCol = 1; curCol <= numCols; curCol++)
            m_vColumnData.add(new RowSetArrayList(10));
    }

    /**
     * Returns whether the cursor is after the last row in this PrmRowSet
     * object.
     * 
     * @return true if the cursor is after the last row; false if the cursor is
     *         at any other position or the result set contains no rows.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     * @see #last
     * @see #afterLast
     */
    public boolean isAfterLast() throws PrmRowSetException {
        return m_currentRow == size() + 1;
    }

    /**
     * Gets the value of a column in the current row as an Array object in the
     * Java programming language. Gets the value of the designated column in the
     * current row of this PrmRowSet object as an Array object in the Java
     * programming language. In case of a PrmRowSet object, it throws
     * PrmRowSetException.
     * 
     * @param i
     *            the first column is 1, the second is 2, ...
     * @return java.sql.Array object representing the SQL ARRAY value in the
     *         specified column
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Array getArray(int i) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as an Array object in the
     * Java programming language. Gets the value of the designated column in the
     * current row of this PrmRowSet object as an Array object in the Java
     * programming language. In case of a PrmRowSet object, it throws
     * PrmRowSetException.
     * 
     * @param colName
     *            the name of the column from which to retrieve the value
     * @return java.sql.Array object representing the SQL ARRAY value in the
     *         specified column
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Array getArray(String colName) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as a stream of ASCII
     * characters. In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ...
     * @return A Java input stream that delivers the database column value as a
     *         stream of one-byte ASCII characters. If the value is SQL NULL,
     *         the value returned is null.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public InputStream getAsciiStream(int columnIndex)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as a stream of ASCII
     * characters. In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *            The SQL name of the column
     * @return A Java input stream that delivers the database column value as a
     *         stream of one-byte ASCII characters. If the value is SQL NULL,
     *         the value returned is null.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public InputStream getAsciiStream(String columnName)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Returns whether the cursor is before the first row in this PrmRowSet
     * object.
     * 
     * @return true if the cursor is before the first row; false otherwise.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     * 
     * @see #last
     * @see #first
     */
    public boolean isBeforeFirst() throws PrmRowSetException {
        return m_currentRow == 0;
    }

    /**
     * Gets the value of a column in the current row as a java.lang.BigDecimal
     * object. In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *            the first column is 1, the second is 2, ...
     * @return the column value (full precision); if the value is SQL NULL, the
     *         value returned is null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public BigDecimal getBigDecimal(int columnIndex)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Use the getBigDecimal(int columnIndex) method instead. In case of a
     * PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *            the first column is 1, the second is 2, ...
     * @param scale
     *            the number of digits to the right of the decimal point
     * @return the column value; if the value is SQL NULL, the value returned is
     *         null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     * 
     * @deprecated Use the getBigDecimal(int columnIndex) method instead.
     */
    @Deprecated
    public BigDecimal getBigDecimal(int columnIndex, int scale)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as a java.lang.BigDecimal
     * object. In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *            the SQL name of the column
     * @return the column value (full precision); if the value is SQL NULL, the
     *         value returned is null in the Java programming language
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public BigDecimal getBigDecimal(String columnName)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Use the getBigDecimal(String columnName) method instead. In case of a
     * PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *            the SQL name of the column
     * @param scale
     *            the number of digits to the right of the decimal point
     * @return the column value; if the value is SQL NULL, the value returned is
     *         null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     * 
     * @deprecated Use the getBigDecimal(String columnName) method instead.
     */
    @Deprecated
    public BigDecimal getBigDecimal(String columnName, int scale)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as a stream of uninterpreted
     * bytes. The value can subsequently be read as a stream of bytes. In case of
     * a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *            the first column is 1, the second is 2, ...
     * @return a Java input stream that delivers the database column value as a
     *         stream of uninterpreted bytes; if the value is SQL NULL, the
     *         value returned is null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public InputStream getBinaryStream(int columnIndex)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as a stream of uninterpreted
     * bytes. The value can be subsequently be read as a stream of bytes. In case
     * of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *            the SQL name of the column
     * @return a Java input stream that delivers the database column value as a
     *         stream of uninterpreted bytes; if the value is SQL NULL, the
     *         value returned is null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public InputStream getBinaryStream(String columnName)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as a Blob object in the
     * Java programming language. Gets the value of the designated column in the
     * current row of this PrmRowSet object as a Blob object in the Java
     * programming language. In case of a PrmRowSet object, it throws
     * PrmRowSetException.
     * 
     * @param i
     *            the first column is 1, the second is 2, ...
     * @return a Blob object representing the SQL BLOB value in the specified
     *         column
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Blob getBlob(int i) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as a Blob object in the
     * Java programming language. Gets the value of the designated column in the
     * current row of this PrmRowSet object as a Blob object in the Java
     * programming language. In case of a PrmRowSet object, it throws
     * PrmRowSetException.
     * 
     * @param colName
     *            the name of the column from which to retrieve the value
     * @return a Blob object representing the SQL BLOB value in the specified
     *         column
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Blob getBlob(String colName) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as a Java boolean. If this
     * boolean value is null, it returns false.
     * 
     * @param columnIndex
     *            the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is
     *         false.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public boolean getBoolean(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validBooleanTypes);

        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        Boolean b = (Boolean) vCol.get(m_currentRow - 1);
        setLastValueNull(false);

        if (b == null) {
            setLastValueNull(true);
            return false;
        } else
            return b.booleanValue();
    }

    /**
     * Gets the value of a column in the current row as a java boolean. If this
     * boolean value is null, it returns false.
     * 
     * @param columnName
     *            the SQL name of the column
     * @return the column value; if the value is SQL NULL, the value returned is
     *         false.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public boolean getBoolean(String columnName) throws PrmRowSetException {
        return getBoolean(findColumn(columnName));
    }

    /**
     * Gets the value of a column in the current row as a java byte. If this
     * byte value is null, it returns 0.
     * 
     * @param columnIndex
     *            the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public byte getByte(int columnIndex) throws PrmRowSetException {
        // Unlike the other getters, this one runs no row check before indexing.
        checkColumn(columnIndex, validByteTypes);

        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        Number b = (Number) vCol.get(m_currentRow - 1);
        setLastValueNull(false);

        if (b == null) {
            setLastValueNull(true);
            return 0;
        } else
            return b.byteValue();
    }

    /**
     * Gets the value of a column in the current row as a Java byte. If this
     * byte value is null, it returns 0.
     * 
     * @param columnName
     *            the SQL name of the column
     * @return the column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public byte getByte(String columnName) throws PrmRowSetException {
        return getByte(findColumn(columnName));
    }

    /**
     * Gets the value of a column in the current row as a Java byte array. If
     * this byte value is null, it returns null.
     * 
     * @param columnIndex
     *            the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is
     *         null.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public byte[] getBytes(int columnIndex) throws PrmRowSetException {
        checkColumn(columnIndex, validByteArrayTypes);

        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        byte[] b = (byte[]) vCol.get(m_currentRow - 1);
        setLastValueNull(false);

        if (b == null) {
            setLastValueNull(true);
            return null;
        } else
            return b;
    }

    /**
     * Gets the value of a column in the current row as a Java byte array. If
     * this byte value is null, it returns null.
     * 
     * @param columnName
     *            the SQL name of the column
     * @return the column value; if the value is SQL NULL, the value returned is
     *         null.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public byte[] getBytes(String columnName) throws PrmRowSetException {
        return getBytes(findColumn(columnName));
    }

    /**
     * Gets the value of a column in the current row as a stream of characters.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *            the first column is 1, the second is 2, ...
     * @return a Java input stream that delivers the database column value as a
     *         stream of two-byte Unicode characters.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Reader getCharacterStream(int columnIndex)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as a stream of characters.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *            The SQL name of the column
     * @return a Java input stream that delivers the database column value as a
     *         stream of two-byte Unicode characters.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Reader getCharacterStream(String columnName)
            throws PrmRowSetException {
        return getCharacterStream(findColumn(columnName));
    }

    /**
     * Gets the value of a column in the current row as a Clob object in the Java
     * programming language. Gets the value of the designated column in the current
     * row of this PrmRowSet object as a Clob object in the Java programming language.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param i
     *              the first column is 1, the second is 2, ...
     * @return a Clob object representing the SQL CLOB value in the specified column
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public Clob getClob(int i) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as a Clob object in the Java
     * programming language.  In case of a PrmRowSet object, it throws
     * PrmRowSetException.
     * 
     * @param columnName
     *              the SQL name of the column
     * @return a Clob object representing the SQL CLOB value in the specified column
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public Clob getClob(String columnName) throws PrmRowSetException {
        return getClob(findColumn(columnName));
    }

    /**
     * Returns the column number of a column in this PrmRowSet object given the
     * name of the column.
     * 
     * @param columnName
     *            A column name of a column with no embedded spaces.
     * @return The column number of the column if the column exists; 0 if the
     *         column does not exist.
     */
    public int getColumnIndex(String columnName) {
        return m_metaData.getColumnIndex(columnName);
    }

    /**
     * Returns the column name for a column.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ....
     * @return The column name if the column exists; an empty string if the
     *         column does not exist.
     */
    public String getColumnName(int columnIndex) {
        try {
            return m_metaData.getColumnName(columnIndex);
        } catch (PrmRowSetException prme) {
            return "";
        }
    }

    /**
     * Assigns the new list as the column values. ColumnData list stores column
     * values as an ArrayList of Objects. This method takes an input List as the
     * new column values.
     * 
     * @param column
     *            Column number.
     * @param v
     *            A list of column data.
     * @throws PrmRowSetException
     *             Throws if specified column number is out of the range.
     */
    public void setColumnValues(int column, List<Object> v)
            throws PrmRowSetException {
        checkColumn(column);

        // Length is compared with the first column so all columns stay equally long. Replacing
        // column 1 itself checks against its current length.
        List<Object> col1 = m_vColumnData.get(0);
        if (v == null || v.size() != col1.size()) {
            throw new PrmRowSetException("Data size and PrmRowSet size don't match.");
        }

        m_vColumnData.set(column - 1, v);
    }

    /**
     * Assigns the new column value of a specified column and specified row.
     * 
     * @param column
     *            Column number.
     * @param row
     *            Row number.
     * @param value
     *            Object to use as the new column value.
     * @throws PrmRowSetException
     *             Throws if specified column/row number is out of the
     *             range.
     */
    public void setColumnValue(int column, int row, Object value) 
            throws PrmRowSetException {
        checkColumn(column);
        List<Object> columnValues = m_vColumnData.get(column-1);
        if (columnValues == null)
            throw new PrmRowSetException("Invalid column specified"); //$NON-NLS-1$
        // Only the upper bound is checked here. Rows are 1-based.
        if (columnValues.size() < row)
            throw new PrmRowSetException("Invalid row specified"); //$NON-NLS-1$
        columnValues.set(row-1, value);    
    }

    /**
     * Assigns the new column value of a specified column and specified row.
     * 
     * @param column
     *            A column name of a column with no embedded spaces.
     * @param row
     *            Row number.
     * @param value
     *            Object to use as the new column value.
     * @throws PrmRowSetException
     *             Throws if specified column/row number is out of the
     *             range.
     */
    public void setColumnValue(String column, int row, Object value) 
            throws PrmRowSetException {
        setColumnValue(findColumn(column), row, value);
    }

    /**
     * Gets the list of column values. This method returns the array list that
     * contains column values at the specified column. In case of the Object
     * column value, the Object is returned.
     * 
     * @param columnName
     *            A column name of a column with no embedded spaces.
     * @return List of column data objects.
     * @throws PrmRowSetException
     *             Throws if specified column is out of the range.
     */
    public List<Object> getColumnValues(String columnName)
            throws PrmRowSetException {
        return getColumnValues(findColumn(columnName));
    }

    /**
     * Gets the list of column values. This method returns the array list that
     * contains column values at the specified column. In case of the Object
     * column value, the Object is returned.
     * 
     * @param column
     *            Column number.
     * @return Unmodifiable list of column data objects.
     * @throws PrmRowSetException
     *             Throws if specified column is out of the range.
     */
    public List<Object> getColumnValues(int column) throws PrmRowSetException {
        checkColumn(column);
        final List<Object> temp = m_vColumnData.get(column - 1);
        // The view is read-only but reflects later changes to the column.
        return Collections.unmodifiableList(temp);
    }

    /**
     * Assigns the new list as the column values. ColumnData list stores column
     * values as an ArrayList of Objects. This method takes an input List as the
     * new column values.
     * 
     * @param columnName
     *            A column name of a column with no embedded spaces.
     * @param v
     *            A list of column data.
     * @throws PrmRowSetException
     *             Throws if specified column name is out of the range.
     */
    public void setColumnValues(String columnName, List<Object> v)
            throws PrmRowSetException {
        setColumnValues(findColumn(columnName), v);
    }

    /**
     * Returns the concurrency mode of this PrmRowSet object. The concurrency
     * used is determined by the PrmRowSet object's creator. In case of a
     * PrmRowSet object, it throws PrmRowSetException.
     * 
     * @return the concurrency type, either CONCUR_READ_ONLY or CONCUR_UPDATABLE.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public int getConcurrency() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Retrieves the name of the SQL cursor used by this PrmRowSet object. In case
     * of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @return the SQL name for this PrmRowSet object's cursor
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public String getCursorName() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Set database type.
     *
     * @param iDBType   Database type.
     */
    public void setDBType(int iDBType) {
        m_metaData.setDBType(iDBType);
    }


    /**
     * Converts the ASCII stream to a string.
     * 
     * @param stream
     *              InputStream.
     * @return the string that represents the given stream.
     */
    public static String asciiStreamToString(InputStream stream) {
        if ( stream == null )
            return null;

        int len = 0;
        int iBufferSize = 4096;
        byte[] bytes = new byte[iBufferSize];
        StringBuilder buf = new StringBuilder();
        try {
            // Bytes are decoded with the platform default charset.
            while ( (len = stream.read(bytes)) != -1 ) {
                String read = new String(bytes, 0, len);
                buf.append(read);
            }
            stream.close();
        } catch (IOException e ) {
            return null;
        }
        return buf.toString();
    }

    /**
     * Converts the character stream to a string.
     * 
     * @param reader        Reader.
     * @return the string that represents the given reader.
     */
    public static String characterStreamToString(Reader reader) {
        if ( reader == null )
            return null;
            
        int len = 0;
        int iBufferSize = 4096;
        char[] chars = new char[iBufferSize];
        StringBuilder buf = new StringBuilder();
        try {
            while ( (len = reader.read(chars)) != -1 ) {
                buf.append(chars, 0, len);
            }
            reader.close();
        } catch (IOException e ) {
            return null;
        }

        // If the null character is at the end of the
        // stream then just skip it.
        if ( (buf.length() > 0) && (buf.charAt(buf.length()-1) == '\00') )
            buf.deleteCharAt(buf.length()-1);
        
        return buf.toString();
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Date object.
     * 
     * @param columnIndex
     *            the first column is 1, the second is 2, ...
     * @return the column value; if the value is SQL NULL, the value returned is
     *         null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Date getDate(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validDateTypes);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        Date date = null;
        // Any stored java.util.Date, Timestamp included, is returned as a new java.sql.Date with
        // the same milliseconds.
        java.util.Date dd = (java.util.Date) vCol.get(m_currentRow - 1);
        if ( dd != null )  
            date = new Date(dd.getTime());
        setLastValueNull(false);
        if (date == null) {
            setLastValueNull(true);
            return null;
        } else {
            return date;
        }
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Date object.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ....
     * @param cal
     *            The PrmRowSet object will use the default time zone and locale
     *            of the Virtual Machine running the application.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs
     */
    public Date getDate(int columnIndex, Calendar cal)
            throws PrmRowSetException {
        // The calendar is ignored, and the default time zone applies.
        return getDate(columnIndex);
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Date object.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Date getDate(String columnName) throws PrmRowSetException {
        return getDate(findColumn(columnName));
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Date object.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @param cal
     *            The PrmRowSet object will use the default time zone and locale
     *            of the Virtual Machine running the application.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs
     */
    public Date getDate(String columnName, Calendar cal)
            throws PrmRowSetException {
        return getDate(findColumn(columnName));
    }

    /**
     * Gets the value of a column in the current row as a java.sql.double value.
     * If the column value is Double or Float type, this method still works. The
     * value can be decimal. If integer value is expected in the return value,
     * getInt() method should be used.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ....
     * @return The column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public double getDouble(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validDoubleTypes);

        Number n = null;
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        try {
            // A value that is not a Number is reported as null with result 0, instead of raising
            // the cast error.
            n = (Number) vCol.get(m_currentRow - 1);
        } catch (ClassCastException e) {
            // A non-numeric value is treated as null.
        }

        if (n == null) {
            setLastValueNull(true);
            return 0;
        }
        setLastValueNull(false);
        return ((Number) n).doubleValue();
    }

    /**
     * Gets the value of a column in the current row as a java.sql.double value.
     * If the column value is Double or Float type, this method still works. The
     * value can be decimal. If integer value is expected in the return value,
     * getInt() method should be used.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public double getDouble(String columnName) throws PrmRowSetException {
        return getDouble(findColumn(columnName));
    }

    /**
     * Gives a hint as to the direction in which the rows in this PrmRowSet
     * object will be processed. In case of a PrmRowSet object, it throws
     * PrmRowSetException.
     * 
     * @param direction
     *            An integer specifying the suggested fetch direction; one of
     *            ResultSet.FETCH_FORWARD, ResultSet.FETCH_REVERSE, or
     *            ResultSet.FETCH_UNKNOWN.
     * @throws PrmRowSetException
     *             Always, since this function is not implemented.
     */
    public void setFetchDirection(int direction) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Returns the fetch direction constant. It returns 1000 which is the same
     * value as ResultSet.FETCH_FORWARD, since the fetch direction value 'REVERSE'
     * and 'UNKNOWN' are not supported in PrmRowSet.
     * 
     * @return the default fetch direction for result sets generated from this
     *         PrmRowSet object. 
     */
    public int getFetchDirection() {
        return 1000;
    }

    /**
     * Sets the fetch size of this PrmRowSet object.
     * 
     * @param rows
     *            The number of rows to fetch.
     */
    public void setFetchSize(int rows) {
        m_iFetchSize = rows;
    }

    /**
     * Returns the fetch size for this PrmRowSet object.
     * 
     * @return The current fetch size.
     */
    public int getFetchSize() {
        return m_iFetchSize;
    }

    /**
     * Returns whether the cursor is on the first row of this PrmRowSet object.
     * 
     * @return true if the cursor is on the first row; false otherwise.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public boolean isFirst() throws PrmRowSetException {
        return (m_currentRow == 1) && (size() >= 1);
    }

    /**
     * Gets the value of a column in the current row as a java.sql.float value.
     * If the column value is Double or Double type, this method still works. The
     * value can be decimal. If integer value is expected in the return value,
     * getInt() method should be used.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ....
     * @return The column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public float getFloat(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validFloatTypes);

        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        Number n = (Number) vCol.get(m_currentRow - 1);
        setLastValueNull(false);

        if (n == null) {
            setLastValueNull(true);
            return 0;
        } else
            return n.floatValue();
    }

    /**
     * Gets the value of a column in the current row as a java.sql.float value.
     * If the column value is Double or Float type, this method still works. The
     * value can be decimal. If integer value is expected in the return value,
     * getInt() method should be used.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public float getFloat(String columnName) throws PrmRowSetException {
        return getFloat(findColumn(columnName));
    }

    /**
     * Sets whether there are more data available from the result set. When
     * result set is populated with retrieving certain amount of data from the
     * database, the total record size probably is bigger than the amount of
     * data retrieved. This method is for setting whether more data can be
     * retrieved after current retrieval.
     * 
     * @param bHasMoreData
     *            True if more data can be retrieved. False if there is no more
     *            data after this rowset.
     */
    public void setHasMoreData(boolean bHasMoreData) {
        m_bHasMoreData = bHasMoreData;
    }

    /**
     * Gets the value of a column in the current row as a java.sql.int value. If
     * the column value is Double or Float type, this method still works.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ....
     * @return The column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public int getInt(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validIntTypes);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        Object obj = vCol.get(m_currentRow - 1);
        // PrmNull.NULL and any non-numeric value also read as null and return 0.
        if (PrmNull.NULL.equals(obj) || obj == null || false == obj instanceof Number) {
            setLastValueNull(true);
            return 0;
        }
        Number n = (Number) obj;
        setLastValueNull(false);
        return n.intValue();
    }

    /**
     * Gets the value of a column in the current row as a java.sql.int value. If
     * the column value is Double or Float type, this method still works.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public int getInt(String columnName) throws PrmRowSetException {
        return getInt(findColumn(columnName));
    }

    /**
     * Sets a column index to the key.
     * 
     * @param column
     *            Column index of the key.
     * @throws PrmRowSetException
     *             Throws if the key setting failed.
     */
    public void setKeyColumn(int column) throws PrmRowSetException {
        if (m_keyMap == null)
            m_keyMap = new HashMap<Object, Integer>();
        else
            m_keyMap.clear();

        // Rows are visited through absolute so getInt can be used for the values. The saved cursor
        // is put back afterwards. A null key value reads as 0, and when keys repeat, the later row
        // wins.
        int curRow = m_currentRow;
        int size = size();
        for (int row = 1; row <= size; row++) {
            absolute(row);
            m_keyMap.put(Integer.valueOf(getInt(column)), Integer.valueOf(row));
        }
        // This restores the cursor directly, bypassing range checks, so a cursor before the first
        // row is kept as it was.
        m_currentRow = curRow;
    }

    /**
     * Sets a column to the key.
     * 
     * @param columnName
     *            Column name of the key.
     * @throws PrmRowSetException
     *             Throws if the key setting failed.
     */
    public void setKeyColumn(String columnName) throws PrmRowSetException {
        setKeyColumn(findColumn(columnName));
    }

    /**
     * Sets col1 and col2 as the key column set in this rowset. ObjectId
     * instance is created from col1 and col2 to create the hash map m_keyMap.
     * 
     * @param column1
     *            The column number that contains the first integer value to
     *            build a key.
     * @param column2
     *            The column number that contains the second integer value to
     *            build a key.
     * @throws PrmRowSetException
     *             Throws if the key setting failed.
     */
    public void setKeyColumn(int column1, int column2)
            throws PrmRowSetException {
        if (m_keyMap == null)
            m_keyMap = new HashMap<Object, Integer>();
        else
            m_keyMap.clear();

        // All keys should be read from the first row.
        // After creating keys, the data cursor should be back to this
        // row.
        int curRow = m_currentRow;
        int size = size();
        for (int row = 1; row <= size; row++) {
            absolute(row);
            // Both values go through getInt, so nulls become 0 in the key. Duplicate pairs map to
            // the last row that has them.
            m_keyMap.put(new ObjectId(getInt(column1), getInt(column2)),
                    Integer.valueOf(row));
        }

        // Restore the current row.
        m_currentRow = curRow;
    }

    /**
     * Sets columns to the key.
     * 
     * @param columnName1
     *            Column name of the first value of the key.
     * @param columnName2
     *            Column name of the second value of the key.
     * @throws PrmRowSetException
     *             Throws if the key setting failed.
     */
    public void setKeyColumn(String columnName1, String columnName2)
            throws PrmRowSetException {
        setKeyColumn(findColumn(columnName1), findColumn(columnName2));
    }

    /**
     * Sets multiple columns to the key.
     * 
     * @param columns
     *            Column names to build the key.
     * @throws PrmRowSetException
     *             Throws if the key setting failed.
     */
    public void setKeyColumn(String[] columns) throws PrmRowSetException {
        int[] cols = new int[columns.length];
        for (int i = 0; i < cols.length; i++)
            cols[i] = findColumn(columns[i]);
        setKeyColumn(cols);
    }

    /**
     * Sets multiple columns to the key.
     * 
     * @param columns
     *            Column numbers to build the key.
     * @throws PrmRowSetException
     *             Throws if the key setting failed.
     */
    public void setKeyColumn(int[] columns) throws PrmRowSetException {
        if (m_keyMap == null)
            m_keyMap = new HashMap<Object, Integer>();
        else
            m_keyMap.clear();

        // All keys should be read from the first row.
        // After creating keys, the data cursor should be back to this
        // row.
        int curRow = m_currentRow;
        int size = size();
        for (int row = 1; row <= size; row++) {
            PrmRowSetKey key = new PrmRowSetKey();
            absolute(row);
            for (int i = 0; i < columns.length; i++) {
                // Raw stored values are used here, nulls included, without getInt conversion. An
                // invalid column index throws partway through, and the map then holds only the
                // rows done so far.
                checkColumn(columns[i]);
                List<Object> vCol = m_vColumnData.get(columns[i] - 1);
                key.addKeyValue(vCol.get(row - 1));
            }
            m_keyMap.put(key, Integer.valueOf(row));
        }

        // Restore the current row.
        m_currentRow = curRow;
    }

    /**
     * Creates a subset of this rowset.
     * 
     * @param startRow
     *            Starting index of the source rowset.
     * @param endRow
     *            Last index (+1) of the source rowset.
     * @return A subset of this rowset which has data between startRow and
     *         endRow.
     * @throws SQLException
     *             Throws if database error occurs.
     * @throws IOException
     *             Throws if database error occurs.
     */
    public PrmRowSet subset(int startRow, int endRow) throws SQLException,
            IOException {
        PrmRowSet subset = new PrmRowSet(getMetaData());
        subset.setUDFFieldDefs(getUDFFieldDefs());
        // endRow is exclusive, and each row moves this rowset's cursor. Row numbers outside
        // 1..size make absolute throw.
        for (int i = startRow; i < endRow; i++) {
            absolute(i);
            copyRow(subset);
        }
        return subset;
    }

    /**
     * Creates a subset of this rowset.
     * 
     * @param field
     *            Column index of the field to check.
     * @param value
     *            Value to check if the row should be copied.
     * @return A subset of this rowset which has some rows.
     * @throws SQLException
     *             Throws if database error occurs.
     * @throws IOException
     *             Throws if database error occurs.
     */
    public PrmRowSet subset(int field, Object value) throws SQLException,
            IOException {
        PrmRowSet subset = new PrmRowSet(getMetaData());
        beforeFirst();
        // The scan leaves this cursor after the last row. A null value matches only null cells,
        // and otherwise equals decides.
        while (next()) {
            Object current = getObject(field);
            if (value == null && current == null)
                copyRow(subset);
            else if (current != null && current.equals(value))
                copyRow(subset);
        }
        return subset;
    }

    /**
     * Creates a subset of this rowset.
     * 
     * @param field
     *            Column name of the field to check.
     * @param value
     *            Value to check if the row should be copied.
     * @return A subset of this rowset which has some rows.
     * @throws SQLException
     *             Throws if database error occurs.
     * @throws IOException
     *             Throws if database error occurs.
     */
    public PrmRowSet subset(String field, Object value) throws SQLException,
            IOException {
        return subset(findColumn(field), value);
    }

    /**
     * Retrieves whether the cursor is on the last row of this PrmRowSet object.
     * 
     * @return true if the cursor is on the last row; false otherwise.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public boolean isLast() throws PrmRowSetException {
        int size = size();
        return (m_currentRow == size) && (size >= 1);
    }

    /**
     * Gets the value of a column in the current row as a java.sql.long value.
     * If the column value is Double or Float type, this method still works.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ....
     * @return The column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public long getLong(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validLongTypes);

        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        Number num = (Number) vCol.get(m_currentRow - 1);
        setLastValueNull(false);

        if (num == null) {
            setLastValueNull(true);
            return 0;
        } else
            return num.longValue();
    }

    /**
     * Gets the value of a column in the current row as a java.sql.long value.
     * If the column value is Double or Float type, this method still works.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public long getLong(String columnName) throws PrmRowSetException {
        return getLong(findColumn(columnName));
    }

    /**
     * Retrieves the meta data from this PrmRowSet object. This method returns
     * the PrmRowSetMetaData for the PrmRowSet object. Several methods in the
     * PrmRowSetMetaData interface offer increased functionality over the
     * methods in the standard ResultSetMetaData interface.
     * 
     * @return PrmRowSetMetaData that is the meta data for this PrmRowSet object
     */
    public ResultSetMetaData getMetaData() {
        return m_metaData;
    }

    /**
     * Gets values of the next page.
     * 
     * @return The constraints in the next page in the string format which is
     *         separated by '|'.
     */
    public String getNextPageStartValues() {
        return m_sNextPageConstraints;
    }

    /**
     * Returns the value of a column in the current row as a Java object. Use
     * this method to retrieve the value of a column as an Object. The column
     * may contain any type of value. The JDBC specification defines standard
     * mapping from SQL types to Java types. If the value of the column is null,
     * the value returned is null in the Java programming language.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ....
     * @return A Java object holding the column value.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Object getObject(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        Object obj = vCol.get(m_currentRow - 1);
        setLastValueNull(obj == null);
        return obj;
    }

    /**
     * Gets the value of the specified column in the specified row. The cursor
     * is moved to the given row.
     * 
     * @param rowIndex
     *            The row number.
     * @param columnName
     *            The name of a column with no embedded spaces.
     * @return A Java object holding the column value.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Object getObject(int rowIndex, String columnName)
            throws PrmRowSetException {
        return getObject(rowIndex, findColumn(columnName));
    }

    /**
     * Gets the value of the specified column in the specified row. The cursor
     * is moved to the given row.
     * 
     * @param rowIndex
     *            The row number.
     * @param columnIndex
     *            The column index number.
     * @return A Java object holding the column value.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Object getObject(int rowIndex, int columnIndex)
            throws PrmRowSetException {
        if (rowIndex <= 0)
            throw new PrmRowSetException("Row number is out of the range: 0");
        // The cursor moves before the range checks, so a failed read still leaves it at rowIndex.
        m_currentRow = rowIndex;
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        int colSize = vCol.size();
        if ( colSize <= 0 )
            throw new PrmRowSetException("No field in this PrmRowSet.");
        else if ( rowIndex > colSize )
            throw new PrmRowSetException("Row number is out of the range("
                    + colSize + "): " + rowIndex);
            
        Object obj = vCol.get(rowIndex - 1);
        setLastValueNull(obj == null);

        return obj;
    }

    /**
     * Gets the value of the designated column in the current row of this PrmRowSet
     * object as an Object in the Java programming language. The given map is
     * ignored.
     * 
     * @param i
     *            the first column is 1, the second is 2, ...
     * @param map
     *            a java.util.Map object that contains mapping from SQL type
     *            names to classes in the Java programming language
     * @return an Object in the Java programming language representing the SQL
     *         value
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Object getObject(int i, Map map) throws PrmRowSetException {
        return getObject(i);
    }

    /**
     * Returns the value in the current row as an Object in the Java programming
     * language identified by the given column name. The column may contain any
     * type of value. The value returned by this method is an object. However,
     * since its primitive type can be expressed in the Java programming
     * language, it can be casted to primitive type instead of object. For
     * example, it can be casted to int, double, or even Date. If it is
     * casted to an object, the actual type is depended depending on its
     * database data type.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @return An Object in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Object getObject(String columnName) throws PrmRowSetException {
        return getObject(findColumn(columnName));
    }

    /**
     * Returns the value in the current row as an Object in the Java programming
     * language identified by the given column name. The given map is ignored.
     * 
     * @param colName
     *            the SQL name of the column.
     * @param map
     *            a java.util.Map object that contains mapping from SQL type
     *            names to classes in the Java programming language.
     * @return an Object in the Java programming language representing the SQL
     *         value.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Object getObject(String colName, Map map)
            throws PrmRowSetException {
        return getObject(colName);
    }

    /**
     * Saves values of the page constraints. Several columns can be assigned as
     * the constraints to search for the next page and previous page of this
     * rowset. Column names need to be assigned in the orderByList to search for
     * the next and previous pages of the specific row at following if
     * necessary. The constraints are stored in the string format which is
     * separated by '|'. Column value is located by getString(int column)
     * method to return a string.
     * 
     * @param orderByList
     *            List of selected column names to search for the next and
     *            previous page.
     * @param orderSeqList
     *            List of ascending/descending preferences of the selected
     *            columns.
     * @throws PrmRowSetException
     *             Throws if a given column is out of range.
     */
    public void setPageStartValues(List<String> orderByList,
            List<String> orderSeqList) throws PrmRowSetException {
        // An empty rowset leaves both constraint strings unchanged.
        if (size() == 0)
            return;

        // For each order-by column, the previous-page string takes the value from the first row
        // and the next-page string takes the value from the last row. Each value is followed by
        // its SQL type. For example, columns name and id give "abc|12|7|4". New values are
        // appended to whatever the fields already hold.
        for (String colName : orderByList) {
            int column = findColumn(colName);
            int type = m_metaData.getColumnType(column);
            first();
            String value = getString(column);
            // wasNull refers to the getString call just above, so the literal text NULL marks a
            // null value.
            if (wasNull())
                value = "NULL";
            else if ((type == Types.DATE) || (type == Types.TIME)
                    || (type == Types.TIMESTAMP)) {
                // Dates are stored as epoch milliseconds, not as their toString form, so the value
                // can be read back without a format.
                java.util.Date d = (java.util.Date) getObject(column);
                value = String.valueOf(d.getTime());
            }

            // Single quotes are doubled, as in SQL string literals. For example, O'Neil becomes
            // O''Neil.
            if ((value != null) && (value.indexOf('\'') >= 0))
                value = StrUtil.searchAndReplace(value, "'", "''", Locale.ENGLISH,
                        false, true);
            if (m_sPrevPageConstraints == null)
                m_sPrevPageConstraints = value;
            else
                m_sPrevPageConstraints += ORDER_BY_COLUMN_VALUE_SEPARATOR
                        + value;

            m_sPrevPageConstraints += ORDER_BY_COLUMN_VALUE_SEPARATOR
                    + String.valueOf(type);

            // This moves the cursor to the last row, and the method leaves it there.
            last();
            value = getString(column);
            if (wasNull())
                value = "NULL";
            else if ((type == Types.DATE) || (type == Types.TIME)
                    || (type == Types.TIMESTAMP)) {
                java.util.Date d = (java.util.Date) getObject(column);
                value = String.valueOf(d.getTime());
            }

            if ((value != null) && (value.indexOf('\'') >= 0))
                value = StrUtil.searchAndReplace(value, "'", "''", Locale.ENGLISH,
                        false, true);
            if (m_sNextPageConstraints == null)
                m_sNextPageConstraints = value;
            else
                m_sNextPageConstraints += ORDER_BY_COLUMN_VALUE_SEPARATOR
                        + value;

            m_sNextPageConstraints += ORDER_BY_COLUMN_VALUE_SEPARATOR
                    + String.valueOf(type);
        }
    }

    /**
     * Gets values of the previous page.
     * 
     * @return The constraints in the previous page in the string format which
     *         is separated by '|'.
     */
    public String getPrevPageStartValues() {
        return m_sPrevPageConstraints;
    }


    /**
     * Sets record count in this rowset.
     *
     * @param count     Record count.
     */
    public void setRecordCount(int count) {
        m_iTotalRecordCount = count;
    }

    /**
     * Gets the record count of this rowset.
     * 
     * @return Stored record count.
     */
    public int getRecordCount() {
        return m_iTotalRecordCount;
    }

    /**
     * Gets a REF(<structured-type>) value from the current row of this PrmRowSet
     * object. Currently, this method of PrmRowSet object throws
     * PrmRowSetException.
     * 
     * @param i
     *            the first column is 1, the second is 2, ...
     * @return a REF(<structured-type>) value
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Ref getRef(int i) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets a REF(<structured-type>) value from the current row of this PrmRowSet
     * object. Currently, this method of PrmRowSet object throws
     * PrmRowSetException.
     * 
     * @param colName
     *            the column name
     * @return ref a REF(<structured-type>) value
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Ref getRef(String colName) throws PrmRowSetException {
        return getRef(findColumn(colName));
    }

    /**
     * Retrieves the current row number. The first row is number 1, the second
     * number 2, and so on.
     * 
     * @return the current row number; 0 if there is no current row
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public int getRow() throws PrmRowSetException {
        return m_currentRow;
    }

    /**
     * Gets an array of the row values. This method returns an array of a
     * specific row which contains all the column values in the row.
     * 
     * @param row
     *            The row number to receive the value, which is 1-based.
     * @return Object array of the row.
     */
    public Object[] getRowValues(int row) {
        List<Object> vCol = null;
        final int size = m_vColumnData.size();
        Object[] rowValues = new Object[size];
        for (int column = 0; column < size; column++) {
            vCol = m_vColumnData.get(column);
            rowValues[column] = vCol.get(row - 1);
        }
        return rowValues;
    }

    /**
     * Gets the value of a column in the current row as a java.sql.short value.
     * If the column value is Double or Float type, this method still works.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ....
     * @return The column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public short getShort(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validShortTypes);

        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        Number n = (Number) vCol.get(m_currentRow - 1);
        setLastValueNull(false);

        if (n == null) {
            setLastValueNull(true);
            return 0;
        } else
            return n.shortValue();
    }

    /**
     * Gets the value of a column in the current row as a java.sql.short value.
     * If the column value is Double or Float type, this method still works.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         0.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public short getShort(String columnName) throws PrmRowSetException {
        return getShort(findColumn(columnName));
    }

    /**
     * Set starting row in the result set when rowset is populated from the
     * specified result set. If the result set is longer than the amount of
     * records retrieved from this rowset, the current rowset may not have the
     * whole set of data in the base result set. For this case a starting row
     * index and the amount of data is stored with the current rowset so that
     * the rowset can be populated from the base result set again later.
     * 
     * @param iStart
     *            Starting row index.
     */
    public void setStartRow(int iStart) {
        m_iStartRow = iStart;
    }

    /**
     * Get starting row plus one in the result set when rowset is populated from
     * the specified result set. All rowset methods are supposed to use a 1-based
     * index, not 0-based index. So, the return value also is increased by 1.
     * 
     * @return Starting row index plus 1.
     */
    public int getStartRow() {
        return m_iStartRow;
    }

    /**
     * Returns the Statement object that produced this ResultSet object. In case
     * of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @return The Statement object that produced this ResultSet object.
     * @throws PrmRowSetException
     *             Always, since this function is not implemented.
     */
    public Statement getStatement() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of the designated column in the current row of this PrmRowSet
     * object as a String in the Java programming language. If the value for the
     * index is null, it returns null. If the value type is the array type, it
     * returns the string that represents the array.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ...
     * @return The column value; if the value is SQL NULL, the value returned is
     *         null.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public String getString(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        Object obj = vCol.get(m_currentRow - 1);
        setLastValueNull(false);
        if (obj == null){
            setLastValueNull(true);
            return null;
        }else if(obj instanceof Object[]){
        	// Array values are rendered as their elements joined by ", ". For example, {1, 2}
        	// gives "1, 2".
        	return arrayRep((Object[])obj);
        } else {
            return obj.toString();
        }
    }
    
    private String arrayRep(Object[] array) {
		StringBuilder sb = new StringBuilder(64);
		String comma = "";
		for (Object o : array) {
            sb.append(comma);
            sb.append(o);
            comma = ", ";
        }
		return sb.toString();
    }


    /**
     * Gets the value of a column in the current row as a java.sql.String
     * value.if the value of the column is null, returns null.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         null.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public String getString(String columnName) throws PrmRowSetException {
        return getString(findColumn(columnName));
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Time value.
     * 
     * @param columnIndex
     *              The first column is 1, the second is 2, ...
     * @return The column value; if the value is SQL NULL, the value returned
     *         is null in the Java programming language.
     * @throws PrmRowSetException
     *              if a database access error occurs
     */
    public Time getTime(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, Types.TIME);

        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        Object obj = vCol.get(m_currentRow - 1);
        setLastValueNull(false);
        if (obj == null) {
            setLastValueNull(true);
            return null;
        } else {
            // Only columns typed exactly TIME pass the check.
            return new Time(((java.util.Date) obj).getTime());
        }
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Time value.
     * If the value is SQL NULL, the value returned is null in the Java programming
     * language. The current PrmRowSet object will use the default time zone and
     * locale of the Virtual Machine running the application. If this PrmRowSet
     * object obtained time data from a source different from the default time 
     * zone and locale, the results are undefined.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ...
     * @param cal
     *            The PrmRowSet object will use the default time zone and locale
     *            of the Virtual Machine running the application.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         null in the Java programming language.
     * @throws PrmRowSetException
     *            If a database access error occurs.
     */
    public Time getTime(int columnIndex, Calendar cal) throws PrmRowSetException {
    	return getTime(columnIndex);
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Time value.
     * 
     * @param columnName
     *              The SQL name of the column.
     * @return The column value; if the value is SQL NULL, the value returned
     *         is null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Time getTime(String columnName) throws PrmRowSetException {
        return getTime(findColumn(columnName));
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Time value.
     * If the value is SQL NULL, the value returned is null in the Java
     * programming language. The current PrmRowSet object will use the default
     * time zone and locale of the Virtual Machine running the application. If
     * this PrmRowSet object obtained time data from a source different from the
     * default time zone and locale, the results are undefined.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @param cal
     *            The current PrmRowSet object will use the default time zone
     *            and locale of the Virtual Machine running the application.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Time getTime(String columnName, Calendar cal) throws PrmRowSetException {
        return getTime(columnName);
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Timestamp value.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ...
     * @return The column value; if the value is SQL NULL, the value returned is
     *         null.
     * @throws PrmRowSetException If a database access error occurs.
     */
    public Timestamp getTimestamp(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validTimestampTypes);

        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        Object obj = vCol.get(m_currentRow - 1);
        setLastValueNull(false);
        if (obj == null) {
            setLastValueNull(true);
            return null;
        }
        // These subclasses are returned as stored, so their extra state is kept. Other dates
        // become a new Timestamp.
        if (obj instanceof PrmTimestamp)
        {
            return (PrmTimestamp) obj;
        }
        else if (obj instanceof PrmTimestampWithConstraint)
        {
            return (PrmTimestampWithConstraint) obj;
        }
        else
        {
            return new Timestamp(((java.util.Date) obj).getTime());
        }
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Timestamp
     * value.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ...
     * @param cal
     *            The PrmRowSet object will use the default time zone and locale
     *            of the Virtual Machine running the application.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         null in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Timestamp getTimestamp(int columnIndex, Calendar cal)
            throws PrmRowSetException {
        return getTimestamp(columnIndex);
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Timestamp
     * value.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         null.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Timestamp getTimestamp(String columnName) throws PrmRowSetException {
        return getTimestamp(findColumn(columnName));
    }

    /**
     * Gets the value of a column in the current row as a java.sql.Timestamp
     * value.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @param cal
     *            The PrmRowSet object will use the default time zone and locale
     *            of the Virtual Machine running the application.
     * @return The column value; if the value is SQL NULL, the value returned is
     *         null.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public Timestamp getTimestamp(String columnName, Calendar cal)
            throws PrmRowSetException {
        return getTimestamp(columnName);
    }

    /**
     * Returns the type of this PrmRowSet object. Currently PrmRowSet object
     * always returns ResultSet.TYPE_SCROLL_INSENSITIVE regardless of the type
     * of scroll-ability of original result set.
     * 
     * @return ResultSet.TYPE_SCROLL_INSENSITIVE, whose value is 1004.
     */
    public int getType() {
        return ResultSet.TYPE_SCROLL_INSENSITIVE;
    }

    /**
     * Get the input URL data object from the given column. In case of a
     * PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ....
     * @return The column value as a URL object; If the value is SQL NULL,
     *         null is returned in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public URL getURL(int columnIndex) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the value of a column in the current row as a java.sql.URL object. In
     * case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @return The column value as a URL object; if the value is SQL NULL, <code>
     *         null</code> is returned in the Java programming language.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public URL getURL(String columnName) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Retrieves a stream of two-byte Unicode characters representing a
     * character string in the specified column. In case of a PrmRowSet object,
     * it throws PrmRowSetException.
     * 
     * @param columnIndex
     *            The first column is 1, the second is 2, ...
     * @return A Java input stream that delivers the database column value as a
     *         stream of two-byte Unicode characters. If the value is SQL NULL,
     *         the value returned is null.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     * 
     * @deprecated use getCharacterStream in place of getUnicodeStream
     */
    @Deprecated
    public InputStream getUnicodeStream(int columnIndex)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Retrieves a stream of two-byte Unicode characters representing a
     * character string in the specified column. In case of a PrmRowSet object,
     * it throws PrmRowSetException.
     * 
     * @param columnName
     *            The SQL name of the column.
     * @return A Java input stream that delivers the database column value as a
     *         stream of two-byte Unicode characters. If the value is SQL NULL,
     *         the value returned is null.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     * 
     * @deprecated use getCharacterStream instead
     */
    @Deprecated
    public InputStream getUnicodeStream(String columnName)
            throws PrmRowSetException {
        return getUnicodeStream(findColumn(columnName));
    }

    /**
     * Gets a list of warnings set on the current row. Warnings are not
     * supported by PrmRowSet, so this method always throws PrmRowSetException.
     * 
     * @return the warnings.
     * @throws PrmRowSetException
     *             Always, since this function is not implemented.
     */
    public SQLWarning getWarnings() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Gets the field definitions for User Defined Fields
     * @return UDFFieldDefs     Field definitions for User Defined Fields
     * */
    public UDFFieldDefs getUDFFieldDefs() {
        return m_UDFFieldDefs;
    }

    /**
     * Sets the field definitions for User Defined Fields
     * @param udfFieldDefs Field definitions for User Defined Fields
     * */
    public void setUDFFieldDefs(UDFFieldDefs udfFieldDefs) {
        m_UDFFieldDefs = udfFieldDefs;
    }

    /**
     * Moves the cursor to the given row number in this PrmRowSet object. The
     * first row is row 1, the second is row 2, and so on. A row number outside
     * the rows of this rowset causes an exception.
     * 
     * @param row
     *            The number of the row to which the cursor should move.
     * @return True if the cursor is on the result set.
     * @throws PrmRowSetException
     *             If the row number is out of range.
     */
    public boolean absolute(int row) throws PrmRowSetException {
        // A row outside 1..size throws instead of returning false. The cursor moves only on
        // success.
        checkRow(row);
        m_currentRow = row;
        return true;
    }

    /**
     * Inserts a new row into this PrmRowSet object and moves the cursor to the
     * new row. In case of PrmRowSet, the method addNew() simply appends an
     * empty row at the end of this rowset. After addNew(), the current row
     * changes to the new row. The user should request first() method to go
     * back the first row from the new row.
     * 
     * @return The new row number.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public int addNew() throws PrmRowSetException {
        return addNew(true);
    }

    /**
     * Inserts a new row into this PrmRowSet object and moves the cursor to the
     * new row. If the fetch direction is forward, an empty row is appended at
     * the end of this rowset; otherwise it is inserted as the first row. After
     * addNew(), the current row changes to the new row.
     * 
     * @param bFetchForward
     *            The new row will be appended from the last so that the first
     *            row does not change, if the data cursor direction is forward.
     * @return The new row number.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public int addNew(boolean bFetchForward) throws PrmRowSetException {
        // Every column grows by one null, so all column lists keep the same length.
        for (List<Object> vCol : m_vColumnData) {
            if (bFetchForward)
                vCol.add(null);
            else
                vCol.add(0, null);
        }

        if (bFetchForward) {
            try {
                // This get fails only when there are no columns. checkColumnEmpty then throws, so
                // the counter is not incremented.
                m_currentRow = m_vColumnData.get(0).size();
            } catch (IndexOutOfBoundsException ioobe) {
                checkColumnEmpty();
            }
        } else {
            checkColumnEmpty();
            m_currentRow = 1;
        }

        // This counter is kept apart from size(), and row deletion does not change it.
        m_iTotalRecordCount++;
        return m_currentRow;
    }

    /**
     * Inserts a new row into this PrmRowSet object with the given column
     * values. This method will put the given values in a new row and append to
     * the data object in the rowset. After this new row insertion, the cursor
     * will move to the new row appended. Array size of the given values should
     * be the same size as the column count. If the values are null, an empty
     * row is appended.
     * 
     * @param values
     *            An array of object values. Each value in the array is for
     *            individual column values from left to right. Array size should
     *            be equal to the column count. A null value can be used to
     *            insert a null value. Even date type null values should be
     *            given.
     * @return The new row number.
     * @throws PrmRowSetException
     *             Thrown when the number of values does not match the column
     *             count.
     */
    public int addNew(Object[] values) throws PrmRowSetException {
        if (values == null)
            return addNew();

        // The length must match the column count exactly. A null array appends an empty row.
        final int size = m_vColumnData.size();
        if (values.length != size)
            throw new PrmRowSetException("Column numbers don't match.");

        List<Object> vCol = null;
        for (int column = 0; column < size; column++) {
            vCol = m_vColumnData.get(column);
            vCol.add(values[column]);
        }

        // vCol is the last column list after the loop. Its new size is the number of the appended
        // row.
        m_currentRow = vCol.size();
        m_iTotalRecordCount++;
        return m_currentRow;
    }

    /**
     * Moves the cursor to the end of this PrmRowSet object, just after the
     * last row.
     * 
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public void afterLast() throws PrmRowSetException {
        m_currentRow = size() + 1;
    }

    /**
     * Appends a new field into this PrmRowSet object. All existing rows will be
     * set as null as this new field value. The value can be set by some
     * updateXXX() or setXXX() methods.
     * 
     * @param name
     *            A column name to add, if no embedded space.
     * @param type
     *            The data type of the column which is one of the JDBC data
     *            types defined in java.sql.Types class.
     * @return The newly added column number, which is equivalent column number
     *         for getXXX() method.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public int appendField(String name, int type) throws PrmRowSetException {
        if (name == null)
            return 0;

        int column = m_metaData.appendField(name, type);
        if (column > 0) {
            int defSize;
            // The first column starts an empty rowset. Any later column is filled with one null
            // per existing row so every column keeps the same length. size() here still reads the
            // old first column.
            if (column > 1)
                defSize = size();
            else
                defSize = 10;
            List<Object> v = new RowSetArrayList<Object>(defSize);
            if (column > 1) {
                // Fill with null data.
                int size = size();
                for (int i = 0; i < size; i++)
                    v.add(null);
            }
            m_vColumnData.add(v);
        }
        return column;
    }

    /**
     * Appends new fields into this PrmRowSet object. If a field exists already,
     * it will not be added and the previous column number of that field will be
     * returned in the int array at the corresponding index.
     * 
     * @param names
     *            Names of the fields to append.
     * @param types
     *            Types of fields.
     * @return Column number of each newly appended field. Zero is returned for
     *         a field which is a fail to append.
     * @throws PrmRowSetException
     *             Throws if the column number is out of the range.
     */
    public int[] appendFields(String[] names, int[] types)
            throws PrmRowSetException {
        int[] columns = m_metaData.appendFields(names, types);

        // Each new list is padded with one null per existing row.
        int rows = m_vColumnData.isEmpty() ? 0 : m_vColumnData.get(0).size();
        for (int i = 0; i < names.length; i++) {
            if (columns[i] > 0) {
                List<Object> v = new RowSetArrayList<Object>(10);
                for (int j = 0; j < rows; j++)
                    v.add(null);
                m_vColumnData.add(v);
            }
        }
        return columns;
    }

    /**
     * Appends fields in a given result set into this PrmRowSet object. This
     * method will not copy data in the given result set to this rowset, it
     * simply appends all columns of the result set to this rowset.
     * 
     * @param rs
     *            A result set which includes all columns which should be
     *            appended to this rowset. This object should be kept open after
     *            this call.
     * @throws SQLException
     *             If a database access error occurs.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public void appendFields(ResultSet rs) throws SQLException,
            PrmRowSetException {
        if (rs == null)
            return;

        ResultSetMetaData rsmd = rs.getMetaData();
        int numCols = rsmd.getColumnCount();
        for (int curCol = 1; curCol <= numCols; curCol++) {
            String sColName = rsmd.getColumnName(curCol);
            int colIndex = getColumnIndex(sColName);
            if (colIndex <= 0) {
                appendField(sColName, rsmd.getColumnType(curCol));
            }
        }
    }

    /**
     * Moves the cursor to the front of this PrmRowSet object, just before the
     * first row.
     * 
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public void beforeFirst() throws PrmRowSetException {
        m_currentRow = 0;
    }

    /**
     * Cancels the updates made to the current row in this PrmRowSet object. This
     * method may be called after calling one of the updateXXX methods and before
     * calling the method updateRow to roll back the updates made to a row. If no
     * updates have been made or updateRow has already been called, this method has
     * no effect. In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public void cancelRowUpdates() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Clears all warnings reported on this PrmRowSet object. Warnings are not
     * supported by PrmRowSet, so this method always throws PrmRowSetException.
     * 
     * @throws PrmRowSetException
     *             Always, since this function is not implemented.
     */
    public void clearWarnings() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Closes this PrmRowSet object. The metadata and all column data are
     * released and the cursor is reset.
     */
    public void close() {
        //Clear all existing objects.
        m_metaData = null;
        // After close, the metadata is null, so any method that reads it no longer works.
        m_currentRow = 0;
        m_vColumnData.clear();
    }

    /**
     * Checks whether a given column exists in this rowset.
     * 
     * @param columnName
     *            Column name to check.
     * @return True if a given column exists in this rowset.
     */
    public boolean columnExists(String columnName) {
        int index = m_metaData.getColumnIndex(columnName);
        return (index > 0);
    }

    /**
     * Deletes the current row from this PrmRowSet object. In order to delete a
     * row, the cursor must point to a row in the result set. This method just
     * deletes the row from the data object stored in the rowset. The data in
     * the database is not deleted.
     * 
     * @throws PrmRowSetException
     *             In case the current cursor is not pointing to a row or if
     *             there are no rows in the result set.
     */
    public void deleteRow() throws PrmRowSetException {
        checkRow();
        // Later rows shift up one place. The cursor then points at the row after the deleted one,
        // or past the end if the last row was removed.
        for (List<Object> vCol : m_vColumnData)
            vCol.remove(m_currentRow - 1);
    }

    /**
     * Maps the given PrmRowSet column name to its PrmRowSet column index.
     * 
     * @param columnName
     *            A column name of a column with no embedded spaces.
     * @return The column index (1-based) of the given column name.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public int findColumn(String columnName) throws PrmRowSetException {
        // A ':' in the given name is matched as '_' in the stored
        // field names.
        int index = m_metaData.getColumnIndex(columnName.replace(':', '_'));
        if (index <= 0)
            throw new PrmRowSetException(
                    "PrmRowSet.findColumn: No such column: " + columnName);
        return index;
    }

    /**
     * Check if a given column exists in the rowset.
     * 
     * @param columnName     Column name.
     *
     * @return Returns true if the column exists in the rowset.
     */
    public boolean doesColumnExist(String columnName) {
        int index = m_metaData.getColumnIndex(columnName.replace(':', '_'));
        return (index > 0);
    }

    /**
     * Finds the row number with the given key in this rowset.
     * 
     * @param key
     *            Key value to find the row number of this key.
     * @return The row number of the given key. If the key is not found, zero is
     *         returned.
     * @throws PrmRowSetException
     *             Thrown when key map is not created yet.
     */
    public int findRowByKey(int key) throws PrmRowSetException {
        if (m_keyMap == null)
            throw new PrmRowSetException(
                    "The key column is not set in PrmRowSet.");

        // Row numbers are 1-based, so 0 safely means not found.
        Integer v = m_keyMap.get(Integer.valueOf(key));
        if (v != null)
            return v.intValue();

        return 0;
    }

    /**
     * Finds the row number with the given two keys in this rowset.
     * 
     * @param key1
     *            The first key value to find the row number of this key.
     * @param key2
     *            The second key value to find the row number of this key.
     * @return The row number of the given key. If the key is not found, zero is
     *         returned.
     * @throws PrmRowSetException
     *             Thrown when key map is not created yet.
     */
    public int findRowByKey(int key1, int key2) throws PrmRowSetException {
        if (m_keyMap == null)
            throw new PrmRowSetException(
                    "The key column is not set in PrmRowSet.");

        Integer v = m_keyMap.get(new ObjectId(key1, key2));
        if (v != null)
            return v.intValue();

        return 0;
    }

    /**
     * Finds the row number with the given key in this rowset.
     * 
     * @param key
     *            PrmRowSetKey instance to find the row number of this key.
     * @return The row number of the given key. If the key is not found, zero is
     *         returned.
     * @throws PrmRowSetException
     *             Thrown when key map is not created yet.
     */
    public int findRowByKey(PrmRowSetKey key) throws PrmRowSetException {
        if (m_keyMap == null)
            throw new PrmRowSetException(
                    "The key column is not set in PrmRowSet.");

        Integer v = m_keyMap.get(key);
        if (v != null)
            return v.intValue();

        return 0;
    }

    /**
     * Moves the cursor to the first row in this PrmRowSet object.
     * 
     * @return True if the cursor is on a valid row; false if there are no rows
     *         in the result set
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public boolean first() throws PrmRowSetException {
        // On an empty rowset, the cursor is still set to 1 while false is returned.
        m_currentRow = 1;
        return m_currentRow <= size();
    }

    /**
     * Retrieves whether any additional data beyond this rowset. PrmRowSet may
     * have more data than the user retrieved, because the user retrieved only a
     * portion of the original result set. This method returns true if there is
     * more data in the original result set that is not included in this rowset.
     * 
     * @return True if there is more data in the original result set that is not
     *         included in this rowset.
     */
    public boolean hasMoreData() {
        return m_bHasMoreData;
    }

    /**
     * Appends an empty row to this PrmRowSet object and moves the cursor to
     * it, the same as addNew().
     * 
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public void insertRow() throws PrmRowSetException {
        addNew();
    }

    /**
     * Moves the cursor to the last row in this PrmRowSet object.
     * 
     * @return True if the cursor is on a valid row; false if there are no rows
     *         in the result set.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public boolean last() throws PrmRowSetException {
        // On an empty rowset, this leaves the cursor at 0, before the first row.
        m_currentRow = size();
        return m_currentRow > 0;
    }

    /**
     * Merges the given result set's data with this result set. New column(s)
     * and its(their) data in the given result set will be added to the current
     * result set. If some column with same name exists in both result sets, the
     * data in the current result set is overwritten with the data from the
     * given result set. Note that the given result set's rows should have same
     * order of rows as this result set.
     * 
     * @param rs
     *            The result set used as the target to be merged.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public void merge(ResultSet rs) throws PrmRowSetException {
        if (rs == null)
            return;
        try {
            ResultSetMetaData rsmd = rs.getMetaData();

            // Rows are paired by position, and pairing stops at whichever side ends first. rs is
            // rewound once for each column, so it must support beforeFirst.
            for (int column = 1; column <= rsmd.getColumnCount(); column++) {
                String columnName = rsmd.getColumnName(column);
                int columnThis = getColumnIndex(columnName);
                int columnType = rsmd.getColumnType(column);
                // Columns missing from this rowset are appended, filled with nulls. A name present
                // in both overwrites the values here.
                if (columnThis <= 0) {
                    // Append this field.
                    columnThis = appendField(columnName, columnType);
                    if (columnThis <= 0)
                        throw new PrmRowSetException(
                                "Append a new field error: " + columnName);
                }

                beforeFirst();
                rs.beforeFirst();

                while (next() && rs.next())
                    updateObject(columnThis, rs.getObject(column));
            }
            // Each pass leaves the cursor at the end, so it is reset once at the end.
            beforeFirst();
        } catch (PrmRowSetException e) {
            throw e;
        } catch (SQLException sqle) {
            PrmRowSetException prse = new PrmRowSetException(sqle.getMessage());
            prse.initCause(sqle);
            throw prse;
        }
    }

    /**
     * Moves the cursor to the remembered cursor position, usually the current
     * row. This method has no effect if the cursor is not on the insert row. 
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public void moveToCurrentRow() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Moves the cursor to the insert row. The current cursor position is
     * remembered while the cursor is positioned on the insert row. The insert
     * row is a special row associated with an updatable result set. It is
     * essentially a buffer where a new row may be constructed by calling
     * updateXXX methods prior to inserting the row into the result set. In case
     * of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public void moveToInsertRow() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Moves the cursor down one row from its current position. A PrmRowSet
     * cursor is initially positioned before the first row; the first call to
     * the method next() makes the first row the current row; the second call
     * makes the second row the current row, and so on.
     * 
     * @return True if the new current row is valid; false if there are no more
     *         rows.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public boolean next() throws PrmRowSetException {
        int size = size();
        // Past the end, the cursor stays at size+1 and further calls return false.
        if (m_currentRow <= size) {
            m_currentRow++;
            return (m_currentRow <= size);
        }

        return false;
    }

    /**
     * Populates the rowset from the specified result set.
     * 
     * @param rs
     *            ResultSet from which to copy the data. The caller of this
     *            method should control the ResultSet. Returned ResultSet is
     *            still open after calling this method.
     * @throws SQLException
     *             database error.
     * @throws IOException
     *             I/O error.
     * @throws PrmRowSetException
     *             PrmRowSet error.
     */
    public void populate(ResultSet rs) throws SQLException, IOException,
            PrmRowSetException {
        populate(rs, 0, 0);
    }

    /**
     * Populates the rowset from the specified result set.
     * 
     * @param rs
     *            ResultSet from which to copy the data. The caller of this
     *            method should control the ResultSet. Returned ResultSet is
     *            still open after calling this method.
     * @param iStart
     *            Starting row in the result set plus 1. If this value is 0 or
     *            less, rowset is populated from the beginning. If this value is
     *            1, it also starts from the beginning. If this value is more
     *            than 1, the given number of records are skipped and the rest
     *            of records are populated.
     * @param iFetchSize
     *            Maximum number of data between this row and the last row will
     *            be populated. If fetch size is more than the number of data
     *            left, it will be ignored. If this value is 0 or less, the
     *            rest of data is fetched into the rowset.
     * @throws SQLException
     *             database error.
     * @throws IOException
     *             I/O error.
     * @throws PrmRowSetException
     *             PrmRowSet error.
     */
    public void populate(ResultSet rs, int iStart, int iFetchSize)
            throws SQLException, IOException, PrmRowSetException {
        populate(rs, iStart, iFetchSize, true);
    }

    /**
     * Populates the rowset from the specified result set.
     * 
     * @param rs
     *            ResultSet from which to copy the data. The caller of this
     *            method should control the ResultSet. Returned ResultSet is
     *            still open after calling this method.
     * @param iStart
     *            Starting row of specified data in the ResultSet. If this value
     *            is 0 or less, rowset is populated from the beginning. If this
     *            value is 1, it also starts from the beginning. If this value
     *            is more than 1, the given number of records are skipped and
     *            the rest of records are populated.
     * @param iFetchSize
     *            Maximum number of data between this row and the last row will
     *            be populated. If fetch size is more than the number of data
     *            left, it will be ignored. If this value is 0 or less, the
     *            rest of data is fetched into the rowset.
     * @param bFetchForward
     *            The new rows will be appended from the last so that the first
     *            row does not change, if the data cursor direction is forward.
     * @throws SQLException
     *             database error.
     * @throws IOException
     *             I/O error.
     * @throws PrmRowSetException
     *             PrmRowSet error.
     */
    public void populate(ResultSet rs, int iStart, int iFetchSize,
            boolean bFetchForward) throws SQLException, IOException,
            PrmRowSetException {
        if (rs == null)
            return;
        ResultSetMetaData rsmd = rs.getMetaData();
        int numCols = rsmd.getColumnCount();
        // Populate data of the fields which exist in m_metaData.
        int[] columnMap = new int[numCols + 1];

        for (int curCol = 1; curCol <= numCols; curCol++) {
            columnMap[curCol] = findColumn(rsmd.getColumnName(curCol));
            // Columns are matched by name, and a name missing from this rowset makes findColumn
            // throw. A column still typed OTHER takes its type from the source. LONGVARCHAR and
            // BLOB are recorded as VARCHAR because getObject stores both as strings.
            if (m_metaData.getColumnType(columnMap[curCol]) == Types.OTHER) {
                // The column type is not defined yet, so set it with
                // the rs's field type at this moment.
                int colType = rsmd.getColumnType(curCol);

                switch (colType) {
                    case Types.LONGVARCHAR:
                    case Types.BLOB:
                        colType = Types.VARCHAR;
                        break;

                    default:
                        break;
                }
                m_metaData.setColumnType(columnMap[curCol], colType);
            }
        }

        copyData(rs, columnMap, iStart, iFetchSize, bFetchForward);
    }

    /**
     * Moves the cursor to the previous row in this PrmRowSet object.
     * 
     * @return True if the cursor is now on a valid row; false if the cursor
     *         moved before the first row.
     * @throws PrmRowSetException
     *             If the cursor is already before the first row.
     */
    public boolean previous() throws PrmRowSetException {
        // Moving back from row 1 returns false. A call made before the first row throws.
        if (m_currentRow > 0) {
            m_currentRow--;
            return (m_currentRow >= 1);
        }

        throw new PrmRowSetException(PRMROWSET_BEGIN_OF_ROWSET);
    }



    /**
     * The object implements the readExternal method to restore its contents by
     * calling the methods of DataInput for primitive types and readObject for
     * objects, strings and arrays. The readExternal method must read the values
     * in the same sequence and with the same types as were written by
     * writeExternal.
     * 
     * @param   in  The stream to read data from in order to restore the object.
     * @throws IOException
     *              If I/O errors occur.
     * @throws ClassNotFoundException
     *              If the class for an object being restored cannot be found.
     *
     * @see #writeExternal(ObjectOutput)
     */
    public void readExternal(ObjectInput in) throws IOException,
            ClassNotFoundException {
        // The read order must match writeExternal field by field. Any change to one needs the same
        // change to the other.
        m_metaData = (PrmRowSetMetaData) in.readObject();

        //m_keyMap is a data member that need not be written to stream
        //since it is a map of keys to row number.
        m_keyMap = null;

        int columnCount = in.readInt();
        m_vColumnData = new ArrayList<List<Object>>(columnCount);
        for (int i = 0; i < columnCount; i++)
            m_vColumnData.add((List<Object>) in.readObject());

        m_currentRow = in.readInt();

        m_iFetchSize = in.readInt();

        m_iStartRow = in.readInt();

        m_iTotalRecordCount = in.readInt();

        m_bHasMoreData = in.readBoolean();

        m_bLastValueNull = in.readBoolean();
        
        m_sPrevPageConstraints = (String) in.readObject();
        m_sNextPageConstraints = (String) in.readObject();
        m_UDFFieldDefs = (UDFFieldDefs) in.readObject();
    }

    /**
     * Refreshes the current row with its most recent values in the database.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public void refreshRow() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Moves the cursor a relative number of rows, either positive or negative.
     * Attempting to move beyond the first/last row in the result set causes an
     * exception.
     * 
     * @param rows
     *            How many rows the cursor should move relative to the current
     *            row. Negative value moves the cursor to the previous rows and
     *            a positive value moves the cursor to the next rows.
     * @return True if the cursor is on a row.
     * @throws PrmRowSetException
     *             If the target row is out of range.
     */
    public boolean relative(int rows) throws PrmRowSetException {
        // The target row is checked first, so an out-of-range move throws and the cursor is left
        // unchanged.
        checkRow(m_currentRow + rows);
        m_currentRow += rows;

        return true;
    }

    /**
     * Removes a column and values from this PrmRowSet. All rows will be
     * affected according to this column removal.
     * 
     * @param column
     *            A column number to remove.
     * @throws PrmRowSetException
     *             Throws if the column number is out of the range.
     */
    public void removeColumn(int column) throws PrmRowSetException {
        checkColumn(column);
        m_vColumnData.remove(column - 1);
        m_metaData.removeColumn(column);
    }

    /**
     * Removes a column and values from this PrmRowSet. All rows will be
     * affected according to this column removal. Nothing happens if the
     * column does not exist.
     * 
     * @param columnName
     *            A column name to remove.
     * @throws PrmRowSetException
     *             Throws if the column removal failed.
     */
    public void removeColumn(String columnName) throws PrmRowSetException {
        int iCol = -1;
        try {
            iCol = findColumn(columnName);
        } catch (PrmRowSetException e) {
            return;
        }

        // findColumn either returns a positive index or throws, so a name that is not found
        // returns early above.
        if (iCol != -1)
            removeColumn(iCol);
    }

    /**
     * Retrieves whether a row has been deleted. A deleted row may leave a "hole"
     * in the result set. This method can be used to detect holes in a result set.
     * The value returned depends on whether or not this PrmRowSet can detect deleted
     * rows. In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @return true if a row was deleted and deletions are detected; false otherwise.
     * @throws PrmRowSetException
     *            If a database access error occurs.
     * 
     * @see java.sql.DatabaseMetaData#deletesAreDetected
     */
    public boolean rowDeleted() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Retrieves whether the current row has had an insertion operation. The
     * value returned depends on whether or not PrmRowSet can detect visible inserts.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @return true if a row had an insertion and insertions are detected; false otherwise.
     * @throws PrmRowSetException If a database access error occurs.
     *
     * @see java.sql.DatabaseMetaData#insertsAreDetected
     */
    public boolean rowInserted() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Retrieves whether the current row was updated. The value returned depends
     * on whether or not PrmRowSet can detect updates. In case of a PrmRowSet
     * object, it throws PrmRowSetException.
     * 
     * @return true if the current row was updated; false otherwise.
     * @throws PrmRowSetException
     *              If a database access error occurs.
     *
     * @see java.sql.DatabaseMetaData#updatesAreDetected
     */
    public boolean rowUpdated() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Returns the number of Rows in this PrmRowSet object.
     * 
     * @return Number of rows.
     * @throws PrmRowSetException
     *             If a database access error occurs.
     */
    public int size() throws PrmRowSetException {
        try {
            int size = 0;
            // Row count is the length of the first column list. With no columns, the get fails and
            // checkColumnEmpty throws PrmRowSetException in its place.
            List<Object> vCol = m_vColumnData.get(0);
            if (vCol != null)
                size = vCol.size();
            return size;
        } catch (IndexOutOfBoundsException ioobe) {
            checkColumnEmpty();
            throw ioobe;
        }
    }

    /**
     * Converts the PrmRowSet to XML. Note that all column data is converted
     * and this could generate very large String data for big rowsets.
     * 
     * @return The String representing this PrmRowSet in XML format.
     */
    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("<?xml version=\"1.0\"?>\n"); //$NON-NLS-1$
        buf.append("<PrmRowSet>\n");             //$NON-NLS-1$

        // The caller's cursor is saved because rendering walks all rows. The finally block puts it
        // back, even on error.
        int currentRow = m_currentRow;
        try {
            // Get metadata information first for the fast field access.
            int numCols = m_metaData.getColumnCount();
            int[] type = new int[numCols];
            String[] colName = new String[numCols];

            for (int col = 1; col <= numCols; col++) {
                type[col - 1] = m_metaData.getColumnType(col);
                colName[col - 1] = m_metaData.getColumnName(col);
            }

            beforeFirst();
            while (next()) {
                buf.append("  <row");           //$NON-NLS-1$
                for (int col = 1; col <= numCols; col++) {
                    buf.append(" ");            //$NON-NLS-1$
                    buf.append(colName[col-1]);
                    buf.append("=\"");          //$NON-NLS-1$
                    buf.append(getString(col));
                    buf.append("\"");           //$NON-NLS-1$
                }
                buf.append("></row>\n");        //$NON-NLS-1$
            }
        } catch( Exception e ) {
            // Any failure is written into the XML instead of propagating, so toString never
            // throws.
            buf.append( "  <Exception message=\"" ); //$NON-NLS-1$
            buf.append( e.getMessage() );
            buf.append( "\"></Exception>\n" );        //$NON-NLS-1$
        } finally {
            m_currentRow = currentRow;
        }

        buf.append( "</PrmRowSet>\n" ); //$NON-NLS-1$
        return buf.toString();
    }

    ///////////////////////////////////////////////////////////////////
    // Update methods. Supported update methods change only the data
    // held in this rowset; the others throw PrmRowSetException.
    ///////////////////////////////////////////////////////////////////

    /**
     * Updates the designated column with an Array value. The
     * updateXXX() methods are used to update column values in the
     * current row, or the insert row. The updateXXX() methods do not
     * update the underlying database; instead the updateRow() or
     * insertRow() methods are called to update the database. In case of a PrmRowSet
     * object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x
     *              the new column value
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateArray(int columnIndex, Array x)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with an Array value. The
     * updateXXX() methods are used to update column values in the
     * current row, or the insert row. The updateXXX() methods do not
     * update the underlying database; instead the updateRow() or
     * insertRow() methods are called to update the database. In case of a PrmRowSet
     * object, it throws PrmRowSetException.
     * 
     * @param columnName
     *              the SQL name of the column
     * @param x
     *              the new column value
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateArray(String columnName, Array x)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with an ascii stream value. The
     * updateXXX() methods are used to update column values in the current row, or
     * the insert row. The updateXXX() methods do not update the underlying database.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x 
     *              the new column value
     * @param length
     *              the length of the stream
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateAsciiStream(int columnIndex, InputStream x, int length)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with a ascii stream value. The
     * updateXXX() methods are used to update column values in the current row, or
     * the insert row. The updateXXX() methods do not update the underlying database.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *              the name of the column
     * @param x 
     *              the new column value
     * @param length
     *              the length of the stream
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateAsciiStream(String columnName, InputStream x, int length)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with a java.math.BigDecimal value. The 
     * updateXXX() methods are used to update column values in the current row, or
     * the insert row. The updateXXX() methods do not update the underlying database.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x
     *              the new column value
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateBigDecimal(int columnIndex, BigDecimal x)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with a java.math.BigDecimal value. The 
     * updateXXX() methods are used to update column values in the current row, or
     * the insert row. The updateXXX() methods do not update the underlying database.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *              the name of the column
     * @param x 
     *              the new column value
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateBigDecimal(String columnName, BigDecimal x)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with a binary stream value. The
     * updateXXX() methods are used to update column values in the current row, or
     * the insert row. The updateXXX() methods do not update the underlying database.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              new column value
     * @param length
     *              the length of the stream
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateBinaryStream(int columnIndex, InputStream x, int length)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with a binary stream value. The
     * updateBinaryStream() methods are used to update column values in the current
     * row, or the insert row. The updateBinaryStream() methods do not update the
     * underlying database. In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *              the name of the column
     * @param x the 
     *              new column value
     * @param length
     *              the length of the stream
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateBinaryStream(String columnName, InputStream x, int length)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with an Blob value. The updateXXX() methods
     * are used to update column values in the current row, or the insert row. 
     * The updateXXX() methods do not update the underlying database; instead the 
     * updateRow() or insertRow() methods are called to update the database. 
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x 
     *              the new column value
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateBlob(int columnIndex, Blob x) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with an Blob value. The updateXXX() methods
     * are used to update column values in the current row, or the insert row. 
     * The updateXXX() methods do not update the underlying database; instead the 
     * updateRow() or insertRow() methods are called to update the database. 
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *              the name of the column
     * @param x 
     *              the new column value
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateBlob(String columnName, Blob x) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * boolean value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *            the first column is 1, the second is 2, ...
     * @param x the 
     *            column value
     * @throws PrmRowSetException
     *            If the row or column is invalid or the type does not match.
     */
    public void updateBoolean(int columnIndex, boolean x)
            throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validBooleanTypes);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * boolean value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *                the SQL name of the column
     * @param x the 
     *                column value
     * @throws PrmRowSetException
     *               If the row or column is invalid or the type does not match.
     */
    public void updateBoolean(String columnName, boolean x)
            throws PrmRowSetException {
        updateBoolean(findColumn(columnName), x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * byte value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateByte(int columnIndex, byte x) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, Types.TINYINT);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * byte value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the name of the column
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateByte(String columnName, byte x) throws PrmRowSetException {
        updateByte(findColumn(columnName), x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * byte array value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateBytes(int columnIndex, byte[] x)
            throws PrmRowSetException {
        checkRow();
        // Byte arrays are accepted only for columns typed BLOB.
        checkColumn(columnIndex, Types.BLOB);

        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * byte array value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the SQL name of the column
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateBytes(String columnName, byte[] x)
            throws PrmRowSetException {
        updateBytes(findColumn(columnName), x);
    }

    /**
     * Updates the designated column with a Character stream value. The
     * updateXXX() methods are used to update column values in the current row, or
     * the insert row. The updateXXX() methods do not update the underlying database.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x 
     *              the new column value
     * @param length
     *              the length of the stream
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateCharacterStream(int columnIndex, Reader x, int length)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with a character stream value. The updateXXX() 
     * methods are used to update column values in the current row, or the insert row. 
     * The updateXXX() methods do not update the underlying database. In case of a 
     * PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *              the name of the column
     * @param reader the 
     *              new column value
     * @param length
     *              the length of the stream
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateCharacterStream(String columnName, Reader reader, int length)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with an Clob value. The updateXXX() methods
     * are used to update column values in the current row, or the insert row. 
     * The updateXXX() methods do not update the underlying database; instead the 
     * updateRow() or insertRow() methods are called to update the database. In
     * case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateClob(int columnIndex, Clob x) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with an Clob value. The updateXXX() methods
     * are used to update column values in the current row, or the insert row. 
     * The updateXXX() methods do not update the underlying database; instead the 
     * updateRow() or insertRow() methods are called to update the database. 
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *              the name of the column
     * @param x 
     *              the new column value
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateClob(String columnName, Clob x) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with a java.sql.NClob value. In case of a 
     * PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *              the name of the column to be updated
     * @param r
     *              the new column value
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateNClob(String columnName, Reader r) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * java.sql.Date value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x
     *              the new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateDate(int columnIndex, Date x) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, Types.DATE);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * java.sql.Date value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the name of the column
     * @param x
     *              the new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateDate(String columnName, Date x) throws PrmRowSetException {
        updateDate(findColumn(columnName), x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * double value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateDouble(int columnIndex, double x)
            throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validUpdateDoubleTypes);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * double value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the SQL name of the column
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateDouble(String columnName, double x)
            throws PrmRowSetException {
        updateDouble(findColumn(columnName), x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * float value, stored as a double.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateFloat(int columnIndex, float x) throws PrmRowSetException {
        // The float is widened and stored as a Double, so the double type rules apply.
        updateDouble(columnIndex, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * float value, stored as a double.
     * 
     * @param columnName
     *              the name of the column
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateFloat(String columnName, float x)
            throws PrmRowSetException {
        updateFloat(findColumn(columnName), x);
    }

    /**
     * Updates the designated column of the current row of this rowset with an
     * int value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateInt(int columnIndex, int x) throws PrmRowSetException {
        checkRow();
        // Only columns typed exactly INTEGER pass. Other whole-number types use their own update
        // method.
        checkColumn(columnIndex, Types.INTEGER);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with an
     * int value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the name of the column
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateInt(String columnName, int x) throws PrmRowSetException {
        updateInt(findColumn(columnName), x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * long value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateLong(int columnIndex, long x) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validUpdateLongTypes);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * long value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the SQL name of the column
     * @param x the 
     *              column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateLong(String columnName, long x) throws PrmRowSetException {
        updateLong(findColumn(columnName), x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * null value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @throws PrmRowSetException
     *              If the row or column is invalid.
     */
    public void updateNull(int columnIndex) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, null);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * null value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the name of the column
     * @throws PrmRowSetException
     *              If the row or column is invalid.
     */
    public void updateNull(String columnName) throws PrmRowSetException {
        updateNull(findColumn(columnName));
    }

    /**
     * Updates the designated column of the current row of this rowset with an
     * object value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid.
     */
    public void updateObject(int columnIndex, Object x)
            throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        // No type check is done, so any object may be stored, and later typed getters may then
        // fail on it.
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column with an Object value. The updateXXX()
     * methods are used to update column values in the current row, or the insert
     * row. The updateXXX() methods do not update the underlying database; instead
     * the updateRow() or insertRow() methods are called to update the database.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              new column value
     * @param scale
     *              for java.sql.Types.DECIMAL or java.sql.Types.NUMERIC types, 
     *              this is the number of digits after the decimal point. For all 
     *              other types this value will be ignored.
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateObject(int columnIndex, Object x, int scale)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column of the current row of this rowset with an
     * object value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the SQL name of the column
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid.
     */
    public void updateObject(String columnName, Object x)
            throws PrmRowSetException {
        updateObject(findColumn(columnName), x);
    }

    /**
     * Updates the designated column with an Object value. The updateXXX()
     * methods are used to update column values in the current row, or the insert
     * row. The updateXXX() methods do not update the underlying database; instead
     * the updateRow() or insertRow() methods are called to update the database.
     * In case of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *              the name of the column
     * @param x the 
     *              new column value
     * @param scale
     *              for java.sql.Types.DECIMAL or java.sql.Types.NUMERIC types, 
     *              this is the number of digits after the decimal point. For all 
     *              other types this value will be ignored.
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateObject(String columnName, Object x, int scale)
            throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with a Ref value. The updateXXX() method is 
     * used to update column values in the current row, or the insert row. The 
     * updateXXX() method does not update the underlying database; instead the 
     * updateRow() or insertRow() method is called to update the database. In case
     * of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateRef(int columnIndex, Ref x) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column with a Ref value. The updateXXX() method is 
     * used to update column values in the current row, or the insert row. The 
     * updateXXX() method does not update the underlying database; instead the 
     * updateRow() or insertRow() method is called to update the database. In case
     * of a PrmRowSet object, it throws PrmRowSetException.
     * 
     * @param columnName
     *              the name of the column
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateRef(String columnName, Ref x) throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the underlying database with the new contents of the current
     * row of this PrmRowSet object. This method cannot be called when
     * the cursor is on the insert row.
     * In case of a PrmRowSet, it throws PrmRowSetException.
     * 
     * @throws PrmRowSetException
     *              If a database access error occurs.
     */
    public void updateRow() throws PrmRowSetException {
        throw new PrmRowSetException(PRMROWSET_NOT_IMPLEMENTED);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * short value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateShort(int columnIndex, short x)
            throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, Types.SMALLINT);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * short value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the SQL name of the column
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateShort(String columnName, short x)
            throws PrmRowSetException {
        updateShort(findColumn(columnName), x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * String value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateString(int columnIndex, String x)
            throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, validUpdateStringTypes);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * String value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the SQL name of the column
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateString(String columnName, String x)
            throws PrmRowSetException {
        updateString(findColumn(columnName), x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * java.sql.Time value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateTime(int columnIndex, Time x) throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, Types.TIME);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * java.sql.Time value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the SQL name of the column
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateTime(String columnName, Time x)
            throws PrmRowSetException {
        updateTime(findColumn(columnName), x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * java.sql.Timestamp value. Only the data held in this rowset is changed.
     * 
     * @param columnIndex
     *              the first column is 1, the second is 2, ...
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateTimestamp(int columnIndex, Timestamp x)
            throws PrmRowSetException {
        checkRow();
        checkColumn(columnIndex, Types.TIMESTAMP);
        List<Object> vCol = m_vColumnData.get(columnIndex - 1);
        vCol.set(m_currentRow - 1, x);
    }

    /**
     * Updates the designated column of the current row of this rowset with a
     * java.sql.Timestamp value. Only the data held in this rowset is changed.
     * 
     * @param columnName
     *              the SQL name of the column
     * @param x the 
     *              new column value
     * @throws PrmRowSetException
     *              If the row or column is invalid or the type does not match.
     */
    public void updateTimestamp(String columnName, Timestamp x)
            throws PrmRowSetException {
        updateTimestamp(findColumn(columnName), x);
    }

    /**
     * Reports whether the last column read had a value of SQL NULL. Note that
     * you must first call one of the getXXX methods on a column to try to read
     * its value and then call the method wasNull to see if the value read was
     * SQL NULL.
     * 
     * @return true if the last column value read was SQL NULL and false
     *         otherwise.
     */
    public boolean wasNull() {
        return m_bLastValueNull;
    }

    /**
     * The object implements the writeExternal method to save its contents by
     * calling the methods of DataOutput for its primitive values or calling the
     * writeObject method of ObjectOutput for objects, strings, and arrays.
     * 
     * @param out
     *              be the stream to write the object to
     * @throws java.io.IOException
     *              Includes any I/O exceptions thrown by the output stream.
     * @see #readExternal(ObjectInput)
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(m_metaData);

        // The column count goes first so readExternal knows how many lists follow.
        out.writeInt(m_vColumnData.size());
        for (List<Object> column : m_vColumnData)
            out.writeObject(column);

        //m_keyMap is a data member that need not be written to stream
        //since it is a map of keys to row number.

        out.writeInt(m_currentRow);

        out.writeInt(m_iFetchSize);

        out.writeInt(m_iStartRow);

        out.writeInt(m_iTotalRecordCount);

        out.writeBoolean(m_bHasMoreData);

        out.writeBoolean(m_bLastValueNull);

        out.writeObject(m_sPrevPageConstraints);
        out.writeObject(m_sNextPageConstraints);
        out
                .writeObject(m_UDFFieldDefs);
    }

    ///////////////////////////////////////////////////////////////////
    // Protected methods.
    ///////////////////////////////////////////////////////////////////

    /**
     * Checks column validity for getXXX() methods. If a given column index is
     * out of range of column, an exception is thrown.
     * 
     * @param column
     *            Index of the column to check
     * @throws PrmRowSetException
     *             Message with column information.
     */
    protected void checkColumn(int column) throws PrmRowSetException {
        // Valid columns are 1 through the metadata column count.
        if (column <= 0 || column > m_metaData.getColumnCount())
            throw new PrmRowSetException("Out of column range ("
                    + m_metaData.getColumnCount() + "): " + column);
    }

    /**
     * Checks column and types validities for getXXX methods. If a given column
     * index is out of range of column, an exception is thrown.
     * 
     * @param column
     *            Index of the column to check.
     * @param type
     *            Type of the column to check.
     * @throws PrmRowSetException
     *             Message with column information.
     */
    protected void checkColumn(int column, int type) throws PrmRowSetException {
        checkColumn(column);

        // An exact type match is required. For example, an INTEGER update on a SMALLINT column is
        // rejected.
        if (m_metaData.getColumnType(column) != type) {
            throw new PrmRowSetException("Data type ("
                    + m_metaData.getColumnType(column) + ") doesn't match ("
                    + type + ").");
        }
    }

    /**
     * Checks column and types validities for getXXX methods. If a given column
     * index is out of range of column, an exception is thrown.
     * 
     * @param column
     *            Index of the column to check.
     * @param types
     *            Type of the column to check.
     * @throws PrmRowSetException
     *             Message with column information.
     */
    protected void checkColumn(int column, Set<Integer> types)
            throws PrmRowSetException {
        checkColumn(column);

        final int type = m_metaData.getColumnType(column);
        // The allowed set is chosen per getter, so the same column may be readable as int but not
        // as short.
        if (types.contains(Integer.valueOf(type)))
            return;

        throw new PrmRowSetException("Data type (" + type
                + ") doesn't match for column number " + column);
    }

    /**
     * Checks whether there is any column exists in this rowset. The data cursor
     * may exist, while no column is in the metadata. In this case the current
     * row is calculated from addNew() method in the unit of the number of
     * columns. If there is no column exists, the row number defined as the
     * current row number does not mean anything. So, when any exception occurs
     * in the normal routine of rowset, it is good chance to call this method to
     * know whether it is the case that there is no column exists in the rowset.
     * 
     * @throws PrmRowSetException
     *             When there is no columns at all.
     */
    protected void checkColumnEmpty() throws PrmRowSetException {
        if (m_vColumnData.size() <= 0)
            throw new PrmRowSetException("No field in this PrmRowSet.");
    }

    /**
     * Checks row validity for getXXX() methods.
     * 
     * @throws PrmRowSetException
     *             Message with row information.
     */
    protected void checkRow() throws PrmRowSetException {
        checkRow(m_currentRow);
    }

    /**
     * Checks row validity for getXXX() methods.
     * 
     * @param row
     *            The row number to check the validity.
     * @throws PrmRowSetException
     *             Message with row information.
     */
    protected void checkRow(int row) throws PrmRowSetException {
        try {
            // Any row check on a rowset without columns turns the index error into "No field in
            // this PrmRowSet".
            List<Object> vCol = m_vColumnData.get(0);
            // Valid rows are 1 through size. Row 0 is the before-first position and is never valid
            // for reading.
            if (row <= 0 || row > vCol.size()) {
                throw new PrmRowSetException("Row number is out of the range("
                        + vCol.size() + "): " + row);
            }
        } catch (IndexOutOfBoundsException ioobe) {
            checkColumnEmpty();
            throw ioobe;
        }
    }

    /**
     * Set m_bLastValueNull.
     * 
     * @param bNull
     *            The value to which m_bLastValueNull will be assigned
     */
    private void setLastValueNull(boolean bNull) {
        m_bLastValueNull = bNull;
    }

    /**
     * Populates data from the result set.
     * 
     * @param rs
     *            Copy data from this result set. The caller of this method
     *            should control the ResultSet. Returned ResultSet is still open
     *            after calling this method.
     * @param columnMap
     *            Each incrementing (starting from 1) array index is a column
     *            index in the result set. The value in the different column
     *            index is the destination column number of that column in the
     *            PrmRowSet.
     * @throws SQLException
     *             database error.
     * @throws IOException
     *             I/O error.
     * @throws PrmRowSetException
     *             PrmRowSet error.
     */
    private void copyData(ResultSet rs, int[] columnMap) throws SQLException,
            IOException, PrmRowSetException {
        copyData(rs, columnMap, 0, 0, true);
    }

    /**
     * Copy a row to the target rowset.
     * 
     * @param target
     *            Target rowset.
     * @throws SQLException
     *             Thrown when database error occurs.
     * @throws IOException
     *             Thrown when I/O error occurs.
     * @throws PrmRowSetException
     *             Thrown when PrmRowSet error occurs.
     */
    private void copyRow(PrmRowSet target) throws SQLException, IOException,
            PrmRowSetException {
        ResultSetMetaData rsmd = target.getMetaData();
        int colCount = rsmd.getColumnCount();

        // Copy data.
        target.addNew();

        // addNew appended a null row to the target, and each value is copied into that last row.
        // The source cursor must already be on the row to copy.
        for (int column = 1; column <= colCount; column++) {
            List<Object> vCol = target.m_vColumnData.get(column - 1);
            Object obj = getObject(column);
            vCol.set(vCol.size() - 1, obj);
        }
    }

    /**
     * Populates data from the result set.
     * 
     * @param rs
     *            Current Result set.
     * @param column
     *            Current column index.
     * @return Extracted data object from the current column.
     * @throws SQLException
     *             database error.
     * @throws IOException
     *             I/O error.
     */
    private Object getObject(ResultSet rs, int column) throws SQLException,
            IOException {
        Object obj = null;
        try {
            ResultSetMetaData rsmd = rs.getMetaData();
            int colType = rsmd.getColumnType(column);
            switch (colType) {

                case Types.BINARY:
                case Types.VARBINARY:
                case Types.LONGVARBINARY:
                    obj = rs.getBytes(column);
                    break;

                case Types.BIT:
                    obj = Boolean.valueOf(rs.getBoolean(column));
                    break;

                case Types.CHAR:
                case Types.VARCHAR:
                    obj = rs.getString(column);
                    break;

                case Types.NUMERIC:
                case Types.DECIMAL:
                    obj = rs.getDouble(column);
                    int scale = rsmd.getScale(column);
                    // Whole numbers with no scale are stored as Long instead of Double. For
                    // example, 42.0 in a NUMERIC(10,0) column becomes Long 42. A value with a
                    // fraction stays a Double. The value is first read through getDouble, so
                    // digits beyond double precision are already lost.
                    if (scale <= 0) {
                        Double d = (Double) obj;
                        if (d.doubleValue() == d.longValue())
                            obj = Long.valueOf(d.longValue());
                    }
                    break;

                case Types.LONGVARCHAR:
                case Types.BLOB:
                    // Check if a given result set is a PrmRowSet.
                    // If it is a PrmRowSet, just call getString() method.
                    if (rs instanceof PrmRowSet)
                        obj = rs.getString(column);
                    else {
                        // Returning value should be String.
                        if (colType == Types.LONGVARCHAR
                                && m_metaData.getDBType() == 1)
                            obj = characterStreamToString(rs
                                    .getCharacterStream(column));
                        else {
                            obj = null;
                            Reader r = null;
                            try {
                                Blob b = rs.getBlob(column);
                                if (b != null) {
                                    InputStream is = b.getBinaryStream();
                                    if (is != null) {
                                        // The bytes are decoded with the encoding taken from the
                                        // connection in copyData. For a result set that is itself
                                        // a PrmRowSet, the encoding stays empty, but that case
                                        // takes the getString branch above. An empty encoding
                                        // uses the platform default charset.
                                        r = new BufferedReader(m_encoding.length() > 0
                                                ? new InputStreamReader(is, m_encoding)
                                                : new InputStreamReader(is));
                                        // The buffer is sized from the blob length in bytes and
                                        // is read until it is full or the reader ends; decoding
                                        // never yields more chars than bytes here.
                                        char[] buffer = new char[(int) b
                                                .length()];
                                        int iLen = 0, n;
                                        while (iLen < buffer.length && (n = r.read(buffer,
                                                iLen, buffer.length - iLen)) != -1)
                                            iLen += n;
                                        // Drop a trailing '\0' end mark.
                                        if ((iLen > 0)
                                                && (buffer[iLen - 1] == '\0'))
                                            iLen--;
                                        obj = new String(buffer, 0, iLen);
                                    }
                                }
                            } finally {
                                IOCloserUtils.close(r);
                            }
                        }
                    }
                    break;

                case Types.TINYINT:
                case Types.INTEGER:
                case Types.SMALLINT:
                    obj = rs.getInt(column);
                    break;

                case Types.BIGINT:
                    obj = rs.getLong(column);
                    break;

                case Types.TIME:
                    obj = rs.getTime(column);
                    break;

                case Types.TIMESTAMP:
                    obj = rs.getTimestamp(column);
                    break;

                case Types.DOUBLE:
                case Types.FLOAT:
                case Types.REAL:
                    obj = rs.getDouble(column);
                    break;

                case Types.CLOB:
                    // Check if a given result set is a PrmRowSet.
                    // If it is a PrmRowSet, just call getString() method.
                    if (rs instanceof PrmRowSet)
                        obj = rs.getString(column);
                    else
                        obj = characterStreamToString(rs
                                .getCharacterStream(column));
                    break;

                default:
                    obj = rs.getObject(column);
                    break;
            }
        } catch (SQLException e) {
            // For this database type and driver error code, the column value becomes the text "?"
            // and the row is still copied. Any other SQLException stops the copy.
            if (m_metaData.getDBType() == 0 && e.getErrorCode() == 17037)
                obj = "?"; //$NON-NLS-1$
            else 
                throw e;
        }

        // Typed getters return 0, false or a zero-length value for SQL NULL. Checking wasNull
        // after the read turns those back into null. This covers every branch, including the
        // default getObject call.
        if (rs.wasNull())
            obj = null;

        return obj;
    }

    /**
     * Populates data from the result set.
     * 
     * @param rs
     *            Copy data from this result set.
     * @param columnMap
     *            Each incrementing (starting from 1) array index is a column
     *            index in the result set. The value in the different column
     *            index is the destination column number of that column in the
     *            PrmRowSet.
     * @param iStart
     *            Starting row in the result set plus 1. If this value is 0 or
     *            less, rowset is populated from the beginning. If this value is
     *            1, it also starts from the beginning. If this value is more
     *            than 1, the given number of records are skipped and the rest
     *            of records are populated.
     * @param iFetchSize
     *            Maximum number of data between this row and the last row will
     *            be populated. If fetch size is more than the number of data
     *            left, it will be ignored. If this value is 0 or less, the
     *            rest of data is fetched into the rowset.
     * @param bFetchForward
     *            The new rows will be appended from the last so that the first
     *            row does not change.
     * @throws SQLException
     *             database error.
     * @throws IOException
     *             I/O error.
     * @throws PrmRowSetException
     *             PrmRowSet error.
     */
    private void copyData(ResultSet rs, int[] columnMap, int iStart,
            int iFetchSize, boolean bFetchForward) throws SQLException,
            IOException, PrmRowSetException {
        boolean bHasData = false;
        // A start of 1 or less means no rows are skipped. iStart is then normalised to 1 so
        // getStartRow reports it.
        if (iStart > 1) {
            try {
                // Positioning on row iStart-1 makes the next() call in the copy loop land on row
                // iStart. For example, iStart=3 moves to row 2, and the first copied row is row 3.
                // absolute returns false when the result set is shorter, and then nothing is
                // copied.
                bHasData = rs.absolute(iStart - 1);
            } catch (Exception e) {
                // If the rs cannot move absolutely, the starting row
                // is located by calling next() method for the given rows.
                int iSkip = 1;
                // This fallback is for forward-only result sets. Each next() consumes one row, and
                // the loop stops after iStart-1 rows. For example, with iStart=3, rows 1 and 2 are
                // consumed and iSkip reaches 3. If the result set ends first, bHasData stays false
                // and no rows are copied.
                while (rs.next()) {
                    ++iSkip;
                    if (iSkip >= iStart) {
                        bHasData = true;
                        break;
                    }
                }
            }
        } else {
            iStart = 1;
            bHasData = true;
        }
        // A fetch size of 0 or less means no limit.
        if (iFetchSize <= 0)
            iFetchSize = Integer.MAX_VALUE;
        int iActualFetchSize = 0;
        if (bHasData) {
            ResultSetMetaData rsmd = rs.getMetaData();
            int colCount = rsmd.getColumnCount();

            // Copy data.
            while (rs.next()) {
                // One row more than the fetch size is read, only to learn that more data exists.
                // That row is taken from the result set but not stored. For example, with a fetch
                // size of 100, the 101st next() sets hasMoreData and the count goes back to 100.
                if (++iActualFetchSize > iFetchSize) {
                    --iActualFetchSize; // After the while loop, this count
                    // will be stored.
                    setHasMoreData(true);
                    break;
                }
                // The empty row is added first, and the loop below fills it in place. With a
                // backward fetch, each new row goes in at index 0, so the copied rows end up in
                // reverse order.
                addNew(bFetchForward);
                // The encoding is reset for every row and read again from the source connection.
                // It is left empty when the source is a PrmRowSet or the connection carries no
                // charset.
                m_encoding = ""; //$NON-NLS-1$
                ResultSet rawResultSet = rs;
                if (!(rs instanceof PrmRowSet)) {
                    Connection c = rs.getStatement().getConnection();
                    if(c instanceof CharSetConnection)
                        m_encoding = ((CharSetConnection)c).getCharSetEncoding();
                    // Values are read from the wrapped driver result set, while the column layout
                    // still comes from rs.
                    if(rs instanceof PResultSet)
                        rawResultSet = ((PResultSet)rs).getOriResultSet();
                }
                for (int column = 1; column <= colCount; column++) {
                    // columnMap turns the source column number into the destination column in this
                    // rowset. Source columns are read by their own index.
                    List<Object> vCol = m_vColumnData
                            .get(columnMap[column] - 1);
                    Object obj = getObject(rawResultSet, column);

                    if (bFetchForward)
                        vCol.set(vCol.size() - 1, obj);
                    else
                        vCol.set(0, obj);
                }
            }
        }

        // Reset the data cursor to before the first row.
        setStartRow(iStart);
        // The fetch size is replaced by the number of rows actually copied. The value requested by
        // the caller is lost.
        setFetchSize(iActualFetchSize);
        // The cursor is left before the first row, so callers can start with next().
        beforeFirst();
    }

    /**
     * Handle object serialization.
     * @param in The stream to read data from in order to restore the object.
     * @throws IOException Thrown when an I/O error occurs while reading from the stream.
     * @throws ClassNotFoundException Thrown when class is not found in the stream.
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Default serialization is routed through the Externalizable methods so both paths write
        // the same format.
        readExternal(in);
    }

    /**
     * Handle object serialization.
     * @param out Object output stream.
     * @throws IOException Thrown when there is an I/O problem writing to the
     * stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        writeExternal(out);
    }
    
    
    /**
     * Clears the data from a specific column. This is effectively 
     * the same as setting the value to NULL.
     * 
     * @param columnName The name of the column whose data will be cleared.
     */
    public void clearField(String columnName) {
        int i = m_metaData.getColumnIndex( columnName );
        clearField( i );
    }

    
    /**
     * Clears the data from a specific column. This 
     * is effectively the same as setting the value to NULL.
     * 
     * @param i The column number of the column to clear.
     */
    public void clearField(int i) {
        List<Object> rowData = m_vColumnData.get(i-1);
        rowData.set( m_currentRow - 1, null );
    }    
    
    
    /**
     * Update fields in a dataset from a string value. This has to handle datatypes
     * by looking up the types in the BO metadata and setting the types
     * accordingly.
     * 
     * @param boDef               BO Definition from metadata.
     * @param groupField          Field to retrieve metadata for.
     * @param value               New value as a string.
     * @exception PrmRowSetException
     */
    public void updateFieldValue(BusinessObjectDef boDef, String groupField, String value) throws PrmRowSetException {
        int fieldType = boDef.getFieldType(groupField);
        
        // The text is parsed according to the field type from the business object definition. Bad
        // numbers throw NumberFormatException, and Timestamp.valueOf expects yyyy-mm-dd
        // hh:mm:ss[.f...]. Any boolean text other than "true", in any case, gives false.
        switch (fieldType) {
            case 4002:
            case 4003:
            case 4004:
            case 4005:
            case 4008:
            case 4012:
            case 4013:
            case 4020:
                updateDouble(groupField, Double.parseDouble(value));
                break;
            case 4006:
            case 4007:
                updateInt(groupField, Integer.parseInt(value));
                break;
            case 4009:
                updateBoolean(groupField, Boolean.parseBoolean(value));
                break;
            case 4001:
            case 4015:
            case 4016:
                updateTimestamp(groupField, Timestamp.valueOf(value));
                break;
            case 4010:
            case 4014:
            case 4017:
            case 4018:
            case 4023:
            	updateString(groupField, value);
                break;
            default:
            	updateObject(groupField, value);
                break;
        }
    }

    /**
     * Sets the constraints used in the search for the next page.
     * 
     * @param nextPageConstraints Next page constraints.
     */
    public void setNextPageConstraints(String nextPageConstraints) {
        m_sNextPageConstraints = nextPageConstraints;
    }

    /**
     * Gets the constraints used in the search for the next page.
     * 
     * @return Next page constraints.
     */
    public String getNextPageConstraints() {
        return m_sNextPageConstraints;
    }

    /**
     * Sets the constraints used in the search for the previous page.
     * 
     * @param prevPageConstraints Previous page constraints.
     */
    public void setPrevPageConstraints(String prevPageConstraints) {
        m_sPrevPageConstraints = prevPageConstraints;
    }

    /**
     * Gets the constraints used in the search for the previous page.
     * 
     * @return Previous page constraints.
     */
    public String getPrevPageConstraints() {
        return m_sPrevPageConstraints;
    }

    /**
     * Sets the total record count.
     * 
     * @param totalRecordCount Total record count.
     */
    public void setTotalRecordCount(int totalRecordCount) {
        m_iTotalRecordCount = totalRecordCount;
    }

    /**
     * Gets the total record count.
     * 
     * @return Total record count.
     */
    public int getTotalRecordCount() {
        return m_iTotalRecordCount;
    }
    
    /**
     * A class that extends ArrayList and implement methods to read and write to/from 
     * a stream.
     */
    static class RowSetArrayList<T> extends ArrayList<T> implements Externalizable {

        /**
         * Unique identifier used for Java object serialization.
         */
        private static final long serialVersionUID = 7629360671223959864L;

        /**
         * Default constructor.
         */
        public RowSetArrayList() {
            super();
        }

        /**
         * Constructor.
         * @param c   Data elements.
         */
        public RowSetArrayList(Collection<T> c) {
            super(c);
        }

        /**
         * Constructor.
         * @param initialCapacity Initial size of the array.
         */
        public RowSetArrayList(int initialCapacity) {
            super(initialCapacity);
        }

        /**
         * Ensures the capacity, growing in steps of 50 and 100 for
         * small and medium sizes.
         */
        @Override
        public void ensureCapacity(int minCapacity) {
            // Small requests are rounded up so appending row by row does not regrow the array
            // often. For example, a request for 12 reserves 50, a request for 60 reserves 100, and
            // requests under 10 or of 100 and more pass through unchanged.
            if( minCapacity < 10 )
                super.ensureCapacity(minCapacity);
            else if( minCapacity < 50 )
                super.ensureCapacity(50);
            else if( minCapacity < 100 )
                super.ensureCapacity(100);
            else
                super.ensureCapacity(minCapacity);
        }

        /**
         * Load the object from a stream.
         * @param in Input stream.
         * @throws IOException 
         * @throws ClassNotFoundException
         */
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            int size = in.readInt();
            // The count comes first in the stream, so the list is sized once before the elements
            // are read.
            this.ensureCapacity(size);
            for( int i = 0; i < size; ++i )
                add((T)in.readObject());

        }

        /**
         * Write the object to a stream.
         * @param out Output stream.
         * @throws IOException
         */
        public void writeExternal(ObjectOutput out) throws IOException {
            // Equal non-null values in this column are written as one shared instance. The stream
            // then writes later copies as back-references, so repeated values such as codes or
            // flags cost a few bytes each. Dates are mutable, so they are never shared and each is
            // written as its own object. On read, rows that held equal values get the same
            // instance.
            Map<Object,Object> internMap = new HashMap<Object,Object>();
            
            out.writeInt(this.size());
            for(Object o : this) {
                if((o == null) || (o instanceof java.util.Date))
                    out.writeObject(o);
                else {
                    Object oo = internMap.get(o);
                    if(oo == null) {
                        internMap.put(o,o);
                        out.writeObject(o);
                    } else {
                        out.writeObject(oo);
                    }
                }
            }
        }
    }
}
