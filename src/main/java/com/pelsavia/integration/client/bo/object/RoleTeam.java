/*
 * A business object bound to the role portfolio definition: a named, described set of roles tied
 * to one user. The constructors, the static create, load, update and delete helpers and the
 * object's own create all pass RolePortfolioDef or the static field-name arrays declared at the
 * bottom to the BusinessObject machinery. Getters and setters reach values by fixed slot numbers:
 * 0 ObjectId, 1 UserObjectId, 2 Name, 4 Description, 6 UserName, 10 to 13 the create and update
 * stamps. toString renders the loaded fields as XML through RoleTeamWriter.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.RoleTeamSupport;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.RoleTeamWriter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.util.HashSet;
import java.util.Set;

/**
 * The extension of the RoleTeamSupport class, exposing all fields and operations.
 * 
 * @see RoleTeamSupport
 */
public class RoleTeam extends RoleTeamSupport
{
    /* ---------------------------------------------
     * Constructors, business logic methods, etc...
     * --------------------------------------------- 
     */

    public RoleTeam(Session session)
    {
        // Makes an object with no object id, bound to the role portfolio definition, to be filled
        // in and then created.
        super(session, RolePortfolioDef.ROLEPORTFOLIO_DEF);
    }

    public RoleTeam(Session session, ObjectId objId)
           throws BusinessObjectException
    {
        super(session, RolePortfolioDef.ROLEPORTFOLIO_DEF, objId);
    }

    /**
     * Builds the object from row iIndex of an already fetched row set instead of a single id.
     */
    public RoleTeam(Session session, PrmRowSet rowSet, int iIndex)
              throws BusinessObjectException
   {
        super(session, RolePortfolioDef.ROLEPORTFOLIO_DEF, rowSet, iIndex);
    }

    public ObjectId create()
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The base receives a fresh copy of the required create fields, Name and RoleList, so it
        // cannot change the static list.
        return super.createObject(getRequiredCreateFields());
    }

    public static ObjectId[] create(Session session,
                                    RoleTeam[] roleteams)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Batch form: every element of roleteams goes through one call with the same session and
        // the same required-field list.
        return BusinessObject.createObjects(session, getRequiredCreateFields(), roleteams);
    }

    public static RoleTeam load(Session session,
                                String[] fields,
                                ObjectId objId)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The default load fields ObjectId, RoleList and UserObjectId go along with the caller's
        // fields and the set of all field names. The cast is needed because loadObject returns a
        // plain BusinessObject.
        return (RoleTeam)BusinessObject.loadObject(session,
                                                RolePortfolioDef.ROLEPORTFOLIO_DEF,
                                                getInternalDefaultLoadFields(),
                                                fields,
                                                objId,
                                                getInternalAllFieldsSet(),
                                                null,
                                                null);
    }

    public static BOIterator<RoleTeam> load(Session session,
                                            String[] fields,
                                            ObjectId[] objIds)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // Same arguments as the single load, but over objIds, giving an iterator of RoleTeam
        // objects.
        return BusinessObject.loadObjects(session,
                                          RolePortfolioDef.ROLEPORTFOLIO_DEF,
                                          getInternalDefaultLoadFields(),
                                          fields,
                                          objIds,
                                          getInternalAllFieldsSet(),
                                          null,
                                          null);
    }

    @Override
    public void update()
             throws ServerException, NetworkException, BusinessObjectException
    {
        super.update();
    }

    public static void update(Session session,
                              RoleTeam[] roleteams)
            throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, roleteams);
    }

    @Override
    public void delete()
            throws ServerException, NetworkException, BusinessObjectException
    {
        super.delete();
    }

    public static void delete(Session session,
                              RoleTeam[] roleteams)
            throws ServerException, NetworkException, BusinessObjectException
    {
        // The batch delete passes null as its third argument.
        BusinessObject.deleteObjects(session, roleteams, null);
    }

    // Add methods for pointer fields that are many-to-one
    public User loadUser(String[] fields)
    throws ServerException, NetworkException, BusinessObjectException
    {
        // Finds the User whose ObjectId equals this object's UserObjectId, a many-to-one link. It
        // uses User's default load fields and User's all-fields set, not RoleTeam's.
        BOIterator<User> boi = this.queryWithAddOns(UserDef.USER_DEF,
                                             User.getInternalDefaultLoadFields(),
                                             fields,
                                             null,
                                             null,
                                             new String[] { "UserObjectId" },
                                             new String[] { "ObjectId" },
                                             User.getInternalAllFieldsSet(),
                                    null,
                                    null);

        // Only the first match is used. Null comes back when the query gives no iterator or an
        // empty one.
        if (boi != null && boi.hasNext())
        {
            return boi.next();
        }

        return null;
    }

    /**
     * This and the role methods that follow only call the RoleTeamSupport versions, by Role or by
     * ObjectId, singly or in arrays. The role list is the RoleList field named in the required
     * create fields.
     */
    @Override
    public void addRole(Role role)
    throws BusinessObjectException
    {
        super.addRole(role);
    }

    @Override
    public void addRoles(Role[] roles)
    throws BusinessObjectException
    {
        super.addRoles(roles);
    }

    @Override
    public void addRole(ObjectId objId)
    throws BusinessObjectException
    {
        super.addRole(objId);
    }

    @Override
    public void addRoles(ObjectId[] objIds)
    throws BusinessObjectException
    {
        super.addRoles(objIds);
    }

    @Override
    public void removeRole(Role role)
    throws BusinessObjectException
    {
        super.removeRole(role);
    }

    @Override
    public void removeRoles(Role[] roles)
    throws BusinessObjectException
    {
        super.removeRoles(roles);
    }

    @Override
    public void removeRole(ObjectId objId)
    throws BusinessObjectException
    {
        super.removeRole(objId);
    }

    @Override
    public void removeRoles(ObjectId[] objIds)
    throws BusinessObjectException
    {
        super.removeRoles(objIds);
    }

    @Override
    public boolean containsRole(Role role)
    throws BusinessObjectException
    {
        return super.containsRole(role);
    }

    @Override
    public boolean containsRole(ObjectId objId)
    throws BusinessObjectException
    {
        return super.containsRole(objId);
    }

    @Override
    public ObjectId[] getRoleObjectIds()
    throws BusinessObjectException
    {
        return super.getRoleObjectIds();
    }

    @Override
    public BOIterator<Role> loadRoles(String[] fields,
             String sWhereClause,
             String sOrderBy)
             throws ServerException, NetworkException, BusinessObjectException
    {
        return super.loadRoles(fields, sWhereClause, sOrderBy);
    }

    @Override
    public ObjectId getObjectId()
            throws BusinessObjectException 
    {
        // Slot 0 holds ObjectId. The slot numbers here must match the ones the setters write, or
        // reads and writes hit different fields.
        return getObjectId4(0); 

    }

    @Override
    public void setObjectId(ObjectId o)
            throws BusinessObjectException 
    {
        // ObjectId may never be null. The exception is thrown before setObjectIdField runs, so
        // nothing is stored.
        if (o == null)
            throw new InvalidValueException("Field \"ObjectId\" in RoleTeam may not be set to null.");
        else 
            setObjectIdField(0, o); 

    }

    public ObjectId getUserObjectId()
            throws BusinessObjectException 
    {
        return getObjectId4(1); 

    }

    /**
     * Unlike ObjectId, UserObjectId takes any value, null included, with no check.
     */
    public void setUserObjectId(ObjectId o)
            throws BusinessObjectException 
    {
             setObjectIdField(1, o);
}

    public String getName()
            throws BusinessObjectException 
    {
        return getFieldStringValue(2); 

    }

    public void setName(String s)
            throws BusinessObjectException 
    {
        // Checks run in order: null, then length over 40 on the untrimmed text, then blank after
        // trimming. Forty-one spaces fail the length rule, three spaces fail the blank rule, and "
        // a " passes and is stored with its spaces.
        if (s == null)
            throw new InvalidValueException("Field \"Name\" in RoleTeam may not be set to null.");
        else if (s.length() > 40)
            throw new InvalidValueException("Field \"Name\" in RoleTeam may not contain more than 40 characters.");
        else if (s.trim().length() == 0)
            throw new InvalidValueException("Field \"Name\" in RoleTeam may not be of zero length.");
        else 
            setStringField(2, s); 

    }

    public String getDescription()
            throws BusinessObjectException 
    {
        return getFieldStringValue(4); 

    }

    public void setDescription(String s)
            throws BusinessObjectException 
    {
        // Description may be null or empty. The only rule is a limit of 255 characters, checked
        // only when non-null.
        if (s != null && s.length() > 255)
            throw new InvalidValueException("Field \"Description\" in RoleTeam may not contain more than 255 characters.");
        else             setStringField(4, s); 

    }

    /**
     * UserName has only a getter here and is absent from writableFields, so it is read-only
     * through this class.
     */
    public String getUserName()
            throws BusinessObjectException 
    {
        return getFieldStringValue(6); 

    }

    public java.util.Date getCreateDate()
            throws BusinessObjectException 
    {
        // Slots 10 and 11 are read as dates through getDate2. They and the user stamps in slots 12
        // and 13 have no setters.
        return getDate2(10); 

    }

    public java.util.Date getLastUpdateDate()
            throws BusinessObjectException 
    {
        return getDate2(11); 

    }

    public String getCreateUser()
            throws BusinessObjectException 
    {
        return getFieldStringValue(12); 

    }

    public String getLastUpdateUser()
            throws BusinessObjectException 
    {
        return getFieldStringValue(13); 

    }

   /* ------------------------------------------------
     * Methods establishing metadata for this object:
     * ------------------------------------------------ 
     */

    private static final String[] requiredCreateFields = 
                { "Name", "RoleList" };

    /**
     * Each call returns a new array copied from the static one, so a caller may change the result
     * without affecting later calls.
     */
    public static String[] getRequiredCreateFields()
    {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Holds the same nine names as allFields.
     */
    private static final String[] filterableFields = 
                { "CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "UserName", "UserObjectId" };

    public static String[] getFilterableFields()
    {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * RoleList is loaded by default but does not appear in allFields, filterableFields or
     * writableFields.
     */
    private static final String[] internalDefaultLoadFields = 
                { "ObjectId", "RoleList", "UserObjectId"  };
    
    public static String[] getInternalDefaultLoadFields()
    {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] allFields = 
                { "CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "UserName", "UserObjectId" };

    public static String[] getAllFields()
    {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final Set<String> allFieldsSet = new HashSet<String>();
    /**
     * The set is filled from allFields when the class loads. This works because allFields is
     * declared above this block and is already assigned.
     */
    static
    {
        for (int i1 = 0; i1 < allFields.length; i1++)
            allFieldsSet.add(allFields[i1]);
    }
    /**
     * Unlike the array getters, this returns the shared set itself, not a copy, so callers must
     * not modify it.
     */
    protected static Set<String> getAllFieldsSet() {return allFieldsSet;}

    /**
     * Same content as getAllFields, also as a fresh copy.
     */
    public static String[] getInternalAllFields()
    {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet() 
    {
        return getAllFieldsSet();
    }

    /**
     * These match the four fields with setters: Description, Name, ObjectId and UserObjectId.
     */
    private static final String[] writableFields = 
                { "Description", "Name", "ObjectId", "UserObjectId" };

    public static String[] getWritableFields()
    {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    // these are used for XML export

    private static final String[] defaultXmlExportFields =
                { "CreateDate", "CreateUser", "Description", "LastUpdateDate", "LastUpdateUser", "Name", "ObjectId", "UserName", "UserObjectId" };

    /**
     * By default all nine fields from allFields are exported.
     */
    public static String[] getDefaultXMLExportFields()
    {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    private static final String[] minimumXmlExportFields =
                { "Name", "ObjectId", "UserObjectId" };

    /**
     * The smallest export set: Name, ObjectId and UserObjectId.
     */
    public static String[] getMinimumXMLExportFields()
    {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    @Override
    public String toString()
    {
        // Output uses the platform line separator, tab indentation and a UTF-8 encoding label
        // passed to the formatter.
        String separator = System.getProperty("line.separator");
        String spacing = "\t";
        String encoding = "UTF-8";

        java.io.StringWriter s = new java.io.StringWriter();
        java.io.PrintWriter p = new java.io.PrintWriter(s);

        RoleTeamWriter roleteamExporter = new RoleTeamWriter(this.session,
                                                             new XMLFormatter(spacing, separator, encoding));

        Set<String> hsFields = new HashSet<String>();

        // Only the names of fields already loaded are handed to the writer, so fields never loaded
        // are left out of the text.
        String[] fields = getLoadedFieldNames2();

        for (int i = 0; i < fields.length; i++)
            hsFields.add(fields[i]);

        try
        {
            // Any exception from the writer is caught below. The string may then hold only part of
            // the XML, or nothing.
            roleteamExporter.writeObject(p, this, hsFields);
        }
        catch (Exception ex)
        {
            // export errors are ignored; whatever was written is returned
        }
        
        // Flushing pushes any pending output into s before its text is read.
        p.flush();

        return s.toString();
    }

}
