/*
 * Keeps the field values of one business object in one row of a PrmRowSet and converts between
 * that row and typed values such as Cost, Duration, dates, ObjectIds, spreads and comma-separated
 * ID lists. Fields are addressed either by integer id, which the BusinessObjectDef resolves to a
 * column name and SQL type, or directly by dynamic column names for code values and UDFs. Getters
 * move the row set to currentRow, check that the column exists, and map Java null or PrmNull.NULL
 * to null or to a zero default. Setters create the row set and the column on demand, write the
 * value and usually record the field id in a bit set. Key fields supply the ObjectId, equality and
 * hashing.
 */
package com.pelsavia.integration.client.bo;

import com.pelsavia.PrimaveraException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.EndDate;
import com.pelsavia.common.value.FormattedDouble;
import com.pelsavia.common.value.LongString;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.PrmNull;
import com.pelsavia.common.value.Spread;
import com.pelsavia.common.value.Unit;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.common.value.ValueObjectException;
import com.pelsavia.common.value.YesNo;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.client.BOBase;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.enm.UDFIndicator;
import com.pelsavia.integration.common.UDFHelper;
import com.pelsavia.integration.common.value.ResourceRequest;
import com.pelsavia.integration.util.GUIDConverter;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 *  <p>Base class for business objects such as Project or Activity.</p>
 *  
 *  Field values (basic fields, code values and user defined fields) are held
 *  in a single row of a PrmRowSet; field information comes from the
 *  business object definition.
 */
public abstract class BusinessObject extends BOBase
{
	/**
	 * Row of rowSet that this object reads and writes, passed to absolute() before every access.
	 * It is -1 until a row exists, 1 when getOrCreateColumn builds a fresh row set, or the index
	 * given to the row-set constructor.
	 */
	protected int currentRow;

    /**
     * Maps field ids to column names, SQL types, field types and integration names. equals
     * compares it by reference, so two objects match only when they share the same definition
     * instance.
     */
    protected BusinessObjectDef boDef;

    /**
     * Null until data is loaded or a first value is set. While it is null, most getters throw
     * FieldNotLoadedException; getOrCreateColumn creates it with a single new row.
     */
    protected PrmRowSet rowSet;

    /**
     * Ids of fields written through the id-based setters, setNull and clearField, handed out by
     * getLoadedFieldBits. The UDF setters, setDate2, setUDFCode2 and the name-based
     * setObjectIdField write columns without setting a bit here.
     */
    private BitSet modifiedFields = new BitSet();

    /**
     * Constructor that creates an empty BusinessObject.
     */
    protected BusinessObject(Session session, BusinessObjectDef boDef)
    {
        super(session);
        this.boDef = boDef;
        // With rowSet still null, every getter fails with FieldNotLoadedException until a setter
        // creates the row set through getOrCreateColumn.
        this.currentRow = -1;
    }

    /**
     * @param objId table key
     */ 
    protected BusinessObject(Session session, BusinessObjectDef boDef, ObjectId objId)
        throws BusinessObjectException
    {
        super(session);
        this.boDef = boDef;
        this.currentRow = -1;
        // setObjectId runs after boDef is assigned because it resolves the key field ids through
        // it. A non-null id creates the row set with one row and writes the key columns.
        setObjectId(objId);
    }
    
    /*
     * Sets the key fields from the given key values.
     * A missing ScheduleOption key defaults to the session user's ObjectId.
     */
    protected void initKeys(List<Object> keys) throws BusinessObjectException
    {        
    	// Keys are matched to the definition's key field ids by position, so keys.get(0) fills the
    	// first key field. A null key leaves its field unset, except for ScheduleOption, where it
    	// becomes the session user's ObjectId.
    	int keyIds[] = boDef.getKeyFieldIds();
    	if (keyIds.length != keys.size())
    	{
    		throw new BusinessObjectException("Number of key fields and key values mismatch.");
    	}
    	try
    	{
    		for (int index = 0; index < keyIds.length; index++)
    		{
    			Object key = keys.get(index);
    			if (key == null && this.boDef.getBOName().equals("ScheduleOption"))
    			{
    				key = this.session.getUserObjectId();
    			}
    			if (key != null)
    			{
    				if (key instanceof ObjectId)
    				{
    					// Only the primary key value of an ObjectId is written as an int. A
    					// MultipartObjectIdException raised in this loop is reported below as an
    					// invalid object id.
    					this.setIntField(keyIds[index], ((ObjectId) key).getPrimaryKeyValue());
    				}
    				else if (key instanceof Date)
    				{
    					// Date keys go through setDateField, which truncates them to whole minutes
    					// before storing them.
    					this.setDateField(keyIds[index], (Date) key);
    				}
    				else
    				{
    					throw new BusinessObjectException(
    							"Invalid type for multi-part key: "
    									+ key.getClass().getName());
    				}
    			}
    		}
    	}
    	catch (MultipartObjectIdException mpoide)
    	{
    		throw new BusinessObjectException("Invalid object id.", mpoide);
    	}
    	catch (PrimaveraException pe)
    	{
    		throw new BusinessObjectException("Unable to initialize keys.", pe);
    	}
    }
    
    protected BusinessObject(Session session, BusinessObjectDef boDef,
    						 PrmRowSet rowSet, int iIndex)
    		 throws BusinessObjectException
    {
        super(session);
    	this.boDef = boDef;
    	// The row set may hold other objects' rows; iIndex selects the row that belongs to this
    	// object and is passed to absolute() on each access.
    	this.rowSet = rowSet;
    	this.currentRow = iIndex;
    }
    
    public boolean isNull(String sFieldName)
        throws FieldNotLoadedException, InvalidFieldException,
                BusinessObjectException
    {
        // When nothing is loaded this throws instead of returning true, so callers must tell "not
        // loaded" apart from "null".
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }

        boolean result = false;
        if (sFieldName == null)
        {
            throw new IllegalArgumentException(
                    "Field name parameter may not be null.");
        }

        try
		{
	        // Integration names are translated to field ids; a negative id means the definition
	        // does not know the name.
	        int fieldId = this.boDef.getIntegrationFieldId(sFieldName);
	
	        if (fieldId < 0)
	        {
	            throw new InvalidFieldException("Invalid field name: " + sFieldName);
	        }
	        // The definition is looked up again by column name, both to confirm that the field
	        // exists and to read its not-null flag.
	        FieldDef fldDef = this.boDef.findField(this.getFieldName(fieldId));
	        
	        if (fldDef == null)
	        {
	        	throw new InvalidFieldException("Invalid field name: " + sFieldName);
	        }
	        
	        // A not-null ENUM field is never reported as null
	        if ((fldDef.isNotNull()) && (this.boDef.getFieldType(fieldId) == FieldType.ENUM)) 
	        {
	        	// This branch returns before the loaded check, so a not-null ENUM field that was
	        	// never loaded also gives false rather than FieldNotLoadedException.
	        	result = false;
	        }
	        else
	        {
		        String fieldName = getFieldName(fieldId);
		
				// The row pointer is set before reading because a shared row set may be positioned
				// on another object's row.
				this.rowSet.absolute(this.currentRow);
				
		        this.checkLoaded(fieldId);
		        Object obj = this.rowSet.getObject(fieldName);
		        // Both Java null and the PrmNull.NULL marker written by setNull and the setters
		        // count as null.
		        result = (obj == null || obj == PrmNull.NULL);
	        }
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}

        return result;
    }

    public void setNull(String sFieldName) throws BusinessObjectException
    {
        if (sFieldName == null)
        {
            throw new IllegalArgumentException(
                    "Field name parameter may not be null.");
        }

        try
		{
	        int fieldId = this.boDef.getIntegrationFieldId(sFieldName);
	
	        if (fieldId < 0)
	        {
	            throw new InvalidFieldException("Invalid field name: " + sFieldName);
	        }
	        
	        FieldDef fldDef = this.boDef.findField(this.getFieldName(fieldId));
	        
	        if (fldDef == null)
	        {
	        	throw new InvalidFieldException("Invalid field name: " + sFieldName);
	        }
	        
	        /*
	         * Fields that may not be null are rejected with InvalidValueException
	         */
	        if (fldDef.getIntegrationNotNull())
	        {
	        	// The rejection uses the definition's integration not-null flag and happens before
	        	// anything is marked or written, so a refused call leaves the object unchanged.
	        	throw new InvalidValueException("Field " + sFieldName + " may not be set to null.");
	        }
	        
	        // The field is marked before the write, so it stays flagged even if the write then
	        // fails.
	        this.markModified(fieldId);
	        // Unlike isNull, this needs no existing row set: getOrCreateColumn creates one with a
	        // single row when rowSet is null.
	        int columnIndex = getOrCreateColumn(fieldId);
	        this.rowSet.updateObject(columnIndex, PrmNull.NULL);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
    }

    @Override
    protected void clearField(int iFieldId) throws BusinessObjectException
    {
    	try
		{
	        // This is the same write as setNull but without the name lookup or the not-null check,
	        // so it also clears fields that setNull would refuse.
	        this.markModified(iFieldId);
	        int columnIndex = getOrCreateColumn(iFieldId);
	        this.rowSet.updateObject(columnIndex, PrmNull.NULL);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
    }
    
    @Override
    public BusinessObjectDef getBusinessObjectDef()
    {
        return this.boDef;
    }

    @Override
    protected String getBOName()
    {
        return this.boDef.getBOName();
    }

    @Override
    protected String getFieldName(int iFieldId)
    {
        return this.boDef.getFieldName(iFieldId);
    }

    protected int getFieldSQLType(int iFieldId)
    {
        return this.boDef.getFieldSQLType(iFieldId);
    }

    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
    	// Returns null when there is no row set. Key values are read in key field order and typed
    	// by SQL type: DATE or TIMESTAMP columns give Date values and INTEGER columns give Integer
    	// values; any other key type throws.
    	ObjectId objectId = null;
    	try
		{
	    	if (this.rowSet != null)
    		{
	    		this.rowSet.absolute(this.currentRow);
	            int[] keys = this.boDef.getKeyFieldIds();
	            List<Object> objectIds = new ArrayList<Object>();
	            
	            int columnIndex = 0;
	            
	            for (int index = 0; index < keys.length; ++index)
	            {
	            	String sFieldName = this.getFieldName(keys[index]);
	            	columnIndex = this.rowSet.getColumnIndex(sFieldName);
	            	// A key column absent from the row set means no data has been fetched, so null
	            	// is returned rather than a partial ObjectId.
	            	if (columnIndex <= 0)
	            	{
	            		return null;	//we have not fetched any data
	            	}
	            	switch (this.boDef.getFieldSQLType(keys[index]))
	            	{
	            		case java.sql.Types.DATE:
						case java.sql.Types.TIMESTAMP: 
							objectIds.add(this.rowSet.getDate(columnIndex));
							break;
						case java.sql.Types.INTEGER:
		            		objectIds.add(this.rowSet.getInt(columnIndex));
		            		break;
		            	default:
	    	                throw new BusinessObjectException(
	    	                        "unsupported primary key type found. fieldId: "
	    	                                + keys[index] + " FieldSQLType: "
	    	                                + this.boDef.getFieldSQLType(keys[index]) + " boName: " + this.boDef.getBOName());
	            	}
	            }
	            objectId = new ObjectId(objectIds);
    		}
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
        return objectId;
    }

    public void setObjectId(ObjectId objId) throws BusinessObjectException
    {
        // A null id is ignored. Values are matched to key fields by position: Integer and Date
        // values are written, and values of any other type are skipped without an error.
        if (objId != null)
        {
            List<Object> values = objId.getPrimaryKeyObjects();
            int[] keyIds = this.boDef.getKeyFieldIds();
            if (keyIds.length != values.size())
            {
                throw new BusinessObjectException(
                        "Number of key fields and key values mismatch.");
            }
            for (int index = 0; index < keyIds.length; index++)
            {
                Object obj = values.get(index);
                if (obj instanceof Integer)
                {
                    this.setIntField(keyIds[index], ((Integer) obj).intValue());
                }
                else if (obj instanceof Date)
                {
                    this.setDateField(keyIds[index], (Date) obj);
                }
            }
        }
    }

    protected void markModified(int field)
    {
        // This class only sets bits and never clears them; the set leaves the object through
        // getLoadedFieldBits.
        this.modifiedFields.set(field);
    }

    @Override
    protected BitSet getLoadedFieldBits()
    {
        // Returns the live bit set rather than a copy, so changes made by the caller affect this
        // object's record of modified fields.
        return this.modifiedFields;
    }

    @Override
    protected int getFieldIntValue(int fieldId) throws BusinessObjectException
    {
		try
		{
			// Despite its name this returns the JDBC type code of the field's column, taken from
			// the row set metadata, not the stored value; findColumn resolves the column name.
			ResultSetMetaData rsmd = this.rowSet.getMetaData();
	        return rsmd.getColumnType(this.rowSet.findColumn(this.boDef
	                .getFieldName(fieldId)));
		}
		catch (SQLException sqle)
		{
			throw new BusinessObjectException(sqle.getMessage(), sqle);
		}
    }

    /**
     * Determines if a field is valid for this BusinessObject. This object must have been loaded with a data set that 
     * provides a value for the given field in order for its value to be queried or modified.
     * 
     * @param sFieldName
     *            the integration field name
     * 
     * @throws BusinessObjectException
     * @throws IllegalArgumentException
     * 
     * @see #isFieldLoaded
     * 
     * @see InvalidFieldException
     */
    @Override
    protected boolean isFieldValid(String sFieldName)
            throws BusinessObjectException
    {
        if (sFieldName == null)
        {
            throw new IllegalArgumentException(
                    "Field name parameter may not be null.");
        }

        // Here "valid" means the name is known to the definition and its column is present in the
        // row set. An unknown name throws InvalidFieldException instead of returning false.
        int integrationFieldId = this.boDef.getIntegrationFieldId(sFieldName);
        if (integrationFieldId < 0)
        {
            throw new InvalidFieldException("Invalid field name: " + sFieldName);
        }

        return this.isFieldLoaded(integrationFieldId);
    }

    @Override
    protected boolean isFieldLoaded(int fieldId) throws BusinessObjectException
    {
        if (this.rowSet == null)
        {
            return false;
        }
        String fieldName = this.getFieldName(fieldId);
        // This class reads a column index of 0 as "column absent"; present columns have 1-based
        // indexes, as the metadata loops below assume.
        int columnIndex = this.rowSet.getColumnIndex(fieldName);
        
        return (columnIndex != 0);
    }

    /**
     * Determines if a field has been set.
     * 
     * @param sFieldName
     *            the integration field name
     * 
     * @throws InvalidFieldException
     * @throws IllegalArgumentException
     * @throws BusinessObjectException
     */
    @Override
    protected boolean isFieldSet(String sFieldName)
            throws InvalidFieldException, BusinessObjectException
    {
        if (sFieldName == null)
        {
            throw new IllegalArgumentException(
                    "Field name parameter may not be null.");
        }
        int fieldId = this.boDef.getIntegrationFieldId(sFieldName);
        if (fieldId < 0)
        {
            throw new InvalidFieldException("Invalid field name: " + sFieldName);
        }
        // After the name is validated, the answer comes entirely from isFieldNull for the resolved
        // id.
        return this.isFieldNull(fieldId);

    }

    @Override
    protected boolean isFieldNull(int fieldId) throws BusinessObjectException
    {
        if (this.rowSet == null)
            return false;

        String fieldName = this.getFieldName(fieldId);
		try
		{
	        int columnIndex = this.rowSet.getColumnIndex(fieldName);
	        // A missing column yields false without moving the row pointer.
	        if (columnIndex == 0)
	            return false;
	            
	        this.rowSet.absolute(this.currentRow);
	        Object obj = this.rowSet.getObject(fieldName);
	        
	        if (null != obj )
	        	return true;
	        return false;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
    }

    private void checkLoaded(int integrationFieldId)
            throws BusinessObjectException
    {
        // Getters call this after positioning the row. A column that was never loaded or set then
        // becomes a FieldNotLoadedException naming the integration field.
        if (this.isLoaded(integrationFieldId) == false)
        {
            throw new FieldNotLoadedException("Field "
                    + this.boDef.getIntegrationFieldName(integrationFieldId)
                    + " has not been loaded or set.");
        }
    }

    private void checkLoaded(String sColumnName) throws BusinessObjectException
    {
        // The message text comes from describeField, which also covers code and UDF columns that
        // have no field id.
        if (this.isLoaded(sColumnName) == false)
        {
            throw new FieldNotLoadedException(
                    this.describeField(sColumnName)
                            + " has not been loaded or set.");
        }
    }

    private String describeField(String sColumnName)
    {
        if (sColumnName == null)
        {
            throw new IllegalArgumentException(
                    "Field name may not be null.");
        }
        // Names without '$' are basic columns. A known one is shown by its integration name and an
        // unknown one by its column name.
        if (sColumnName.indexOf('$') == -1)
        {
            int iFieldId = this.boDef.getFieldId(sColumnName);
            if (iFieldId == -1)
            {
                return "Field " + sColumnName;
            }
            else
            {
                return "Field "
                        + this.boDef.getIntegrationFieldName(iFieldId);
            }
        }
        else
        {
            // Dynamic columns are described by their prefix and the ObjectId text after it; for
            // example, UDFText$42 gives "UDF text field for UDF type with ObjectId of 42".
            if (sColumnName.startsWith("CodeValue$"))
            {
                return "Code value field for code type with ObjectId of "
                        + sColumnName.substring("CodeValue$"
                                .length());
            }
            else
            {
                if (sColumnName.startsWith("CodeId$"))
                {
                    return "Code ObjectId field for code type with ObjectId of "
                            + sColumnName
                                    .substring("CodeId$"
                                            .length());
                }
                else
                {
                    if (sColumnName
                            .startsWith("UDFCost$"))
                    {
                        return "UDF cost field for UDF type with ObjectId of "
                                + sColumnName
                                        .substring("UDFCost$"
                                                .length());
                    }
                    if (sColumnName
                            .startsWith("UDFCode$"))
                    {
                        return "UDF code field for UDF type with ObjectId of "
                                + sColumnName
                                        .substring("UDFCode$"
                                                .length());
                    }
                    if (sColumnName
                            .startsWith("UDFInteger$"))
                    {
                        return "UDF integer field for UDF type with ObjectId of "
                                + sColumnName
                                        .substring("UDFInteger$"
                                                .length());
                    }
                    if (sColumnName
                            .startsWith("UDFIndicator$"))
                    {
                        return "UDF indicator field for UDF type with ObjectId of "
                                + sColumnName
                                        .substring("UDFIndicator$"
                                                .length());
                    }
                    if (sColumnName
                            .startsWith("UDFNumber$"))
                    {
                        return "UDF double field for UDF type with ObjectId of "
                                + sColumnName
                                        .substring("UDFNumber$"
                                                .length());
                    }
                    if (sColumnName
                            .startsWith("UDFText$"))
                    {
                        return "UDF text field for UDF type with ObjectId of "
                                + sColumnName
                                        .substring("UDFText$"
                                                .length());
                    }
                    if (sColumnName
                            .startsWith("UDFStartDate$"))
                    {
                        return "UDF start date field for UDF type with ObjectId of "
                                + sColumnName
                                        .substring("UDFStartDate$"
                                                .length());
                    }
                    if (sColumnName
                            .startsWith("UDFEndDate$"))
                    {
                        return "UDF finish date field for UDF type with ObjectId of "
                                + sColumnName
                                        .substring("UDFEndDate$"
                                                .length());
                    }
                    // A '$' name with no recognised prefix is returned unchanged, without the
                    // leading "Field".
                    return sColumnName;
                }
            }
        }
    }

    protected boolean isLoaded(int fieldId)
            throws BusinessObjectException
    {
        // The id is resolved to its column name, so for basic fields this answers the same
        // question as isLoaded(String).
        return isLoaded(this.getFieldName(fieldId));
    }

    protected boolean isLoaded(String fieldName)
            throws BusinessObjectException
    {
        if (this.rowSet == null)
        {
            return false;
        }
        
        int columnIndex = this.rowSet.getColumnIndex(fieldName);

        // Only the presence of the column is checked; a column holding null or PrmNull.NULL still
        // counts as loaded.
        return (columnIndex != 0);
        
    }

    private int getOrCreateColumn(int fieldId)
            throws BusinessObjectException
    {
        int columnIndex = 0;
        String fieldName = this.getFieldName(fieldId);
		try
		{
	        // On the first write the new row set gets this column before addNew creates its single
	        // row, and currentRow is fixed at 1. The column type is the definition's SQL type for
	        // the field.
	        if (this.rowSet == null)
	        {
	            this.rowSet = new PrmRowSet();
	            this.currentRow = 1;
	            columnIndex = this.rowSet.appendField(fieldName, 
	            		                              this.getFieldSQLType(fieldId));
	            this.rowSet.addNew();
	        }
	        else
	        {
	        	columnIndex = this.rowSet.getColumnIndex(fieldName);
	        	if (columnIndex == 0 )
	        	{
	        		// A missing column is appended to the existing row set with the definition's
	        		// SQL type.
	        		columnIndex = this.rowSet.appendField(fieldName, 
                                                      this.getFieldSQLType(fieldId));
	        	}
	        	// This positioning lets every setter write with only a column index, because the
	        	// update lands on this object's row.
	        	this.rowSet.absolute(this.currentRow);
	        }
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}

        return columnIndex;
    }

    private int getOrCreateColumn(String fieldName,
    		                      int iFieldSQLType) 
                               throws BusinessObjectException
    {
        // Works like the id-based version but serves dynamic code and UDF columns that the
        // definition does not know, so the caller supplies the SQL type.
        int columnIndex = 0;
        try
        {
	        if (this.rowSet == null)
	        {
	            this.rowSet = new PrmRowSet();
	            this.currentRow = 1;
	            columnIndex = this.rowSet.appendField(fieldName, iFieldSQLType);
	            this.rowSet.addNew();
	        }
	        else
	        {
	        	columnIndex = this.rowSet.getColumnIndex(fieldName);
	        	if (columnIndex == 0 )
	        	{
	        		columnIndex = this.rowSet.appendField(fieldName, iFieldSQLType);
	        	}
	        	this.rowSet.absolute(this.currentRow);
	        }        	
        }
        catch (PrmRowSetException prse)
        {
        	throw new BusinessObjectException(prse.getMessage(), prse);
        }

        return columnIndex;
    }

    protected String[] getLoadedFieldNames2()
    {
        // Lists loaded columns: definition fields by integration name, and code columns and
        // UDF-prefixed columns containing '$' by raw column name. Any other unknown columns are
        // dropped.
        List<String> lfn = new ArrayList<String>();
        if (this.rowSet == null)
            return new String[0];

        ResultSetMetaData rsmd;
        try
        {
            rsmd = this.rowSet.getMetaData();
            // The loop reads only metadata, so positioning here does not affect which names are
            // returned.
            this.rowSet.absolute(this.currentRow);

            for (int index = 1; index <= rsmd.getColumnCount(); index++)
            {
                String sColumnName = rsmd.getColumnName(index);
                FieldDef fldDef = this.boDef.findField(sColumnName);

                if (fldDef == null)
                {
                    // check if code value or code.
                    if (sColumnName.startsWith("CodeValue$")
                            || sColumnName.startsWith("CodeId$"))
                    {
                        lfn.add(sColumnName);
                    }
                    else if(sColumnName.startsWith("UDF") && sColumnName.indexOf('$') != -1)
                    {
                        lfn.add(sColumnName);
                    }
                }
                else
                {
                	lfn.add(fldDef.getIntegrationName());
                }
            }
        }
		catch (Exception ex)
		{
			//ignore
		}

        return lfn.toArray(new String[lfn.size()]);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof BusinessObject))
        {
            return false;
        }

        BusinessObject bo = (BusinessObject) obj;
        // Different definition instances are treated as different object types.
        if (this.boDef != bo.boDef) // wrong bo type
        {
            return false;
        }
        int keyIds[] = this.boDef.getKeyFieldIds();
        if (keyIds.length != bo.boDef.getKeyFieldIds().length)
        {
            return false;
        }
        for (int i = 0; i < keyIds.length; i++)
        {
            try
            {
                // Key values are compared as ints through getFieldIdValue, where a null key reads
                // as 0. Any exception, such as an unloaded key field, makes the objects unequal.
                if (this.getFieldIdValue(keyIds[i]) == bo.getFieldIdValue(keyIds[i]))
                {
                    continue;
                }
                return false;
            }
            catch (Exception e)
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int hCode = 0;

        try
        {
            int keyIds[] = this.boDef.getKeyFieldIds();
            for (int i = 0; i < keyIds.length; i++)
            {
                // Key values are XOR-ed, so objects that equals matches get equal hashes; for keys
                // 5 and 3 the hash is 5 ^ 3 = 6.
                hCode ^= this.getFieldIdValue(keyIds[i]);
            }
        }
        catch (BusinessObjectException ex)
        {
            // When a key cannot be read the hash falls back to the business object name, so all
            // such objects of one type share one hash.
            hCode = this.getBOName().hashCode();
        }
        return hCode;
    }
    
    private long dateToMillis(Date date)
	{
		return date.getTime();
	}

    
	protected UnitsPerTime getUnitsPerTime(int iFieldId)
			throws BusinessObjectException
	{
		// Id overloads like this one resolve the column name and delegate to the name-based
		// reader, which the code and UDF accessors share.
		return getUnitsPerTime(this.getFieldName(iFieldId));
	}
	
	protected UnitsPerTime getUnitsPerTime(String sFieldName)
		throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        // Typed getters follow the same order: position on currentRow, check that the column
	        // exists, return null for null or PrmNull.NULL, then read and wrap the value. Here the
	        // stored double becomes a UnitsPerTime.
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        return new UnitsPerTime(this.rowSet.getDouble(sFieldName));
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	@Override
	protected void setUnitsPerTimeField(int iFieldId,
										UnitsPerTime upt)
								 throws BusinessObjectException
	{
        if (upt == null)
        {
            throw new IllegalArgumentException(
                    "Units per time parameter may not be null.");
        }
        // compareTo > 0 rejects only values above the maximum; the maximum itself and negative
        // values pass.
        if (upt.compareTo(UnitsPerTime.MAX_UNITSPERTIME) > 0)
        {
            throw new InvalidValueException("UnitsPerTime value " + upt
                    + " is out of range.  The maximum allowed value is "
                    + UnitsPerTime.MAX_UNITSPERTIME + ".");
        }
        
		try
		{
	        // The value is stored as a plain double, which getUnitsPerTime wraps again on read.
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        this.rowSet.updateDouble(columnIndex, upt.doubleValue());
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}
	
	protected Date getDate2(int iFieldId) throws BusinessObjectException
	{
		return getDate3(this.getFieldName(iFieldId));
	}
	
	protected Date getDate3(String sFieldName) throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	    
	        // The stored object is returned by a cast to Date, without conversion into another
	        // date type.
	        return (Date)obj;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	@Override
	protected void setDateField(int iFieldId,
								Date date)
						 throws BusinessObjectException
	{
		try
		{
			// The field is marked before the column exists. A null date is stored as PrmNull.NULL,
			// so, unlike the numeric setters, this accepts null.
			this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        if (date != null )
	        {
	        	// Example: 90,500 ms minus 90,500 % 60,000 = 30,500 gives 60,000, dropping the
	        	// seconds and milliseconds. Before 1970 the remainder is negative, so the time
	        	// moves forward to the minute boundary nearer zero.
	        	long lTime = date.getTime();
	        	// truncate to whole minutes
	        	lTime = lTime - (lTime % 60000L);
	            Timestamp timestamp = new Timestamp(lTime);
	            this.rowSet.updateTimestamp(columnIndex,timestamp);	        
	        }
	        else
	        {
	        	this.rowSet.updateObject(columnIndex, PrmNull.NULL);
	        }        
        }
        catch (PrmRowSetException prse)
        {
        	throw new BusinessObjectException(prse.getMessage(),prse);
        }
	}

	protected BeginDate getBeginDate(int iFieldID) throws BusinessObjectException
	{
		return getBeginDate(this.getFieldName(iFieldID));
	}
	
	protected BeginDate getBeginDate(String sFieldName) throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
			this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        
	        // The raw Date is rewrapped as a BeginDate through its millisecond value.
	        return new BeginDate(this.dateToMillis( (Date) obj));
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}

	}
	
	@Override
	protected void setBeginDateField(int iFieldId,
				 					 BeginDate date)
			 				throws BusinessObjectException
	{
		// BeginDate is passed as a Date, so begin dates get the same minute truncation and null
		// handling as setDateField.
		setDateField(iFieldId,date);
	}
	
	protected EndDate getEndDate2(int iFieldId) throws BusinessObjectException
	{
		return getEndDate3(this.getFieldName(iFieldId));
	}
	
	protected EndDate getEndDate3(String sFieldName) throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
		try
		{            
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
			EndDate date = null;
	        // The value is read again as a Date and rewrapped as an EndDate; the earlier check has
	        // already returned null for missing values.
	        Date d = (Date) this.rowSet.getObject(sFieldName); 
	        if (d != null)
	        {
	        	date = new EndDate(this.dateToMillis(d));
	        }
	        return date;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}        
	}

	@Override
	protected void setEndDateField(int iFieldId,
								   EndDate date)
					       throws BusinessObjectException
	{
		// EndDate values share setDateField's whole-minute truncation and its PrmNull.NULL for
		// null.
		setDateField(iFieldId,date);
	}

	protected YesNo getYesNo(int iFieldId)
            throws BusinessObjectException
    {
		return getYesNo(getFieldName(iFieldId));
    }

	protected YesNo getYesNo(String sFieldName)
    	throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	
	        // YesNo.getYesNo parses the stored text. Text that it rejects surfaces as a
	        // BusinessObjectException wrapping the ValueObjectException.
	        return YesNo.getYesNo(this.rowSet.getString(sFieldName));
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
		catch (ValueObjectException voe)
		{
			throw new BusinessObjectException(voe.getMessage(), voe);
		}
	}
	
    @Override
    protected void setYesNoField(int iFieldId, YesNo yn)
    	throws BusinessObjectException
    {
        try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        if (yn != null)
	        {
	            // The value is stored as the YesNo's string form, which getYesNo parses back.
	            String ynStr = yn.toString();
	            this.rowSet.updateString(columnIndex, ynStr);
	        }
	        else
	        {
	        	this.rowSet.updateObject(columnIndex, PrmNull.NULL);
	        }
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	protected LongString getLongString(int iFieldId)
		throws BusinessObjectException
	{
		return getLongString(this.getFieldName(iFieldId));
	}
	
	protected LongString getLongString(String sFieldName)
		throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	
	        // Long strings are held as ordinary string text and wrapped in a LongString only on
	        // read.
	        return new LongString(this.rowSet.getString(sFieldName));
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	@Override
	protected void setLongStringField(int iFieldId,
									  LongString ls)
		throws BusinessObjectException
	{	
		try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        if (ls != null)
	        {
	            // A null LongString writes PrmNull.NULL, which the getter reports as null.
	            String sLongString = ls.toString();
	            this.rowSet.updateString(columnIndex, sLongString);
	        }
	        else
	        {
	        	this.rowSet.updateObject(columnIndex, PrmNull.NULL);
	        }
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

    protected Duration getDuration(int iFieldId)
    	throws BusinessObjectException
    {
    	return getDuration(this.getFieldName(iFieldId));
    }

    protected Duration getDuration(String sFieldName)
		throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }

        try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	
	        // Durations are held as doubles and rewrapped on read.
	        return new Duration(this.rowSet.getDouble(sFieldName));
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}
	
    @Override
    protected void setDurationField(int iFieldId, 
									Duration duration)
								throws BusinessObjectException
	{
        if (duration == null)
        {
            throw new IllegalArgumentException(
                    "Duration parameter may not be null.");
        }
        // Same upper-bound rule as the other measured values: only a value above
        // Duration.MAX_DURATION is refused, and null is refused earlier with
        // IllegalArgumentException.
        if (duration.compareTo(Duration.MAX_DURATION) > 0)
        {
            throw new InvalidValueException("Duration value " + duration
                    + " is out of range.  The maximum allowed value is "
                    + Duration.MAX_DURATION + ".");
        }
        
        try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        this.rowSet.updateDouble(columnIndex, duration.doubleValue());
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}
	
	protected Unit getUnit(int iFieldId)
			throws BusinessObjectException
	{
		return getUnit(this.getFieldName(iFieldId));
	}

	protected Unit getUnit(String sFieldName)
			throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }

        try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        // Units are held as doubles and rewrapped on read.
	        return new Unit(this.rowSet.getDouble(sFieldName));
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	@Override
	protected void setUnitField(int iFieldId, 
								Unit unit) 
						 throws BusinessObjectException 
	{
        if (unit == null)
        {
            throw new IllegalArgumentException("Unit parameter may not be null.");
        }
        // Only values above Unit.MAX_UNIT are refused; Unit.MAX_UNIT itself is stored.
        if (unit.compareTo(Unit.MAX_UNIT) > 0)
        {
            throw new InvalidValueException("Unit value "
                    + unit + " is out of range.  "
                    + "The maximum allowed value is "
                    + Unit.MAX_UNIT + ".");
        }

        try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        this.rowSet.updateDouble(columnIndex, unit.doubleValue());
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}
	
	protected Cost getCost2(int iFieldId)
			throws BusinessObjectException
	{
		return getCost3(this.getFieldName(iFieldId));
	}

	protected Cost getCost3(String sFieldName)
			throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	
	        // A NaN double is reported as null, the same as a missing value, so callers never
	        // receive a Cost built from NaN.
	        double dCost = this.rowSet.getDouble(sFieldName);
	        if (Double.isNaN(dCost))
	        {
	        	return null;
	        }
	        return new Cost(dCost);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

    @Override
    protected void setCostField(int iFieldId,
								Cost cost) 
						 throws BusinessObjectException
	{
        if (cost == null)
        {
            throw new IllegalArgumentException("Cost parameter may not be null.");
        }
        // Null is refused above with IllegalArgumentException; setUDFCost2, by contrast, accepts
        // null and stores PrmNull.NULL.
        if (cost.compareTo(Cost.MAX_COST) > 0)
        {
            throw new InvalidValueException("Cost value "
                    + cost + " is out of range.  "
                    + "The maximum allowed value is "
                    + Cost.MAX_COST + ".");
        }
        
		try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        this.rowSet.updateDouble(columnIndex, cost.doubleValue());
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
    }

	protected Percent getPercent(int iFieldId)
			throws BusinessObjectException
	{
		return getPercent(this.getFieldName(iFieldId));
	}
		
	protected Percent getPercent(String sFieldName)
			throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        // Percent values are held as doubles and rewrapped on read.
	        return new Percent(this.rowSet.getDouble(sFieldName));
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

    @Override
    protected void setPercentField(int iFieldId,
								   Percent percent) 
					 throws BusinessObjectException
	{
        if (percent == null)
        {
            throw new IllegalArgumentException("Percent parameter may not be null.");
        }
        
	    try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        // Percent has no range check, unlike Cost, Unit, Duration and UnitsPerTime, so any
	        // double value is stored.
	        this.rowSet.updateDouble(columnIndex, percent.doubleValue());
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
    }

	protected FormattedDouble getFormattedDouble(int iFieldId)
		throws BusinessObjectException
	{
		return getFormattedDouble(this.getFieldName(iFieldId));
	}

	protected FormattedDouble getFormattedDouble(String sFieldName)
		throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        // Formatted doubles are held as plain doubles; the wrapper is rebuilt on read.
	        return new FormattedDouble(this.rowSet.getDouble(sFieldName));
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

    @Override
    protected void setFormattedDoubleField(int iFieldId,
										   FormattedDouble fd) 
							throws BusinessObjectException
	{
        try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        // Unlike the other numeric setters, this accepts null and writes PrmNull.NULL.
	        if (fd != null)
	        {
	            this.rowSet.updateDouble(columnIndex, fd.doubleValue());
	        }
	        else
	        {
	        	this.rowSet.updateObject(columnIndex, PrmNull.NULL);
	        }
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
    }

	protected ObjectId getObjectId4(int iFieldId)
			throws BusinessObjectException
	{
	    return getObjectId5(this.getFieldName(iFieldId));
	}
	
	protected ObjectId getObjectId5(String sFieldName)
			throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        // The value is stored as an int and rebuilt as a single-part ObjectId, so only
	        // single-integer ids survive the round trip.
	        return new ObjectId(this.rowSet.getInt(sFieldName));
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

    /**
     * Sets an ObjectId column by its column name, creating the column if needed.
     * The field is not marked as modified.
     * @param sFieldName the column name
     * @param objId the ObjectId to be set
     * @throws BusinessObjectException
     */
    protected void setObjectIdField(String sFieldName,
									ObjectId objId) 
							 throws BusinessObjectException
	{
        try
		{
        	// The column is typed with the SQL type of OBJECTID, the same type getObjectId5
        	// reads with getInt.
        	int columnIndex = this.getOrCreateColumn(sFieldName, 
        			                                 FieldType.getSQLType(FieldType.OBJECTID));
	        if (objId != null)
	        {
	        	// The ObjectId's string form must parse as an int; otherwise Integer.parseInt
	        	// throws NumberFormatException, which is not wrapped here.
	        	this.rowSet.updateInt(columnIndex, Integer.parseInt(objId.toString()));
	        }
	        else
	        {
	        	this.rowSet.updateObject(columnIndex, PrmNull.NULL);
	        }
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
    }
	
	@Override
	protected void setObjectIdField(int iFieldId,
									ObjectId objId) 
							 throws BusinessObjectException
	{
    	try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        if (objId != null)
	        {
	        	// Same conversion as the name-based overload, but here the field id is also marked
	        	// as modified.
	        	this.rowSet.updateInt(columnIndex, Integer.parseInt(objId.toString()));
	        }
	        else
	        {
	        	this.rowSet.updateObject(columnIndex, PrmNull.NULL);
	        }
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}    

	@Override
	protected String getFieldStringValue(int iFieldId) 
	throws BusinessObjectException
	{
		return getString(this.getFieldName(iFieldId));
	}
	
	protected String getString(String sFieldName)
					    throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        // Returns the row set's string conversion of the stored object, so numeric columns
	        // read here come back as text.
	        return this.rowSet.getString(sFieldName);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

    @Override
    protected void setStringField(int iFieldId, 
								  String sValue)
					   throws BusinessObjectException
	{
        try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        // A null sValue goes straight to updateString rather than being replaced by
	        // PrmNull.NULL; readers treat both as null.
	        this.rowSet.updateString(columnIndex, sValue);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
    }

	protected boolean getBoolean2(int iFieldId) throws BusinessObjectException
	{
		return getBoolean3(this.getFieldName(iFieldId));
	}
	
	protected boolean getBoolean3(String sFieldName) throws BusinessObjectException
	{
	    if (this.rowSet == null)
	    {
	       throw new FieldNotLoadedException("No fields have been loaded or set in this business object.");
	    }
	
	    try
		{
	    	this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	        	return false;
	        }
	
	        // A missing value reads as false rather than null. The text is upper-cased and then
	        // tested: "yes" becomes "YES" and is true, "T" and "true" are true, and "N" or "no"
	        // are false.
	        String sValue = this.rowSet.getString(sFieldName);
	        if (sValue != null)
	        {
	        	sValue = sValue.toUpperCase();
	        }
	        // values starting with Y or T, or "true", count as true
	        return ( (sValue != null) && 
	        		 (sValue.startsWith("Y") || sValue.equalsIgnoreCase("true") || sValue.startsWith("T")));
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

    @Override
    protected void setBooleanField(int iFieldId, 
								   boolean value)
					    throws BusinessObjectException
	{
        try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);

	        // Booleans are stored as "Y" or "N", which getBoolean3 reads back as true and false.
	        this.rowSet.updateString(columnIndex, value ? "Y" : "N");
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
    }

    @Override
    protected int getFieldIdValue(int iFieldId)
						   throws BusinessObjectException
	{
	    // Reads any field as an int through getInt; equals and hashCode use this for key values.
	    return getInt(this.getFieldName(iFieldId));
	}

    protected int getInt(String sFieldName) throws BusinessObjectException
    {
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            // Null reads as 0, so a caller of this method cannot tell a stored 0 from a
	            // missing value.
	            return 0;
	        }
	        return this.rowSet.getInt(sFieldName);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
    }

	@Override
	public void setIntField(int iFieldId, 
							   int value)
					    throws BusinessObjectException
	{
		try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        // Public so that key fields can be written from outside the class; like the other
	        // setters, it marks the field first.
	        this.rowSet.updateInt(columnIndex, value);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	protected double getDouble2(int iFieldId) throws BusinessObjectException
	{
		return getDouble3(this.getFieldName(iFieldId));
	}
	
	protected double getDouble3(String sFieldName) throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            // Null reads as 0.0 for the primitive return; getFieldValue boxes this for DOUBLE
	            // fields, so those never yield null there.
	            return 0d;
	        }
	
	        double value = this.rowSet.getDouble(sFieldName);
	        return value;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}        
	}

	@Override
	protected void setDoubleField(int iFieldId, 
								  double value)
					       throws BusinessObjectException
	{
		try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        this.rowSet.updateDouble(columnIndex, value);	        
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(),prse);
		}
	}

	protected long getLong(int iFieldId) throws BusinessObjectException
	{
		return getLong(this.getFieldName(iFieldId));
	}
	
	protected long getLong(String sFieldName) throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sFieldName);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            // Null reads as 0L, as with the other primitive readers.
	            return 0L;
	        }
	
	        long value = this.rowSet.getLong(sFieldName);
	        return value;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(),prse);
		}        
	}

	@Override
	protected void setLongField(int iFieldId, 
					  			long value)
				 throws BusinessObjectException
	{
		try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        this.rowSet.updateLong(columnIndex, value);	        
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(),prse);
		}
	}
		
	protected Map getMap(int iFieldId)
			throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	    	String sFieldName = this.getFieldName(iFieldId);
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(iFieldId);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        // Like the spread and resource-request getters, this checks loading by field id and
	        // returns the stored object by cast; an object of another type causes a
	        // ClassCastException.
	        return (Map)obj;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	protected void setMap(int iFieldId, 
						  Map value)
			   throws BusinessObjectException
	{
		try
		{
	        this.markModified(iFieldId);
	        int columnIndex = this.getOrCreateColumn(iFieldId);
	        // A null map is written as null rather than PrmNull.NULL; getMap treats both as
	        // missing.
	        this.rowSet.updateObject(columnIndex, value);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}		
	}
	
	/*
	 * Returns the Spread object stored in the row set
	 */
	protected Spread getSpread(int iFieldID)
			throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	    	String sFieldName = this.getFieldName(iFieldID);
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(iFieldID);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        // The spread object is stored whole by updateObject, not converted to a column value,
	        // and is cast back here.
	        return (Spread)obj;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	/*
	 * Returns the BaseSpread object stored in the row set
	 */
	protected BaseSpread getBaseSpread(int iFieldID)
			throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	    	String sFieldName = this.getFieldName(iFieldID);
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(iFieldID);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        // Reads an object stored whole by setBaseSpread, cast back to BaseSpread.
	        return (BaseSpread)obj;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}
	
	protected BaseSpread[] getBaseSpreadArray(int iFieldID)
			throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	    	String sFieldName = this.getFieldName(iFieldID);
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(iFieldID);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        // Arrays are stored as a single object in one column and cast back to BaseSpread[]
	        // here.
	        return (BaseSpread[])obj;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	protected ResourceRequest getResourceRequest2(int iFieldID)
	throws BusinessObjectException
	{
		if (this.rowSet == null)
		{
			throw new FieldNotLoadedException(
			"No fields have been loaded or set in this business object.");
		}
		
		try
		{
			String sFieldName = this.getFieldName(iFieldID);
			this.rowSet.absolute(this.currentRow);
			this.checkLoaded(iFieldID);
			Object obj = this.rowSet.getObject(sFieldName);
			if (obj == null || obj == PrmNull.NULL)
			{
				return null;
			}
			// Returns the object that setResourceRequest2 stored, cast back to ResourceRequest.
			return (ResourceRequest)obj;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	
	protected void setResourceRequest2(int iFieldId, ResourceRequest rr)
	throws BusinessObjectException
	{
		try
		{
			this.markModified(iFieldId);
			int columnIndex = this.getOrCreateColumn(iFieldId);
			// A null request is written as null rather than PrmNull.NULL; the getter treats both
			// as missing.
			this.rowSet.updateObject(columnIndex, rr);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}		
	}
	
	protected ResourceRequest[] getResourceRequestArray(int iFieldID)
			throws BusinessObjectException
	{
        if (this.rowSet == null)
        {
            throw new FieldNotLoadedException(
                    "No fields have been loaded or set in this business object.");
        }
        
		try
		{
	    	String sFieldName = this.getFieldName(iFieldID);
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(iFieldID);
	        Object obj = this.rowSet.getObject(sFieldName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        // The whole array lives in one column, as written by setResourceRequestArray.
	        return (ResourceRequest[])obj;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}
	
	protected void setResourceRequestArray(int iFieldId, ResourceRequest[] rr)
		throws BusinessObjectException
	{
		try
		{
			this.markModified(iFieldId);
			int columnIndex = this.getOrCreateColumn(iFieldId);
			this.rowSet.updateObject(columnIndex, rr);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}		
	}
	
	@Override
	protected Object getRawFieldValue(String sFieldName)
		throws BusinessObjectException
	{
		// Translates an integration name to a field id and uses the typed dispatch in
		// getFieldValue(int).
		return getFieldValue(this.boDef.getIntegrationFieldId(sFieldName));
	}

	protected Object getFieldValue(int iFieldId)
		throws BusinessObjectException
	{
		if (this.rowSet == null)
		{
			throw new FieldNotLoadedException("No fields have been loaded or set in this business object.");
		}
		
		Object retVal = null;
		// Field type 0 is read raw from the row set; other field types use their typed getters
		try
		{
			int iFieldTypeId = this.boDef.getFieldType(iFieldId);
	
			if (iFieldTypeId == 0)
			{
				this.rowSet.absolute(this.currentRow);
				this.checkLoaded(iFieldId);
	            String sFieldName = this.boDef.getFieldName(iFieldId);
	            
	        	retVal = this.rowSet.getObject(sFieldName);
	        	if (retVal == PrmNull.NULL)
	        	{
	        		retVal = null;
	        	}
	        	else if (retVal != null && retVal instanceof Timestamp)
	        	{
	        		Timestamp ts = (Timestamp)retVal;
	        		// A Timestamp from a raw field comes back as java.sql.Date with the same
	        		// millisecond value, so callers see a date type rather than a Timestamp.
	        		retVal = new java.sql.Date(ts.getTime());
	        	}
			}
			else
			{
				// Each field type picks its typed getter. The primitive-backed types differ on
				// missing values: DOUBLE gives 0.0, LONG gives 0 and BOOLEAN gives false, while
				// the object-valued types give null.
				switch(iFieldTypeId)
				{
					case FieldType.DATE: 			retVal = getDate2(iFieldId);
						break;
					case FieldType.COST: 			retVal = getCost2(iFieldId);
						break;
					case FieldType.UNIT: 			retVal = getUnit(iFieldId);
						break;
					case FieldType.DURATION: 			retVal = getDuration(iFieldId);
						break;
					case FieldType.DOUBLE: 			retVal = new Double(getDouble2(iFieldId));
						break;
					case FieldType.OBJECTID: 			retVal = getObjectId4(iFieldId);
						break;
					// INT reads through getFieldIdValue, so a missing value comes back
					// as 0 rather than null.
					case FieldType.INT: 			retVal = getFieldIdValue(iFieldId);
						break;
					case FieldType.LONG: 			retVal = getLong(iFieldId);
						break;
					case FieldType.BOOLEAN: 			retVal = getBoolean2(iFieldId);
						break;
					case FieldType.STRING: 			retVal = getFieldStringValue(iFieldId);
						break;
					case FieldType.PERCENT: 			retVal = getPercent(iFieldId);
						break;
					case FieldType.UNITSPERTIME: 			retVal = getUnitsPerTime(iFieldId);
						break;
					case FieldType.BEGINDATE: 			retVal = getBeginDate(iFieldId);
						break;
					case FieldType.ENDDATE: 			retVal = getEndDate2(iFieldId);
						break;
					case FieldType.YESNO: 			retVal = getYesNo(iFieldId);
						break;
					case FieldType.LONGSTRING: 			retVal = getLongString(iFieldId);
						break;
					case FieldType.SPREAD: 			retVal = getSpread(iFieldId);
						break;
					// Unlisted types fall back to the stored object, with PrmNull.NULL mapped to
					// null.
					default: 			retVal = getFieldValueById(iFieldId);
				}
			}
		}
		catch (SQLException sqle)
		{
			throw new BusinessObjectException(sqle.getMessage(), sqle);
		}
		return retVal;
	}
	
	@Override
	protected Object getFieldValue(String sFieldName)
	throws BusinessObjectException
	{
		if (this.rowSet == null)
		{
			throw new FieldNotLoadedException("No fields have been loaded or set in this business object.");
		}
		
		try
		{
			// Takes a raw column name and skips the loaded check, which suits dynamic code and UDF
			// columns; a missing column is left for the row set to report.
			this.rowSet.absolute(this.currentRow);
	    	Object obj = this.rowSet.getObject(sFieldName);
	    	if (obj == PrmNull.NULL)
	    	{
	    		obj = null;
	    	}
			return obj;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	@Override
	protected Object getFieldValueById(int iFieldId)
	throws BusinessObjectException
	{
		if (this.rowSet == null)
		{
			throw new FieldNotLoadedException("No fields have been loaded or set in this business object.");
		}
		
		try
		{
	    	String sFieldName = this.getFieldName(iFieldId);
			this.rowSet.absolute(this.currentRow);
			// Unlike the name-based variant, this checks that the column exists before reading.
			this.checkLoaded(iFieldId);
	    	Object obj = this.rowSet.getObject(sFieldName);
	    	if (obj == PrmNull.NULL)
	    	{
	    		obj = null;
	    	}
			return obj;
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}

	/**
	 * <p>
	 * This helper method parses the string value of a field into a Set of 
	 * strings, where each element in the Set is the string 
	 * representation of each ObjectId contained in the field.
	 * </p>
	 */
	private Set<String> getIdSet(int fieldId)
			throws BusinessObjectException
	{
		// The value is split at commas with each token trimmed into a HashSet, so duplicates
		// collapse: "3, 5,3" gives {"3","5"}. An unloaded or null field gives an empty set that
		// callers can still add to.
		Set set = new HashSet();

		if (!isLoaded(fieldId))
		{
			return set;
		}

		String s = getFieldStringValue(fieldId);

		if (s == null)
		{
			return set;
		}

		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens())
		{
			set.add(st.nextToken().trim());
		}

		return set;
	}

	/**
	 * <p>
	 * Sets the value of a field to the string equivalent of the given set of 
	 * ObjectIds. See {@link #getIdSet}.
	 * </p>
	 */
	private void setIdSet(int fieldId, Set<String> values)
			throws BusinessObjectException
	{
		if (values == null)
		{
			throw new IllegalArgumentException(
"Set parameter may not be null.");
		}

		// The set is joined with commas in its iteration order, which for the HashSet from
		// getIdSet is unspecified, so the original list order is not kept. An empty set writes an
		// empty string rather than PrmNull.NULL.
		StringBuilder sb = null;
		for (String string : values) {
			if (sb == null) 
			{
				sb = new StringBuilder();
			} 
			else 
			{
				sb.append(',');
			}
			sb.append(string);
		}

		if (sb == null)
		{
			setStringField(fieldId, "");
		}
		else
		{
			setStringField(fieldId, sb.toString());
		}
	}

	/**
	 * <p>
	 * Adds a string'zed id to a field as a comma-separated item.  The ObjectId
	 * may be a primary key integer or a multi-part ObjectId.
	 * </p>
	 */
	protected void addId(int fieldId, String sId)
			throws BusinessObjectException
	{
		// Read-modify-write: the whole list is rebuilt and written through setStringField, which
		// marks the field modified even when sId was already present.
		Set<String> set = getIdSet(fieldId);
		set.add(sId);
		setIdSet(fieldId, set);
	}

	/**
	 * <p>
	 * Adds the ObjectIds of the given array to a field as a comma-separated 
	 * list.  An ObjectId may be a primary key integer or a multi-part ObjectId.
	 * </p>
	 */
	protected void addObjectIds(int fieldId, ObjectId[] ids)
			throws BusinessObjectException
	{
		if (ids == null)
		{
			throw new IllegalArgumentException(
"ObjectId array may not be null.");
		}
		Set<String> set = getIdSet(fieldId);
		for (int i = 0; i < ids.length; i++) 
		{
			// Elements are stored by their string form, so they match ids that addId wrote as
			// text.
			set.add(ids[i].toString());
		}
		setIdSet(fieldId, set);
	}

	/**
	 * <p>
	 * Adds the ObjectIds of the given array of BusinessObjects to a field as a 
	 * comma-separated list.  An ObjectId may be a primary key integer or a 
	 * multi-part ObjectId.
	 * </p>
	 */
	protected void addBusinessObjects(int fieldId, BusinessObject[] objects)
			throws BusinessObjectException
	{
		if (objects == null)
		{
			throw new IllegalArgumentException(
"Business object array parameter may not be null.");
		}
		Set set = getIdSet(fieldId);
		for (int i = 0; i < objects.length; i++)
		{
			// The id text comes from each object's getObjectId, which is built from that object's
			// key fields.
			set.add(objects[i].getObjectId().toString());
		}
		setIdSet(fieldId, set);
	}

	/**
	 * <p>
	 * Removes a string'zed id to a field that is formatted as a 
	 * comma-separated item.  The ObjectId may be a primary key integer 
	 * or a multi-part ObjectId.
	 * </p>
	 */
	protected void removeObjectId(int fieldId, ObjectId id)
			throws BusinessObjectException
	{
		Set<String> set = getIdSet(fieldId);
		// Removing an id that is not present still rewrites the field and marks it modified.
		set.remove(id.toString());
		setIdSet(fieldId, set);
	}

	/**
	 * <p>
	 * Removes a string'zed id to a field that is formatted as a 
	 * comma-separated item.  The ObjectId may be a primary key integer 
	 * or a multi-part ObjectId.
	 * </p>
	 */
	protected void removeId(int fieldId, String sId)
			throws BusinessObjectException
	{
		Set<String> set = getIdSet(fieldId);
		set.remove(sId);
		setIdSet(fieldId, set);
	}

	/**
	 * <p>
	 * Removes the ObjectIds of the given array of BusinessObjects from a field 
	 * that is formatted as a comma-separated list.  An ObjectId may be 
	 * a primary key integer or a multi-part ObjectId.
	 * </p>
	 */
	protected void removeBusinessObjects(int fieldId, BusinessObject[] objects)
			throws BusinessObjectException
	{
		if (objects == null)
		{
			throw new IllegalArgumentException(
"Business object array parameter may not be null.");
		}
		Set set = getIdSet(fieldId);
		for (int i = 0; i < objects.length; i++)
		{
			set.remove(objects[i].getObjectId().toString());
		}
		setIdSet(fieldId, set);
	}

	/**
	 * <p>
	 * Removes the ObjectIds of the given array from a field that formatted as a 
	 * comma-separated list.  An ObjectId element may be a primary key integer 
	 * or a multi-part ObjectId.
	 * </p>
	 */
	protected void removeObjectIds(int fieldId, ObjectId[] ids)
			throws BusinessObjectException
	{
		if (ids == null)
		{
			throw new IllegalArgumentException(
"ObjectId array parameter may not be null.");
		}
		Set set = getIdSet(fieldId);
		for (int i = 0; i < ids.length; i++)
		{
			set.remove(ids[i].toString());
		}
		setIdSet(fieldId, set);
	}

	/**
	 * <p>
	 * Tests if an ObjectId element is contained within a field that is formatted 
	 * as a comma-separated list. ObjectId element may be a primary key integer 
	 * or a multi-part ObjectId.
	 * </p>
	 */
	protected boolean containsObjectId(int fieldId, ObjectId id)
			throws BusinessObjectException
	{
		Set<String> set = getIdSet(fieldId);
		// Membership is an exact string match against the trimmed stored tokens, so " 7" in the
		// field matches an id whose text is "7".
		return set.contains(id.toString());
	}

	/**
	 * <p>
	 * Tests if an ObjectId element is contained within a field that is formatted 
	 * as a comma-separated list. ObjectId element may be a primary key integer 
	 * or a multi-part ObjectId.
	 * </p>
	 */
	protected boolean containsId(int fieldId, String sId)
			throws BusinessObjectException
	{
		Set<String> set = getIdSet(fieldId);
		return set.contains(sId);
	}

	/**
	 * <p>
	 * Parses the string value of a field into an array of ObjectIds
	 * </p>
	 */
	protected ObjectId[] getObjectIds(int fieldId)
			throws BusinessObjectException
	{
		// not loaded?  return empty array
		if (!isLoaded(fieldId))
		{
			return new ObjectId[0];
		}

		String s = getFieldStringValue(fieldId);
		if (s == null)
		{
			return new ObjectId[0];
		}

		// StringTokenizer skips empty tokens, so "1,,2" yields two ids; each token is trimmed
		// before ObjectId.fromString parses it.
		StringTokenizer st = new StringTokenizer(s, ",");
		ObjectId[] ids = new ObjectId[st.countTokens()];
		int i = 0;
		while (st.hasMoreTokens())
		{
			String token = st.nextToken();
			ids[i++] = ObjectId.fromString(token.trim());
		}

		return ids;
	}

	/**
	 * <p>
	 * Builds the code value ObjectId field name for a code type.
	 * </p>
	 */
	protected static String getCodeValueObjectIdFieldName(ObjectId codeTypeObjectId)
	{
		if (codeTypeObjectId == null)
		{
			throw new IllegalArgumentException(
"Code type ObjectId parameter may not be null.");
		}
		// Example: a code type ObjectId whose text is 17 gives the column name CodeId$17;
		// parseCodeValueObjectIdFieldName reverses this.
		return "CodeId$" + codeTypeObjectId.toString();
	}

	/**
	 * <p>
	 * Builds the code value ObjectId field name from this object's ObjectId.
	 * </p>
	 */
	protected String getCodeValueObjectIdFieldName()
			throws BusinessObjectException
	{
		// Uses this object's own ObjectId as the code type id, so its key fields must be loaded.
		return "CodeId$" + getObjectId().toString();
	}

	/**
	 * <p>
	 * Builds a code type's value field name.
	 * </p>
	 */
	protected static String getCodeValueFieldName(ObjectId codeTypeObjectId)
	{
		if (codeTypeObjectId == null)
		{
			throw new IllegalArgumentException(
"Code type ObjectId parameter may not be null.");
		}
		// CodeValue$ columns hold the code value text, which getCodeValue reads through getString.
		return "CodeValue$" + codeTypeObjectId.toString();
	}

	/**
	 * <p>
	 * Builds a code value field name from this object's ObjectId.
	 * </p>
	 */
	protected String getCodeValueFieldName()
			throws BusinessObjectException
	{
		return "CodeValue$" + getObjectId().toString();
	}

	protected ObjectId getCodeValueObjectId(ObjectId codeTypeObjectId)
			throws BusinessObjectException
	{
		String sName = getCodeValueObjectIdFieldName(codeTypeObjectId);
		return getObjectId5(sName);
	}

	protected static ObjectId parseCodeValueObjectIdFieldName(String sName)
			throws InvalidFieldException
	{
		// format is CodeId$<objid>
		if ((sName == null) || (!sName.startsWith("CodeId$")))
		{
			throw new InvalidFieldException("Invalid code value object id field name: "
					+ sName);
		}

		try
		{
			// Only a single integer after the prefix parses: CodeId$17 gives ObjectId 17, while
			// non-numeric text becomes an InvalidFieldException wrapping the
			// NumberFormatException.
			int pk = Integer.parseInt( sName.substring("CodeId$".length()) );
			return new ObjectId(pk);
		}
		catch (NumberFormatException e)
		{
			throw new InvalidFieldException("Invalid code value object id field name: "
					+ sName, e);
		}
	}

	protected static ObjectId parseCodeValueFieldName(String sName)
			throws InvalidFieldException
	{
		// format is CodeValue$<objid>
		if ((sName == null) || (!sName.startsWith("CodeValue$")))
		{
			throw new InvalidFieldException("Invalid code value field name: " + sName);
		}

		try
		{
			// Same rule as for CodeId$ names: CodeValue$17 gives ObjectId 17.
			int pk = Integer.parseInt( sName.substring("CodeValue$".length()) );
			return new ObjectId(pk);
		}
		catch (NumberFormatException e)
		{
			throw new InvalidFieldException("Invalid code value field name: " + sName, e);
		}
	}

	protected void setCodeValueObjectId(ObjectId codeTypeObjectId,
										ObjectId codeValueObjectId) 
								 throws BusinessObjectException
	{
		String sName = getCodeValueObjectIdFieldName(codeTypeObjectId);
		// Goes through the name-based setObjectIdField, so code value writes create an
		// OBJECTID-typed column but set no modified bit.
		setObjectIdField(sName, codeValueObjectId);
	}
	
	protected String getCodeValue(ObjectId codeTypeObjectId) throws BusinessObjectException
	{
		String sName = getCodeValueFieldName(codeTypeObjectId);
		// Reads through getString, so a code value that is not loaded raises
		// FieldNotLoadedException naming the code type.
		return getString(sName);
	}
	
	/*
	 * BEGIN: UDF/CodeValue support for insert and updates
	 */
	@Override
	protected String[] getLoadedFieldNames() throws BusinessObjectException
	{
        // Despite the name, only code columns are returned here. Basic field writes are recorded
        // in the modified bit set, and UDF columns are listed by getSetFieldNames.
        if (this.rowSet == null)
            return new String[0];
        
        ResultSetMetaData rsmd;
        List<String> lfn = new ArrayList<String>();  
        
		try
		{
			rsmd = this.rowSet.getMetaData();
	        for (int index = 1; index <= rsmd.getColumnCount(); index++)
	        {
	            String sColumnName = rsmd.getColumnName(index);
	            // Columns without a name are skipped.
	            if (sColumnName == null)
	            {
	                continue;
	            }
	            // code fields begin with CodeId$ or CodeValue$
	            if (sColumnName.startsWith("CodeId$")
	                    || sColumnName
	                            .startsWith("CodeValue$"))
	            {
	            	lfn.add(sColumnName);
	            }
	        }
		}
		catch (SQLException e)
		{
			throw new BusinessObjectException(e.getMessage(), e);
		}

        return (lfn.toArray(new String[lfn.size()]) );
	}

	protected ObjectId getUDFCode2(ObjectId udfTypeObjectId) throws BusinessObjectException
	{
		// UDF code values are held as int ObjectIds, the same as other ObjectId columns.
		return getObjectId5(udfFieldName(udfTypeObjectId, "Code"));
	}
	
	protected void setUDFCode2(ObjectId udfTypeObjectId, ObjectId code) throws BusinessObjectException
	{
		String sName = udfFieldName(udfTypeObjectId, "Code");
		
		try
		{
			// The column is created with the OBJECTID SQL type to match getObjectId5's int read,
			// and no modified bit is set.
			int columnIndex = this.getOrCreateColumn(sName, 
					 								 FieldType.getSQLType(FieldType.OBJECTID));
			if (code != null)
			{
				this.rowSet.updateInt(columnIndex, Integer.parseInt(code.toString()));
			}
			else
			{
				this.rowSet.updateObject(columnIndex, PrmNull.NULL);
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}		
	}

	protected Cost getUDFCost2(ObjectId udfTypeObjectId) 
			 	   throws BusinessObjectException
	{
		return getCost3(udfFieldName(udfTypeObjectId, "Cost"));
	}

	protected void setUDFCost2(ObjectId udfTypeObjectId,
							   Cost value) 
					    throws BusinessObjectException
	{
		String sName = udfFieldName(udfTypeObjectId, "Cost");
		
		/*
		 * Values above Cost.MAX_COST are rejected with InvalidValueException
		 */
		if ((value != null) && (value.compareTo(Cost.MAX_COST) > 0))
	    {
	        throw new InvalidValueException("Cost value "
	                + value + " is out of range.  "
	                + "The maximum allowed value is "
	                + Cost.MAX_COST + ".");
	    }
		
		try
		{
			// The column is typed COST so that getCost3's double read matches; null stores
			// PrmNull.NULL.
			int columnIndex = getOrCreateColumn(sName,
					                            FieldType.getSQLType(FieldType.COST));
			if (value != null)
			{
				this.rowSet.updateDouble(columnIndex, value.doubleValue());
			}
			else
			{
				this.rowSet.updateObject(columnIndex, PrmNull.NULL);
			}		
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}		
	}

	/*
	 * Returns null if the value is null.
	 */
	protected Integer getUDFInteger2(ObjectId udfTypeObjectId) 
		   	      throws BusinessObjectException
	{ 
		String sName = udfFieldName(udfTypeObjectId, "Integer");
		try
		{
	        // Returns a boxed Integer so that null can be told apart from 0, unlike getInt. It
	        // positions the row and checks the column itself instead of going through getInt.
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sName);
	        Object obj = this.rowSet.getObject(sName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        return this.rowSet.getInt(sName);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	}
	
	protected void setUDFInteger2(ObjectId udfTypeObjectId,
								  Integer value)
						   throws BusinessObjectException
	{
		String sName = udfFieldName(udfTypeObjectId, "Integer");
		try
		{
			int columnIndex = this.getOrCreateColumn(sName, 
													 FieldType.getSQLType(FieldType.INT));
			if (value != null)
			{
				this.rowSet.updateInt(columnIndex, value.intValue());
			}
			else
			{
				this.rowSet.updateObject(columnIndex, PrmNull.NULL);
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}		
	}
	
	/* 
	 * Returns null for a missing value or UDFIndicator.NULL.
	 */
	protected UDFIndicator getUDFIndicator2(ObjectId udfTypeObjectId) 
		   throws BusinessObjectException
	{
		UDFIndicator udfInd = UDFIndicator.getUDFIndicator(getString(udfFieldName(udfTypeObjectId, "Indicator")));
		// A missing string and the UDFIndicator.NULL constant both map to null, matching the
		// setter, which writes PrmNull.NULL for either.
		return (((udfInd == null) || 
				 (udfInd.equals(UDFIndicator.NULL))) ? null : udfInd);
	}
	
	protected void setUDFIndicator2(ObjectId udfTypeObjectId,
									UDFIndicator value)
						     throws BusinessObjectException
	{
		String sName = udfFieldName(udfTypeObjectId, "Indicator");
		try
		{
			int columnIndex = this.getOrCreateColumn(sName, 
													 FieldType.getSQLType(FieldType.STRING));
			if ((value == null) || (value == UDFIndicator.NULL) )
			{
				this.rowSet.updateObject(columnIndex, PrmNull.NULL);
			}
			else
			{
				// The indicator is stored as its getValue text in a STRING column, which
				// UDFIndicator.getUDFIndicator turns back into the constant.
				this.rowSet.updateString(columnIndex, value.getValue());
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}		
	}

	
	/* 
	 * Returns null if the value is null.
	 */
	protected Double getUDFNumber(ObjectId udfTypeObjectId) 
	   	      throws BusinessObjectException
	{
		String sName = udfFieldName(udfTypeObjectId, "Number");
		
		try
		{
	        this.rowSet.absolute(this.currentRow);
	        this.checkLoaded(sName);
	        Object obj = this.rowSet.getObject(sName);
	        if (obj == null || obj == PrmNull.NULL)
	        {
	            return null;
	        }
	        // Boxed so that a missing number is null rather than 0.0.
	        return new Double(this.rowSet.getDouble(sName));
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}		
	}
	
	protected void setUDFNumber(ObjectId udfTypeObjectId,
								Double value)
					     throws BusinessObjectException
	{
		String sName = udfFieldName(udfTypeObjectId, "Number");

		try
		{
			// The column is typed DOUBLE to match getUDFNumber's double read.
			int columnIndex = this.getOrCreateColumn(sName, 
													 FieldType.getSQLType(FieldType.DOUBLE));
			if (value != null)
			{
				this.rowSet.updateDouble(columnIndex, value.doubleValue());
			}
			else
			{
				this.rowSet.updateObject(columnIndex, PrmNull.NULL);
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}		
	}
	

	protected String getUDFText2(ObjectId udfTypeObjectId) 
	  	     throws BusinessObjectException
	{
		// UDF text is read through getString, so a missing value is null.
		return getString(udfFieldName(udfTypeObjectId, "Text"));
	}
	
	protected void setUDFText2(ObjectId udfTypeObjectId,
							   String value)
					    throws BusinessObjectException
	{
		String sName = udfFieldName(udfTypeObjectId, "Text");
		try
		{
			int columnIndex = this.getOrCreateColumn(sName, 
													 FieldType.getSQLType(FieldType.STRING));
			if (value != null)
			{
				// Explicit PrmNull.NULL for null keeps UDF text consistent with the other UDF
				// setters.
				this.rowSet.updateString(columnIndex, value);
			}
			else
			{
				this.rowSet.updateObject(columnIndex, PrmNull.NULL);
			}
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}		
	}
	
	protected BeginDate getUDFStartDate2(ObjectId udfTypeObjectId) 
			 	   throws BusinessObjectException
	{
		// Reads through getBeginDate(String), so the Date is rewrapped as a BeginDate.
		return getBeginDate(udfFieldName(udfTypeObjectId, "StartDate"));
	}
	
	protected void setUDFStartDate2(ObjectId udfTypeObjectId,
									BeginDate value) 
						     throws BusinessObjectException
	{
		String sName = udfFieldName(udfTypeObjectId, "StartDate");
		// Stored through setDate2, which applies setDateField's whole-minute truncation without
		// marking a field.
		setDate2(sName, value);
	}
	
	protected EndDate getUDFEndDate(ObjectId udfTypeObjectId) throws BusinessObjectException
	{
		return getEndDate3(udfFieldName(udfTypeObjectId, "EndDate"));
	}
	
	protected void setUDFEndDate(ObjectId udfTypeObjectId, EndDate value) throws BusinessObjectException
	{
		// End dates take the same path as start dates and are read back as EndDate.
		setDate2(udfFieldName(udfTypeObjectId, "EndDate"), value);
	}
	
	private void setDate2(String sFieldName,
						  Date date)
				   throws BusinessObjectException
	{
		try
		{
	        // Always creates a DATE-typed column; as in setDateField, 90,500 ms is stored as
	        // 60,000 ms.
	        int columnIndex = this.getOrCreateColumn(sFieldName, 
						        					 FieldType.getSQLType(FieldType.DATE));
	        if (date != null )
	        {
	        	long lTime = date.getTime();
	        	lTime = lTime - (lTime % 60000L);
	            Timestamp timestamp = new Timestamp(lTime);
	            this.rowSet.updateTimestamp(columnIndex,timestamp);	        
	        }
	        else
	        {
	        	this.rowSet.updateObject(columnIndex, PrmNull.NULL);
	        }        
        }
        catch (PrmRowSetException prse)
        {
        	throw new BusinessObjectException(prse.getMessage(),prse);
        }
	}
	
	private static String udfFieldName(ObjectId udfTypeObjectId,
											 String udfType)
	{
		if (udfTypeObjectId == null)
		{
			throw new IllegalArgumentException(
"UDF type ObjectId parameter may not be null.");
		}
		// UDFHelper builds the column name from the type word and the ObjectId; getSetFieldNames
		// and describeField recognise only names that begin with their UDF prefixes.
		return UDFHelper.getUDFFieldName(udfType, udfTypeObjectId);
	}
		
	/*
	 * END: UDF/CodeValue support for insert and updates
	 */
		
    /**
     * @return String[] names of the UDF columns set in this object.
     */
	@Override
	protected String[] getSetFieldNames() throws BusinessObjectException
	{
        if (this.rowSet == null)
            return new String[0];
        
        ResultSetMetaData rsmd;
        List<String> lfn = new ArrayList<String>();  
        
		try
		{
			rsmd = this.rowSet.getMetaData();
	        for (int index = 1; index <= rsmd.getColumnCount(); index++)
	        {
	            String sColumnName = rsmd.getColumnName(index);
	            if (sColumnName == null)
	            {
	                continue;
	            }
	            
	            // Each listed prefix already implies the leading "UDF" test. Only the eight typed
	            // UDF prefixes are reported, so other UDF-named columns are left out.
	            if (sColumnName.startsWith("UDF") && 
	            		(sColumnName.startsWith("UDFCost$") ||
	            		 sColumnName.startsWith("UDFInteger$") ||
	            		 sColumnName.startsWith("UDFIndicator$") ||
	            		 sColumnName.startsWith("UDFNumber$") ||
	            		 sColumnName.startsWith("UDFText$") ||
	            		 sColumnName.startsWith("UDFCode$") ||
	            		 sColumnName.startsWith("UDFStartDate$") ||
	            		 sColumnName.startsWith("UDFEndDate$")
	            		 )
	            		)
	            {
	            	lfn.add(sColumnName);
	            }
	        }
		}
		catch (SQLException e)
		{
			throw new BusinessObjectException(e.getMessage(), e);
		}

        return (lfn.toArray(new String[lfn.size()]) );		
	}
	
	/**
	 * <p>Function to set the standard GUID to internal format</p>
	 * @param hexGuid
	 * @throws BusinessObjectException
	 */
	protected void setGuid(int iFieldid,String hexGuid) throws BusinessObjectException {
		// GUIDConverter converts the standard-format GUID text before it is stored, and getGuid
		// converts it back, so the column holds the internal form.
		setStringField(iFieldid,GUIDConverter.convertStandardGUIDToInternalFormat(hexGuid));
	} 
	
	/**
	 * <p>Function to get the GUID in the standard format</p>
	 * @param iFieldId
	 * @return
	 * @throws BusinessObjectException
	 */
	protected String getGuid(int iFieldId) throws BusinessObjectException {
		String internalGUID =  getFieldStringValue(iFieldId);
		// The internal text is read through getFieldStringValue, so an unloaded field throws
		// before any conversion.
		return (GUIDConverter.convertInternalGUIDToStandardFormat(internalGUID));
	}
	
	protected ObjectId[] getObjectIdArray(int iFieldId) 
	throws BusinessObjectException
	{
		// Differs from getObjectIds: without an isLoaded check, an unloaded field throws
		// FieldNotLoadedException through getString. Blank text gives an empty array, and tokens
		// are not trimmed before ObjectId.fromString.
		String s = getFieldStringValue(iFieldId), sTmp;
		if ((s == null) || (s.trim().equals("")))
		{
			return new ObjectId[0];
		}

		StringTokenizer st = new StringTokenizer(s, ",");
		ObjectId[] ids = new ObjectId[st.countTokens()];
		int i = 0;
		while (st.hasMoreTokens())
		{
			sTmp = st.nextToken();
			ids[i++] = ObjectId.fromString(sTmp);
		}

		return ids;
	}
	
	protected void setBaseSpread(int iFieldid, BaseSpread bs) throws BusinessObjectException {
		try
		{
			this.markModified(iFieldid);
			int columnIndex = this.getOrCreateColumn(iFieldid);
			// The BaseSpread is stored whole, and getBaseSpread casts it back; a null value is
			// stored as null rather than PrmNull.NULL.
			this.rowSet.updateObject(columnIndex, bs);
		}
		catch (PrmRowSetException prse)
		{
			throw new BusinessObjectException(prse.getMessage(), prse);
		}
	} 	
}
