/*
 * Holds one cost breakdown structure record as a business object with a code, description, status,
 * project and optional parent, plus read-only audit fields. The static create, load, update and
 * delete methods hand arrays of these objects to the BusinessObject batch calls. They pass this
 * class's field lists so the shared code knows which fields are required, loaded by default and
 * known. Getters and setters read and write typed fields by CBSDef id, with the status stored as
 * its code text, and loadProject follows the project id to the owning Project.
 */
package com.pelsavia.integration.client.bo.object;

import com.pelsavia.ServerException;
import com.pelsavia.bo.schema.def.CBSDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.enm.CBSStatus;
import com.pelsavia.integration.network.NetworkException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * A node of a project's cost breakdown structure: a code under an optional parent CBS. Field
 * indexes are the ids of CBSDef.
 */
public class CBS extends BusinessObject
{
    /**
     * Builds an empty, unsaved CBS bound to the session, ready for the setters and then create.
     */
    public CBS(Session session)
    {
        super(session, CBSDef.CBS_DEF);
    }

    public CBS(Session session, ObjectId objId) throws BusinessObjectException
    {
        super(session, CBSDef.CBS_DEF, objId);
    }

    /**
     * Wraps row iIndex of an already fetched row set.
     */
    public CBS(Session session, PrmRowSet rowSet, int iIndex) throws BusinessObjectException
    {
        super(session, CBSDef.CBS_DEF, rowSet, iIndex);
    }

    /**
     * Each CBS must have CBSCode and ProjectObjectId set, since these are the required create
     * fields handed to createObjects.
     */
    public static ObjectId[] create(Session session, CBS[] cbss)
        throws ServerException, NetworkException, BusinessObjectException
    {
        return BusinessObject.createObjects(session, getRequiredCreateFields(), cbss);
    }

    public static CBS load(Session session, String[] fields, ObjectId objId)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Passes the default load fields, which hold only ObjectId, alongside the caller's fields
        // and the full field set of this class; the last two arguments are left null.
        return (CBS) BusinessObject.loadObject(session, CBSDef.CBS_DEF, getInternalDefaultLoadFields(), fields, objId,
                                               getInternalAllFieldsSet(), null, null);
    }

    public static BOIterator<CBS> load(Session session, String[] fields, ObjectId[] objIds)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Same as the single load but for many ids, returning an iterator over the loaded CBS
        // objects.
        return BusinessObject.loadObjects(session, CBSDef.CBS_DEF, getInternalDefaultLoadFields(), fields, objIds,
                                          getInternalAllFieldsSet(), null, null);
    }

    public static void update(Session session, CBS[] cbss)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.updateObjects(session, cbss);
    }

    public static void delete(Session session, CBS[] cbss)
        throws ServerException, NetworkException, BusinessObjectException
    {
        BusinessObject.deleteObjects(session, cbss, null);
    }

    /** Loads the Project of this CBS (its ProjectObjectId), or null. */
    public Project loadProject(String[] fields)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Queries projects by matching this CBS's ProjectObjectId field to the project's ObjectId
        // field; the first result is returned, and a null or empty iterator gives null.
        BOIterator<Project> boi = queryWithAddOns(ProjectDef.PROJECT_DEF, Project.getInternalDefaultLoadFields(), fields, null, null,
                               new String[]{"ProjectObjectId"}, new String[]{"ObjectId"}, Project.getInternalAllFieldsSet(), null, null);
        return (boi != null && boi.hasNext()) ? boi.next() : null;
    }

    public String getCBSCode() throws BusinessObjectException
    {
        return getFieldStringValue(CBSDef.ID_CBSCode);
    }

    public void setCBSCode(String code) throws BusinessObjectException
    {
        setStringField(CBSDef.ID_CBSCode, code);
    }

    public ObjectId getProjectObjectId() throws BusinessObjectException
    {
        return getObjectId4(CBSDef.ID_ProjectId);
    }

    public void setProjectObjectId(ObjectId objId) throws BusinessObjectException
    {
        setObjectIdField(CBSDef.ID_ProjectId, objId);
    }

    /**
     * The field is named ParentObjectId in the field lists but is read through the
     * ID_ParentCBSObjectId definition id.
     */
    public ObjectId getParentObjectId() throws BusinessObjectException
    {
        return getObjectId4(CBSDef.ID_ParentCBSObjectId);
    }

    public void setParentObjectId(ObjectId objId) throws BusinessObjectException
    {
        setObjectIdField(CBSDef.ID_ParentCBSObjectId, objId);
    }

    public String getCBSDescription() throws BusinessObjectException
    {
        return getFieldStringValue(CBSDef.ID_CBSDescription);
    }

    public void setCBSDescription(String description) throws BusinessObjectException
    {
        setStringField(CBSDef.ID_CBSDescription, description);
    }

    public CBSStatus getCBSStatus() throws BusinessObjectException
    {
        // The stored text is mapped through CBSStatus, so a missing or unrecognised status reads
        // back as CBSStatus.NULL, never null.
        return CBSStatus.getCBSStatus(getFieldStringValue(CBSDef.ID_CBSStatus));
    }

    public void setCBSStatus(CBSStatus status) throws BusinessObjectException
    {
        // Stores the status code text; null and CBSStatus.NULL both store null, since getValue of
        // NULL is null.
        setStringField(CBSDef.ID_CBSStatus, status == null ? null : status.getValue());
    }

    public java.util.Date getLastUpdateDate() throws BusinessObjectException
    {
        return getDate2(CBSDef.ID_LastUpdateDate);
    }

    public String getLastUpdateUser() throws BusinessObjectException
    {
        return getFieldStringValue(CBSDef.ID_LastUpdateUser);
    }

    public java.util.Date getCreateDate() throws BusinessObjectException
    {
        return getDate2(CBSDef.ID_CreateDate);
    }

    public String getCreateUser() throws BusinessObjectException
    {
        return getFieldStringValue(CBSDef.ID_CreateUser);
    }

    private static final String[] allFields = { "CBSCode", "CBSDescription", "CBSStatus", "CreateDate", "CreateUser",
        "LastUpdateDate", "LastUpdateUser", "ObjectId", "ParentObjectId", "ProjectObjectId" };
    /**
     * Built once from allFields and shared: getInternalAllFieldsSet hands out this same set rather
     * than a copy.
     */
    private static final Set<String> allFieldsSet = new HashSet<String>(Arrays.asList(allFields));
    private static final String[] requiredCreateFields = { "CBSCode", "ProjectObjectId" };
    private static final String[] defaultLoadFields = { "ObjectId" };
    /**
     * Differs from allFields only by dropping the four create and update audit fields, which have
     * getters but no setters.
     */
    private static final String[] writableFields = { "CBSCode", "CBSDescription", "CBSStatus", "ObjectId",
        "ParentObjectId", "ProjectObjectId" };
    /**
     * The smallest field set for an XML export: the code, the record's own id and the two ids that
     * place the node in its project and in its tree.
     */
    private static final String[] minimumXMLExportFields = { "CBSCode", "ObjectId", "ParentObjectId", "ProjectObjectId" };

    // The list getters return copies, so callers cannot change the shared lists.
    public static String[] getAllFields()
    {
        return allFields.clone();
    }

    /**
     * Every field can be used in filters, so this returns the same list as getAllFields.
     */
    public static String[] getFilterableFields()
    {
        return allFields.clone();
    }

    public static String[] getInternalAllFields()
    {
        return allFields.clone();
    }

    public static Set<String> getInternalAllFieldsSet()
    {
        return allFieldsSet;
    }

    public static String[] getRequiredCreateFields()
    {
        return requiredCreateFields.clone();
    }

    public static String[] getInternalDefaultLoadFields()
    {
        return defaultLoadFields.clone();
    }

    public static String[] getWritableFields()
    {
        return writableFields.clone();
    }

    public static String[] getMinimumXMLExportFields()
    {
        return minimumXMLExportFields.clone();
    }
}
