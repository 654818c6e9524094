/*
 * Represents one resource-to-role assignment as a client business object whose identity is a
 * two-part key: the resource's primary key value, then the role's. Every constructor binds the
 * object to ResourceRoleDef.RESOURCEROLE_DEF. An instance can be built empty, from an ObjectId,
 * from the two component ids, or from one row of a PrmRowSet. Create, load, update and delete go
 * through BusinessObject helpers, each given one of the static field-name lists kept here, while
 * the typed accessors read fixed field slots by position. The linked resource and role are fetched
 * on demand through queryWithAddOns, and toString renders the loaded fields as XML.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.common.value.MultipartObjectIdException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InvalidValueException;
import com.pelsavia.integration.client.bo.enm.Proficiency;
import com.pelsavia.integration.client.xml.xmlexporter.exporters.ResourceRoleWriter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The accessors address fields by fixed slot positions. Slots 0 and 1 hold the two key ids, slot 3
 * holds the proficiency, and slots 4, 5, 11, 12 and 16 to 19 hold descriptive and audit values, so
 * changing a number here changes which stored value an accessor reads or writes.
 */
public class ResourceRole
        extends BusinessObject {

    public ResourceRole(
            Session session) {
        super(session, ResourceRoleDef.RESOURCEROLE_DEF);
    }

    public ResourceRole(
            Session session,
            ObjectId objId)
        throws BusinessObjectException {
        super(session, ResourceRoleDef.RESOURCEROLE_DEF, objId);
    }

    /**
     * The resource id is added to the key list before the role id, the same order that
     * createObjectId and getObjectId use for the two parts.
     */
    public ResourceRole(
            Session session,
            ObjectId resourceObjectId,
            ObjectId roleObjectId)
        throws BusinessObjectException{
        super(session, ResourceRoleDef.RESOURCEROLE_DEF);
        List<Object> keys = new ArrayList<Object>();
        keys.add(resourceObjectId);
        keys.add(roleObjectId);
        this.initKeys(keys);
    }

    /**
     * Builds the same composite id that getObjectId derives from a stored row, so a caller can
     * address an assignment before loading it. Null inputs fail at once with
     * IllegalArgumentException. A MultipartObjectIdException raised anywhere in the try block is
     * rewrapped as InvalidValueException. Example: resource key 101 and role key 7 give a two-part
     * id holding {101, 7}.
     */
    public static ObjectId createObjectId(
            ObjectId resourceObjectId,
            ObjectId roleObjectId)
        throws InvalidValueException {

        if(resourceObjectId == null || roleObjectId == null){
            throw new IllegalArgumentException(
                    "Unable to create ObjectId.  Input parameters may not be null.");
        }
        try{
            Object[] keys = new Object[2];
            // Only the primary key values go into the id, in fixed order; reversing them would
            // give an id that no longer equals the one getObjectId builds.
            keys[0] = resourceObjectId.getPrimaryKeyValue();
            keys[1] = roleObjectId.getPrimaryKeyValue();

            return new ObjectId(keys);

        } catch (MultipartObjectIdException e) {
            throw new InvalidValueException(
                    "Unable to create ObjectId.  At least one input parameter is not valid.",
                    e);
        }

    }

    /**
     * The id is derived from the current values of the two key slots, not from a stored id, so it
     * changes after setResourceObjectId or setRoleObjectId. A MultipartObjectIdException is turned
     * into BusinessObjectException.
     */
    @Override
    public ObjectId getObjectId() throws BusinessObjectException {
        try{
            Object[] keys = new Object[2];
            keys[0] = this.getResourceObjectId().getPrimaryKeyValue();
            keys[1] = this.getRoleObjectId().getPrimaryKeyValue();

            return new ObjectId(keys);

        } catch (MultipartObjectIdException e) {
            throw new BusinessObjectException(
                    "Unable to get ObjectId.  Field is invalid.",
                    e);
        }
    }

    public ResourceRole(
            Session session,
            PrmRowSet rowSet,
            int iIndex)
        throws BusinessObjectException {
        super(session, ResourceRoleDef.RESOURCEROLE_DEF, rowSet, iIndex);
    }

    /**
     * createObject receives a fresh copy of the required-field list, ResourceObjectId and
     * RoleObjectId.
     */
    public ObjectId create()
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        return super.createObject(getRequiredCreateFields());
    }

    /**
     * In the batch form the whole array goes to one BusinessObject.createObjects call with the
     * same required-field list, and the ids come back as an array.
     */
    public static ObjectId[] create(
            Session session,
            ResourceRole[] aSource)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        return BusinessObject.createObjects(session, getRequiredCreateFields(), aSource);
    }

    /**
     * Loads one assignment by its composite id, which createObjectId can build. loadObject is
     * given the default load fields (the two key ids), the caller's field names and the full field
     * set, and its result is cast to ResourceRole.
     */
    public static ResourceRole load(
            Session session,
            String[] fields,
            ObjectId objId)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        return (ResourceRole)BusinessObject.loadObject(session,
                                                            ResourceRoleDef.RESOURCEROLE_DEF,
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
    public static BOIterator<ResourceRole> load(
            Session session,
            String[] fields,
            ObjectId[] aObjId)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        return BusinessObject.loadObjects(session, ResourceRoleDef.RESOURCEROLE_DEF, getInternalDefaultLoadFields(), fields, aObjId, getInternalAllFieldsSet(), null, null);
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
            ResourceRole[] aSource)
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
            ResourceRole[] aSource)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        BusinessObject.deleteObjects(session, aSource, null);
    }

    /**
     * Fetches the linked Resource by giving the query the pair of this object's ResourceObjectId
     * and the Resource's ObjectId, and returns only the first match. A null or empty iterator
     * yields null.
     */
    public Resource loadResource(
            String[] fields)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        BOIterator<Resource> boi = this.queryWithAddOns(
                ResourceDef.RESOURCE_DEF,
                Resource.getInternalDefaultLoadFields(),
                fields,
                null,
                null,
                new String[]{"ResourceObjectId"},
                new String[]{"ObjectId"},
                Resource.getInternalAllFieldsSet(),
                null,
                null
        );
        if (boi != null && boi.hasNext()) {
            return boi.next();
        }
        return null;
    }

    /**
     * Follows the same pattern as loadResource, pairing RoleObjectId with the Role's ObjectId
     * under RolesDef.ROLES_DEF.
     */
    public Role loadRole(
            String[] fields)
        throws ServerException,
               NetworkException,
               BusinessObjectException {
        BOIterator<Role> boi = this.queryWithAddOns(
                RolesDef.ROLES_DEF,
                Role.getInternalDefaultLoadFields(),
                fields,
                null,
                null,
                new String[]{"RoleObjectId"},
                new String[]{"ObjectId"},
                Role.getInternalAllFieldsSet(),
                null,
                null
        );
        if (boi != null && boi.hasNext()) {
            return boi.next();
        }
        return null;
    }

    public ObjectId getResourceObjectId()
        throws BusinessObjectException {
        return getObjectId4(0);
    }

    /**
     * Null is rejected with InvalidValueException before slot 0 is written, so a key id can be
     * replaced but not cleared; setRoleObjectId applies the same rule to slot 1.
     */
    public void setResourceObjectId(ObjectId o)
        throws BusinessObjectException {
        if (null == o) {
            throw new InvalidValueException(
                                   "Field \"ResourceObjectId\" in ResourceRole may not be set to null.");
        }
        setObjectIdField(0, o);
    }

    public ObjectId getRoleObjectId()
        throws BusinessObjectException {
        return getObjectId4(1);
    }

    public void setRoleObjectId(ObjectId o)
        throws BusinessObjectException {
        if (null == o) {
            throw new InvalidValueException(
                                   "Field \"RoleObjectId\" in ResourceRole may not be set to null.");
        }
        setObjectIdField(1, o);
    }

    /**
     * Reads slot 3 as raw text and resolves it in steps. Text containing "--" is reported as
     * Proficiency.NULL without any lookup. Any other text, including null, goes to
     * Proficiency.getProficiency, and a result other than null or NULL is returned. Example: "--"
     * gives NULL, while text with no match reaches the fallback below.
     */
    public Proficiency getProficiency()
        throws BusinessObjectException {
        String sType = getFieldStringValue(3);
        if (sType != null
            && sType.indexOf("--") != -1) {
            return Proficiency.NULL;
        }
        Proficiency type = Proficiency.getProficiency(sType);
        if (type != null
            && !type.equals(Proficiency.NULL)) {
            return type;
        }
        // a missing or unrecognized value falls back to proficiency "3"
        return Proficiency.getProficiency("3");
    }

    /**
     * Both null and Proficiency.NULL are refused, so slot 3 is written only with the string value
     * of a real proficiency.
     */
    public void setProficiency(Proficiency enm)
        throws BusinessObjectException {
        if (enm == null || enm == Proficiency.NULL) {
            throw new InvalidValueException(
                                   "Field \"Proficiency\" in ResourceRole may not be set to null.");
        }
        setStringField(3, enm.getValue());
    }

    /**
     * This getter and the ones after it are read-only views of slots 4, 5, 11, 12 and 16 to 19;
     * none of them has a setter, and their field names are absent from writableFields.
     */
    public String getResourceId()
        throws BusinessObjectException {
        return getFieldStringValue(4);
    }

    public String getResourceName()
        throws BusinessObjectException {
        return getFieldStringValue(5);
    }

    public String getRoleId()
        throws BusinessObjectException {
        return getFieldStringValue(11);
    }

    public String getRoleName()
        throws BusinessObjectException {
        return getFieldStringValue(12);
    }

    public Date getCreateDate()
        throws BusinessObjectException {
        return getDate2(16);
    }

    public Date getLastUpdateDate()
        throws BusinessObjectException {
        return getDate2(17);
    }

    public String getCreateUser()
        throws BusinessObjectException {
        return getFieldStringValue(18);
    }

    public String getLastUpdateUser()
        throws BusinessObjectException {
        return getFieldStringValue(19);
    }

    /**
     * Each static list below is private and handed out only through a getter that returns a new
     * copy made with System.arraycopy, so a caller that edits the returned array cannot change
     * what later create, load or export calls receive.
     */
    final private static String[] requiredCreateFields = new String[]{"ResourceObjectId",
                                                                      "RoleObjectId"};

    public static String[] getRequiredCreateFields() {
        int iNumFields = requiredCreateFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(requiredCreateFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Proficiency is the one name in allFields that is missing here.
     */
    final private static String[] filterableFields = new String[]{"CreateDate",
                                                                  "CreateUser",
                                                                  "LastUpdateDate",
                                                                  "LastUpdateUser",
                                                                  "ResourceId",
                                                                  "ResourceName",
                                                                  "ResourceObjectId",
                                                                  "RoleId",
                                                                  "RoleName",
                                                                  "RoleObjectId"};

    public static String[] getFilterableFields() {
        int iNumFields = filterableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(filterableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Holds only the two key ids; both load methods pass this list to BusinessObject alongside the
     * caller's fields.
     */
    final private static String[] internalDefaultLoadFields = new String[]{"ResourceObjectId",
                                                                           "RoleObjectId"};

    public static String[] getInternalDefaultLoadFields() {
        int iNumFields = internalDefaultLoadFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(internalDefaultLoadFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Holds the same eleven names as defaultXmlExportFields; allFieldsSet is built from this
     * array.
     */
    final private static String[] allFields = new String[]{"CreateDate",
                                                           "CreateUser",
                                                           "LastUpdateDate",
                                                           "LastUpdateUser",
                                                           "Proficiency", "ResourceId",
                                                           "ResourceName",
                                                           "ResourceObjectId",
                                                           "RoleId",
                                                           "RoleName",
                                                           "RoleObjectId"};

    public static String[] getAllFields() {
        int iNumFields = allFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(allFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Filled once by the static block below. Java runs static initializers in textual order, so
     * allFields must stay declared above that block, or the loop would read null.
     */
    final private static Set<String> allFieldsSet = new HashSet<String>();

    static {
        for (int i = 0; i < allFields.length; i++) {
            allFieldsSet.add(allFields[i]);
        }
    }

    /**
     * Returns the shared set itself, unlike the array getters, which return copies; the load
     * methods pass it on through getInternalAllFieldsSet.
     */
    protected static Set<String> getAllFieldsSet() {
        return allFieldsSet;
    }

    /**
     * These Internal variants only forward to the public getters of the same lists.
     */
    public static String[] getInternalAllFields() {
        return getAllFields();
    }

    public static Set<String> getInternalAllFieldsSet() {
        return getAllFieldsSet();
    }

    /**
     * Lists Proficiency and the two key ids, the only fields that have setters in this class.
     */
    final private static String[] writableFields = new String[]{"Proficiency",
                                                                "ResourceObjectId",
                                                                "RoleObjectId"};

    public static String[] getWritableFields() {
        int iNumFields = writableFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(writableFields, 0, fields, 0, iNumFields);
        return fields;
    }

    final private static String[] defaultXmlExportFields = new String[]{"CreateDate",
                                                                        "CreateUser",
                                                                        "LastUpdateDate",
                                                                        "LastUpdateUser",
                                                                        "Proficiency",
                                                                        "ResourceId",
                                                                        "ResourceName",
                                                                        "ResourceObjectId",
                                                                        "RoleId",
                                                                        "RoleName",
                                                                        "RoleObjectId"};

    public static String[] getDefaultXMLExportFields() {
        int iNumFields = defaultXmlExportFields.length;
        String[] fields = new String[iNumFields];
        System.arraycopy(defaultXmlExportFields, 0, fields, 0, iNumFields);
        return fields;
    }

    /**
     * Lists the two key ids alone, the smallest set of export fields this class defines.
     */
    final private static String[] minimumXmlExportFields = new String[]{"ResourceObjectId",
                                                                        "RoleObjectId"};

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
        // Exports only the fields that are currently loaded. Their names are collected into a set,
        // where duplicates collapse, and passed to ResourceRoleWriter, whose formatter is set for
        // tab indentation, the platform line separator and "UTF-8" as its encoding argument.
        String separator = System.getProperty("line.separator");
        String spacing="\t";
        String encoding="UTF-8";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ResourceRoleWriter resourceroleExporter = new ResourceRoleWriter(this.session, new XMLFormatter(spacing, separator,encoding));
        Set<String> hsFields = new HashSet<String>();
        String[] fields = this.getLoadedFieldNames2();
        for(int i=0 ; i<fields.length ; i++){
           hsFields.add(fields[i]);
        }
        try {
          resourceroleExporter.writeObject(pw, this, hsFields);
        }
        catch(Exception e){
          // export errors are ignored; whatever was written is returned
        }
        // The PrintWriter is flushed before the StringWriter is read, so everything written,
        // including partial output from a failed export, is in the returned text.
        pw.flush();
       return sw.toString();
    }
}
