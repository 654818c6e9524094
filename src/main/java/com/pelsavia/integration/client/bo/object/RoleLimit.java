package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.RoleLimitDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.value.BeginDate;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.UnitsPerTime;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RoleLimitXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * Instances of this class represent objects from the 
 * <strong>RoleLimit</strong> business object.
 *
 * @see Session
 */
public class RoleLimit extends BusinessObject
{
    /**
     * Creates a new RoleLimit business object for the given
     * <code>com.pelsavia.integration.client.Session</code>.
     *
     * @see com.pelsavia.integration.client.Session
     **/
    public RoleLimit(Session session)
    {
        // The schema definition passed here ties this object to the RoleLimit field layout, so the
        // numeric field indices used by the getters and setters below refer to positions in that
        // definition.
        super(session, RoleLimitDef.ROLELIMIT_DEF);
    }

    /**
     * Creates a RoleLimit business object for the given object ID.
     */
    public RoleLimit(Session session, ObjectId objId) throws BusinessObjectException
    {
        // This binds the object to an existing server record by ID. No fields are loaded here;
        // each getter reads only what a later load or the base class has filled in.
        super(session, RoleLimitDef.ROLELIMIT_DEF, objId);
    }

    /**
     * Creates a RoleLimit business object from a row of a
     * <code>PrmRowSet</code>.
     *
     * @see com.pelsavia.infr.db.PrmRowSet
     **/
    public RoleLimit(Session session, PrmRowSet rowSet, int iIndex)
        throws BusinessObjectException
    {
        // The object is filled from row iIndex of the row set, so iIndex must address a row that
        // is actually present in rowSet.
        super(session, RoleLimitDef.ROLELIMIT_DEF, rowSet, iIndex);
    }

    /**
     * Creates a new role limit on the server and returns its <code>ObjectId</code>.
     * @see com.pelsavia.common.value.ObjectId
     **/
    public ObjectId create()
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The create call is given only the fields required for creation (EffectiveDate and
        // RoleObjectId). Both must be set before calling, because their setters reject null.
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * Creates an array of new RoleLimit objects on the server.  The indices of the
     * returned <code>ObjectId[]</code> array match the index into the
     * <code>RoleLimit[]</code> array of the original objects.
     * @see com.pelsavia.common.value.ObjectId
     **/
    public static ObjectId[] create(Session session, RoleLimit[] rolelimits)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The returned IDs follow the order of the input array, so element i of the result belongs
        // to rolelimits[i].
        return BusinessObject.createObjects(session, getRequiredCreateFields(),  rolelimits);
    }

    /**
     * Gets an object from the server by ID.
     **/
    public static RoleLimit load(
        Session session,
        String[] fields,
        ObjectId objId
    ) throws
        ServerException, NetworkException, BusinessObjectException
    {
        // The class default load fields (ObjectId, RoleObjectId) are passed along with the
        // caller's fields. The all-fields set lets the base class check the requested names
        // against the fields this object has.
        return (RoleLimit) BusinessObject.loadObject
        (
            session,
            RoleLimitDef.ROLELIMIT_DEF,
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
    public static BOIterator<RoleLimit> load(
        Session session,
        String[] fields,
        ObjectId[] objIds
    ) throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // This is the same as the single-object load but takes many IDs and returns an iterator.
        // It uses the same default fields and the same field-name check.
        return BusinessObject.loadObjects
        (
            session,
            RoleLimitDef.ROLELIMIT_DEF,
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
     * Updates an array of RoleLimit objects on the server.  The fields must first be
     * set to the desired values for each RoleLimit object in the array before the update is called.
     **/
    public static void update(Session session, RoleLimit[] rolelimits) throws
        ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, rolelimits);
    }

    /**
     * Deletes this object from the server.
     **/
    @Override
    public void delete() throws
        ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
     * Deletes an array of RoleLimit objects from the server.
     **/
    public static void delete(Session session, RoleLimit[] rolelimits) throws
        ServerException, NetworkException, BusinessObjectException
    {
        // The null third argument is passed straight through to the base delete, the same as for
        // every object deleted in the batch.
        BusinessObject.deleteObjects(session, rolelimits, null);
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
        // This joins this object's RoleObjectId to the ObjectId of Role, so at most the role
        // referenced by this limit is expected. Role's own default fields and field set govern
        // which fields are loaded.
        BOIterator<com.pelsavia.integration.client.bo.object.Role> boi = 
            queryWithAddOns(RolesDef.ROLES_DEF,
            Role.getInternalDefaultLoadFields(),
            fields,
            null,
            null,
            new String[] {"RoleObjectId"},
            new String[] {"ObjectId"},
            Role.getInternalAllFieldsSet(), null, null);

        // A null iterator and an empty result are both treated as "no role" and lead to the null
        // return.
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }
        return null;
    }

    /**
     * Get the business unique key for this <code>RoleLimit</code> business object instance
     **/
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
    {
        // Index 0 is the ObjectId slot in the RoleLimit definition. The setter below writes to the
        // same index.
        return getObjectId4(0);
    }

    /**
     * Set the business unique key for this <code>RoleLimit</code> business object instance
     **/
    @Override
    public void setObjectId(ObjectId o) throws BusinessObjectException
    {
        // ObjectId may never be cleared. A null value is rejected before anything is written, so
        // the stored value stays unchanged.
        if (o == null)
            throw new InvalidValueException(
            "Field \"ObjectId\" in RoleLimit may not be set to null.");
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
        // RoleObjectId is required for creation and is used to find the parent role in loadRole,
        // so null is refused here rather than left for the server to reject.
        if (o == null)
            throw new InvalidValueException(
            "Field \"RoleObjectId\" in RoleLimit may not be set to null.");
        
        setObjectIdField(1, o);
    }

    
    /**
     * Get value for field: EffectiveDate
     **/
    public BeginDate getEffectiveDate() throws BusinessObjectException
    {
    return getBeginDate(2);
    }

    
    /**
     * Set the value for field: EffectiveDate
     **/
    public void setEffectiveDate(BeginDate d) throws BusinessObjectException
    {
        // EffectiveDate is a required create field, so null is refused at set time and the field
        // cannot be cleared afterwards.
        if (d == null)
            throw new InvalidValueException(
            "Field \"EffectiveDate\" in RoleLimit may not be set to null.");
        
        setBeginDateField(2, d);
    }

    
    /**
     * Get value for field: MaxUnitsPerTime
     **/
    public UnitsPerTime getMaxUnitsPerTime() throws BusinessObjectException
    {
    return getUnitsPerTime(3);
    }

    
    /**
     * Set the value for field: MaxUnitsPerTime
     **/
    public void setMaxUnitsPerTime(UnitsPerTime d) throws BusinessObjectException
    {
        // Null is accepted and clears MaxUnitsPerTime. Only non-null values are range-checked,
        // with 0 allowed and any negative value rejected. No upper bound is enforced here.
        if (d != null)
        {
            if (d.doubleValue() < 0.0)
                throw new InvalidValueException(
                    "Value for field \"MaxUnitsPerTime\" in RoleLimit " +
                    "may not be set to less than 0.");
        }
        setUnitsPerTimeField(3, d);
    }

    /**
     * Get value for field: CreateDate
     **/
    public java.util.Date getCreateDate() throws BusinessObjectException
    {
        // Index 4 is a system-maintained audit field. There is no setter for it, and it is not
        // among the writable fields.
        return getDate2(4);
    }

    /**
     * Get value for field: LastUpdateDate
     **/
    public java.util.Date getLastUpdateDate() throws BusinessObjectException
    {
        return getDate2(5);
    }

    /**
     * Get value for field: CreateUser
     **/
    public String getCreateUser() throws BusinessObjectException
    {
        return getFieldStringValue(6);
    }

    /**
     * Get value for field: LastUpdateUser
     **/
    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(7);
    }


    /**
     * These names must stay in alphabetical order because the getter's documentation promises that
     * order. Adding a name here makes create() require it.
     */
    private final static String[] requiredCreateFields={
        "EffectiveDate",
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
        // A copy is returned so that callers cannot modify the shared static array.
        String[] fields = new String[requiredCreateFields.length];
        System.arraycopy(requiredCreateFields, 0,
           fields, 0, fields.length);
        return fields;
    }

    /**
     * Only these names may appear in a load filter expression. For RoleLimit this list is the same
     * as allFields.
     */
    private final static String[] filterableFields={
        "CreateDate",
        "CreateUser",
        "EffectiveDate",
        "LastUpdateDate",
        "LastUpdateUser",
        "MaxUnitsPerTime",
        "ObjectId",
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
     * These fields are always loaded together with whatever the caller asks for, so loadRole can
     * read RoleObjectId even when fields is null.
     */
    private final static String[] internalDefaultLoadFields={
        "ObjectId",
        "RoleObjectId",
    };

    /*
     * Return all of the names of the fields
     * that are loaded by default when initiating a load of a RoleLimit object. These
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
     * This is the master list of field names. The static block below builds allFieldsSet from it,
     * so the two must not be changed separately.
     */
    private final static String[] allFields={
        "CreateDate",
        "CreateUser",
        "EffectiveDate",
        "LastUpdateDate",
        "LastUpdateUser",
        "MaxUnitsPerTime",
        "ObjectId",
        "RoleObjectId",
    };

    /**
     * Return the names of all of the fields that exist
     * for the RoleLimit object.  These names are in alphabetical order.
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
     * The set is built once when the class loads. The returned reference is the live set, not a
     * copy.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>();

    /**
     * This block must run after allFields is initialized. Static initializers execute in source
     * order, so it has to stay below that array.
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
        // The live static set is returned. Callers must not modify it, because that would change
        // field validation for every RoleLimit load.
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
        return getAllFieldsSet();
    }

        

    /**
     * Only these fields can be set through create or update. The audit fields (create and update
     * date and user) have getters only.
     */
    private final static String[] writableFields={
        "EffectiveDate",
        "MaxUnitsPerTime",
        "ObjectId",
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
     * The default XML export includes every field in the object.
     */
    private final static String[] defaultXMLExportFields={
        "CreateDate",
        "CreateUser",
        "EffectiveDate",
        "LastUpdateDate",
        "LastUpdateUser",
        "MaxUnitsPerTime",
        "ObjectId",
        "RoleObjectId",
    };

    /**
     * These fields are always exported, even when a smaller export is requested. They are the
     * identifiers plus the required EffectiveDate.
     */
    private final static String[] minimumXMLExportFields={
        "EffectiveDate",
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
        // The platform line separator is used, so the output text differs between operating
        // systems.
        String newline = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
            // The formatter is created with tab indentation, the platform newline and a declared
            // UTF-8 encoding. The output here is a String, so the encoding only affects what the
            // formatter declares.
            RoleLimitXmlExporter rolelimitExporter = new RoleLimitXmlExporter(session, new XMLFormatter(spacing, newline, encoding));
        Set<String> hsFields = new HashSet<String>();
        // Only fields that have actually been loaded are exported, so a freshly constructed object
        // with nothing loaded produces a fragment with no field values.
        String[] fields = getLoadedFieldNames2();
        for (int index = 0; index < fields.length; index++)
        {
            hsFields.add(fields[index]);
        }
        // Any exception from the exporter is discarded, and whatever had been written up to that
        // point is returned. toString therefore never throws for this reason.
        try
        {
            rolelimitExporter.writeObject(pw,  this, hsFields);
        } catch (Exception e)
        {
        }

        // The PrintWriter is flushed before reading the StringWriter, so that any buffered output
        // from the exporter is included in the returned text.
        pw.flush();
        String xml = sw.toString();
        return xml;
    }

   
}
