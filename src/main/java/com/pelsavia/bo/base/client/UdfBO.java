package com.pelsavia.bo.base.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.common.PRequestOptionItem;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.DynamicBusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.indicators.IndicatorIconMap;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetMetaData;

import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.Locale;

/**
 * Implements business object to support user defined fields
 */
public class UdfBO extends BusinessObject
{
    /**
     * Default constructor.
     */
    protected UdfBO()
    {
    }

    /**
     * Construct a UdfBO business object.
     *
     * @param  sessionCommands    Open session on which this object operates
     * @param  boDef              Definition of business object being instantiated
     * @param  objId              Business object's object identifier
     * @exception PhoenixException If specified business object can not be found
     */
    public UdfBO(PSessionCommands sessionCommands, BusinessObjectDef boDef,
        ObjectId objId) throws PhoenixException
    {
        super(sessionCommands, boDef, objId);

        // Only definitions that can carry user defined fields are wrapped in a dynamic definition,
        // which is where UDF fields are looked up.
        if (boDef.getCanHaveUDF())
            setBODef(new DynamicBusinessObjectDef(boDef));
    }

    /**
     * Gets the display value of a field. User defined fields and indicator
     * fields are resolved here, all other fields by the superclass.
     */
    @Override
    public String getValue(String fieldName, boolean doNotShowLabels) throws PhoenixException
    {
    	// Field names may use ':' as the separator; definitions store them with '_', so "UDF:12"
    	// is looked up as "UDF_12".
    	fieldName = fieldName.replace(':','_');
    	FieldDef fdef = getBODef().findUDFField(fieldName);
    	// Indicator fields are routed to the UDF path even without a UDF field definition.
    	if (fdef == null && !isIndicatorField(fieldName))
        	return super.getValue(fieldName, doNotShowLabels);
        else
        	return getUDFValue(fieldName, doNotShowLabels);
    }

    private boolean isIndicatorField(String name) {
    	// Indicator columns are named after their UDF column with a "-IND" suffix, e.g.
    	// "UDF_12-IND".
    	return name.endsWith("-IND");
    } 
 

    /**
     * Gets a user defined field value by field index.
     *
     * @param  fieldIndex    In-bounds index of user defined field within field array
     * @return Desired user defined field value
     * @exception PhoenixException If the field index is out of bounds
     */
    public Object getUDFRawValue(int fieldIndex) throws PhoenixException
    {
        return getRawValue(fieldIndex);
    }
    
    /**
     * Gets a user defined field value by field name.
     *
     * @param  fieldName    Name of the user defined field to get
     * @return Desired user defined field value
     * @exception PhoenixException If the field can not be found
     */
    public Object getUDFRawValue(String fieldName) throws PhoenixException
    {
        return getUDFRawValue(getBODef().getFieldId(fieldName.replace(':','_')));
    }


    /**
     * Converts a field name to its "UDF_" prefixed column name. Anything before
     * a colon is replaced by the prefix.
     *
     * @param  fieldName    Name of the user defined field
     * @return The prefixed column name
     */
    protected String toUdfFieldName(String fieldName) throws PhoenixException {
        // Input is trimmed first, so surrounding spaces never reach the column name. "Cost:12"
        // gives "UDF_12", "12" gives "UDF_12" and "UDF_12" stays as it is.
        fieldName = fieldName.trim();
        String fName = fieldName;
        
        int i;
        if ((i = fieldName.indexOf(':')) >= 0)
            fName = "UDF_" + fieldName.substring(i + 1, fieldName.length());
        else if (!fieldName.startsWith("UDF_"))
            fName = "UDF_" + fieldName;
        return fName;
    }
   

    /**
     * Gets the zero-based column index in the row set of a user defined field based upon its name.
     *
     * @param  fieldName    Name of the user defined field
     * @return Zero-based column index of the field
     * @exception PhoenixException  If the index can not be determined
     */
    protected int getUDFFieldIndex(String fieldName) throws PhoenixException {
        try {
            String fName = toUdfFieldName(fieldName);
        
            PrmRowSetMetaData prsmd = (PrmRowSetMetaData) rowSet.getMetaData();
            // The row set metadata index is one-based; subtracting one gives the zero-based index
            // used by getUDFLabel(int), which adds it back.
            return prsmd.getColumnIndex(fName) - 1;
             
        } catch (Exception e) {
            throw new PhoenixException("UdfBO.getUDFFieldIndex() failed on field: " + fieldName, e);
        }
    }


    /**
     * Gets whether the field is a user defined field based upon its name.
     *
     * @param  fieldName     Name of the field to determine for user defined field
     * @return Whether the specified field is a user defined field
     * @exception  PhoenixException If the specified field does not exist
     */
    @Override
    public boolean getIsFieldUDF(String fieldName) throws PhoenixException
    {
        try {
            return getBODef().isFieldUDF(fieldName.replace(':','_'));
        } catch (Exception e) {
            throw new PhoenixException("UdfBO.getIsFieldUDF() failed on field: " + fieldName, e);
        }
    }
     
    /*
     * Gets whether the field is a user defined field based upon its index.
     *
     * @param  fieldIndex     Index of the field to get the UDF check on
     * @return Whether the specified field is a user defined field
     * @exception  PhoenixException If the specified field index is out of range
     */
    public boolean getIsFieldUDF(int fieldIndex) throws PhoenixException
    {
        return getBODef().isFieldUDF(fieldIndex);
    }
    
   
    /**
     * Gets user defined data type based upon field name.
     *
     * @param  fieldName   Name of the user defined field to get the data type for
     * @return Desired user defined field's data type
     * @exception PhoenixException If the field name or object id is not recognized
     */
    public int getUDFDataType(String fieldName) throws PhoenixException
    {
        try
        {
            return getBODef().getFieldType(getBODef().getFieldId(fieldName.replace(':','_')));
        }
        catch (Exception e)
        {
            throw new PhoenixException("UdfBO.getUDFDataType() failed on field: " + fieldName, e);
        }
    }

    /**
     * Gets user defined data type based upon field index.
     *
     * @param  fieldIndex  In-bounds index of field with field array to get the data type for
     * @return Desired user defined field's data type
     * @exception PhoenixException  If the field index is out of bounds
     */
    public int getUDFDataType(int fieldIndex) throws PhoenixException
    {
        try
        {
        	return getBODef().getFieldType(fieldIndex);
        }
        catch (Exception e)
        {
            throw new PhoenixException("UdfBO.getUDFDataType() failed on field: " + fieldIndex, e);
        }
    }

    /**
     * Gets the latest UDF data type by querying the UDF type metadata.
     *
     * @param  typeId Id of the user defined field type to determine field's data type
     * @return The UDF data type for the given UDF type, FieldType.UNKNOWN if the type is not found
     * @exception PhoenixException  If the query fails
     */
    protected int getUpdatedUDFDataType(String typeId) throws PhoenixException
    {
        try {
        
            String boName = getBODef().getTableName().toUpperCase(Locale.ENGLISH);
            // PROJWBS fields also match UDF types defined for PROJECT, so project UDFs resolve on
            // WBS objects too.
            String condition = "(UDFBusinessObjectType='" + boName + "'";
            if (boName.equals("PROJWBS"))
                condition += " OR UDFBusinessObjectType='PROJECT'";
            // The type id is parsed as a long before going into the condition, so a non-numeric id
            // fails here and is wrapped as a PhoenixException.
            condition += ") AND UDFTypeId = " + Long.parseLong(typeId.trim());

            // The UDF type metadata is read without the usual load security check.
            PRequestOptions options = new PRequestOptions(PRequestOptionItem.BYPASS_SECURITY_CHECK_ON_LOAD, "UserDefinedFieldType");

            UserDefinedFieldType[] types = ClientDAOFactory.getInstance().getDAO(UserDefinedFieldType.class).load(sessionCommands, "UDFTypeId, UDFTypeName, UDFDataType", condition, options);
            // When no type matches, FieldType.UNKNOWN is returned as the fallback data type.
            if (types.length < 1)
            	return FieldType.UNKNOWN;
            else
            	return DynamicBusinessObjectDef.getUDFDataType((String) types[0].getRawValue("UDFDataType"));
        } catch (Exception e) {
            throw new PhoenixException("UdfBO.getUpdatedUDFDataType() failed on type: " + typeId, e);
        }
    }
    
    /**
     * Gets user defined field label based upon field name.
     *
     * @param  fieldName  Name of user defined field to get the label for
     * @return User defined field label
     * @exception PhoenixException If the field name or object id is not recognized
     */
    public String getUDFLabel(String fieldName) throws PhoenixException
    {
        try {
            return getUDFLabel(getUDFFieldIndex(fieldName));
        } catch (Exception e) {
            throw new PhoenixException("UdfBO.getUDFLabel() failed on field: " + fieldName, e);
        }
    }

    /**
     * Gets user defined field label based upon field index.
     *
     * @param fieldIndex  In-bounds index of field with undefined field array to get the label for
     * @return User defined field label
     * @exception PhoenixException  if the field index is out of bounds
     */
    public String getUDFLabel(int fieldIndex) throws PhoenixException
    {
        try {
            PrmRowSetMetaData prsmd = (PrmRowSetMetaData) rowSet.getMetaData();
            return prsmd.getColumnTitle(fieldIndex + 1);
        } catch (Exception e) {
            throw new PhoenixException("UdfBO.getUDFLabel() failed on field: " + fieldIndex, e);
        }
    }


    /**
     * Gets user defined value by field index.
     *
     * @param  fieldIndex  In-bounds index of field within user defined field array to get value
     * @return Desired user defined field value
     * @exception PhoenixException If the field index is out of bounds
     */
    public String getUDFValue(int fieldIndex) throws PhoenixException
    {
        try {
            ResultSetMetaData rsmd = rowSet.getMetaData();
            // The field index is zero-based while row set metadata is one-based, hence the +1.
            return getUDFValue(rsmd.getColumnName(fieldIndex + 1));
        }
        catch (Exception e)
        {
            throw new PhoenixException("UdfBO.getValue() failed on field index: " + fieldIndex, e);
        }
    }

    /**
     * Gets user defined value by user defined field name.
     *
     * @param  fieldName   Name of user defined field to get value
     * @return Desired user defined field value
     * @exception PhoenixException If the specified field does not exist
     */
    public String getUDFValue(String fieldName) throws PhoenixException {
        return getUDFValue(fieldName, false);
    }

    /**
     * Gets user defined value by user defined field name.
     *
     * @param  fieldName   Name of user defined field to get value
     * @param  doNotShowLabels  Whether labels are left out of formatted values
     * @return Desired user defined field value
     * @exception PhoenixException If the specified field does not exist
     */
    public String getUDFValue(String fieldName, boolean doNotShowLabels) throws PhoenixException
    {
        try
        {
            // The shared row set cursor must be on this object's row before values are read by
            // column name.
            rowSet.absolute(rowIndex);
            String udfFieldName = fieldName.replace(':','_');

            // Indicator columns have no field definition, so their raw value is returned as text;
            // any failure reading them yields an empty string instead of an exception.
            if (! isIndicatorField(udfFieldName))
            {
                FieldDef fdef = getBODef().findUDFField(udfFieldName);
                if (fdef == null)
                    throw new PhoenixException("Not an UDF field. UdfBO.getUDFValue() failed on field: " + fieldName);

                // For fields without a display value, null is returned when the stored value is
                // null or an invalid number, and an empty string otherwise, so the actual value is
                // never shown.
                if (! fdef.getDisplayValueFlag())
                {
                	Object value1 = rowSet.getObject(udfFieldName);
                	if (value1 == null || isInvalidNumericValue(value1))
            			return null;
                	return "";
                }
                String fName = fdef.getName();
    
                int fieldType = 0;
                fieldType = fdef.getLogicalType();
                
                String retVal = "";
                switch (fieldType)
                {
                // Each logical type code picks the formatter for the display string; any code not
                // listed is formatted as a string.
                case FieldType.COST:
                    retVal =  formatCost(fName, doNotShowLabels);
                    return retVal;
                    
                case FieldType.DOUBLE:
                    retVal = formatDouble(fName);
                    return retVal;
                    
                case FieldType.INT:
                    retVal = formatInt(fName);
                    return retVal;
                    
                case FieldType.ENUM:
                    // Enum formatting goes by field id rather than by name, unlike the other
                    // formatters.
                    retVal = formatEnum(getBODef().getFieldId(fName));
                    return retVal;
                    
                case FieldType.BEGINDATE:
                    retVal = formatTime(fName);
                    return retVal;
                    
                case FieldType.ENDDATE:
                    retVal = formatDateTime(fName);
                    return retVal;
                    
                case FieldType.FORMATTEDDOUBLE:
                    retVal = formatDouble(fName);
                    return retVal;
                    
                default:
                    retVal = formatString(fName);
                    return retVal;
                }
            }
            else {
            	Object value1 = null;
            	try {
            		value1 = rowSet.getObject(udfFieldName);
                    return value1 != null ? value1.toString() : "";
            	} catch(Exception ee) { }
            	return "";
            }
        }
        catch (PhoenixException boe)
        {
            throw boe;
        }
        catch (Exception prse)
        {
            throw new PhoenixException("Could not get value. UdfBO.getUDFValue() failed on field: " + fieldName, prse);
        }
    }

    /**
     * Sets user defined value by user defined field name.
     *
     * @param fieldName   Name of user defined field to set value
     * @param value       Value to set for the user defined field
     * @exception PhoenixException If the specified field does not exist
     */
    public void setUDFValue(String fieldName, String value) throws PhoenixException
    {
        try {
            // Splits on '_' or ':' alike, so names such as "UDF_12" or "UDF:12" pass with two
            // parts and the second part is the UDF type id used below; a name holding any further
            // '_' or ':' is rejected.
            String[] nComps = fieldName.replace('_',':').split(":");
            if (nComps.length != 2)
                throw new PhoenixException("Invalid UDF Field Name: " + fieldName);

            fieldName = fieldName.replace(':','_');
            int column = rowSet.getColumnIndex(fieldName);
            int fieldType = -2;
            BusinessObjectDef def = getBODef();
            int safeId = def.safeGetFieldId(fieldName);
            // Indicator columns are always treated as integer fields. Otherwise, a field unknown
            // to the definition has its type looked up from the UDF type metadata, using the id
            // after the separator.
            if (fieldName.lastIndexOf("-IND") > -1)
            	fieldType = FieldType.INT;
            else if (safeId == -1)
                fieldType = getUpdatedUDFDataType(nComps[1]);
           else
            	fieldType = def.safeGetFieldType(fieldName);

            // Column indexes are one-based, so a value of zero or less means the row set has no
            // such column yet; it is appended with the SQL type matching the logical type and
            // flagged as a UDF column.
            if (column <= 0)
            {
	            column = rowSet.appendField(fieldName, com.pelsavia.common.bo.FieldType.getSQLType(fieldType));
	            ((PrmRowSetMetaData) rowSet.getMetaData()).setColumnIsUDF(column, true);
	            ((PrmRowSetMetaData) rowSet.getMetaData()).setColumnLogicalType(column, fieldType);
            }

            // Positions the cursor on this object's row before any column setter runs; the setters
            // write to the current row.
            rowSet.absolute(rowIndex);

            // Only fields known to the definition are marked modified; a column appended on the
            // fly has no field id to mark.
            if (safeId != -1)
            	setModifiedField(safeId);
            switch (fieldType)
            {
                case FieldType.COST:
                	setCostColumn(column, value);
                    break;
                case FieldType.DOUBLE:
                	setFormattedDoubleColumn(column, value);
                    break;
                case FieldType.OBJECTID:
                case FieldType.INT:
                	setIntColumn(column, value);
                    break;
                case FieldType.BEGINDATE:
                	setBeginDateColumn(column, value);
                    break;
                case FieldType.ENDDATE:
                	setEndDateColumn(column, value);
                    break;
                case FieldType.FORMATTEDDOUBLE:
                	setDoubleColumn(column, value);
                    break;
                default:
                    // An empty string is stored as null for string-like fields, so "" and null end
                    // up the same.
                    setStringColumn(column, (value == null || value.length() == 0) ? null : value);
                    break;
            }
        }
        catch (PhoenixException boe)
        {
            // A PhoenixException is passed to handleFieldError rather than rethrown, so whether
            // the caller sees it depends on that handler.
            handleFieldError(boe, fieldName);
        }
        catch (Exception prse)
        {
            throw new PhoenixException("Could not get value. UdfBO.setUDFValue() failed on field: " + fieldName, prse);
        }
    }


    /**
     * Returns the icon file for the indicator value of a UDF column; an index of 0, a non-numeric
     * value or any failure gives an empty string.
     */
    public String getIndicatorExpressionIcon(String udfColName) {
    	String imageFile = "";
    	try {
    		int iconidx = Integer.parseInt(getUDFValue(udfColName + "-IND"));
    		if (iconidx != 0)
    			imageFile = IndicatorIconMap.getIcon(iconidx);
    	} catch (Exception e) {
    	}
    	return imageFile;
    }


    /**
    	 * Sets the raw value of a user defined field, adding the column
    	 * and a row to the row set when they are missing.
    	 *
    	 * @param  fieldName   Name of the field to set the value
    	 * @param  value       Raw value to set
    	 * @exception PhoenixException If the field is not recognized
    	 */
	    public void setUDFRawValue(String fieldName, Object value) throws PhoenixException
	    {
	        try {
	        	fieldName = fieldName.replace(':','_');
	            // Only '_' separates here because colons were already replaced; exactly two parts
	            // are required, so "UDF_12" passes and "UDF_A_B" does not.
	            String[] nComps = fieldName.split("_");
	            if (nComps.length != 2)
	                throw new PhoenixException("Invalid UDF Field Name: " + fieldName);
	
	
	
				// With no row set yet, an empty one is created and this object points at its first
				// row, so a raw value can be set before any load.
				if (rowSet == null)
				{
					rowSet = new PrmRowSet();
					rowIndex = 1;
				}
	
	            int column = rowSet.getColumnIndex(fieldName);
				if (column <= 0)
	            {
					int fieldType;
					int sqlType;
	                // Known fields take their SQL type from the field definition; unknown ones
	                // derive it from the logical type found in the UDF type metadata.
	                if (getBODef().findField(fieldName) != null) {
	                	fieldType = getBODef().safeGetFieldType(fieldName);
	                	int fid = getBODef().getFieldId(fieldName);
	                	sqlType = getFieldSqlType(fid);
	                } else {
		                fieldType = getUpdatedUDFDataType(nComps[1]);
		                sqlType = FieldType.getSQLType(fieldType);
	                }
		            column = rowSet.appendField(fieldName, sqlType);
		            ((PrmRowSetMetaData) rowSet.getMetaData()).setColumnIsUDF(column, true);
		            ((PrmRowSetMetaData) rowSet.getMetaData()).setColumnLogicalType(column, fieldType);
	            }
	
	            // An empty row set gets one new row so the update below has a row to write to.
	            if (rowSet.getRecordCount() == 0)
	            {
	                rowIndex = 1;
	                rowSet.addNew();
	            }
                int fieldId =  getBODef().safeGetFieldId(fieldName);
                if (fieldId != -1)
                    setModifiedField(fieldId);

	            rowSet.absolute(rowIndex);
	            rowSet.updateObject(column,value);
	
	            return;
	        }
	        catch (PhoenixException boe)
	        {
	            throw boe;
	        }
	        catch (Exception prse)
	        {
	            throw new PhoenixException("Could not set value. UdfBO.setUDFRawValue() failed on field: " + fieldName, prse);
	    }
	}
	
			    /**
			     * Like setUDFRawValue, but a missing column is always added as an integer column,
			     * and the row is updated before the field is marked modified.
			     */
			    public void setUDFIndicatorRawValue(String fieldName, Object value) throws PhoenixException
			    {
			        try {
			        	fieldName = fieldName.replace(':','_');
			            String[] nComps = fieldName.split("_");
			            if (nComps.length != 2)
			                throw new PhoenixException("Invalid UDF Field Name: " + fieldName);
			
			
			
								if (rowSet == null)
								{
									rowSet = new PrmRowSet();
									rowIndex = 1;
								}
			
			            int column = rowSet.getColumnIndex(fieldName);
								if (column <= 0)
			            {
								int fieldType = Types.INTEGER;
								int sqlType = Types.INTEGER;
					            column = rowSet.appendField(fieldName, sqlType);
					            ((PrmRowSetMetaData) rowSet.getMetaData()).setColumnIsUDF(column, true);
					            ((PrmRowSetMetaData) rowSet.getMetaData()).setColumnLogicalType(column, fieldType);
			            }
			
			            if (rowSet.getRecordCount() == 0)
			            {
			                rowIndex = 1;
			                rowSet.addNew();
			            }
				            rowSet.absolute(rowIndex);
				            rowSet.updateObject(column, value);
			                int fieldId =  getBODef().safeGetFieldId(fieldName);
			                if (fieldId != -1)
			                	setModifiedField(fieldId);
			
			
			            return;
			        }
			        catch (PhoenixException boe)
			        {
			            throw boe;
			        }
			        catch (Exception prse)
			        {
			            // The message names setUDFRawValue although the failure is in
			            // setUDFIndicatorRawValue.
			            throw new PhoenixException("Could not set value. UdfBO.setUDFRawValue() failed on field: " + fieldName, prse);
			    }
			}
	

    /**
     * Sets the value of the field
     *
     * @param  fieldName   Name of the field to set the value
     * @param  value       Value to set field, null clears field value
     * @exception PhoenixException If the field name is not recognized
     */
	    @Override
	    public void setValue(String fieldName, String value) throws PhoenixException
	    {
	        //Choose method based on UDF field.
	        //Else call pre-UDF superclass method.
	        if (isUDFFieldName(fieldName)) {
	            setUDFValue(fieldName, value);
	        } else {
	        	super.setValue(fieldName, value);
	        }
	    }

    @Override
    public void setRawValue(String fieldName, Object value) throws PhoenixException
    {
        // The field id is looked up before the branch, so a name unknown to the definition fails
        // here even on the UDF path.
        int fieldId = getBODef().getFieldId(fieldName.replace(':','_')); 
        if (isUDFFieldName(fieldName))
        	setUDFRawValue(fieldName, value);
		else
            super.setRawValue(fieldId, value);
        // Read-only fields may still get a value, but their modified flag is cleared so they are
        // not treated as changed.
        if (getBODef().isReadOnlyField(fieldName))
            clearModifiedField(fieldId);
    }

    protected boolean isInvalidNumericValue(Object objectValue)
    {
        // NaN in any Number and Integer.MIN_VALUE in an Integer both count as invalid, i.e. no
        // real value is stored.
        return (objectValue != null) && 
            (((objectValue instanceof Number) && Double.isNaN(((Number) objectValue).doubleValue())) ||
            (objectValue instanceof Integer) && (((Integer) objectValue).intValue()) == Integer.MIN_VALUE) ? true : false;
    }

    private boolean isUDFFieldName(String fieldName)
    {
    	// Only the "UDF_" or "UDF:" prefix decides UDF routing; the prefix is case-sensitive and
    	// is checked on the untrimmed name.
    	if (fieldName.startsWith("UDF_") || 
    		fieldName.startsWith("UDF:"))
    		return true;
    	else
    		return false;
    }


}
