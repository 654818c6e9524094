package com.pelsavia.infr.db;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Description of the columns of the PrmRowSet.
 * Columns can be appended manually : <code>appendField(String, int)</code>
 * or assigned automatically if the <code>ResultSet</code> metadata is passed by the constructor.
 *
 */
public class PrmRowSetMetaData implements Externalizable, ResultSetMetaData {
    /**
     * Stays DBTYPE_UNINITIALIZED when no metadata is given or the no-arg constructor is used.
     */
    private int dbType = SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED;

    /**
     * {name, SQLType,     size}  in the table
     */
    PrmRowSet.RowSetArrayList<ColumnData> columns = new PrmRowSet.RowSetArrayList<>(10);

    /**
     * Maps lower-case column names to column indexes
     */
    Map<String, Integer> columnIndexByName = new HashMap<>();

    public PrmRowSetMetaData() {
    }

    public PrmRowSetMetaData(ResultSetMetaData metaData) throws SQLException, PrmRowSetException {
        this(metaData, SQLConnectionPoolMgr.DBTYPE_UNINITIALIZED);
    }
    /**
     * Initializes a PrmRowSetMetaData given a ResultSetMetaData.
     *
     * @param metaData  the metadata
     * @param iDBType   the type of database
     */
    public PrmRowSetMetaData(ResultSetMetaData metaData, int iDBType) throws SQLException, PrmRowSetException {
        // A null source leaves an empty column list rather than failing.
        if( metaData == null ) return;

        dbType = iDBType;

        for (int column = 1; column <= metaData.getColumnCount(); ++column) {
            String sName = metaData.getColumnName(column);
            int iType = metaData.getColumnType(column);
            int iDisplaySize = metaData.getColumnDisplaySize(column);
            int iPrecision = 0;
            // Precision is not read for CLOB and BLOB columns and stays 0.
            if (iType != Types.CLOB && iType != Types.BLOB) {
                iPrecision = metaData.getPrecision(column);
            }
            int iScale = metaData.getScale(column);
            int iNullable = metaData.isNullable(column);
            ColumnData cd = new ColumnData(sName, iType, iDisplaySize, iPrecision, iScale, iNullable);

            // Copying from another PrmRowSetMetaData also carries the logical type, title and UDF
            // flag, which plain JDBC metadata does not have.
            if (metaData instanceof PrmRowSetMetaData) {
                cd.logicalType = ((PrmRowSetMetaData)metaData).getColumnLogicalType(column);
                cd.title = ((PrmRowSetMetaData)metaData).getColumnTitle(column);
                cd.isUdf = ((PrmRowSetMetaData)metaData).getColumnIsUDF(column);
            }
            columns.add(cd);
            // Names are stored lower-cased with the English locale so lookups ignore case the same
            // way on any default locale.
            columnIndexByName.put(cd.columnName==null? null : cd.columnName.toLowerCase(Locale.ENGLISH), column);
        }
    }

    /**
     * Initializes a PrmRowSetMetaData given the metadata of another PrmRowSet.
     *
     * @param metaData The metadata to be copied.
     */
    public PrmRowSetMetaData(PrmRowSetMetaData metaData) throws SQLException, PrmRowSetException {
        // Keeps the source database type instead of resetting it to uninitialized.
        this(metaData, metaData.getDBType());
    }


    /** 
     * Returns whether this wrapper can unwrap an object of the specified interface.
     */
    public boolean isWrapperFor(Class<?> c)
    {
        return false;
    }

    /**
     * Returns an object that implements the given interface to allow access 
     * to non-standard methods, or standard methods not exposed by the wrapper.
     */
    public <T> T unwrap(Class<T> iface) throws PrmRowSetException 
    {
        throw new PrmRowSetException("Not implemented.");
    }

    
    /**
     * Returns the database type used by this row set.
     *
     * @return The database type.
     */
    public int getDBType() {
        return dbType;
    }

    public void setDBType(int iDBType) {
        dbType = iDBType;
    }

    /**
     * Appends a new field.
     *
     * @param fieldName
     *               The name of the field to add.
     * @param type  The type of the field to add.
     * @return the column index of the new field; this may be different from the "real" index in the database
     */
    public int appendField(String fieldName, int type) {
        // An empty or null name is not added and yields -1 rather than an index.
        if (fieldName == null || fieldName.length() == 0) {
            return -1;
        }

        // The index is computed before the add, so it equals the new column's 1-based position,
        // e.g. 3 when two columns exist.
        columnIndexByName.put(fieldName.toLowerCase(Locale.ENGLISH), columns.size() + 1);
        columns.add(new ColumnData(fieldName, type));

        //
        // Return the column index of the new field
        //
        return (columns.size());
    }

    /**
     * Appends new fields to the columns list.
     *
     * @param fieldNames
     *               The fields to add.
     * @param types  The types of the field to add.
     * @return an array of column indices corresponding to the set of appended fields
     * @throws PrmRowSetException
     *               if the field names and types arrays
     *               have mismatched length, or if nothing
     *               was specified.
  */
  public int[] appendFields(String[] fieldNames, int[] types) throws PrmRowSetException {
    // All arrays are checked before anything is appended, so a mismatch adds no columns.
    if( fieldNames == null || types == null || fieldNames.length != types.length || fieldNames.length <= 0 )
    {
      throw new PrmRowSetException("No field provided or number of field name doesn't equal to the number of field type.");
    }

    int columnIndices[] = new int[fieldNames.length];
    for( int i = 0; i < fieldNames.length; i++ ) {
       // A blank name in the array yields -1 at that position while the rest are still appended.
       columnIndices[i] = appendField(fieldNames[i], types[i]);
    }
    return columnIndices;
  }

    /**
     * Returns the index of a column.
     * @param columnName The name of the column
     * @return The index in the metadata of the column (beginning with 1).
     * Returns 0 if the name is not found.
     */
    public int getColumnIndex(String columnName) {
        // A null name throws NullPointerException here; unknown names return 0.
        Integer index = columnIndexByName.get(columnName.toLowerCase(Locale.ENGLISH));
        if(index==null) return(0);
        else return(index.intValue());
    }

    /**
     * Removes a column.
     * @param column The index of the column (beginning with 1)
     */
    public void removeColumn(int column) {
        // Throws for a null column name or an index out of range, since there is no
        // checkColumnIndex here.
        columnIndexByName.remove(columns.get(column - 1).columnName.toLowerCase(Locale.ENGLISH));
        columns.remove(column - 1);
        int size = columns.size();
        // Every later column shifts down one place, so its name entry is rewritten; e.g. removing
        // column 2 of 4 maps the old column 3 to 2 and 4 to 3.
        for(int i = column-1 ; i < size ; i++)
            columnIndexByName.put(columns.get(i).columnName.toLowerCase(Locale.ENGLISH), i+1);
    }

    /**
     * Checks for a valid column index. throws an exception if it's not the case
     * @param column    The column index
     * @exception PrmRowSetException if the column index is bad
     */
    protected void checkColumnIndex(int column) throws PrmRowSetException {
        if (column <= 0 || column > columns.size())
            throw new PrmRowSetException("Out of column range (1, " + columns.size() + "): " + column);
    }

    public String getCatalogName(int column) {
        return ("PRMROWSET_CATALOG");
    }

    public String getColumnClassName(int column) throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public int getColumnCount() {
        return (columns.size());
    }

    /**
     * These getters skip checkColumnIndex, so a bad index surfaces as the list's own index
     * exception.
     */
    public int getColumnDisplaySize(int column) {
        return (columns.get(column - 1).displaySize);
    }

    /**
     * Returns the column label.
     *
     * @param column    The column index
     */
    public String getColumnLabel(int column) {
        return (columns.get(column - 1).columnName);
    }

    /**
     * Returns the column name.
     *
     * @param column    The column index
     * @return the column name
     * @exception PrmRowSetException if the column index is bad
     */
    public String getColumnName(int column) throws PrmRowSetException {
        checkColumnIndex(column);
        return (columns.get(column - 1).columnName);
    }

    /**
     * Returns the column type.
     *
     * @param column    The column index
     * @return the column type
     * @exception PrmRowSetException if the column index is bad
     */
    public int getColumnType(int column) throws PrmRowSetException {
        checkColumnIndex(column);
        return (columns.get(column - 1).sqlType);
    }

    public String getColumnTypeName(int column) throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    /**
     * Returns the column precision.
     *
     * @param column    The column index
     * @return the column precision
     */
    public int getPrecision(int column) {
        return (columns.get(column - 1).precision);
    }

    public int getScale(int column) {
        return (columns.get(column - 1).scale);
    }

    /**
     * Returns the column title.
     *
     * @param column    The column index
     * @return the column title
     * @exception PrmRowSetException if the column index is bad
     */
    public String getColumnTitle(int column) throws PrmRowSetException
    {
       checkColumnIndex(column);
       return(columns.get(column - 1).title);
    }

    /**
     * Returns the column logical type. Unlike the <code>getColumnType</code> method, this returns not
     * the standard <code>java.sql.Types</code> data type, but the logical data type stored for the column.
     *
     * @param column    The column index
     * @return the column logical type
     * @exception PrmRowSetException if the column index is bad
     */
    public int getColumnLogicalType(int column) throws PrmRowSetException
    {
       checkColumnIndex(column);
       return(columns.get(column - 1).logicalType);
    }

    /**
     * Returns whether the column has been set as being a UDF (User Defined Field).
     *
     * @param column    The column index
     * @return <code>true</code> if this column is a UDF
     * @exception PrmRowSetException if the column index is bad
     */
    public boolean getColumnIsUDF(int column) throws PrmRowSetException
    {
       checkColumnIndex(column);
       return(columns.get(column - 1).isUdf);
    }

    public String getSchemaName(int column) {
        return ("PRMROWSET_SCHEMA");
    }

    public String getTableName(int column) {
        return ("PRMROWSET_NOTABLE");
    }

    public boolean isAutoIncrement(int column)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public boolean isCaseSensitive(int column)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public boolean isCurrency(int column)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public boolean isDefinitelyWritable(int column)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public int isNullable(int column) {
        return (columns.get(column - 1).nullable);
    }

    public boolean isReadOnly(int column)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public boolean isSearchable(int column)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public boolean isSigned(int column)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public boolean isWritable(int column)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setAutoIncrement(int column, boolean property)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setCaseSensitive(int column, boolean property)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setCatalogName(int column, String catalogName)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setColumnCount(int columnCount) throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setColumnDisplaySize(int column, int size)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setColumnLabel(int column, String label)
            throws PrmRowSetException {
        setColumnName(column, label);
    }

    /**
     * Assigns the column name
     *
     * @param column    The column index
     * @param columnName    The new column name
     * @exception PrmRowSetException if the column index is bad
     */
    public void setColumnName(int column, String columnName)
            throws PrmRowSetException 
    {
        checkColumnIndex(column);
        // The entry for the old name is kept, so both old and new names then map to this column.
        columnIndexByName.put(columnName.toLowerCase(Locale.ENGLISH), column);
        columns.get(column - 1).columnName = columnName;
    }

    /**
     * Assigns the column type.
     *
     * @param column    The column index
     * @param SQLType   The SQL data type
     * @exception PrmRowSetException if the column index is bad
     */
    public void setColumnType(int column, int SQLType) throws PrmRowSetException {
        checkColumnIndex(column);
        columns.get(column - 1).sqlType = SQLType;
    }

    public void setColumnTypeName(int column, String typeName)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setCurrency(int column, boolean property)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setNullable(int column, int property)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setPrecision(int column, int precision)
            throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setScale(int column, int scale) throws PrmRowSetException {
        throw new PrmRowSetException("Not implemented.");
    }

    /**
     * Assigns the column title.
     *
     * @param column     The column index
     * @param columnTitle The column title
     * @exception PrmRowSetException if the column index is bad
     */
    public void setColumnTitle(int column, String columnTitle) throws PrmRowSetException
    {
       checkColumnIndex(column);
       columns.get(column - 1).title = columnTitle;
    }

    /**
     * Assigns the column logical type. Unlike the <code>setColumnType</code> method, this sets not
     * the standard <code>java.sql.Types</code> data type, but the logical data type stored for the column.
     *
     * @param column    The column index
     * @param logicalType The column logical type
     * @exception PrmRowSetException if the column index is bad
     */
    public void setColumnLogicalType(int column, int logicalType) throws PrmRowSetException
    {
       checkColumnIndex(column);
       columns.get(column - 1).logicalType = logicalType;
    }

    /**
     * Sets whether the column has been set as being a UDF (User Defined Field).
     *
     * @param column    The column index
     * @param isUDF <code>true</code> if this column is a UDF
     * @exception PrmRowSetException if the column index is bad
     */
    public void setColumnIsUDF(int column, boolean isUDF) throws PrmRowSetException
    {
       checkColumnIndex(column);
       columns.get(column - 1).isUdf = isUDF;
    }

    public void setSchemaName(int column, String schemaName) throws PrmRowSetException
    {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setSearchable(int column, boolean property) throws PrmRowSetException
    {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setSigned(int column, boolean property) throws PrmRowSetException
    {
        throw new PrmRowSetException("Not implemented.");
    }

    public void setTableName(int column, String tableName) throws PrmRowSetException
    {
        throw new PrmRowSetException("Not implemented.");
    }

    /**
     * The name map is written as well as the columns, so the reader need not rebuild it.
     */
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeInt(columns.size());
        for (final ColumnData column : columns) {
            out.writeObject(column);
        }
        out.writeInt(columnIndexByName.size());
        for (final Map.Entry<String, Integer> entry : columnIndexByName.entrySet()) {
            out.writeUTF(entry.getKey());
            out.writeInt(entry.getValue().intValue());
        }
        out.writeInt(dbType);
    }

    public void readExternal(ObjectInput in)
            throws IOException, ClassNotFoundException {
        int size = in.readInt();
        columns.ensureCapacity(size);
        for (int i = 0; i < size; i++) {
            columns.add((ColumnData)in.readObject());
        }
        columns.trimToSize();

        int count = in.readInt();
        // Replaces the map outright instead of merging into the existing one.
        columnIndexByName = new HashMap<>(count, 0.75f);
        for (int i = 0; i < count; i++) {
            String key = in.readUTF();        // DOES go as byte stream, does not translate to 2byte per char
            int    value = in.readInt();
            columnIndexByName.put(key, value);
        }

        // Must read fields in exactly the order writeExternal writes them.
        dbType = in.readInt();
    }

    /**
     * For dump debugging purposes.
     */
    public String toString() {
        StringBuilder sbuf = new StringBuilder("PrmRowSetMetaData (");
        ColumnData cdata;
        Iterator<ColumnData> it = columns.iterator();
        while (it.hasNext()) {
            cdata = it.next();
            sbuf.append(cdata.columnName).append("(").append(cdata.sqlType).append(")");
            if (it.hasNext()) {
                sbuf.append(", ");
            }
        }
        sbuf.append(")");
        return sbuf.toString();
    }

    /**
     * Per-column description; the no-arg constructor exists because Externalizable builds the
     * object before calling readExternal.
     */
    static class ColumnData implements Externalizable {
        String  columnName;
        int     sqlType;
        int     displaySize;
        int     precision;
        int     scale;
        int     nullable;
        String  title;
        int     logicalType;
        boolean isUdf;

        /**
         * Needed by Externalizable that logically requires a no-arg constructors
         */
        public ColumnData()
        {
        }
        
        public ColumnData(String sName, int iType) {
            columnName = sName;
            sqlType = iType;

            displaySize = 0;
            precision = 0;
            scale = 0;
            nullable = ResultSetMetaData.columnNullableUnknown;
            title = "";
            logicalType = Types.OTHER;
            isUdf = false;
        }

        public ColumnData(String sName, int iType, int iDisplaySize, int iPrecision, int iScale, int iNullable) {
            columnName = sName;
            displaySize = iDisplaySize;
            precision = iPrecision;
            scale = iScale;
            nullable = iNullable;
            sqlType = iType;

            title = "";
            logicalType = Types.OTHER;
            isUdf = false;
        }

        public String toString() {
            return columnName;
        }

        public void writeExternal(ObjectOutput out) throws IOException {
            // writeUTF throws on null, so a column with a null name or title cannot be serialized.
            out.writeUTF(columnName);
            out.writeInt(sqlType);
            out.writeInt(displaySize);
            out.writeInt(precision);
            out.writeInt(scale);
            out.writeInt(nullable);
            out.writeUTF(title);
            out.writeInt(logicalType);
            out.writeBoolean(isUdf);
        }

        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            columnName = in.readUTF();
            sqlType = in.readInt();
            displaySize = in.readInt();
            precision = in.readInt();
            scale = in.readInt();
            nullable = in.readInt();
            title = in.readUTF();
            logicalType = in.readInt();
            isUdf = in.readBoolean();
        }
    }

    public Map<String, Integer> getFieldMap() {
        return columnIndexByName;
    }
}
