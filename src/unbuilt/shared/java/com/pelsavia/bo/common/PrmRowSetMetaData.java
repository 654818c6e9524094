package com.pelsavia.bo.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Column positions are one-based throughout, as in ResultSetMetaData; m_vColumnData holds column n
 * at list index n-1, and m_fieldMap maps the lower-cased name to n.
 */
public class PrmRowSetMetaData
   implements ResultSetMetaData, Externalizable
{
   private static final long serialVersionUID = -3236856715368297357L;

   static final String s_sCatalogName = "PRMROWSET_CATALOG";   // catalog name of this object which does not actually exist
   static final String s_sTableName = "PRMROWSET_NOTABLE";     // table name of this object which does not actually exist
   static final String s_sSchemaName = "PRMROWSET_SCHEMA";     // schema name of this object which does not actually exist

   
   /**
    * The field order in writeExternal and readExternal must stay identical, since the stream
    * carries no field names.
    */
   static class ColumnData
      implements java.io.Externalizable
   {
      static final long serialVersionUID = 6676652813767558591L;
      String Name;
      int    Type;
      int    DisplaySize;
      int    Precision;          // Maximum number of digits
      int    Scale;              // Number of decimal places
      int    Nullable;           // ResultSetMetaData.columnNoNulls, columnNullable or columnNullableUnknown
      String Title;              // Title (a.k.a. header or label)
      int    LogicalType;        // Logical data type
      boolean IsUDF;             // Indicate if this is a UDF column
      
      
      /**
       * Default constructor
       */
      public ColumnData()
      {
      }

      public ColumnData(String sName, int iType)
      {
         Name = sName;
         Type = iType;
         DisplaySize = 0;
         Precision = 0;
         Scale = 0;
         Nullable = ResultSetMetaData.columnNullableUnknown;
         Title = "";
         LogicalType = Types.OTHER;
         IsUDF = false;
      }

      public ColumnData(String sName,
                        int    iType,
                        int    iDisplaySize,
                        int    iPrecision,
                        int    iScale,
                        int    iNullable)
      {
         Name = sName;
         DisplaySize = iDisplaySize;
         Precision = iPrecision;
         Scale = iScale;
         Nullable = iNullable;
         Type = iType;
         Title = "";
         LogicalType = Types.OTHER;
         IsUDF = false;
      }
      
      @Override
      public String toString() {
        return Name;
      }

      
      @Override
      public void writeExternal(java.io.ObjectOutput out) throws java.io.IOException
      {
         // writeUTF rejects a null Name or Title, so a column created with a null name cannot be
         // written.
         out.writeUTF(Name);
         out.writeInt(Type);
         out.writeInt(DisplaySize);
         out.writeInt(Precision);
         out.writeInt(Scale);
         out.writeInt(Nullable);
         out.writeUTF(Title);
         out.writeInt(LogicalType);
         out.writeBoolean(IsUDF);
      }
      
      @Override
      public void readExternal(java.io.ObjectInput in) throws java.io.IOException, ClassNotFoundException
      {
         Name = in.readUTF();
         Type = in.readInt();
         DisplaySize = in.readInt();
         Precision = in.readInt();
         Scale = in.readInt();
         Nullable = in.readInt();
         Title = in.readUTF();
         LogicalType = in.readInt();
         IsUDF = in.readBoolean();
      }
   }
   
   /*
    * Not synchronized
    */
   PrmRowSet.RowSetArrayList<ColumnData> m_vColumnData = new PrmRowSet.RowSetArrayList<ColumnData>(10);// columns meta-data
   /**
    * Keys are lower-cased with Locale.ENGLISH so lookups ignore case the same way under any
    * default locale.
    */
   Map<String, Integer> m_fieldMap = new HashMap<String, Integer>();     // name to column cache
   
   /**
    * Database type (see getDBType())
    */
   private int m_iDBType = -1;
   
   public PrmRowSetMetaData()
   {
   }
   
   public PrmRowSetMetaData(ResultSetMetaData metaData) throws SQLException, PrmRowSetException
   {
      // A database type of -1 means not set.
      this(metaData, -1);
   }
   
   public PrmRowSetMetaData(ResultSetMetaData metaData, int iDBType) throws SQLException, PrmRowSetException
   {
      // With null metadata the object has no columns and the database type stays -1.
      if( metaData == null )
         return;
      
      m_iDBType = iDBType;
      for( int column = 1; column <= metaData.getColumnCount(); column++ ) {
         String sName = metaData.getColumnName(column);
         int iType = metaData.getColumnType(column);
         int iDisplaySize = metaData.getColumnDisplaySize(column);
         int iPrecision = 0;
         // Precision is not read for CLOB and BLOB columns and stays 0 for them.
         if( iType != Types.CLOB && iType != Types.BLOB )
            iPrecision = metaData.getPrecision(column);
         int iScale = metaData.getScale(column);
         int iNullable = metaData.isNullable(column);
         
         ColumnData cd = new ColumnData(sName, iType, iDisplaySize, iPrecision, iScale, iNullable);
         // LogicalType is only carried over when copying from another PrmRowSetMetaData; plain
         // JDBC metadata leaves it at Types.OTHER.
         if (metaData instanceof PrmRowSetMetaData) {
            cd.LogicalType = ((PrmRowSetMetaData)metaData).getColumnLogicalType(column);
         }
         
         m_vColumnData.add(cd);
         // If two columns share a name ignoring case, the later column's index replaces the
         // earlier one in the map.
         m_fieldMap.put(cd.Name == null ? null : cd.Name.toLowerCase(Locale.ENGLISH), column);
      }
   }
   
   
   
   public PrmRowSetMetaData(PrmRowSetMetaData metaData) throws SQLException, PrmRowSetException
   {
      // Copies columns through the ResultSetMetaData constructor, keeping the source's database
      // type.
      this(metaData, metaData.getDBType());
   }
   

   public boolean isWrapperFor(Class<?> cls)
   {
      return false;
   }

   public <T> T unwrap(Class<T> classInstance)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   /**
    * Get database type of this meta data
    * @return database type, -1 if not set
    */
   public int getDBType()
   {
      return m_iDBType;
   }
   
   /**
    * Set database type of this meta data
    * @param iDBType database type
    */
   public void setDBType(int iDBType)
   {
      m_iDBType = iDBType;
   }
   
   /*
    * Appends a column to this PrmRowSetMetaData
    * @param fieldName Field name to be added
    * @param type SQL type code defined by java.sql.Types
    * @return int column index of the appending field, -1 if the specified fieldName is null or empty
    */
   public int appendField(String fieldName, int type)
   {
      if (fieldName == null || fieldName.length() == 0) return -1;
      // The new index is size()+1 because the column is added after this put: with 3 columns the
      // new one gets index 4.
      m_fieldMap.put(fieldName.toLowerCase(Locale.ENGLISH), m_vColumnData.size() + 1);
      m_vColumnData.add(new ColumnData(fieldName, type));
      return m_vColumnData.size();
   }
   
   /**
    * Appends the columns to this PrmRowSetMetaData
    * @param fieldNames Field names to be added
    * @param types SQL type codes defined by java.sql.Types
    * @return int array column indices of the appending fields
    */
   public int[] appendFields(String[] fieldNames, int[] types) throws PrmRowSetException
   {
      // An empty array, a null array or a length mismatch is rejected before any column is
      // appended.
      if (fieldNames == null || types == null || fieldNames.length != types.length || fieldNames.length <= 0)
         throw new PrmRowSetException("No field provided or number of field name doesn't equal to the number of field type.");
      
      int[] columnIndices = new int[fieldNames.length];
      for(int i=0;i<fieldNames.length;i++) {
         // A null or empty name yields -1 in its slot without appending anything.
         columnIndices[i] = appendField(fieldNames[i], types[i]);
      }
      return columnIndices;
   }
   
   /**
    * Returns 0 for an unknown name, which is never a valid one-based index; a null columnName
    * throws NullPointerException.
    */
   public int getColumnIndex(String columnName) {
      Integer index =  m_fieldMap.get(columnName.toLowerCase(Locale.ENGLISH));
      if (index == null) return 0;
      return index;
   }
   
   /**
    * No range check: column must be between 1 and getColumnCount(), otherwise the list throws.
    */
   public void removeColumn(int column) {
      m_vColumnData.remove(column-1);
      // Every map entry, old-name aliases included, that points to the removed column is dropped,
      // and every entry for a later column shifts down a position; removing column 2 of 4 remaps
      // the old columns 3 and 4 to 2 and 3.
      Iterator<Map.Entry<String, Integer>> it = m_fieldMap.entrySet().iterator();
      while (it.hasNext()) {
         Map.Entry<String, Integer> entry = it.next();
         int index = entry.getValue();
         if (index == column) it.remove();
         else if (index > column) entry.setValue(index - 1);
      }
   }

   protected void checkColumn(int column)
      throws PrmRowSetException
   {
      if( (column > 0) && (column <= m_vColumnData.size()) ) {
         // Field index is OK
      }
      else {
         throw new PrmRowSetException("Out of column range (1, " + m_vColumnData.size() + "): " + column);
      }
   }

   public String getCatalogName(int column)
   {
      return s_sCatalogName;
   }

   public String getColumnClassName(int column)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public int getColumnCount()
   {
      return m_vColumnData.size();
   }

   /**
    * Unlike the getters that call checkColumn, the getters that index directly throw the list's
    * own IndexOutOfBoundsException for a bad column.
    */
   public int getColumnDisplaySize(int column)
   {
      return (m_vColumnData.get(column - 1)).DisplaySize;
   }

   public String getColumnLabel(int column)
   {
      return (m_vColumnData.get(column - 1)).Name;
   }

   public String getColumnName(int column)
      throws PrmRowSetException
   {
      checkColumn(column);
      return (m_vColumnData.get(column - 1)).Name;
   }

   public int getColumnType(int column)
      throws PrmRowSetException
   {
      checkColumn(column);
      return (m_vColumnData.get(column - 1)).Type;
   }

   public String getColumnTypeName(int column)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public int getPrecision(int column)
   {
      return (m_vColumnData.get(column - 1)).Precision;
   }

   public int getScale(int column)
   {
      return (m_vColumnData.get(column - 1)).Scale;
   }

   /**
    * Get title (a.k.a. header or label) of the specified column
    * @param column Column position integer starting with 1 (one-based)
    * @return the title of the column
    *
    * @throws PrmRowSetException Attempts to index a field outside the range of field indices
    */
   public String getColumnTitle(int column)
      throws PrmRowSetException
   {
      checkColumn(column);
      return (m_vColumnData.get(column - 1)).Title;
   }

   public int getColumnLogicalType(int column)
      throws PrmRowSetException
   {
      checkColumn(column);
      return (m_vColumnData.get(column - 1)).LogicalType;
   }

   public boolean getColumnIsUDF(int column)
      throws PrmRowSetException
   {
      checkColumn(column);
      return (m_vColumnData.get(column - 1)).IsUDF;
   }
   
   public String getSchemaName(int column)
   {
      return s_sSchemaName;
   }

   public String getTableName(int column)
   {
      return s_sTableName;
   }

   public boolean isAutoIncrement(int column)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public boolean isCaseSensitive(int column)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public boolean isCurrency(int column)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public boolean isDefinitelyWritable(int column)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public int isNullable(int column)
   {
      return (m_vColumnData.get(column - 1)).Nullable;
   }

   public boolean isReadOnly(int column)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public boolean isSearchable(int column)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public boolean isSigned(int column)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public boolean isWritable(int column)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setAutoIncrement(int column, boolean property)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setCaseSensitive(int column, boolean property)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setCatalogName(int column, String catalogName)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setColumnCount(int columnCount)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setColumnDisplaySize(int column, int size)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   /**
    * Set the label of a column; this renames the column
    * @param column Column position integer starting with 1 (one-based)
    * @param label New column name
    *
    * @exception PrmRowSetException Attempts to index a field outside the range of field indices
    *             (as reported by <code>getColumnCount()</code>).
    */
   public void setColumnLabel(int column, String label)
      throws PrmRowSetException
   {
      setColumnName(column, label);
   }

   /**
    * Rename a field as retrieved from a database query
    * @param column Column position integer starting with 1 (one-based)
    * @param columnName Map result set field names to a different set of names for use elsewhere in the application, without altering the SQL syntax
    *
    * @exception PrmRowSetException Attempts to index a field outside the range of field indices
    *             (as reported by <code>getColumnCount()</code>).
    */
   public void setColumnName(int column, String columnName)
      throws PrmRowSetException
   {
      checkColumn(column);
      // The previous name's map entry is not removed, so after a rename both the old and the new
      // name resolve to this column.
      m_fieldMap.put(columnName.toLowerCase(Locale.ENGLISH), column);
      (m_vColumnData.get(column - 1)).Name = columnName;
   }

   /**
    * Sets the designated column's SQL type.
    * @param column Column position integer starting with 1 (one-based)
    * @param SQLType SQL type code defined by java.sql.Types
    *
    * @exception PrmRowSetException Attempts to index a field outside the range of field indices
    *             (as reported by <code>getColumnCount()</code>).
    */
   public void setColumnType(int column, int SQLType)
      throws PrmRowSetException
   {
      checkColumn(column);
      (m_vColumnData.get(column - 1)).Type = SQLType;
   }

   public void setColumnTypeName(int column, String typeName)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setCurrency(int column, boolean property)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setNullable(int column, int property)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setPrecision(int column, int precision)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setScale(int column, int scale)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   /**
    * Set title (a.k.a. header or label) for the specified column
    * @param column Column position integer starting with 1 (one-based)
    * @param columnTitle Label to display in UI
    *
    * @exception PrmRowSetException Attempts to index a field outside the range of field indices
    *             (as reported by <code>getColumnCount()</code>).
    */
   public void setColumnTitle(int column, String columnTitle)
      throws PrmRowSetException
   {
      checkColumn(column);
      m_vColumnData.get(column - 1).Title = columnTitle;
   }
 
   /**
    * Set logical type for the specified column
    * @param column Column position integer starting with 1 (one-based)
    * @param logicalType logical type integer
    *
    * @exception PrmRowSetException Attempts to index a field outside the range of field indices
    *             (as reported by <code>getColumnCount()</code>).
    */
   public void setColumnLogicalType(int column, int logicalType)
      throws PrmRowSetException
   {
      checkColumn(column);
      m_vColumnData.get(column - 1).LogicalType = logicalType;
   }

   /**
    * Set UDF property for the specified column
    * @param column Column position integer starting with 1 (one-based)
    * @param isUDF <code>true</code>: UDF column; <code>false</code>: not UDF column
    *
    * @exception PrmRowSetException Attempts to index a field outside the range of field indices
    *             (as reported by <code>getColumnCount()</code>).
    */
   public void setColumnIsUDF(int column, boolean isUDF)
      throws PrmRowSetException
   {
      checkColumn(column);
      m_vColumnData.get(column - 1).IsUDF = isUDF;
   }

   public void setSchemaName(int column, String schemaName)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setSearchable(int column, boolean property)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setSigned(int column, boolean property)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   public void setTableName(int column, String tableName)
      throws PrmRowSetException
   {
      throw new PrmRowSetException("Not implemented.");
   }

   /**
    * Java serialization is routed through the Externalizable methods so both paths produce the
    * same stream layout.
    */
   private void writeObject(ObjectOutputStream out) throws IOException
   {
      writeExternal(out);
   }

   private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException
   {
      readExternal(in);
   }
      
   @Override
   public void writeExternal(ObjectOutput out) throws IOException
   {
      // Layout: column count, each ColumnData as an object, map size, each name/index pair, then
      // the database type.
      out.writeInt(m_vColumnData.size());
      for( ColumnData column : m_vColumnData ) {
         out.writeObject(column);
      }
      
      out.writeInt(m_fieldMap.size());
      for( Map.Entry<String, Integer> entry : m_fieldMap.entrySet() ) {
         out.writeUTF(entry.getKey());
         out.writeInt(entry.getValue());
      }
      out.writeInt(m_iDBType);
   }

   @Override
   public void readExternal(ObjectInput in) throws IOException,
      ClassNotFoundException
   {
      int size = in.readInt(); 
      // Columns are appended to the existing list, so this is meant for a newly constructed, empty
      // instance.
      m_vColumnData.ensureCapacity(size);
      for( int i = 0; i < size; ++i ) {
         m_vColumnData.add((ColumnData)in.readObject());
      }
      m_vColumnData.trimToSize();
      int count = in.readInt();
      // The map is rebuilt from the stream rather than derived from the columns, so renamed-column
      // aliases survive a round trip.
      m_fieldMap = new HashMap<String, Integer>(count, 0.75f);
      for( int i = 0; i < count; ++i ) {
         String key = in.readUTF();
         int value = in.readInt();
         m_fieldMap.put(key, value);
      }
      
      m_iDBType = in.readInt();
   }

   @Override
   public String toString()
   {
      StringBuilder sbuf = new StringBuilder("PrmRowSetMetaData (");
      Iterator<ColumnData> it = m_vColumnData.iterator();
      
      while (it.hasNext()) {
        ColumnData cdata = it.next();
        sbuf.append(cdata.Name).append("(").append(cdata.Type).append(")");
        if (it.hasNext()) sbuf.append(", ");
      }
      sbuf.append(")");
      return sbuf.toString();
   }

   public Map<String, Integer> getFieldMap()
   {
      return m_fieldMap;
   }
}
