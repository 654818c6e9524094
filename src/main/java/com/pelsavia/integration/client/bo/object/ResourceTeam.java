/*
 * Represents a named team of resources as a client business object whose own id lives in slot 0.
 * Every constructor binds the object to ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF. The membership
 * operations come from ResourceTeam2; the overrides here only call super. Create, load, update and
 * delete go through BusinessObject helpers using the static field-name lists kept here, the linked
 * User is fetched on demand through queryWithAddOns, and toString renders the loaded fields as
 * XML.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.extensions.ResourceTeam2;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceTeamExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The accessors use fixed slots: 0 for ObjectId, 1 for UserObjectId, 2 for Name, 4 for
 * Description, 6 for UserName, and 10 to 13 for the audit dates and users.
 */
public class ResourceTeam
        extends ResourceTeam2 {

    public ResourceTeam(
            Session session) {
        super(session, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF);
    }

    public ResourceTeam(
            Session session,
            ObjectId objId)
        throws BusinessObjectException {
        super(session, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, objId);
    }

    public ResourceTeam(
            Session session,
            PrmRowSet rowSet,
            int iIndex)
        throws BusinessObjectException {
        super(session, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, rowSet, iIndex);
    }

    /**
     * createObject receives a fresh copy of the required-field list, Name and ResourceList.
     */
    public ObjectId create()
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * In the batch form the whole array goes to one createObjects call with the same
     * required-field list, and the ids come back as an array.
     */
    public static ObjectId[] create(
            Session session,
            ResourceTeam[] aSource)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        return BusinessObject.createObjects(session, getRequiredCreateFields(), aSource);
    }

    /**
     * The default load fields passed with every load are ObjectId, ResourceList and UserObjectId,
     * alongside the caller's field names and the full field set.
     */
    public static ResourceTeam load(
            Session session,
            String[] fields,
            ObjectId objId)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        return (ResourceTeam)BusinessObject.loadObject(session,
                                                            ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF,
                                                            getInternalDefaultLoadFields(),
                                                            fields,
                                                            objId,
                                                            getInternalAllFieldsSet(),
                                                            null,
                                                            null);
    }

    /**
     * The array form returns an iterator and passes its arguments the same way as the single-id
     * load.
     */
    public static BOIterator<ResourceTeam> load(
            Session session,
            String[] fields,
            ObjectId[] aObjId)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        return BusinessObject.loadObjects(session, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF, getInternalDefaultLoadFields(), fields, aObjId, getInternalAllFieldsSet(), null, null);
    }

    @Override
    public void update()
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        super.update();
    }

    public static void update(
            Session session,
            ResourceTeam[] aSource)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        BusinessObject.updateObjects(session, aSource);
    }

    @Override
    public void delete()
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        super.delete();
    }

    public static void delete(
            Session session,
            ResourceTeam[] aSource)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        BusinessObject.deleteObjects(session, aSource, null);
    }

    /**
     * Returns the first User matched by giving the query the pair of this team's UserObjectId and
     * the User's ObjectId. A null or empty iterator yields null.
     */
    public User loadUser(
            String[] fields)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        BOIterator<User> boi = this.queryWithAddOns(
                UserDef.USER_DEF,
                User.getInternalDefaultLoadFields(),
                fields,
                null,
                null,
                new String[]{"UserObjectId"},
                new String[]{"ObjectId"},
                User.getInternalAllFieldsSet(),
                null,
                null
        );
        if (boi != null && boi.hasNext()) {
            return boi.next();
        }
        return null;
    }

    /**
     * This override and the membership overrides after it (add, remove, contains, list and load of
     * resources, by Resource or by ObjectId) only delegate to ResourceTeam2 and add no checks of
     * their own.
     */
    @Override
    public void addResource(Resource rsrc)
        throws BusinessObjectException {
        super.addResource(rsrc);
    }

    @Override
    public void addResources(Resource[] rsrcs)
        throws BusinessObjectException {
        super.addResources(rsrcs);
    }

    @Override
    public void addResource(ObjectId objId)
        throws BusinessObjectException {
        super.addResource(objId);
    }

    @Override
    public void addResources(ObjectId[] objIds)
        throws BusinessObjectException {
        super.addResources(objIds);
    }

    @Override
    public void removeResource(Resource rsrc)
        throws BusinessObjectException {
        super.removeResource(rsrc);
    }

    @Override
    public void removeResources(Resource[] rsrcs)
        throws BusinessObjectException {
        super.removeResources(rsrcs);
    }

    @Override
    public void removeResource(ObjectId objId)
        throws BusinessObjectException {
        super.removeResource(objId);
    }

    @Override
    public void removeResources(ObjectId[] objIds)
        throws BusinessObjectException {
        super.removeResources(objIds);
    }

    @Override
    public boolean containsResource(Resource rsrc)
        throws BusinessObjectException {
        return super.containsResource(rsrc);
    }

    @Override
    public boolean containsResource(ObjectId objId)
        throws BusinessObjectException {
        return super.containsResource(objId);
    }

    @Override
    public ObjectId[] getResourceObjectIds()
        throws BusinessObjectException {
        return super.getResourceObjectIds();
    }

    /**
     * The caller's field names, where clause and order-by text are passed through unchanged.
     */
    @Override
    public BOIterator<Resource> loadResources(
            String[] fieldNames,
            String sWhereClause,
            String sOrderBy)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        return super.loadResources(fieldNames, sWhereClause, sOrderBy);
    }

    /**
     * Unlike ResourceRole, the id is held directly in slot 0 rather than derived from other
     * fields, and setObjectId below refuses null.
     */
    @Override
    public ObjectId getObjectId()
        throws BusinessObjectException {
        return getObjectId4(0);
    }

    @Override
    public void setObjectId(ObjectId o)
        throws BusinessObjectException {
        if (null == o) {
            throw new InvalidValueException(
                                   "Field \"ObjectId\" in ResourceTeam may not be set to null.");
        }
        setObjectIdField(0, o);
    }

    public ObjectId getUserObjectId()
        throws BusinessObjectException {
        return getObjectId4(1);
    }

    /**
     * There is no null check here, unlike in setObjectId; any value, null included, goes straight
     * to setObjectIdField.
     */
    public void setUserObjectId(ObjectId o)
        throws BusinessObjectException {
        setObjectIdField(1, o);
    }

    public String getName()
        throws BusinessObjectException {
        return getFieldStringValue(2);
    }

    /**
     * Validation runs in order: null, then raw length over 40, then blank after trimming. The
     * length test counts spaces, so 41 characters fail even if trimming would shorten them, while
     * "   " passes the length test and then fails the blank test.
     */
    public void setName(String s)
        throws BusinessObjectException {
        if (null == s) {
            throw new InvalidValueException("Field \"Name\" in ResourceTeam may not be set to null.");
        }
        if (s.length() > 40) {
            throw new InvalidValueException(
                                   "Field \"Name\" in ResourceTeam may not contain more than 40 characters.");
        }
        if (s.trim().length() == 0) {
            throw new InvalidValueException(
                                   "Field \"Name\" in ResourceTeam may not be of zero length.");
        }
        setStringField(2, s);
    }

    public String getDescription()
        throws BusinessObjectException {
        return getFieldStringValue(4);
    }

    public void setDescription(String s)
        throws BusinessObjectException {
        // Description may be null and is written as given. Only non-null text longer than 255
        // characters is refused, so blank text is accepted.
        if (s != null && s.length() > 255) {
            throw new InvalidValueException(
                                   "Field \"Description\" in ResourceTeam may not contain more than 255 characters.");
        }
        setStringField(4, s);
    }

    /**
     * UserName and the audit getters in slots 10 to 13 have no setters, and their names are absent
     * from writableFields.
     */
    public String getUserName()
        throws BusinessObjectException {
        return getFieldStringValue(6);
    }

    public Date getCreateDate()
        throws BusinessObjectException {
        return getDate2(10);
    }

    public Date getLastUpdateDate()
        throws BusinessObjectException {
        return getDate2(11);
    }

    public String getCreateUser()
        throws BusinessObjectException {
        return getFieldStringValue(12);
    }

    public String getLastUpdateUser()
        throws BusinessObjectException {
        return getFieldStringValue(13);
    }

    /**
     * ResourceList appears here and in the default load fields but not in allFields,
     * filterableFields, writableFields or either export list.
     */
    final private static String[] requiredCreateFields = new String[]{"Name",
                                                                      "ResourceList"};

    /**
     * Like every list getter in this class, it returns a new copy, so edits to the result do not
     * reach the private static array.
     */
    public static String[] getRequiredCreateFields() {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Holds exactly the same nine names as allFields, so every field this class lists is
     * filterable.
     */
    final private static String[] filterableFields = new String[]{"CreateDate",
                                                                  "CreateUser",
                                                                  "Description",
                                                                  "LastUpdateDate",
                                                                  "LastUpdateUser",
                                                                  "Name", "ObjectId",
                                                                  "UserName",
                                                                  "UserObjectId"};

    public static String[] getFilterableFields() {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * ResourceList sits here beside the two ids, so both load methods pass it with whatever the
     * caller asks for.
     */
    final private static String[] internalDefaultLoadFields = new String[]{"ObjectId",
                                                                           "ResourceList",
                                                                           "UserObjectId"};

    public static String[] getInternalDefaultLoadFields() {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    final private static String[] allFields = new String[]{"CreateDate", "CreateUser",
                                                           "Description",
                                                           "LastUpdateDate",
                                                           "LastUpdateUser", "Name",
                                                           "ObjectId", "UserName",
                                                           "UserObjectId"};

    public static String[] getAllFields() {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Filled once by the static block below, which relies on allFields being declared above it,
     * because static initializers run in textual order.
     */
    final private static Set<String> allFieldsSet = new HashSet<String>();

    static {
        for (int i = 0; i < allFields.length; i++) {
            allFieldsSet.add(allFields[i]);
        }
    }

    /**
     * Returns the shared set itself, not a copy, and the load methods pass it on through
     * getInternalAllFieldsSet.
     */
    protected static Set<String> getAllFieldsSet() {
        return allFieldsSet;
    }

    public static String[] getInternalAllFields() {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet() {
        return getAllFieldsSet();
    }

    /**
     * Lists Description, Name, ObjectId and UserObjectId, each of which has a setter in this
     * class.
     */
    final private static String[] writableFields = new String[]{"Description", "Name",
                                                                "ObjectId",
                                                                "UserObjectId"};

    public static String[] getWritableFields() {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Holds the same nine names as allFields.
     */
    final private static String[] defaultXmlExportFields = new String[]{"CreateDate",
                                                                        "CreateUser",
                                                                        "Description",
                                                                        "LastUpdateDate",
                                                                        "LastUpdateUser",
                                                                        "Name", "ObjectId",
                                                                        "UserName",
                                                                        "UserObjectId"};

    public static String[] getDefaultXMLExportFields() {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Lists Name and the two ids, the smallest set of export fields this class defines.
     */
    final private static String[] minimumXmlExportFields = new String[]{"Name", "ObjectId",
                                                                        "UserObjectId"};

    public static String[] getMinimumXMLExportFields() {
        int iNumFields = minimumXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(minimumXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return a string representation of the object
     */
    @Override
    public String toString() {
        // Follows the same export path as ResourceRole.toString but through ResourceTeamExporter.
        // Only the names of loaded fields are passed, with tab indentation, the platform line
        // separator and "UTF-8" given to the formatter.
        String separator = System.getProperty("line.separator");
        String spacing="\t";
        String encoding="UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        ResourceTeamExporter resourceteamExporter = new ResourceTeamExporter(this.session, new XMLFormatter(spacing, separator,encoding));
        Set<String> hsFields = new HashSet<String>();
        String[] fields = this.getLoadedFieldNames2();
        for(int i=0 ; i<fields.length ; i++){
           hsFields.add(fields[i]);
        }
        try {
          resourceteamExporter.writeObject(pw, this, hsFields);
        }
        catch(Exception e){
          // export errors are ignored; whatever was written is returned
        }
        // The PrintWriter is flushed before the StringWriter is read, so the returned text
        // includes everything written, even when the export stopped partway.
        pw.flush();
       return sw.toString();
    }
}
