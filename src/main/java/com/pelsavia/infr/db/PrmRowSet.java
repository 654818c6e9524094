package com.pelsavia.infr.db;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.UDFFieldDefs;
import com.pelsavia.common.StrUtil;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.util.IOCloserUtils;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.common.value.PrmTimestamp;
import com.pelsavia.common.value.PrmTimestampWithConstraint;

import java.io.BufferedReader;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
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
* The "PrmRowSet" class represents a set of rows selected from a database
* table.  The "PrmRowSet" class implements the JDBC "ResultSet" interface,
* presenting a set of data held in memory.  The data need not be
* retrieved from an actual "ResultSet" object; it may be constructed at
* runtime.  Columns can be added and removed at runtime.<br>
* <br>
* Note that this class is not thread-safe.
*/
public class PrmRowSet implements Externalizable, ResultSet
{

	// ////////////////////////////////////////////////////////////////////////////////////
	// //
	// C l a s s C o n s t a n t s //
	// //
	// ////////////////////////////////////////////////////////////////////////////////////

	/**
	* A string constant to denote a separator between columns using in ORDER BY
	* clause.
	*/
	public static final String	ORDER_BY_COLUMN_VALUE_SEPARATOR	= "|";

	/*
	* A list of the SQL data types which may be safely converted to a
	* primitive int.
	*/
	static final Set<Integer>					numericTypes									= new HashSet<Integer>();

	/*
	* A list of the SQL data types which may be safely converted to a
	* primitive boolean.
	*/
	static final Set<Integer>					booleanTypes									= new HashSet<Integer>();

	/*
	* A list of the SQL data types which may be safely converted to a
	* primitive byte.
	*/
	static final Set<Integer>					byteTypes										= new HashSet<Integer>();

	/*
	* A list of the SQL data types which may be safely converted to a Java
	* array of bytes.
	*/
	static final Set<Integer>					binaryTypes									= new HashSet<Integer>();

	/**
	* A list of the SQL data types which may be safely converted to a
	* java.sql.Date.
	*/
	static final Set<Integer>					dateTypes										= new HashSet<Integer>();

	/*
	* A list of the SQL data types which may be safely converted to double.
	*/
	static final Set<Integer>					doubleReadTypes								= new HashSet<Integer>();

	/*
	* A list of the SQL data types which may be safely converted to a float.
	*/
	static final Set<Integer>					floatReadTypes									= new HashSet<Integer>();

	/*
	* A list of the SQL data types which may be safely converted to a long.
	*/
	static final Set<Integer>					longReadTypes									= new HashSet<Integer>();

	/*
	* A list of the SQL data types which may be safely converted to a short.
	*/
	static final Set<Integer>					shortReadTypes									= new HashSet<Integer>();

	/*
	* A list of the SQL data types which may be safely converted to a
	* java.sql.Time.
	*/
	static final Set<Integer>					timeTypes										= new HashSet<Integer>();

	/*
	* A list of the SQL data types which may be safely converted to a
	* java.sql.Timestamp.
	*/
	static final Set<Integer>					timestampTypes									= new HashSet<Integer>();

	/*
	* A list of the SQL data types which safely accept a double.
	*/
	static final Set<Integer>					doubleWriteTypes								= new HashSet<Integer>();

	/*
	* A list of the SQL data types which safely accept a long.
	*/
	static final Set<Integer>					longWriteTypes									= new HashSet<Integer>();

	/*
	* A list of the SQL data types which safely accept a string.
	*/
	static final Set<Integer>					stringTypes										= new HashSet<Integer>();

	static
		{
		numericTypes.add(Integer.valueOf(java.sql.Types.DOUBLE));
		numericTypes.add(Integer.valueOf(java.sql.Types.FLOAT));
		numericTypes.add(Integer.valueOf(java.sql.Types.REAL));
		numericTypes.add(Integer.valueOf(java.sql.Types.NUMERIC));
		numericTypes.add(Integer.valueOf(java.sql.Types.TINYINT));
		numericTypes.add(Integer.valueOf(java.sql.Types.SMALLINT));
		numericTypes.add(Integer.valueOf(java.sql.Types.INTEGER));
		numericTypes.add(Integer.valueOf(java.sql.Types.DECIMAL));
		numericTypes.add(Integer.valueOf(java.sql.Types.BIGINT));

		booleanTypes.add(Integer.valueOf(java.sql.Types.BIT));

		byteTypes.add(Integer.valueOf(java.sql.Types.TINYINT));

		binaryTypes.add(Integer.valueOf(java.sql.Types.BINARY));
		binaryTypes.add(Integer.valueOf(java.sql.Types.VARBINARY));
		binaryTypes.add(Integer.valueOf(java.sql.Types.LONGVARBINARY));

		dateTypes.add(Integer.valueOf(java.sql.Types.DATE));
		dateTypes.add(Integer.valueOf(java.sql.Types.TIME));
		dateTypes.add(Integer.valueOf(java.sql.Types.TIMESTAMP));

		doubleReadTypes.add(Integer.valueOf(java.sql.Types.DOUBLE));
		doubleReadTypes.add(Integer.valueOf(java.sql.Types.FLOAT));
		doubleReadTypes.add(Integer.valueOf(java.sql.Types.REAL));
		doubleReadTypes.add(Integer.valueOf(java.sql.Types.NUMERIC));
		doubleReadTypes.add(Integer.valueOf(java.sql.Types.TINYINT));
		doubleReadTypes.add(Integer.valueOf(java.sql.Types.SMALLINT));
		doubleReadTypes.add(Integer.valueOf(java.sql.Types.INTEGER));
		doubleReadTypes.add(Integer.valueOf(java.sql.Types.DECIMAL));
		doubleReadTypes.add(Integer.valueOf(java.sql.Types.BIGINT));

		floatReadTypes.add(Integer.valueOf(java.sql.Types.DOUBLE));
		floatReadTypes.add(Integer.valueOf(java.sql.Types.FLOAT));
		floatReadTypes.add(Integer.valueOf(java.sql.Types.REAL));
		floatReadTypes.add(Integer.valueOf(java.sql.Types.NUMERIC));
		floatReadTypes.add(Integer.valueOf(java.sql.Types.TINYINT));
		floatReadTypes.add(Integer.valueOf(java.sql.Types.SMALLINT));
		floatReadTypes.add(Integer.valueOf(java.sql.Types.INTEGER));
		floatReadTypes.add(Integer.valueOf(java.sql.Types.DECIMAL));
		floatReadTypes.add(Integer.valueOf(java.sql.Types.BIGINT));

		longReadTypes.add(Integer.valueOf(java.sql.Types.DOUBLE));
		longReadTypes.add(Integer.valueOf(java.sql.Types.FLOAT));
		longReadTypes.add(Integer.valueOf(java.sql.Types.REAL));
		longReadTypes.add(Integer.valueOf(java.sql.Types.NUMERIC));
		longReadTypes.add(Integer.valueOf(java.sql.Types.TINYINT));
		longReadTypes.add(Integer.valueOf(java.sql.Types.SMALLINT));
		longReadTypes.add(Integer.valueOf(java.sql.Types.INTEGER));
		longReadTypes.add(Integer.valueOf(java.sql.Types.DECIMAL));
		longReadTypes.add(Integer.valueOf(java.sql.Types.BIGINT));

		shortReadTypes.add(Integer.valueOf(java.sql.Types.DOUBLE));
		shortReadTypes.add(Integer.valueOf(java.sql.Types.FLOAT));
		shortReadTypes.add(Integer.valueOf(java.sql.Types.REAL));
		shortReadTypes.add(Integer.valueOf(java.sql.Types.NUMERIC));
		shortReadTypes.add(Integer.valueOf(java.sql.Types.TINYINT));
		shortReadTypes.add(Integer.valueOf(java.sql.Types.SMALLINT));
		shortReadTypes.add(Integer.valueOf(java.sql.Types.INTEGER));
		shortReadTypes.add(Integer.valueOf(java.sql.Types.DECIMAL));

		timeTypes.add(Integer.valueOf(java.sql.Types.TIME));

		timestampTypes.add(Integer.valueOf(java.sql.Types.DATE));
		timestampTypes.add(Integer.valueOf(java.sql.Types.TIMESTAMP));

		doubleWriteTypes.add(Integer.valueOf(java.sql.Types.DOUBLE));
		doubleWriteTypes.add(Integer.valueOf(java.sql.Types.FLOAT));
		doubleWriteTypes.add(Integer.valueOf(java.sql.Types.REAL));
		doubleWriteTypes.add(Integer.valueOf(java.sql.Types.NUMERIC));
		doubleWriteTypes.add(Integer.valueOf(java.sql.Types.DECIMAL));

		longWriteTypes.add(Integer.valueOf(java.sql.Types.BIGINT));
		longWriteTypes.add(Integer.valueOf(java.sql.Types.NUMERIC));
		longWriteTypes.add(Integer.valueOf(java.sql.Types.DECIMAL));

		stringTypes.add(Integer.valueOf(java.sql.Types.VARCHAR));
		stringTypes.add(Integer.valueOf(java.sql.Types.CHAR));
		stringTypes.add(Integer.valueOf(java.sql.Types.LONGVARCHAR));
		stringTypes.add(Integer.valueOf(java.sql.Types.BLOB));
		stringTypes.add(Integer.valueOf(java.sql.Types.CLOB));
		}

	// ////////////////////////////////////////////////////////////////////////////////////
	// //
	// C o n s t r u c t o r s //
	// //
	// ////////////////////////////////////////////////////////////////////////////////////

	/**
	* Constructs a new "PrmRowSet" object w/o any metadata or columns.
	*/
	public PrmRowSet()
		{
		metaData = new PrmRowSetMetaData();
		}

	/**
	* Constructs a new "PrmRowSet" object from an existing JDBC "ResultSet".
	* The constructor copies all the data from the original result set.
	*
	* @param rs
	* The JDBC "ResultSet" to populate this object from. The current
	* position is changed.
	* @exception SQLException
	* If an error occurs reading from 'rs'.
	* @exception IOException
	* If an I/O error occurs.
	* @exception PrmRowSetException
	* If a fatal error occurs.
	*/
	public PrmRowSet(ResultSet rs) throws SQLException, IOException,
		PrmRowSetException
		{
		this(rs, true, SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED);
		}

	/**
	* Constructs a new "PrmRowSet" object from an existing JDBC "ResultSet".
	* The constructor copies all the data from the original result set if
	* copyData is set to true.
	*
	* @param rs
	* The JDBC "ResultSet" to populate this object from. The current
	* position is changed.
	* @param copyData
	* A boolean flag on whether or not to copy data.
	* @exception SQLException
	* If an error occurs reading from 'rs'.
	* @exception IOException
	* If an I/O error occurs.
	* @exception PrmRowSetException
	* If a fatal error occurs.
	*/
	public PrmRowSet(ResultSet rs, boolean copyData) throws SQLException,
		IOException, PrmRowSetException
		{
		this(rs, copyData, SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED);
		}

	/**
	* Constructs a new "PrmRowSet" object from an existing JDBC "ResultSet".
	* The constructor copies data from the specified result set if copyData is
	* set to 'true', starting at the current row position of 'rs'. <br>
	* The DB_TYPE is passed to PrmRowSetMetaData.
	*
	* @param rs
	* The JDBC "ResultSet" to populate this object from. The current
	* position is changed.
	* @param copyData
	* A boolean flag on whether or not to copy data.
	* @param iDBType
	* The DB type to indicate the data source.
	* @exception SQLException
	* If an error occurs reading from 'rs'.
	* @exception IOException
	* If an I/O error occurs.
	* @exception PrmRowSetException
	* If a fatal error occurs.
	*/
	public PrmRowSet(ResultSet rs, boolean copyData, int iDBType)
		throws SQLException, IOException, PrmRowSetException
		{
		// Return immediately if nothing is to be done.
		if (rs == null)
			return;
		// Get the column count from the source and create a rowset from it
		ResultSetMetaData rsmd = rs.getMetaData();
		metaData = new PrmRowSetMetaData(rsmd, iDBType);
		// Add the columns
		int numCols = metaData.getColumnCount();

		// Create the column map when populating the data.
		int[] columnMap = new int[numCols + 1]; // +1 for 1-based indices

		// Calculate the size of the initial list for column data.
		int defSize;// default initial size of the column data
		// A PrmRowSet source caps the initial column capacity at its record count, at most 10. For
		// example, a source with 3 records starts each column at capacity 3.
		if (rs instanceof PrmRowSet)
			defSize = Math.min(((PrmRowSet)rs).recordCount, 10);
		else
			defSize = 10;

		for (int curCol = 1; curCol <= numCols; curCol++)
			{
			columnValues.add(new RowSetArrayList<Object>(defSize));
			columnMap[curCol] = curCol;
			}
		// Copy the data into the "PrmRowSet"
		if (copyData)
			copyColumnsFrom(rs, columnMap);
		}

	/**
	* Constructs a new "PrmRowSet" object from an existing "PrmRowSet".
	* 'iStart' specifies the start row to read from 'rs', and 'iFetchSize'
	* specifies how many rows to read. If 'iFetchSize' is less than or equal to
	* 0, the whole recordset is copied. The DB_TYPE of the source is kept.
	*
	* @param rs
	* The "PrmRowSet" to populate this object from. The current
	* position is ignored and will be changed after the copying
	* operation.
	* @param iStart
	* The start index to read in 'rs'.
	* @param iFetchSize
	* The maximum number of rows to read.
	* @exception SQLException
	* If an error occurs reading from 'rs'.
	* @exception IOException
	* If an I/O error occurs.
	* @exception PrmRowSetException
	* If a fatal error occurs.
	*/
	public PrmRowSet(PrmRowSet rs, int iStart, int iFetchSize)
		throws SQLException, IOException, PrmRowSetException
		{
		// Return immediately if nothing is to be done.
		if (rs == null)
			return;
		// Get the column count from the source and create a rowset from it
		PrmRowSetMetaData rsmd = (PrmRowSetMetaData)rs.getMetaData();
		// The source's DB type is kept, unlike the ResultSet constructor, which takes it as a
		// parameter.
		metaData = new PrmRowSetMetaData(rsmd, rsmd.getDBType());
		// Add the columns
		int numCols = metaData.getColumnCount();

		// Create the column map when populating the data.
		int[] columnMap = new int[numCols + 1]; // +1 for 1-based indices

		// Calculate the size of the initial list for column data.
		int defSize = Math.min(rs.recordCount, 10);

		for (int curCol = 1; curCol <= numCols; curCol++)
			{
			columnValues.add(new RowSetArrayList<Object>(defSize));
			columnMap[curCol] = curCol;
			}
		// Copy the data into the "PrmRowSet"
		rs.beforeFirst();
		fillFromResultSet(rs, columnMap, iStart, iFetchSize, true);
		}

	/**
	* Constructs a new "PrmRowSet" object from an existing
	* "ResultSetMetaData". Creating an "PrmRowSet" with this constructor does
	* not copy any data, only the metadata.
	*
	* @param rsmd
	* The "ResultSetMetaData" to populate this object's metadata
	* from.
	* @exception SQLException
	* If an error occurs reading from 'rsmd'.
	*/
	public PrmRowSet(ResultSetMetaData rsmd) throws SQLException
		{
		// A PrmRowSetMetaData is copied with its own DB type. Other metadata gets none.
		if (rsmd instanceof com.pelsavia.infr.db.PrmRowSetMetaData)
			metaData = new PrmRowSetMetaData((PrmRowSetMetaData)rsmd);
		else
			{
			// Not a PrmRowSetMetaData: build one with an unspecified DB type.
			metaData = new PrmRowSetMetaData(rsmd, SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED);
			}
		// Create columns based on the metadata in 'rsmd'
		int numCols = metaData.getColumnCount();
		// Only empty columns are created; the rowset starts with zero rows.
		for (int curCol = 1; curCol <= numCols; curCol++)
			columnValues.add(new RowSetArrayList<Object>(10));
		}

	// //////////////////////////////////////////////////////////////////////////////////
	// //
	// I n t e r f a c e M e t h o d s //
	// //
	// //////////////////////////////////////////////////////////////////////////////////

	@Override
	public <T> T unwrap(Class<T> iface) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public boolean isWrapperFor(Class<?> iface) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public boolean isAfterLast() throws PrmRowSetException
		{
		// After last is size+1, which is the position afterLast() sets and next() stops at.
		return currentRow == size() + 1;
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public Array getArray(int i) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public Array getArray(String colName) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public InputStream getAsciiStream(int columnIndex) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public InputStream getAsciiStream(String columnName)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public boolean isBeforeFirst() throws PrmRowSetException
		{
		return currentRow == 0;
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public BigDecimal getBigDecimal(int columnIndex) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Deprecated
	@Override
	public BigDecimal getBigDecimal(int columnIndex, int scale)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public BigDecimal getBigDecimal(String columnName)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Deprecated
	@Override
	public BigDecimal getBigDecimal(String columnName, int scale)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public InputStream getBinaryStream(int columnIndex)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public InputStream getBinaryStream(String columnName)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public Blob getBlob(int i) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public Blob getBlob(String colName) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public boolean getBoolean(int columnIndex) throws PrmRowSetException
		{
		checkColumnTypeIn(columnIndex, booleanTypes);
		// A stored non-Boolean value throws ClassCastException.
		Boolean value = (Boolean)getObject(columnIndex);
		if (value == null)
			return false;
		return value.booleanValue();
		}

	@Override
	public boolean getBoolean(String columnName) throws PrmRowSetException
		{
		return getBoolean(findColumn(columnName));
		}

	@Override
	public byte getByte(int columnIndex) throws PrmRowSetException
		{
		checkColumnTypeIn(columnIndex, byteTypes);
		Number value = (Number)getObject(columnIndex);
		if (value == null)
			return 0;
		return value.byteValue();
		}

	@Override
	public byte getByte(String columnName) throws PrmRowSetException
		{
		return getByte(findColumn(columnName));
		}

	@Override
	public byte[] getBytes(int columnIndex) throws PrmRowSetException
		{
		assertColumnTypeIn(columnIndex, binaryTypes);
		byte[] value = (byte[])getObject(columnIndex);
		if (value == null)
			return null;
		return value;
		}

	@Override
	public byte[] getBytes(String columnName) throws PrmRowSetException
		{
		return getBytes(findColumn(columnName));
		}

	@Override
	public Reader getCharacterStream(int columnIndex) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public Reader getNCharacterStream(int columnIndex)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public Reader getCharacterStream(String columnName)
		throws PrmRowSetException
		{
		return getCharacterStream(findColumn(columnName));
		}

	@Override
	public Reader getNCharacterStream(String columnName)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public Clob getClob(int i) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public Clob getClob(String columnName) throws PrmRowSetException
		{
		return getClob(findColumn(columnName));
		}

	@Override
	public NClob getNClob(String columnName) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public NClob getNClob(int columnIndex) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Returns the column index corresponding to the specified name in this
	* Rowset.
	*
	* @param columnName
	* Name of the specified column.
	* @return Column index of the named column as given by the metadata.
	*/
	public int getColumnIndex(String columnName)
		{
		return metaData.getColumnIndex(columnName);
		}

	/**
	* Returns the name of the column with the specified index.
	*
	* @param columnIndex
	* The index of the column to get the name for.
	* @return Return the name of the column with the specified index, or an
	* empty string if it cannot be read.
	*/
	public String getColumnName(int columnIndex)
		{
		try
			{
			return metaData.getColumnName(columnIndex);
			}
		catch (PrmRowSetException prme)
			{
			return "";
			}
		}

	/**
	* Load value list of a column. The list of column values must be the same
	* size with other columns or it throws an PrmRowSetException.
	*
	* @param column
	* the column index
	* @param v
	* the value list to set
	* @throws PrmRowSetException
	* if an error occur
	*/
	public void setColumnValues(int column, List<Object> v)
		throws PrmRowSetException
		{
		// Check if 'column' is valid and 'v' is the same size as the rest
		assertValidColumn(column);
		List<Object> firstColumn = columnValues.get(0);
		// All columns must stay the same length, so the new list must match the first column's
		// size. The list itself is stored, and later changes to 'v' change this rowset.
		if ((v == null) || (v.size() != firstColumn.size()))
			throw new PrmRowSetException(
				("Data size and PrmRowSet size don't match:" + (v == null ? "null" : String.valueOf(v.size())) + "vs. " + firstColumn
					.size()));
		columnValues.set(column - 1, v);
		}

	/**
	* Set value of a column of a row
	*
	* @param column
	* the column index
	* @param row
	* the row index
	* @param value
	* The value of the cell
	* @throws PrmRowSetException
	*/
	public void setColumnValue(int column, int row, Object value)
		throws PrmRowSetException
		{
		// Check if 'column' is valid
		assertValidColumn(column);
		List<Object> columnValues = this.columnValues.get(column - 1);

		if (columnValues == null)
			throw new PrmRowSetException("Invalid column specified: " + column);
		// Rows above the current size are rejected here. 'row' is 1-based.
		if (columnValues.size() < row)
			throw new PrmRowSetException("Invalid row specified: " + row);
		columnValues.set(row - 1, value);
		}

	/**
	* Set value of a column of a row
	*
	* @param column
	* the column name
	* @param row
	* the row index
	* @param value
	* The value of the cell
	* @throws PrmRowSetException
	*/
	public void setColumnValue(String column, int row, Object value)
		throws PrmRowSetException
		{
		setColumnValue(findColumn(column), row, value);
		}

	/**
	* Return value list of a column as an unmodifiable view (no copying).
	*
	* @param columnName
	* the column name
	* @return the value list of a column
	* @throws PrmRowSetException
	* if an error occur
	*/
	public List<Object> getColumnValues(String columnName)
		throws PrmRowSetException
		{
		return getColumnValues(findColumn(columnName));
		}

	/**
	* Return value list of a column as an unmodifiable view (no copying).
	*
	* @param column
	* The column number (1-based)
	* @return the value list of a column
	* @throws PrmRowSetException
	* if an error occur
	*/
	public List<Object> getColumnValues(int column) throws PrmRowSetException
		{
		assertValidColumn(column);
		List<Object> result = columnValues.get(column - 1);
		// The view is read-only but live: later updates to the rowset show through it.
		List<Object> imList = Collections.unmodifiableList(result);
		return imList;
		}

	/**
	* Load value list of a column. The list of columnValues must be the same
	* size with other columns or PrmRowSetException.
	*
	* @param columnName
	* the column name
	* @param v
	* the value list to set
	* @throws PrmRowSetException
	* if an error occur
	*/
	public void setColumnValues(String columnName, List<Object> v)
		throws PrmRowSetException
		{
		setColumnValues(findColumn(columnName), v);
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public int getConcurrency() throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public String getCursorName() throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Sets the DB type of the data source.
	*
	* @param iDBType
	* the source DB type.
	*/
	public void setDBType(int iDBType)
		{
		metaData.setDBType(iDBType);
		}

	/**
	* Loads the contents of the specified ASCII stream and returns it as a
	* string.
	*
	* @param stream
	* The stream to read.
	* @return The contents of the stream as a string, or null if the stream
	* could not be read.
	*/
	public static String asciiStreamToString(InputStream stream)
		{
		if (stream == null)
			return null;
		int len = 0;
		int iBufferSize = 4096;
		byte[] bytes = new byte[iBufferSize];
		StringBuilder buf = new StringBuilder();
		try
			{
			// Each chunk is decoded with the platform default charset.
			while ((len = stream.read(bytes)) != -1)
				{
				String read = new String(bytes, 0, len);
				buf.append(read);
				}
			stream.close();
			}
		catch (IOException e)
			{
			return null;
			}
		return buf.toString();
		}

	/**
	* Loads the contents of the specified character stream and returns it as a
	* string.
	*
	* @param reader
	* The reader to read.
	* @return The contents of the reader as a string, or null if the reader
	* could not be read.
	*/
	public static String characterStreamToString(Reader reader)
		{
		if (reader == null)
			return null;
		int len = 0;
		int iBufferSize = 4096;
		char[] chars = new char[iBufferSize];
		StringBuilder buf = new StringBuilder();
		try
			{
			while ((len = reader.read(chars)) != -1)
				{
				buf.append(chars, 0, len);
				}
			reader.close();
			}
		catch (IOException e)
			{
			return null;
			}
		// Drop a trailing NUL character.
		if (buf.length() > 0 && buf.charAt(buf.length() - 1) == '\0')
			buf.deleteCharAt(buf.length() - 1);
		return buf.toString();
		}

	@Override
	public java.sql.Date getDate(int columnIndex) throws PrmRowSetException
		{
		checkColumnTypeIn(columnIndex, dateTypes);
		java.sql.Date date = null;
		// Any java.util.Date stored in a DATE, TIME or TIMESTAMP column is converted through its
		// millisecond value.
		java.util.Date dd = (java.util.Date)getObject(columnIndex);
		if (dd != null)
			date = new java.sql.Date(dd.getTime());
		if (date == null)
			return null;
		return date;
		}

	/**
	* Same as getDate(int); the calendar is ignored.
	*/
	@Override
	public Date getDate(int columnIndex, Calendar cal)
		throws PrmRowSetException
		{
		return getDate(columnIndex);
		}

	@Override
	public Date getDate(String columnName) throws PrmRowSetException
		{
		return getDate(findColumn(columnName));
		}

	/**
	* Same as getDate(String); the calendar is ignored.
	*/
	@Override
	public Date getDate(String columnName, Calendar cal)
		throws PrmRowSetException
		{
		return getDate(findColumn(columnName));
		}

	@Override
	public double getDouble(int columnIndex) throws PrmRowSetException
		{
		checkColumnTypeIn(columnIndex, doubleReadTypes);
		Number number = null;
		try
			{
			// A stored non-Number value makes the cast fail. It is then treated as NULL, and 0.0
			// is returned with wasNull set.
			number = (Number)getObject(columnIndex);
			}
		catch (ClassCastException e)
			{
			// not a number in DB
			setWasNull(true);
			}
		if (number == null)
			return 0.0d;
		return number.doubleValue();
		}

	@Override
	public double getDouble(String columnName) throws PrmRowSetException
		{
		return getDouble(findColumn(columnName));
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void setFetchDirection(int direction) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Always returns the value ResultSet.FETCH_FORWARD.
	*/
	@Override
	public int getFetchDirection()
		{
		return ResultSet.FETCH_FORWARD;
		}

	@Override
	public void setFetchSize(int rows)
		{
		fetchSize = rows;
		}

	@Override
	public int getFetchSize()
		{
		return fetchSize;
		}

	@Override
	public boolean isFirst() throws PrmRowSetException
		{
		return currentRow == 1 && size() >= 1;
		}

	@Override
	public float getFloat(int columnIndex) throws PrmRowSetException
		{
		checkColumnTypeIn(columnIndex, floatReadTypes);
		// Unlike getInt and getDouble, a non-Number value here raises ClassCastException.
		Number number = (Number)getObject(columnIndex);
		if (number == null)
			return 0.0f;
		return number.floatValue();
		}

	@Override
	public float getFloat(String columnName) throws PrmRowSetException
		{
		return getFloat(findColumn(columnName));
		}

	public void setHasMoreData(boolean bHasMoreData)
		{
		hasMoreData = bHasMoreData;
		}

	@Override
	public int getInt(int columnIndex) throws PrmRowSetException
		{
		checkColumnTypeIn(columnIndex, numericTypes);
		Object obj = getObject(columnIndex);
		// A value that is not a Number, including PrmNull.NULL, is reported as null. It returns 0
		// and sets the wasNull flag, even though getObject may have cleared it.
		if (PrmNull.NULL.equals(obj) || (obj == null) || !(obj instanceof Number))
			{
			setWasNull(true);
			return 0;
			}

		Number number = (Number)obj;
		return number.intValue();
		}

	@Override
	public int getInt(String columnName) throws PrmRowSetException
		{
		return getInt(findColumn(columnName));
		}

	/**
	* Creates a new rowset and copies (a subset of) data from the old one to it.
	* The data are copied from 'startRow' up to, but not including, 'endRow'.
	* 'startRow' start with 1.
	*
	* @param startRow
	* int: row start
	* @param endRow
	* int: row end (exclusive)
	* @return PrmRowSet: the subset of the rows in the given range
	*/
	public PrmRowSet subset(int startRow, int endRow) throws SQLException,
		IOException
		{
		// Each absolute() call moves this rowset's cursor. It ends at endRow-1, and a row outside
		// 1 to size throws part way through the copy.
		PrmRowSet subset = new PrmRowSet(getMetaData());
		subset.setUDFFieldDefs(getUDFFieldDefs());
		for (int i = startRow; i < endRow; i++)
			{
			absolute(i);
			copyRowTo(subset);
			}
		return subset;
		}

	/**
	* Creates a new rowset and copies (a subset of) data from the old one
	* according to a particular value. The new rowset contains rows that have
	* the field value matching with value.
	*
	* @param field
	* int: colum id of the field to be compared
	* @param value
	* the value that is compared obtained from getObject(colum id)
	* @return PrmRowSet: the subset that has the field value matching
	* with value
	*/
	public PrmRowSet subset(int field, Object value) throws SQLException,
		IOException
		{
		PrmRowSet subset = new PrmRowSet(getMetaData());
		// The cursor is rewound and left after the last row. A null 'value' matches only null
		// cells.
		beforeFirst();
		while (next())
			{
			Object current = getObject(field);
			if (value == null && current == null)
				copyRowTo(subset);
			else if (current != null && current.equals(value))
				copyRowTo(subset);
			}
		return subset;
		}

	/**
	* Creates a new rowset and copies (a subset of) data from the old one
	* according to a particular value. The new rowset contains rows that have
	* the field value matching with value.
	*
	* @param field
	* String: column name of the field to be compared
	* @param value
	* the value that is compared obtained from getObject(column name)
	* @return PrmRowSet: the subset that has the field value matching
	* with value
	*/
	public PrmRowSet subset(String field, Object value) throws SQLException,
		IOException
		{
		return subset(findColumn(field), value);
		}

	@Override
	public boolean isLast() throws PrmRowSetException
		{
		int size = size();
		return currentRow == size && size >= 1;
		}

	@Override
	public long getLong(int columnIndex) throws PrmRowSetException
		{
		checkColumnTypeIn(columnIndex, longReadTypes);
		Number num = (Number)getObject(columnIndex);
		if (num == null)
			return 0l;
		return num.longValue();
		}

	@Override
	public long getLong(String columnName) throws PrmRowSetException
		{
		return getLong(findColumn(columnName));
		}

	@Override
	public ResultSetMetaData getMetaData()
		{
		return metaData;
		}

	public String getNextPageStartValues()
		{
		return this.nextPageStartValues;
		}

	@Override
	public Object getObject(int columnIndex) throws PrmRowSetException
		{
		List<Object> vCol = null;
		try
			{
			vCol = columnValues.get(columnIndex - 1);
			// currentRow 0 (before first) or past the end raises IndexOutOfBoundsException. This
			// is turned into a PrmRowSetException whose message names either the column or the row
			// range.
			Object obj = vCol.get(currentRow - 1);
			setWasNull(obj == null);
			return obj;
			}
		catch (IndexOutOfBoundsException ioobe)
			{
			String msg;
			if (vCol == null)
				msg = "Out of column range (" + metaData.getColumnCount()
					+ "): " + columnIndex;
			else
				msg = "Row number is out of the range(" + vCol.size() + "): "
					+ currentRow;
			throw new PrmRowSetException(msg, ioobe);
			}
		}

	/**
	* Returns a Java object value given a column name and a row number value.
	* The specified row becomes the current row.
	*
	* @param rowIndex
	* row number(1-based value) where the value belongs.
	* @param columnName
	* name of the column to get the value from.
	* @return Object found at the specified column and row.
	* @exception PrmRowSetException
	* If the row or the column does not exist.
	*/
	public Object getObject(int rowIndex, String columnName)
		throws PrmRowSetException
		{
		return getObject(rowIndex, findColumn(columnName));
		}

	/**
	* Returns a Java object value given a column index and a row number value.
	* The specified row becomes the current row.
	*
	* @param rowIndex
	* row number(1-based value) where the value belongs.
	* @param columnIndex
	* The index of the column to get the value from.
	* @return Object found at the specified column and row.
	* @exception PrmRowSetException
	* If the row is out of range or the column has no rows.
	*/
	public Object getObject(int rowIndex, int columnIndex)
		throws PrmRowSetException
		{
		if (rowIndex <= 0)
			throw new PrmRowSetException("Row number is out of the range: 0");
		// The current row is moved before validation, so a call that fails still leaves the cursor
		// at 'rowIndex'.
		currentRow = rowIndex;

		List<Object> vCol = columnValues.get(columnIndex - 1);
		int colSize = vCol.size();

		// An empty column means the rowset has no rows at all. This is reported separately from an
		// out-of-range row.
		if (colSize <= 0)
			throw new PrmRowSetException("No field in this PrmRowSet.");

		if (rowIndex > colSize)
			throw new PrmRowSetException("Row number is out of the range("
				+ colSize + "): " + rowIndex);

		Object obj = vCol.get(rowIndex - 1);
		setWasNull(obj == null);
		return obj;
		}

	/**
	* Same as getObject(int); the type map is ignored.
	*/
	@Override
	public Object getObject(int columnIndex, Map map) throws PrmRowSetException
		{
		return getObject(columnIndex);
		}

	@Override
	public Object getObject(String columnName) throws PrmRowSetException
		{
		return getObject(findColumn(columnName));
		}

	/**
	* Same as getObject(String); the type map is ignored.
	*/
	@Override
	public Object getObject(String colName, Map map)
		throws PrmRowSetException
		{
		return getObject(colName);
		}

	/**
	* Indicates the constraints according to the order by attributes. Used for
	* paginating a page.
	*
	* @param orderByList
	* The order by columns as a list of strings.
	* @param orderSeqList
	* The order sequences as a list of strings (either ASC or DESC).
	*/
	public void setPageStartValues(List<String> orderByList,
		List<String> orderSeqList) throws PrmRowSetException
		{
		// If there's no data, just return (the first & last pages are empty).
		if (size() == 0)
			return;
		// Each order-by column contributes value|type to both strings, all joined by "|". For
		// example, VARCHAR "abc" (type 12) followed by INTEGER 5 (type 4) gives "abc|12|5|4".
		// Previous-page values come from the first row and next-page values from the last.
		for (String colName : orderByList)
			{
			int column = findColumn(colName);
			int type = metaData.getColumnType(column);
			// get values for the previous page first
			first();
			String value = getString(column);
			// A SQL NULL is encoded as the literal text NULL.
			if (wasNull())
				value = "NULL";
			else if (type == java.sql.Types.DATE
				|| type == java.sql.Types.TIME
				|| type == java.sql.Types.TIMESTAMP)
				{
				// Use the milliseconds value.
				java.util.Date d = (java.util.Date)getObject(column);
				// Date, time and timestamp values are encoded as epoch milliseconds instead of
				// their toString() form.
				value = String.valueOf(d.getTime());
				}
			// Two single quotes represent a quote as literal in SQL string.
			if (value != null && value.indexOf('\'') >= 0)
				value = StrUtil.searchAndReplace(value, "'", "''", Locale.ENGLISH, false, true);
			// The strings are appended to, not replaced. A second call adds to whatever is already
			// stored.
			if (prevPageStartValues == null)
				prevPageStartValues = value;
			else
				prevPageStartValues += ORDER_BY_COLUMN_VALUE_SEPARATOR + value;
			// append the column type
			prevPageStartValues += ORDER_BY_COLUMN_VALUE_SEPARATOR
				+ String.valueOf(type);

			// get values for the next page
			last();
			value = getString(column);
			if (wasNull())
				value = "NULL";
			else if (type == java.sql.Types.DATE
				|| type == java.sql.Types.TIME
				|| type == java.sql.Types.TIMESTAMP)
				{
				java.util.Date d = (java.util.Date)getObject(column);
				value = String.valueOf(d.getTime());
				}

			// Two single quotes represent a quote as literal in SQL string.
			if (value != null && value.indexOf('\'') >= 0)
				value = StrUtil.searchAndReplace(value, "'", "''", Locale.ENGLISH, false, true);
			if (nextPageStartValues == null)
				nextPageStartValues = value;
			else
				{
				nextPageStartValues += ORDER_BY_COLUMN_VALUE_SEPARATOR
					+ value;
				}
			// append the column type
			nextPageStartValues += ORDER_BY_COLUMN_VALUE_SEPARATOR
				+ String.valueOf(type);
			}
		}

	/**
	* Returns the start values of the previous page.
	*
	* @return The constraints on the order by column in a text format.
	*/
	public String getPrevPageStartValues()
		{
		return prevPageStartValues;
		}

	/**
	* Sets the record count of a query restriction.
	*
	* @param count
	* The record count.
	*/
	public void setRecordCount(int count)
		{
		recordCount = count;
		}

	/**
	* Returns the record count of a query restriction.
	*
	* @return The integer record count.
	*/
	public int getRecordCount()
		{
		return recordCount;
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public Ref getRef(int i) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public Ref getRef(String colName) throws PrmRowSetException
		{
		return getRef(findColumn(colName));
		}

	@Override
	public int getRow() throws PrmRowSetException
		{
		return currentRow;
		}

	@Override
	public RowId getRowId(int columnIndex) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public RowId getRowId(String columnName) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Return all values of a row.
	*
	* @param row
	* The 1-based index of the row.
	* @return Object[] which contains all values of a row.
	*/
	public Object[] getRowValues(int row)
		{
		List<Object> vCol = null;
		int size = columnValues.size();
		Object[] rowValues = new Object[size];
		for (int column = 0; column < size; column++)
			{
			vCol = columnValues.get(column);
			rowValues[column] = vCol.get(row - 1);
			}
		return rowValues;
		}

	@Override
	public short getShort(int columnIndex) throws PrmRowSetException
		{
		checkColumnTypeIn(columnIndex, shortReadTypes);
		Number number = (Number)getObject(columnIndex);
		if (number == null)
			return (short)0;
		return number.shortValue();
		}

	@Override
	public short getShort(String columnName) throws PrmRowSetException
		{
		return getShort(findColumn(columnName));
		}

	public void setStartRow(int iStart)
		{
		this.startRow = iStart;
		}

	public int getStartRow()
		{

		return startRow;
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public Statement getStatement() throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public String getString(int columnIndex) throws PrmRowSetException
		{
		Object obj = getObject(columnIndex);
		if (obj == null)
			return null;

		// Special case -- if we have an array of objects, join them together
		// into a comma-separated string.
		if (obj instanceof Object[])
			return joinArrayValues((Object[])obj);

		return obj.toString();
		}

	@Override
	public String getNString(int columnIndex) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	// Helper used by getString() when value is an array
	private String joinArrayValues(Object[] array)
		{
		StringBuilder sb = new StringBuilder(64);
		String comma = "";
		for (Object item : array)
			{
			sb.append(comma);
			sb.append(item);
			comma = ", ";
			}
		return sb.toString();
		}

	@Override
	public String getString(String columnName) throws PrmRowSetException
		{
		return getString(findColumn(columnName));
		}

	@Override
	public String getNString(String columnName) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public Time getTime(int columnIndex) throws PrmRowSetException
		{
		checkColumnTypeIn(columnIndex, timeTypes);
		Object obj = getObject(columnIndex);
		if (obj == null)
			return null;
		// The stored date is converted through its millisecond value. A non-Date value throws
		// ClassCastException.
		return new Time(((java.util.Date)obj).getTime());
		}

	@Override
	public Time getTime(int columnIndex, Calendar cal)
		throws PrmRowSetException
		{
		return getTime(columnIndex); // the calendar is ignored
		}

	@Override
	public Time getTime(String columnName) throws PrmRowSetException
		{
		return getTime(findColumn(columnName));
		}

	@Override
	public Time getTime(String columnName, Calendar cal)
		throws PrmRowSetException
		{
		return getTime(columnName); // the calendar is ignored
		}

	@Override
	public Timestamp getTimestamp(int columnIndex) throws PrmRowSetException
		{
		checkColumnTypeIn(columnIndex, timestampTypes);
		Object obj = getObject(columnIndex);
		if (obj == null)
			return null;

		// return timestamp subclasses as they are
		if (obj instanceof PrmTimestamp)
			return (PrmTimestamp)obj;
		if (obj instanceof PrmTimestampWithConstraint)
			return (PrmTimestampWithConstraint)obj;

		return new Timestamp(((java.util.Date)obj).getTime());
		}

	@Override
	public Timestamp getTimestamp(int columnIndex, Calendar cal)
		throws PrmRowSetException
		{
		return getTimestamp(columnIndex); // the calendar is ignored
		}

	@Override
	public Timestamp getTimestamp(String columnName) throws PrmRowSetException
		{
		return getTimestamp(findColumn(columnName));
		}

	@Override
	public Timestamp getTimestamp(String columnName, Calendar cal)
		throws PrmRowSetException
		{
		return getTimestamp(columnName); // the calendar is ignored
		}

	@Override
	public int getType()
		{
		return ResultSet.TYPE_SCROLL_INSENSITIVE;
		}

	@Override
	public SQLXML getSQLXML(int columnIndex) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public SQLXML getSQLXML(String columnLabel) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public URL getURL(int columnIndex) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Override
	public URL getURL(String columnName) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	@Deprecated
	@Override
	public InputStream getUnicodeStream(String columnName)
		throws PrmRowSetException
		{
		return getUnicodeStream(findColumn(columnName));
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Deprecated
	@Override
	public InputStream getUnicodeStream(int columnIndex)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public SQLWarning getWarnings() throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	// //////////////////////////////////////////////////////////////////////////////////
	// //
	// R o w s e t S p e c i f i c M e t h o d s //
	// //
	// //////////////////////////////////////////////////////////////////////////////////
	public UDFFieldDefs getUDFFieldDefs()
		{
		return udfFieldDefs;
		}

	public void setUDFFieldDefs(UDFFieldDefs udfFieldDefs)
		{
		this.udfFieldDefs = udfFieldDefs;
		}

	/**
	* Moves to the specific row in the "PrmRowSet" and returns a flag indicating
	* the success of the move. If this method returns "true", the PrmRowSet
	* current row is changed to the specified row. Note that the row number
	* starts from 1.
	*
	* @param row
	* The one-based bookmark of the row to select.
	* @return Return true if the move was successful.
	* @exception PrmRowSetException
	* If the row is out of range.
	*/
	@Override
	public boolean absolute(int row) throws PrmRowSetException
		{
		// If the row is out of range then throw Exception
		checkRowRange(row);

		// Otherwise, this is good
		currentRow = row;
		return true;
		}

	/**
	* Adds a new row, setting each column to a default value, and makes the new
	* row the current row. The current row number is the index of the new row.
	*
	* @return The index of the new row.
	* @exception PrmRowSetException
	* If a fatal error occurs.
	*/
	public int addNew() throws PrmRowSetException
		{
		return addNew(true);
		}

	/**
	* Adds a new row, setting each column to a default value, and makes the new
	* row the current row. The current row number is the index of the new row.
	*
	* @param bFetchForward
	* flag indicating if the row is added at the end (true) or at
	* the beginning (false).
	*
	* @return The index of the new row.
	* @exception PrmRowSetException
	* If a fatal error occurs.
	*/
	public int addNew(boolean bFetchForward) throws PrmRowSetException
		{
		for (List<Object> vCol : columnValues)
			{
			if (bFetchForward)
				vCol.add(null);
			else
				vCol.add(0, null);
			}

		if (bFetchForward)
			{
			try
				{
				// With no columns, get(0) throws. assertHasColumns then raises the
				// PrmRowSetException.
				currentRow = columnValues.get(0).size();
				}
			catch (IndexOutOfBoundsException ioobe)
				{
				assertHasColumns(); // make sure fields exist
				}
			}
		else
			{
			assertHasColumns(); // make sure fields exist
			currentRow = 1; // the new row is the first row
			}
		// recordCount follows additions and deletions, but it is also set independently through
		// setRecordCount.
		++recordCount;
		return currentRow;
		}

	/**
	* Adds a new row, setting each column based on the parallel array "Object".
	* The size of the "Object" array must equal the number of columns in the
	* rowset. The columns are filled in order, so values[0] will be added as the
	* value of column 1. The new row will become the current row, so the index
	* returned is also the current row number.
	*
	* @param values
	* An "Object" array of column values.
	* @return The index of the new row, which is also the current row position.
	* @exception PrmRowSetException
	* If the number of values doesn't match the number of columns.
	*/
	public int addNew(Object[] values) throws PrmRowSetException
		{
		if (values == null)
			return addNew();

		int size = columnValues.size();
		// The number of values must equal the number of columns.
		if (values.length != size)
			throw new PrmRowSetException("Column numbers don't match.");

		List<Object> vCol = null;
		for (int column = 0; column < size; column++)
			{
			vCol = columnValues.get(column);
			vCol.add(values[column]);
			}

		// The row number comes from the last column's length, which equals every column's length.
		currentRow = vCol.size();// The new row is the current row.
		++recordCount;
		return currentRow;// Return the new row's 1-based index.
		}

	@Override
	public void afterLast() throws PrmRowSetException
		{
		currentRow = size() + 1;
		}

	/**
	* Appends a column to the result set struct using the specified 'name' and
	* SQL 'type'. The current row number doesn't change.
	*
	* @param name
	* The name of the column.
	* @param type
	* The SQL type of the column.
	* @return The column number, or 0 if 'name' is null.
	* @throws PrmRowSetException
	* if a fatal error occurs.
	*/
	public int appendField(String name, int type) throws PrmRowSetException
		{
		// Check for a valid name
		if (name == null)
			return 0;
		// Append column to "PrmRowSetMetaData" and create the "RowSetArrayList"
		int column = metaData.appendField(name, type);
		if (column > 0)
			{
			int defSize;
			// A column appended after others is pre-filled with nulls up to the current row count.
			// This keeps the rule that all column lists have the same length. For example, with 7
			// rows, the new column gets 7 nulls.
			if (column > 1)
				// Other columns exist: size the new one to the current row count.
				defSize = size();
			else
				defSize = 10; // default initial size of the column data

			List<Object> v = new RowSetArrayList<Object>(defSize);
			// Fill v with null to match the row size of other columns.
			if (column > 1)
				{
				int size = size();
				for (int i = 0; i < size; i++)
					v.add(null);
				}
			columnValues.add(v);
			}
		return column;
		}

	/**
	* Appends a list of columns to the result set struct using the specified
	* 'names' and SQL 'types'. The current row number doesn't change. If a
	* column already exists, it's not appended again.
	*
	* @param names
	* The names of the column to add.
	* @param types
	* The SQL types of the columns to add.
	* @return An array of int representing the column number.
	* @see #appendField(String, int)
	* @throws PrmRowSetException
	* if a fatal error occurs.
	*/
	public int[] appendFields(String[] names, int[] types)
		throws PrmRowSetException
		{
		// Append column to "PrmRowSetMetaData" and create the "RowSetArrayList"
		int[] columns = metaData.appendFields(names, types);
		int rows = columnValues.isEmpty() ? 0 : size();

		// Create new "RowSetArrayList" for the new columns.
		for (int i = 0; i < names.length; i++)
			{
			// nothing has been changed if the column already exists in the
			// data struct
			if (columns[i] > 0)
				{
				List<Object> v = new RowSetArrayList<Object>(10); // default initial size of the column data
				// New column lists are filled with nulls up to the current row count.
				for (int r = 0; r < rows; r++)
					v.add(null);
				columnValues.add(v);
				}
			}
		return columns;
		}

	/**
	* Appends all the fields from a resultset to the current resultset. Note the
	* following rules:
	* <ul>
	* <li>if 'rs' is null, does nothing</li>
	* <li>if 'rs' has no fields, does nothing</li>
	* <li>if the field already exists in the current resultset, does nothing</li>
	* <li>Doesn't copy any data from 'rs' to the current resultset</li>
	* </ul>
	*
	* @param rs
	* The resultset to read from.
	*/
	public void appendFields(ResultSet rs) throws SQLException,
		PrmRowSetException
		{
		// Return immediately if nothing is to be done.
		if (rs == null)
			return;
		// Get the metadata of 'rs'
		ResultSetMetaData rsmd = rs.getMetaData();
		int numCols = rsmd.getColumnCount();
		// Add the columns that don't already exist in the current struct
		for (int curCol = 1; curCol <= numCols; curCol++)
			{
			String sColName = rsmd.getColumnName(curCol);

			// Check for column existence
			int colIndex = getColumnIndex(sColName);
			if (colIndex <= 0) // a new field
				appendField(sColName, rsmd.getColumnType(curCol));
			}
		}

	@Override
	public void beforeFirst() throws PrmRowSetException
		{
		currentRow = 0;
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void cancelRowUpdates() throws PrmRowSetException
		{
		// Updatable result sets are not supported
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void clearWarnings() throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Closes the rowset and clears out all memory associated with it. After the
	* "PrmRowSet" object has been closed, it should not be used.
	*/
	@Override
	public void close()
		{
		// The metadata is dropped, so most later calls fail with NullPointerException.
		metaData = null;
		currentRow = 0;
		columnValues.clear();
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public boolean isClosed() throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public int getHoldability() throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Returns a flag indicating whether a named column exists in this rowset.
	*
	* @param columnName
	* The name of the column to test for.
	* @return Returns true if this rowset has a matching column.
	*/
	public boolean columnExists(String columnName)
		{
		int index = metaData.getColumnIndex(columnName);
		return index > 0;
		}

	/**
	* Deletes the current row from the "PrmRowSet".
	*
	* @exception PrmRowSetException
	* If the current row is out of range.
	*/
	@Override
	public void deleteRow() throws PrmRowSetException
		{
		checkCurrentRow();
		// The row is removed from every column so the lengths stay equal. The cursor keeps its
		// number and so now points at the following row.
		recordCount--;
		for (List<Object> vCol : columnValues)
			vCol.remove(currentRow - 1);
		}

	/**
	* Returns the column index corresponding to the column "columnName". A
	* "PrmRowSetException" is thrown if the column does not exist.
	*
	* @param columnName
	* The name of the column to be found.
	* @return The index of the column. (1-based index)
	* @exception PrmRowSetException
	* If the column "columnName" doesn't exist in this row set.
	*/
	@Override
	public int findColumn(String columnName) throws PrmRowSetException
		{
		// A ':' in the name is looked up as '_'. For example, "a:b" finds column "a_b".
		int index = metaData.getColumnIndex(columnName.replace(':', '_'));
		if (index <= 0)
			throw new PrmRowSetException(
				"PrmRowSet.findColumn: No such column: " + columnName);
		return index;
		}

	/**
	* Returns a flag indicating whether a specified column exists in this
	* rowset.
	*
	* @param columnName
	* The name of the column to test for.
	* @return Returns true if this rowset has a matching column.
	*/
	public boolean doesColumnExist(String columnName)
		{
		int index = metaData.getColumnIndex(columnName.replace(':', '_'));
		return index > 0;
		}

	@Override
	public boolean first() throws PrmRowSetException
		{
		currentRow = 1;
		// The cursor is set to 1 even for an empty rowset; the method then returns false.
		return currentRow <= size();
		}

	/**
	* Returns a flag indicating whether or not there is more data to fetch from
	* the database.
	*
	* @return Returns true if there is more data to fetch.
	*/
	public boolean hasMoreData()
		{
		return hasMoreData;
		}

	/**
	* Adds a new row to the "PrmRowSet".
	*
	* @exception PrmRowSetException
	* If a fatal error occurs.
	*/
	@Override
	public void insertRow() throws PrmRowSetException
		{
		addNew();
		}

	@Override
	public boolean last() throws PrmRowSetException
		{
		// On an empty rowset this sets the cursor to 0, the same as beforeFirst.
		currentRow = size();
		return currentRow > 0;
		}

	/**
	* Merges a new result set into the current result set. <br>
	* The source result set (the data to be merged) is specified in 'rs'. For
	* each column in 'rs', the current result set appends a new field if it
	* does not exist yet, and copies the data from 'rs' into that column row
	* by row.
	*
	* @param rs
	* The source result set to be merged.
	* @throws PrmRowSetException
	* if an error occurs.
	*/
	public void merge(ResultSet rs) throws PrmRowSetException
		{
		if (rs == null)
			return;

		try
			{
			ResultSetMetaData rsmd = rs.getMetaData();
			// check for any new fields to add to the current result set
			for (int column = 1; column <= rsmd.getColumnCount(); column++)
				{
				// check field in the rs if it exists in the current
				// result set.
				String columnName = rsmd.getColumnName(column);
				int columnThis = getColumnIndex(columnName);
				int columnType = rsmd.getColumnType(column);

				// append a new field if it does not exist
				if (columnThis <= 0)
					{
					columnThis = appendField(columnName, columnType);
					if (columnThis <= 0)
						throw new PrmRowSetException(
							"Append a new field error: " + columnName);
					}
				// Update the field with data from the rs
				beforeFirst();
				rs.beforeFirst();
				// Here next() is evaluated before rs.next(). When this rowset runs out first, 'rs'
				// is not advanced further.
				while (next() && rs.next())
					updateObject(columnThis, rs.getObject(column));
				}
			// Reset to the beginning after merging
			beforeFirst();
			}
		catch (PrmRowSetException e)
			{
			throw e;
			}
		catch (SQLException sqle)
			{
			PrmRowSetException prse = new PrmRowSetException(sqle.getMessage());
			prse.initCause(sqle);
			throw prse;
			}
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void moveToCurrentRow() throws PrmRowSetException
		{
		// Updatable result sets are not supported
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void moveToInsertRow() throws PrmRowSetException
		{
		// Updatable result sets are not supported
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Moves the current row to the next row in the "PrmRowSet" and returns a
	* flag indicating the success of the move. If this method returns "false",
	* then there is no new current row. By default, the initial current row is
	* set to before the first row in "PrmRowSet", so "next" must be called
	* before the first row can be read.
	*
	* @return Return true if the move was successful.
	* @exception PrmRowSetException
	* In case of an internal error.
	*/
	@Override
	public boolean next() throws PrmRowSetException
		{
		// Check if the current row is after the last row
		int size = size();

		// The cursor can go one past the end (size+1, after last). Further calls then return false
		// without moving.
		if (currentRow <= size)
			{
			currentRow++;
			// Return true if the current row is within range
			return (currentRow <= size);
			}
		else
			{
			return false;
			}
		}

	/**
	* Populates the "PrmRowSet" from a java.sql.ResultSet.
	*
	* @param rs
	* The JDBC "ResultSet" to populate this object from.
	* @exception SQLException
	* If an error occurs reading from 'rs'.
	* @exception IOException
	* If an I/O error occurs.
	* @exception PrmRowSetException
	* If a fatal error occurs.
	*/
	public void populate(ResultSet rs) throws SQLException, IOException,
		PrmRowSetException
		{
		populate(rs, 0, 0);
		}

	/**
	* Populates the "PrmRowSet" from a java.sql.ResultSet. This considers the
	* start index 'iStart' and populates 'iFetchSize' rows. If 'iFetchSize' is
	* less or equal to 0, it will populate all rows starting at 'iStart'.
	*
	* @param rs
	* The JDBC "ResultSet" to populate this object from.
	* @param iStart
	* The start position of the rowset.
	* @param iFetchSize
	* How many rows to populate.
	* @exception SQLException
	* If an error occurs reading from 'rs'.
	* @exception IOException
	* If an I/O error occurs.
	* @exception PrmRowSetException
	* If a fatal error occurs.
	*/
	public void populate(ResultSet rs, int iStart, int iFetchSize)
		throws SQLException, IOException, PrmRowSetException
		{
		populate(rs, iStart, iFetchSize, true);
		}

	/**
	* Populates the "PrmRowSet" from a java.sql.ResultSet. This considers the
	* start index 'iStart' and populates 'iFetchSize' rows. If 'iFetchSize' is
	* less or equal to 0, it will populate all rows starting at 'iStart'. The
	* parameter bFetchForward indicates whether to fetch the new data to the
	* end of the row set or the beginning.
	*
	* @param rs
	* The JDBC "ResultSet" to populate this object from.
	* @param iStart
	* The start position of the rowset.
	* @param iFetchSize
	* How many rows to populate.
	* @param bFetchForward
	* a boolean indicating whether to add the new data at the end
	* (when true) or the beginning (when false).
	* @exception SQLException
	* If an error occurs reading from 'rs'.
	* @exception IOException
	* If an I/O error occurs.
	* @exception PrmRowSetException
	* If a fatal error occurs.
	*/
	public void populate(ResultSet rs, int iStart, int iFetchSize,
		boolean bFetchForward) throws SQLException, IOException,
		PrmRowSetException
		{
		// Return immediately if nothing is to be done.
		if (rs == null)
			return;

		// Check the built and runtime type match
		ResultSetMetaData rsmd = rs.getMetaData();
		int numCols = rsmd.getColumnCount();

		// Create the column map when populating the data.
		int[] columnMap = new int[numCols + 1]; // +1 for 1-based indices

		// Match the built and runtime data type
		for (int curCol = 1; curCol <= numCols; curCol++)
			{
			// Columns are matched by name, so every column of 'rs' must already exist here;
			// otherwise findColumn throws.
			columnMap[curCol] = findColumn(rsmd.getColumnName(curCol));

			// Only columns whose declared type is OTHER take the runtime type from 'rs'; columns
			// with a declared type keep it. LONGVARCHAR and BLOB are recorded as VARCHAR because
			// readColumnValue turns them into strings.
			if (metaData.getColumnType(columnMap[curCol]) == java.sql.Types.OTHER)
				{
				int colType = rsmd.getColumnType(curCol);
				switch (colType)
					{
					case java.sql.Types.LONGVARCHAR:
					case java.sql.Types.BLOB:
						colType = java.sql.Types.VARCHAR;
						break;
					}
				metaData.setColumnType(columnMap[curCol], colType);
				}
			}
		// Copy the data into the "PrmRowSet"
		fillFromResultSet(rs, columnMap, iStart, iFetchSize, bFetchForward);
		}

	/**
	* Moves the current row to the previous row.
	*
	* @return Return true if the new current row is a valid row.
	* @exception PrmRowSetException
	* If the current row is already before the first row.
	*/
	@Override
	public boolean previous() throws PrmRowSetException
		{
		// Moving back from row 1 goes to 0 (before first) and returns false. Calling it again at 0
		// throws.
		if (currentRow > 0)
			{
			currentRow--;
			return currentRow >= 1;
			}
		else
			{
			throw new PrmRowSetException(
				"Already reach the beginning and try to move previous.");
			}
		}

	/*
	* Reads the metadata, column data and state written by writeExternal().
	*/
	@Override
	public void readExternal(ObjectInput in) throws java.io.IOException,
		java.lang.ClassNotFoundException
		{
		// The read order must match writeExternal field for field. Adding, removing or reordering
		// a field on one side breaks deserialization of the other.
		metaData = (PrmRowSetMetaData)in.readObject();
		int columnCount = in.readInt();
		columnValues = new ArrayList<List<Object>>(columnCount);
		for (int i = 0; i < columnCount; i++)
			columnValues.add((List<Object>)in.readObject());

		currentRow = in.readInt();
		fetchSize = in.readInt();
		startRow = in.readInt();
		recordCount = in.readInt();
		hasMoreData = in.readBoolean();
		lastReadNull = in.readBoolean();
		prevPageStartValues = (String)in.readObject();
		nextPageStartValues = (String)in.readObject();
		udfFieldDefs = (UDFFieldDefs)in.readObject();
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void refreshRow() throws PrmRowSetException
		{
		// We don't support updatable resultsets...
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Moves a relative number of rows in either direction starting at the
	* current row. An exception is thrown if the destination row is out of
	* range.
	*
	* @param rows
	* Number of rows to move; negative values move backwards.
	* @return Return true if the moved is successful.
	* @exception PrmRowSetException
	* If the destination row is out of range.
	*/
	@Override
	public boolean relative(int rows) throws PrmRowSetException
		{
		// Check that the destination row is within range
		checkRowRange(currentRow + rows);

		currentRow += rows;
		return true;
		}

	/**
	* Removes a column from the "PrmRowSet".
	*
	* @param column
	* The column number (1-based index) to remove.
	* @throws PrmRowSetException
	* If 'column' is invalid.
	* @see #appendField(String, int)
	*/
	public void removeColumn(int column) throws PrmRowSetException
		{
		assertValidColumn(column);
		// The data list is removed before the metadata entry. After this, column numbers above
		// 'column' shift down by one.
		columnValues.remove(column - 1);
		metaData.removeColumn(column);
		}

	/**
	* Removes a field (column) from the PrmRowSet. If 'columnName' is an
	* invalid column name, does nothing.
	*
	* @param columnName
	* The name of the field to remove.
	*/
	public void removeColumn(String columnName) throws PrmRowSetException
		{
		int iCol = -1;
		try
			{
			iCol = findColumn(columnName);
			}
		catch (PrmRowSetException prme)
			{
			// Just catch the exception. Bad column name.
			}
		// An unknown name leaves iCol at -1, so nothing is removed and no exception escapes.
		if (iCol != -1)
			removeColumn(iCol);
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public boolean rowDeleted() throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public boolean rowInserted() throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public boolean rowUpdated() throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Returns the actual length of the "PrmRowSet" object. <br>
	* The size of the "PrmRowSet" is determined by the first column of the row
	* set. If there is no column, a PrmRowSetException is thrown.
	*
	* @return The number of rows on the "PrmRowSet".
	* @exception PrmRowSetException
	* If the "PrmRowSet" has no columns.
	*/
	public int size() throws PrmRowSetException
		{
		// The row count is the length of the first column. All columns are kept the same length by
		// addNew, appendField and deleteRow.
		try
			{
			int size = 0;
			List<Object> vCol = columnValues.get(0);
			if (vCol != null)
				size = vCol.size();
			return size;
			}
		catch (IndexOutOfBoundsException ioobe)
			{
			// Without columns, this throws a PrmRowSetException. If columns exist, the original
			// exception is rethrown.
			assertHasColumns(); // make sure fields exist
			throw ioobe;
			}
		}

	/**
	* Returns a string containing an XML representation of this object. The
	* format of this XML string is as follows:<br>
	* &lt;?xml version="1.0"?&gt;<br>
	* &lt;PrmRowSet&gt;<br>
	* &lt;row ROW_NAME="ROW_VALUE" ...&gt;<br>
	* &lt;/row&gt;<br>
	* \t ...<br>
	* &lt;/PrmRowSet&gt;
	*/
	@Override
	public String toString()
		{
		StringBuilder buf = new StringBuilder();
		buf.append("<?xml version=\"1.0\"?>\n");
		buf.append("<PrmRowSet>\n");
		// The cursor is saved because the loop below walks all rows. The finally block restores it
		// even when an exception message is appended.
		int currentRow = this.currentRow;// Save current row
		try
			{
			int numCols = metaData.getColumnCount();
			int[] type = new int[numCols];
			String[] colName = new String[numCols];
			for (int col = 1; col <= numCols; col++)
				{
				type[col - 1] = metaData.getColumnType(col);
				colName[col - 1] = metaData.getColumnName(col);
				}
			beforeFirst(); // Move before the first row
			while (next())
				{
				buf.append("  <row");
				for (int col = 1; col <= numCols; col++)
					{
					buf.append(" ");
					buf.append(colName[col - 1]);
					buf.append("=\"");
					buf.append(getString(col));
					buf.append("\"");
					}
				buf.append("></row>\n");
				}
			}
		catch (Exception e)
			{
			buf.append("  <Exception message=\"");
			buf.append(e.getMessage());
			buf.append("\"></Exception>\n");
			}
		finally
			{
			// The local copy shadows the field, so this is the original position being put back.
			this.currentRow = currentRow;// Restore current row
			}
		buf.append("</PrmRowSet>\n");
		return buf.toString();
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateArray(int columnIndex, Array x) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateArray(String columnName, Array x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateAsciiStream(int columnIndex, InputStream x, int length)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateAsciiStream(int columnIndex, InputStream x, long length)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateAsciiStream(String columnName, InputStream x, int length)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateAsciiStream(String columnName, InputStream x, long length)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateAsciiStream(String columnName, InputStream x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateAsciiStream(int columnIndex, InputStream x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBigDecimal(int columnIndex, BigDecimal x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBigDecimal(String columnName, BigDecimal x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBinaryStream(int columnIndex, InputStream x, int length)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBinaryStream(int columnIndex, InputStream x, long length)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBinaryStream(String columnName, InputStream x, int length)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBinaryStream(String columnName, InputStream x, long length)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBinaryStream(int columnIndex, InputStream x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBinaryStream(String columnName, InputStream x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBlob(int columnIndex, Blob x) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBlob(String columnName, Blob x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBlob(int columnIndex, InputStream in)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBlob(int columnIndex, InputStream in, long len)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBlob(String columnName, InputStream in)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateBlob(String columnName, InputStream in, long len)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Sets the current row value in the specified column.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The boolean value to set for the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column.
	*/
	@Override
	public void updateBoolean(int columnIndex, boolean x)
		throws PrmRowSetException
		{
		checkCurrentRow();
		assertColumnTypeIn(columnIndex, booleanTypes);

		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, Boolean.valueOf(x));
		}

	/**
	* Sets the current row value in the specified column.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The boolean value to set for the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column.
	*/
	@Override
	public void updateBoolean(String columnName, boolean x)
		throws PrmRowSetException
		{
		updateBoolean(findColumn(columnName), x);
		}

	/**
	* Sets the current row value in the specified column.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The byte value to set for the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column.
	*/
	@Override
	public void updateByte(int columnIndex, byte x) throws PrmRowSetException
		{
		checkCurrentRow();
		// A byte can be written only to a TINYINT column, although reads accept wider numeric
		// types.
		assertColumnTypeEquals(columnIndex, java.sql.Types.TINYINT); // byte
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, Byte.valueOf(x));
		}

	/**
	* Sets the current row value in the specified column.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The byte value to set for the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column.
	*/
	@Override
	public void updateByte(String columnName, byte x) throws PrmRowSetException
		{
		updateByte(findColumn(columnName), x);
		}

	/**
	* Sets the current row value in the specified column.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The array value to set for the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column.
	*/
	@Override
	public void updateBytes(int columnIndex, byte[] x) throws PrmRowSetException
		{
		checkCurrentRow();
		assertColumnTypeEquals(columnIndex, java.sql.Types.BLOB); // blob
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, x);
		}

	/**
	* Sets the current row value in the specified column.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The array value to set for the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column.
	*/
	@Override
	public void updateBytes(String columnName, byte[] x)
		throws PrmRowSetException
		{
		updateBytes(findColumn(columnName), x);
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateCharacterStream(int columnIndex, Reader x, int length)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateCharacterStream(int columnIndex, Reader x, long length)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateCharacterStream(String columnName, Reader reader,
		int length) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateCharacterStream(String columnName, Reader reader,
		long length) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateCharacterStream(int columnIndex, Reader reader)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateCharacterStream(String columnName, Reader reader)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateNCharacterStream(String columnName, Reader reader)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateNCharacterStream(String columnName, Reader reader,
		long len) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateNCharacterStream(int columnIndex, Reader reader)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateNCharacterStream(int columnIndex, Reader reader,
		long len) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateClob(int columnIndex, Clob x) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateClob(String columnName, Clob x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateNClob(int columnIndex, NClob x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateNClob(String columnName, NClob x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateClob(int columnIndex, Reader reader)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateClob(int columnIndex, Reader reader, long len)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateClob(String columnName, Reader reader)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateClob(String columnName, Reader reader, long len)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateNClob(int columnIndex, Reader reader)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateNClob(String columnName, Reader r)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateNClob(String columnName, Reader r, long len)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateNClob(int columnIndex, Reader r, long len)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Sets the current row value in the specified column, expecting an
	* 'java.sql.Date' value.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The "java.sql.Date" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column, or the column is not a
	* DATE column.
	*/
	@Override
	public void updateDate(int columnIndex, java.sql.Date x)
		throws PrmRowSetException
		{
		checkCurrentRow();
		assertColumnTypeEquals(columnIndex, java.sql.Types.DATE);
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, x);
		}

	/**
	* Sets the current row value in the specified column, expecting an
	* 'java.sql.Date' value.
	*
	* @param columnName
	* The names of the column to update.
	* @param x
	* The "java.sql.Date" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column, or the column is not a
	* DATE column.
	*/
	@Override
	public void updateDate(String columnName, java.sql.Date x)
		throws PrmRowSetException
		{
		updateDate(findColumn(columnName), x);
		}

	/**
	* Sets the current row value in the specified column, expecting an 'double'
	* value.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The 'double' value to set in the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column, or the column does not
	* accept a "double".
	*/
	@Override
	public void updateDouble(int columnIndex, double x)
		throws PrmRowSetException
		{
		checkCurrentRow();
		assertColumnTypeIn(columnIndex, doubleWriteTypes);
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, Double.valueOf(x));
		}

	/**
	* Sets the current row value in the specified column, expecting an 'double'
	* value.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The 'double' value to set in the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column, or the column does not
	* accept a "double".
	*/
	@Override
	public void updateDouble(String columnName, double x)
		throws PrmRowSetException
		{
		updateDouble(findColumn(columnName), x);
		}

	/**
	* Sets the current row value in the specified column, expecting an "float"
	* value. The value is stored as a double.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The "float" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column, or the column does not
	* accept a "double".
	*/
	@Override
	public void updateFloat(int columnIndex, float x) throws PrmRowSetException
		{
		// The float is widened to double and stored as a Double, so the column must accept a
		// double.
		updateDouble(columnIndex, (x));
		}

	/**
	* Sets the current row value in the specified column, expecting an "float"
	* value.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The "float" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column, or the column does not
	* accept a "double".
	*/
	@Override
	public void updateFloat(String columnName, float x)
		throws PrmRowSetException
		{
		updateFloat(findColumn(columnName), x);
		}

	/**
	* Sets the current row value in the specified column, expecting an 'int'
	* value.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The 'int' value to set in the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column, or the column is not
	* an INTEGER column.
	*/
	@Override
	public void updateInt(int columnIndex, int x) throws PrmRowSetException
		{
		checkCurrentRow();
		// An int can be written only to an INTEGER column, not to SMALLINT, BIGINT or NUMERIC.
		assertColumnTypeEquals(columnIndex, java.sql.Types.INTEGER);
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, Integer.valueOf(x));
		}

	/**
	* Sets the current row value in the specified column, expecting an 'int'
	* value.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The 'int' value to set in the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column, or the column is not
	* an INTEGER column.
	*/
	@Override
	public void updateInt(String columnName, int x) throws PrmRowSetException
		{
		updateInt(findColumn(columnName), x);
		}

	/**
	* Sets the current row value in the specified column, expecting an 'long'
	* value.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The 'long' value to set in the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column, or the column does not
	* accept a 'long'.
	*/
	@Override
	public void updateLong(int columnIndex, long x) throws PrmRowSetException
		{
		checkCurrentRow();
		assertColumnTypeIn(columnIndex, longWriteTypes);
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, Long.valueOf(x));
		}

	/**
	* Sets the current row value in the specified column, expecting an 'long'
	* value.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The 'long' value to set in the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column, or the column does not
	* accept a "long".
	*/
	@Override
	public void updateLong(String columnName, long x)
		throws PrmRowSetException
		{
		updateLong(findColumn(columnName), x);
		}

	/**
	* Sets the current row value in the specified column to a NULL.
	*
	* @param columnIndex
	* The 1-based index of the column to update to NULL.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column.
	*/
	@Override
	public void updateNull(int columnIndex) throws PrmRowSetException
		{
		checkCurrentRow();
		assertValidColumn(columnIndex);
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, null); // set to NULL
		}

	/**
	* Sets the current row value in the specified column to a NULL.
	*
	* @param columnName
	* The name of the column to update to NULL.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column.
	*/
	@Override
	public void updateNull(String columnName) throws PrmRowSetException
		{
		updateNull(findColumn(columnName));
		}

	/**
	* Sets the current row value in the specified column, expecting an "Object"
	* value.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The "Object" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column.
	*/
	@Override
	public void updateObject(int columnIndex, Object x)
		throws PrmRowSetException
		{
		checkCurrentRow();
		assertValidColumn(columnIndex);
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, x);
		}

	/**
	* unsupported
	*/
	@Override
	public void updateObject(int columnIndex, Object x, int scale)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Sets the current row value in the specified column, expecting an "Object"
	* value.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The "Object" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column.
	*/
	@Override
	public void updateObject(String columnName, Object x)
		throws PrmRowSetException
		{
		updateObject(findColumn(columnName), x);
		}

	/**
	* unsupported
	*/
	@Override
	public void updateObject(String columnName, Object x, int scale)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateRef(int columnIndex, Ref x) throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateRef(String columnName, Ref x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateRow() throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateRowId(int columnIndex, RowId rid)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateRowId(String columnName, RowId rid)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Sets the current row value in the specified column, expecting an 'short'
	* value.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The 'short' value to set in the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column, or the column is not
	* a SMALLINT column.
	*/
	@Override
	public void updateShort(int columnIndex, short x) throws PrmRowSetException
		{
		checkCurrentRow();
		assertColumnTypeEquals(columnIndex, java.sql.Types.SMALLINT);
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, Short.valueOf(x));
		}

	/**
	* Sets the current row value in the specified column, expecting an 'short'
	* value.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The 'short' value to set in the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column, or the column is not
	* a SMALLINT column.
	*/
	@Override
	public void updateShort(String columnName, short x)
		throws PrmRowSetException
		{
		updateShort(findColumn(columnName), x);
		}

	/**
	* Sets the current row value in the specified column, expecting an "String"
	* value.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The "String" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column, or the column does not
	* accept a "String".
	*/
	@Override
	public void updateString(int columnIndex, String x)
		throws PrmRowSetException
		{
		checkCurrentRow();
		assertColumnTypeIn(columnIndex, stringTypes);
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, x);
		}

	/**
	* Sets the current row value in the specified column, expecting an "String"
	* value.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The "String" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column, or the column does not
	* accept a "String".
	*/
	@Override
	public void updateString(String columnName, String x)
		throws PrmRowSetException
		{
		updateString(findColumn(columnName), x);
		}

	/**
	* unsupported
	*/
	@Override
	public void updateNString(int columnIndex, String x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* unsupported
	*/
	@Override
	public void updateNString(String columnName, String x)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Sets the current row value in the specified column, expecting an
	* "java.sql.Time" value.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The "java.sql.Time" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column, or the column is not
	* a TIME column.
	*/
	@Override
	public void updateTime(int columnIndex, Time x) throws PrmRowSetException
		{
		checkCurrentRow();
		assertColumnTypeEquals(columnIndex, java.sql.Types.TIME);
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, x);
		}

	/**
	* Sets the current row value in the specified column, expecting an
	* "java.sql.Time" value.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The "java.sql.Time" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column, or the column is not
	* a TIME column.
	*/
	@Override
	public void updateTime(String columnName, java.sql.Time x)
		throws PrmRowSetException
		{
		updateTime(findColumn(columnName), x);
		}

	/**
	* Sets the current row value in the specified column, expecting an
	* "java.sql.Timestamp" value.
	*
	* @param columnIndex
	* The 1-based index of the column to update.
	* @param x
	* The "java.sql.Timestamp" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnIndex' is not a valid column, or the column is not
	* a TIMESTAMP column.
	*/
	@Override
	public void updateTimestamp(int columnIndex, java.sql.Timestamp x)
		throws PrmRowSetException
		{
		checkCurrentRow();
		assertColumnTypeEquals(columnIndex, java.sql.Types.TIMESTAMP);
		List<Object> vCol = columnValues.get(columnIndex - 1);
		vCol.set(currentRow - 1, x);
		}

	/**
	* Sets the current row value in the specified column, expecting an
	* "java.sql.Timestamp" value.
	*
	* @param columnName
	* The name of the column to update.
	* @param x
	* The "java.sql.Timestamp" value to set in the column.
	* @exception PrmRowSetException
	* If 'columnName' is not a valid column, or the column is not
	* a TIMESTAMP column.
	*/
	@Override
	public void updateTimestamp(String columnName, java.sql.Timestamp x)
		throws PrmRowSetException
		{
		updateTimestamp(findColumn(columnName), x);
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateSQLXML(int columnIndex, SQLXML xmlObject)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Unsupported. Always throws a PrmRowSetException if called.
	*/
	@Override
	public void updateSQLXML(String columnLabel, SQLXML xmlObject)
		throws PrmRowSetException
		{
		throw new PrmRowSetException("Function not implemented by PrmRowSet.");
		}

	/**
	* Returns a flag indicating if the last "get" method returned a NULL value.
	*
	* @return Returns "true" if the last column accessed through any "get"
	* method was a NULL.
	*/
	@Override
	public boolean wasNull()
		{
		return lastReadNull;
		}

	// //////////////////////////////////////////////////////////////////////////////////
	// //
	// O v e r r i d d e n M e t h o d s //
	// //
	// //////////////////////////////////////////////////////////////////////////////////

	/*
	* Writes the metadata, column data and state of this rowset.
	*/
	@Override
	public void writeExternal(ObjectOutput out) throws java.io.IOException
		{
		// The order written here is the format readExternal depends on: metadata, column count,
		// each column list, then the scalar state and the strings.
		out.writeObject(metaData);
		out.writeInt(columnValues.size());
		for (List<Object> column : columnValues)
			{
			out.writeObject(column);
			}

		out.writeInt(currentRow);
		out.writeInt(fetchSize);
		out.writeInt(startRow);
		out.writeInt(recordCount);
		out.writeBoolean(hasMoreData);
		out.writeBoolean(lastReadNull);
		out.writeObject(prevPageStartValues);
		out.writeObject(nextPageStartValues);
		out.writeObject(udfFieldDefs);

		}

	/**
	* Check if the input column is within the valid column range.
	*
	* @param column
	* The 1-based index of the column to validate.
	* @exception PrmRowSetException
	* If 'column' is not a valid column in the rowset.
	*/
	protected void assertValidColumn(int column) throws PrmRowSetException
		{
		// Columns are 1-based: valid values run from 1 to getColumnCount().
		if (column <= 0 || column > metaData.getColumnCount())
			throw new PrmRowSetException("Out of column range ("
				+ metaData.getColumnCount() + "): " + column);
		}

	/**
	* Check if the data type of the column is 'type'
	*
	* @param column
	* The 1-based index of the column to validate
	* @param type
	* The SQL type to check the column's type against.
	* @exception PrmRowSetException
	* If 'column' is not valid or its type is not 'type'
	*/
	protected void assertColumnTypeEquals(int column, int type)
		throws PrmRowSetException
		{
		assertValidColumn(column);
		if (metaData.getColumnType(column) != type)
			throw new PrmRowSetException("Data type ("
				+ metaData.getColumnType(column) + ") doesn't match (" + type
				+ ").");
		}

	/**
	* Check if the data type of the column is within the specified type range
	*
	* @param column
	* The 1-based index of the column to validate.
	* @param types
	* Set of SQL types in check
	* @exception PrmRowSetException
	* If 'column' is not valid or its data type is not within the
	* permitted types.
	*/
	protected void assertColumnTypeIn(int column, Set<Integer> types)
		throws PrmRowSetException
		{
		assertValidColumn(column);
		int type = metaData.getColumnType(column);
		if (!types.contains(Integer.valueOf(type)))
			throw new PrmRowSetException("Data type (" + type
				+ ") doesn't match for column number " + column);
		}

	/*
	* Check if the data type of the column is within the specified type range and
	* handle its exception with propriate error message.
	*
	* @param column The 1-based index of the column to validate.
	* @param types Set of SQL types in check
	* @exception PrmRowSetException If 'column' is not valid or its data type is
	* not within the permitted types.
	*/
	protected void checkColumnTypeIn(int column, Set<Integer> types)
		throws PrmRowSetException
		{
		try
			{
			// The column number is not range-checked here. A bad index surfaces as
			// IndexOutOfBoundsException from the metadata and is converted to a
			// PrmRowSetException.
			int type = metaData.getColumnType(column);
			if (!types.contains(Integer.valueOf(type)))
				throw new PrmRowSetException("Data type (" + type
					+ ") doesn't match for column number " + column);
			}
		catch (IndexOutOfBoundsException ioobe)
			{
			throw new PrmRowSetException("Out of column range ("
				+ metaData.getColumnCount() + "): " + column, ioobe);
			}
		}

	/**
	* Checks that the rowset has at least one column defined.
	*/
	protected void assertHasColumns() throws PrmRowSetException
		{
		if (columnValues.size() <= 0)
			throw new PrmRowSetException("No field in this PrmRowSet.");
		}

	/**
	* Checks that the current row is within range of the columns in this
	* PrmRowSet.
	*
	* @exception PrmRowSetException
	* If the current row is not within the valid range.
	*/
	protected void checkCurrentRow() throws PrmRowSetException
		{
		checkRowRange(currentRow);
		}

	/**
	* Checks that a row is within range of the columns in this PrmRowSet.
	*
	* @exception PrmRowSetException
	* If 'row' is not within the valid range.
	*/
	protected void checkRowRange(int row) throws PrmRowSetException
		{
		try
			{
			List<Object> vCol = columnValues.get(0);
			// Valid rows are 1 to size. Zero (before first) and size+1 (after last) are rejected.
			if ((row <= 0) || (row > vCol.size()))
				throw new PrmRowSetException("Row number is out of the range("
					+ vCol.size() + "): " + row);
			}
		catch (IndexOutOfBoundsException ioobe)
			{
			// An empty column list is reported as "No field". Any other index error is rethrown
			// unchanged.
			assertHasColumns(); // make sure fields exist
			throw ioobe;
			}
		}

	/**
	* Method used to set internal flag as to whether the last call resulted in a
	* null being returned.
	*
	* @param bNull
	* Indicates whether the last call result in a null being
	* returned.
	*/
	private void setWasNull(boolean bNull)
		{
		lastReadNull = bNull;
		}

	// ***** Private ***** //

	/*
	* Copies all the data from 'rs' as per the column map 'columnMap'.
	* 'columnMap' is 1-based, where index = 0 is ignored.
	* columnMap[1] = 3 maps column 1 on 'rs' to column 3 on this row set.
	*/
	private void copyColumnsFrom(ResultSet rs, int[] columnMap)
		throws SQLException, IOException, PrmRowSetException
		{
		// Copy all the data from rs into this rowset, starting at the current row
		fillFromResultSet(rs, columnMap, 0, 0, true);
		}

	/*
	* Copies the current row (only) to the specified rowset.
	*/
	private void copyRowTo(PrmRowSet target) throws SQLException, IOException,
		PrmRowSetException
		{
		// The target's column count drives the copy, and column N is read from column N here. Both
		// rowsets must share the same column layout.
		ResultSetMetaData rsmd = target.getMetaData();
		int colCount = rsmd.getColumnCount();

		// insert a new row into 'target', which will become the current row there
		target.addNew();

		// now copy each column of data
		for (int column = 1; column <= colCount; column++)
			{
			List<Object> vCol = target.columnValues.get(column
				- 1);

			Object obj = getObject(column);
			// addNew on the target appended the row last, so the last slot is the one filled.
			vCol.set((vCol.size() - 1), obj);
			}
		}

	/*
	* Read a single column value using the correct ResultSet "get" method.
	*/
	private Object readColumnValue(ResultSet rs, int column)
		throws SQLException, IOException
		{
		Object value = null;
		try
			{
			// read the column for the correct data type, if their is one
			ResultSetMetaData metaData = rs.getMetaData();
			int columnType = metaData.getColumnType(column);
			switch (columnType)
				{
					case java.sql.Types.BINARY:
					case java.sql.Types.LONGVARBINARY:
					case java.sql.Types.VARBINARY:
						{
						value = rs.getBytes(column);
						break;
						}
					case java.sql.Types.CHAR:
						{
						value = rs.getString(column);
						break;
						}
					case java.sql.Types.LONGVARCHAR:
					case java.sql.Types.BLOB:
						{
						// A PrmRowSet source already holds these values as strings, so no stream
						// or blob decoding is attempted.
						if (rs instanceof PrmRowSet)
							{
							value = rs.getString(column);
							break;
							}
						// Only a LONGVARCHAR column on SQL Server is read through the character
						// stream. BLOB columns, and LONGVARCHAR for any other DB type, go through
						// the blob path.
						if (columnType == java.sql.Types.LONGVARCHAR
							&& this.metaData.getDBType() == SQLConnectionPoolMgr.DBTYPE_SQLSERVER)
							{
							value = characterStreamToString(rs.getCharacterStream(column));
							}
						else
							{
							// Read the blob content as text in the connection's encoding
							Reader reader = null;
							try
								{
								Blob blob = rs.getBlob(column);
								if (blob != null)
									{
									InputStream binaryStream = blob.getBinaryStream();
									if (binaryStream != null)
										{
										reader = new BufferedReader(
											charSetEncoding == null || charSetEncoding.isEmpty()
												? new InputStreamReader(binaryStream)
												: new InputStreamReader(binaryStream, charSetEncoding));
										// The buffer is sized from the blob length in bytes, and
										// is filled until it is full or the stream ends.
										char[] chars = new char[(int)blob.length()];
										int read = 0;
										int n;
										while (read < chars.length
											&& (n = reader.read(chars, read, chars.length - read)) != -1)
											read += n;
										// A trailing NUL character is dropped so it does not end
										// up in the string.
										if (read > 0 && chars[read - 1] == '\0')
											{// drop a trailing NUL character
											read--;
											}
										value = new String(chars, 0, read);
										}
									}
								}
							finally
								{
								IOCloserUtils.close(reader);
								}
							}
						break;
						}
					case java.sql.Types.VARCHAR:
						{
						value = rs.getString(column);
						break;
						}
					case java.sql.Types.BIT:
						{
						value = rs.getBoolean(column);
						break;
						}
					case java.sql.Types.TINYINT:
					case java.sql.Types.SMALLINT:
					case java.sql.Types.INTEGER:
						{
						value = rs.getInt(column);
						break;
						}
					case java.sql.Types.BIGINT:
						{
						value = rs.getLong(column);
						break;
						}
					case java.sql.Types.NUMERIC:
					case java.sql.Types.DECIMAL:
						{
						// Read as double; whole values of columns without scale
						// become Long.
						value = rs.getDouble(column);
						// A NUMERIC/DECIMAL column with no positive scale becomes a Long when the
						// double holds a whole number. For example, 42.0 becomes 42L, while 42.5
						// stays a Double. Values outside the long range, such as 1e20, fail the
						// equality test and stay Double.
						if (metaData.getScale(column) <= 0)
							{ // Get as Long
							Double d = (Double)value;
							if (d.doubleValue() == d.longValue())
								value = Long.valueOf(d.longValue());
							}
						break;
						}
					case java.sql.Types.DOUBLE:
						{
						value = rs.getDouble(column);
						break;
						}
					case java.sql.Types.FLOAT:
					case java.sql.Types.REAL:
						{
						value = rs.getDouble(column);
						break;
						}
					case java.sql.Types.TIME:
						{
						value = rs.getTime(column);
						break;
						}
					case java.sql.Types.TIMESTAMP:
						{
						value = rs.getTimestamp(column);
						break;
						}
					case java.sql.Types.CLOB:
						{
						if (rs instanceof PrmRowSet)
							{
							value = rs.getString(column);
							break;
							}
						value = characterStreamToString(rs.getCharacterStream(column));
						break;
						}
					default:
						{
						value = rs.getObject(column);
						break;
						}
				}
			}
		catch (SQLException e)
			{
			// Only on Oracle, when the driver reports error code 17037, is the value
			// replaced by "?". Every other SQLException propagates.
			if ((metaData.getDBType() == SQLConnectionPoolMgr.DBTYPE_ORACLE)
				&& (e.getErrorCode() == 17037))
				{
				value = "?";
				}
			else
				{
				throw e;
				}
			}
		// Ensure data is set to null if null was fetched.
		if (rs.wasNull() == true)
			value = null;

		return value;
		}

	/**
	* Private method to copy data from a JDBC "ResultSet" object into the local
	* rowset. The data will starting at index pointed by 'startRow'. Upto
	* 'maxRows' will be returned from 'rs'.
	*
	* @param rs
	* The result set to copy data from.
	* @param columnMap
	* A mapping of columns from 'rs' to the columns in this
	* rowset.
	* @param startRow
	* The row in 'rs' to start copying data from.
	* @param maxRows
	* The maximum number of rows to copy from 'rs'.
	* @param fetchForward
	* a boolean indicating whether to add the new data at the end
	* (when true) or the beginning (when false).
	* @exception SQLException
	* If a database error occurs.
	* @exception IOException
	* If an error occurs while reading a String column.
	* @exception PrmRowSetException
	* If a fatal error occurs.
	*/
	private void fillFromResultSet(
		ResultSet rs,
		int[] columnMap,
		int startRow,
		int maxRows,
		boolean fetchForward)
			throws SQLException, IOException, PrmRowSetException
		{
		// Positions 'rs' so that the next call to next() returns row 'startRow'. For example,
		// startRow 4 calls absolute(3). Any startRow of 1 or less is normalised to 1, and no
		// positioning is done for it.
		boolean positioned = false;
		startPositioning:
			{
				// set the row position to startRow
				if (startRow > 1)
					{
					try
						{
						positioned = rs.absolute(startRow - 1);
						}
					catch (Exception e)
						{
						// Some JDBC drivers don't support absolute(), manually advance
						int step = 1;
						// This is the fallback when absolute() throws. It calls next() startRow-1
						// times; for startRow 4, next() runs with step 1, 2 and 3. If 'rs' runs
						// out first, the labelled break leaves 'positioned' false. No rows are
						// then copied, but startRow and a fetch size of 0 are still recorded
						// below.
						do
							{
							if (!rs.next())
								{
								break startPositioning;
								}
							}
						while (++step < startRow);
						positioned = true;
						}
					}
				else
					{ // start at the beginning
					startRow = 1;
					positioned = true;
					}
			}
		// no limit given: read all rows
		if (maxRows <= 0)
			{
			maxRows = Integer.MAX_VALUE; // all
			}
		int rowsRead = 0;
		if (positioned == true)
			{
			ResultSetMetaData metaData = rs.getMetaData();
			// retrieve column count
			int columnCount = metaData.getColumnCount();
			// Iterate through all rows on the server result set and copy the rows
			// to the local cached rowset
			while (rs.next())
				{
				// One extra row is pulled from 'rs' to find out whether more data exists. That row
				// is consumed but not stored. For example, with maxRows 2 and a source of 3 rows,
				// the third next() sets hasMoreData. With fewer rows, hasMoreData is left as it
				// was; it is never reset to false here.
				if (++rowsRead > maxRows)
					{
					--rowsRead;
					setHasMoreData(true);
					break;
					}
				// add a row to the local cached rowset
				addNew(fetchForward);
				// The encoding is reset for every row. A PrmRowSet source keeps it empty, and only
				// a CharSetConnection supplies a value. readColumnValue uses it when decoding
				// LONGVARCHAR/BLOB content.
				charSetEncoding = "";

				ResultSet source = rs;
				if (!(rs instanceof PrmRowSet))
					{
					Connection connection = rs.getStatement().getConnection();
					if (connection instanceof CharSetConnection)
						{
						charSetEncoding = ((CharSetConnection)connection).getCharSetEncoding();
						}
					// read from the underlying result set of a PResultSet
					if (rs instanceof PResultSet)
						{
						// Values are read from the wrapped result set. The row cursor still
						// advances through 'rs' itself.
						source = ((PResultSet)rs).getOriResultSet();
						}
					}
				for (int col = 1; col <= columnCount; col++)
					{
					// columnMap translates source column 'col' into this rowset's column. For
					// example, columnMap[1] = 3 writes source column 1 into column 3.
					List<Object> column = columnValues
						.get(columnMap[col] - 1);
					// addNew(fetchForward) has just placed a null slot at the end (forward) or at
					// index 0 (backward). The value fills that slot, which keeps every column the
					// same length.
					Object value = readColumnValue(source, col);

					// the new row is the last row when fetching forward, else the first
					if (fetchForward)
						column.set((column.size() - 1), value);
					else
						column.set(0, value);
					}
				}
			}
		// record the start row and the number of rows read
		setStartRow(startRow);
		// After the copy, the fetch size holds the number of rows actually stored, not the
		// requested maximum.
		setFetchSize(rowsRead);

		// set current position to beforeFirst.
		beforeFirst();
		}

	/**
	* Clears a field of the current row based on column name.
	*/
	public void clearField(String columnName)
		{
		int i = metaData.getColumnIndex(columnName);
		clearField(i);
		}

	/**
	* Clears a field of the current row based on the column index.
	*/
	public void clearField(int i)
		{
		List<Object> rowData = columnValues.get(i - 1);
		// 'i' must be a valid 1-based column and the cursor must be on a row. Otherwise the list
		// access throws.
		rowData.set((currentRow - 1), null);
		}

	/**
	* Updates the field value of the current row given the BusinessObjectDef,
	* the field name and the value as text.
	* @param boDef
	* @param groupField
	* @param value
	* @throws PrmRowSetException 
	*/
	public void updateFieldValue(BusinessObjectDef boDef, String groupField, String value) throws PrmRowSetException
		{
		//get the field data type
		int fieldType = boDef.getFieldType(groupField);
		// The field type from the business object definition selects the update method. A value
		// that does not parse for that type throws the parser's exception before anything is
		// stored.
		switch (fieldType)
			{

				case FieldType.BOOLEAN:
					{
					updateBoolean(groupField, Boolean.parseBoolean(value));
					break;
					}

				case FieldType.OBJECTID:
				case FieldType.INT:
					{
					updateInt(groupField, Integer.parseInt(value));
					break;
					}
				case FieldType.COST:
				case FieldType.UNIT:
				case FieldType.DURATION:
				case FieldType.DOUBLE:
				case FieldType.LONG:
				case FieldType.PERCENT:
				case FieldType.UNITSPERTIME:
				case FieldType.FORMATTEDDOUBLE:
					{
					updateDouble(groupField, Double.parseDouble(value));
					break;
					}
				case FieldType.DATE:
				case FieldType.BEGINDATE:
				case FieldType.ENDDATE:
					{
					// The text must be in Timestamp.valueOf format, yyyy-[m]m-[d]d
					// hh:mm:ss[.f...].
					updateTimestamp(groupField, Timestamp.valueOf(value));
					break;
					}
				case FieldType.STRING:
				case FieldType.STRCOSTPERUNIT:
				case FieldType.YESNO:
				case FieldType.LONGSTRING:
				case FieldType.FILTER:
					{
					updateString(groupField, value);
					break;
					}
				default:
					{
					updateObject(groupField, value);
					break;
					}
			}
		}

	/**
	 * @param nextPageConstraints 
	 * set the constraints for the next page 
	 */
	public void setNextPageConstraints(String nextPageConstraints)
		{
		this.nextPageStartValues = nextPageConstraints;

		}

	/**
	 * @return the constraints for the next page 
	 */
	public String getNextPageConstraints()
		{
		return this.nextPageStartValues;
		}

	/**
	 * @param prevPageConstraints 
	 * set the constraints for the previous page 
	 */
	public void setPrevPageConstraints(String prevPageConstraints)
		{
		this.prevPageStartValues = prevPageConstraints;

		}

	/**
	 * @return the constraints for the previous page 
	 */
	public String getPrevPageConstraints()
		{
		return this.prevPageStartValues;
		}

	/**
	 * @param totalRecordCount 
	 * sets the total record count.
	 */
	public void setTotalRecordCount(int totalRecordCount)
		{
		recordCount = totalRecordCount;

		}

	/**
	 * @return the total record count 
	 */
	public int getTotalRecordCount()
		{
		return recordCount;
		}

	// ////////////////////////////////////////////////////////////////////////////////////
	// //
	// P R I V A T E C L A S S //
	// //
	// ////////////////////////////////////////////////////////////////////////////////////

	/**
	 * An ArrayList holding the values of one column. It implements
	 * Externalizable and serializes its elements itself in readExternal() and
	 * writeExternal(). Equal entries (other than dates) are written as shared
	 * references.
	 * 
	 */
	static class RowSetArrayList<T> extends ArrayList<T> implements
		Externalizable
		{
		public RowSetArrayList()
			{
			}

		public RowSetArrayList(Collection<T> c)
			{
			super(c);
			}

		public RowSetArrayList(int initialCapacity)
			{
			super(initialCapacity);
			}

		/**
		 * To avoid the rapid growing behavior of the default implementation, we
		 * are setting the thresh hold on how large it can grow at one time.
		 * 
		 */
		@Override
		public void ensureCapacity(int minCapacity)
			{
			// Growth is stepped. A request below 10 is passed through; 10 to 49 reserves 50; 50 to
			// 99 reserves 100; 100 or more is passed through unchanged. For example,
			// ensureCapacity(12) reserves 50.
			if (minCapacity < 10)
				{
				super.ensureCapacity(minCapacity);
				}
			else if (minCapacity < 50)
				{
				super.ensureCapacity(50);
				}
			else if (minCapacity < 100)
				{
				super.ensureCapacity(100);
				}
			else
				{
				super.ensureCapacity(minCapacity);
				}
			}

		@SuppressWarnings("unchecked")
		@Override
		public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException
			{
			// The list is rebuilt in the same order writeExternal wrote it. Shared references come
			// back as shared objects.
			int size = in.readInt();
			ensureCapacity(size);
			for (int i = 0; i < size; i++)
				add((T)in.readObject());
			}

		@Override
		public void writeExternal(ObjectOutput out) throws IOException
			{
			// Values that are equal to one already written are written as that first instance, so
			// the object stream emits a back-reference instead of a second copy. Null and
			// java.util.Date values always bypass the map and are written as they are.
			Map<Object, Object> internMap = new HashMap<Object, Object>();
			out.writeInt(size());
			for (Object item : this)
				{
				if (item == null || item instanceof java.util.Date)
					{
					out.writeObject(item);
					continue;
					}
				Object oo = internMap.get(item);
				if (oo == null)
					{
					internMap.put(item, item);
					out.writeObject(item);
					continue;
					}
				out.writeObject(oo);
				}
			}
		}

	/**
	* Reference to the "PrmRowSetMetaData" object that tells us about the
	* expected columns in the "PrmRowSet".
	*/
	PrmRowSetMetaData metaData;

	/**
	* This is a list of the lists which represent each column of the query
	* results. The index of the outer list points to the column. The index of
	* an inner list is the row number minus 1.
	*/
	List<List<Object>> columnValues = new ArrayList<List<Object>>(10);// default initial size of the column data

	/**
	* The fetch size, in rows.
	*/
	int fetchSize = 100;

	/**
	* The bookmark start row to fetch, with a starting position of 1.
	*/
	int startRow;

	/**
	* Records the total number of records of the query restriction.
	*/
	int recordCount;

	/**
	* A read-only representation of udf field definitions.
	*/
	UDFFieldDefs udfFieldDefs;

	/**
	* A flag indicating whether or not it hast more data to fetch. Used for
	* paging
	*/
	boolean hasMoreData = false;

	/**
	* A flag indicating whether or not the last column value was null.
	*/
	boolean lastReadNull = false;

	/**
	* An String that can be used to restrict the previous page
	*/
	String prevPageStartValues = null;

	/**
	* An String that can be used to restrict the next page
	*/
	String nextPageStartValues = null;

	/**
	* The current row position in the "PrmRowSet". The row number is 1-based,
	* starting from index 1.
	*/
	protected int currentRow;

	/**
	* Character set encoding.
	*/
	String charSetEncoding;
	

	// JDBC 4.1 methods: the stored value cast to the type asked for.
	public <T> T getObject(int columnIndex, Class<T> type) throws PrmRowSetException
	{
		return type.cast(getObject(columnIndex));
	}

	public <T> T getObject(String columnName, Class<T> type) throws PrmRowSetException
	{
		return getObject(findColumn(columnName), type);
	}
}
