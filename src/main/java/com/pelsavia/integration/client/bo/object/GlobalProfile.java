package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.GlobalProfileDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.client.bo.extensions.UserPrivileges;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.GlobalProfileExporter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Global permission profile.
 */
public class GlobalProfile extends UserPrivileges
{

/**
 * The ObjectId of the built-in admin superuser global security profile
 */
public static final ObjectId ADMIN_SUPERUSER = new ObjectId(12);

/**
 * None of the global privileges exist for this security profile.
 */
public static final ObjectId NO_GLOBAL_PRIVILEGES = new ObjectId(-1);

// Constructors

/**
 * The Constructor
 *
 * @param session          the Session object
 */
public GlobalProfile(Session session)
{
    // Binds this instance to the GlobalProfile definition. The privilege handling comes from
    // UserPrivileges.
    super(session, GlobalProfileDef.GLOBALPROFILE_DEF);
}

/**
 * The Constructor
 *
 * @param session          the Session object
 * @param objId            the ObjectId of the remote GlobalProfile that
 *                           this instance will represent
 * @exception BusinessObjectException
 */
public GlobalProfile(Session session, ObjectId objId) throws BusinessObjectException
{
    // Represents an existing remote profile; no fields are loaded here.
    super(session, GlobalProfileDef.GLOBALPROFILE_DEF, objId);
}

/**
 * Internal object constructor
 */
public GlobalProfile(Session session, PrmRowSet rowSet, int iIndex) throws
        BusinessObjectException
{
    // Builds the profile from row iIndex of a query result.
    super(session, GlobalProfileDef.GLOBALPROFILE_DEF, rowSet, iIndex);
}

// Create Methods

/**
 * Remote creation method.
 *
 * @return                 the ObjectId of the newly-created GlobalProfile
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public ObjectId create()
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Name is the only required create field.
        return super.createObject(getRequiredCreateFields());
    }

 /**
 * Batch create objects remotely.
 *
 * @param session          the Session object
 * @param globalprofiles the array of objects to create
 * @return                 an array of ObjectIds for the newly-created objects
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public static ObjectId[] create(Session session,
                                    GlobalProfile[] globalprofiles)
            throws ServerException, NetworkException, BusinessObjectException
    {
       // Every profile in the array must have a Name.
       return BusinessObject.createObjects(session,
                                           getRequiredCreateFields(),
                                           globalprofiles);
    }

// Getter Methods

/**
 * Load a single object, specified by ObjectId.
 *
 * @param session          the Session object
 * @param fields           the fields to load
 * @param objId            the ObjectId of the object to load
 * @return The specified object.
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
public static GlobalProfile load(Session session,
                            String[] fields,
                            ObjectId objId)
    throws ServerException, NetworkException, BusinessObjectException
{
    // ObjectId and Privileges are always loaded, so hasPrivilege works on any loaded profile.
    return (GlobalProfile)BusinessObject.loadObject(session,
                                              GlobalProfileDef.GLOBALPROFILE_DEF,
                                              GlobalProfile.
                                              getInternalDefaultLoadFields(),
                                              fields,
                                              objId,
                                              GlobalProfile.
                                                getInternalAllFieldsSet(),
                                              null,
                                              null);
}

/**
 * Load an array of GlobalProfile objects.
 *
 * @param session          the Session object
 * @param fields           the fields to load
 * @param objIds           the ObjectIds of the objects to load
 * @return                 a BOIterator over the array of GlobalProfile objects
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
public static BOIterator<GlobalProfile> load(Session session,
                                    String[] fields,
                                    ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
{
    // Loads several profiles at once, with the same always-loaded fields as the single load.
    return BusinessObject.loadObjects(session,
                                      GlobalProfileDef.GLOBALPROFILE_DEF,
                                      GlobalProfile.getInternalDefaultLoadFields(),
                                      fields,
                                      objIds,
                                      GlobalProfile.getInternalAllFieldsSet(),
                                      null,
                                      null);
}

// Update Methods

/**
 * Update GlobalProfile instance in the database based on content
 * of this instance.
 *
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    @Override
    public void update()
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Delegates to the base update; privilege changes are handled by UserPrivileges.
        super.update();
    }

/**
 * Batch update objects remotely.
 *
 * @param globalprofiles the array of objects to update
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public static void update(Session session,
                              GlobalProfile[] globalprofiles)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Applies the base batch update to each profile.
        BusinessObject.updateObjects(session, globalprofiles);
    }

// Delete Methods

/**
 * Remote deletion method.
 *
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    @Override
    public void delete()
            throws ServerException, NetworkException, BusinessObjectException
    {
            // Profiles have no parent/child hierarchy, so no re-parenting overload exists.
            super.delete();
    }

/**
 * Batch delete objects.
 *
 * @param session          the Session object
 */
    public static void delete(Session session, GlobalProfile[] globalprofiles)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes null because there are no child objects to re-parent.
        BusinessObject.deleteObjects(session,
                                     globalprofiles,
                                     null);
    }

// Navigation Methods

/**
 * Load an array of associated User objects.
 *
 * @param fields           the fields to load from the children
 * @param sWhereClause     the filter to apply when loading the array
 * @param sOrderBy         the order by criteria for the array
 * @return                 a BOIterator over the array of associated User
 *                           objects
 * @exception ServerException
 * @exception BusinessObjectException
 * @exception NetworkException
 */
    public BOIterator<User> loadUsers(String[] fields,
                                              String sWhereClause,
                                              String sOrderBy)
            throws ServerException, NetworkException, BusinessObjectException
{
    // Finds users whose GlobalProfileObjectId equals this profile's ObjectId.
    return queryWithAddOns(UserDef.USER_DEF,
                           User.getInternalDefaultLoadFields(),
                           fields,
                           sWhereClause,
                           sOrderBy,
                           new String[] {"ObjectId"},
                           new String[] {"GlobalProfileObjectId"},
                           User.getInternalAllFieldsSet(),
                           null,
                           null);
}

// Field getter methods
/**
 * Returns true if the global profile has the global privilege value.
 *
 * @return                 the privilege value requested
 * @param priv             the global privilege
 * @exception BusinessObjectException
 */
@Override
public boolean hasPrivilege(GlobalPrivilege priv)
        throws BusinessObjectException
{
    // Relies on Privileges, which is always loaded by the load methods.
    return super.hasPrivilege(priv);
}

/**
 * Turns a global privilege on or off for the global profile.
 *
 * @param priv             the global privilege
 * @param bOn              value the new value for the global privilege
 * @exception BusinessObjectException
 */
    @Override
    public void setPrivilege(GlobalPrivilege priv, boolean bOn) throws
            BusinessObjectException
    {
        // Changes the in-memory privilege value; update() must be called to save it.
        super.setPrivilege(priv, bOn);
    }

/**
 * GlobalProfile.getPrivileges
 * Gets an array of all of the global privileges a user has.
 *
 * @return                 Array of global privileges a user has
 * @exception BusinessObjectException
 */
    @Override
    public GlobalPrivilege[] getPrivileges() throws BusinessObjectException
{
    // Returns only the privileges that are turned on.
    return super.getPrivileges();
}

/**
 * Get the value of Field.ObjectId.
 * The Field.ObjectId reference indicator provides a unique identifier for a global
 * security profile in the system.
 *
 * @return                 the ObjectId value requested
 * @exception BusinessObjectException
 */
    @Override
    public ObjectId getObjectId() throws BusinessObjectException
{
    // ObjectId is at field index 0 in this schema.
    return getObjectId4(0);
}

/**
 * Set the value of Field.ObjectId.
 * The Field.ObjectId reference indicator provides a unique identifier for a global
 * security profile in the system.
 *
 * @param o                - the new value for Field.ObjectId
 * @exception BusinessObjectException
 */
    @Override
    public void setObjectId(ObjectId o)
        throws BusinessObjectException
{
    // ObjectId may not be cleared.
    if (o == null)
    {
        throw new InvalidValueException(
            "Field \"ObjectId\" in GlobalProfile may not be set to null.");
    }
    setObjectIdField(0, o);
}

/**
 * Get the value of Field.IsDefault.
 * The Field.IsDefault indicator provides a way to determine if the security profile
 * is the default profile.
 * This is a boolean field.
 *
 * @return                 the boolean value requested
 * @exception BusinessObjectException
 */
public boolean getIsDefault() throws BusinessObjectException
{
    // IsDefault is at field index 1.
    return getBoolean2(1);
}

/**
 * Set the value of Field.IsDefault.
 * The Field.IsDefault indicator provides a way to determine if the security profile
 * is the default profile.
 * This is a boolean field.
 *
 * @param isDefault        - the new value for Field.IsDefault
 * @exception BusinessObjectException
 */
public void setIsDefault(boolean isDefault)
        throws BusinessObjectException
{
    // Stored as given; nothing here clears the flag on other profiles.
    setBooleanField(1, isDefault);
}

/**
 * Get the value of Field.IsSuperUser.
 * The Field.IsSuperUser indicator provides a way to determine whether the security
 * profile is the administrative superuser profile.
 * This is a boolean field.
 * This field is not writable.
 *
 * @return                 the boolean value requested
 * @exception BusinessObjectException
 */
public boolean getIsSuperUser() throws BusinessObjectException
{
    // Read-only field at index 2. It is not in writableFields.
    return getBoolean2(2);
}

/**
 * Get the value of Field.Name.
 * The Field.Name reference indicator provides the name of a security profile.
 * This is a string field of at most 100 characters.
 *
 * @return                 the String value requested or null
 * @exception BusinessObjectException
 */
public String getName() throws BusinessObjectException
{
    // Name is at field index 3.
    return getFieldStringValue(3);
}

/**
 * Set the value of Field.Name.
 * The Field.Name reference indicator provides the name of a security profile.
 * This is a string field of at most 100 characters.
 *
 * @param s                - the new value for Field.Name
 * @exception BusinessObjectException
 */
public void setName(String s)
        throws BusinessObjectException
{
        // Same checks and order as the other Name setters: null, then length, then blank.
        if (s == null)
        {
            throw new InvalidValueException(
                "Field \"Name\" in GlobalProfile may not be set to null.");
        }
        // The 100-character limit counts characters before trimming.
        if (s.length() > 100)
        {
            throw new InvalidValueException(
                "Field \"Name\" in GlobalProfile may not contain more than 100 characters.");
        }
        // A value of only whitespace is rejected; the untrimmed value is stored.
        if (s.trim().length() == 0)
        {
            throw new InvalidValueException(
                "Field \"Name\" in GlobalProfile may not be of zero length.");
        }
        setStringField(3, s);
}

/**
 * Get the value of Field.CreateDate.
 * The Field.CreateDate indicator provides the date the global security profile was
 * created.
 * This field is not writable.
 *
 * @return                 the Date value requested
 * @exception BusinessObjectException
 */
public Date getCreateDate() throws BusinessObjectException
{
    // Field indexes jump from 3 to 7 here; they follow GlobalProfileDef, not this class's field
    // order.
    return getDate2(7);
}

/**
 * Get the value of Field.LastUpdateDate.
 * The Field.LastUpdateDate indicator provides the most recent date that this global
 * security profile was updated in the system.
 * This field is not writable.
 *
 * @return                 the Date value requested
 * @exception BusinessObjectException
 */
public Date getLastUpdateDate() throws BusinessObjectException
{
    // Read-only audit field at index 8.
    return getDate2(8);
}

/**
 * Get the value of Field.CreateUser.
 * The Field.CreateUser indicator provides the name of the user who created
 * the global security profile in the system.
 * This field is not writable.
 *
 * @return                 the String value requested or null
 * @exception BusinessObjectException
 */
public String getCreateUser() throws BusinessObjectException
{
    // Read-only field at index 9.
    return getFieldStringValue(9);
}

/**
 * Get the value of Field.LastUpdateUser.
 * The Field.LastUpdateUser indicator provides the name of the user who most
 * recently updated the global security profile in the system.
 * This field is not writable.
 *
 * @return                 the String value requested or null
 * @exception BusinessObjectException
 */
public String getLastUpdateUser() throws BusinessObjectException
{
    // Read-only field at index 10.
    return getFieldStringValue(10);
}

// Static field retrieval methods

/**
 * getRequiredCreateFields - All Required Fields for creation
 */
private static final String[] requiredCreateFields = new String[]
    {"Name"};
/**
 * Returns a copy so callers cannot change the shared list.
 */
public static String[] getRequiredCreateFields()
{
    int iNumFields = requiredCreateFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Return the fields that can be used in the "fields" parameter for load
 * methods as well as the filter and order by parameters for various load
 * methods.
 */
private static final String[] filterableFields = new String[]
    {"CreateDate", "CreateUser", "IsDefault", "IsSuperUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId"};
/**
 * IsSuperUser can be filtered on even though it cannot be written.
 */
public static String[] getFilterableFields()
{
    int iNumFields = filterableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Return the fields that are always loaded by the load methods.
 */
private static final String[] internalDefaultLoadFields = new String[]
    {"ObjectId", "Privileges"};
/**
 * Privileges is loaded with every profile, although it is not in allFields.
 */
public static String[] getInternalDefaultLoadFields()
{
    int iNumFields = internalDefaultLoadFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Return the fields that can be loaded.  This includes all filterable fields
 * as well as any reference and/or read-only fields.
 */
private static final String[] allFields = new String[]
    {"CreateDate", "CreateUser", "IsDefault", "IsSuperUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId"};
/**
 * Returns a copy of the loadable field list.
 */
public static String[] getAllFields()
{
    int iNumFields = allFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(allFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Set holding all field names, kept internally.
 */
private static final Set<String> allFieldsSet = new HashSet<String>();

// Fill the set of all fields.

static
{
    // Runs once at class load, after allFields is initialized.
    for (int index=0; index < allFields.length; index++)
    {
        allFieldsSet.add(allFields[index]);
    }
}

/**
 * Returns the shared Set of all field names.
 */
protected static Set<String> getAllFieldsSet()
{
    // Returns the shared set itself, not a copy.
    return allFieldsSet;
}

// Full list of all fields.

public static String[] getInternalAllFields()
{
    // Internal alias that returns a copy.
    return getAllFields();
}

// Full Set of all fields.

public static Set<String> getInternalAllFieldsSet()
{
    // Internal alias that exposes the shared set.
    return getAllFieldsSet();
}

/**
 * Return the fields that can be written.
 */
private static final String[] writableFields = new String[]
    {"IsDefault", "Name", "ObjectId"};
/**
 * IsSuperUser and the audit fields are excluded.
 */
public static String[] getWritableFields()
{
    int iNumFields = writableFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(writableFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * Used when exporting to XML with no explicit field list.
 */
private static final String[] defaultXMLExportFields = new String[]
    {"CreateDate", "CreateUser", "IsDefault", "IsSuperUser", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId"};
public static String[] getDefaultXMLExportFields()
{
    int iNumFields = defaultXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(defaultXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
}

/**
 * The smallest field set for an XML export: Name and ObjectId.
 */
private static final String[] minimumXMLExportFields = new String[]
    {"Name", "ObjectId"};
public static String[] getMinimumXMLExportFields()
{
    int iNumFields = minimumXMLExportFields.length;
    String[] fields = new String[iNumFields];
    System.arraycopy(minimumXMLExportFields, 0, fields, 0, iNumFields);
    return fields;
}


/**
 * Return a String representation of the GlobalProfile object.
 *
 * @return the String
 */
@Override
public String toString()
{
    /*
     * Use an XMLExporter to serialize field data.
     */
    String separator = System.getProperty("line.separator");
    // Tabs are used for indentation in the XML output.
    String spacing = "\t";
    // Declared encoding for the formatter.
    String encoding = "UTF-8";
    StringWriter sw = new StringWriter();
    // Output is collected in memory.
    PrintWriter pw = new PrintWriter(sw);
    // Renders the profile through the export formatter.
    GlobalProfileExporter globalprofileExporter =
        new GlobalProfileExporter(session,
            new XMLFormatter(spacing, separator, encoding));

    /*
     * Find the fields that have been loaded.
     */
    Set<String> hsFields = new HashSet<String>();
    // Only loaded fields appear in the result.
    String[] fields = getLoadedFieldNames2();
    for (int i = 0; i < fields.length; i++)
    {
        hsFields.add(fields[i]);
    }
    // Export errors do not escape toString(); partial output is returned.
    try
    {
        // Uses writeBody here rather than writeFields as in FundingSource.
        globalprofileExporter.writeObject(pw, this, hsFields);
    }
    catch(Exception e)
    {

    }
    // Flush so buffered text reaches the StringWriter.
    pw.flush();
    return sw.toString();
}
}
