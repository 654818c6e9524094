package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.RoleRateDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RoleRateExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * Instances of this class represent objects from the 
 * <strong>RoleRate</strong> business object.
 *
 * @see Session
 */
public class RoleRate extends BusinessObject
{
    /**
     * Creates a new RoleRate business object for the given
     * <code>com.pelsavia.integration.client.Session</code>.
     *
     * @see com.pelsavia.integration.client.Session
     **/
    public RoleRate(Session session)
    {
        // The RoleRate definition fixes the meaning of each field index used below, including the
        // gap between the price fields (2 to 6) and RoleId (13).
        super(session, RoleRateDef.ROLERATE_DEF);
    }

    /**
     * Creates a RoleRate business object for the given object ID.
     */
    public RoleRate(Session session, ObjectId objId) throws BusinessObjectException
    {
        // This attaches the object to an existing record by ID. Field values become available only
        // after a load.
        super(session, RoleRateDef.ROLERATE_DEF, objId);
    }

    /**
     * Creates a RoleRate business object from a row of a
     * <code>PrmRowSet</code>.
     *
     * @see com.pelsavia.infr.db.PrmRowSet
     **/
    public RoleRate(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // The object is built from row iIndex of the row set, and that row must exist.
        super(session, RoleRateDef.ROLERATE_DEF, rowSet, iIndex);
    }

    /**
     * Creates a new role rate on the server and returns its <code>ObjectId</code>.
     * @see com.pelsavia.common.value.ObjectId
     **/
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // RoleObjectId is the only required create field, so a rate can be created with every
        // price left unset.
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Creates an array of new RoleRate objects on the server.  The indices of the
     * returned <code>ObjectId[]</code> array match the index into the
     * <code>RoleRate[]</code> array of the original objects.
     * @see com.pelsavia.common.value.ObjectId
     **/
    public static ObjectId[] create(Session session, RoleRate[] rolerates)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The returned IDs match the input order, so result[i] is the ID created for rolerates[i].
        return BusinessObject.createObjects(session, getRequiredCreateFields(),  rolerates);
    }

    /**
     * Gets an object from the server by ID.
     **/
    public static RoleRate load(
        Session session,
        String[] fields,
        ObjectId objId
    ) throws
        ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields ObjectId and RoleObjectId are always added to the caller's
        // fields. The all-fields set lets the base class check the requested names.
        return (RoleRate) BusinessObject.loadObject
        (
            session,
            RoleRateDef.ROLERATE_DEF,
            getInternalDefaultLoadFields(),
            fields,
            objId,
            getInternalAllFieldsSet(),
            null,
            null
        );
    }

    /**
     * Gets a <CODE>BOIterator</CODE> object from the server by ID.
     **/
    public static BOIterator<RoleRate> load(
        Session session,
        String[] fields,
        ObjectId[] objIds
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // This is the batch form of the load above and returns results through an iterator.
        return BusinessObject.loadObjects
        (
            session,
            RoleRateDef.ROLERATE_DEF,
            getInternalDefaultLoadFields(),
            fields,
            objIds,
            getInternalAllFieldsSet(),
            null,
            null
        );
    }
    
    /**
     * Updates this object on the server.  The fields must first be
     * set to the desired values before the update is called.
     **/
    @Override
    public void update() throws
        ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /**
     * Updates an array of RoleRate objects on the server.  The fields must first be
     * set to the desired values for each RoleRate object in the array before the update is called.
     **/
    public static void update(Session session, RoleRate[] rolerates) throws
        ServerException, NetworkException, BusinessObjectException
    {
        // No delete method is defined here. Removing RoleRate records depends on whatever the base
        // class offers.
        BusinessObject.updateObjects(session, rolerates);
    }

    /**
     * Returns the child role denoted by the <b><i>Role</i></b> relation,
     * or <code>null</code> if there is no such child.  This relation's fields
     * are specified by <code>fields</code>, or the default load fields if
     * <code>fields</code> is <code>null</code>.
     **/
    public Role loadRole(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // This matches RoleObjectId on this rate against the Role ObjectId, so at most the single
        // referenced role is returned. If fields is null, Role's default fields are loaded.
        BOIterator<com.pelsavia.integration.client.bo.object.Role> boi = 
            queryWithAddOns(RolesDef.ROLES_DEF,
            Role.getInternalDefaultLoadFields(),
            fields,
            null,
            null,
            new String[] {"RoleObjectId"},
            new String[] {"ObjectId"},
            Role.getInternalAllFieldsSet(), null, null);

        // Both a null iterator and an empty one cause this method to return null.
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }
        return null;
    }

    /**
     * Get the business unique key for this <code>RoleRate</code> business object instance
     **/
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        // Index 0 holds ObjectId, and setObjectId writes to the same slot.
        return getObjectId4(0);
    }

    /**
     * Set the business unique key for this <code>RoleRate</code> business object instance
     **/
    @Override
    public void setObjectId(ObjectId o) throws BusinessObjectException
    {
        // ObjectId cannot be cleared. A null value is rejected and the stored value is left as it
        // was.
        if (o == null)
            throw new InvalidValueException(
            "Field \"ObjectId\" in RoleRate may not be set to null.");
        setObjectIdField(0, o);
    }

    
    /**
     * Get value for field: RoleObjectId
     **/
    public ObjectId getRoleObjectId() throws BusinessObjectException
    {
    return getObjectId4(1);
    }

    
    /**
     * Set the value for field: RoleObjectId
     **/
    public void setRoleObjectId(ObjectId o) throws BusinessObjectException
    {
        // A rate must keep its parent role, so RoleObjectId cannot be set to null.
        if (o == null)
            throw new InvalidValueException(
            "Field \"RoleObjectId\" in RoleRate may not be set to null.");
        
        setObjectIdField(1, o);
    }

    
    /**
     * Get value for field: PricePerUnit
     **/
    public Cost getPricePerUnit() throws BusinessObjectException
    {
    return getCost2(2);
    }

    
    /**
     * Set the value for field: PricePerUnit
     **/
    public void setPricePerUnit(Cost c) throws BusinessObjectException
    {
        // Null clears the price. A non-null value must lie between 0 and 9.99999999999999E12
        // inclusive. For example, 0 and 9.99999999999999E12 are accepted, while -0.01 is rejected.
        if (c != null)
        {
            if (c.doubleValue() < 0.0)
                throw new InvalidValueException(
                    "Value for field \"PricePerUnit\" in RoleRate " +
                    "may not be set to less than 0.");
            
            // This upper limit is the same in all five price setters. Changing it in one place
            // alone would make the price fields accept different ranges.
            if (c.doubleValue() > 9.99999999999999E12)
                throw new InvalidValueException(
                    "Value for field \"PricePerUnit\" in RoleRate " +
                    "may not be set to greater than 9.99999999999999E12.");
        }
        
        setCostField(2, c);
    }

    
    /**
     * Get value for field: PricePerUnit2
     **/
    public Cost getPricePerUnit2() throws BusinessObjectException
    {
    return getCost2(3);
    }

    
    /**
     * Set the value for field: PricePerUnit2
     **/
    public void setPricePerUnit2(Cost c) throws BusinessObjectException
    {
        // This follows the same rule as PricePerUnit: null clears the value, and non-null values
        // must be in the range 0 to 9.99999999999999E12.
        if (c != null)
        {
            if (c.doubleValue() < 0.0)
                throw new InvalidValueException(
                    "Value for field \"PricePerUnit2\" in RoleRate " +
                    "may not be set to less than 0.");
            
            if (c.doubleValue() > 9.99999999999999E12)
                throw new InvalidValueException(
                    "Value for field \"PricePerUnit2\" in RoleRate " +
                    "may not be set to greater than 9.99999999999999E12.");
        }
        
        setCostField(3, c);
    }

    
    /**
     * Get value for field: PricePerUnit3
     **/
    public Cost getPricePerUnit3() throws BusinessObjectException
    {
    return getCost2(4);
    }

    
    /**
     * Set the value for field: PricePerUnit3
     **/
    public void setPricePerUnit3(Cost c) throws BusinessObjectException
    {
        // This follows the same range rule as PricePerUnit, applied to field index 4.
        if (c != null)
        {
            if (c.doubleValue() < 0.0)
                throw new InvalidValueException(
                    "Value for field \"PricePerUnit3\" in RoleRate " +
                    "may not be set to less than 0.");
            
            if (c.doubleValue() > 9.99999999999999E12)
                throw new InvalidValueException(
                    "Value for field \"PricePerUnit3\" in RoleRate " +
                    "may not be set to greater than 9.99999999999999E12.");
        }
        
        setCostField(4, c);
    }

    
    /**
     * Get value for field: PricePerUnit4
     **/
    public Cost getPricePerUnit4() throws BusinessObjectException
    {
    return getCost2(5);
    }

    
    /**
     * Set the value for field: PricePerUnit4
     **/
    public void setPricePerUnit4(Cost c) throws BusinessObjectException
    {
        // This follows the same range rule as PricePerUnit, applied to field index 5.
        if (c != null)
        {
            if (c.doubleValue() < 0.0)
                throw new InvalidValueException(
                    "Value for field \"PricePerUnit4\" in RoleRate " +
                    "may not be set to less than 0.");
            
            if (c.doubleValue() > 9.99999999999999E12)
                throw new InvalidValueException(
                    "Value for field \"PricePerUnit4\" in RoleRate " +
                    "may not be set to greater than 9.99999999999999E12.");
        }
        
        setCostField(5, c);
    }

    
    /**
     * Get value for field: PricePerUnit5
     **/
    public Cost getPricePerUnit5() throws BusinessObjectException
    {
    return getCost2(6);
    }

    
    /**
     * Set the value for field: PricePerUnit5
     **/
    public void setPricePerUnit5(Cost c) throws BusinessObjectException
    {
        // This follows the same range rule as PricePerUnit, applied to field index 6, the last
        // price slot.
        if (c != null)
        {
            if (c.doubleValue() < 0.0)
                throw new InvalidValueException(
                    "Value for field \"PricePerUnit5\" in RoleRate " +
                    "may not be set to less than 0.");
            
            if (c.doubleValue() > 9.99999999999999E12)
                throw new InvalidValueException(
                    "Value for field \"PricePerUnit5\" in RoleRate " +
                    "may not be set to greater than 9.99999999999999E12.");
        }
        
        setCostField(6, c);
    }

    
    /**
     * Get value for field: RoleId
     **/
    public String getRoleId() throws BusinessObjectException
    {
    // RoleId is read-only here. It is not in writableFields, so it can only be read after it has
    // been loaded.
    return getFieldStringValue(13);
    }

    
    /**
     * Get value for field: RoleName
     **/
    public String getRoleName() throws BusinessObjectException
    {
    // RoleName is read-only in the same way as RoleId. It can be filtered and exported but not
    // set.
    return getFieldStringValue(14);
    }

    /**
     * Get value for field: CreateDate
     **/
    public java.util.Date getCreateDate() throws BusinessObjectException
    {
        // The audit fields at indices 15 to 18 are maintained by the server and have no setters.
        return getDate2(15);
    }

    /**
     * Get value for field: LastUpdateDate
     **/
    public java.util.Date getLastUpdateDate() throws BusinessObjectException
    {
        return getDate2(16);
    }

    /**
     * Get value for field: CreateUser
     **/
    public String getCreateUser() throws BusinessObjectException
    {
        return getFieldStringValue(17);
    }

    /**
     * Get value for field: LastUpdateUser
     **/
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(18);
    }


    /**
     * RoleObjectId is the only required create field. The list stays in alphabetical order, as
     * documented.
     */
    private final static String[] requiredCreateFields={
        "RoleObjectId",
    };

    /**
     * Return the names of the 
     * fields that require a value before this object may be created on the 
     * server.  These names are in alphabetical order.
     *
     * @see #create()
     * @see #getAllFields()     **/
    public static String[] getRequiredCreateFields()
    {
        // A fresh copy is returned on every call so that the static array cannot be altered from
        // outside.
        String[] fields = new String[requiredCreateFields.length];
        System.arraycopy(requiredCreateFields, 0,
           fields, 0, fields.length);
        return fields;
    }

    /**
     * Only these names may be used in a load filter. The list currently matches allFields.
     */
    private final static String[] filterableFields={
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "PricePerUnit",
        "PricePerUnit2",
        "PricePerUnit3",
        "PricePerUnit4",
        "PricePerUnit5",
        "RoleId",
        "RoleName",
        "RoleObjectId",
    };

    /**
     * Return the names of the fields
     * that may appear in the <CODE>filter</CODE> expression given to
     * <CODE>load</CODE>, etc.  These names are in alphabetical order.
     *
     * @see #getAllFields()
     **/
    public static String[] getFilterableFields()
    {
        String[] fields = new String[filterableFields.length];
        System.arraycopy(filterableFields, 0,
           fields, 0, fields.length);
        return fields;
    }

    /**
     * These fields are always loaded in addition to the caller's list, which ensures that loadRole
     * has RoleObjectId to join on.
     */
    private final static String[] internalDefaultLoadFields={
        "ObjectId",
        "RoleObjectId",
    };

    /*
     * Return all of the names of the fields
     * that are loaded by default when initiating a load of a RoleRate object. These
     * names are in alphabetical order.
     *
     * @see #getAllFields()
     **/
    public static String[] getInternalDefaultLoadFields()
    {
        String[] fields = new String[internalDefaultLoadFields.length];
        System.arraycopy(internalDefaultLoadFields, 0,
           fields, 0, fields.length);
        return fields;
    }

    /**
     * The allFieldsSet below is built from this array, so any field added here also becomes valid
     * for load checks.
     */
    private final static String[] allFields={
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "PricePerUnit",
        "PricePerUnit2",
        "PricePerUnit3",
        "PricePerUnit4",
        "PricePerUnit5",
        "RoleId",
        "RoleName",
        "RoleObjectId",
    };

    /**
     * Return the names of all of the fields that exist
     * for the RoleRate object.  These names are in alphabetical order.
     * 
     * @see #getRequiredCreateFields()
     * @see #getFilterableFields()     **/
    public static String[] getAllFields()
    {
        String[] fields = new String[allFields.length];
        System.arraycopy(allFields, 0,
           fields, 0, fields.length);
        return fields;
    }

    /**
     * This is the shared, mutable static set. It is filled once when the class is initialized.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();

    /**
     * This block must come after allFields in the source, because static initializers run in
     * textual order.
     */
    static
    {
        for (int index = 0; index < allFields.length; index++)
        {
            allFieldsSet.add(allFields[index]);
        }
    }

    /*
     * Returns the set of field names returned by getAllFields.
     *
     * @return the set of field names
     **/
    protected static Set<String> getAllFieldsSet()
    {
        // The live set is returned rather than a copy. Modifying it would affect field validation
        // for every RoleRate load.
        return allFieldsSet;
    }

    /*
     * Return all of the names of all of the fields
     * that exist
     * for the object.  These names are in alphabetical order.
     * @see #getRequiredCreateFields()
     **/
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    /**
     * Returns the set of all field names.
     **/
    public static Set<String> getInternalAllFieldsSet()
    {
        // This exposes the same live set as getAllFieldsSet. It is the set that load and loadRole
        // pass for field checking.
        return getAllFieldsSet();
    }

        

    /**
     * The audit fields, RoleId and RoleName are left out, so they cannot be set through create or
     * update.
     */
    private final static String[] writableFields={
        "ObjectId",
        "PricePerUnit",
        "PricePerUnit2",
        "PricePerUnit3",
        "PricePerUnit4",
        "PricePerUnit5",
        "RoleObjectId",
    };

    /**
     * Return the names of the fields
     * that may be set and passed as part of the <CODE>fields</CODE>
     * expression given to <CODE>create</CODE> or <CODE>update</CODE>.
     * These names are in alphabetical order.
     *
     * @see #getRequiredCreateFields()
     * @see #getAllFields()
     **/
    public static String[] getWritableFields()
    {
        String[] fields = new String[writableFields.length];
        System.arraycopy(writableFields, 0,
           fields, 0, fields.length);
        return fields;
    }



                                                
    /**
     * The default XML export covers every field, including the read-only role name and ID.
     */
    private final static String[] defaultXMLExportFields={
        "CreateDate",
        "CreateUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "ObjectId",
        "PricePerUnit",
        "PricePerUnit2",
        "PricePerUnit3",
        "PricePerUnit4",
        "PricePerUnit5",
        "RoleId",
        "RoleName",
        "RoleObjectId",
    };

    /**
     * These identifier fields are always present in an export, even in the smallest export
     * requested.
     */
    private final static String[] minimumXMLExportFields={
        "ObjectId",
        "RoleObjectId",
    };

    /**
     * Return the names of the fields
     * that are exported to XML by default.
     * These names are in alphabetical order.
     **/
    public static String[] getDefaultXMLExportFields()
    {
        String[] fields = new String[defaultXMLExportFields.length];
        System.arraycopy(defaultXMLExportFields, 0,
           fields, 0, fields.length);
        return fields;
    }

    /**
     * Return the names of the minimum set of fields
     * for an XML export.
     * These names are in alphabetical order.
     **/
    public static String[] getMinimumXMLExportFields()
    {
        String[] fields = new String[minimumXMLExportFields.length];
        System.arraycopy(minimumXMLExportFields, 0,
           fields, 0, fields.length);
        return fields;
    }

    /**
     * Returns a string representation of this object as an XML document fragment. The fragment will only have a value for
     * the xml
     * elements corresponding to those fields which were loaded on the server.
     * @return the XML document fragment
     */
    @Override
    public String toString()
    {
        // The newline follows the platform, so the returned text differs between operating
        // systems.
        String newline = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
            // The exporter uses tab indentation, the platform newline and a declared UTF-8
            // encoding.
            RoleRateExporter rolerateExporter = new RoleRateExporter(session, new XMLFormatter(spacing, newline, encoding));
        Set<String> hsFields = new HashSet<String>();
        // Only fields that have been loaded are written, so an object with nothing loaded exports
        // no field values.
        String[] fields = getLoadedFieldNames2();
        for (int index = 0; index < fields.length; index++)
        {
            hsFields.add(fields[index]);
        }
        // Exporter exceptions are swallowed, and any partial output written before the failure is
        // returned. toString itself never propagates these exceptions.
        try
        {
            rolerateExporter.writeObject(pw,  this, hsFields);
        } catch (Exception e)
        {
        }

        // The writer is flushed before reading the buffer so that all buffered exporter output
        // appears in the result.
        pw.flush();
        String xml = sw.toString();
        return xml;
    }

   
}
