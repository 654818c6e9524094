/*
 * Translates user-defined field (UDF) column names of the form UDF<type>$<id> to and from their
 * parts, and turns the UDF columns of a loaded row set into a separate row set of UDF value
 * records. The string constants and UDF_NAME_PATTERN define the naming scheme. getUDFFieldName
 * builds names, and getUDFColumnInfo, getUDFTypeFromFieldName and getUDFTypeObjectId parse them.
 * extractUDFValueBusinessObjects uses getUDFColumnInfo to find UDF columns in a source row set's
 * metadata. It then writes one record per row and UDF column into a row set built by
 * createRowSetForCalculatedUDFs. All methods are static and the class holds no state beyond its
 * constants.
 */
package com.pelsavia.integration.common;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.client.bo.enm.UDFSubjectArea;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UDFHelper
{
    /**
     * Public UDF type names.
     */
    public static final String UDF_TYPE_CODE = "Code";
    public static final String UDF_TYPE_COST = "Cost";
    public static final String UDF_TYPE_INTEGER = "Integer";
    public static final String UDF_TYPE_INDICATOR = "Indicator";
    public static final String UDF_TYPE_DOUBLE = "Double";
    public static final String UDF_TYPE_TEXT = "Text";
    public static final String UDF_TYPE_STARTDATE = "StartDate";
    public static final String UDF_TYPE_FINISHDATE = "FinishDate";

    /**
     * Internal UDF type names, as used in UDF field names.
     */
    public static final String UDF_TYPE_CODE_INTERNAL = "Code";
    public static final String UDF_TYPE_COST_INTERNAL = "Cost";
    public static final String UDF_TYPE_INTEGER_INTERNAL = "Integer";
    public static final String UDF_TYPE_INDICATOR_INTERNAL = "Indicator";
    /**
     * Public and internal names differ only for Double (internal Number) and FinishDate (internal
     * EndDate). Field names and the pattern use the internal form, while getSQLType accepts only
     * the public form.
     */
    public static final String UDF_TYPE_DOUBLE_INTERNAL = "Number";
    public static final String UDF_TYPE_TEXT_INTERNAL = "Text";
    public static final String UDF_TYPE_STARTDATE_INTERNAL = "StartDate";
    public static final String UDF_TYPE_FINISHDATE_INTERNAL = "EndDate";

    /**
     * getInternalNameFromDataType indexes this array with UDFDataType.intValue(), so the order
     * must line up with those int values: an intValue of 0 yields Text and 7 yields Code.
     * Reordering the entries changes the names that getUDFFieldName builds.
     */
    public static final String[] UDF_DATA_TYPES = new String[]
    {
        UDF_TYPE_TEXT_INTERNAL,
        UDF_TYPE_STARTDATE_INTERNAL,
        UDF_TYPE_FINISHDATE_INTERNAL,
        UDF_TYPE_COST_INTERNAL,
        UDF_TYPE_DOUBLE_INTERNAL,
        UDF_TYPE_INTEGER_INTERNAL,
        UDF_TYPE_INDICATOR_INTERNAL,
        UDF_TYPE_CODE_INTERNAL
    };

    /**
     * Regular expression for UDF fields.
     */
    public static final Pattern UDF_NAME_PATTERN =
        Pattern.compile(
            "UDF((?:" + UDF_TYPE_TEXT_INTERNAL +
            ")|(?:" + UDF_TYPE_STARTDATE_INTERNAL +
            ")|(?:" + UDF_TYPE_FINISHDATE_INTERNAL +
            ")|(?:" + UDF_TYPE_COST_INTERNAL +
            ")|(?:" + UDF_TYPE_DOUBLE_INTERNAL +
            ")|(?:" + UDF_TYPE_INTEGER_INTERNAL +
            ")|(?:" + UDF_TYPE_INDICATOR_INTERNAL +
            ")|(?:" + UDF_TYPE_CODE_INTERNAL +
            "))\\$([1-9]+[0-9]*)");

    /**
     * Field ids of the user defined field value definition that make up the
     * row set of calculated UDFs.
     */
    private static final int[] CUSTOM_UDF_FIELDS = new int[]
    {
        UserDefinedFieldValueDef.ID_UDFTypeId,
        UserDefinedFieldValueDef.ID_ForeignKeyId,
        UserDefinedFieldValueDef.ID_ProjectId,
        UserDefinedFieldValueDef.ID_UDFNumber,
        UserDefinedFieldValueDef.ID_UDFInteger,
        UserDefinedFieldValueDef.ID_UDFCost,
        UserDefinedFieldValueDef.ID_UDFStartDate,
        UserDefinedFieldValueDef.ID_UDFEndDate,
        UserDefinedFieldValueDef.ID_UDFBusinessObjectType,
        UserDefinedFieldValueDef.ID_UDFDataType,
        UserDefinedFieldValueDef.ID_IsTypeCalculated,
        UserDefinedFieldValueDef.ID_ConditionalIndicator,
        UserDefinedFieldValueDef.ID_IsTypeConditional
    };

    /**
     * UDF type field name prefixes.
     */
    public static final String UDF_TYPE_CODE_PREFIX = "UDF" +
        UDF_TYPE_CODE_INTERNAL + "$";
    public static final String UDF_TYPE_COST_PREFIX = "UDF" +
        UDF_TYPE_COST_INTERNAL + "$";
    public static final String UDF_TYPE_INTEGER_PREFIX = "UDF" +
        UDF_TYPE_INTEGER_INTERNAL + "$";
    public static final String UDF_TYPE_INDICATOR_PREFIX = "UDF" +
        UDF_TYPE_INDICATOR_INTERNAL + "$";
    /**
     * Each prefix is built from the internal name, so the Double prefix is UDFNumber$ and the
     * FinishDate prefix is UDFEndDate$. These are the same leading characters that getUDFFieldName
     * produces before the id.
     */
    public static final String UDF_TYPE_DOUBLE_PREFIX = "UDF" +
        UDF_TYPE_DOUBLE_INTERNAL + "$";
    public static final String UDF_TYPE_TEXT_PREFIX = "UDF" +
        UDF_TYPE_TEXT_INTERNAL + "$";
    public static final String UDF_TYPE_STARTDATE_PREFIX = "UDF" +
        UDF_TYPE_STARTDATE_INTERNAL + "$";
    public static final String UDF_TYPE_FINISHDATE_PREFIX = "UDF" +
        UDF_TYPE_FINISHDATE_INTERNAL + "$";


    /**
     * Takes a public type name such as Double or FinishDate and maps it first to a FieldType
     * logical type, then to an SQL type through FieldType.getSQLType. Code maps to OBJECTID, and
     * both Indicator and Text map to STRING. Null, or any unrecognised name including the internal
     * names Number and EndDate, returns -1.
     */
    public static int getSQLType(String sUDFType)
    {
        if(sUDFType == null)
        {
            return -1;
        }

        // Map the UDF type to a logical field type.
        int iLogicalType = -1;
        if(sUDFType.equals(UDF_TYPE_CODE))
        {
            iLogicalType = FieldType.OBJECTID;
        }
        else if(sUDFType.equals(UDF_TYPE_COST))
        {
            iLogicalType = FieldType.COST;
        }
        else if(sUDFType.equals(UDF_TYPE_INTEGER))
        {
            iLogicalType = FieldType.INT;
        }
        else if(sUDFType.equals(UDF_TYPE_INDICATOR))
        {
            iLogicalType = FieldType.STRING;
        }
        else if(sUDFType.equals(UDF_TYPE_DOUBLE))
        {
            iLogicalType = FieldType.DOUBLE;
        }
        else if(sUDFType.equals(UDF_TYPE_TEXT))
        {
            iLogicalType = FieldType.STRING;
        }
        else if(sUDFType.equals(UDF_TYPE_STARTDATE))
        {
            iLogicalType = FieldType.DATE;
        }
        else if(sUDFType.equals(UDF_TYPE_FINISHDATE))
        {
            iLogicalType = FieldType.DATE;
        }

        // -1 here means no branch matched, and it is returned directly so FieldType.getSQLType is
        // never called with it.
        if (iLogicalType == -1)
        {
            return iLogicalType;
        }

        return FieldType.getSQLType(iLogicalType);
    }


    /**
     * Returns the internal type segment, e.g. Number for UDFNumber$12, not the public name Double.
     * A null name raises IllegalArgumentException, and a name that does not fully match
     * UDF_NAME_PATTERN raises InvalidFieldException.
     */
    public static String getUDFTypeFromFieldName(String sFieldName)
    throws InvalidFieldException
    {
        if(sFieldName == null)
        {
            throw new IllegalArgumentException(
                "UDF field name may not be null.");
        }

        UDFColumnInfo columnInfo = getUDFColumnInfo(sFieldName);
        if (columnInfo == null)
        {
            throw new InvalidFieldException("Invalid UDF field name: " + sFieldName);
        }
        return columnInfo.getRawUDFDataType();
    }

    /**
     * Looks the class up in BOHelperMap first by internal name and then by public name, and
     * returns the helper's own supportsUDF answer. If neither lookup finds a helper, it throws
     * NullPointerException naming the class rather than returning false.
     */
    public static boolean supportsUDF(String sClassName)
    {
        BOHelper<? extends BusinessObject> helper =
            BOHelperMap.getBOHelperFromInternalName(sClassName);
        if(helper == null)
        {
            helper = BOHelperMap.getBOHelper(sClassName);
        }

        if(helper == null)
        {
            throw new NullPointerException(
                "Business object helper class not found for class " +
                sClassName + ".");
        }

        return helper.supportsUDF();
    }

    /**
     * Concatenates UDF, the given type segment, $ and the ObjectId's string form without
     * validating anything, and a null objId appends the text null. The result matches
     * UDF_NAME_PATTERN only when sInternalType is one of the internal names and the id renders as
     * digits with no leading zero.
     */
    public static String getUDFFieldName(String sInternalType,
        ObjectId objId)
    {
        StringBuilder fieldName = new StringBuilder("UDF");
        fieldName.append(sInternalType);
        fieldName.append("$");
        fieldName.append(objId);
        return fieldName.toString();
    }

    /**
     * Translates the enum through UDF_DATA_TYPES first, so a type whose intValue is 4 gives
     * UDFNumber$<id>.
     */
    public static String getUDFFieldName(UDFDataType dataType, ObjectId objId)
    {
        return getUDFFieldName(getInternalNameFromDataType(dataType), objId);
    }

    /**
     * A null type and one whose intValue is -1 are both rejected with the same message. Any other
     * value is used directly as an array index, so a value outside 0 to 7 ends in
     * ArrayIndexOutOfBoundsException.
     */
    public static String getInternalNameFromDataType(UDFDataType dataType)
    {
        if(dataType == null || dataType.intValue() == -1)
        {
            throw new IllegalArgumentException(
                "UDFDataType may not be null.");
        }

        return UDF_DATA_TYPES[dataType.intValue()];
    }

    /**
     * Matches an RowSet column name against the pattern UDF<code>&lt;dataType&gt;</code>$<code>&lt;objectid&gt;</code>.
     * If matched, i.e. is a UDF column, return a UDFColumnInfo object
     * which can be used to retrieve UDF meta data.
     * If not matched, i.e, not a UDF column, null is returned.
     * @param udfFieldName the column name to match
     * @return null or a UDFColumnInfo object.
     */
    public static UDFColumnInfo getUDFColumnInfo(String udfFieldName)
    {
        // The pattern must match the whole name: group 1 is one of the eight internal type names
        // and group 2 is the id digits, whose first digit is 1 to 9. For UDFNumber$42, group 1 is
        // Number and group 2 is 42. UDFNumber$042, UDFDouble$42 and UDFNumber$42-IND do not match.
        final Matcher matcher = UDF_NAME_PATTERN.matcher(udfFieldName);
        if (matcher.matches())
        {
            // The anonymous UDFColumnInfo keeps the matcher, which still holds the groups from the
            // successful matches() call, and reads them on demand. The matcher is local to this
            // call, so no other code resets it.
            return new UDFColumnInfo()
            {

                private String m_columnName = udfFieldName;
                private Integer m_typeId;
                private UDFDataType m_dataType;

                /* (non-Javadoc)
                 * @see com.pelsavia.integration.common.UDFColumnInfo#getColumnName()
                 */
                public String getColumnName()
                {
                    return m_columnName;
                }

                /* (non-Javadoc)
                 * @see com.pelsavia.integration.common.UDFColumnInfo#getTypeId()
                 */
                @Override
                public Integer getTypeId()
                {
                    // Parsed once and cached. An id with more digits than fit in an int makes
                    // Integer.valueOf throw NumberFormatException here, not when the name is
                    // matched.
                    if (m_typeId == null)
                    {
                        m_typeId = Integer.valueOf(matcher.group(2));
                    }
                    return m_typeId;
                }

                /* (non-Javadoc)
                 * @see com.pelsavia.integration.common.UDFColumnInfo#getRawUDFDataType()
                 */
                public String getRawUDFDataType()
                {
                    // Returns the internal name such as EndDate rather than a UDFDataType, reading
                    // the group on every call.
                    return matcher.group(1);
                }

                /* (non-Javadoc)
                 * @see com.pelsavia.integration.common.UDFColumnInfo#getUDFDataType()
                 */
                public UDFDataType getUDFDataType()
                {
                    // Resolved once and cached. Group 1 can only be one of the eight internal
                    // names, and each has a branch, so for a matched name the result is never
                    // null.
                    if (m_dataType == null)
                    {
                        String dataType = matcher.group(1);
                        if (UDF_TYPE_CODE_INTERNAL.equals(dataType))
                        {
                            m_dataType = UDFDataType.CODE;
                        }
                        else if (UDF_TYPE_COST_INTERNAL.equals(dataType))
                        {
                            m_dataType = UDFDataType.COST;
                        }
                        else if (UDF_TYPE_INTEGER_INTERNAL.equals(dataType))
                        {
                            m_dataType = UDFDataType.INTEGER;
                        }
                        else if (UDF_TYPE_INDICATOR_INTERNAL.equals(dataType))
                        {
                            m_dataType = UDFDataType.INDICATOR;
                        }
                        else if (UDF_TYPE_DOUBLE_INTERNAL.equals(dataType))
                        {
                            m_dataType = UDFDataType.DOUBLE;
                        }
                        else if (UDF_TYPE_TEXT_INTERNAL.equals(dataType))
                        {
                            m_dataType = UDFDataType.TEXT;
                        }
                        else if (UDF_TYPE_STARTDATE_INTERNAL.equals(dataType))
                        {
                            m_dataType = UDFDataType.START_DATE;
                        }
                        else if (UDF_TYPE_FINISHDATE_INTERNAL.equals(dataType))
                        {
                            m_dataType = UDFDataType.FINISH_DATE;
                        }
                    }
                    return m_dataType;
                }
            };
        }
        return null;
    }

    /**
     * Parses only the id part, through ObjectId.fromString, and returns null when the name is not
     * a UDF column.
     */
    public static ObjectId getUDFTypeObjectId(String udfFieldName)
    {
        Matcher matcher = UDF_NAME_PATTERN.matcher(udfFieldName);
        if (matcher.matches())
        {
            return ObjectId.fromString(matcher.group(2));
        }
        return null;
    }

    /**
     * Turns each UDF column of each source row into its own record in a new row set laid out by
     * createRowSetForCalculatedUDFs. UDF columns are found once from the metadata, and then the
     * source rows are walked from the start. With no UDF columns the source cursor is not moved,
     * and an empty row set that still has its fields is returned. Row set and SQL failures are
     * rethrown as BusinessObjectException.
     */
    public static PrmRowSet extractUDFValueBusinessObjects(PrmRowSet rowSet,
        BusinessObjectDef boDef)
        throws BusinessObjectException
    {
        try
        {
            
            PrmRowSet result = createRowSetForCalculatedUDFs();
            List<UDFColumnInfo> columnInfos = new ArrayList<UDFColumnInfo>();
            
            //Find for the udf columns in the original result.
            ResultSetMetaData metaData = rowSet.getMetaData();
            final int count = metaData.getColumnCount();
            // Metadata column positions start at 1, hence i+1. Indicator columns ending in -IND do
            // not match the pattern and are skipped here.
            for (int i = 0; i < count; i++)
            {
                String columnName = metaData.getColumnName(i+1);
                UDFColumnInfo colInfo = getUDFColumnInfo(columnName);
                if (colInfo != null)
                {
                    columnInfos.add(colInfo);
                }
            }
            
            UserDefinedFieldValueDef udfvDef = UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF;
            if (columnInfos.size() > 0)
            {
                // Rewinds so every source row is read no matter where the cursor was; the loop
                // leaves the cursor after the last row.
                rowSet.beforeFirst();
                while (rowSet.next())
                {                
                    //For each row convert udf columns into user defined field value records.
                    for (int i = 0; i < columnInfos.size(); i++)
                    {
                        //We can use the same values for id if we multiple row id by number of cols we have.
                        int row = (rowSet.getRow() - 1) * columnInfos.size() + i + 1;
                        UDFColumnInfo columnInfo = columnInfos.get(i);
                        // addNew appends records in the same row-then-column order as the loops,
                        // so row points at the record just added. With 3 UDF columns, source row 2
                        // and i = 1, row is (2-1)*3+1+1 = 5, the fifth record. This relies on
                        // getRow being 1-based and the rows being visited in order.
                        result.addNew();
                        // Every record is marked as calculated and given subject area PROJECT,
                        // whatever the business object is. The type id comes from the digits in
                        // the column name.
                        result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_IsTypeCalculated), row, Character.valueOf('Y'));
                        result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_UDFTypeId), row, columnInfo.getTypeId());
                        result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_UDFBusinessObjectType), row, UDFSubjectArea.PROJECT);
                        //For foreign udfs there is no project key field.
                        if (boDef.getProjectKeyFieldId() != -1)
                        {
                            // ProjectId is set only when boDef has a project key field; otherwise
                            // that column of the record is left unset.
                            Object value = rowSet.getObject(boDef.getProjectKeyFieldName());
                           result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_ProjectId), row, value);
                        }
                        // The owning object's key is read from the foreign key field that boDef
                        // names, so that field must be present in the source row set.
                        result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_ForeignKeyId), row, rowSet.getObject(boDef.getForeignKeyFieldName()));
                        // Only Double, Integer, Cost, StartDate and FinishDate have a value column
                        // in the result. A Text, Code or Indicator UDF column makes the whole call
                        // fail with BusinessObjectException.
                        UDFDataType dataType = columnInfo.getUDFDataType();
                        
                        //Set the value based on the type of the udf.
                        if (UDFDataType.DOUBLE == dataType)
                        {
                           result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_UDFNumber), row, rowSet.getObject(columnInfo.getColumnName()));                           
                        }
                        else if (UDFDataType.INTEGER == dataType)
                        {
                            result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_UDFInteger), row, rowSet.getObject(columnInfo.getColumnName()));                           
                         }
                        else if (UDFDataType.COST == dataType)
                        {
                            result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_UDFCost), row, rowSet.getObject(columnInfo.getColumnName()));                           
                         }
                        else if (UDFDataType.START_DATE == dataType)
                        {
                            result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_UDFStartDate), row, rowSet.getObject(columnInfo.getColumnName()));                           
                         }
                        else if (UDFDataType.FINISH_DATE == dataType)
                        {
                            result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_UDFEndDate), row, rowSet.getObject(columnInfo.getColumnName()));                           
                         } 
                        else
                        {
                            throw new BusinessObjectException("Unsupported udf data type when loading calculated udfs");
                        }
                        
                        // Set the data type of the udf.
                        result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_UDFDataType), row, columnInfo.getUDFDataType());
                        
                        // Set values related to indicator usage of the UDF.
                        String sIndicatorColumnName = columnInfo.getColumnName() + "-IND";
                        // A companion column named like UDFNumber$42-IND marks the UDF as
                        // conditional and supplies its indicator value. It counts as present only
                        // when getColumnIndex returns a value above 0.
                        int iIndicatorColumnIndex = rowSet.getColumnIndex(sIndicatorColumnName);
                        if(iIndicatorColumnIndex > 0)
                        {
                            result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_IsTypeConditional), row, 'Y');
                            result.setColumnValue(udfvDef.getFieldName(UserDefinedFieldValueDef.ID_ConditionalIndicator), row, rowSet.getObject(iIndicatorColumnIndex));
                        }
                                
                    }
                }
            }
            return result;
        }
        catch (PrmRowSetException ex)
        {
            throw new BusinessObjectException("Unable to load result set", ex);
        }
        catch (SQLException ex)
        {
            throw new BusinessObjectException("Unable to load result set", ex);
        }
    }

    /**
     * Appends one field per entry of CUSTOM_UDF_FIELDS, in that order, taking each name and SQL
     * type from the user defined field value definition. These are the same field names that
     * extractUDFValueBusinessObjects writes to.
     */
    private static PrmRowSet createRowSetForCalculatedUDFs() throws PrmRowSetException
    {
        PrmRowSet rowSet = new PrmRowSet();
        
        for(int field : CUSTOM_UDF_FIELDS)
        {
            rowSet.appendField(
                UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF.getFieldName(field),
                UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF.getFieldSQLType(field));
        }
        return rowSet;
    }
}
