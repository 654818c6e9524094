package com.pelsavia.bo.base.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.BOMarker;
import com.pelsavia.bo.base.CalculateEngineImpl;
import com.pelsavia.bo.base.util.PrmDateUtil;
import com.pelsavia.bo.defs.BODefFactory;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.DoubleType;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.Filter;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.InvalidYesNoException;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.ReportJobValue;
import com.pelsavia.common.value.SearchTemplate;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.StrCostPerUnit;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.infr.db.PrmRowSetMetaData;
import com.pelsavia.infr.log.LogMgrRegistry;

import java.lang.reflect.Method;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.BitSet;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * <p>
 * This class represents the business object that holds information from the
 * result set of a database query or an update. A business object has field
 * values corresponding to the columns as given by its result set.
 * </p>
 * <p>
 * For example, a business object for activity would hold values for its fields
 * such as Id, Code, Name, etc. These fields correspond to the column names that
 * are returned from a query statement to the databse.
 * </p>
 * <p>
 * The business contains pointers to its table's business object definitions,
 * which indicates the field ID, name and types corresponding to the columns. It
 * also enables access to the column values by their names without knowing the
 * column index from the underlying result set.
 * </p>
 * 
 */
public abstract class BusinessObject implements BOMarker
{
    /**
     * Bit set of modified fields to indicate which fields are modified after
     * this object is constructed by the result set data.
     */
    private BitSet modifiedFields = null;

    public static final String NOT_IMPLEMENTED = "not implemented";

    /**
     * Business object definition corresponding to this business object.
     */
    private BusinessObjectDef boDef = null;

    /**
     * Result set returned from the database query corresponding to this object.
     */
    private PrmRowSet currentRowSet = null;

    private PrmRowSet newRowSet = null;

    private PrmRowSet udfRowSet = null;

    private int rowIndex = 1;

    private static final String projectCodePattern =
        CalculateEngineImpl.PROJCODE_PREFIXES.pattern();

    public BusinessObject(BusinessObjectDef boDef, ObjectId objId)
    throws PhoenixException 
    {
        // Constructor for an empty business object from the definition.
        this.boDef = boDef;
        // The bit set must exist before setObjectId, because setValue marks each key field as
        // changed in it.
        modifiedFields = new BitSet();
        // Keys are written through setValue, so they land in the new row set as changes, not in
        // the original row. This needs boDef set first to find the key field ids.
        setObjectId(objId);
    }

    /**
     * Leaves boDef, modifiedFields and both row sets null. A subclass must call setBODef and
     * setBOValue before any getter or setter is used, or those calls throw a NullPointerException.
     */
    protected BusinessObject()
    {}

    /**
     * Set the business object definition.
     * @param boDef the business object definition.
     */
    public void setBODef(BusinessObjectDef boDef)
    {
        this.boDef = boDef;
    }

    /**
     * Set the business object value from a result set row.
     * @param prmRowSet the result set object
     * @param rowId the row index 
     */
    public void setBOValue(final PrmRowSet prmRowSet,
                           final int rowId)
    throws PhoenixException
    {
        try {
            // The row set may hold many rows and be shared by several objects. Only rowIndex ties
            // this object to its row, so every read moves the cursor back to it first.
            currentRowSet = prmRowSet;
            rowIndex = rowId;
                    
            // The cursor is placed now so a SQL error for a bad row index shows up here, not at
            // the first read.
            currentRowSet.absolute(rowIndex);
        } catch (SQLException sqle) {
            throw new PhoenixException(sqle.getMessage(), sqle);
        }
        
    }

    /**
     * This counts all records in the shared row set, not just this object's row.
     */
    public int getObjectCount()
    {
        return currentRowSet.getRecordCount();
    }
    
    /**
     * Set the business object's new value from an unsaved updated result set row.
     * The value is kept inside the new result set, which holds the updated changes.
     * @param prmRowSet the result set object
     * @param modifiedFields modified fields bitset 
     */
    public void setBOValue(final PrmRowSet prmRowSet,
                           final BitSet modifiedFields)
    throws PhoenixException
    {
        // The bit set is kept by reference, not copied. Later markFieldChanged or
        // clearModifiedField calls also change the caller's bit set.
        newRowSet = prmRowSet;
        // Each set bit must match a column in prmRowSet. The getters read flagged fields only from
        // the new row set.
        this.modifiedFields = modifiedFields;
    }
    
    /**
     * Get the name of the business object.
     * @return the name of the business object
     */
    public String getBOName()
    {
        return boDef.getBOName();
    }

    /**
     * Get the table name of this business object.
     * @return the table name of this business object
     */
    public String getTableName()
    {
        return boDef.getTableName();
    }
    
    /**
     * Get the query fields for this business object.
     * @return the query fields
     */
    public String getQueryFields()
    {
        return boDef.getQueryFields();
    }

    /**
     * Get the field name of the specified field id.
     * @param fieldId the field ID
     * @return the field name
     */
    public String getFieldName(int fieldId)
    {
        return boDef.getFieldName(fieldId);
    }
    
    /**
     * Get the type of the specified field id.
     * @param fieldId the field ID
     * @return the field type corresponding to the field
     */
    public int getFieldType( int fieldId )
    {
        return boDef.getFieldType(fieldId);
    }
    
    /**
     * Get the SQL Type of the specified field ID.
     * @param fieldId the field ID
     * @return the field SQL type corresponding to the field
     */
    public int getFieldSQLType( int fieldId )
    {
        return boDef.getFieldSQLType( fieldId );
    }
    
    /**
     * Get the business object definition of the object.
     * @return the business object definition
     */
    public BusinessObjectDef getBODef() 
    {
        return boDef;
    }
    
    /**
     * Get the new row set object.
     * @return the new row set object
     */
    public PrmRowSet getNewRowSet()
    {
        return this.newRowSet;
    }
    
    /**
     * Get the result set object for the record value of this business object.
     * @return the result set object
     */
    @Override
    public PrmRowSet getPrmRowSet()
    throws PhoenixException
    {
        return getPrmRowSet(false);
    }

    @Override
    public int getPrmRowSetIndex()
    {
        return rowIndex;
    }

    public PrmRowSet getUDFPrmRowSet()
    throws PhoenixException
    {
    	return udfRowSet;
    }

    /**
     * Get the result set object for the record value of this business object.
     * @return the result set object
     */
    public PrmRowSet getPrmRowSet(final boolean bReturnAllColumns) 
    throws PhoenixException
    {
        PrmRowSet prs = null;
        try {
            if(newRowSet != null) {
                // The copy is made with the cursor before the first row. Afterwards the cursor
                // goes back to row 1, where the getters and updates of this object expect it.
                newRowSet.beforeFirst();
                prs = new PrmRowSet(newRowSet);
                newRowSet.absolute(1);
            } else {
                // With no pending changes the result starts with no columns and no rows. The first
                // appended column below also creates its row.
                prs = new PrmRowSet();
            }
        
            if (!bReturnAllColumns)
            {
                ObjectId objectId = getObjectId();
                // Key values pair with key names by position. An ObjectId with fewer values than
                // the definition has key names throws IndexOutOfBoundsException.
                List<Object> iKeyValues = objectId.getPrimaryKeyObjects();
                String[] sKeyNames = boDef.getKeyFieldNames();
                for (int i = 0; i < sKeyNames.length; i++)
                {
                    int iKeyColumn = prs.getColumnIndex(sKeyNames[i]);
                    Object keyObject = iKeyValues.get(i);
                    // A key column the changes already hold is overwritten below with the ObjectId
                    // value, so the result always carries the key of this object.
                    if (iKeyColumn <= 0)
                    {
                        int sqlType;
                        // Only whole-number and date keys can be added as new columns. Any other
                        // key type stops the build with an exception.
                        if (keyObject instanceof Integer || 
                            keyObject instanceof Long)
                        {
                            // Long keys are also given an INTEGER column.
                            sqlType = Types.INTEGER;
                        }
                        else if (keyObject instanceof Date)
                        {
                            sqlType = Types.DATE;
                        }
                        else
                        {
                            throw new PhoenixException("type not supported for object : "
                                                       + keyObject.getClass().getName());
                        }
                        iKeyColumn = prs.appendField(sKeyNames[i], sqlType);
                        // A new row set has no row until one is added. The row is added only when
                        // the first column appears, so the result always has exactly one row.
                        if (prs.getMetaData().getColumnCount() == 1)
                        {
                            prs.addNew();
                        }
                    }                
                    // Each update goes to row 1, the only row.
                    prs.absolute(1);
                    prs.updateObject(iKeyColumn, keyObject);
                }               
            }
            else
            if (currentRowSet != null)
            {
                // Moves the shared cursor back to this object's row before copying original
                // values.
                currentRowSet.absolute(rowIndex);
                
                ResultSetMetaData rsmd = currentRowSet.getMetaData();
                for (int column = 1; column <= rsmd.getColumnCount(); column++)
                {
                    String columnName = rsmd.getColumnName(column);
                    int colInPrsNewValues = prs.getColumnIndex(columnName);
                    // Columns already in the copy hold pending edits and are skipped, so edits are
                    // never replaced by original values.
                    if (colInPrsNewValues <= 0)
                    {
                        colInPrsNewValues = prs.appendField(columnName, rsmd.getColumnType(column));
                        if (prs.getMetaData().getColumnCount() == 1)
                        {
                            prs.addNew();
                        }
                        prs.absolute(1);
                        prs.updateObject(colInPrsNewValues, currentRowSet.getObject(column));
                    }
                }
            }
        } catch (Exception ex)
        {
            // Every failure, including the unsupported key type above, is rethrown wrapped with
            // the business object name.
            throw new PhoenixException("Error in get PrmRowSet from " + getBOName(), ex);
        }
        return prs;
    }

    /**
     * Get the result set object for the record value of this business object.
     * @return the result set object
     */
    public PrmRowSet getCurrentPrmRowSet()
    throws PhoenixException
    {
        return currentRowSet;
    }

    /**
     * Check to see if any field in the object is changed.
     * @return if any field in the object is changed
     */
    public boolean isChanged()
    {
        // length() is one past the highest set bit, so any set bit makes this true. Clearing every
        // bit makes it false again.
        return modifiedFields.length() > 0;
    }
    
    public boolean isFieldChanged(final int field) 
    {
        // A field id past the end of the bit set reads as unchanged, so it is read from the
        // original row.
        return modifiedFields.get(field);
    }
    
    /**
     * Built from the current key values, so after a key setter this returns the pending key, not
     * the stored one.
     */
    public ObjectId getObjectId()
    throws PhoenixException
    {
        int[] iKeyFieldId = boDef.getKeyFieldIds();
        Object[] iKeyValues = new Object[iKeyFieldId.length];
        for(int i = 0; i < iKeyFieldId.length; i++)
        {
            iKeyValues[i] = getObject(iKeyFieldId[i]);
        }
        
        // Key order follows getKeyFieldIds. equals, hashCode and getPrmRowSet all depend on that
        // same order.
        return new ObjectId( iKeyValues );
    }
    
    public final void setObjectId(ObjectId objId)
    throws PhoenixException
    {
        // A null id leaves the keys untouched. A non-null id must hold at least as many values as
        // there are key fields.
        if (objId != null)
        {
            int[] iKeyFieldId = boDef.getKeyFieldIds();
            List<Object> iKeyValues = objId.getPrimaryKeyObjects();
            for(int i = 0; i < iKeyFieldId.length; i++)
            {
                setValue(iKeyFieldId[i], iKeyValues.get(i));
            }
        }
    }
    
    /** 
     * Mark that the specified field id is changed.
     */
    protected void markFieldChanged(final int field)
    {
        modifiedFields.set(field);
    }

    /**
     * Unmark the specified field id is changed.
     * @param field the field ID
     */
    public void clearModifiedField( final int field )
    {
        // This clears only the flag. The value stays in the new row set until resetField removes
        // its column.
        modifiedFields.clear( field );
    }
    
    /**
     * Get the modified fields bit set to indicate which fields are changed
     * from its original values.
     * @return the modified fields bit set
     */
    public BitSet getModifiedFields()
    {
        // This returns the live bit set. Changing it changes which row set each getter reads.
        return modifiedFields;
    }
    
    /**
     * Format an XML string of the data held by the object.
     * @return an XML formatted string of the data in the business object
     */
    @Override
    public String toString()
    {
        // Builds a one-element XML form of the row, with each column as an attribute holding its
        // string value. Values are not escaped.
        StringBuilder sb = new StringBuilder(100);
        
        // Without a row set the result is an empty string.
        if (currentRowSet != null)
        {
            try
            {
                String boName = getBOName();
                
                sb.append("<?xml version=\"1.0\"?>\n");
                sb.append("<").append(boName).append(">\n");
                sb.append("  <");	
                sb.append(getTableName());
                        
                ResultSetMetaData rsmd = currentRowSet.getMetaData();
                // Moves the shared cursor back to this object's row before reading columns.
                currentRowSet.absolute(rowIndex);
                for (int column = 1; column <= rsmd.getColumnCount(); column++)
                {
                    sb.append(' ');
                    sb.append(rsmd.getColumnName(column));
                    sb.append('=');
                    sb.append('"');
                    sb.append(currentRowSet.getString(column));
                    sb.append('"');
                }
                
                sb.append("/>\n");
                sb.append("</").append(boName).append(">\n");
                
            } catch (Exception ex) {}
            
        }
        
        return sb.toString();
    }
    
    /**
     * Get UnitsPerTime field object from an integer ID mapped to the UnitsPerTime
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the UnitsPerTime value for
     * @return the UnitsPerTime object stored in the internal map
     */
    public UnitsPerTime getUnitsPerTime(final int fieldId)
    throws PhoenixException
    {
      UnitsPerTime upt = null;
      try {
          String fieldName = getFieldName(fieldId);
          
          // Every typed getter below follows one rule. A flagged field is read from the new row
          // set, with no cursor move, since that set has one row. Any other field is read from the
          // original row after moving the cursor. A SQL NULL gives null.
          if (isFieldChanged(fieldId)) 
          {
              double value = newRowSet.getDouble(fieldName);
              if (!newRowSet.wasNull())
              {
                  upt = new UnitsPerTime(value);
              }
          } else {
              currentRowSet.absolute(rowIndex);
              double value = currentRowSet.getDouble(fieldName);
              if (!currentRowSet.wasNull())
              {
                  upt = new UnitsPerTime(value);
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
      return upt;
    }

    /**
     * Get StrCostPerUnit  field object from an integer ID mapped to the StrCostPerUnit 
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the StrCostPerUnit  value for
     * @return the StrCostPerUnit  object stored in the internal map
     */
    public StrCostPerUnit getStrCostPerUnit(final int fieldId)
    throws PhoenixException
    {
      StrCostPerUnit scpu = null;
      try {
          String fieldName = getFieldName(fieldId);
          
          if (isFieldChanged(fieldId))
          {
              String str = newRowSet.getString(fieldName);
              if (!newRowSet.wasNull())
              {
                  scpu = new StrCostPerUnit(str);
              }
          } else {
              currentRowSet.absolute(rowIndex);
              String str = currentRowSet.getString(fieldName);
              if (!currentRowSet.wasNull())
              {
                  scpu = new StrCostPerUnit(str);
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
      return scpu;
    }

    /**
     * Get BeginDate field object from an integer ID mapped to the BeginDate
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the BeginDate value for
     * @return the BeginDate object stored in the internal map
     */
    public BeginDate getBeginDate(final int fieldId)
    throws PhoenixException
    {
      BeginDate date = null;
      try {
          String fieldName = getFieldName(fieldId);
          
          if (isFieldChanged(fieldId)) 
          {
              java.util.Date dateValue =
                  (java.util.Date) newRowSet.getObject(fieldName);
              // The object is cast to java.util.Date, so a column holding a non-date value throws
              // ClassCastException. The null check also covers drivers that return null without
              // setting wasNull.
              if (!newRowSet.wasNull() && dateValue != null)
              {
                  date = new BeginDate(toMillis(dateValue));
              }
          } else {
              currentRowSet.absolute(rowIndex);
              java.util.Date dateValue =
                  (java.util.Date) currentRowSet.getObject(fieldName);
              if (!currentRowSet.wasNull() && dateValue != null)
              {
                  date = new BeginDate(toMillis(dateValue));
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
      return date;
    }

    /**
     * Get EndDate field object from an integer ID mapped to the EndDate
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the EndDate value for
     * @return the EndDate object stored in the internal map
     */
    public EndDate getEndDate(final int fieldId)
    throws PhoenixException
    {
      EndDate date = null;
      try {
          String fieldName = getFieldName(fieldId);
          
          if (isFieldChanged(fieldId))
          {
              java.util.Date dateValue =
                  (java.util.Date) newRowSet.getObject(fieldName);
              if (!newRowSet.wasNull() && dateValue != null)
              {
                  date = new EndDate(toMillis(dateValue));
              }
          } else {
              currentRowSet.absolute(rowIndex);
              java.util.Date dateValue =
                  (java.util.Date) currentRowSet.getObject(fieldName);
              if (!currentRowSet.wasNull() && dateValue != null)
              {
                  date = new EndDate(toMillis(dateValue));
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
      return date;
    }

    /**
     * Get Yes/No String field value from the internal string mapped to the
     * given integer field ID. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the Yes/No String value for
     * @return the Yes/No String stored in the internal map
     */
    public YesNo getYesNo(final int fieldId)
    throws PhoenixException
    {
        YesNo yn = null;
        try {
            String fieldName = getFieldName(fieldId);
            if (isFieldChanged(fieldId))
            {
                String str = newRowSet.getString(fieldName);
                if (!newRowSet.wasNull())
                {
                    // A stored string that YesNo does not accept fails the whole read as "Invalid
                    // YesNo value". Only SQL NULL gives null.
                    yn = YesNo.getYesNo(str);
                }
            } else {
                currentRowSet.absolute(rowIndex);
                String str = currentRowSet.getString(fieldName);
                if (!currentRowSet.wasNull())
                {
                    yn = YesNo.getYesNo(str);
                }
            }
        } catch (InvalidYesNoException ex) {
            throw new PhoenixException("Invalid YesNo value", ex);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
        return yn;
    }

    /**
     * Get LongString object from an integer ID mapped to the LongString
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the LongString value for
     * @return the LongString object stored in the internal map
     */
    public LongString getLongString(final int fieldId)
    throws PhoenixException
    {
      LongString ls = null;
      try
      {
        String fieldName = getFieldName(fieldId);
        
        if (isFieldChanged(fieldId))
        {
            String str = newRowSet.getString(fieldName);
            if (!newRowSet.wasNull())
            {
                ls = new LongString(str);
            }
        } else {
            currentRowSet.absolute(rowIndex);
            String str = currentRowSet.getString(fieldName);
            if (!currentRowSet.wasNull())
            {
                ls = new LongString(str);
            }
        }
      }
      catch (PrmRowSetException prse)
      {
          throw new PhoenixException(prse.getMessage(), prse);
      }
      return ls;
    }

    /**
     * Get Duration field object from an integer ID mapped to the Duration
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the Duration value for
     * @return the Duration object stored in the internal map
     */
    public Duration getDuration(final int fieldId)
    throws PhoenixException
    {
      Duration duration = null;
      try {
          String fieldName = getFieldName(fieldId);
          
          if (isFieldChanged(fieldId))
          {
              double value = newRowSet.getDouble(fieldName);
              if (!newRowSet.wasNull())
              {
                  duration = new Duration(value);
              }
          } else {
              currentRowSet.absolute(rowIndex);
              double value = currentRowSet.getDouble(fieldName);
              if (!currentRowSet.wasNull())
              {
                  duration = new Duration(value);
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
      return duration;
    }

    /**
     * Get Unit field object from an integer ID mapped to the Unit
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the Unit value for
     * @return the Unit object stored in the internal map
     */
    public Unit getUnit(final int fieldId)
    throws PhoenixException
    {
        // Unlike the other typed getters, a NULL unit column gives Unit.ZERO_UNIT, not null, so
        // callers can never tell NULL from zero here.
        Unit unit = Unit.ZERO_UNIT;
        try {
            String fieldName = getFieldName(fieldId);
            
            if (isFieldChanged(fieldId))
            {
                double value = newRowSet.getDouble(fieldName);
                if (!newRowSet.wasNull())
                {
                    unit = new Unit(value);
                }
            } else {
                currentRowSet.absolute(rowIndex);
                double value = currentRowSet.getDouble(fieldName);
                if (!currentRowSet.wasNull())
                {
                    unit = new Unit(value);
                }
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
        return unit;
    }
    
    /**
     * Takes milliseconds from any java.util.Date, including java.sql.Timestamp, so date columns
     * work whichever date class the row set returns.
     */
    private long toMillis( java.util.Date date )
    {
        return date.getTime();
    }

    /**
     * Get Date object from an integer ID mapped to the Date object in the
     * business object results. If the field is marked for update, its new
     * value is retrieved.
     * @param fieldId the field No. to get the Date value for
     * @return the Date object stored in the internal map
     */
    public java.sql.Date getDate(final int fieldId)
    throws PhoenixException
    {
      java.sql.Date date = null;
      try {
          String fieldName = getFieldName(fieldId);
          
          if (isFieldChanged(fieldId))
          {
              java.util.Date dateValue =
                  (java.util.Date) newRowSet.getObject(fieldName);
              if (!newRowSet.wasNull() && dateValue != null)
              {
                  date = new java.sql.Date(toMillis(dateValue));
              }
          } else {
              currentRowSet.absolute(rowIndex);
              java.util.Date dateValue =
                  (java.util.Date) currentRowSet.getObject(fieldName);
              if (!currentRowSet.wasNull() && dateValue != null)
              {
                  date = new java.sql.Date(toMillis(dateValue));
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
      return date;
    }

    /**
     * Get Cost field object from an integer ID mapped to the Cost
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the Cost value for
     * @return the Cost object stored in the internal map
     */
    public Cost getCost(final int fieldId)
    throws PhoenixException
    {
      Cost cost = null;
      try {
          String fieldName = getFieldName(fieldId);
          
          if (isFieldChanged(fieldId))
          {
              double value = newRowSet.getDouble(fieldName);
              if (!newRowSet.wasNull())
              {
                  cost = new Cost(value);
              }
          } else {
              currentRowSet.absolute(rowIndex);
              double value = currentRowSet.getDouble(fieldName);
              if (!currentRowSet.wasNull())
              {
                  cost = new Cost(value);
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
      return cost;
    }
    
    /**
     * Get Percent field object from an integer ID mapped to the Percent
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the Percent value for
     * @return the Percent object stored in the internal map
     */
    public Percent getPercent(final int fieldId)
    throws PhoenixException
    {
      Percent percent = null;
      try {
          String fieldName = getFieldName(fieldId);
          
          if (isFieldChanged(fieldId))
          {
              double value = newRowSet.getDouble(fieldName);
              if (!newRowSet.wasNull())
              {
                  percent = new Percent(value);
              }
          } else {
              currentRowSet.absolute(rowIndex);
              double value = currentRowSet.getDouble(fieldName);
              if (!currentRowSet.wasNull())
              {
                  percent = new Percent(value);
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
      return percent;
    }

    /**
     * Get FormattedDouble object from an integer ID mapped to the FormattedDouble
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the FormattedDouble value for
     * @return the FormattedDouble object stored in the internal map
     */
    public FormattedDouble getFormattedDouble(final int fieldId)
    throws PhoenixException
    {
      FormattedDouble fd = null;
      try {
          String fieldName = getFieldName(fieldId);

          if (isFieldChanged(fieldId))
          {
              double value = newRowSet.getDouble(fieldName);
              if (!newRowSet.wasNull())
              {
                  fd = new FormattedDouble(value);
              }
          } else {
              currentRowSet.absolute(rowIndex);
              double value = currentRowSet.getDouble(fieldName);
              if (!currentRowSet.wasNull())
              {
                  fd = new FormattedDouble(value);
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
      return fd;
    }
    
    /**
     * Get ObjectId object from an integer ID mapped to the ObjectId
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the ObjectId value for
     * @return the ObjectId object stored in the internal map
     */
    public ObjectId getId(final int fieldId)
    throws PhoenixException
    {
        ObjectId objId = null;
        try {
            String fieldName = getFieldName(fieldId);
            
            if (isFieldChanged(fieldId))
            {
                int id = newRowSet.getInt(fieldName);
                if (!newRowSet.wasNull())
                {
                    // The id column is read as an int. A NULL column gives a null id, not an id
                    // built from 0.
                    objId = new ObjectId(id);
                }
            } else {
                currentRowSet.absolute(rowIndex);
                int id = currentRowSet.getInt(fieldName);
                if (!currentRowSet.wasNull())
                {
                    objId = new ObjectId(id);
                }
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
        return objId;
    }

    
    protected ObjectId getIdField(final int fieldId)
    throws PhoenixException
    {
        return getId(fieldId);
    }
    
    /**
     * Get String field value from the internal string mapped to the given
     * integer field ID. If the field is marked for update, its new value is
     * retrieved.
     * @param fieldId the field No. to get the String value for
     * @return the String stored in the internal map
     */
    public String getString(final int fieldId)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            if (isFieldChanged(fieldId))
            {
                // The string getter has no null handling of its own and returns whatever the row
                // set gives for NULL.
                return newRowSet.getString(fieldName);
            }
            
            currentRowSet.absolute(rowIndex);
            return currentRowSet.getString(fieldName);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
    
    protected String getStringElement(final int fieldId, final int index)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            List<String> strings = null;
            
            if (isFieldChanged(fieldId))
            {
                // The column holds a whole List object, not a database value. An index past the
                // end, or a missing list, gives null. A negative index throws.
                strings = (List<String>) newRowSet.getObject(fieldName);
            } else {
                currentRowSet.absolute(rowIndex);
                strings = (List<String>) currentRowSet.getObject(fieldName);
            }
            
            if(strings == null || index >= strings.size()) {
                return null;
            }
            
            return strings.get(index);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected boolean getBooleanField(final int fieldId)
    throws PhoenixException
    {
        try {
            String sValue = null;
            
            String fieldName = getFieldName(fieldId);
            
            if (isFieldChanged(fieldId))
            {
                sValue = newRowSet.getString(fieldName);
            } else {
                currentRowSet.absolute(rowIndex);
                sValue = currentRowSet.getString(fieldName);
            }
            
            // Any value starting with Y or y counts as true, so "Yes" and "Y" both do, and so does
            // "true" in any case. Null and everything else are false.
            if (sValue == null || 
               (!sValue.toUpperCase().startsWith("Y") && 
                !sValue.equalsIgnoreCase("true"))) 
            {
                return false;
            } 
            
            return true;
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Get integer field value from the internal string mapped to the given
     * integer field ID. If the field is marked for update, its new value is
     * retrieved.
     * @param fieldId the field No. to get the integer value for
     * @return the integer stored in the internal map
     */
    public int getInt(final int fieldId)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);

            if (isFieldChanged(fieldId))
            {
                // getInt returns the row set's value for NULL with no wasNull check. For a SQL
                // NULL that is usually 0.
                return newRowSet.getInt(fieldName);
            }
            
            currentRowSet.absolute(rowIndex);
            return currentRowSet.getInt(fieldName);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
    
    protected int getIntElement(final int fieldId, final int arrayIndex)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            if (isFieldChanged(fieldId))
            {
                // Unlike the string and template element getters, there is no bounds or null check
                // here. A missing array or a bad index throws.
                int[] array = (int[]) newRowSet.getObject(fieldName);
                return array[arrayIndex];
            }
            
            currentRowSet.absolute(rowIndex);
            
            int[] array = (int[]) currentRowSet.getObject(fieldName);
            return array[arrayIndex];
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Get double field value from the internal string mapped to the given
     * integer field ID. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the double value for
     * @return the double stored in the internal map
     */
    public double getDouble(final int fieldId)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            
            if (isFieldChanged(fieldId)) 
            {
                return newRowSet.getDouble(fieldName);
            }
            
            currentRowSet.absolute(rowIndex);
            return currentRowSet.getDouble(fieldName);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }


    /**
     * Get long integer field value from the internal long mapped to the given
     * integer field ID. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the long integer value for
     * @return the long integer stored in the internal map
     */
    protected long getLongField(final int fieldId)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            
            if (isFieldChanged(fieldId))
            {
                return newRowSet.getLong(fieldName);
            }
            
            currentRowSet.absolute(rowIndex);
            return currentRowSet.getLong(fieldName);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Get a Map object from the internal Map object mapped to the given
     * integer field ID. If the map object is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the Map value from
     * @return the Map stored in the internal map
     */
    protected Map<String, String> getMapField(final int fieldId)
     throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            
            if (isFieldChanged(fieldId))
            {
                return (Map<String, String>) newRowSet.getObject(fieldName);
            }
            
            currentRowSet.absolute(rowIndex);
            return (Map<String, String>) currentRowSet.getObject(fieldName);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
    
    /**
     * Get SearchTemplate object mapped to the given integer field ID.
     * If the SearchTemplate object is marked for update, its new value is retrieved.
     * @param fieldId the field No. to get the SearchTemplate object for
     * @return the SearchTemplate object stored in the internal map
     */
    protected SearchTemplate getSearchTemplate(final int fieldId)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            
            if (isFieldChanged(fieldId))
            {
                return (SearchTemplate) newRowSet.getObject(fieldName);
            }
            
            currentRowSet.absolute(rowIndex);
            return (SearchTemplate) currentRowSet.getObject(fieldName);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected SearchTemplate getSearchTemplateElement(final int fieldId, final int index)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            
            SearchTemplate[] templates = null;
            
            if (isFieldChanged(fieldId))
            {
                templates = (SearchTemplate[]) newRowSet.getObject(fieldName); 
            } else {
                currentRowSet.absolute(rowIndex);
                templates = (SearchTemplate[])currentRowSet.getObject(fieldName);
            }
          
            // Same bounds rule as getStringElement: a missing array or an index past the end gives
            // null.
            if(templates == null || index >= templates.length) {
                return null;
            }
            
            return templates[index];
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
    
    
    /**
     * Get Spread field object from an integer ID mapped to the Spread
     * object in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the Spread value for
     * @return the Spread value object stored in the internal map
     */
    protected Spread getSpreadField(final int fieldId)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            
            if (isFieldChanged(fieldId))
            {
                return (Spread) newRowSet.getObject(fieldName);
            }
            
            currentRowSet.absolute(rowIndex);
            return (Spread) currentRowSet.getObject(fieldName);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
    
    
    /**
     * Get Spread field object from an integer ID mapped to the BaseSpread object 
     * in the business object results. If the field is marked for update,
     * its new value is retrieved.
     * @param fieldId the field No. to get the Spread value for
     * @return the Spread value object stored in the internal map
     */
    protected BaseSpread getBaseSpreadField(final int fieldId)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            
            if (isFieldChanged(fieldId))
            {
                return (BaseSpread) newRowSet.getObject(fieldName);
            }
            
            currentRowSet.absolute(rowIndex);
            return (BaseSpread) currentRowSet.getObject(fieldName);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected BaseSpread getBaseSpreadElement(final int fieldId, final int index)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            
            BaseSpread[] templates = null;
            
            if (isFieldChanged(fieldId))
            {
                templates = (BaseSpread[]) newRowSet.getObject(fieldName); 
            } else {
                currentRowSet.absolute(rowIndex);
                templates = (BaseSpread[])currentRowSet.getObject(fieldName);
            }
          
            if(templates == null || index >= templates.length) {
                return null;
            }
            
            return templates[index];
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected ReportJobValue getProjectReportJobRef(final int fieldId)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);

            if (isFieldChanged(fieldId))
            {
                return (ReportJobValue) newRowSet.getObject(fieldName);
            }

            currentRowSet.absolute(rowIndex);
            return (ReportJobValue) currentRowSet.getObject(fieldName);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Get an object from the internal object mapped to the given integer field
     * ID. If the object field is marked for update, its new value is retrieved.
     * @param fieldId the field No. to get the object value for
     * @return the object stored in the internal map
     */
    public Object getObject(final int fieldId)
    throws PhoenixException
    {
        try {
            String fieldName = getFieldName(fieldId);
            
            if (isFieldChanged(fieldId))
            {
                return newRowSet.getObject(fieldName);
            }

            currentRowSet.absolute(rowIndex);
            return currentRowSet.getObject(fieldName);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
    
    public Object getObject(final String fieldName)
    throws PhoenixException
    {
        // A name unknown to the definition is passed on as whatever id getFieldId returns.
        return getObject(boDef.getFieldId(fieldName));
    }


    /**
     * Get a Filter object from the internal object mapped to the given integer
     * field ID.
     * @param fieldId the field No. to get the Filter value for
     * @return the object stored in the internal map
     */
    protected Filter getFilterField(final int fieldId)
    throws PhoenixException
    {
        try {
            // Same rule as the other getters, but the field name is looked up separately on each
            // branch.
            if (isFieldChanged(fieldId))
            {
                return (Filter) newRowSet.getObject(getFieldName(fieldId));
            }
            
            currentRowSet.absolute(rowIndex);
            return (Filter) currentRowSet.getObject(getFieldName(fieldId));
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
   }


    public void setUnitsPerTime(final int fieldId, final UnitsPerTime upt)
    throws PhoenixException
    {
        try {
            // Every comparing setter follows one pattern. Setting a value equal to the original
            // row's value removes the pending change entirely. Any other value is flagged and
            // written to the new row set. Setting a field twice, first to a new value and then
            // back, leaves it unchanged.
            if (isEqualToOriginal(fieldId, upt))
            {
                resetField(fieldId);
            } else {
                // The flag is set before the column exists. If column creation fails, the field
                // stays flagged with no column behind it.
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                if (upt != null)
                {
                    newRowSet.updateDouble(column, upt.doubleValue());
                } else {
                    // An explicit null is still a change. It is stored as SQL NULL in the new row
                    // set.
                    newRowSet.updateObject(column, null);
                }
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    public void setStrCostPerUnit(final int fieldId, final StrCostPerUnit scpu)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, scpu))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                if (scpu != null)
                {
                    newRowSet.updateString(column, scpu.toString());
                } else {
                    newRowSet.updateObject(column, null);
                }
              }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    public void setBeginDate( final int fieldId, final BeginDate beginDate )
    throws PhoenixException
    {
        // BeginDate and EndDate are passed as java.sql.Date values and stored the same way as any
        // other date.
        setDate( fieldId, beginDate );
    }
    
    public void setEndDate( final int fieldId, final EndDate endDate )
    throws PhoenixException
    {
        setDate( fieldId, endDate );
    }

    public void setYesNo(final int fieldId, final YesNo yn)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, yn))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                if (yn != null)
                {
                    newRowSet.updateString(column, yn.toString());
                } else {
                    newRowSet.updateObject(column, null);
                }
              }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Set LongString object to to be given integer field Id field.
     * @param fieldId the field No. to set the value in the business object
     * @param ls the LongString to set for the field.
     * @exception PhoenixException thrown when there is an error setting
     * the value in the business object.
     */  
    public void setLongString(final int fieldId, final LongString ls)
    throws PhoenixException
    {
      try {
          if (isEqualToOriginal(fieldId, ls))
          {
              resetField(fieldId);
          } else {
              markFieldChanged(fieldId);
              int column = getOrCreateColumn(fieldId);
              if (ls != null)
              {
                  newRowSet.updateString(column, ls.toString());
              } else {
                  newRowSet.updateObject(column, null);
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
    }

    public void setDuration( final int fieldId, final Duration duration )
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, duration))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                if (duration != null)
                {
                    newRowSet.updateDouble(column, duration.doubleValue());
                } else {
                    newRowSet.updateObject(column, null);
                }
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    public void setUnit( final int fieldId, final Unit unit )
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, unit))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                if (unit != null)
                {
                    newRowSet.updateDouble(column, unit.doubleValue());
                } else {
                    newRowSet.updateObject(column, null);
                }
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
    
    public void setDate( final int fieldId, final java.sql.Date date )
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, date))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                // Dates are stored as timestamps, so the time of day in the Date's milliseconds is
                // kept.
                Timestamp timestamp = null;
                if (date != null)
                {
                    timestamp = new Timestamp(date.getTime());
                }
                newRowSet.updateTimestamp(column, timestamp);
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * @param fieldId the field No. to set the value in the business object
     * @param cost the Cost to set for the field.
     * @exception PhoenixException thrown when there is an error setting
     * the value in the business object.
     */  
    public void setCost(final int fieldId, final Cost cost)
    throws PhoenixException
    {
      try {
          if (isEqualToOriginal(fieldId, cost))
          {
              resetField(fieldId);
          } else {
              markFieldChanged(fieldId);
              int column = getOrCreateColumn(fieldId);
              if (cost != null)
              {
                  newRowSet.updateDouble(column, cost.doubleValue());
              } else {
                  newRowSet.updateObject(column, null);
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
    }
    
    
    /**
     * Set Percent object from an integer ID mapped to the Percent object.
     * @param fieldId the field No. to set the percent value for
     * @param percent Percent value to set in the business object
     * @exception PhoenixException thrown when there is an error setting the value.
     */
    public void setPercent(final int fieldId, final Percent percent)
    throws PhoenixException
    {
      try {
          if (isEqualToOriginal(fieldId, percent))
          {
              resetField(fieldId);
          } else {
              markFieldChanged(fieldId);
              int column = getOrCreateColumn(fieldId);
              if (percent != null)
              {
                  newRowSet.updateDouble(column, percent.doubleValue());
              } else {
                  newRowSet.updateObject(column, null);
              }
          }
      } catch (PrmRowSetException prse) {
          throw new PhoenixException(prse.getMessage(), prse);
      }
    }

    /**
     * Store FormattedDouble object to the given integer field Id field.
     * @param fieldId the field No. to set the value in the business object
     * @param fd the FormattedDouble to set for the field.
     * @exception PhoenixException thrown when there is an error setting
     * the value in the business object.
     */  
    public void setFormattedDouble(final int fieldId, final FormattedDouble fd)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, fd))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                if (fd != null)
                {
                    newRowSet.updateDouble(column, fd.doubleValue());
                } else {
                    newRowSet.updateObject(column, null);
                }
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected void setObjectIdField(final int fieldId, final ObjectId objId)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, objId))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                if (objId != null)
                {
                    // The id is stored through its string form, which must parse as an int or a
                    // NumberFormatException escapes unwrapped.
                    newRowSet.updateInt(column, Integer.parseInt(objId.toString()));
                } else {
                    newRowSet.updateObject(column, null);
                }
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected void setIdField(final int fieldId, final ObjectId objId)
    throws PhoenixException
    {
        setObjectIdField(fieldId, objId);
    }

    
    protected void setStringField( final int fieldId, final String sValue )
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, sValue))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                newRowSet.updateString(column, sValue);
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    protected void setStringElement( final int fieldId, final int index, final String sValue )
    throws PhoenixException
    {
        try {
            // Element writes skip the compare-with-original step and always mark the field
            // changed.
            int column = getOrCreateColumn(fieldId);
            // A flagged field is read from the new row set. On the first element write the
            // original list is copied, so the pending list starts from the stored elements.
            List<String> strings = null;
            if (isFieldChanged(fieldId))
            {
                strings = (List<String>) newRowSet.getObject(column);
            } else if (fieldExists(getFieldName(fieldId))) {
                currentRowSet.absolute(rowIndex);
                List<String> original =
                    (List<String>) currentRowSet.getObject(getFieldName(fieldId));
                if (original != null) {
                    strings = new Vector<String>(original);
                }
            }
          
            if (strings == null) {
                strings = new Vector<String>();
            }
          
            if(index < strings.size())
            {
                strings.set(index, sValue);
            } else {
                // An index at or past the end appends, so the element goes to the next free
                // position, not to the index given. Writing index 5 into a list of size 2 puts it
                // at position 2.
                strings.add(sValue);
            }          

            markFieldChanged(fieldId);
            newRowSet.updateObject(column, strings);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
    
    protected void setBooleanField( final int fieldId, final boolean value )
    throws PhoenixException
    {
        try {
            // The boolean goes through the general equality check against the original value as
            // read for this field type.
            if (isEqualToOriginal(fieldId, Boolean.valueOf(value)))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                // Booleans are stored as "Y" or "N".
                newRowSet.updateString(column, value ? "Y" : "N");
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
    
    /**
     * Set integer field value from the internal string mapped to the given
     * integer field ID.
     * @param fieldId the field No. to set the value in the business object
     * @param value the integer to set in the business object field
     * @exception PhoenixException thrown when there is an error setting
     * the value in the business object. 
     */
    public void setInt(final int fieldId, final int value)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, Integer.valueOf(value)))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                newRowSet.updateInt(column, value);
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }    

    
    protected void setIntElement(final int fieldId, final int arrayIndex, final int value) 
    throws PhoenixException
    {
        throw new PhoenixException(
                "server side BusinessObject.setInt doesn't support array yet!");
    }    


    /**
     * Set double field value from the internal string mapped to the given
     * integer field ID.
     * @param fieldId the field No. to set the value in the business object
     * @param value the double to set in the business object field
     * @exception PhoenixException thrown when there is an error setting
     * the value in the business object. 
     */
    public void setDouble(final int fieldId, final double value)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, Double.valueOf(value)))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                newRowSet.updateDouble(column, value);
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
    
    

    /**
     * Set long integer field value from the internal string mapped to the given
     * integer field ID.
     * @param fieldId the field No. to set the value in the business object
     * @param value the long integer to set in the business object field
     * @exception PhoenixException thrown when there is an error setting
     * the value in the business object. 
     */
    protected void setLongField(final int fieldId, final long value)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, Long.valueOf(value)))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                newRowSet.updateLong(column, value);
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }    
    
    /**
     * Set a Map object.
     * @param fieldId the field No. to set the Map value for
     * @param value the map object
     */
    protected void setMapField(final int fieldId, final Map<?, ?> value)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, value))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                newRowSet.updateObject(column, value);
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }    

    /**
     * Set SearchTemplate object for the given integer field ID.
     * @param fieldId the field No. to set the SearchTemplate object in the business object
     * @param st the SearchTemplate object to set.
     */
    public void setSearchTemplate(final int fieldId, final SearchTemplate st)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, st))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                newRowSet.updateObject(column, st);
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }    
    /**
     * This indexed write updates the new row set, starting from the pending array or from a copy
     * of the original array.
     */
    public void setSearchTemplate(final int fieldId, final int index, final SearchTemplate st)
    throws PhoenixException
    {
        try {
            int column = getOrCreateColumn(fieldId);
            SearchTemplate[] templates = null;
            if (isFieldChanged(fieldId))
            {
                templates = (SearchTemplate[]) newRowSet.getObject(column);
            } else if (fieldExists(getFieldName(fieldId))) {
                currentRowSet.absolute(rowIndex);
                templates = (SearchTemplate[]) currentRowSet.getObject(getFieldName(fieldId));
                if (templates != null) {
                    templates = templates.clone();
                }
            }
            
            if(templates != null) {
                if(templates.length > index) {
                    templates[index] = st;
                    // The array is changed in place, so any earlier caller holding the array also
                    // sees the new element.
                    newRowSet.updateObject(column, templates);
                } else {
                    // The array grows to exactly index + 1. With length 2 and index 4, the new
                    // array has length 5, slots 2 and 3 are null, and slot 4 holds the template.
                    SearchTemplate[] largeTemplates = new SearchTemplate[index + 1];
                    System.arraycopy(templates, 0, largeTemplates, 0, templates.length);
                    largeTemplates[index] = st;
                    newRowSet.updateObject(column, largeTemplates);    
                }
            } else {
                templates = new SearchTemplate[index + 1];
                templates[index] = st;
                newRowSet.updateObject(column, templates);
            }
            // The field is flagged, so later reads of this field use the new row set.
            markFieldChanged(fieldId);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }    


    public void setProjectReportJobRef(final int fieldId, final ReportJobValue PrmObj)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, PrmObj))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                newRowSet.updateObject(column, PrmObj);
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Set Spread object to to be given integer field Id field.
     * @param fieldId the field No. to set the value in the business object
     * @param sp the Spread Object to set for the field.
     * @exception PhoenixException thrown when there is an error setting
     * the value in the business object.
     */  
    public void setSpread(final int fieldId, final Spread sp)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, sp))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                newRowSet.updateObject(column, sp);
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }    
    
    protected void setBaseSpreadField(final int fieldId, final BaseSpread baseSpread)
    throws PhoenixException
    {
        try {
            // No comparison with the original here. Every base spread write counts as a change,
            // even one equal to the stored value.
            markFieldChanged(fieldId);
            int column = getOrCreateColumn(fieldId);
            newRowSet.updateObject(column, baseSpread);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }    

    public void setFilter(final int fieldId, final Filter filter)
    throws PhoenixException
    {
        try {
            if (isEqualToOriginal(fieldId, filter))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                newRowSet.updateObject(column, filter);
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }


    /**
     * Check for the equalility of this business object and the specified object.
     * The comparison is done by looking at the Object ID; Two business objects
     * are equal if their Object IDs are equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        // Equal means same business object name and equal int key values, read through getInt, so
        // pending key changes count. Any read failure makes the objects unequal.
        if(obj instanceof BusinessObject) {
            BusinessObject bo = (BusinessObject) obj;
            if(boDef.getBOName().equals(bo.boDef.getBOName())) {
                int[] iKeyFieldIds = boDef.getKeyFieldIds();
                for (int i = 0; i < iKeyFieldIds.length; i++)
                {
                    try
                    {
                        // Keys are compared as ints, so non-integer keys compare through whatever
                        // getInt returns for them.
                        if (getInt(iKeyFieldIds[i]) != bo.getInt(iKeyFieldIds[i]))
                        {
                            return false;
                        }
                    } catch (Exception ex) 
                    {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }
    

    /**
     * Hash code for the business object.  Hash code is ID based.
     */
    @Override
    public int hashCode()
    {
        // XOR of the int key values, using the same keys and getInt reads as equals, so equal
        // objects hash alike. With keys 3 and 5 the hash is 6. A single key 0 gives 0.
        int hash = 0;
        int[] keyFieldIds = boDef.getKeyFieldIds();
        for (int i = 0; i < keyFieldIds.length; i++)
        {
            try
            {
                hash = hash ^ getInt(keyFieldIds[i]);
            } catch (Exception ex)
            {
                // A key that cannot be read is logged and left out of the hash, so hashing never
                // throws.
                LogMgrRegistry.
                    getLogger(BusinessObject.class).
                    error("BusinessObject.hashCode(): Bad field id for " +
                          getBOName() +
                          " object:" +
                          keyFieldIds[i], ex);
            }
          }
        return hash;
    }

    /**
     * Works like getOrCreateColumn but on the separate UDF row set, and marks each new column as a
     * UDF in its metadata.
     */
    private int getOrCreateUdfColumn(String fieldName, int udfType)
    throws PhoenixException
    {
        int column = 0;
        try {
        	if (udfRowSet == null)
        	{
        		udfRowSet = new PrmRowSet();
        	}
        	// findColumn failing on an unknown name is expected. The exception is ignored and
        	// column stays 0, which means "append".
        	column = udfRowSet.findColumn(fieldName);
        } catch (Exception ex) {}
        
        try {
	        if (column == 0)
	        {
	        	column = udfRowSet.appendField(fieldName, udfType);
	        	((PrmRowSetMetaData)udfRowSet.getMetaData()).
        			setColumnIsUDF(column, true);
	        	// The first column also adds the single row that all UDF values are written to.
	        	if (udfRowSet.size() == 0)
	        	{
	        		udfRowSet.addNew();
	        	}
	        }
	        return column;
        } catch (PrmRowSetException prse)
        {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Creates the new row set on first use and adds one column per changed field, typed from the
     * definition's SQL type. The row set always has one row once any column exists.
     */
    private int getOrCreateColumn(int fieldId)
    throws PhoenixException
    {
        int column = 0;
        String fieldName = getFieldName(fieldId);
        try {
            if (newRowSet == null) {
                newRowSet = new PrmRowSet();
            }
            // Any lookup failure leaves column at 0, which leads to appending a new column.
            column = newRowSet.findColumn(fieldName);
        } catch (Exception ex) 
        {}

        try {
            if (column == 0)
            {
                column = newRowSet.appendField(fieldName, getFieldSQLType(fieldId));
                // The row is added only once, when the row set has no rows yet. Later columns
                // share that row.
                if (newRowSet.size() == 0)
                {
                    newRowSet.addNew();
                }
            }
            return column;
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    public void resetField(final int fieldId)
    throws PhoenixException
    {
        try {
            // Only flagged fields have a column in the new row set, so the column is removed only
            // in that case. This drops the pending value, and later reads fall back to the
            // original row.
            if (isFieldChanged(fieldId)) {
                clearModifiedField(fieldId);
                String fieldName = getFieldName(fieldId);
                newRowSet.removeColumn(fieldName);
            }
        } catch (PrmRowSetException ex) {
            throw new PhoenixException(ex.getMessage(), ex);
        }
    }


    /**
     * Get a field value corresponding to the specified field id, 
     * regardless of its field types.
     * @param fieldId the field ID
     * @return the field value corresponding to the field
     */    
    public Object getValue(final int fieldId)
    throws PhoenixException
    {
        String fieldName = boDef.getFieldName(fieldId);

        Object result = null;
        try {
            int fieldType = boDef.getFieldType(fieldId);
            
            // Field type 0 means the type of the field is unknown.
            if(fieldType == 0) 
            {
                  LogMgrRegistry.getLogger(BusinessObject.class).
                    error("BusinessObject.getValue - error " +
                                              "finding the fieldtype for field: " +
                                              fieldName);
                  Object object;
                  if (isFieldChanged(fieldId))
                  {
                      object = newRowSet.getObject(fieldName);
                  } else {
                      currentRowSet.absolute(rowIndex);
                      object = currentRowSet.getObject(fieldName);
                  }
                  if (object != null && object instanceof Timestamp)
                  {
                      Timestamp timestamp = (Timestamp) object;
                      object = new java.sql.Date(timestamp.getTime());
                      }
                  
                  return object;
            }
            
            // Each type code is sent to the typed getter that reads it. Codes not listed fall to
            // getObject.
            switch (fieldType) {
            case FieldType.DATE:
                result = getDate(fieldId);
                break;
            case FieldType.COST:
                result = getCost(fieldId);
                break;
            case FieldType.UNIT:
                result = getUnit(fieldId);
                break;
            case FieldType.DURATION:
                result = getDuration(fieldId);
                break;
            case FieldType.DOUBLE:
                // Primitive getters are boxed. A SQL NULL in these types gives the row set's
                // default value, such as 0 or false, not null.
                result = Double.valueOf(getDouble(fieldId));
                break;
            case FieldType.OBJECTID:
                result = getId(fieldId);
                break;
            case FieldType.INT:
                result = Integer.valueOf(getInt(fieldId));
                break;
            case FieldType.LONG:
                result = Long.valueOf(getLongField(fieldId)); 
                break;
            case FieldType.BOOLEAN:
                result = Boolean.valueOf(getBooleanField(fieldId));
                break;
            case FieldType.STRING:
                result = getString(fieldId);
                break;
            case FieldType.ENUM:
                // The enum value is looked up from the stored string. An unknown string or enum
                // gives null.
                result = lookupEnumValue(fieldName, getString(fieldId));
                break;
            case FieldType.PERCENT:
                result = getPercent(fieldId);
                break;
            case FieldType.UNITSPERTIME:
                result = getUnitsPerTime(fieldId);
                break;
            case FieldType.STRCOSTPERUNIT:
                result = getStrCostPerUnit(fieldId);
                break;
            case FieldType.BEGINDATE:
                result = getBeginDate(fieldId);
                break;
            case FieldType.ENDDATE:
                result = getEndDate(fieldId);
                break;
            case FieldType.YESNO:
                result = getYesNo(fieldId);
                break;
            case FieldType.LONGSTRING:
                result = getLongString(fieldId);
                break;
            case FieldType.SPREAD:
                result = getSpreadField(fieldId);
                break;
            case FieldType.BASESPREAD:
                result = getBaseSpreadField(fieldId);
                break;
            case FieldType.FILTER:
                result = getFilterField(fieldId);
                break;
            default:
                result = getObject(fieldId);
            }
        } catch ( java.sql.SQLException ex )
        {
            throw new PhoenixException( ex.getMessage(), ex );
        }
        return result;
    }    

    public Object getValue(String fieldName)
    throws PhoenixException
    {
        return getValue(boDef.getFieldId(fieldName));
    }
    
    public Object getOriginalValue(String fieldName)
    throws PhoenixException
    {
        int fieldId = boDef.getFieldId(fieldName);
        return getOriginalValue(fieldId);
    }
    
    /**
     * Reads only the original row, ignoring pending changes. isEqualToOriginal relies on this.
     */
    public Object getOriginalValue(final int fieldId)
    throws PhoenixException
    {
        String fieldName = boDef.getFieldName(fieldId);
        try {
            currentRowSet.absolute(rowIndex);

            Object value = null;
            int fieldType;
            try {
                fieldType = boDef.getFieldType(fieldId);
            } catch (Exception ex) {
                LogMgrRegistry.getLogger(BusinessObject.class).
                    error("BusinessObject.getValue - error " +
                              "finding the fieldtype for field: " +
                              fieldName, ex);
                  
                // If the definition cannot give a type, the raw column value is returned without
                // conversion.
                return currentRowSet.getObject(fieldName);
            }                

            int columnIndex = currentRowSet.getColumnIndex(fieldName);
            // A field missing from the original query has no original value and gives null.
            if (columnIndex < 1) return null;
                
            switch (fieldType) {
            case FieldType.DATE:
            {
                Date object = (Date)currentRowSet.getObject(columnIndex);
                if (object != null)
                {
                    value = new java.sql.Date(object.getTime());
                }
                break;
            }
            case FieldType.COST:
                value = new Cost(currentRowSet.getDouble(columnIndex));
                break;
            case FieldType.UNIT:
                value = new Unit(currentRowSet.getDouble(columnIndex));
                break;
            case FieldType.DURATION:
                value = new Duration(currentRowSet.getDouble(columnIndex));
                break;
            case FieldType.DOUBLE:
                value = Double.valueOf(currentRowSet.getDouble(columnIndex));
                break;
            case FieldType.OBJECTID:
                value = new ObjectId(currentRowSet.getInt(columnIndex));
                break;
            case FieldType.INT:
                value = Integer.valueOf(currentRowSet.getInt(columnIndex));
                break;
            case FieldType.LONG:
                value = Long.valueOf(currentRowSet.getLong(columnIndex)); 
                break;
            case FieldType.BOOLEAN:
            {
                String string = currentRowSet.getString(columnIndex);
                // Only "Y" or "true", in any case, count as true here. A value like "Yes", which
                // getBooleanField accepts, reads as false.
                value = (string != null &&
                        (string.equalsIgnoreCase("Y") ||
                         string.equalsIgnoreCase("true")));
                break;
            }
            case FieldType.STRING:
                value = currentRowSet.getString(columnIndex);
                break;
            case FieldType.ENUM:
                value =
                    lookupEnumValue(fieldName, currentRowSet.getString(columnIndex));
                break;
            case FieldType.PERCENT:
                value = new Percent(currentRowSet.getDouble(columnIndex));
                break;
            case FieldType.UNITSPERTIME:
                value = new UnitsPerTime(currentRowSet.getDouble(columnIndex));
                break;
            case FieldType.BEGINDATE:
            {
                Date object = (Date)currentRowSet.getObject(columnIndex);
                if (object != null)
                {
                    value = new BeginDate(object.getTime());
                }
                break;
            }
            case FieldType.ENDDATE:
            {
                Date object = (Date)currentRowSet.getObject(columnIndex);
                if (object != null)
                {
                    value = new EndDate(object.getTime());
                }
                break;
            }
            case FieldType.YESNO:
            {
                Object obj = currentRowSet.getObject(columnIndex);
                try {
                    // A null or non-string column is taken as NO, but the wasNull check below
                    // still turns a SQL NULL into null.
                    if (obj == null || !(obj instanceof String))
                        value = YesNo.NO;
                    else
                        value = YesNo.getYesNo((String)obj);
                }
                catch ( InvalidYesNoException ex ) {
                    throw new PhoenixException( "Invalid YesNo value", ex );
                }
                break;
            }
            default:
                value = currentRowSet.getObject(columnIndex);
            }
            // wasNull reflects the last column read in the branch, so a NULL numeric column gives
            // null, not an object built from 0.
            if (!currentRowSet.wasNull())
            {
                return value;
            }
            return null;
        } catch (PrmRowSetException ex)
        {
            throw new PhoenixException(ex.getMessage(), ex);
        }
        
    }    
    
    /**
     * Decides whether a setter call only restores the stored value. With no original row set,
     * every value counts as a change.
     */
    private boolean isEqualToOriginal(final int fieldId, Object value)
    throws PhoenixException 
    {
        boolean equal = false;
        if (currentRowSet == null)
        {
            return false;
        }
        
        String fieldName = getFieldName(fieldId);
        int columnIndex = 0;
        try {
            columnIndex = currentRowSet.getColumnIndex(fieldName);
        } catch (Exception ex) {
            LogMgrRegistry.
                getLogger(BusinessObject.class).
                error("BusinessObject.equalsToOriginalValue(): Bad field name for " +
                      getBOName() +
                      " object:" +
                      fieldName, ex);
        }
        
        // A field not in the original query has no original value, so setting it always counts as
        // a change.
        if (currentRowSet != null && columnIndex > 0)
        {
            Object originalValue = getOriginalValue(fieldId);
                
            if (value != null && originalValue != null)
            {
                int sqlType = getFieldSQLType(fieldId);
                switch (sqlType)
                {
                // Doubles use DoubleType.EQ, not exact equality, so values that differ only by
                // rounding still match the original. Both sides must be Number, so Cost, Unit and
                // similar wrappers must extend Number here.
                case Types.DOUBLE:
                    equal = DoubleType.EQ(((Number)originalValue).doubleValue(),
                            ((Number)value).doubleValue());
                    break;
                case Types.TIMESTAMP:
                case Types.TIME:
                case Types.DATE:
                    // Dates are compared with PrmDateUtil, and both sides must be java.util.Date
                    // values.
                    equal = PrmDateUtil.compareTwoDates((Date)value,
                                                        (Date)originalValue) == 0;
                    break;
                default:
                    equal = originalValue.equals(value);
                    break;
                }
            } else
                // String fields treat null and the empty string as equal.
                if (boDef.getFieldType(fieldId) == FieldType.STRING)
                {
                    // For string fields, null and "" match each other. So does any pair where one
                    // side is "". Setting "" over an original "abc" therefore counts as no change.
                    equal = (value == originalValue ||
                            (value != null && value.equals("")) ||
                            (originalValue != null && originalValue.equals("")));
                } else {
                    // For other types, a null on one side only matches when both are null.
                    equal = (value == originalValue);
                }
            }
        return equal;
    }

    public void setValues(BusinessObject bo)
    throws PhoenixException
    {
        setValues(bo, false);
    }
        
    public void setChangedValues(BusinessObject bo)
    throws PhoenixException
    {
        setValues(bo, true);
    }
    
    /**
     * Copies values from another object. Its pending row set is preferred over its original row
     * set. UDF and code columns go to the UDF row set. Other columns go through setValue, so
     * values equal to this object's original are not marked changed.
     */
    public void setValues(BusinessObject bo, boolean bSetOnlyModified)
    throws PhoenixException
    {
        try
        {
            ResultSetMetaData rsmd = null;
            PrmRowSet currentRowData = null;
            // When the source has pending changes, only those columns are seen, so with
            // bSetOnlyModified false its unchanged original columns are still not copied.
            if (bo.newRowSet != null)
            {
                currentRowData = bo.newRowSet;
            } else {
                if (bo.currentRowSet != null)
                {
                    currentRowData = bo.currentRowSet;
                } else {
                    return;
                }
            }                
            rsmd = currentRowData.getMetaData();
            if (rsmd != null)
            {
                boolean needUDFFieldDefsinBODef = false;
                for (int i = 1; i <= rsmd.getColumnCount(); i ++) {
                    String fieldName = rsmd.getColumnName(i);
                    
                    // UDF might come with and without UDF: prefix.
                    if (((PrmRowSetMetaData)rsmd).getColumnIsUDF(i) || 
                        fieldName.startsWith("UDF:") ||
                        fieldName.startsWith("UDF_") ||
                        fieldName.matches(
                                "\\b((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?[:_][0-9]+") ||
                        fieldName.matches(projectCodePattern))
                    {
                    	Object object = null;
                    	if (bo.newRowSet != null)
            			{
                    		object = bo.newRowSet.getObject(i);
            			} else {
            				bo.currentRowSet.absolute(bo.rowIndex);
            				object = bo.currentRowSet.getObject(i);
            			}
           				setUDFValue(fieldName, object, rsmd.getColumnType(i),
           					((PrmRowSetMetaData)rsmd).getColumnLogicalType(i));
                    	needUDFFieldDefsinBODef = true;
                    	
                    } else {
                        // Columns the definition does not know give a negative id and are skipped
                        // without error.
                        int fieldId = boDef.safeGetFieldId(fieldName);
                        if (bSetOnlyModified)
                        {
                            // bSetOnlyModified copies only fields flagged as changed in the
                            // source.
                            if (fieldId >= 0 && bo.isFieldChanged(fieldId)) {
                                setValue(fieldId, bo.getValue(fieldName));
                            }
                        } else {
                        	  if (fieldId >= 0) {
                        		  setValue(fieldId, bo.getValue(fieldName));
                        	  }
                        }
                    }
                }
                // After copying UDF values, the definition is fetched again and given the source's
                // UDF field definitions, so later lookups can find those fields.
                if (needUDFFieldDefsinBODef)
                {
                	BusinessObjectDef currentBoDef = BODefFactory.getBODef(getBOName());
	        		currentBoDef.importUDFFieldDefs(currentRowData.getUDFFieldDefs());
	        		setBODef(currentBoDef);
                }
            }
        } catch (SQLException ex) {
            throw new PhoenixException(ex.getMessage(), ex);
        }
    }
    
    public void setDefaultValue( String fieldName, String value )
    throws PhoenixException
    {
        try {
            int fieldId = -1;
            // An unknown field name or a bad value is logged and skipped. The outer catch is
            // reached only if the logging itself fails.
            try
            {
                fieldId = boDef.getFieldId( fieldName );
                setDefaultValue( fieldId, value );
            }
            catch (Exception ex)
            {
                LogMgrRegistry.getLogger(BusinessObject.class).
                    error("BusinessObject.setDefaultValue - error " +
                                              "finding the fieldtype for field: " +
                                              fieldName, ex);
            }
          }
          catch (Exception ex) {
            throw new PhoenixException( "BusinessObject.setDefaultValue() failed on field: ", ex );
          }
    }

    public void setValue(int fieldId, Object obj)
    throws PhoenixException
    {
        setValue(fieldId, obj, false);
    }
    
    /**
     * keepNewValue true skips the comparison, so even a value equal to the original is stored and
     * flagged.
     */
    public void setValue(int fieldId, Object obj, boolean keepNewValue)
    throws PhoenixException
    {
        try {
            if (!keepNewValue && isEqualToOriginal(fieldId, obj))
            {
                resetField(fieldId);
            } else {
                markFieldChanged(fieldId);
                int column = getOrCreateColumn(fieldId);
                Object newVal;
                if (obj != null)
                {
                    // Typed wrapper values are turned into the plain form the row set stores:
                    // timestamps for dates, doubles for numeric wrappers, ints for ids, and "Y" or
                    // "N" for booleans. Passing the wrong wrapper class for a type throws
                    // ClassCastException, which is not caught here.
                    switch (boDef.getFieldType(fieldId)) {
                    case FieldType.DATE:
                        newVal = new Timestamp(((Date)obj).getTime());
                        break;
                    case FieldType.COST:
                        newVal = Double.valueOf(((Cost)obj).doubleValue());
                        break;
                    case FieldType.UNIT:
                        newVal = Double.valueOf(((Unit)obj).doubleValue());
                        break;
                    case FieldType.DURATION:
                        newVal = Double.valueOf(((Duration)obj).doubleValue());
                        break;
                    case FieldType.OBJECTID:
                        // An id may come as an Integer or as an ObjectId whose string form parses
                        // as an int.
                        newVal = (obj instanceof Integer) ? obj :
                            Integer.valueOf(((ObjectId)obj).toString());
                        break;
                    case FieldType.BOOLEAN:
                        newVal = ((Boolean)obj).booleanValue() ? "Y" : "N";
                        break;
                    case FieldType.ENUM:
                        // Enum values are stored by their string form.
                        newVal = obj.toString();
                        break;
                    case FieldType.PERCENT:
                        newVal = Double.valueOf(((Percent)obj).doubleValue());
                        break;
                    case FieldType.UNITSPERTIME:
                        newVal = Double.valueOf(((UnitsPerTime)obj).doubleValue());
                        break;
                    default:
                        newVal = obj;
                    }
                    newRowSet.updateObject(column, newVal);
                } else {
                    newRowSet.updateObject(column, null);
                }
            }
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }
    
    public void setValue(String fieldName, Object obj)
    throws PhoenixException
    {
        setValue(boDef.getFieldId(fieldName), obj);
    }
    
    /**
     * UDF values bypass change tracking and the original-value check. Each call writes the value
     * and its logical type into the UDF row set.
     */
    public void setUDFValue(String fieldName, Object obj,
                            int udfType, int udfLogicType)
    throws PhoenixException
    {
        try {
			int column = getOrCreateUdfColumn(fieldName, udfType);
			((PrmRowSetMetaData)udfRowSet.getMetaData()).
				setColumnLogicalType(column, udfLogicType);
			udfRowSet.updateObject(column, obj);
        } catch (PrmRowSetException prse) {
            throw new PhoenixException(prse.getMessage(), prse);
        }
    }

    /**
     * Parses a text default by the field type and sets it through the typed setter, so a default
     * equal to the original is not marked changed. Parse errors from valueOf and parseInt escape
     * as runtime exceptions.
     */
    public void setDefaultValue(int fieldId, String value)
    throws PhoenixException
    {
        // Set the field value according to its data type.
        int fieldType = getBODef().getFieldType(fieldId);
        
        switch (fieldType) {
          case FieldType.DATE:
              // Dates must be in the yyyy-mm-dd form that java.sql.Date.valueOf accepts.
              setDate( fieldId, java.sql.Date.valueOf(value) );
            break;
          case FieldType.COST:
            setCost( fieldId, new Cost(Double.valueOf(value).doubleValue()) );
            break;
          case FieldType.UNIT:
            setUnit( fieldId, new Unit(Double.valueOf(value).doubleValue()) );
            break;
          case FieldType.DURATION:
            setDuration(fieldId,
                        new Duration(Double.valueOf(value).doubleValue()));
            break;
          case FieldType.DOUBLE:
          case FieldType.FORMATTEDDOUBLE:
              setDouble(fieldId, Double.parseDouble(value));
            break;
          case FieldType.INT:
            setInt( fieldId, Integer.parseInt(value) );
            break;
          case FieldType.OBJECTID:
            setIdField(fieldId, new ObjectId(Integer.parseInt(value)));
          break;
          case FieldType.LONG:
            setLongField( fieldId, Long.parseLong(value) );
            break;
          case FieldType.BOOLEAN:
            // "YES" and "Y", in any case, become true. Beyond those, only "true" in any case is
            // true, and every other text is false.
            if ( value.equalsIgnoreCase("YES") || value.equalsIgnoreCase("Y") )
                value = "true";
            setBooleanField( fieldId, Boolean.valueOf(value).booleanValue() );
            break;
          case FieldType.STRING:
            setStringField(fieldId, value);
            break;
          case FieldType.ENUM:
            Object o = lookupEnumValue(getBODef().getFieldName(fieldId), value);
            // An enum text that cannot be looked up is stored as null.
            setStringField(fieldId, o == null ? null : o.toString());
            break;
          case FieldType.PERCENT:
              setPercent( fieldId, new Percent(Double.valueOf(value).doubleValue()) );
              break;
          case FieldType.UNITSPERTIME:
              setUnitsPerTime( fieldId, 
                      new UnitsPerTime(Double.valueOf(value).doubleValue()) );
              break;
          case FieldType.STRCOSTPERUNIT:
              setStrCostPerUnit( fieldId, new StrCostPerUnit(value) );
              break;
          case FieldType.BEGINDATE:
              setBeginDate( fieldId, new BeginDate(java.sql.Date.valueOf(value)) );
              break;
          case FieldType.ENDDATE:
              setEndDate( fieldId, new EndDate(java.sql.Date.valueOf(value)) );
              break;
          case FieldType.YESNO:
              try
              {
                  setYesNo( fieldId, YesNo.getYesNo(value) );
              }
              catch ( InvalidYesNoException ex )
              {
                  throw new PhoenixException( "Invalid YesNo value", ex );
              }
              break;
          case FieldType.LONGSTRING:
              setLongString( fieldId, new LongString(value) );
              break;
          case FieldType.FILTER:
              setFilter( fieldId, new Filter(value) );
              break;
          default:
            // Any type without a case, including codes the getters accept such as SPREAD and BASESPREAD,
            // fails here.
            throw new PhoenixException(
                            "BusinessObject.setValue: Unknown field type encountered for fieldId: " +
                             fieldId + ", type: " + fieldType);
        }

    }
    
    /**
     * Uses reflection to call a static method named "get" plus the enum type, which takes one
     * String, on the class with that name in the com.pelsavia.enm package. Any failure, including
     * an unknown type, a missing method or a rejected value, gives null.
     */
    protected Object lookupEnumValue(String fieldName, String value)
    {
        try
        {
            String enumType = boDef.findField(fieldName).getEnumType();
            Class enumClass = Class.forName("com.pelsavia.enm." + enumType );
            String methodName = "get" + enumType;
            Class[] paramTypes = new Class[] { String.class };
            Object[] args = new Object[] { value };
            Method method = enumClass.getMethod( methodName, paramTypes );
            Object retVal = method.invoke( null, args );
            
            return retVal;
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Checks only the original row set's columns. Fields set only through setters are not counted,
     * and without a row set this is false.
     */
    public boolean fieldExists(String fieldName)
    {
        if (currentRowSet != null)
        {
           return currentRowSet.columnExists(fieldName);
    }
        return false;
        }

}
