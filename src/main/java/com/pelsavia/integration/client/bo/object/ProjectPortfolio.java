package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.Portfolio;
import com.pelsavia.integration.client.bo.enm.PortfolioType;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A named portfolio that holds a list of projects.
 * The <b>Name</b> field is required for creation.
 */
public class ProjectPortfolio extends Portfolio
{

    /**
     * Creates a new portfolio that has not been saved yet.
     */
    public ProjectPortfolio(Session session)
    {
        super( session, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF);
    }

    public ProjectPortfolio( Session session, ObjectId objId) throws BusinessObjectException
    {
        super( session, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, objId);
    }

    public ProjectPortfolio( Session session, PrmRowSet rowSet, int i) throws BusinessObjectException
    {
        super( session, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF, rowSet, i);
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
    public static ObjectId[] create( Session session, ProjectPortfolio[] projectportfolios)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BusinessObject.createObjects( session, getRequiredCreateFields(), projectportfolios);
    }

    /**
     * Loads the object with the specified <code>ObjectId</code>.
     */
    public static ProjectPortfolio load( Session session, String[] fields, ObjectId id)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return (ProjectPortfolio) BusinessObject.loadObject( session, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF,
            getInternalDefaultLoadFields(), fields, id, getInternalAllFieldsSet(), null, null);
    }

    /**
     * Loads the objects with the specified <code>ObjectId</code>s.
     */
    public static BOIterator<ProjectPortfolio> load( Session session, String[] fields, ObjectId[] ids)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BusinessObject.loadObjects( session, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF,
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
    public static void update( Session session, ProjectPortfolio[] projectportfolios)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects( session, projectportfolios);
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
    public static void delete( Session session, ProjectPortfolio[] projectportfolios)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects( session, projectportfolios, null);
    }

    /**
     * Loads the user referenced by the UserObjectId field with the
     * specified fields, or returns <code>null</code> if none is found.
     */
    public User loadUser( String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Joins this portfolio's UserObjectId to the ObjectId of User, so at most the first match
        // is used; a null or unset UserObjectId yields no match and the method returns null.
        BOIterator<User> boi = queryWithAddOns( UserDef.USER_DEF, User.getInternalDefaultLoadFields(), fields, null, null,
            new String[]{"UserObjectId"}, new String[]{"ObjectId"},
            User.getInternalAllFieldsSet(), null, null);

        // The iterator itself may be null as well as empty, and both cases fall through to the
        // null return.
        if ( boi != null && boi.hasNext())
        {
            return boi.next();
        }

        return null;
    }

    /**
     * Adds a single project to this object's list.
     */
    public void addProject( Project project) throws BusinessObjectException
    {
        super.addProject(project);
    }

    /**
     * Adds a list of projects to this object's list.
     */
    public void addProjects( Project[] projects) throws BusinessObjectException
    {
        super.addProjects(projects);
    }

    /**
     * Adds a single project, given by its ObjectId, to this object's list.
     */
    public void addProject( ObjectId objId) throws BusinessObjectException
    {
        super.addProject(objId);
    }

    /**
     * Adds a list of projects, given by their ObjectIds, to this object's list.
     */
    public void addProjects( ObjectId[] objIds) throws BusinessObjectException
    {
        super.addProjects(objIds);
    }

    /**
     * Removes a single project from this object's list.
     */
    public void removeProject( Project project) throws BusinessObjectException
    {
        super.removeProject(project);
    }

    /**
     * Removes a list of projects from this object's list.
     */
    public void removeProjects( Project[] projects) throws BusinessObjectException
    {
        super.removeProjects(projects);
    }

    /**
     * Removes a single project, given by its ObjectId, from this object's list.
     */
    public void removeProject( ObjectId objId) throws BusinessObjectException
    {
        super.removeProject(objId);
    }

    /**
     * Removes a list of projects, given by their ObjectIds, from this object's list.
     */
    public void removeProjects( ObjectId[] objIds) throws BusinessObjectException
    {
        super.removeProjects(objIds);
    }

    /**
     * Indicates whether this object contains the specified project.
     */
    public boolean containsProject( Project project) throws BusinessObjectException
    {
        return super.containsProject(project);
    }

    /**
     * Indicates whether this object contains the specified project.
     * The ObjectId must identify a project.
     */
    public boolean containsProject( ObjectId objId) throws BusinessObjectException
    {
        return super.containsProject(objId);
    }

    /**
     * Accesses the ObjectIds contained in this object.
     */
    public ObjectId[] getProjectObjectIds() throws BusinessObjectException
    {
        return super.getProjectObjectIds();
    }

    /**
     * Returns an iterator over the related projects of this object.
     */
    public BOIterator<Project> loadProjects( String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return super.loadProjects( fields, sWhereClause, sOrderBy);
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
    // ObjectId may be changed but never cleared; the other fields keep positional indexes 0 to 21
    // that must match the definition passed to the constructors.
    if (o == null)
    {
        throw new InvalidValueException( "Field \"ObjectId\" in ProjectPortfolio may not be set to null.");
    }
    setObjectIdField( 0, o);
}

/**
 * Accesses the UserObjectId field.
 */
public ObjectId getUserObjectId() throws BusinessObjectException
{
    return getObjectId4( 1);
}

/**
 * Sets the UserObjectId field.
 */
public void setUserObjectId( ObjectId o) throws BusinessObjectException
{
    // Unlike ObjectId, UserObjectId accepts null, which leaves loadUser() with nothing to join on.
    setObjectIdField( 1, o);
}

/**
 * Accesses the Name field.
 */
public String getName() throws BusinessObjectException
{
    return getFieldStringValue( 2);
}

/**
 * Sets the Name field.
 *
 * @param s String containing a maximum of 40 characters
 */
public void setName( String s) throws BusinessObjectException
{
    // The checks run in order null, then length, then blank, so a 41-character string of spaces
    // fails on length before the blank check; a name of only whitespace up to 40 characters fails
    // as zero length, and the untrimmed value is stored.
    if (s == null)
    {
        throw new InvalidValueException( "Field \"Name\" in ProjectPortfolio may not be set to null.");
    }
    if (s.length() > 40)
    {
        throw new InvalidValueException( "Field \"Name\" in ProjectPortfolio may not contain more than 40 characters.");
    }
    if (s.trim().length() == 0)
    {
        throw new InvalidValueException( "Field \"Name\" in ProjectPortfolio may not be of zero length.");
    }
    setStringField( 2, s);
}

/**
 * Accesses the Type field.
 *
 * If the stored type is unknown or <code>PortfolioType.NULL</code>,
 * the "PT_MAN" type is returned.
 */
public PortfolioType getType() throws BusinessObjectException
{
    // Field index 3 is read as a raw string and mapped to the enum, so an unrecognised string, a
    // null lookup or PortfolioType.NULL all surface as the PT_MAN type rather than as null.
    String sType = getFieldStringValue( 3);
    PortfolioType type = PortfolioType.getPortfolioType(sType);
    if (type == null || type.equals(PortfolioType.NULL))
    {
        type = PortfolioType.getPortfolioType("PT_MAN");
    }
    return type;
}

/**
 * Accesses the IncludeClosedProjects field.
 *
 * If IncludeClosedProjects is <code>true</code>, closed projects are included in this Portfolio.
 */
public boolean getIncludeClosedProjects() throws BusinessObjectException
{
    return getBoolean2( 4);
}

/**
 * Sets the IncludeClosedProjects field.
 *
 * If IncludeClosedProjects is <code>true</code>, closed projects are included in this Portfolio.
 */
public void setIncludeClosedProjects( boolean b) throws BusinessObjectException
{
    setBooleanField( 4, b);
}

/**
 * Accesses the IncludeWhatIfProjects field.
 *
 * If IncludeWhatIfProjects is <code>true</code>, What-If projects are included in this Portfolio.
 */
public boolean getIncludeWhatIfProjects() throws BusinessObjectException
{
    return getBoolean2( 5);
}

/**
 * Sets the IncludeWhatIfProjects field.
 *
 * If IncludeWhatIfProjects is <code>true</code>, What-If projects are included in this Portfolio.
 */
public void setIncludeWhatIfProjects( boolean b) throws BusinessObjectException
{
    setBooleanField( 5, b);
}

/**
 * Accesses the Description field.
 */
public String getDescription() throws BusinessObjectException
{
    return getFieldStringValue( 6);
}

/**
 * Sets the Description field.
 *
 * @param s String containing a maximum of 255 characters
 */
public void setDescription( String s) throws BusinessObjectException
{
    // Null is allowed and stored as is; only non-null values longer than 255 characters are
    // rejected, so exactly 255 passes.
    if (s != null && s.length() > 255)
    {
        throw new InvalidValueException( "Field \"Description\" in ProjectPortfolio may not contain more than 255 characters.");
    }
    setStringField( 6, s);
}

/**
 * Accesses the UserName field.
 */
public String getUserName() throws BusinessObjectException
{
    return getFieldStringValue( 7);
}

/**
 * Accesses the CreateDate field.
 */
public Date getCreateDate() throws BusinessObjectException
{
    return getDate2( 17);
}

/**
 * Accesses the LastUpdateDate field.
 */
public Date getLastUpdateDate() throws BusinessObjectException
{
    return getDate2( 18);
}

/**
 * Accesses the CreateUser field.
 */
public String getCreateUser() throws BusinessObjectException
{
    return getFieldStringValue( 20);
}

/**
 * Accesses the LastUpdateUser field.
 */
public String getLastUpdateUser() throws BusinessObjectException
{
    return getFieldStringValue( 21);
}

    /**
     * Only Name is listed, so create() and the static create() reject a portfolio whose Name was
     * never set; adding a name here makes that field mandatory for every caller.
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
        // Each getter returns a fresh copy, so a caller that edits the returned array cannot
        // change the static list that later calls and the load methods rely on.
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy( requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] filterableFields = {
        "CreateDate",
        "CreateUser",
        "Description",
        "IncludeClosedProjects",
        "IncludeWhatIfProjects",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "Type",
        "UserName",
        "UserObjectId"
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
     * These fields are always passed to the load methods alongside the caller's own list;
     * ProjectIdList backs the add, remove and contains project methods, so dropping it leaves
     * those calls with nothing to read.
     */
    private static final String[] internalDefaultLoadFields = {
        "ObjectId",
        "ProjectIdList",
        "Type",
        "UserObjectId"
    };

    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy( internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] allFields = {
        "CreateDate",
        "CreateUser",
        "Description",
        "IncludeClosedProjects",
        "IncludeWhatIfProjects",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "Type",
        "UserName",
        "UserObjectId"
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
     * Built once when the class loads, this set is handed straight out by allFieldsSet() without
     * copying, so callers holding it must not modify it.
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
     * Type, UserName and the audit date and user fields are absent here, and the class offers no
     * setter for them, so they are read-only through this object.
     */
    private static final String[] writableFields = {
        "Description",
        "IncludeClosedProjects",
        "IncludeWhatIfProjects",
        "Name",
        "ObjectId",
        "UserObjectId"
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
        "Description",
        "IncludeClosedProjects",
        "IncludeWhatIfProjects",
        "LastUpdateDate",
        "LastUpdateUser",
        "Name",
        "ObjectId",
        "Type",
        "UserName",
        "UserObjectId"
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
        "ObjectId",
        "UserObjectId"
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
        com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectPortfolioExporter projectportfolioExporter =
            new com.pelsavia.integration.client.xml.xmlexporter.exporters.ProjectPortfolioExporter( session, new com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter( spacing, separator, encoding));
        Set<String> hsFields = new HashSet<String>();
        // Only fields already loaded are exported, so an object loaded with few fields prints a
        // short XML fragment.
        String[] fields = getLoadedFieldNames2();
        for ( int i = 0; i < fields.length; i++)
        {
            hsFields.add( fields[i]);
        }
        // Any exception from the exporter is swallowed, so toString() never throws and may return
        // partial or empty XML.
        try
        {
            projectportfolioExporter.writeObject( pw, this, hsFields);
        }
        catch ( Exception e)
        {
        }
        // The PrintWriter buffers, so it must be flushed before reading the StringWriter or the
        // tail of the output is lost.
        pw.flush();
        return sw.toString();
    }

}
