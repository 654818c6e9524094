package com.pelsavia.integration.client.bo;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.enm.UDFDataType;
import com.pelsavia.integration.network.NetworkException;

import java.util.List;
import java.util.Map;

/**
 * Provides metadata about a business object class and its fields, and
 * generic access to the field, UDF and code values of its instances.
 */
public interface BOHelper<T extends BusinessObject> {

    // ---------------------------------------------------------------------------
    // ------------------------- STATIC BO METADATA -----------------------------
    // ---------------------------------------------------------------------------

    // Get the display name of this business object class.
    public String getClassName();

    // Get the plural display name of this business object class.
    public String getPluralName();

    /**
     * Checks a field name without throwing; getFieldType, by contrast, throws
     * InvalidFieldException for an unknown name.
     */
    public boolean isField(String sFieldName);

    /**
     * Paired with getWritableFields, which lists the names this check accepts as a group.
     */
    public boolean isWritableField(String sFieldName);

    public boolean isScriptableField(String sFieldName);

    /**
     * Gets an int constant value from {@link com.pelsavia.integration.client.bo.FieldTypes} based
     * on the parameter fieldName. Throws an InvalidFieldException if fieldName not found.
     * 
     * @param fieldName
     *            the field to look for
     * @return
     *            an int value representing the field type
     * @throws InvalidFieldException
     *             if field not found
     */
    public int getFieldType(String fieldName) throws InvalidFieldException;

    /**
     * Paired with getFilterableFields, which lists the filterable names as a group.
     */
    public boolean isFilterableField(String sFieldName);

    /**
     * Returns field names; see hasMultiPartKey for whether the key spans more than one field.
     */
    public String[] getKeyFields();

    public boolean isAssociatedClass(String sClassName);

    /**
     * Returns true if this is a global object type.
     */
    public boolean isGlobal();

    public boolean canCreate();

    public boolean canUpdate();

    public boolean canDelete();

    public boolean hasMultiPartKey();

    public boolean isHierarchical();

    public boolean isSingular();

    public boolean supportsLiveSpreads();

    public boolean supportsSummarizedSreads();

    public boolean supportsUDF();

    public boolean supportsUDFCode();

    public boolean supportsCodes();

    /*****************************************************************
     ********************* GENERIC FIELD ACCESS **********************
     ****************************************************************/
    public Object getValueAsObject(BusinessObject bo, String sFieldName)
    throws BusinessObjectException;

    /**
     * String form of the field that getValueAsObject returns as an Object; setValue takes the same
     * string form back.
     */
    public String getValue(BusinessObject bo, String sFieldName)
    throws BusinessObjectException;

    public void setValue(BusinessObject bo, String sFieldName, String sValue)
    throws BusinessObjectException;

    /**
     * Each map key is a field name and each value is in the string form setValue accepts.
     */
    public void setValues(BusinessObject bo, Map<String, String> fieldNameValueMap)
    throws BusinessObjectException;

    /*****************************************************************
     ********************* UDF GENERIC ACCESS ************************
     *****************************************************************/
    public Object getUDFValueAsObject(BusinessObject bo,
            ObjectId udfTypeObjectId, UDFDataType dataType)
            throws BusinessObjectException;

    /**
     * A UDF is addressed by its type ObjectId together with its data type, not by a field name.
     */
    public String getUDFValue(BusinessObject bo, ObjectId udfTypeObjectId,
            UDFDataType dataType) throws BusinessObjectException;

    public void setUDFValue(BusinessObject bo, ObjectId udfTypeObjectId,
            UDFDataType dataType, String sValue) throws BusinessObjectException;

    /*****************************************************************
     ********************** CODE GENERIC ACCESS **********************
     *****************************************************************/
    public String getCodeValue(BusinessObject bo, ObjectId codeObjectId)
            throws BusinessObjectException;

    /**
     * Returns the ObjectId of the assigned code value where getCodeValue returns its text.
     */
    public ObjectId getCodeValueObjectId(BusinessObject bo, ObjectId codeObjectId)
            throws BusinessObjectException;

    /**
     * The code type and the code value are both passed as ObjectIds, not as text.
     */
    public void setCodeValueObjectId(BusinessObject bo, ObjectId codeTypeObjectId,
            ObjectId codeValueObjectId) throws BusinessObjectException;

    // Get the names of all related BO's grouped by role.
    // The return value is a map of (role name, list of BO names) pairs.
    public Map<String, List<String>> getLoadAssociations();

    // Get the BO's in order required for deletion.
    // The return value is a map of (role name, list of BO names) pairs.
    public Map<String, List<String>> getDeleteAssociations();

    // Get the names of all fields that are ObjectId's
    public String[] getObjectIdFieldNames();

    // Finds the BO Name that the provided ObjectId field is referencing
    public String getClassNameFromObjectIdFieldName(String sFieldName);

    // Get the name of default parent class name.
    public String getDefaultParentClassName();

    // Returns class names for all the parents of this business object.
    public String[] getAllParentClassNames();

    // Get the names of all fields required to create an instance of this class.
    public String[] getRequiredCreateFields();

    // Get names of all fields for this object.
    public String[] getAllFields();

    // Get names of writable fields for this object.
    public String[] getWritableFields();

    // Get names of min fields required to export the object to XML.
    public String[] getMinimumXMLExportFields();

    // Get names of filterable fields for this object.
    public String[] getFilterableFields();

    /**
     * Returns a plain array of field names, like the other field lists here.
     */
    public String[] getMainFields();

    /***********************************************************************
     *************** FIELD LENGTHS *****************************************
     **********************************************************************/
    public Integer getMaxFieldLength(Session session, String sFieldName)
    throws BusinessObjectException;

    /**
     * Factory method used to create a BO without any ID's.
     * 
     * @param session
     *            The session in which this BusinessObject exists in.
     * @return A newly created BO object.
     */
    public T newBusinessObject(Session session);

    /**
     * Factory method used to create a BO using the ObjectId provided.
     * 
     * @param session
     *            The session in which this BusinessObject exists in.
     * @param objectId
     *            The ObjectId of the new BO.
     * @return A newly created BO object.
     */
    public T newBusinessObject(Session session, ObjectId objectId)
    throws BusinessObjectException;

    /**
     * Factory method used to create a new BO using the property name value map.
     * 
     * @param session The session in which this BusinessObject exists in.
     * @param properties Map of property names to values.
     * 
     * @return A newly created BO object.
     */
    public T newBusinessObject(Session session, Map<String, String> properties)
    throws BusinessObjectException;

    /**
     * Creates an array of the BO objects.
     * 
     * @param size
     *            The size of the array.
     * @return The created array.
     */
    public T[] createBusinessObjectArray(int size);

    /**
     * The list may hold any BusinessObject subtype, not only T; the created ObjectIds come back as
     * an array.
     */
    public ObjectId[] create(Session session, List<? extends BusinessObject> boList)
    throws ServerException, NetworkException, BusinessObjectException;

    // Load methods
    public BOIterator<T> load(Session session, BusinessObject parentObj,
            String[] fields, String whereClause, String orderByClause)
            throws ServerException, NetworkException,
            BusinessObjectException;

    /**
     * Returns an iterator rather than an array; call getAll on it to collect every row in one
     * call.
     */
    public BOIterator<T> load(Session session, String[] fields,
            ObjectId[] idArray) throws ServerException, NetworkException,
            BusinessObjectException;

    /**
     * Loads one object by id and returns it directly instead of through an iterator.
     */
    public T load(Session session, String[] fields, ObjectId id)
    throws ServerException, NetworkException,
    BusinessObjectException;

    // Update method
    public void update(Session session, List<? extends BusinessObject> boList)
    throws ServerException, NetworkException,
    BusinessObjectException;

    // Delete method
    public void delete(Session session, List<? extends BusinessObject> boList)
    throws ServerException, NetworkException,
    BusinessObjectException;

    /**
     * Takes an instance, unlike isField, and may throw InvalidFieldException for a name the class
     * does not have.
     */
    public boolean hasFieldValue(BusinessObject bo, String sFieldName)
    throws InvalidFieldException, BusinessObjectException;

    /**
     * Same as delete(Session, List), with an extra ObjectId argument.
     */
    public void delete(Session session, List<? extends BusinessObject> boList,
            ObjectId id) throws ServerException, NetworkException,
            BusinessObjectException;

}
