package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectProfileDef;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.ProjectPrivilegeSupport;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A named profile that holds a set of project privileges.
 * The <b>Name</b> field is required for creation.
 */
public class ProjectProfile extends ProjectPrivilegeSupport
{
/**
 * An ObjectId instance of the ProjectProfile superuser.
 */
public static final ObjectId PROJECT_SUPERUSER = new ObjectId(23);

    /**
     * Creates a new profile that has not been saved yet.
     */
    public ProjectProfile(Session session)
    {
        super( session, ProjectProfileDef.PROJECTPROFILE_DEF);
    }

    public ProjectProfile( Session session, ObjectId objId) throws BusinessObjectException
    {
        super( session, ProjectProfileDef.PROJECTPROFILE_DEF, objId);
    }

    public ProjectProfile( Session session, PrmRowSet rowSet, int i) throws BusinessObjectException
    {
        super( session, ProjectProfileDef.PROJECTPROFILE_DEF, rowSet, i);
    }

    /**
     * Creates the object. The following fields must be set:
     *        Name.
     */
    public ObjectId create() throws ServerException, NetworkException, BusinessObjectException
    {
        return super.createObject( getRequiredCreateFields());
    }

    /**
     * Creates the objects.
     * @see #create()
     */
    public static ObjectId[] create( Session session, ProjectProfile[] projectprofiles)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BusinessObject.createObjects( session, getRequiredCreateFields(), projectprofiles);
    }

    /**
     * Loads the object with the specified <code>ObjectId</code>.
     */
    public static ProjectProfile load( Session session, String[] fields, ObjectId id)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return (ProjectProfile) BusinessObject.loadObject( session, ProjectProfileDef.PROJECTPROFILE_DEF,
            getInternalDefaultLoadFields(), fields, id, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the objects with the specified <code>ObjectId</code>s.
     */
    public static BOIterator<ProjectProfile> load( Session session, String[] fields, ObjectId[] ids)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BusinessObject.loadObjects( session, ProjectProfileDef.PROJECTPROFILE_DEF,
            getInternalDefaultLoadFields(), fields, ids, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Saves the edited values of the object set by the set methods
     * to the server.
     */
    public void update() throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    /**
     * Saves the edited values of the objects set by the set methods
     * to the server.
     * @see #update()
     */
    public static void update( Session session, ProjectProfile[] projectprofiles)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects( session, projectprofiles);
    }

    /**
     * Deletes the object.
     */
    public void delete() throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    /**
     * Deletes the objects.
     * @see #delete()
     */
    public static void delete( Session session, ProjectProfile[] projectprofiles)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects( session, projectprofiles, null);
    }

    /**
     * Returns an iterator over the related UserOBS of this object.
     */
    public BOIterator<UserOBS> loadUserOBS(String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins this profile's ObjectId to UserOBS.ProjectProfileObjectId, so the result lists
        // every UserOBS entry that uses this profile, narrowed further by the optional where
        // clause and ordering.
        return queryWithAddOns(UserObsDef.USEROBS_DEF, UserOBS.getInternalDefaultLoadFields(), fields,
            sWhereClause, sOrderBy, new String[]{"ObjectId"},
            new String[]{"ProjectProfileObjectId"}, UserOBS.getInternalAllFieldsSet(), null, null);
    }

    /**
     * Indicates whether this profile has the specified privilege.
     */
    public boolean hasPrivilege( ProjectPrivilege priv) throws BusinessObjectException
    {
        return super.hasPrivilege( priv);
    }

    /**
     * Turns the specified privilege on or off for this profile.
     */
    public void setPrivilege( ProjectPrivilege priv, boolean bOn) throws BusinessObjectException
    {
        super.setPrivilege( priv, bOn);
    }

    /**
     * Returns the privileges of this profile.
     */
    public ProjectPrivilege[] getPrivileges() throws BusinessObjectException
    {
        return super.getPrivileges();
    }

/**
 * Accesses the ObjectId field.
 */
public ObjectId getObjectId() throws BusinessObjectException
{
    return getObjectId4( 0);
}

/**
 * Sets the ObjectId field.
 */
public void setObjectId( ObjectId o) throws BusinessObjectException
{
    if (o == null)
    {
        throw new InvalidValueException( "Field \"ObjectId\" in ProjectProfile may not be set to null.");
    }
    setObjectIdField( 0, o);
}

/**
 * Accesses the IsDefault field.
 */
public boolean getIsDefault() throws BusinessObjectException
{
    return getBoolean2( 1);
}

/**
 * Sets the IsDefault field.
 */
public void setIsDefault( boolean b) throws BusinessObjectException
{
    setBooleanField( 1, b);
}

/**
 * Accesses the IsSuperUser field.
 */
public boolean getIsSuperUser() throws BusinessObjectException
{
    // IsSuperUser has only a getter and is left out of the writable fields, so it cannot be set
    // through this class.
    return getBoolean2( 2);
}

/**
 * Accesses the Name field.
 */
public String getName() throws BusinessObjectException
{
    return getFieldStringValue( 3);
}

/**
 * Sets the Name field.
 *
 * @param s String containing a maximum of 100 characters
 */
public void setName( String s) throws BusinessObjectException
{
    // Same order as the portfolio name: null, then more than 100 characters, then whitespace only;
    // 100 characters is accepted and the value is stored untrimmed.
    if (s == null)
    {
        throw new InvalidValueException( "Field \"Name\" in ProjectProfile may not be set to null.");
    }
    if (s.length() > 100)
    {
        throw new InvalidValueException( "Field \"Name\" in ProjectProfile may not contain more than 100 characters.");
    }
    if (s.trim().length() == 0)
    {
        throw new InvalidValueException( "Field \"Name\" in ProjectProfile may not be of zero length.");
    }
    setStringField( 3, s);
}

/**
 * Accesses the CreateDate field.
 */
public Date getCreateDate() throws BusinessObjectException
{
    return getDate2( 7);
}

/**
 * Accesses the LastUpdateDate field.
 */
public Date getLastUpdateDate() throws BusinessObjectException
{
    return getDate2( 8);
}

/**
 * Accesses the CreateUser field.
 */
public String getCreateUser() throws BusinessObjectException
{
    return getFieldStringValue( 9);
}

/**
 * Accesses the LastUpdateUser field.
 */
public String getLastUpdateUser() throws BusinessObjectException
{
    return getFieldStringValue( 10);
}

    /**
     * Name is the only field create() checks, so a profile with just a name and no privileges can
     * be created.
     */
    private static final String[] requiredCreateFields = {
        "Name"
    };

    /**
     * Accesses a list of information packed with this class, indicating
     * the field names that are required to be set in the argument of the
     * <code>create</code> method.
     */
    public static String[] getRequiredCreateFields()
    {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy( requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] filterableFields = {
        "CreateDate",
        "CreateUser",
        "IsDefault",
        "IsSuperUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId"
    };

    /**
     * Accesses a list of information packed with this class, indicating
     * the field names that may be used in a filter.
     */
    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy( filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Privileges is always loaded along with ObjectId so that hasPrivilege, setPrivilege and
     * getPrivileges have data to work on even when the caller asks for no fields.
     */
    private static final String[] internalDefaultLoadFields = {
        "ObjectId",
        "Privileges"
    };

    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy( internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Privileges is not in this list, so callers cannot request it by name; it arrives only
     * through the default load fields.
     */
    private static final String[] allFields = {
        "CreateDate",
        "CreateUser",
        "IsDefault",
        "IsSuperUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId"
    };

    /**
     * Accesses a list of information packed with this class, indicating
     * the field names that may be used in the argument of the
     * <code>load</code> method.
     */
    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy( allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * This lookup is shared and handed out by reference through getInternalAllFieldsSet(), and the
     * load methods use it to check requested field names.
     */
    private static final Set<String> allFieldsLookup = new HashSet<String>();
    static
    {
        for ( int i = 0; i < allFields.length; i++)
        {
            allFieldsLookup.add( allFields[i]);
        }
    }

    /**
     * ObjectId is writable but its setter refuses null; IsDefault and Name are the only other
     * fields that update() can change.
     */
    private static final String[] writableFields = {
        "IsDefault",
        "Name",
        "ObjectId"
    };

    protected static Set<String> allFieldsSet()
    {
        return allFieldsLookup;
    }

    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet()
    {
        return allFieldsSet();
    }

    /**
     * Returns a list of fields that can be changed by the user.
     * Applicable to <b>update</b> operations.
     */
    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy( writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] defaultXmlExportFields = {
        "CreateDate",
        "CreateUser",
        "IsDefault",
        "IsSuperUser",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId"
    };

    /**
     * Returns the fields exported to XML by default.
     */
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy( defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] minimumXmlExportFields = {
        "Name",
        "ObjectId"
    };

    /**
     * Returns the minimum set of fields for an XML export.
     */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy( minimumXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns the loaded fields of this object in XML format, with the
     * platform line separator after each tag, a tab character ("\t")
     * for each nesting level, and UTF-8 encoding. Export errors are ignored.
     */
    public String toString()
    {
        String separator = System.getProperty( "line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter( sw);
        com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectProfileExporter projectprofileExporter =
            new com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectProfileExporter( session, new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter( spacing, separator, encoding));
        Set<String> hsFields = new HashSet<String>();
        // The export is limited to fields that were actually loaded, so the output varies with the
        // fields passed to load.
        String[] fields = getLoadedFieldNames2();
        for ( int i = 0; i < fields.length; i++)
        {
            hsFields.add( fields[i]);
        }
        // Export failures are discarded silently, so the string returned may be incomplete without
        // any sign of error.
        try
        {
            projectprofileExporter.writeObject( pw, this, hsFields);
        }
        catch ( Exception e)
        {
        }
        pw.flush();
        return sw.toString();
    }

}
