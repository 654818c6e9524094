package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.util.SequenceNumberDef;
import com.pelsavia.bo.base.util.UniqueConstraintDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class for all Business Object Definitions.
 *
 */
public abstract class BusinessObjectDef
    implements Serializable {

    /**
     * Returns the table name of this object.
     *
     * @return table name
     */
    public abstract String getTableName();

    /*
     * Return the database for this bo's table
     *
     */
    public abstract String getSourceDB();
    /**
     * Returns true if this object is allowed to have UDF's. That is, is this a
     * 'business object' in the generic table sense?
     *
     * @return true if this object is allowed to have UDF's
     */
    public abstract boolean getCanHaveUDF();

    /**
     * Returns array of integers indices into the FieldDef[] of all of the key
     * fields for this object definition.
     *
     * @return array of integer indices of keys
     */
    public abstract int[] getKeyFieldIds();

    /**
     * Required fields (for Creating an Object)
     * @return Required
     */
    public abstract String[] getRequiredForCreate();

    /**
     * @return the filter of this business object
     */
    public abstract String getBOFilter();

    /**
     * @return return the physical name of the key fields that are unique per table
     */
    public abstract String[] getKeyPhysicalFieldNames();
    /**
     * Returns array of key field names for this object definition.
     *
     * @return String[] of key field names
     */
    public abstract String[] getKeyFieldNames();

    /**
     * BO Id getter
     *
     * @return boId
     */
    public abstract String getBOName();

    /**
     * Returns true if the specified field is the key field.
     *
     * @param fieldName distinct field name
     * @return  true if the specified field is the key field, false otherwise
     */
    public abstract boolean isKeyFieldName(String fieldName);
    /**
     * Returns true if the specified field is the key field.
     *
     * @param fieldName distinct field name
     * @return  true if the specified field is the key field, false otherwise
     */
    public abstract boolean isKeyPhysicalFieldName(String fieldName);

    /**
     * Returns true if this is a hierarhcically structured object.
     *
     * @return  true if this is a hierarhcically structured object
     */
    public abstract boolean isHierarchical();

    /**
     * Return array of indices into the fields array of the parent key fields.
     * @return indices of the parent key fields
     */
    public abstract int[] getParentKeyFieldIds();

    /**
     * Returns list of parent key field names.
     * @return String[] of key field names
     */
    public abstract String[] getParentKeyFieldNames();

    /**
     * Return fieldId for key field if its a Project
     * OR for ProjectId if its in a non-project table
     *
     * @return projkeyfieldid
     */
    public abstract int getProjectKeyFieldId();

    /**
     * Returns the project key field name, if defined.
     *
     * @return project field name, n/a if bo type project.
     */
    public abstract String getProjectKeyFieldName();

    /**
     * Return field Id for foreign key, if it exists. This
     * is a foreign key to another business object or set of
     * business objects from this object's table.
     * Return -1 if none configured.
     *
     * @return id of fields
     */
    public abstract int getForeignKeyFieldId();

    /**
     * Returns the foreign key field name, if defined.
     *
     * @return field name, null if not configured.
     */
    public abstract String getForeignKeyFieldName();

    /**
     * Return a comma delimited string containing all fields.
     *
     * @return comma delimited query fields
     */
    public abstract String getQueryFields();

    /**
     * Return field names with specified field(s) excluded.
     *
     * @param strExceptionFields
     *            field(s) to exclude
     * @return all but exception field
     */
    public abstract String getAllFieldsExcept(String strExceptionFields);

    /**
     * Return a Comma delimited string containing all of the physical fields.
     *
     * @return String containing the fields
     */
    public abstract String getAllPhysicalFields();

    /**
     * Returns the name of the field at the specified index.
     *
     * @param fieldId id of field
     * @return name of field
     */
    public abstract String getFieldName(int fieldId);

    /**
     * Returns the physical field name for the given index.
     *
     * @param fieldId index of field
     * @return physical field name
     */
    public abstract String getPhysicalFieldName(int fieldId);

    /**
     * Returns the name of the field at the specified index given the integration names.
     *
     * @param fieldId id of field
     * @return name of field
     */
    public abstract String getIntegrationFieldName(int fieldId);

    /**
     * Returns the field type.
     *
     * @param fieldId id (index) of field
     * @return field type
     */
    public abstract int getFieldType(int fieldId);

    /**
     * Returns the field sql type, see the field types in java.sql.Type.
     * @param fieldId id (index) of field
     * @return field sql type
     */
    public abstract int getFieldSQLType(int fieldId);

    /**
     * Returns the array of FieldDef's.
     *
     * @return FieldDef[] array
     */
    public abstract FieldDef[] getFieldDef();

    /**
     * Returns the definitions of the objects joined to this object.
     *
     * @return joined object definitions
     */
    public abstract JoinedObjectDef[] getJoinedObjectDef();

    /**
     * Get's the Joined Object Definition associated with this
     * object.
     *
     * @param boName name of child or parent bo.
     * @return the connecting ObjectDef, null if not found
     */
    public abstract JoinedObjectDef getJoinedObjectDef(String boName);

    /**
     * Find the id for a given field name, throws an exception if field not found.
     *
     * @param fieldName field name
     * @return index of field
     */
    public abstract int getFieldId(String fieldName);

    /**
     * Find the id for a given field name.
     *
     * @param fieldName field name
     * @return index of field
     */
    public abstract int safeGetFieldId(String fieldName);

    /**
     * Returns the field id of the given integration name.
     *
     * @param fieldName integration field name
     * @return field id of integration name
     */
    public abstract int getIntegrationFieldId(String fieldName);

    /**
     * Returns the field type (java.sql.Type) of the given named field.
     *
     * @param fieldName field name
     * @return type name (java.sql.Type)
     */
    public abstract int getFieldType(String fieldName);

    /**
     * Returns the field type of the given named field, being gracious of
     * unknown types. If the field does not exist, it is OK and we just return
     * -1.
     *
     * @param fieldName
     *            field name
     * @return field type, -1 if unknown
     */
    public abstract int safeGetFieldType(String fieldName);

    /**
     * returns the field sql type of the given named field.
     *
     * @param fieldName field name
     * @return type name (java.sql.Type)
     */
    public abstract int getFieldSQLType(String fieldName);

    /**
     * Returns the physical field name for this object type or one of its join items.
     *
     * @param fieldName name of field, just the field name
     * @return physical field name
     * @throws PhoenixException if can't find table or field for this object.
     */
    public abstract String getPhysicalFieldName(String fieldName) throws PhoenixException;

    /**
     * Find field definition, or null if not found.
     *
     * @param fieldName
     *            field name
     * @return field definition
     */
    public abstract FieldDef findField(String fieldName);

    /**
     * Find field definition, or null if not found.
     *
     * @param fieldId field id
     * @return field definition
     */
    public abstract FieldDef findField(int fieldId);

    /**
     * Returns the physical table name for the given join field.
     *
     * @param joinName
     *            join field
     * @return physical table name
     */
    public abstract String findJoin(String joinName);

    /**
     * Convert ObjectId passed in into a search string.
     *
     * @param objId object id
     * @return a search string
     * @throws PhoenixException phoenix exception
     */
    public abstract String objectIdToIntegrationString(ObjectId objId) throws PhoenixException;

    /**
     * Convert ObjectId passed in into a search string.
     *
     * @param objId object id
     * @param arrInsertBindParams list of insert bind params, may be null.
     *  May be changed/added to during call.
     * @return a search string
     * @throws PhoenixException phoenix exception
     */
    public abstract String objectIdToString(ObjectId objId,List<PrmBindParam> arrInsertBindParams) throws PhoenixException;

    /**
     * Outputs the array of keys in a proper normale search string. This string
     * may be used given to the FindController to help search the object.
     *
     * @param keys array of object ids
     * @return formatted string
     * @throws PhoenixException phoenix exception
     */
    public abstract String objectIdsToString(ObjectId[] keys) throws PhoenixException;

    /**
     * Another helper to turn ids into strings...
     *
     * @param boName
     *            business object name
     * @param id
     *            id
     * @return business object name
     * @throws PhoenixException phoenix exception
     */
    public abstract String objectIdToString(String boName, ObjectId id) throws PhoenixException;

    /**
     * Outputs the array of keys in a proper normale search string. This string
     * may be used given to the FindController to help search the object.
     * Note this method doesn't check for masked fields.
     *
     * @param boDef bo definition
     * @param rec rec
     * @param iRow row
     * @return formatted string
     * @throws PhoenixException phoenix exception
     */
    public abstract String objectIdToString(BusinessObjectDef boDef, ObjectId rec, int iRow) throws PhoenixException;

    /**
     * Outputs the array of keys in a proper normale search string. This string
     * may be used given to the FindController to help search the object.
     *
     * @param boDef bo definition
     * @param recId rec id
     * @return formatted string
     * @throws PhoenixException phoenix exception
     */
    public abstract String objectIdToString(BusinessObjectDef boDef, ObjectId recId) throws PhoenixException;

    /**
     * Returns a list of all keys that span projects.
     *
     * @return formatted string
     */
    public abstract String getProjIdCols();

    /**
     * Gets the UniqueConstraints list.
     * @return array of unique constraints
     */
    public abstract UniqueConstraintDef[] getUniqueConstraints();

    /**
     * Returns true if the field is included in one of the unique constraints.
     * @param fieldId field to check
     * @return true if unique contraint
     */
    public boolean isMemberOfUniqueContraint(int fieldId)
    {
        // A null array is treated the same as having no constraints.
        UniqueConstraintDef uniqueConstraints[] = getUniqueConstraints();
        if (uniqueConstraints != null)
        {
            for (int i = 0; i < uniqueConstraints.length; i++)
            {
                if (uniqueConstraints[i].hasField(fieldId))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the sequenceNumber if configured.
     * @return SequenceNumberDef, null if none
     */
    public abstract SequenceNumberDef getSequenceNumber();

    /**
     * Returns true if this Object can actually be created
     *
     * @return true if this Object can actually be created
     */
    public abstract boolean canCreate();

    /**
     * Returns a comma-delimited list of all tables required to do lookups for
     * this business object.
     *
     * @param forObjectType forObjectType
     * @return	String
     */
    public abstract String getRequiredTables(String forObjectType);

    /**
     * Returns true if this BODefinition contains the field and it
     * is a UDFField, regardless of the type. (The UDF must be been added
     * to the Object Definition first!)
     * @param fieldId index of field we want to know about
     * @return True if this a UDF field, false otherwise.
     */
    public boolean isFieldUDF(int fieldId)
    {
        // Default for definitions without UDFs. Subclasses that support UDFs override this and the
        // related methods below.
        return false;
    }

    /**
     * Returns true if this BODefinition contains the field and it
     * is a UDFField, regardless of the type. (The UDF must be been added
     * to the Object Definition first!)
     * @param physicalFieldName physicalFieldName
     * @return True if this a UDF field, false otherwise.
     */
    public boolean isFieldUDF(String physicalFieldName)
    {
        return false;
    }

    /**
     * Returns true if this object has a field with the specified physical name.
     * The field might not have this actual name in the tables where reside.
     * Specifically, the physical name of the field might not be the same as either
     * a real database table name or the alias view table name.
     * @param physicalName physicalName
     * @return true if the specified field is dynamic
     */
    public boolean isFieldDynamic(String physicalName)
    {
        return false;
    }

    /**
     * Returns a FieldDefinition for a field that may be defined in this BODefinition, but was
     * created as a UDF in the database. Thus, UDF Definitions can include
     * fields that were not defined until runtime.
     * @param physicalFieldName physicalFieldName
     * @return FieldDef or null if it is not defined as a UDFField
     */
    public FieldDef findUDFField(String physicalFieldName)
    {
        return null;
    }

    /**
     * Returns a UDFFieldDefs object that can be passed to the UserObjectManger to
     * determine which fields have been defined and their values.
     * @return UDFFieldDefs which can be null if there are no UserDefined fields defined.
     * This should never return an empty object.
     */
    public UDFFieldDefs exportUDFFieldDefs()
    {
        return null;

    }


    /**
     * Returns an ordered array of all fields.
     * @return All the fields ordered by their real index.
     */
    public List<FieldDef> getDynamicFieldList()
    {
       return null;
    }
    /**
     * Allows UDF Fields to be imported into the BO definition class.
     *@param udfDefs the set of fields to import, may be null.
     */
    public void importUDFFieldDefs(UDFFieldDefs udfDefs)
    {
    }

    /**
     * Return an array of possible table names this
     * BO's records might be in.
     * Ordered in the order they should be searched which
     * is the opposite of the precedence order.
     *
     * @param boDef boDef
     * @return array of names, the last element is the 'main' one.
     */
    public static String [] getUDFTableNames(BusinessObjectDef boDef)
    {
        // Lazy, unsynchronized setup. Two threads starting at once may each build a map, but both
        // maps hold the same contents.
        if (s_UDFTableNameMap == null)
        {
            s_UDFTableNameMap = new HashMap<String, String []>();
            // PROJWBS records may be in either table. The last entry is the main one, and search
            // follows this order.
            s_UDFTableNameMap.put("PROJWBS", new String[] {"PROJECT", "PROJWBS"});
        }

        // The lookup uses the upper-cased BO name. Other objects fall back to their own table
        // name, upper-cased.
        String [] tables = s_UDFTableNameMap.get(boDef.getBOName().toUpperCase());

        if (tables == null)
        {
            tables = new String [] { boDef.getTableName().toUpperCase() };
        }
        return tables;
    }


    private static Map<String, String []> s_UDFTableNameMap;
    private static Map<String, String []> s_UDFTableKeyMap;

    /**
     * Return the names of the key fields from the
     * For record identification.
     *
     * @param boDef boDef
     * @return array of names.
     * @throws PhoenixException phoenix exception
     */
    public static String [] getUDFKeyNames (BusinessObjectDef boDef)
         throws PhoenixException
    {
        if (s_UDFTableKeyMap == null)
        {
            s_UDFTableKeyMap = new HashMap<String, String []>();
            // PROJWBS is identified by two key columns, listed in the same order as its table
            // names.
            s_UDFTableKeyMap.put("PROJWBS", new String[] {"proj_id", "wbs_id"});
        }

        String [] keys = s_UDFTableKeyMap.get(boDef.getBOName().toUpperCase());

        if (keys == null)
        {
            //take the first key name and strip out the tablename pre-cursor.
            String key = boDef.getPhysicalFieldName(boDef.getKeyFieldNames()[0]);
            // Drops a "table." prefix if there is one. For example, "task.task_id" becomes
            // "task_id", and "task_id" has no dot so indexOf gives -1 and the name stays whole.
            // Only the first key field is used.
            keys = new String [] {key.substring(key.indexOf('.')+1)};
        }
        return keys;
    }

    /**
     * Build comma delimited field list including this field and its
     * dependents (and their dependents ...) Just adds new fields to set.
     *
     * @param fieldName fieldName
     * @param depFieldSet depFieldSet
     */
    public void filloutAllRollupDependentDependentFields(String fieldName, Set<String> depFieldSet)
    {
        // Fills depFieldSet in place. The starting field itself is not added.
        findRequiredFields(fieldName, depFieldSet);
    }

    /**
     * Does recursive search of all dependencies for rollupfields.
     *
     * @param fieldName fieldName
     * @param requiredFields requiredFields
     */
    protected void findRequiredFields(String fieldName, Set<String> requiredFields)
    {
        // The starting field must exist, or getRollupDependentFieldNames throws
        // NullPointerException. Names of dependent fields that are not found are skipped.
        FieldDef fieldDef = findField(fieldName);
        String requiredFieldNamesCSV = fieldDef.getRollupDependentFieldNames();
        if (requiredFieldNamesCSV != null)
        {
            // Dependents are a comma-separated list. Each name is trimmed, so "a, b" gives "a" and
            // "b".
            String[] requiredFieldNames = requiredFieldNamesCSV.split(",");
            for (String requiredField : requiredFieldNames)
            {
                requiredField = requiredField.trim();
                fieldDef = findField(requiredField);
                if (fieldDef != null)
                {
                    requiredFields.add(requiredField);
                    //Recursively search for required fields for calculated fields.
                    if (fieldDef.isRollupCalc())
                    {
                        // There is no visited check. A rollup field that depends on itself through
                        // a cycle recurses until the stack overflows.
                        findRequiredFields(requiredField, requiredFields);
                    }
                }
            }
        }
    }

    /**
     * Returns true if the field is calculated.
     * @param name name
     * @return boolean
     */
    public boolean isCalculatedField(String name)
    {
        // An unknown name throws NullPointerException, because findField returns null.
        return findField(name).isCalculated();
    }

    /**
     * Returns the true if the field is read only
     *
     * @param name name
     * @return boolean  Returns the true if the field is read only
     */
    public boolean isReadOnlyField(String name)
    {
        return findField(name).isReadOnly();
    }

    /**
     * Utility method to build the field map using the field name as the key and the index as
     * the value.
     *
     * @param fields fields
     * @return Map&lt;String, Integer&gt;
     */
    protected static Map<String,Integer> buildFieldNameToIndexMap(FieldDef[] fields)
    {
        Map<String, Integer> fieldNameToIndex = new HashMap<String, Integer>(fields.length);
        for (int i = 0; i < fields.length; i++)
        {
            // Keys are lower-cased so lookups can ignore case. If two names differ only in case,
            // the later index wins.
            fieldNameToIndex.put(fields[i].getName().toLowerCase(), i);
        }
        return fieldNameToIndex;
    }

    /**
     * Utility method to build a map of all integration names to their associated field id.
     * The map only contains entries whose integration name differs from the field name.
     *
     * @param fields fields
     * @return integrationFieldNameToIndex Map&lt;String, Integer&gt;
     */
    protected static Map<String,Integer> buildIntegrationFieldNameToIndexMap(FieldDef[] fields)
    {
        Map<String, Integer> fieldNameToIndex = new HashMap<String, Integer>();
        for (int i = 0; i < fields.length; i++)
        {
            String sName = fields[i].getIntegrationName();
            // Only names that differ from the field name are stored, so a lookup that misses must
            // fall back to the normal name map. The comparison is case-sensitive.
            if(!sName.equals(fields[i].getName()))
                fieldNameToIndex.put(sName.toLowerCase(), i);
        }
        return fieldNameToIndex;
    }


    /**
     * Returns the bo name.
     * @return String object
     */
    @Override
    public String toString()
    {
        return getBOName();
    }

    /**
     * Returns the search indices needed to find this object,
     * keyed by field name, with the index name as value.
     *
     * @return null or map of names
     */
    public Map<String, String> getSearchIndices()
    {
        return null;
    }


    /**
     * Returns a BO definition for clients looking at the supposed same object from the server.
     * The client Object definitions won't contain all of the fields on the server definition.
     * This method should only be used for client-only definitions which contain copies of fields
     * from server definitions
     * @return bO's orginal definition, may be null
     */
    public abstract BusinessObjectDef getOriginalBODef();

    /**
     * Finds a field using the physical name.  To be used only for clinet code
     *
     * @param physicalName name of field
     * @return field def which has physical name matching
     */
    public abstract FieldDef findClientServerPhysicalField(String physicalName);

}
