package com.pelsavia.integration.client.xml.exporter;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.InternalBOHelper;
import com.pelsavia.integration.client.bo.enm.SpreadPeriodType;
import com.pelsavia.integration.client.bo.helper.BOHelperMap;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;
import com.pelsavia.integration.network.NetworkException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  This class stores the object tracking data for the project being exported into
 *  XML.
 */
class ExportData
{
    
    private static final Integer TYPE_PROJECT = 1;
    private static final Integer TYPE_WBS = 2;
    private static final Integer TYPE_ACTIVITY = 3;
    private static final Integer TYPE_RES_ASSIGNMENT = 4;
    private static final Integer TYPE_PROJECT_RESOURCE = 5;
    private static final int MAX_LOAD_COUNT = 128;
    private static final int MIN_LOAD_COUNT = 32;
    
    private Session m_session;
    
    /**
     * Class name to parent type (the TYPE_ constants) to parent ID to child IDs. Lists keep
     * insertion order and may hold duplicates.
     */
    private Map<String, Map<Integer, Map<Object, List<ObjectId>>>> m_hmClassMap =
            new HashMap<String, Map<Integer, Map<Object, List<ObjectId>>>>();
    
    private Map<String, FieldInfo> m_hmFieldsMap = new HashMap<String, FieldInfo>();
    
    private Map<String, BOSpreadLoader> m_boSpreadLoaderMap = new HashMap<String, BOSpreadLoader>();
    private SpreadPeriodType m_spreadPeriodType = SpreadPeriodType.WEEK;
    /**
     * IDs that must be loaded with live spread data, keyed by class name.
     */
    private Map<String, Set<ObjectId>> m_ObjectIdsMapWithSpread = new HashMap<String, Set<ObjectId>>();
    
    /**
     *  Constructor
     */
    ExportData(Session session, SpreadPeriodType periodType)
    {
        m_session = session;
        m_spreadPeriodType = periodType;
        // A spread loader is registered only for a real period type; with null, NULL or HOUR,
        // resource assignments always load through the plain helper and their bucket IDs are
        // ignored.
        if (periodType != null && !SpreadPeriodType.NULL.equals(periodType) && !SpreadPeriodType.HOUR.equals(periodType)) {
            m_boSpreadLoaderMap.put("ResourceAssignment", new ResourceAssignmentSpreadLoader());
        }
    }
    
    /**
     *  Sets the fields to be used when exporting a BO of a particular type.  Also
     *  keeps track of the number of UDFs and codes contained in the fields so that
     *  the maximum number of objects to be loaded can be calculated.
     *
     *  @param sClassName  BO class
     *  @param fields Array of field names.
     */
    void setFields(String sClassName, String[] fields)
    {
        FieldInfo fi = new FieldInfo();
        
        for(int i = 0; i < fields.length; i++)
        {            
            String sField = fields[i];
            
            // Keep track of how many UDFs and codes were found.
            if(sField.indexOf('$') != -1)
                fi.iNumUDFsAndCodes++;
            
            // Save the field name to a Set to avoid duplicates.
             fi.hsFields.add(fields[i]);
        }
        
        // A second call for the same class replaces the earlier field info completely.
        m_hmFieldsMap.put(sClassName, fi);
    }
    
    /**
     *  Get the fields that are to be exported for the BO of the given type.
     * 
     *  @param sClassName  BO class
     *  
     *  @return Set of field names to be used.  This may be null if no fields were
     *          requested to be exported.
     */
    Set<String> getFields(String sClassName)
    {
        FieldInfo fi = m_hmFieldsMap.get(sClassName);
        if(fi == null)
            return null;
        
        // Returns the live set, so changes made by the caller alter later loads.
        return fi.hsFields;
    }
    
    /**
     *  Add an object to the tracking list where it is a child of a project.
     *
     *  @param sClassName  BO class
     *  @param objectId  Object ID
     *  @param parentObjectId  ID of object this object is a child of.
     */
    void addProjectChild(String sClassName, ObjectId objectId, Object parentObjectId)
    {
        addObjectId(sClassName, objectId, parentObjectId, TYPE_PROJECT);
    }
    
    /**
     *  Add an object to the tracking list where it is a child of a WBS element.
     *
     *  @param sClassName  BO class
     *  @param objectId  Object ID
     *  @param parentObjectId  ID of object this object is a child of.
     */
    void addWBSChild(String sClassName, ObjectId objectId, Object parentObjectId)
    {
        addObjectId(sClassName, objectId, parentObjectId, TYPE_WBS);
    }
    
    /**
     *  Add an object to the tracking list where it is a child of an activity.
     *
     *  @param sClassName  BO class
     *  @param objectId  Object ID
     *  @param parentObjectId  ID of object this object is a child of.
     */
    void addActivityChild(String sClassName, ObjectId objectId, Object parentObjectId)
    {
        addObjectId(sClassName, objectId, parentObjectId, TYPE_ACTIVITY);
    }
    
    /**
     *  Add an object to the tracking list where it is a child of an resource assignment.
     *
     *  @param sClassName  BO class
     *  @param objectId  Object ID
     *  @param parentObjectId  ID of object this object is a child of.
     */
    void addResourceAssignmentChild(String sClassName, ObjectId objectId, Object parentObjectId)
    {
        addObjectId(sClassName, objectId, parentObjectId, TYPE_RES_ASSIGNMENT);
    }
    
    /**
     *  Add an object to the tracking list where it is a child of an resource.
     *
     *  @param sClassName  BO class
     *  @param objectId  Object ID
     *  @param parentObjectId  ID of object this object is a child of.
     */
    void addProjectResourceChild(String sClassName, ObjectId objectId, Object parentObjectId)
    {
        addObjectId(sClassName, objectId, parentObjectId, TYPE_PROJECT_RESOURCE);
    }
    
    /**
     * Only records the ID; it takes effect only if the constructor registered a spread loader.
     */
    void addResourceAssignmentWithBucket(ObjectId objectId)
    {
        Set<ObjectId> idSet = m_ObjectIdsMapWithSpread.get("ResourceAssignment");
        if(idSet == null) {
            idSet = new HashSet<ObjectId>();
            m_ObjectIdsMapWithSpread.put("ResourceAssignment", idSet);
        }
        idSet.add(objectId);
    }
    
    /**
     * Builds the nested maps on first use. A null parent ID is a valid key, since these are
     * HashMaps.
     */
    private void addObjectId(String sClassName, ObjectId objectId, Object parentObjectId, Integer parentType)
    {
        Map<Integer, Map<Object, List<ObjectId>>> mapParentTypes = m_hmClassMap.get(sClassName);
        if(mapParentTypes == null)
        {
            mapParentTypes = new HashMap<Integer, Map<Object,List<ObjectId>>>();
            
            m_hmClassMap.put(sClassName, mapParentTypes);
        }
        
        Map<Object, List<ObjectId>> mapParentIds = mapParentTypes.get(parentType);
        if(mapParentIds == null)
        {
            mapParentIds = new HashMap<Object,List<ObjectId>>();
            mapParentTypes.put(parentType, mapParentIds);
        }
        
        List<ObjectId> listValues = mapParentIds.get(parentObjectId);
        if(listValues == null)
        {
            listValues = new ArrayList<ObjectId>();
            mapParentIds.put(parentObjectId, listValues);
        }
        
        listValues.add(objectId);
    }
    
    /**
     *  Get the objects that are project-level children of the requested
     *  parent object ID.
     *
     *  @param sClassName  BO class
     *  @param parentObjectId  ID of parent object whose children are needed.
     * 
     *  @return  Requested BOs, null if no object IDs found.
     */
    BusinessObject[] getProjectChildren(String sClassName, ObjectId parentObjectId) throws ServerException, NetworkException, BusinessObjectException
    {
        return getObjects(sClassName, parentObjectId, TYPE_PROJECT, true);
    }
    
    /**
     *  Get the objects that are WBS-level children of the requested
     *  parent object ID.
     *
     *  @param sClassName  BO class
     *  @param parentObjectId  ID of parent object whose children are needed.
     * 
     *  @return  Requested BOs, null if no object IDs found.
     */
    BusinessObject[] getWBSChildren(String sClassName, ObjectId parentObjectId) throws ServerException, NetworkException, BusinessObjectException
    {
        return getObjects(sClassName, parentObjectId, TYPE_WBS, false);
    }
    
    /**
     *  Get the objects that are activity-level children of the requested
     *  parent object ID.
     *
     *  @param sClassName  BO class
     *  @param parentObjectId  ID of parent object whose children are needed.
     * 
     *  @return  Requested BOs, null if no object IDs found.
     */
    BusinessObject[] getActivityChildren(String sClassName, ObjectId parentObjectId, boolean bProjectLevel) throws ServerException, NetworkException, BusinessObjectException
    {
        return getObjects(sClassName, parentObjectId, TYPE_ACTIVITY, bProjectLevel);
    }
    
    /**
     *  Get the objects that are resource assignment-level children of the
     *  requested parent object ID.
     *
     *  @param sClassName  BO class
     *  @param parentObjectId  ID of parent object whose children are needed.
     * 
     *  @return  Requested BOs, null if no object IDs found.
     */
    BusinessObject[] getResourceAssignmentChildren(String sClassName, ObjectId parentObjectId, boolean bProjectLevel) throws ServerException, NetworkException, BusinessObjectException
    {
        return getObjects(sClassName, parentObjectId, TYPE_RES_ASSIGNMENT, bProjectLevel);
    }
    
    /**
     *  Get the objects that are resource-level children of the
     *  requested parent object ID.
     *
     *  @param sClassName  BO class
     *  @param parentObjectId  ID of parent object whose children are needed.
     * 
     *  @return  Requested BOs, null if no object IDs found.
     */
    BusinessObject[] getProjectResourceChildren(String sClassName, ObjectId parentObjectId) throws ServerException, NetworkException, BusinessObjectException
    {
        return getObjects(sClassName, parentObjectId, TYPE_PROJECT_RESOURCE, false);
    }
    
    private ObjectId[] getObjectIds(String sClassName, ObjectId parentObjectId, Integer parentType)
    {
        Map<Integer, Map<Object, List<ObjectId>>> mapParentTypes = m_hmClassMap.get(sClassName);
        if(mapParentTypes == null)
            return null;
        
        Map<Object, List<ObjectId>> mapParentIds = mapParentTypes.get(parentType);
        if(mapParentIds == null)
            return null;
        
        List<ObjectId> listValues = mapParentIds.get(parentObjectId);
        if(listValues == null)
            return null;
        
        // Returns a copy, so changes to the array do not touch the tracking list.
        return listValues.toArray(new ObjectId[listValues.size()]);
    }
    
    private BusinessObject[] getObjects(String sClassName, ObjectId parentObjectId,
                                        Integer parentType, boolean bNullWBS) throws ServerException, NetworkException, BusinessObjectException
    {
        // Get the object IDs first.
        ObjectId[] objIds = getObjectIds(sClassName, parentObjectId, parentType);
        // Callers get null rather than an empty array when nothing was tracked for this class,
        // parent type and parent.
        if((objIds == null) || (objIds.length == 0))
            return null;
        
        @SuppressWarnings("unchecked")
        InternalBOHelper<? extends BusinessObject> boHelper = (InternalBOHelper<? extends BusinessObject>)BOHelperMap.getBOHelper(sClassName);
        if(boHelper == null)
            throw new RuntimeException("Unable to find BOHelper for class " + sClassName + ".");
        
        // Split the list of object IDs into the proper size for the number of UDFs
        // and codes that are being loaded.
        List<ObjectId[]> alObjects = getObjectIdGroups(sClassName, objIds);
        
        // Now load the groups of the BOs.
        List<BusinessObject> alBO = new ArrayList<BusinessObject>();
        
        String[] fields = null;
        Set<String> fieldSet = getFields(sClassName);
        if(fieldSet == null)
            fields = new String[0];
        else
            fields = fieldSet.toArray(new String[fieldSet.size()]);
        
        // WBSObjectId is cleared only when the class has that field and it is writable; otherwise
        // the flag is dropped so setValue is never called on it.
        if(bNullWBS)
            if(!boHelper.isField("WBSObjectId") ||
               !boHelper.isWritableField("WBSObjectId"))
                bNullWBS = false;
                
        for(ObjectId[] objIdGroup : alObjects)
        {
            Iterator<? extends BusinessObject> boi = null;
            Iterator<? extends BusinessObject> boispread = null;
            BOSpreadLoader boSpreadLoader = m_boSpreadLoaderMap.get(sClassName);
            if(boSpreadLoader != null) {
                // Bucket IDs are always looked up under "ResourceAssignment", so only that class's
                // loader ever sees them; the loader map holds no other key.
                Set<ObjectId> idSet = m_ObjectIdsMapWithSpread.get("ResourceAssignment");
                if(idSet != null && idSet.size() > 0) {
                	// Splits the group by whether each ID was registered with a spread bucket: an
                	// all-bucket group loads only through the spread loader, a mixed group loads
                	// the bucket IDs through it and the rest through the plain helper, and a group
                	// with no bucket IDs falls through to the plain load.
                	Set<ObjectId> withoutSpreadIdSet = new HashSet<ObjectId>(Arrays.asList(objIdGroup));
                	withoutSpreadIdSet.removeAll(idSet);
                	if(withoutSpreadIdSet.size() == 0) {
                		boi = boSpreadLoader.load(m_session, fields, objIdGroup, m_spreadPeriodType);
                	} else if(withoutSpreadIdSet.size() < objIdGroup.length) {
                		Set<ObjectId> withSpreadIdSet = new HashSet<ObjectId>(Arrays.asList(objIdGroup));
                		withSpreadIdSet.removeAll(withoutSpreadIdSet);
                		boispread = boSpreadLoader.load(m_session, fields, withSpreadIdSet.toArray(new ObjectId[withSpreadIdSet.size()]), m_spreadPeriodType);
                		// The group is narrowed to the IDs without a spread, so the plain load
                		// below does not load the spread IDs a second time.
                		objIdGroup = withoutSpreadIdSet.toArray(new ObjectId[withoutSpreadIdSet.size()]);
                	}
                }
            }
            if(boi == null) {
            	boi = boHelper.load(m_session, fields, objIdGroup);
            }
            addIntoBOList(alBO, boi, boHelper, bNullWBS);
            if(boispread != null) {
            	addIntoBOList(alBO, boispread, boHelper, bNullWBS);
            }
        }
        
        // Objects loaded through the spread loader come after the plain ones of the same group, so
        // the result does not follow the order the IDs were added in.
        return alBO.toArray(new BusinessObject[alBO.size()]);
    }
    
    private void addIntoBOList(List<BusinessObject> alBO, Iterator<? extends BusinessObject> boi, InternalBOHelper<? extends BusinessObject> boHelper, boolean bNullWBS) throws BusinessObjectException
    {
    	while(boi.hasNext()) {
            BusinessObject bo = boi.next();
            if(bNullWBS)
                boHelper.setValue(bo, "WBSObjectId", null);
            alBO.add(bo);
        }
    }
    
    private List<ObjectId[]> getObjectIdGroups(String sClassName, ObjectId[] objIds)
    {
        int iLimit = getObjectIdCountLimit(sClassName);
        
        List<ObjectId[]> alObjectIdGroups = new ArrayList<ObjectId[]>();
        List<ObjectId> alCurrent = new ArrayList<ObjectId>();
        for(int i=0; i<objIds.length; i++)
        {
            // Must add the object ID to the list first
            alCurrent.add(objIds[i]);
            // The check runs after the add, so a group is closed only once it holds iLimit + 1
            // IDs; with a limit of 128, 300 IDs give groups of 129, 129 and 42.
            if(alCurrent.size() > iLimit)
            {
                // Add the current array of object IDs
                alObjectIdGroups.add(alCurrent.toArray(new ObjectId[alCurrent.size()]));
                
                // And initialize the object ID array.
                alCurrent = new ArrayList<ObjectId>();
            }
        }
        
        // Add the last array, if needed.
        if(alCurrent.size() > 0)
            alObjectIdGroups.add(alCurrent.toArray(new ObjectId[alCurrent.size()]));
        
        return alObjectIdGroups;
    }
    
    /**
     * Computes the group size for one load call: 128 by default, 64 for "WBS", less one per UDF or
     * code field, never below 32. For example, "WBS" with 10 UDF/code fields gives 64 - 10 = 54,
     * and 40 such fields on an activity gives 88.
     */
    private int getObjectIdCountLimit(String sClassName)
    {
        FieldInfo fi = m_hmFieldsMap.get(sClassName);
        // setFields must have been called for the class before any of its children are fetched,
        // even with an empty field array, or this throws.
        if(fi == null)
            throw new RuntimeException("Unable to find export information for class " + sClassName);
        
        int iCount = MAX_LOAD_COUNT;
        // WBS loads use half the default count
        if(sClassName.equals("WBS"))
            iCount *= 0.5;
        if(fi.iNumUDFsAndCodes > 0)
            iCount -= fi.iNumUDFsAndCodes;
        
        // Do not allow it to go below the default minimum
        if(iCount < MIN_LOAD_COUNT)
            iCount = MIN_LOAD_COUNT;
        
        return iCount;
    }
    
    /**
     * Drops all tracked children of the class under every parent type; its field info and bucket
     * IDs stay.
     */
    void removeObjectType(String sClassName)
    {
        m_hmClassMap.remove(sClassName);
    }
    
    /**
     *  Helper for loading BOs that have spread data attached to them.
     */
    interface BOSpreadLoader
    {
        BOIterator<? extends BusinessObject> load(Session session, String[] fields,
                                                  ObjectId[] objIds, SpreadPeriodType periodType) throws ServerException, NetworkException, BusinessObjectException;
    }
    
    class ResourceAssignmentSpreadLoader implements BOSpreadLoader
    {
        public BOIterator<? extends BusinessObject> load(Session session, String[] fields,
                                                         ObjectId[] objIds, SpreadPeriodType periodType) throws ServerException, NetworkException, BusinessObjectException
        {
            // Spread data is requested only for remaining and planned units, over the period type
            // chosen at construction.
            BOIterator<ResourceAssignment> boi = ResourceAssignment.loadWithLiveSpread(session,
                                                                                       fields,
                                                                                       objIds,
                                                                                       new String[] { "RemainingUnits", "PlannedUnits" },
                                                                                       periodType,
                                                                                       null,
                                                                                       null,
                                                                                       false);

            return boi;
        }
    }
}
