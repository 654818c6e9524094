package com.pelsavia.integration.client.xml.xmlexporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Class that groups the ObjectIds of the objects to be exported by class name, parent type and parent object id, and
 * loads the corresponding business objects on request.
 */
class ExportData
{
    /**
     * Parent-type keys keep separate namespaces. The same parent ObjectId recorded as a project
     * and as a WBS parent never mixes.
     */
    private static final Integer TYPE_PROJECT = 1;
    private static final Integer TYPE_WBS = 2;
    private static final Integer TYPE_ACTIVITY = 3;
    private static final Integer TYPE_RES_ASSIGNMENT = 4;
    private static final Integer TYPE_PROJECT_RESOURCE = 5;

    /**
     * Limits for one load call. getObjectIdCountLimit keeps the batch size within these bounds.
     */
    private static final int MAX_LOAD_COUNT = 128;

    private static final int MIN_LOAD_COUNT = 32;

    private Session m_session;

    /**
     * Layout: class name, then parent type, then parent id, then the child ObjectIds in insertion
     * order. The parent key must equal the one used when adding, or lookups return null.
     */
    private Map<String, Map<Integer, Map<Object, List<ObjectId>>>> m_hmClassMap = new HashMap<String, Map<Integer, Map<Object, List<ObjectId>>>>();

    private Map<String, FieldInfo> m_hmFieldsMap = new HashMap<String, FieldInfo>();

    /**
     * Constructor
     *
     * @param session session
     */
    ExportData(Session session)
    {
        m_session = session;
    }

    /**
     * Set the specified fields for the specified class. Fields containing '$' are counted as udfs and codes, which
     * reduces the number of objects loaded per call.
     *
     * @param sClassName the class name
     * @param fields the fields
     */
    void setFields(String sClassName, String[] fields)
    {
        // Replaces any FieldInfo set earlier for this class.
        FieldInfo fi = new FieldInfo();

        for (int i = 0; i < fields.length; i++)
        {
            String sField = fields[i];

            // A field containing '$' is counted as a UDF or code. A duplicate name is counted
            // twice but stored once in the set.
            if (sField.indexOf('$') != -1)
                fi.iNumUDFsAndCodes++;

            fi.hsFields.add(fields[i]);
        }

        m_hmFieldsMap.put(sClassName, fi);
    }

    /**
     * Get the fields for the specified class
     *
     * @param sClassName the class name
     * @return the fields for the class, null if no fields set
     */
    Set<String> getFields(String sClassName)
    {
        // Returns the stored set itself. Changes made by a caller affect later loads for this
        // class.
        FieldInfo fi = m_hmFieldsMap.get(sClassName);

        if (fi == null)
            return null;

        return fi.hsFields;
    }

    /**
     * Add the object to the specified class export data with the specified project object id
     *
     * @param sClassName the class name
     * @param obj the object
     * @param parentObjectId project object id
     */
    void addProjectChild(String sClassName, ObjectId obj, Object parentObjectId)
    {
        addObjectId(sClassName, obj, parentObjectId, TYPE_PROJECT);
    }

    /**
     * Add the object to the specified class export data with the specified wbs object id
     *
     * @param sClassName the class name
     * @param obj the object
     * @param parentObjectId wbs object id
     */
    void addWBSChild(String sClassName, ObjectId obj, Object parentObjectId)
    {
        addObjectId(sClassName, obj, parentObjectId, TYPE_WBS);
    }

    /**
     * Add the object id to the specified class export data with the specified activity object id
     *
     * @param sClassName the class name
     * @param obj the object id
     * @param parentObjectId activity object id
     */
    void addActivityChild(String sClassName, ObjectId obj, Object parentObjectId)
    {
        addObjectId(sClassName, obj, parentObjectId, TYPE_ACTIVITY);
    }

    /**
     * Add the object id to the specified class export data with the specified resource assignment object id
     *
     * @param sClassName the class name
     * @param obj the object id
     * @param parentObjectId resource assignment object id
     */
    void addResourceAssignmentChild(String sClassName, ObjectId obj, Object parentObjectId)
    {
        addObjectId(sClassName, obj, parentObjectId, TYPE_RES_ASSIGNMENT);
    }

    /**
     * Add the object id to the specified class export data with the specified enterprise resource object id
     *
     * @param sClassName the class name
     * @param obj the object id
     * @param parentObjectId resource object id
     */
    void addProjectResourceChild(String sClassName, ObjectId obj, Object parentObjectId)
    {
        addObjectId(sClassName, obj, parentObjectId, TYPE_PROJECT_RESOURCE);
    }

    /**
     * Add the object id to the specified class export data with the specified parent object id and parent type
     *
     * @param sClassName the class name
     * @param obj the object id
     * @param parentObjectId the parent object id
     * @param parentType parent object id type, e.g., TYPE_PROJECT, TYPE_WBS, TYPE_ACTIVITY
     */
    private void addObjectId(String sClassName, ObjectId obj, Object parentObjectId, Integer parentType)
    {
        Map<Integer, Map<Object, List<ObjectId>>> mapParentTypes = m_hmClassMap.get(sClassName);

        if (mapParentTypes == null)
        {
            mapParentTypes = new HashMap<Integer, Map<Object, List<ObjectId>>>();
            m_hmClassMap.put(sClassName, mapParentTypes);
        }

        Map<Object, List<ObjectId>> mapParentIds = mapParentTypes.get(parentType);

        if (mapParentIds == null)
        {
            mapParentIds = new HashMap<Object, List<ObjectId>>();
            mapParentTypes.put(parentType, mapParentIds);
        }

        // Adding the same child twice under one parent keeps both entries, so the object is loaded
        // and returned twice.
        List<ObjectId> listValues = mapParentIds.get(parentObjectId);

        if (listValues == null)
        {
            listValues = new ArrayList<ObjectId>();
            mapParentIds.put(parentObjectId, listValues);
        }

        listValues.add(obj);
    }

    /**
     * Get the BOs for the specified class and project's object id
     *
     * @param sClassName the class name
     * @param parentObjectId the parent object id
     * @return the BOs or null
     * @throws ServerException server exception
     * @throws NetworkException network exception
     * @throws BusinessObjectException BO exception
     */
    BusinessObject[] getProjectChildren(String sClassName, ObjectId parentObjectId)
    throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        // Project children always get WBSObjectId cleared; WBS and project resource children never
        // do.
        return getObjects(sClassName, parentObjectId, TYPE_PROJECT, true);
    }

    /**
     * Get the BOs for the specified class and wbs's object id
     *
     * @param sClassName the class name
     * @param parentObjectId the parent object id
     * @return the BOs or null
     * @throws ServerException server exception
     * @throws NetworkException network exception
     * @throws BusinessObjectException BO exception
     */
    BusinessObject[] getWBSChildren(String sClassName, ObjectId parentObjectId)
    throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        return getObjects(sClassName, parentObjectId, TYPE_WBS, false);
    }

    /**
     * Get the BOs belonging to the activity
     *
     * @param sClassName the class name
     * @param parentObjectId the parent object id
     * @param bProjectLevel project level export flag
     * @return the BOs or null
     * @throws ServerException server exception
     * @throws NetworkException network exception
     * @throws BusinessObjectException BO exception
     */
    BusinessObject[] getActivityChildren(String sClassName, ObjectId parentObjectId, boolean bProjectLevel)
    throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        return getObjects(sClassName, parentObjectId, TYPE_ACTIVITY, bProjectLevel);
    }

    /**
     * Get the BOs belonging to the resource assignment
     *
     * @param sClassName the class name
     * @param parentObjectId the parent object id
     * @param bProjectLevel project level export flag
     * @return the BOs or null
     * @throws ServerException server exception
     * @throws NetworkException network exception
     * @throws BusinessObjectException BO exception
     */
    BusinessObject[] getResourceAssignmentChildren(String sClassName, ObjectId parentObjectId, boolean bProjectLevel)
    throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        return getObjects(sClassName, parentObjectId, TYPE_RES_ASSIGNMENT, bProjectLevel);
    }

    /**
     * Get the BOs for the specified class and enterprise resource's object id
     *
     * @param sClassName the class name
     * @param parentObjectId the parent object id
     * @return the BOs or null
     * @throws ServerException server exception
     * @throws NetworkException network exception
     * @throws BusinessObjectException BO exception
     */
    BusinessObject[] getProjectResourceChildren(String sClassName, ObjectId parentObjectId)
    throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        return getObjects(sClassName, parentObjectId, TYPE_PROJECT_RESOURCE, false);
    }

    /**
     * Get the ObjectIds for the specified class and parent object Id
     *
     * @param sClassName the class name
     * @param parentObjectId the parent object id
     * @param parentType parent object id type
     * @return the ObjectIds or null
     */
    private ObjectId[] getObjectIds(String sClassName, ObjectId parentObjectId, Integer parentType)
    {
        Map<Integer, Map<Object, List<ObjectId>>> mapParentTypes = m_hmClassMap.get(sClassName);

        if (mapParentTypes == null)
            return null;

        Map<Object, List<ObjectId>> mapParentIds = mapParentTypes.get(parentType);

        if (mapParentIds == null)
            return null;

        List<ObjectId> listValues = mapParentIds.get(parentObjectId);

        if (listValues == null)
            return null;

        // Returns a fresh array, so later additions do not change what a caller already holds.
        return listValues.toArray(new ObjectId[listValues.size()]);
    }

    /**
     * Get the BOs for the specified class and parent object Id
     *
     * @param sClassName the class name
     * @param parentObjectId the parent object id
     * @param parentType parent object id type
     * @param bNullWBS true if the WBS field is to be nulled
     * @return the BOs or null
     * @throws ServerException server exception
     * @throws NetworkException network exception
     * @throws BusinessObjectException BO exception
     */
    private BusinessObject[] getObjects(String sClassName, ObjectId parentObjectId, Integer parentType, boolean bNullWBS)
    throws
        ServerException,
        NetworkException,
        BusinessObjectException
    {
        ObjectId[] objIds = getObjectIds(sClassName, parentObjectId, parentType);

        // No recorded children yields null rather than an empty array. Callers must handle null.
        if (objIds == null || objIds.length == 0) // should never be 0 but just in case
            return null;

        InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(sClassName);

        // An unknown class name is a programming error, not a data condition.
        if (boHelper == null)
            throw new RuntimeException("Unable to find BOHelper for class " + sClassName + ".");

        // This throws if setFields was never called for the class, even though a missing field set
        // is handled below. setFields must precede any load of a class with recorded ids.
        List alObjects = getObjectIdGroups(sClassName, objIds);

        List<BusinessObject> alBO = new ArrayList<BusinessObject>();

        String[] fields = null;

        Set<String> fieldSet = getFields(sClassName);

        // With no fields set, the load runs with an empty field list.
        if (fieldSet == null)
            fields = new String[0];
        else
            fields = fieldSet.toArray(new String[fieldSet.size()]);

        // Clearing is skipped for classes without a writable WBSObjectId field, whatever the
        // caller asked for.
        bNullWBS = bNullWBS && boHelper.isField("WBSObjectId") && boHelper.isWritableField("WBSObjectId");

        for (int i = 0; i < alObjects.size(); i++)
        {
            ObjectId[] objIdGroup = (ObjectId[])alObjects.get(i);

            // One load call is made per group, so the group size bounds each request.
            Iterator<? extends BusinessObject> boi = boHelper.load(m_session, fields, objIdGroup);

            while (boi.hasNext())
            {
                BusinessObject bo = boi.next();

                // Only the loaded in-memory object is changed.
                if (bNullWBS)
                    boHelper.setValue(bo, "WBSObjectId", null);

                alBO.add(bo);
            }
        }

        // Objects keep group order. The array can be empty if the loads return nothing.
        return alBO.toArray(new BusinessObject[alBO.size()]);
    }

    /**
     * Given a class name and ObjectIds, group the ObjectIds according to the load limits.
     *
     * @param sClassName class name
     * @param objIds ObjectIds
     * @return List containing ObjectId arrays appropriately grouped.
     */
    private List<ObjectId[]> getObjectIdGroups(String sClassName, ObjectId[] objIds)
    {
        int iLimit = getObjectIdCountLimit(sClassName);

        List<ObjectId[]> alObjectIdGroups = new ArrayList<ObjectId[]>();

        List<ObjectId> alCurrent = new ArrayList<ObjectId>();

        for (int i = 0; i < objIds.length; i++)
        {
            alCurrent.add(objIds[i]);

            // A full group is flushed. E.g. a limit of 113 with 250 ids gives groups of 113, 113
            // and 24.
            if (alCurrent.size() >= iLimit)
            {
                alObjectIdGroups.add(alCurrent.toArray(new ObjectId[alCurrent.size()]));

                alCurrent = new ArrayList<ObjectId>();
            }
        }

        // Adds the final partial group; an empty input yields an empty list.
        if (alCurrent.size() > 0)
            alObjectIdGroups.add(alCurrent.toArray(new ObjectId[alCurrent.size()]));

        return alObjectIdGroups;
    }

    /**
     * Get the maximum number of ObjectIds to load per call for the specified class name.
     *
     * We start at 128 as the base number and allow for the following considerations:
     *
     * <p>
     * <blockquote>
     * - if the class is WBS, reduce the count to 50%<br>
     * - subtract udfs and codes, e.g., if 15 udfs and codes, then 128 - 15 = 113
     * </blockquote>
     * </p><p>
     * In all cases, we will never return a count less than 32.
     * </p>
     *
     * @param sClassName the class name
     * @return the maximum count of ObjectIds to load per call
     */
    private int getObjectIdCountLimit(String sClassName)
    {
        FieldInfo fi = m_hmFieldsMap.get(sClassName);

        // Fields must have been set for the class before its ids are grouped.
        if (fi == null)
            throw new RuntimeException("Unable to find export information for class " + sClassName);

        int iCount = MAX_LOAD_COUNT;

        // WBS starts at half the base: 128 * .50 = 64.
        if (sClassName.equals("WBS"))
            iCount = (int)(iCount * .50);

        if (fi.iNumUDFsAndCodes > 0)
            iCount = iCount - fi.iNumUDFsAndCodes;

        // The floor applies after subtracting. E.g. WBS with 40 UDF/code fields gives 64 - 40 =
        // 24, which is raised to 32.
        if (iCount < MIN_LOAD_COUNT)
            iCount = MIN_LOAD_COUNT;

        return iCount;
    }

    /**
     * Remove any grouped objects for the specified class
     *
     * @param sClassName the class name
     */
    void removeObjectType(String sClassName)
    {
        // Drops every grouped id for the class; its fields stay. Later getters for the class
        // return null.
        m_hmClassMap.remove(sClassName);
    }
}
